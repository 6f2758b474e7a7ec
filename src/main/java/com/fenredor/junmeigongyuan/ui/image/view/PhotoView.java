/*
 * An AppCompatImageView that hands every touch to a PhotoViewAttacher, which reports taps to the
 * listeners set through this class.
 */
package com.fenredor.junmeigongyuan.ui.image.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;

/**
 * A full-screen photo that reports taps on and beside it.
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        // Stored straight into the attacher, which reads the field on each confirmed tap; null
        // stops the callbacks.
        attacher.photoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.viewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The attacher sees the event before the image view's own handling. Returning true keeps
        // the later events of the gesture coming here.
        attacher.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
