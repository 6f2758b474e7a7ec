/*
 * Stand-in for LRecyclerView 1.4 (com.github.jdsjlzx), which no registry serves: a header or
 * footer view that holds the layout resource it is given.
 */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.widget.FrameLayout;

public class CommonHeader extends FrameLayout {

    public CommonHeader(Context context, int layoutRes) {
        super(context);
        inflate(context, layoutRes, this);
    }
}
