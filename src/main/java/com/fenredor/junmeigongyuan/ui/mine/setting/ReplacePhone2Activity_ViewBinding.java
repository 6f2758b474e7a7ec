/*
 * Binds ReplacePhone2Activity's phone and code inputs, two tappable views, two layouts and a
 * headline text to its fields. tv_verify and btn_next each get a debounced listener into the
 * shared onViewClick, and unbind undoes all seven field assignments and both listeners, once.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class ReplacePhone2Activity_ViewBinding implements Unbinder {
  private ReplacePhone2Activity target;

  /**
   * Held apart from target.tvVerify so the listener can be removed in unbind after that field is
   * cleared.
   */
  private View tvVerifyView;

  private View btnNextView;

  @UiThread
  public ReplacePhone2Activity_ViewBinding(ReplacePhone2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhone2Activity_ViewBinding(final ReplacePhone2Activity target, View source) {
    this.target = target;

    View view;
    // Both inputs are required EditTexts; a layout lacking either fails here, before any listener
    // is set.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // liner4, tv_mHeadline and liner are only looked up; none gets a listener from this binding.
    target.liner4 = Utils.findRequiredViewAsType(source, R.id.liner4, "field 'liner4'", LinearLayout.class);
    // The id tv_mHeadline differs from the field name mHeadline; the description string uses the
    // field name.
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.tv_mHeadline, "field 'mHeadline'", TextView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacePhone2Activity target = this.target;
    // Throws if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerify = null;
    target.tvVerify = null;
    target.btnNext = null;
    target.liner4 = null;
    target.mHeadline = null;
    target.liner = null;

    // Each listener captures target, so removing it stops the views from holding the activity.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
