/*
 * Fetches the app list from AppService and the publisher list from the local greenDAO database or
 * from BookService, as Observables that deliver on the Android main thread. Publishers follow the
 * same cache rule as books. Local data is used when offline, or when not refreshing and rows
 * exist. Otherwise the server list is stored, then emitted.
 */
package com.lanrafen.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.lanrafen.bean.App;
import com.lanrafen.bean.Publisher;
import com.lanrafen.bean.PublisherDao;
import com.lanrafen.dao.MyDBHelper;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.http.service.BookService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class QueryData {

    public static Observable<List<App>> getAllApp() {
        return Observable.create((ObservableEmitter<List<App>> emitter) -> HttpServiceGenerator.createService(AppService.class)
                .getAndroidAppList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listApiResult -> emitter.onNext(listApiResult.getData()), emitter::onError, emitter::onComplete));
    }

    public static Observable<List<Publisher>> getAllPublisherList(String publisherId, boolean isRefresh) {
        // The database query runs when this method is called, before subscription.
        QueryBuilder<Publisher> publisherQueryBuilder = MyDBHelper.getDaoSession().getPublisherDao().queryBuilder();
        if (!TextUtils.isEmpty(publisherId)) {
            publisherQueryBuilder.where(PublisherDao.Properties.PublisherId.eq(publisherId));
        }
        // Rows with an empty publisher id are always excluded and results are sorted by Sort
        // descending; they are narrowed to one id only when publisherId is non-empty.
        publisherQueryBuilder.where(PublisherDao.Properties.PublisherId.notEq(""));
        publisherQueryBuilder.orderDesc(PublisherDao.Properties.Sort);
        List<Publisher> localPublisherList = publisherQueryBuilder.build().list();

        if (!NetworkUtils.isConnected() || (!isRefresh && localPublisherList.size() != 0)) {
            return Observable.create((ObservableEmitter<List<Publisher>> emitter) -> {
                emitter.onNext(localPublisherList);
                emitter.onComplete();
            });
        } else {
            return Observable.create((ObservableEmitter<List<Publisher>> emitter) -> HttpServiceGenerator.createService(BookService.class)
                    .getPublisherListByApp()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listApiResult -> {
                        MyDBHelper.getDaoSession().getPublisherDao().insertOrReplaceInTx(listApiResult.getData());
                        // The server list is emitted as received, without the id filter or the
                        // sort applied to the local query.
                        emitter.onNext(listApiResult.getData());
                        emitter.onComplete();
                    }, emitter::onError));

        }


    }
}
