/*
 * Looks up the list view by id in the given root, which is the window's decor view by default, and
 * assigns it to the activity's rlList field. unbind clears that field once and throws if called
 * again.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class MineIssueSetActivity_ViewBinding implements Unbinder {
  private MineIssueSetActivity target;

  @UiThread
  public MineIssueSetActivity_ViewBinding(MineIssueSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIssueSetActivity_ViewBinding(MineIssueSetActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming rlList if the layout lacks this id.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
