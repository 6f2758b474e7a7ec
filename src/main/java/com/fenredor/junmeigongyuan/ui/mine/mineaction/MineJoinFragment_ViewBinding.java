/*
 * Sets MineJoinFragment's rlList from the inflated view and back to null on unbind; unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class MineJoinFragment_ViewBinding implements Unbinder {
  private MineJoinFragment target;

  @UiThread
  public MineJoinFragment_ViewBinding(MineJoinFragment target, View source) {
    this.target = target;

    // Throws if the view has no R.id.rl_list or if that view is not an LRecyclerView.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineJoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
