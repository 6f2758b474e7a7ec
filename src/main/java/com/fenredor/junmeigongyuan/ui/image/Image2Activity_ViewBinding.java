/*
 * Binds Image2Activity's single TextView from a root view and clears it on unbind; no listeners
 * are set.
 */
package com.fenredor.junmeigongyuan.ui.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

/**
 * Binds Image2Activity's counter.
 */
public class Image2Activity_ViewBinding implements Unbinder {
  private Image2Activity target;

  @UiThread
  public Image2Activity_ViewBinding(Image2Activity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Image2Activity_ViewBinding(Image2Activity target, View source) {
    this.target = target;

    // Throws if tv_num is missing or not a TextView.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Image2Activity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
  }
}
