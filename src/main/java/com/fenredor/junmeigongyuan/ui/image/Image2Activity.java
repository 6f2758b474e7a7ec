/*
 * Shows a full-screen, swipeable gallery of images passed in the launching bundle, with one
 * PhotoView page per ImageInfo. initView finds the pager and registers the activity as its page
 * listener. initData builds the pages and a matching row of dot indicators, then updateUI attaches
 * them to the pager at the requested start index. Page changes update the "n/total" counter and
 * the selected dot, and a tap on a photo or on the view closes the screen. A bundle without a
 * TAG_DATA entry finishes the activity at once.
 */
package com.fenredor.junmeigongyuan.ui.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.ui.image.view.PhotoView;
import com.fenredor.junmeigongyuan.ui.image.view.PhotoViewAttacher;
import com.fenredor.junmeigongyuan.ui.image.view.ViewPagerAdapter;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片处理
 */
public class Image2Activity extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener, View.OnLongClickListener, PhotoViewAttacher.OnViewTapListener {

    /**
     * Bundle keys: TAG_DATA holds a parcelable ImageInfo list, TAG_TITLE holds the initial counter
     * text, and TAG_INDEX holds the page to open on.
     */
    public static final String TAG_DATA = "TAG_DATA";
    public static final String TAG_TITLE = "TAG_TITLE";
    public static final String TAG_INDEX = "TAG_INDEX";

    private LinearLayout llyPoint;
    private ViewPager vPager;

    private List<View> views;
    private List<ImageInfo> datas;
    private ViewPagerAdapter adapter;
    private int index;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_image2);
        ButterKnife.bind(this);

    }

    @Override
    protected boolean isStatusBar() {
        return false;
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initView() {
        vPager = getView(R.id.image_vPager);
        llyPoint = getView(R.id.image_llyPoint);
        vPager.addOnPageChangeListener(this);

    }

    @Override
    public void initData() {
        hideHeader();
        Bundle bundle = getBundle();
        // tvNum starts with the caller's title text and is rewritten only when a page is selected.
        if (bundle != null && bundle.containsKey(TAG_DATA)) {
            tvNum.setText(bundle.getString(TAG_TITLE));
            datas = bundle.getParcelableArrayList(TAG_DATA);
            index = bundle.getInt(TAG_INDEX);
            llyPoint.removeAllViews();
            PhotoView vItem;
            ImageView vPoint;
            views = new ArrayList<View>();
            int i = 0;
            // Dots are 8dp squares converted to pixels and spaced by the margin_normal dimension.
            int pointWidth = AppUtil.dip2px(context, 8f);
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
            LinearLayout.LayoutParams llp;
            // Each item picks its source in this order: a drawable resource id when it is
            // non-zero, else the local path when it is non-empty, else the URL. views and the dot
            // row are filled in the same order, so page i pairs with dot i.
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
                // Only the dot at the start index is preselected. An index outside the list leaves
                // no dot selected.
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
        // The adapter is created once; later calls hand it the new page list instead.
        if (adapter == null) {
            adapter = new ViewPagerAdapter(views);
            vPager.setAdapter(adapter);
            // Index 0 is already the pager's default page, so only a positive index inside the
            // list is applied. For example, index 3 with 2 images is ignored and the first page
            // shows.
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
        // The counter is one-based: selecting page 0 of 4 shows "1/4". index is kept in step with
        // the pager.
        tvNum.setText((i + 1) + "/" + datas.size());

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
    public void onViewTap(View view, float x, float y) {
        MyLog.e(getClass(), "onViewTap");
        finish();
    }
}
