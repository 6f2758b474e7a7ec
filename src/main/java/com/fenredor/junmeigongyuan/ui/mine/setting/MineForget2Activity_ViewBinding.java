/*
 * Binds MineForget2Activity's next button, hint text, verify input and verify text, and sends taps
 * on btn_next and tv_verify to the same onViewClick. The two tappable views are also kept in their
 * own fields so unbind can remove their listeners after nulling the target's four fields. A second
 * unbind throws.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;

public class MineForget2Activity_ViewBinding implements Unbinder {
  private MineForget2Activity target;

  private View btnNextView;

  private View tvVerifyView;

  @UiThread
  public MineForget2Activity_ViewBinding(MineForget2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineForget2Activity_ViewBinding(final MineForget2Activity target, View source) {
    this.target = target;

    View view;
    // btn_next is bound first; the order only decides which missing view is reported if several
    // are absent.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_hint and et_verify are only looked up, not made clickable.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // tv_verify gets the same debounced routing as btn_next, so onViewClick must branch on the
    // view id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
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
    MineForget2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tvHint = null;
    target.etVerify = null;
    target.tvVerify = null;

    // Detaching both listeners breaks the link from these views back to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
  }
}
