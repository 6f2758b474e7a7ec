/*
 * Constructing a binding fills the activity's fields at once, so it must come after the layout is
 * set; unbind reverses it and may run only once.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineissue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds MineIssueEditActivity's views to its fields and sends taps on tv_submit to onViewClick.
 */
public class MineIssueEditActivity_ViewBinding implements Unbinder {
  private MineIssueEditActivity target;

  private View tvSubmitView;

  @UiThread
  public MineIssueEditActivity_ViewBinding(MineIssueEditActivity target) {
    // Searches the whole window under the decor view, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIssueEditActivity_ViewBinding(final MineIssueEditActivity target, View source) {
    this.target = target;

    View view;
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
    // Throws IllegalStateException naming this description if the layout lacks tv_submit, rather
    // than leaving tvSubmit null.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap doesn't run onViewClick twice.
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
    MineIssueEditActivity target = this.target;
    // A second unbind fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
