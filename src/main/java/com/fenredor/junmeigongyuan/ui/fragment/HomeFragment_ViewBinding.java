/*
 * Connects HomeFragment's annotated view fields and click handler to a view hierarchy, and later
 * releases them. The constructor looks up each required view by id, casts it where a type is
 * declared, and passes clicks on ll_condition_1 and search_edit to onViewClick through debouncing
 * listeners. unbind clears those fields and listeners; a second call throws, because target is
 * already null.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View llCondition1View;

  private View searchEditView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.statusBarBackground = Utils.findRequiredView(source, R.id.status_bar_background, "field 'statusBarBackground'");
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
    target.tvCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_condition_1, "field 'tvCondition1'", TextView.class);
    // The description names both the field and the method, for the error raised when the view is
    // missing.
    View view = Utils.findRequiredView(source, R.id.ll_condition_1, "field 'llCondition1' and method 'onViewClick'");
    target.llCondition1 = Utils.castView(view, R.id.ll_condition_1, "field 'llCondition1'", LinearLayout.class);
    llCondition1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onViewClick'");
    searchEditView = view;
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
    HomeFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarBackground = null;
    target.vDivider = null;
    target.rlList = null;
    target.tvCondition1 = null;
    target.llCondition1 = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbind.
    llCondition1View.setOnClickListener(null);
    llCondition1View = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
  }
}
