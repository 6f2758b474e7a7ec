/*
 * Shows an event with two switchable panes, details and enrolled members, plus a sign-up button.
 * initView builds both fragments from the bundle's "id" and shows the first. Each onResume
 * refetches activityDetail, keeps the parsed JSON and greys out the button if signup has closed or
 * the user already replied. A tap on the enabled button sends applyActivity with the "id" from
 * that JSON, so it relies on a detail load having succeeded first.
 */
package com.fenredor.junmeigongyuan.ui.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.fenredor.junmeigongyuan.ui.mine.mineaction.EnrolledMemberFragment;
import com.fenredor.junmeigongyuan.ui.mine.mineaction.EventDetailsFragment;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class ForumActionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.main_flyContainer)
    FrameLayout mainFlyContainer;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    /**
     * Event id from the launch bundle, handed to both fragments.
     */
    private long id;
    private Intent data;
    private JSONObject json;
    private String titles[];
    private List<Fragment> fragments;
    /**
     * While true, taps on the sign-up button do nothing. It is set by a closed or already-replied
     * event or by a successful apply, and nothing in this class sets it back to false.
     */
    private boolean flag;

    @Override
    public void initView() {
        setTitle("活动详情");
        setHeaderLeft(R.drawable.ic_back);
        id = getBundle().getLong("id");
        titles = new String[]{"活动详情", "已报名会员"};
        // The fragments are created only once, so later initView calls reuse the same instances.
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
            fragments.add(new EventDetailsFragment().getInstance(id));
            fragments.add(new EnrolledMemberFragment().getInstance(id));
        }
        // The details pane, fragments index 0, is shown first, with its v_1 indicator visible.
        replaceFragment(fragments.get(0));
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    public void loadData() {
        // Runs on every resume, so the button state is refreshed after returning from another
        // screen.
        ApiUtil.getApiService().activityDetail(myShare.getString("TOKEN"), getBundle().getLong("id"))
                .compose(compose(this.<String>bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String response, String message) {
                        json = JSON.parseObject(response);
                        json.getString("content");
                        tvBtn.setVisibility(View.VISIBLE);
                        // endDate is parsed as milliseconds since the epoch and compared with the
                        // current time. A value that cannot be parsed as a long throws here.
                        if (Long.parseLong(json.getString("endDate")) < System.currentTimeMillis()) {
                            flag = true;
                            tvBtn.setBackgroundColor(Color.parseColor("#cac2c5"));
                            tvBtn.setText("报名已截止");
                        } else {
                            // Only replyStatus 1 marks the user as already signed up; any other
                            // value leaves the button as it was.
                            if (json.getIntValue("replyStatus") == 1) {
                                flag = true;
                                tvBtn.setBackgroundColor(Color.parseColor("#cac2c5"));
                                tvBtn.setText("已报名");
                            }
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.tv_btn, R.id.checkbox_1, R.id.checkbox_2})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.checkbox_1:
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                replaceFragment(fragments.get(0));
                break;
            case R.id.checkbox_2:
                v2.setVisibility(View.VISIBLE);
                v1.setVisibility(View.GONE);
                checkbox2.setChecked(true);
                checkbox1.setChecked(false);
                replaceFragment(fragments.get(1));
                break;
            case R.id.tv_btn:
                if (!flag) {
                    // The id comes from the loaded JSON, not the bundle field. If no detail
                    // response has arrived yet, json is still null.
                    ApiUtil.getApiService().applyActivity(myShare.getString("TOKEN"), json.getLong("id"))
                            .compose(compose(this.<String>bindToLifecycle()))
                            .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                @Override
                                public void onHandleSuccess(String response, String message) {
                                    MyToast.show(context, "报名已成功，正在审核中");
                                    flag = true;
                                    tvBtn.setBackgroundColor(Color.parseColor("#cac2c5"));
                                    tvBtn.setText("已报名");
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent data) {
        setContentView(R.layout.act_webaction);
        ButterKnife.bind(this);
        this.data = data;
        getApp().getAct().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getApp().removeThisAct(this);
    }

    private void replaceFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, accepting that it may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_flyContainer, fragment).commitAllowingStateLoss();
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position 0 or 1 picks the matching entry of fragments.
        replaceFragment(fragments.get(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
