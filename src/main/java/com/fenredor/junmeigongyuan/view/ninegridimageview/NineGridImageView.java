/*
 * Lays out up to nine children in square cells with a 4dp gap. setImagesData rebuilds the children
 * from a list and asks the adapter for each view, its image and its click handling. The cell is
 * always a third of the inner width, even with one or two columns, so a single picture never
 * stretches across the whole width. setAdapter must be called before setImagesData gets a
 * non-empty list.
 */
package com.fenredor.junmeigongyuan.view.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to nine pictures in a grid of square cells: one alone, two or four in two columns, others in
 * three. The adapter shows each picture and hears the taps.
 */
public class NineGridImageView<T> extends ViewGroup {

    private NineGridImageViewAdapter<T> adapter;
    /**
     * This is 4dp in pixels, truncated; at density 1.5 it is 6.
     */
    private final int gap;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(final List<T> list) {
        removeAllViews();
        // The view is hidden when there is nothing to show, so an empty or null list takes no
        // space.
        setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
        // Items after the ninth get no view, but a click still receives the whole list.
        for (int i = 0; list != null && i < Math.min(list.size(), 9); i++) {
            final ImageView imageView = adapter.generateImageView(getContext());
            // index copies i because the anonymous listener can only capture an effectively final
            // value.
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemImageClick(getContext(), imageView, index, list);
                }
            });
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
    }

    private int columns() {
        int n = getChildCount();
        // One child gives 1 column, two or four give 2 (four form a 2x2 square), and every other
        // count gives 3.
        return n == 1 ? 1 : n == 2 || n == 4 ? 2 : 3;
    }

    private int cell(int width) {
        // Three cells share the width with two gaps between them: 330 pixels with a gap of 6 gives
        // (330 - 12) / 3 = 106.
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        // Ceiling division: 5 children in 3 columns give (5 + 2) / 3 = 2 rows, and 0 children give
        // 0 rows.
        int rows = (n + columns() - 1) / columns();
        int cell = cell(width - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // The width is whatever the spec offers. The height is the rows of cells plus the gaps and
        // padding. With no children it is 0, because (0 - 1) * gap would go negative.
        setMeasuredDimension(width, n == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Children are placed row by row: with 3 columns, child 4 goes to column 1 of row 1.
            int left = getPaddingLeft() + i % columns() * (cell + gap);
            int top = getPaddingTop() + i / columns() * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
