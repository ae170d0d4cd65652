/*
 * Downloads a URL to a file as an Observable. Subscribing enqueues an OkHttp call, and the
 * response body is written in 2048-byte chunks to destFileDir/destFileName. After each chunk the
 * same DownloadInfo is emitted with the running byte total. Subscription happens on the IO
 * scheduler, the callbacks run on OkHttp's threads, and observers receive events on the Android
 * main thread. The stream completes after the final flush or ends with the first error.
 */
package com.lanrafen.http;

import com.blankj.utilcode.util.CloseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyDownloadManager {


    public static Observable<DownloadInfo> download(String url, String destFileDir, String destFileName) {

        return Observable.create((ObservableEmitter<DownloadInfo> emitter) -> {
            // Each subscription makes its own default OkHttpClient, so HttpServiceGenerator's
            // headers, interceptors and timeouts do not apply here.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            // A single instance is emitted after every chunk. An observer that keeps the reference
            // therefore sees later progress values, not a snapshot.
            DownloadInfo downloadInfo = new DownloadInfo(url);

            Call downloadCall = client.newCall(request);
            // Disposing cancels the call; its failure then goes nowhere.
            emitter.setCancellable(downloadCall::cancel);
            downloadCall.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {

                    // tryOnError delivers the error only while the subscriber is still active.
                    // After disposal it is dropped rather than passed to RxJava's global error
                    // handler.
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // A non-2xx status becomes an IOException before any file is opened, so
                        // the catch below reports it as an error and nothing is written.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // OkHttp reports -1 here when the server sends no length, so the total can
                        // be unknown while progress keeps growing.
                        downloadInfo.setTotal(response.body().contentLength());
                        File file = new File(destFileDir, destFileName);
                        // An existing file is overwritten. A missing directory makes this throw,
                        // which turns into an error event.
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            downloadInfo.setProgress(sum);
                            // With 2048-byte chunks, a 5000-byte body emits progress values of
                            // 2048, 4096 and 5000.
                            emitter.onNext(downloadInfo);
                        }
                        fos.flush();
                        emitter.onComplete();

                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.tryOnError(e);
                    } finally {
                        // This runs after completion, after the non-2xx exception and after any
                        // write failure alike.
                        CloseUtils.closeIO(is, fos);
                    }
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
