/*
 * Fills AboutActivity's version, contact and mobile fields from its window's views and routes taps
 * on ll_contact to onViewClick. unbind nulls the four fields and removes that listener, after
 * which a second unbind throws.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llContactView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    // ll_contact is the only view this binding makes clickable.
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClick'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_mobile is required like the others; a layout without it stops the constructor with
    // IllegalStateException.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.llVersion = null;
    target.llContact = null;
    target.tvMobile = null;

    // Dropping the listener matters because it captures target, and the view could otherwise keep
    // the finished activity reachable.
    llContactView.setOnClickListener(null);
    llContactView = null;
  }
}
