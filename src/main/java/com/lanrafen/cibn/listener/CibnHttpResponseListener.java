/*
 * Implements the SDK HttpResponseListener by logging the success result or the error message at
 * info level under tag "123", with no other handling.
 */
package com.lanrafen.cibn.listener;

import android.util.Log;

import cn.braletor.paysdk.base.jni.HttpResponseListener;

public class CibnHttpResponseListener implements HttpResponseListener {

    @Override
    public void onSuccess(String result) {
        Log.i("123", "onSuccess:" + result);
    }

    @Override
    public void onError(String errormsg) {
        Log.i("123", "onError:" + errormsg);
    }
}
