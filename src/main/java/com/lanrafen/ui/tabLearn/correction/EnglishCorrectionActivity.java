/*
 * Screen that takes a picture of an English composition from the camera or the gallery, turns it
 * upright, shows it and sends it to a cloud essay-correction service, then displays the scores and
 * per-sentence comments. Both pick buttons start an activity for a result; onActivityResult
 * decodes the returned image into the shared bitmap field and calls onRecognize. onRecognize runs
 * ehOcr on an io thread, which reads bitmap through getImgBase64, passes the recognized text to
 * ECC, stores the result in mData and renders it on the main thread.
 */
package com.lanrafen.ui.tabLearn.correction;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.ecc.v20181213.EccClient;
import com.tencentcloudapi.ecc.v20181213.models.CorrectData;
import com.tencentcloudapi.ecc.v20181213.models.ECCRequest;
import com.tencentcloudapi.ecc.v20181213.models.ECCResponse;
import com.tencentcloudapi.ecc.v20181213.models.EHOCRRequest;
import com.tencentcloudapi.ecc.v20181213.models.EHOCRResponse;
import com.lanrafen.R;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.aiwriting.AiConfig;
import com.lanrafen.ui.widget.MyToast;
import com.white.progressview.HorizontalProgressView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

public class EnglishCorrectionActivity extends BaseActivity {
    @BindView(R.id.iv_container)
    ImageView imageView;
    @BindView(R.id.cpb_score)
    CircularProgressBar cpb_score;
    @BindView(R.id.pb_sentence)
    HorizontalProgressView pb_sentence;
    @BindView(R.id.pb_content)
    HorizontalProgressView pb_content;
    @BindView(R.id.pb_structure)
    HorizontalProgressView pb_structure;
    @BindView(R.id.pb_word)
    HorizontalProgressView pb_word;
    @BindView(R.id.tv_whole_score)
    TextView tv_whole_score;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_sentence)
    TextView tv_sentence;
    @BindView(R.id.tv_structure)
    TextView tv_structure;
    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.rcv_sentence)
    RecyclerView rcv_sentence;

    /**
     * Holds the sentence comments shown in rcv_sentence; renderData replaces its data after each
     * analysis.
     */
    EnglishSentenceCommentsAdapter adapter;

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult to tell the
     * camera result from the gallery result.
     */
    private static final int FROM_CAMERA = 1;
    // Select image from gallery
    private static final int FROM_LIBRARY = 2;

    /**
     * Where the camera app writes the photo; set in pickFromCamera and opened again in
     * onActivityResult.
     */
    private Uri imageUri;

    /**
     * The upright image last shown; getImgBase64 encodes this on the io thread, so it has to be
     * set before onRecognize is called.
     */
    private Bitmap bitmap;

    /**
     * File path of the same photo as imageUri, kept because ExifInterface is opened here by path,
     * not by URI.
     */
    private String imageAbsolutePath;

    /**
     * Result of the last ECC call; it is null when the call failed, and renderData then only shows
     * a toast.
     */
    private CorrectData mData;

    /**
     * Set in onRecognize and cleared when the recognition call ends, with or without a result. While it is set, both
     * pick buttons do nothing.
     */
    boolean isLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_correction);
        setBack();
        setTitle("英语作文批改");
        ButterKnife.bind(this);
        // Camera and storage permissions are requested on start; RxPermissions emits true only
        // when all of them are granted, so refusing any one closes the screen.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((SimpleObserver2<Boolean>) isGranted -> {
                    if (!isGranted) {
                        finish();
                    }
                });
        initView();
    }

    private void initView() {
        adapter = new EnglishSentenceCommentsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv_sentence.setLayoutManager(linearLayoutManager);
        rcv_sentence.setAdapter(adapter);
    }

    /**
     * Fills the score views from mData: the overall score drives both the big number and the
     * circular bar, and each of the four category scores is cut to an int by intValue for its
     * label and bar, so a content score of 17.8 shows as 17.
     */
    private void renderData() {
        if (mData == null) {
            MyToast.showCenter(this, "内容不符!");
            return;
        }
        tv_whole_score.setText(mData.getScore().intValue() + "");

        cpb_score.setProgress(mData.getScore());

        tv_content.setText("内容：" + mData.getScoreCat().getContent().getScore().intValue());
        tv_sentence.setText("句子：" + mData.getScoreCat().getSentences().getScore().intValue());
        tv_structure.setText("结构：" + mData.getScoreCat().getStructure().getScore().intValue());
        tv_word.setText("词汇：" + mData.getScoreCat().getWords().getScore().intValue());

        pb_content.setProgress(mData.getScoreCat().getContent().getScore().intValue());
        pb_sentence.setProgress(mData.getScoreCat().getSentences().getScore().intValue());
        pb_structure.setProgress(mData.getScoreCat().getStructure().getScore().intValue());
        pb_word.setProgress(mData.getScoreCat().getWords().getScore().intValue());

        // getSentenceComments returns an array; Arrays.asList wraps it in a list view for the
        // adapter.
        adapter.setNewData(Arrays.asList(mData.getSentenceComments()));

    }

    @OnClick(R.id.btn_take_photo)
    void pickFromCamera() {
        if (isLoading) {
            return;
        }
        // Always the same cache file, deleted and recreated so each shot starts from an empty file
        // rather than the previous photo.
        File imageFile = new File(getExternalCacheDir(), "image.jpg");
        imageAbsolutePath = imageFile.getAbsolutePath();
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            imageFile.createNewFile();
        } catch (Exception e) {

        }
        // From Android 6.0 on the camera gets a FileProvider URI instead of a file:// URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws and no camera intent is sent.
            imageUri = FileProvider.getUriForFile(getApplicationContext(), AppUtils.getAppPackageName() + ".myprovider", imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning a
        // thumbnail, which is why the result branch reads imageUri and ignores the returned
        // Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, FROM_CAMERA);
    }

    @OnClick(R.id.btn_photo_album)
    void pickFromLibrary() {
        if (isLoading) {
            return;
        }
        //use standard intent to pick an image from the gallery
        Intent captureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back as a content URI in the result Intent's data, handled by the
        // FROM_LIBRARY branch.
        startActivityForResult(captureIntent, FROM_LIBRARY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decoding goes through the content resolver because imageUri may be a content URI; the
        // EXIF tag is read from the path of the same file.
        if (requestCode == FROM_CAMERA && resultCode == RESULT_OK) {
            try {
                try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }

                ExifInterface exifInterface = new ExifInterface(imageAbsolutePath);
                int rotation = 0;
                int val = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Maps the EXIF orientation to a rotation angle; mirrored and other orientations
                // keep 0, so such photos are shown as decoded.
                switch (val) {

                    case ExifInterface.ORIENTATION_NORMAL:
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;

                }

                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                // A 90 or 270 degree turn swaps width and height, so a 4000x3000 decode becomes a
                // 3000x4000 bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Setting bitmap to imageView
                imageView.setImageBitmap(bitmap);

                // Reached only when decoding and rotating succeeded; any exception above skips
                // recognition for this photo.
                onRecognize();
            } catch (Exception e) {
                Log.i("", "onActivityResult: ");
            }
        }
        if (requestCode == FROM_LIBRARY && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            //Look up the image path in MediaStore
            Uri selectedPhoto = data.getData();

            // The file path column and the MediaStore orientation column, which holds the image's
            // rotation in degrees.
            String[] filePathColumn = {MediaStore.MediaColumns.DATA, "orientation"};

            // A null projection returns every column, so the two needed ones are looked up by name
            // below.
            Cursor c = getContentResolver().query(selectedPhoto, null, null, null, null);
            if (c != null) {
                String picturePath;
                String orientation;
                try {
                    c.moveToFirst();
                    picturePath = c.getString(c.getColumnIndex(filePathColumn[0]));
                    orientation = c.getString(c.getColumnIndex(filePathColumn[1]));
                } finally {
                    c.close();
                }
                if (picturePath == null) {
                    return;
                }
                bitmap = BitmapFactory.decodeFile(picturePath);
                //angle
                int angle = (orientation == null || "".equals(orientation)) ? 0 : Integer.parseInt(orientation);
                if (angle != 0) {
                    Matrix m = new Matrix();
                    m.setRotate(angle);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                }

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Setting bitmap to imageView
                imageView.setImageBitmap(bitmap);
                onRecognize();
            }
        }
    }

    /**
     * Runs OCR and then correction one after the other on an io thread, since both are blocking
     * network calls, and the OCR text is the input to ECC. The single emitted item only signals
     * that mData is ready, so renderData runs on the main thread. doFinally resets isLoading
     * whether the chain completes or fails.
     */
    void onRecognize() {
        isLoading = true;
        Observable.create(emitter -> {
            String content = ehOcr();
            MyToast.showCenter(EnglishCorrectionActivity.this, "已识别到内容，正在分析");
            mData = ECC(content);
            MyToast.showCenter(EnglishCorrectionActivity.this, "分析结束");
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> isLoading = false).subscribe((SimpleObserver2<Object>) object -> {
            renderData();
            isLoading = false;
        });
        // Subscribing does not block, so this toast appears while the io work is still running.
        MyToast.showCenter(EnglishCorrectionActivity.this, "正在识别请稍等!");
    }


    /**
     * Sends the recognized text to the composition-correction call and returns its data; an SDK
     * exception is printed and turned into null, which renderData reports with a toast.
     */
    CorrectData ECC(String content) {
        try {
            /* 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey */
            Credential cred = new Credential(AiConfig.getInstance().getSpeechSecretId(), AiConfig.getInstance().getSpeechSecretKey());
            /* 实例化要请求产品的client对象 */
            EccClient client = new EccClient(cred, "", AiConfig.clientProfile("ecc.endpoint", "ecc.tencentcloudapi.com"));
            /* 实例化要请求的request对象 */
            ECCRequest req = new ECCRequest();
            req.setContent(content);
            /* 返回的resp是一个ECCResponse的实例，与请求对象对应 */
            ECCResponse resp = client.ECC(req);
            return resp.getData();
        } catch (TencentCloudSDKException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends bitmap to the handwriting OCR call and returns the recognized text, or null when the
     * SDK throws.
     */
    String ehOcr() {
        try {
            /* 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey */
            Credential cred = new Credential(AiConfig.getInstance().getSpeechSecretId(), AiConfig.getInstance().getSpeechSecretKey());
            /* 实例化要请求产品的client对象 */
            EccClient client = new EccClient(cred, "", AiConfig.clientProfile("ecc.endpoint", "ecc.tencentcloudapi.com"));
            /* 实例化要请求的request对象 */
            EHOCRRequest req = new EHOCRRequest();
            req.setImage(getImgBase64());
            req.setInputType(1L);
            /* 返回的resp是一个EHOCRResponse的实例，与请求对象对应 */
            EHOCRResponse resp = client.EHOCR(req);
            return resp.getResultData().getContent();
        } catch (TencentCloudSDKException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encodes bitmap as JPEG at quality 100 and then as Base64 with DEFAULT flags, which adds line
     * breaks every 76 characters; the text is about 4/3 of the JPEG size, so a 300 KB JPEG becomes
     * about 400 KB of Base64.
     */
    String getImgBase64() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

}
