/*
 * The constructor fills seven fields of ForumActionActivity from layout lookups, three of them
 * clickable, and keeps those three views for unbind. unbind must run at most once: it nulls the
 * seven fields, then clears the three listeners, each of which captures the activity.
 */
package com.fenredor.junmeigongyuan.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

/**
 * Binds ForumActionActivity's views to its fields and sends taps on tv_btn, checkbox_1 and
 * checkbox_2 to onViewClick.
 */
public class ForumActionActivity_ViewBinding implements Unbinder {
  private ForumActionActivity target;

  /**
   * tvBtnView, checkbox1View and checkbox2View outlive the nulling of the target's fields so
   * unbind can still reach them.
   */
  private View tvBtnView;

  private View checkbox1View;

  private View checkbox2View;

  @UiThread
  public ForumActionActivity_ViewBinding(ForumActionActivity target) {
    // Uses the decor view so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumActionActivity_ViewBinding(final ForumActionActivity target, View source) {
    this.target = target;

    View view;
    // main_flyContainer is only looked up, with no listener.
    target.mainFlyContainer = Utils.findRequiredViewAsType(source, R.id.main_flyContainer, "field 'mainFlyContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // checkbox_1 and checkbox_2 are RadioButtons, and a RadioButton checks itself during its click
    // before the listener runs, so onViewClick sees the new checked state.
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onViewClick'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", RadioButton.class);
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox2' and method 'onViewClick'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox_2, "field 'checkbox2'", RadioButton.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // group must be a RadioGroup in the layout; it gets no listener here.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    // v_1 and v_2 are kept as plain Views, so findRequiredView checks only that they exist.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumActionActivity target = this.target;
    // A repeated unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFlyContainer = null;
    target.tvBtn = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.group = null;
    target.v1 = null;
    target.v2 = null;

    // Listener removal comes after the fields are nulled, using the views saved in the
    // constructor.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
  }
}
