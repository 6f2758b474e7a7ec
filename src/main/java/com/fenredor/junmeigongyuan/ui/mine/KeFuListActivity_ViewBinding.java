/*
 * Binds KeFuListActivity's lrList field to the lr_list view, searching the window's decor view by
 * default or else a given root. unbind clears that field again.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class KeFuListActivity_ViewBinding implements Unbinder {
  private KeFuListActivity target;

  @UiThread
  public KeFuListActivity_ViewBinding(KeFuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuListActivity_ViewBinding(KeFuListActivity target, View source) {
    this.target = target;

    target.lrList = Utils.findRequiredViewAsType(source, R.id.lr_list, "field 'lrList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuListActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrList = null;
  }
}
