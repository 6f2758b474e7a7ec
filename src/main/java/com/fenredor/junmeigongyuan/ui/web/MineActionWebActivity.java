/*
 * Shows one event the user has signed up for, parsed from the "json" string extra into a
 * MineActionFragBean. initView fills the labels from the bean, and initData loads the event's HTML
 * content into MyWebView. Both read the bean, and initView reads the data field that onCreate
 * stores, so they rely on onCreate running first.
 */
package com.fenredor.junmeigongyuan.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.MineActionFragBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;

public class MineActionWebActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web)
    MyWebView web;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    private Intent data;
    private MineActionFragBean bean;
    private int flag = 0;

    @Override
    public void initView() {
        setTitle("活动详情");
        setHeaderLeft(R.drawable.ic_back);
        bean = JSON.parseObject(data.getStringExtra("json"), MineActionFragBean.class);
        tvName.setText("活动名称：" + bean.getActivity().getName());
        tvNumber.setText("活动编号：" + bean.getActivity().getId());
        // Status 1 means applied and 2 means confirmed, both labelled "已报名". Any other value,
        // including 0, is shown as already attended.
        if (bean.getStatus() == 1) {
            tvState.setText("状态：我已申请");
            tvBtn.setText("已报名");
        } else if (bean.getStatus() == 2) {
            tvState.setText("状态：报名已确认（您可参与活动）");
            tvBtn.setText("已报名");
        } else {
            tvState.setText("状态：已参加");
            tvBtn.setText("已参加");
        }
        // Province, city and zone are joined with "-".
        tvAddress.setText("活动地点：" + bean.getActivity().getProvince() + "-" + bean.getActivity().getCity() + "-" + bean.getActivity().getZone());
        tvMoney.setText("报名费用：￥" + bean.getActivity().getAmount() + "（已交纳）");
        // Start is the activity's startDate and end is its endDate, both formatted yyyy/MM/dd and
        // joined with "-".
        tvTime.setText("活动时间：" + AppUtil.getDateTime(bean.getActivity().getStartDate(), "yyyy/MM/dd") + "-" + AppUtil.getDateTime(bean.getActivity().getEndDate(), "yyyy/MM/dd"));

    }

    @Override
    public void initData() {
        // The web view is set up before the listener is attached and content is loaded.
        web.initWebView();
        web.setLoadingListenter(new MyWebView.LoadingListenter() {
            @Override
            public void onReceivedTitle(String title) {

            }

            @Override
            public void loadError(String url) {
                // A load error is only logged with its URL; the user sees no message.
                MyLog.e(url);
            }

            @Override
            public void loadSuccess() {

            }
        });
        web.getSettings().setDefaultTextEncodingName("UTF-8");
        // The content is an HTML string rather than a URL, read as UTF-8 and as it is, so a '#' or
        // '%' in it stays.
        web.loadDataWithBaseURL(null, bean.getActivity().getContent(), "text/html", "UTF-8", null);
    }

    @Override
    @OnClick({R.id.tv_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent data) {
        setContentView(R.layout.act_webmineaction);
        ButterKnife.bind(this);
        // Kept so that initView can read the "json" extra.
        this.data = data;
    }
}
