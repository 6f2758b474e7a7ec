/*
 * Binds ContactKefuActivity's four LinearLayout rows (consult, problem, complaint, online) to its
 * fields and sends a tap on any of them to the activity's single onViewClick, which must tell them
 * apart by the view it receives. The private View fields keep each row so that unbind can detach
 * its listener. unbind clears everything and may run only once.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class ContactKefuActivity_ViewBinding implements Unbinder {
  private ContactKefuActivity target;

  private View llConsultView;

  private View ll_problemView;

  private View llComplaintView;

  private View llOnlineView;

  /**
   * Binds against the activity's decor view, so all four ids must be in the window's layout when
   * this runs.
   */
  @UiThread
  public ContactKefuActivity_ViewBinding(ContactKefuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactKefuActivity_ViewBinding(final ContactKefuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming 'llConsult' if the id is absent, and
    // castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onViewClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    llConsultView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem, "field 'll_problem' and method 'onViewClick'");
    target.ll_problem = Utils.castView(view, R.id.ll_problem, "field 'll_problem'", LinearLayout.class);
    ll_problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint, "field 'llComplaint' and method 'onViewClick'");
    target.llComplaint = Utils.castView(view, R.id.ll_complaint, "field 'llComplaint'", LinearLayout.class);
    llComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onViewClick'");
    target.llOnline = Utils.castView(view, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    llOnlineView = view;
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
    ContactKefuActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConsult = null;
    target.ll_problem = null;
    target.llComplaint = null;
    target.llOnline = null;

    // Removing the listeners means the row views no longer hold the anonymous listeners, which
    // capture the activity.
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    ll_problemView.setOnClickListener(null);
    ll_problemView = null;
    llComplaintView.setOnClickListener(null);
    llComplaintView = null;
    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
  }
}
