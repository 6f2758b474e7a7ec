/*
 * Binds the single-profile screen's views to the activity. It looks up each view by id in the
 * given root, stores it on a target field, and sends clicks on six button views to the activity's
 * onViewClick, which must tell them apart by view id. Seven other views are only looked up. unbind
 * may run only once: it nulls all thirteen target fields, then detaches the six click listeners
 * through references kept here.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.view.ScrollRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SingleActivity_ViewBinding implements Unbinder {
  private SingleActivity target;

  /**
   * Each button view is kept in its own field because unbind clears the target's fields before it
   * removes the listeners.
   */
  private View tvIconBtnView;
  private View tv1BtnView;
  private View tvAlbumBtnView;
  private View tvIntroduceBtnView;
  private View tvInfoBtnView;
  private View tvFamilyBtnView;

  @UiThread
  public SingleActivity_ViewBinding(SingleActivity target) {
    // Defaults the search root to the window's decor view, which works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleActivity_ViewBinding(final SingleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped first so the same object can be cast into the
    // field and given the listener.
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_icon_btn, "field 'tvIconBtn' and method 'onViewClick'");
    target.tvIconBtn = Utils.castView(view, R.id.tv_icon_btn, "field 'tvIconBtn'", TextView.class);
    tvIconBtnView = view;
    // Debounced listeners ignore a second tap that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_btn, "field 'tv1Btn' and method 'onViewClick'");
    target.tv1Btn = Utils.castView(view, R.id.tv_1_btn, "field 'tv1Btn'", TextView.class);
    tv1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_relationType = Utils.findRequiredViewAsType(source, R.id.tv_relationType, "field 'tv_relationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_album_btn, "field 'tvAlbumBtn' and method 'onViewClick'");
    target.tvAlbumBtn = Utils.castView(view, R.id.tv_album_btn, "field 'tvAlbumBtn'", TextView.class);
    tvAlbumBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Typed as the project's ScrollRecyclerView, so the view at this id must be that class or a
    // subclass, or the cast fails.
    target.rlAlbum = Utils.findRequiredViewAsType(source, R.id.rl_album, "field 'rlAlbum'", ScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce_btn, "field 'tvIntroduceBtn' and method 'onViewClick'");
    target.tvIntroduceBtn = Utils.castView(view, R.id.tv_introduce_btn, "field 'tvIntroduceBtn'", TextView.class);
    tvIntroduceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_recommendDes = Utils.findRequiredViewAsType(source, R.id.tv_recommendDes, "field 'tv_recommendDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_info_btn, "field 'tvInfoBtn' and method 'onViewClick'");
    target.tvInfoBtn = Utils.castView(view, R.id.tv_info_btn, "field 'tvInfoBtn'", TextView.class);
    tvInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tflLabel1 = Utils.findRequiredViewAsType(source, R.id.tfl_label_1, "field 'tflLabel1'", TagFlowLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_family_btn, "field 'tvFamilyBtn' and method 'onViewClick'");
    target.tvFamilyBtn = Utils.castView(view, R.id.tv_family_btn, "field 'tvFamilyBtn'", TextView.class);
    tvFamilyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvIconBtn = null;
    target.tv1Btn = null;
    target.tv_relationType = null;
    target.tvAlbumBtn = null;
    target.rlAlbum = null;
    target.tvIntroduceBtn = null;
    target.tv_recommendDes = null;
    target.tvInfoBtn = null;
    target.tflLabel1 = null;
    target.tv_phone = null;
    target.tvFamilyBtn = null;
    target.tvFamily = null;

    // Listeners are removed last; the views stay in the layout, and only these references are
    // dropped.
    tvIconBtnView.setOnClickListener(null);
    tvIconBtnView = null;
    tv1BtnView.setOnClickListener(null);
    tv1BtnView = null;
    tvAlbumBtnView.setOnClickListener(null);
    tvAlbumBtnView = null;
    tvIntroduceBtnView.setOnClickListener(null);
    tvIntroduceBtnView = null;
    tvInfoBtnView.setOnClickListener(null);
    tvInfoBtnView = null;
    tvFamilyBtnView.setOnClickListener(null);
    tvFamilyBtnView = null;
  }
}
