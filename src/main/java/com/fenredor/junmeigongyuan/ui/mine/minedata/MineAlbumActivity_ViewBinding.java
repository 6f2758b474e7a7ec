/*
 * Binds the activity's rl_list view to its rlList field and clears it again. The one-argument
 * constructor searches the window's decor view, and the other constructor searches a given view;
 * either lookup requires an LRecyclerView with that id. unbind nulls the field and its own target,
 * so calling it twice throws IllegalStateException.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class MineAlbumActivity_ViewBinding implements Unbinder {
  private MineAlbumActivity target;

  @UiThread
  public MineAlbumActivity_ViewBinding(MineAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAlbumActivity_ViewBinding(MineAlbumActivity target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
