/*
 * Loads paged learning kits and single-kit resource info from the server and hands them to
 * ISquareTabView on the main thread. init fetches page 0, and loadMoreData fetches whatever page
 * number the view passes. Each request asks for 10 items, and the page number is handed back with
 * the list. The presenter keeps no paging state of its own.
 */
package com.lanrafen.ui.presenter;

import android.app.Activity;

import com.lanrafen.bean.LearningKit;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.SquareService;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SquarePresenter {

    private ISquareTabView squareTabView;
    private SquareService squareService;

    public SquarePresenter(ISquareTabView squareTabView) {
        this.squareTabView = squareTabView;
        squareService = HttpServiceGenerator.createService(SquareService.class);
    }

    public void init() {
        loadData(0);
    }

    public void loadMoreData(int currentPageNumber) {
        loadData(currentPageNumber);
    }

    private void loadData(int page) {
        // Page size is fixed at 10. The page argument is captured and returned with the list, so
        // the view knows which page each response answers.
        squareService.getLearningKitList(page, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver2<ApiResult>() {
            @Override
            public void onNext(@NonNull ApiResult apiResult) {
                squareTabView.renderLearningKitList((List<LearningKit>) apiResult.getData(), page);
            }
        });
    }

    public void getResInfo(long productionId) {
        squareService.getLearningKitResInfo(productionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver2<ApiResult>() {
            @Override
            public void onNext(@NonNull ApiResult apiResult) {
                // Code 0 renders the kit, 406 opens the VIP dialog on the view's activity, and any
                // other code does nothing.
                if (apiResult.getCode() == 0){
                    squareTabView.renderLearningKitResInfo((LearningKit) apiResult.getData());
                }else if (apiResult.getCode() == 406){
                    // the resource needs a VIP account
                    Go2ByVipDialog.showDialog(squareTabView.getActivity());
                }
            }
        });
    }

    public interface ISquareTabView {
        void renderLearningKitList(List<LearningKit> learningKits ,int page);
        void renderLearningKitResInfo(LearningKit learningKit);
        /**
         * Used here only as the host for Go2ByVipDialog.
         */
        Activity getActivity();
    }


}
