/*
 * Shows a full-screen, swipeable gallery of the images passed in the launching bundle, with a page
 * counter and a praise button for the item the images belong to. initData can parse that item's
 * JSON from TAG_DATAS to show its praise count and state. It then builds one PhotoView page and
 * one dot per ImageInfo from TAG_DATA, and updateUI attaches them to the pager. The praise button
 * posts a praise for the item's "id"; on success it updates the count and icon and records a
 * refresh flag in the application store. A tap on a photo or on the view closes the screen, and a
 * bundle lacking TAG_DATA finishes it immediately.
 */
package com.fenredor.junmeigongyuan.ui.image;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.image.view.PhotoView;
import com.fenredor.junmeigongyuan.ui.image.view.PhotoViewAttacher;
import com.fenredor.junmeigongyuan.ui.image.view.ViewPagerAdapter;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.SoftKeyBoardListener;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片处理
 */
public class ImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener, View.OnLongClickListener, PhotoViewAttacher.OnViewTapListener {

    public static final String TAG_DATA = "TAG_DATA";
    /**
     * TAG_DATAS carries the item as a JSON string. It is optional: without it json stays null and
     * praising does nothing.
     */
    public static final String TAG_DATAS = "TAG_DATAS";
    public static final String TAG_TITLE = "TAG_TITLE";
    public static final String TAG_INDEX = "TAG_INDEX";

    private LinearLayout llyPoint;
    private ViewPager vPager;

    private List<View> views;
    private List<ImageInfo> datas;
    private ViewPagerAdapter adapter;
    private int index;
    private TextView tv_num;
    /**
     * Parsed from TAG_DATAS in initData and read again after a successful praise; it is not
     * updated afterwards.
     */
    private JSONObject json;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_image);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isStatusBar() {
        return false;
    }

    @OnClick({R.id.tv_zan, R.id.tv_share})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zan:
                // json is set only when TAG_DATAS was supplied; without it there is nothing to
                // praise. Praising reads its "id" as a long.
                if (json == null) {
                    break;
                }
                ApiUtil.getApiService()
                        .praiseActivity(myShare.getString("TOKEN"), json.getLong("id"))
                        .compose(compose(bindToLifecycle()))
                        .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                            @Override
                            public void onHandleSuccess(String s, String msg) {
                                MyToast.show(context, msg);
                                // The new count is the stored praiseCount plus one, so 7 becomes
                                // "(8)". Because json is not rewritten, the number is always
                                // computed from the count received at launch.
                                tvZan.setText("(" + (json.getIntValue("praiseCount") + 1) + ")");
                                Drawable drawable = getResources().getDrawable(R.drawable.adapter_home_zan_check);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvZan.setCompoundDrawables(drawable, null, null, null);
                                setBackRefreshData();

                            }
                        });
                break;
        }
    }

    private void setBackRefreshData() {

        // Stores "refresh" as true in the application-wide value store; nothing in this class
        // reads it back.
        getApp().putValue("refresh", true);
    }


    @Override
    public void initView() {
        hideHeader();
        vPager = getView(R.id.image_vPager);
        llyPoint = getView(R.id.image_llyPoint);
        vPager.addOnPageChangeListener(this);
        tv_num = getView(R.id.tv_num);
        // The bottom bar is made visible again whenever the soft keyboard hides, and showing the
        // keyboard changes nothing here. The null check covers a callback that arrives when the
        // bound view is absent.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if (ll_bottom != null) {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey(TAG_DATA)) {
            if (bundle.containsKey(TAG_DATAS)) {
                json = JSON.parseObject(bundle.getString(TAG_DATAS));
                // getIntValue yields 0 for a missing key, so absent praise data shows "(0)" and
                // keeps the layout's icon. For example, {"praiseCount":3,"praiseStatus":1} shows
                // "(3)" with the checked icon.
                tvZan.setText("(" + json.getIntValue("praiseCount") + ")");
                if (json.getIntValue("praiseStatus") == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.adapter_home_zan_check);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvZan.setCompoundDrawables(drawable, null, null, null);
                }
            }

            datas = bundle.getParcelableArrayList(TAG_DATA);
            index = bundle.getInt(TAG_INDEX);
            llyPoint.removeAllViews();
            PhotoView vItem;
            ImageView vPoint;
            views = new ArrayList<View>();
            int i = 0;
            int pointWidth = AppUtil.dip2px(context, 8f);
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
            LinearLayout.LayoutParams llp;
            // Each image's source is chosen in this order: a non-zero drawable resource id, else a
            // non-empty local path, else the URL. Pages and dots are added in the same order, so
            // page i pairs with dot i.
            for (ImageInfo item : datas) {
                vItem = new PhotoView(context);
                if (item.getDrawId() != 0) {
                    vItem.setImageResource(item.getDrawId());
                } else {
                    if (AppUtil.isNoEmpty(item.getPath())) {
                        ComUtil.displayImage(context, vItem, item.getPath());
                    } else {
                        ComUtil.displayImage(context, vItem, item.getUrl());
                    }
                }
                vItem.setOnViewTapListener(this);
                vItem.setOnPhotoTapListener(this);
                vItem.setOnLongClickListener(this);
                views.add(vItem);
                vPoint = new ImageView(context);
                llp = new LinearLayout.LayoutParams(pointWidth, pointWidth);
                llp.leftMargin = margin;
                vPoint.setLayoutParams(llp);
                vPoint.setImageResource(R.drawable.btn_circle_selector);
                // Only the dot at the start index is marked selected.
                if (i == index) {
                    vPoint.setSelected(true);
                }
                llyPoint.addView(vPoint);
                i++;
            }
            updateUI();
        } else {
            finish();
        }
    }

    public void updateUI() {
        // The counter always starts at "1/total". When the pager is moved to a later start page,
        // the page listener registered in initView rewrites it.
        tv_num.setText("1/" + datas.size());
        if (adapter == null) {
            adapter = new ViewPagerAdapter(views);
            vPager.setAdapter(adapter);
            // Index 0 is already the default page, so only a positive index within the list is
            // applied. An out-of-range index falls back to the first page.
            if (index > 0 && index < datas.size()) {
                vPager.setCurrentItem(index);
            }
        } else {
            adapter.refresh(views);
        }
        llyPoint.setVisibility(datas.size() > 1 ? View.VISIBLE : View.GONE);
        llyPoint.setVisibility(View.GONE);

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // The counter is one-based: page 2 of 5 shows "3/5". index tracks the current page.
        tv_num.setText((i + 1) + "/" + datas.size());

        int size = llyPoint.getChildCount();
        index = i;
        for (int j = 0; j < size; j++) {
            llyPoint.getChildAt(j).setSelected(j == i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        MyLog.e(getClass(), "onPhotoTap");
        finish();
    }

    @Override
    public void onOutsidePhotoTap() {
        MyLog.e(getClass(), "onOutsidePhotoTap");
    }

    @Override
    public boolean onLongClick(View v) {
        MyLog.e(getClass(), "onLongClick");
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // For request code 2002 the result arrays are not consulted; the write-storage permission
        // is checked directly. The user is then told either to save the image again or to enable
        // storage access in the permission settings.
        switch (requestCode) {
            case 2002:
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //已经授权成功
                    MyToast.show(context, "获取权限成功，请重新保存图片");
                } else {
                    MyToast.show(context, "您没有文件存储权限，请去权限管理中心开启");
                }
                break;
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        MyLog.e(getClass(), "onViewTap");
        finish();
    }
}
