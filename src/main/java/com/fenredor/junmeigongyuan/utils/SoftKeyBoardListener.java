/*
 * Watches every global layout of the activity's decor view and compares the visible window height
 * with the height from the previous layout. A drop of more than 200 pixels is reported as the
 * keyboard showing, and a rise of more than 200 as it hiding; in both cases the difference is
 * passed as the height. Nothing removes the layout listener.
 */
package com.fenredor.junmeigongyuan.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over the activity, with its height.
 */
public class SoftKeyBoardListener {

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // This is 0 until the first layout, which only records the height, so no event fires
            // before there is a baseline.
            private int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                // Example: a visible height going from 1800 to 1000 reports keyBoardShow(800); a
                // change of 200 or less reports nothing.
                if (visibleHeight != 0 && visibleHeight - height > 200) {
                    listener.keyBoardShow(visibleHeight - height);
                } else if (visibleHeight != 0 && height - visibleHeight > 200) {
                    listener.keyBoardHide(height - visibleHeight);
                }
                visibleHeight = height;
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
