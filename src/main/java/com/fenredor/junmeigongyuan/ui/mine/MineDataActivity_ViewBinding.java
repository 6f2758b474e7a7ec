/*
 * Binds the data screen's views to the activity's fields. It looks up each view by id in the given
 * root, stores it on the target, and sends clicks on the verification button to onViewClicked.
 * unbind may run only once; it clears the fields and removes the listener.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class MineDataActivity_ViewBinding implements Unbinder {
  private MineDataActivity target;

  private View tvVerificationBtnView;

  @UiThread
  public MineDataActivity_ViewBinding(MineDataActivity target) {
    // With no root given, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDataActivity_ViewBinding(final MineDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_Verification_btn, "field 'tvVerificationBtn' and method 'onViewClicked'");
    target.tvVerificationBtn = Utils.castView(view, R.id.tv_Verification_btn, "field 'tvVerificationBtn'", TextView.class);
    // Kept here because unbind nulls the target's field first and still needs this view to detach
    // its listener.
    tvVerificationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_Verification, "field 'tvVerification'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDataActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerificationBtn = null;
    target.tvVerification = null;
    target.tvName = null;
    target.vDivider = null;

    tvVerificationBtnView.setOnClickListener(null);
    tvVerificationBtnView = null;
  }
}
