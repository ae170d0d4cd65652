/*
 * Photographs or picks a math homework image, shows it, posts it as base64 JPEG to the server and
 * renders the returned TeX. Both pick paths start another activity; onActivityResult decodes the
 * image into the bitmap field and calls onRecognize at once. onRecognize checks VIP status and the
 * free-try flag, then runs recognize on an io thread and shows the answer on the main thread.
 * isLoading blocks new picks and sends until endLoading runs after success or error.
 */
package com.lanrafen.ui.tabLearn.correction;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.AiOperationStatistics;
import com.lanrafen.http.ApiResult;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.widget.MyToast;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.utils.SharePreferencesUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.github.kexanie.library.MathView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Math homework check: a photo of the homework (camera or gallery) goes to the app's server,
 * which answers with the worked result as TeX text for the MathView. Non-VIPs get one free try.
 */
public class MathCorrectionActivity extends BaseActivity {

    @BindView(R.id.iv_container)
    ImageView imageView;
    @BindView(R.id.rl_container)
    RelativeLayout relativeLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_result)
    MathView textView;

    /**
     * Request codes tell onActivityResult where the image comes from: the camera writes to
     * imageUri, the gallery returns a URI in the result intent.
     */
    private static final int FROM_CAMERA = 1;
    private static final int FROM_LIBRARY = 2;

    /**
     * Set by pickFromCamera before the camera starts and read back in onActivityResult; null until
     * a first capture is started.
     */
    private Uri imageUri;
    private Bitmap bitmap;
    /**
     * True from the moment a request is sent until endLoading; pick and recognize taps are ignored
     * meanwhile.
     */
    private boolean isLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_correction);
        setBack();
        setTitle("数学作业批改");
        ButterKnife.bind(this);
        relativeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // A refusal of any of the three permissions closes the screen.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((SimpleObserver2<Boolean>) isGranted -> {
                    if (!isGranted) {
                        finish();
                    }
                });
    }

    @OnClick(R.id.tv_camera)
    void pickFromCamera() {
        if (isLoading) {
            return;
        }
        // Fixed name in the external cache; deleting the earlier photo first keeps it from being
        // read back as this capture.
        File imageFile = new File(getExternalCacheDir(), "math.jpg");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // getUriForFile succeeds only if a FileProvider with this authority, the package name plus
        // ".myprovider", is declared for the app.
        imageUri = FileProvider.getUriForFile(getApplicationContext(), AppUtils.getAppPackageName() + ".myprovider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, FROM_CAMERA);
    }

    @OnClick(R.id.tv_library)
    void pickFromLibrary() {
        if (isLoading) {
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), FROM_LIBRARY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Example: after the camera, uri is the stored imageUri; after the gallery, it is
        // data.getData(), or null when no intent came back.
        Uri uri = requestCode == FROM_CAMERA ? imageUri : (data == null ? null : data.getData());
        if (uri == null) {
            return;
        }
        // A stream that fails to open or decode leaves bitmap null, so nothing is shown or sent.
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
            // A new image is sent right away; onRecognize's loading and try checks still apply.
            onRecognize();
        }
    }

    @OnClick(R.id.tv_recognize)
    void onRecognize() {
        if (isLoading) {
            return;
        }
        if (bitmap == null) {
            MyToast.showCenter(this, "请先拍照或选择图片");
            return;
        }
        // The free try is spent when the request is sent.
        if (!UserData.isVip()) {
            // A non-VIP whose try is already used gets the VIP offer instead; otherwise the try is
            // marked used before the call, so a failed request also uses it up.
            if (SharePreferencesUtils.isMathCorrectionTry()) {
                Go2ByVipDialog.showDialog(this);
                return;
            }
            SharePreferencesUtils.mathCorrectionTryUsed();
        }
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        new AiOperationStatistics().mathCorrection();
        // recognize blocks on the network, so it runs on the io scheduler; any exception it throws
        // arrives in onError on the main thread.
        Observable.<String>create(emitter -> {
            emitter.onNext(recognize(getImgBase64()));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver2<String>() {
            @Override
            public void onNext(String result) {
                textView.setText(result);
                endLoading();
            }

            @Override
            public void onError(Throwable e) {
                MyToast.showCenter(MathCorrectionActivity.this, "识别失败，请重试");
                endLoading();
            }
        });
    }

    private void endLoading() {
        isLoading = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * POST math/correction on the app's server (setting api.base.url, as the Retrofit services):
     * form field image = base64 JPEG; answer: an ApiResult whose data is the TeX result.
     */
    private String recognize(String imageBase64) throws Exception {
        // The base URL comes from the system property api.base.url, with a built-in default;
        // "math/correction" is appended directly, so the base has to end with a slash.
        Request.Builder builder = new Request.Builder()
                .url(System.getProperty("api.base.url", "https://api.reader-service.example/tbook/v1/") + "math/correction")
                .post(new FormBody.Builder().add("image", imageBase64).build());
        User user = UserData.getCurrentUser();
        // Login headers are added only when a user is signed in; otherwise the request goes
        // without them.
        if (user != null) {
            builder.addHeader("token", user.getToken()).addHeader("userId", "" + user.getUserId());
        }
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(builder.build()).execute()) {
            ApiResult<String> result = new Gson().fromJson(response.body().string(), new TypeToken<ApiResult<String>>() {
            }.getType());
            // A non-zero code or missing data becomes an exception, which the observer shows as
            // the retry toast.
            if (result.getCode() != 0 || result.getData() == null) {
                throw new IllegalStateException("math correction failed: " + result.getCode());
            }
            return result.getData();
        }
    }

    private String getImgBase64() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 80; NO_WRAP keeps the base64 text on one line for the form field.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
