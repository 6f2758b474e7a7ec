/*
 * Finds the rl_list view and assigns it to MineIssueActivity's rlList field, then nulls that field
 * again on unbind.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineissue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class MineIssueActivity_ViewBinding implements Unbinder {
  private MineIssueActivity target;

  @UiThread
  public MineIssueActivity_ViewBinding(MineIssueActivity target) {
    // The one-argument form looks the view up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIssueActivity_ViewBinding(MineIssueActivity target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueActivity target = this.target;
    // Because target is nulled below, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
