/*
 * Binds MineInfoActivity's profile screen: eleven RelativeLayout rows and the TextViews named
 * after them, a divider, the school layout and the description EditText. Twelve views get a
 * debounced listener that forwards taps to the one onViewClick. Each of those views is also kept
 * in a private View field so that unbind can detach its listener. Every lookup throws if its id is
 * missing or the view has the wrong type, so the layout must contain all twenty-five ids. unbind
 * sets all the activity's fields to null and may run only once.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

/**
 * Binds MineInfoActivity's views to its fields and sends taps on its rows to onViewClick.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * Each of these twelve fields keeps a clicked view only so that unbind can clear its listener.
   */
  private View llSexView;

  private View llAgeView;

  private View llDegreeView;

  private View tvMarriageView;

  private View llMarriageView;

  private View llIncomeView;

  private View llHometownView;

  private View llHeightView;

  private View llJobView;

  private View llLifeView;

  private View llWeightView;

  private View ll_childrenView;

  /**
   * Binds against the decor view, so all twenty-five ids must be present once the activity's
   * content is set.
   */
  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one by one, so a failure partway through leaves the earlier fields already
   * assigned on the activity.
   */
  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable row follows the same three steps: a required lookup, a cast to
    // RelativeLayout, and a debounced listener that calls onViewClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", RelativeLayout.class);
    llSexView = view;
    // The listener captures the final target parameter, not this.target. It therefore still
    // reaches the activity after unbind sets this.target to null, which is why unbind also removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_sex and tvAge are display-only. One findRequiredViewAsType call does both the lookup and
    // the TextView check, and no listener is added.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_degree, "field 'llDegree' and method 'onViewClick'");
    target.llDegree = Utils.castView(view, R.id.ll_degree, "field 'llDegree'", RelativeLayout.class);
    llDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Marriage is the only item whose TextView is itself clickable, besides its row below, so
    // onViewClick can receive either tv_marriage or ll_marriage for marriage.
    view = Utils.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage' and method 'onViewClick'");
    target.tvMarriage = Utils.castView(view, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    tvMarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marriage, "field 'llMarriage' and method 'onViewClick'");
    target.llMarriage = Utils.castView(view, R.id.ll_marriage, "field 'llMarriage'", RelativeLayout.class);
    llMarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClick'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", RelativeLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The hometown row is bound here, but tvHometown is looked up later, after the life row. The
    // order does not matter, because each lookup searches the whole source.
    view = Utils.findRequiredView(source, R.id.ll_hometown, "field 'llHometown' and method 'onViewClick'");
    target.llHometown = Utils.castView(view, R.id.ll_hometown, "field 'llHometown'", RelativeLayout.class);
    llHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onViewClick'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", RelativeLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onViewClick'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", RelativeLayout.class);
    llJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_life, "field 'llLife' and method 'onViewClick'");
    target.llLife = Utils.castView(view, R.id.ll_life, "field 'llLife'", RelativeLayout.class);
    llLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    // vDivider is stored as a plain View, so any widget type at v_divider is accepted and no cast
    // can fail.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onViewClick'");
    target.llWeight = Utils.castView(view, R.id.ll_weight, "field 'llWeight'", RelativeLayout.class);
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tv_children = Utils.findRequiredViewAsType(source, R.id.tv_children, "field 'tv_children'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_children, "field 'll_children' and method 'onViewClick'");
    target.ll_children = Utils.castView(view, R.id.ll_children, "field 'll_children'", RelativeLayout.class);
    ll_childrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_school is a LinearLayout rather than a RelativeLayout like the rows, and it gets no
    // listener.
    target.ll_school = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'll_school'", LinearLayout.class);
    // et_desc is the only EditText bound here, and it has no listener.
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
  }

  /**
   * unbind first copies target into a local and then sets this.target to null, so a second call
   * fails fast at the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five activity fields are cleared, the twelve clickable ones included, before the
    // listeners are detached.
    target.llSex = null;
    target.tv_sex = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvDegree = null;
    target.llDegree = null;
    target.tvMarriage = null;
    target.llMarriage = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.llHometown = null;
    target.tvHeight = null;
    target.llHeight = null;
    target.tvJob = null;
    target.llJob = null;
    target.tvLife = null;
    target.llLife = null;
    target.tvHometown = null;
    target.vDivider = null;
    target.llWeight = null;
    target.tvWeight = null;
    target.tv_children = null;
    target.ll_children = null;
    target.ll_school = null;
    target.et_desc = null;

    // Each of the twelve stored views loses its listener and is then dropped. Because the
    // anonymous listeners hold the activity as target, removing them stops the views from keeping
    // the activity reachable.
    llSexView.setOnClickListener(null);
    llSexView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llDegreeView.setOnClickListener(null);
    llDegreeView = null;
    tvMarriageView.setOnClickListener(null);
    tvMarriageView = null;
    llMarriageView.setOnClickListener(null);
    llMarriageView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llHometownView.setOnClickListener(null);
    llHometownView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
    llLifeView.setOnClickListener(null);
    llLifeView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    ll_childrenView.setOnClickListener(null);
    ll_childrenView = null;
  }
}
