/*
 * Stand-in for Android-PickerView 3.2 (com.bigkoo.pickerview), which no registry serves: a
 * dialog holding the layout given to the Builder, whose first, second and third WheelView (in
 * the order of the layout) show up to three columns of options. With setPicker the second column
 * is linked to the first (it shows the list of the first column's current item); with
 * setNPicker the columns are independent. Wheels without a column are hidden. returnData()
 * passes the wheels' current items to OnOptionsSelectListener.onOptionsSelect.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int dividerColor = Color.LTGRAY;
        private float lineSpacingMultiplier = 2.0f;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** the picker is always a dialog here */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** setPicker always links, setNPicker never */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        /** no labels are drawn here */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** no labels are drawn here */
        public Builder setLabels(String label1, String label2, String label3) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final View layout;
    private final List<WheelView> wheels = new ArrayList<>();
    private final Dialog dialog;

    private OptionsPickerView(Builder builder) {
        listener = builder.listener;
        FrameLayout container = new FrameLayout(builder.context);
        layout = LayoutInflater.from(builder.context).inflate(builder.layoutRes, container, false);
        container.addView(layout);
        if (builder.customListener != null) {
            builder.customListener.customLayout(layout);
        }
        findWheels(layout);
        for (WheelView wheel : wheels) {
            wheel.setTextSize(builder.contentTextSize);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setDividerColor(builder.dividerColor);
        }
        dialog = new Dialog(builder.context);
        dialog.setContentView(container);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // the layout's WheelViews, in the order they appear in it
    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    /** one column */
    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /** two columns: the second shows options2Items.get(the first column's current item) */
    public void setPicker(List<?> options1Items, final List<? extends List<?>> options2Items) {
        showColumn(0, options1Items);
        showColumn(1, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        showColumn(2, null);
        if (options2Items != null && wheels.size() > 1) {
            wheels.get(0).setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (index < options2Items.size()) {
                        wheels.get(1).setItems(options2Items.get(index));
                        wheels.get(1).setCurrentItem(0);
                    }
                }
            });
        }
    }

    /** up to three independent columns; a null list leaves its wheel out */
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        showColumn(0, options1Items);
        showColumn(1, options2Items);
        showColumn(2, options3Items);
    }

    private void showColumn(int column, List<?> items) {
        if (column >= wheels.size()) {
            return;
        }
        WheelView wheel = wheels.get(column);
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel.setItems(items);
    }

    /** passes the current items of the columns (0 for a column not shown) to the listener */
    public void returnData() {
        listener.onOptionsSelect(currentItem(0), currentItem(1), currentItem(2), layout);
    }

    private int currentItem(int column) {
        return column < wheels.size() ? wheels.get(column).getCurrentItem() : 0;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
