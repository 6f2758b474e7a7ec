/*
 * Generated ButterKnife binding for ConversationListFragment: the constructor finds the required
 * list and empty views in the source view, assigns them to the fragment's fields and routes
 * debounced taps on the list to onViewClicked.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  private View rlListView;

  @UiThread
  public ConversationListFragment_ViewBinding(final ConversationListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.rl_list, "field 'rlList' and method 'onViewClicked'");
    target.rlList = Utils.castView(view, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
    rlListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    // unbind may run only once: it clears the target first, so a second call throws, then nulls
    // the fragment's view fields and removes the click listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.mEmptyView = null;

    rlListView.setOnClickListener(null);
    rlListView = null;
  }
}
