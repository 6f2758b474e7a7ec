/*
 * Looks up an AccountDetails1Activity's views under a root view, writes them into the activity's
 * fields and attaches debounced listeners that call its onViewClick. unbind later clears those
 * fields and listeners. The binding keeps the activity and each clickable view in its own fields,
 * so unbind can still reach the views after the activity's fields are nulled. It must be built
 * after the layout is set, and it can be unbound only once.
 */
package com.fenredor.junmeigongyuan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

/**
 * Binds AccountDetails1Activity's views; taps on praise, back, more, answer and contact go to
 * onViewClick.
 */
public class AccountDetails1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the binding was already cleared.
   */
  private AccountDetails1Activity target;

  /**
   * Kept apart from the activity's llZan field because unbind nulls that field before it removes
   * this view's listener.
   */
  private View viewLlZan;

  private View viewIvBack;

  private View viewIvMore;

  private View viewLlFollow;

  private View viewLlChat;

  @UiThread
  public AccountDetails1Activity_ViewBinding(AccountDetails1Activity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetails1Activity_ViewBinding(final AccountDetails1Activity target, View source) {
    this.target = target;

    View view;
    // The list comes from the id rl_state. The lookup throws if no view has that id or if the view
    // is not an LRecyclerView.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlList'", LRecyclerView.class);
    // findRequiredView throws an IllegalStateException quoting this text when the id is missing;
    // castView then throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A DebouncingOnClickListener drops a tap on any debounced view that arrives before its posted
    // reset has run, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the tapped view, so onViewClick has to
        // branch on the view's id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    viewLlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClick'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetails1Activity target = this.target;
    // Throws on a second call rather than working on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.ivBack = null;
    target.ivMore = null;
    target.llChat = null;
    target.llFollow = null;
    target.ivHead = null;
    target.tvNum = null;
    target.ivZan = null;
    target.tvNum1 = null;
    target.llZan = null;
    target.tvFollow = null;
    target.llBottom = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // are already null at this point.
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlChat.setOnClickListener(null);
    viewLlChat = null;
  }
}
