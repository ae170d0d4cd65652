/*
 * Fetches the feedback thread and posts new messages for FeedbackActivity. Both requests run on
 * the IO scheduler and report back on the main thread. loadData forwards the data without checking
 * the result code, while sendMessage reports success only for code 0.
 */
package com.lanrafen.ui.feedback.presenter;

import com.lanrafen.bean.Feedback;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.FeedbackService;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedbackPresenter {

    private FeedbackService feedbackService;

    /**
     * Holds the concrete activity, so this presenter serves only that screen.
     */
    private FeedbackActivity feedbackActivity;

    public FeedbackPresenter(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
        this.feedbackService = HttpServiceGenerator.createService(FeedbackService.class);
    }

    public void loadData() {

        feedbackService
                .getMessageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Feedback>>>) result -> {
                    // Forwarded unchecked; initMessageList calls size() on it, so it needs a
                    // non-null list.
                    List<Feedback> feedbacks = result.getData();
                    feedbackActivity.initMessageList(feedbacks);
                });
    }

    public void sendMessage(String message) {

        feedbackService
                .sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Feedback>>) result -> {
                    // Any non-zero code ends silently, leaving the typed text in the input box.
                    // For example, code 0 appends the returned message, while code 1 changes
                    // nothing on screen.
                    if (result.getCode()==0) {
                        Feedback feedback = result.getData();
                        feedbackActivity.sendMessageSuccess(feedback);
                    }
                });
    }
}
