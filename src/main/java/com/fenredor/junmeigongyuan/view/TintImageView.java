package com.fenredor.junmeigongyuan.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that takes the app's tint (app:tint) from its layout.
 */
public class TintImageView extends AppCompatImageView {

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
