/*
 * Constructed with the fragment and its root view, it looks up each required view by id and writes
 * it into the fragment's fields. Seven row layouts also get a debounced click listener that calls
 * the fragment's onViewClicked with the tapped view. The clickable rows are kept in this object's
 * own fields as well, so that unbind can detach their listeners. unbind nulls every fragment field
 * it filled and every kept row, and a second call throws.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

/**
 * Binds FourthlyFragment's views to its fields and sends taps on its rows to onViewClicked.
 */
public class FourthlyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FourthlyFragment target;

  /**
   * The row views are kept apart from the fragment's fields, so unbind can still reach them after
   * clearing the fragment.
   */
  private View llHeadView;

  private View llSingleView;

  private View llAnswerView;

  private View llIntentionView;

  private View llActionView;

  private View llKefuView;

  private View llSetView;

  @UiThread
  public FourthlyFragment_ViewBinding(final FourthlyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it, and throws for
    // any other view class.
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // The debouncing listener ignores a tap that comes before the previous tap's handling has
    // finished on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are bound with a typed lookup in one step and get no click handler.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praiseCount, "field 'tvPraiseCount'", TextView.class);
    target.tvVerification1Btn = Utils.findRequiredViewAsType(source, R.id.tv_Verification1_btn, "field 'tvVerification1Btn'", TextView.class);
    target.tvVerification2Btn = Utils.findRequiredViewAsType(source, R.id.tv_Verification2_btn, "field 'tvVerification2Btn'", TextView.class);
    // No type is requested here, so vDivider is bound as a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // Each clickable row repeats the same steps: find it and cast it into the fragment field, keep
    // it here, and attach a listener forwarding to onViewClicked, which tells the rows apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.ll_single, "field 'llSingle' and method 'onViewClicked'");
    target.llSingle = Utils.castView(view, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    llSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    llAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intention, "field 'llIntention' and method 'onViewClicked'");
    target.llIntention = Utils.castView(view, R.id.ll_intention, "field 'llIntention'", LinearLayout.class);
    llIntentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action, "field 'llAction' and method 'onViewClicked'");
    target.llAction = Utils.castView(view, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    llActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FourthlyFragment target = this.target;
    // target is cleared just below, so from the second call on this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views, and later access to
    // them finds null.
    target.llHead = null;
    target.tvName = null;
    target.tvMember = null;
    target.tvPraiseCount = null;
    target.tvVerification1Btn = null;
    target.tvVerification2Btn = null;
    target.vDivider = null;
    target.llSingle = null;
    target.llAnswer = null;
    target.llIntention = null;
    target.llAction = null;
    target.llKefu = null;
    target.llSet = null;

    // Listeners are removed from the views themselves, since each listener holds the fragment and
    // would otherwise keep it reachable from those views.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llSingleView.setOnClickListener(null);
    llSingleView = null;
    llAnswerView.setOnClickListener(null);
    llAnswerView = null;
    llIntentionView.setOnClickListener(null);
    llIntentionView = null;
    llActionView.setOnClickListener(null);
    llActionView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
  }
}
