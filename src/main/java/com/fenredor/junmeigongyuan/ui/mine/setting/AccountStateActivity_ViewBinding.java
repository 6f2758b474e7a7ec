/*
 * Binds AccountStateActivity's radio button rb_3, its row ll_3, the next button and a
 * SpanRadioGroup to fields; ll_3 and btn_next get debounced taps routed to onViewClick. unbind
 * nulls all four fields, detaches both listeners, and throws if run a second time.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.view.SpanRadioGroup;

public class AccountStateActivity_ViewBinding implements Unbinder {
  private AccountStateActivity target;

  private View ll3View;

  private View btnNextView;

  @UiThread
  public AccountStateActivity_ViewBinding(AccountStateActivity target) {
    // The one-argument form is for use after setContentView, since it searches the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountStateActivity_ViewBinding(final AccountStateActivity target, View source) {
    this.target = target;

    View view;
    // rb_3 gets no listener from this binding; only the row ll_3 and btn_next are wired to
    // onViewClick.
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClick'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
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
    // rg_group is typed as SpanRadioGroup, so the cast check fails if the layout puts a plain
    // RadioGroup there.
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", SpanRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb3 = null;
    target.ll3 = null;
    target.btnNext = null;
    target.rgGroup = null;

    // Both stored views lose their listeners, which hold the activity through target.
    ll3View.setOnClickListener(null);
    ll3View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
