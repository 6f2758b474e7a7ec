/*
 * Binds three tappable rows of AccountSettingActivity (phone, modify and account) to its fields.
 * Each row gets its own debounced listener, and all three call the single onViewClick, which must
 * tell them apart by view id. unbind clears the fields and all three listeners and may be called
 * only once.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * Each clickable view is kept apart from the target's field so unbind can still reach it after
   * that field is nulled.
   */
  private View llPhoneView;

  private View llModifyView;

  private View llAccountView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView: the first fails if ll_phone is missing, the second if it
    // isn't a LinearLayout, and each names the field in its message.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify, "field 'llModify' and method 'onViewClick'");
    target.llModify = Utils.castView(view, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    llModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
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
    AccountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a repeated call hit the check above.
    this.target = null;

    target.llPhone = null;
    target.llModify = null;
    target.llAccount = null;

    // The listeners are removed in the order they were set; the order itself has no effect.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llModifyView.setOnClickListener(null);
    llModifyView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
  }
}
