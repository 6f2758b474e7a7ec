/*
 * Binds MineReset2PasswordActivity's password and confirm inputs and its next button; only the
 * button gets a listener, a debounced one calling onViewClick. unbind nulls the three fields,
 * removes that listener, and throws if called again.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class MineReset2PasswordActivity_ViewBinding implements Unbinder {
  private MineReset2PasswordActivity target;

  private View btnNextView;

  @UiThread
  public MineReset2PasswordActivity_ViewBinding(MineReset2PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReset2PasswordActivity_ViewBinding(final MineReset2PasswordActivity target, View source) {
    this.target = target;

    View view;
    // Both inputs must be EditTexts in the layout, or the constructor throws before the button is
    // wired.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing means a quick double tap on next yields one onViewClick call.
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
    MineReset2PasswordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btnNext = null;

    // The button is kept in btnNextView because target.btnNext is already null at this point.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
