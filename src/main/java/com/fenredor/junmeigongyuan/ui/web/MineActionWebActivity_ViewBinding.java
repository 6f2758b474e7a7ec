/*
 * Binds MineActionWebActivity's six text fields, a MyWebView and the tv_btn button, and routes
 * debounced taps on tv_btn to onViewClick. unbind nulls all eight fields, removes that single
 * listener and throws on a second call.
 */
package com.fenredor.junmeigongyuan.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class MineActionWebActivity_ViewBinding implements Unbinder {
  private MineActionWebActivity target;

  private View tvBtnView;

  @UiThread
  public MineActionWebActivity_ViewBinding(MineActionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActionWebActivity_ViewBinding(final MineActionWebActivity target, View source) {
    this.target = target;

    View view;
    // The six TextViews from tv_name to tv_time are only looked up; none is clickable through this
    // binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // web must be a MyWebView, or castView's type check fails with "field 'web'" in the message.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
    // tv_btn is the only view given a listener, so it is the one view also saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActionWebActivity target = this.target;
    // target is read and cleared first so that a second call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvState = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.web = null;
    target.tvBtn = null;

    // Removing the listener drops its reference to the activity held through target.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
