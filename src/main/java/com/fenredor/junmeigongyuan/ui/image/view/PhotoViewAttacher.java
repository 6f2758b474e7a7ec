/*
 * PhotoView forwards each touch through onTouchEvent, and the detector calls back into this class;
 * only onSingleTapConfirmed reports anything. The photo's on-screen bounds are recomputed from the
 * drawable and the image matrix on every tap.
 */
package com.fenredor.junmeigongyuan.ui.image.view;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Tells the taps on an ImageView: each tap to the view tap listener, and to the photo tap
 * listener whether it fell on the photo (with its place on the photo, 0 to 1) or beside it.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener {

    private final ImageView imageView;
    private final GestureDetector detector;
    OnPhotoTapListener photoTapListener;
    OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        detector = new GestureDetector(imageView.getContext(), this);
    }

    boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event lets the detector keep tracking the gesture and later confirm a
        // single tap.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (viewTapListener != null) {
            viewTapListener.onViewTap(imageView, e.getX(), e.getY());
        }
        Drawable drawable = imageView.getDrawable();
        if (photoTapListener != null) {
            RectF rect = new RectF();
            if (drawable != null) {
                // The drawable's own size, mapped by the image matrix and shifted by the padding,
                // gives its bounds in view coordinates: a 100x50 drawable scaled by 2 with 10
                // padding spans (10,10) to (210,110).
                rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                imageView.getImageMatrix().mapRect(rect);
                rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
            }
            // With no drawable the rect stays empty, and an empty rect contains nothing, so the
            // tap counts as outside. A tap at (110,60) on the rect above gives (0.5, 0.5).
            if (rect.contains(e.getX(), e.getY())) {
                photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
                        (e.getY() - rect.top) / rect.height());
            } else {
                photoTapListener.onOutsidePhotoTap();
            }
        }
        return true;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(android.view.View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onViewTap(android.view.View view, float x, float y);
    }
}
