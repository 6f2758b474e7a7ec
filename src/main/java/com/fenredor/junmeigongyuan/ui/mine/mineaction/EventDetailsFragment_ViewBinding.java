/*
 * Binds EventDetailsFragment's web field to the MyWebView with id web inside the fragment's view,
 * and clears that field on unbind.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.web.MyWebView;

/**
 * Binds web for EventDetailsFragment.
 */
public class EventDetailsFragment_ViewBinding implements Unbinder {
  private EventDetailsFragment target;

  /**
   * This binding has no one-argument constructor, so the caller must pass the fragment's root view
   * as source.
   */
  @UiThread
  public EventDetailsFragment_ViewBinding(EventDetailsFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with id web or that view is not a
    // MyWebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailsFragment target = this.target;
    // Only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
