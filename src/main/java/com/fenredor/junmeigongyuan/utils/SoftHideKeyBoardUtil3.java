package com.fenredor.junmeigongyuan.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's content above the soft keyboard: while the keyboard covers part of the
 * window, the content is as high as the part left visible.
 */
public class SoftHideKeyBoardUtil3 {

    public static void assistActivity(final View content, Context context) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                ViewGroup.LayoutParams params = content.getLayoutParams();
                int height = screenHeight - visible.bottom > screenHeight / 4
                        ? visible.bottom - content.getTop() : ViewGroup.LayoutParams.MATCH_PARENT;
                if (params.height != height) {
                    params.height = height;
                    content.requestLayout();
                }
            }
        });
    }
}
