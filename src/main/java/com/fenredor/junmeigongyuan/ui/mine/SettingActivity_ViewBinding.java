/*
 * Binds SettingActivity's five LinearLayout rows (account, share, blacklist, clear, about), the
 * logout TextView and the cache TextView. The six tappable views each get a debounced listener
 * that calls the activity's onViewClick. They are also kept in private fields so that unbind can
 * detach them; tvCache is only assigned. Binding runs once in the constructor, and unbind may run
 * only once, after which the activity's fields are null.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six fields hold the clickable views only for unbind; the activity reaches the same views
   * through its own typed fields.
   */
  private View llAccountView;

  private View llShareView;

  private View llBlacklistView;

  private View llClearView;

  private View llAboutView;

  private View tvLogoutView;

  /**
   * Uses the window's decor view as the root, so every id must be inside the activity's content.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming 'llAccount' and 'onViewClick' if ll_account is
    // missing, so a layout without it cannot bind at all.
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    // All six listeners call the same onViewClick, so the activity tells the rows apart by the
    // View passed in. The debouncing keeps a double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blacklist, "field 'llBlacklist' and method 'onViewClick'");
    target.llBlacklist = Utils.castView(view, R.id.ll_blacklist, "field 'llBlacklist'", LinearLayout.class);
    llBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClick'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClick'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_logout must be a TextView, while the rows above must be LinearLayouts; castView checks
    // each type.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvCache gets no listener, so taps on it do nothing through this binding.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second call, since this.target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAccount = null;
    target.llShare = null;
    target.llBlacklist = null;
    target.llClear = null;
    target.llAbout = null;
    target.tvLogout = null;
    target.tvCache = null;

    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llBlacklistView.setOnClickListener(null);
    llBlacklistView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
