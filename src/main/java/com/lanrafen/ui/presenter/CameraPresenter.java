package com.lanrafen.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a photo with the camera app for a fragment and reads it back upright. The photo goes to
 * one cache file that each capture replaces; the result arrives in the fragment's
 * onActivityResult with REQUEST_CAMERA.
 */
public class CameraPresenter {

    public static final int REQUEST_CAMERA = 1;

    private final Fragment fragment;
    private File imageFile;
    private Uri imageUri;

    public CameraPresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void pickFromCamera() {
        imageFile = new File(fragment.getContext().getExternalCacheDir(), "camera.jpg");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // The authority is the FileProvider the app declares: package name plus ".myprovider".
        imageUri = FileProvider.getUriForFile(fragment.getContext(), AppUtils.getAppPackageName() + ".myprovider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Returns the captured photo turned by its EXIF orientation, or null when the result is not a
     * finished capture or the file cannot be read.
     */
    public Bitmap renderActivityResultByCamera(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || imageUri == null) {
            return null;
        }
        try (InputStream inputStream = fragment.getContext().getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                return null;
            }
            int rotation;
            switch (new ExifInterface(imageFile.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
