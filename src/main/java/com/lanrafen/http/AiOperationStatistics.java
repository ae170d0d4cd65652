/*
 * Reports feature-use clicks to the server. Each public method sends its own fixed name through
 * UserService.aiOperation, subscribed on the IO scheduler and observed on a single-thread
 * scheduler. Nothing is done with the result, and nothing is returned to the caller.
 */
package com.lanrafen.http;

import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.service.UserService;

import io.reactivex.schedulers.Schedulers;

public class AiOperationStatistics {

    /**
     * Each new instance builds its own service proxy through HttpServiceGenerator.
     */
    UserService userService = HttpServiceGenerator.createService(UserService.class);

    /***
     * 第一模式点击数
     */
    public void writing() {
        net("writing");
    }

    private void net(String t) {
        userService.aiOperation(t)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {

                    }
                });

    }

    /**
     * 第二模式点击数
     */
    public void chat() {
        net("chat");

    }

    /**
     * 拍照搜题点击数
     */
    public void mathCorrection() {
        net("mathCorrection");

    }

    /**
     * 语音识别点击数
     */
    public void speech() {
        net("speech");

    }
}
