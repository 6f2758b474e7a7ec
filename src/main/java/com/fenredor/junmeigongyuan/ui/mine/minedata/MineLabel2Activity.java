/*
 * Lets the user choose profile labels from server-supplied groups, add custom ones, and save every
 * checked label as one comma-separated string. initData fetches the groups, checks each preset
 * label that appears in member.lable of the bundle's "data" JSON, and turns saved labels that
 * match no preset into custom tags shown in a flow layout in the list footer. getItem gathers
 * checked presets; adding the custom list to that gives both the set counted against the 16-label
 * limit and the set that onRightClick submits.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.MineLabel2Adapter;
import com.fenredor.junmeigongyuan.adapter.MineLabelNewAdapter;
import com.fenredor.junmeigongyuan.bean.AccountLabelBean_1;
import com.fenredor.junmeigongyuan.bean.LabelBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.SoftHideKeyBoardUtil3;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MineLabel2Activity extends BaseActivity {


    /**
     * Only the recycler view is bound by ButterKnife; the other views live in the header and
     * footer layouts and are looked up from those views in initView.
     */
    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    LinearLayout llAddLabel;
    LinearLayout ll_top;
    TagFlowLayout tflLabel6;
    LinearLayout llMain;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * Preset groups built in initData, one LabelBean per key of the server response, each holding
     * its labels and their checked state.
     */
    private List<LabelBean> list;
    /**
     * Custom tags: ones typed by the user plus saved labels that match no preset; onViewClick caps
     * typed additions at 8.
     */
    private ArrayList<AccountLabelBean_1> labelBean_6List;
    private MineLabel2Adapter label6Adapter;
    private MineLabelNewAdapter adapter;
    EditText etLabel;
    EditText et_recommend;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_minelabel_new);
        ButterKnife.bind(this);
        // Registers this screen in the app's activity list; onDestroy removes it again.
        getApp().getAct().add(this);
    }


    @Override
    public void initView() {
        SoftHideKeyBoardUtil3.assistActivity(mContent, context);
        setTitle("个人标签");
        setHeaderLeft(R.drawable.ic_back);
        setHeaderRightTxt(R.string.act_dataverify2_right);

        TextView tv = (TextView) getHeaderRight();
        tv.setBackgroundResource(R.drawable.pay_result_right);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x100), getResources().getDimensionPixelSize(R.dimen.y54));
        lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y20), getResources().getDimensionPixelSize(R.dimen.x20), getResources().getDimensionPixelSize(R.dimen.y20));
        lp.gravity = Gravity.RIGHT;
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, 0);
        tv.setLayoutParams(lp);

        // The list only shows the fixed groups, so pull-to-refresh and load-more are both turned
        // off.
        rlList.setFocusable(false);
        rlList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineLabelNewAdapter(this);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rlList.setAdapter(recyclerViewAdapter);
        rlList.setPullRefreshEnabled(false);
        rlList.setLoadMoreEnabled(false);

        adapter.setOnItemListener(new MineLabelNewAdapter.onSwipeListener() {
            @Override
            public void onItem(int p, int pos) {
                // Counts checked presets plus every custom tag, checked or not. Unchecking is
                // always allowed, but checking is refused at the limit: for example, 10 checked
                // presets and 6 custom tags make 16, so a further check shows the toast.
                List<AccountLabelBean_1> lists = getItem();
                lists.addAll(labelBean_6List);
                AccountLabelBean_1 labelBean_1 = list.get(p).list.get(pos);
                if (lists.size() >= 16 && !labelBean_1.check) {
                    MyToast.show(context, "自选标签已达上限16个，不可添加");
                } else {
                    if (labelBean_1.check) {
                        labelBean_1.check = false;
                    } else {
                        labelBean_1.check = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        CommonHeader headView = new CommonHeader(this, R.layout.act_minelabel2_head);
        recyclerViewAdapter.addHeaderView(headView);
        ll_top = getViewAndClick(headView, R.id.ll_top);
        et_recommend = getViewAndClick(headView, R.id.et_recommend);
        //添加FooterView
        //这里要注意，因为添加Footer的原理实际是添加了一个特殊的ItemView
        //所以这里不能复用HeaderView，必须每次都new一个新的出来
        CommonHeader footerView = new CommonHeader(this, R.layout.act_minelabel2_footer);
        recyclerViewAdapter.addFooterView(footerView);
        llMain = getView(footerView, R.id.ll_main);
        tflLabel6 = getView(footerView, R.id.tfl_label_6);
        etLabel = getView(footerView, R.id.et_label);
        llAddLabel = getViewAndClick(footerView, R.id.ll_add_label);


        labelBean_6List = new ArrayList<>();
        label6Adapter = new MineLabel2Adapter(labelBean_6List, this);
        tflLabel6.setAdapter(label6Adapter);

        // Tapping a custom tag toggles whether it is submitted. Deleting one removes it and hides
        // the flow layout once none are left, which frees room under both the 8 and the 16 limits.
        label6Adapter.setOnDelListener(new MineLabel2Adapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                AccountLabelBean_1 labelBean_1 = labelBean_6List.get(pos);
                if (labelBean_1.check) {
                    labelBean_1.check = false;
                } else {
                    labelBean_1.check = true;
                }
                label6Adapter.notifyDataChanged();
            }

            @Override
            public void onDel(int pos) {
                labelBean_6List.remove(pos);
                if (labelBean_6List.size() <= 0) {
                    tflLabel6.setVisibility(View.GONE);
                } else {
                    label6Adapter.notifyDataChanged();
                }
            }
        });
        ll_top.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        // When the bundle has no "data", nothing is fetched and the list stays empty.
        if (!AppUtil.isEmpty(getBundle().getString("data"))) {
            ApiUtil.getApiService().getLableTag()
                    .compose(compose(this.<String>bindToLifecycle()))
                    .subscribe(new BaseObserver<String>(this.context, buildProgressDialog(true)) {
                        @Override
                        public void onHandleSuccess(String s, String message) {
                            JSONObject json = JSON.parseObject(s);
                            JSONObject jsonObject = JSON.parseObject(getBundle().getString("data")).getJSONObject("member");

                            // A missing label string is replaced by "" so split has a string to
                            // work on; "".split(",") gives one empty element, which the isNoEmpty
                            // checks keep out of both the matching and the leftover list.
                            if (AppUtil.isEmpty(jsonObject.getString("lable"))) {
                                jsonObject.put("lable", "");
                            }

                            String labels[] = jsonObject.getString("lable").split(",");
                            list = new ArrayList<>();
                            List<String> listLabel = new ArrayList<>();
                            if (AppUtil.isNoEmpty(jsonObject.getString("lable"))) {
                                // listLabel starts as a copy of the saved labels and loses one
                                // entry per preset match, so what remains are labels that no group
                                // offers.
                                listLabel = new ArrayList<>(Arrays.asList(labels));
                            }
                            Iterator iter = json.keySet().iterator();
                            while (iter.hasNext()) {
                                LabelBean labelBean = new LabelBean();
                                labelBean.setKey((String) iter.next());
                                // Each key of the response maps to a JSON array of label titles.
                                labelBean.setContent(JSONArray.parseArray(json.getString(labelBean.getKey()), String.class));
                                for (String str : labelBean.getContent()) {
                                    AccountLabelBean_1 labelBean_1 = new AccountLabelBean_1(str);
                                    if (AppUtil.isNoEmpty(jsonObject.getString("lable"))) {
                                        // For example, with saved "a,b,x" and presets a and b,
                                        // both presets are checked and listLabel ends as [x].
                                        for (String strLabel : labels) {
                                            if (labelBean_1.title.equals(strLabel)) {
                                                labelBean_1.check = true;
                                                // 如果有就清除一个
                                                listLabel.remove(strLabel);
                                            }
                                        }
                                    }
                                    if (labelBean.list == null) {
                                        labelBean.list = new ArrayList<>();
                                    }
                                    labelBean.list.add(labelBean_1);
                                }
                                list.add(labelBean);
                            }
                            // Each leftover label becomes a checked custom tag, and the flow
                            // layout is made visible to show them.
                            if (listLabel.size() != 0) {
                                for (String string : listLabel) {
                                    AccountLabelBean_1 labelBean = new AccountLabelBean_1(string);
                                    labelBean.check = true;
                                    labelBean_6List.add(labelBean);
                                }
                                tflLabel6.setVisibility(View.VISIBLE);
                                label6Adapter.notifyDataChanged();
                            }
                            if (list.size() != 0) {
                                llMain.setPadding(0, 0, 0, 0);
                            }
                            // getItem reads the adapter's data, so checked presets are only
                            // counted after this call.
                            adapter.setDataList(list);
                        }
                    });
        }
    }

    @Override
    public void onRightClick(View view) {
        String labels = "";
        // Custom tags left unchecked are skipped here even though they still count toward the
        // limits.
        List<AccountLabelBean_1> lists = getItem();
        lists.addAll(labelBean_6List);
        for (AccountLabelBean_1 labelBean_1 : lists) {
            if (labelBean_1.check) {
                labels += labelBean_1.title + ",";
            }
        }
        if (AppUtil.isEmpty(labels)) {
            MyToast.show(context, "请选择要修改的标签");
        } else {
            // Drops the trailing comma: checked "a" and "x" build "a,x," and are sent as "a,x".
            labels = labels.substring(0, labels.length() - 1);
            ApiUtil.getApiService().updateAccountLable(labels)
                    .compose(compose(this.<String>bindToLifecycle()))
                    .subscribe(new BaseObserver<String>(this.context, buildProgressDialog(true)) {
                        @Override
                        public void onHandleSuccess(String s, String message) {
                            MyToast.show(MineLabel2Activity.this.context, message);
                            getApp().putValue("refresh", true);
                            // On success this calls the app's removeAct rather than finish().
                            getApp().removeAct();
                        }
                    });
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_label:
                // Checks run in order: empty text, then 8 custom tags, then the combined 16. For
                // example, 7 custom tags and 9 checked presets already make 16, so the add is
                // refused although fewer than 8 custom tags exist.
                String s = etLabel.getText().toString();
                if (AppUtil.isEmpty(s)) {
                    MyToast.show(context, "请输入自定义的标签");
                } else if (labelBean_6List.size() >= 8) {
                    MyToast.show(context, "自己添加标签，最多可添加8个");
                } else {
                    List<AccountLabelBean_1> lists = getItem();
                    lists.addAll(labelBean_6List);
                    if (lists.size() >= 16) {
                        MyToast.show(context, "标签已达上限16个，不可添加");
                    } else {
                        // A new custom tag starts checked so it is submitted, and the input is
                        // cleared for the next entry.
                        AccountLabelBean_1 labelBean = new AccountLabelBean_1(s);
                        labelBean.check = true;
                        labelBean_6List.add(labelBean);
                        etLabel.setText("");
                        tflLabel6.setVisibility(View.VISIBLE);
                        label6Adapter.notifyDataChanged();
                    }
                }
                break;
        }
    }

    /**
     * Returns a fresh list on every call, so callers can append the custom tags without changing
     * the adapter's data.
     */
    public ArrayList<AccountLabelBean_1> getItem() {
        ArrayList<AccountLabelBean_1> items = new ArrayList<>();
        for (LabelBean labelBean : adapter.getDataList()) {
            for (AccountLabelBean_1 labelBean_1 : labelBean.list) {
                if (labelBean_1.check) {
                    items.add(labelBean_1);
                }
            }
        }
        return items;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app's activity list, matching the add in onCreate.
        getApp().removeThisAct(this);
    }
}
