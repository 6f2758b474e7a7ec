/*
 * Binds MineActionActivity's three RadioButtons, their RadioGroup and three plain views, v1 to v3,
 * and routes clicks on the buttons to the activity's onViewClick. Each button is also kept in a
 * private View field so that unbind can remove its listener. The group and the three views get no
 * listener and are only assigned.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class MineActionActivity_ViewBinding implements Unbinder {
  private MineActionActivity target;

  private View checkbox1View;

  private View checkbox2View;

  private View checkbox3View;

  @UiThread
  public MineActionActivity_ViewBinding(MineActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActionActivity_ViewBinding(final MineActionActivity target, View source) {
    this.target = target;

    View view;
    // Each checkbox_N button is bound the same way. The lookup throws if the id is missing,
    // castView throws unless the view is a RadioButton, and then a debounced listener forwards the
    // tap.
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onViewClick'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", RadioButton.class);
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox2' and method 'onViewClick'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox_2, "field 'checkbox2'", RadioButton.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox3' and method 'onViewClick'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox_3, "field 'checkbox3'", RadioButton.class);
    checkbox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the RadioGroup type check in one call, since no
    // listener needs the raw View.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    // v1 to v3 stay typed as View, so any widget type in the layout is accepted for them.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActionActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.group = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;

    // Only the three buttons had listeners, so only they are cleared here.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
  }
}
