/*
 * Binds MineResetPasswordActivity's password input, the forget link and the next button, routing
 * taps on both tv_forget and btn_next to the one onViewClick. Each tappable view is kept in its
 * own field for unbind, which nulls the target's three fields, detaches both listeners, and
 * refuses a second call.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class MineResetPasswordActivity_ViewBinding implements Unbinder {
  private MineResetPasswordActivity target;

  private View tvForgetView;

  private View btnNextView;

  @UiThread
  public MineResetPasswordActivity_ViewBinding(MineResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineResetPasswordActivity_ViewBinding(final MineResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // tv_forget must be a TextView; castView checks this and names 'tvForget' in the error if not.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The local view is reused for the next lookup, which is why its earlier value was first saved
    // in tvForgetView.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    MineResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.tvForget = null;
    target.btnNext = null;

    // Listeners are removed before the stored views are dropped, since after that nothing here can
    // reach them.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
