/*
 * Observer base class whose subclasses override only the hook they need. Each item goes
 * onNext -> onResponse -> onSuccess -> onResult0. onResponse gets every item; an ApiResult whose
 * code is not 0 stops there (its msg is logged, and shown when a Context was given), other items
 * go on to onSuccess and onResult0. Errors are logged, and shown when a Context was given.
 */
package com.lanrafen.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanrafen.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {

    private static final String TAG = "SimpleObserver";

    private Context context;

    public SimpleObserver() {
    }

    public SimpleObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
        if (t instanceof ApiResult && ((ApiResult) t).getCode() != 0) {
            String msg = ((ApiResult) t).getMsg();
            Log.w(TAG, "code " + ((ApiResult) t).getCode() + ": " + msg);
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
            return;
        }
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResult0(t);
    }

    protected void onResult0(T t) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        showToast("网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {

    }

    private void showToast(String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
