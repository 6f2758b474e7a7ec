/*
 * Stores ImageActivity's found views in its fields and the clickable ones in this binding, so that
 * unbind, allowed only once, can null the activity's two fields and then detach both listeners.
 */
package com.fenredor.junmeigongyuan.ui.image;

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
 * Binds ImageActivity's praise text and bottom bar, and sends taps on tv_zan and tv_share to
 * onViewClick.
 */
public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View tvZanView;

  /**
   * tv_share has no field in the activity, so this reference is the only way unbind can remove its
   * listener.
   */
  private View tvShareView;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_zan is absent; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Only the click is bound here. A missing tv_share still throws, with a message naming just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClick'");
    tvShareView = view;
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
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZan = null;
    target.ll_bottom = null;

    // Listeners are removed through the binding's references after the activity's fields are
    // nulled.
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
