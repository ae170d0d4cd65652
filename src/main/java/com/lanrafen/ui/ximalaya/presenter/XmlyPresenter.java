/*
 * Loads the category list through a service that is created once per presenter. The request runs
 * on an IO thread, and the result's data goes to the home activity on the main thread as an
 * unchecked raw List. Calling init only starts this fetch.
 */
package com.lanrafen.ui.ximalaya.presenter;

import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.BookService;
import com.lanrafen.ui.ximalaya.XmlyHomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class XmlyPresenter {
    XmlyHomeActivity xmlyHomeActivity;
    BookService bookService;

    public XmlyPresenter(XmlyHomeActivity xmlyHomeActivity) {
        this.xmlyHomeActivity = xmlyHomeActivity;
        bookService = HttpServiceGenerator.createService(BookService.class);
    }

    public void init() {
        getCategories();
    }

    public void getCategories() {
        bookService.getXimalayaCategroies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) result ->
                        xmlyHomeActivity.renderCategoryList((List) result.getData()));
    }
}
