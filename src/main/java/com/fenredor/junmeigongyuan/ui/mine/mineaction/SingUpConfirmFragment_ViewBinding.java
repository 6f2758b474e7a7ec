/*
 * Binds the fragment layout's rl_list view to the fragment's rlList field and clears it again. The
 * constructor looks the view up as a required LRecyclerView, so a layout without rl_list fails
 * when binding. unbind nulls both the field and its own target, which makes a second unbind throw.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class SingUpConfirmFragment_ViewBinding implements Unbinder {
  private SingUpConfirmFragment target;

  @UiThread
  public SingUpConfirmFragment_ViewBinding(SingUpConfirmFragment target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingUpConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
