/*
 * Stand-in for zhy's FlowLayout (com.zhy.view.flowlayout), which no registry serves: shows the
 * tags of a TagAdapter in wrapped rows. Each tag sits in a frame; a tap on the frame selects or
 * unselects the tag. A selected tag's frame and view are setSelected(true).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        showTags();
    }

    @SuppressWarnings("unchecked")
    void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getParent() != null) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            MarginLayoutParams frameLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            FrameLayout.LayoutParams tagLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (lp != null) {
                tagLp.width = lp.width;
                tagLp.height = lp.height;
            }
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) lp;
                frameLp.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            final TagView frame = new TagView(getContext());
            frame.addView(tag, tagLp);
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    frame.toggle();
                }
            });
            addView(frame, frameLp);
        }
    }

    // the frame around a tag; checked is selected, which reaches the tag's view too
    private static class TagView extends FrameLayout implements Checkable {

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            setSelected(checked);
        }

        @Override
        public boolean isChecked() {
            return isSelected();
        }

        @Override
        public void toggle() {
            setChecked(!isChecked());
        }
    }
}
