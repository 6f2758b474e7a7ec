/*
 * Binds MineLabelActivity's annotated fields to views looked up under a root view, and routes
 * clicks on the add-label row to the activity's onViewClick. Each lookup is the required form, so
 * a missing id or a view of the wrong type fails at bind time. unbind clears every field, detaches
 * the click listener, and may run only once.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineLabelActivity_ViewBinding implements Unbinder {
    private MineLabelActivity target;

    /**
     * The clickable view is kept so unbind can remove its listener.
     */
    private View llAddLabelView;

    @UiThread
    public MineLabelActivity_ViewBinding(MineLabelActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineLabelActivity_ViewBinding(final MineLabelActivity target, View source) {
        this.target = target;

        View view;
        target.tflLabel1 = Utils.findRequiredViewAsType(source, R.id.tfl_label_1, "field 'tflLabel1'", TagFlowLayout.class);
        target.tflLabel2 = Utils.findRequiredViewAsType(source, R.id.tfl_label_2, "field 'tflLabel2'", TagFlowLayout.class);
        target.tflLabel3 = Utils.findRequiredViewAsType(source, R.id.tfl_label_3, "field 'tflLabel3'", TagFlowLayout.class);
        target.tflLabel4 = Utils.findRequiredViewAsType(source, R.id.tfl_label_4, "field 'tflLabel4'", TagFlowLayout.class);
        target.tflLabel5 = Utils.findRequiredViewAsType(source, R.id.tfl_label_5, "field 'tflLabel5'", TagFlowLayout.class);
        target.tflLabel6 = Utils.findRequiredViewAsType(source, R.id.tfl_label_6, "field 'tflLabel6'", TagFlowLayout.class);
        // The row is looked up once and then both cast into the field and given the click
        // listener. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_add_label, "field 'llAddLabel' and method 'onViewClick'");
        target.llAddLabel = Utils.castView(view, R.id.ll_add_label, "field 'llAddLabel'", LinearLayout.class);
        llAddLabelView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineLabelActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tflLabel1 = null;
        target.tflLabel2 = null;
        target.tflLabel3 = null;
        target.tflLabel4 = null;
        target.tflLabel5 = null;
        target.tflLabel6 = null;
        target.llAddLabel = null;
        target.etLabel = null;

        // Removing the listener stops the detached view from calling back into the activity.
        llAddLabelView.setOnClickListener(null);
        llAddLabelView = null;
    }
}
