package com.fenredor.junmeigongyuan.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Takes a picture with the camera or picks one of the device's pictures for a screen; the picture
 * comes back to that screen's onActivityResult under the request code given.
 */
public class CameraUtil {
    private final Activity activity;
    private final int requestCode;

    public CameraUtil(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void onDlgCameraClick() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public void onDlgPhotoClick() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }
}
