/*
 * Connects IntentionActivity's annotated fields to views in its layout and routes clicks on the
 * two radio buttons to onViewClick; unbind undoes all of this. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches the given root. The two
 * clickable views are kept in their own fields so that unbind can detach their listeners after the
 * target's fields are cleared.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class IntentionActivity_ViewBinding implements Unbinder {
  private IntentionActivity target;

  private View checkbox1View;

  private View checkbox2View;

  @UiThread
  public IntentionActivity_ViewBinding(IntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionActivity_ViewBinding(final IntentionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has the wrong
    // type. The quoted string names the field in that error message.
    target.mainFlyContainer = Utils.findRequiredViewAsType(source, R.id.main_flyContainer, "field 'mainFlyContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onViewClick'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", RadioButton.class);
    checkbox1View = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // next runs its queue, so a rapid double tap calls onViewClick once.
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
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFlyContainer = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.group = null;
    target.v1 = null;
    target.v2 = null;

    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
  }
}
