/*
 * Looks up a ConditionSearchActivity's views under a root view and stores them in its fields. Six
 * of them, the four FrameLayout rows plus the clear and confirm texts, get debounced listeners
 * that call onViewClick. The four TextViews bound at the end get no listener. unbind nulls every
 * field it set, then removes the six listeners through the references this binding keeps, and it
 * may run only once.
 */
package com.fenredor.junmeigongyuan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

/**
 * Binds ConditionSearchActivity's views; taps on the four rows, clear and confirm go to
 * onViewClick.
 */
public class ConditionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a later unbind finds null here and throws.
   */
  private ConditionSearchActivity target;

  /**
   * One reference per clickable view, needed because unbind nulls the activity's fields before it
   * detaches the listeners.
   */
  private View viewFlSex;

  private View viewFlLife;

  private View viewFlAge;

  private View viewFlSchool;

  private View viewTvClear;

  private View viewTvConfirm;

  @UiThread
  public ConditionSearchActivity_ViewBinding(ConditionSearchActivity target) {
    // Uses the decor view as root, which holds the layout only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionSearchActivity_ViewBinding(final ConditionSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_clear is missing, naming the field and method in the message; castView throws
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    // Debounced: a second tap on any debounced view before the posted reset runs is ignored, so
    // one double tap cannot fire clear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the tapped view to the same method, which must tell the six
        // sources apart by id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sex, "field 'flSex' and method 'onViewClick'");
    target.flSex = Utils.castView(view, R.id.fl_sex, "field 'flSex'", FrameLayout.class);
    viewFlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_life, "field 'flLife' and method 'onViewClick'");
    target.flLife = Utils.castView(view, R.id.fl_life, "field 'flLife'", FrameLayout.class);
    viewFlLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_age, "field 'flAge' and method 'onViewClick'");
    target.flAge = Utils.castView(view, R.id.fl_age, "field 'flAge'", FrameLayout.class);
    viewFlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_school, "field 'flSchool' and method 'onViewClick'");
    target.flSchool = Utils.castView(view, R.id.fl_school, "field 'flSchool'", FrameLayout.class);
    viewFlSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four lookups throw like the ones above when an id is missing or the view is of another
    // type, but they attach no listener.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionSearchActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views; code in the activity must not use
    // them afterwards.
    target.tvClear = null;
    target.tvConfirm = null;
    target.flSex = null;
    target.flLife = null;
    target.flAge = null;
    target.flSchool = null;
    target.tvSex = null;
    target.tvLife = null;
    target.tvSchool = null;
    target.tvAge = null;

    // The activity's fields are null by now, so the listeners are removed through this binding's
    // own references.
    viewFlSex.setOnClickListener(null);
    viewFlSex = null;
    viewFlLife.setOnClickListener(null);
    viewFlLife = null;
    viewFlAge.setOnClickListener(null);
    viewFlAge = null;
    viewFlSchool.setOnClickListener(null);
    viewFlSchool = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
