/*
 * Stores a HomeSearchResultActivity's back icon, search field and result list in its fields, found
 * under a root view. The first two also get debounced listeners. unbind may run once; it nulls the
 * three fields and then removes both listeners through the references kept here.
 */
package com.fenredor.junmeigongyuan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.view.TintImageView;
import com.fenredor.junmeigongyuan.R;

/**
 * Binds HomeSearchResultActivity's views; taps on the back icon and the search field go to
 * onViewClick.
 */
public class HomeSearchResultActivity_ViewBinding implements Unbinder {
  private HomeSearchResultActivity target;

  /**
   * Held so unbind can detach listeners after nulling the activity's fields.
   */
  private View viewHeadVLeft;

  private View viewSearchEdit;

  @UiThread
  public HomeSearchResultActivity_ViewBinding(HomeSearchResultActivity target) {
    // Relies on the content view already being set, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchResultActivity_ViewBinding(final HomeSearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_vLeft, "field 'headVLeft' and method 'onViewClick'");
    target.headVLeft = Utils.castView(view, R.id.head_vLeft, "field 'headVLeft'", TintImageView.class);
    viewHeadVLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The search field gets a click listener, so a tap on it also reaches onViewClick, which must
    // tell it apart from the back icon by id.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClick'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    viewSearchEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Throws if rl_list is absent or not an LRecyclerView.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchResultActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headVLeft = null;
    target.searchEdit = null;
    target.rlList = null;

    viewHeadVLeft.setOnClickListener(null);
    viewHeadVLeft = null;
    viewSearchEdit.setOnClickListener(null);
    viewSearchEdit = null;
  }
}
