/*
 * Screen for picking personal labels. Five tag grids each show the same fixed nine sample labels,
 * and a sixth grid holds labels the user types in. Tapping a tag in grids 1–5 flips its check
 * flag, but a new check is refused once the checked tags plus all custom labels reach 16. Custom
 * labels are capped at 8 and count toward the same 16, which getItem and the list of custom labels
 * supply to both click paths. initData requests label tags from the server but only logs the
 * top-level keys of the reply, and the header right button does nothing here.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.MineLabel2Adapter;
import com.fenredor.junmeigongyuan.adapter.MineLabelAdapter;
import com.fenredor.junmeigongyuan.bean.AccountLabelBean_1;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.SoftHideKeyBoardUtil3;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人標簽
 */
public class MineLabelActivity extends BaseActivity {
    @BindView(R.id.tfl_label_1)
    TagFlowLayout tflLabel1;
    @BindView(R.id.tfl_label_2)
    TagFlowLayout tflLabel2;
    @BindView(R.id.tfl_label_3)
    TagFlowLayout tflLabel3;
    @BindView(R.id.tfl_label_4)
    TagFlowLayout tflLabel4;
    @BindView(R.id.tfl_label_5)
    TagFlowLayout tflLabel5;
    @BindView(R.id.tfl_label_6)
    TagFlowLayout tflLabel6;
    @BindView(R.id.ll_add_label)
    LinearLayout llAddLabel;
    @BindView(R.id.et_label)
    EditText etLabel;
    private List<String> labels;
    private MineLabelAdapter label1Adapter, label2Adapter, label3Adapter, label4Adapter, label5Adapter;
    private MineLabel2Adapter label6Adapter;
    /**
     * Backing lists for the six grids. Lists 1–5 are replaced in initView by fresh getDeta
     * results, so each grid has its own bean objects and a check in one grid never marks a
     * same-named tag in another. List 6 starts empty and holds only typed labels.
     */
    private ArrayList<AccountLabelBean_1> labelBean_1List, labelBean_2List, labelBean_3List,
            labelBean_4List, labelBean_5List, labelBean_6List;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_minelabel);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        SoftHideKeyBoardUtil3.assistActivity(mContent, context);
        setTitle("我的标签");
        setHeaderLeft(R.drawable.ic_back);
        setHeaderRightTxt(R.string.act_dataverify2_right);
        // The header right text is restyled as a fixed-size button with white 13sp centred text
        // and no padding, placed at the right edge with top, bottom and right margins.
        TextView tv = (TextView) getHeaderRight();
        tv.setBackgroundResource(R.drawable.pay_result_right);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x100), getResources().getDimensionPixelSize(R.dimen.y54));
        lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y20), getResources().getDimensionPixelSize(R.dimen.x20), getResources().getDimensionPixelSize(R.dimen.y20));
        lp.gravity = Gravity.RIGHT;
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, 0);
        tv.setLayoutParams(lp);

        labels = new ArrayList<>();
        labelBean_1List = new ArrayList<>();
        labelBean_2List = new ArrayList<>();
        labelBean_3List = new ArrayList<>();
        labelBean_4List = new ArrayList<>();
        labelBean_5List = new ArrayList<>();
        labelBean_6List = new ArrayList<>();

        // The adapter, the grid and the listener from setAdapter all use this same list object, so
        // a check flipped through the listener is what getItem later reads.
        labelBean_1List = getDeta();
        label1Adapter = new MineLabelAdapter(labelBean_1List, MineLabelActivity.this);
        tflLabel1.setAdapter(label1Adapter);
        setAdapter(label1Adapter, labelBean_1List);

        labelBean_2List = getDeta();
        label2Adapter = new MineLabelAdapter(labelBean_2List, MineLabelActivity.this);
        tflLabel2.setAdapter(label2Adapter);
        setAdapter(label2Adapter, labelBean_2List);

        labelBean_3List = getDeta();
        label3Adapter = new MineLabelAdapter(labelBean_3List, MineLabelActivity.this);
        tflLabel3.setAdapter(label3Adapter);
        setAdapter(label3Adapter, labelBean_3List);

        labelBean_4List = getDeta();
        label4Adapter = new MineLabelAdapter(labelBean_4List, MineLabelActivity.this);
        tflLabel4.setAdapter(label4Adapter);
        setAdapter(label4Adapter, labelBean_4List);

        labelBean_5List = getDeta();
        label5Adapter = new MineLabelAdapter(labelBean_5List, MineLabelActivity.this);
        tflLabel5.setAdapter(label5Adapter);
        setAdapter(label5Adapter, labelBean_5List);

        // Grid 6 uses a second adapter type whose listener has both a tap and a delete callback.
        label6Adapter = new MineLabel2Adapter(labelBean_6List, MineLabelActivity.this);
        tflLabel6.setAdapter(label6Adapter);
        label6Adapter.setOnDelListener(new MineLabel2Adapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                AccountLabelBean_1 bean = labelBean_6List.get(pos);
                if (bean.check) {
                    bean.check = false;
                } else {
                    bean.check = true;
                }
                label6Adapter.notifyDataChanged();
            }

            @Override
            public void onDel(int pos) {
                // The label is removed by position. When the list becomes empty the grid is hidden
                // instead of refreshed, and adding a label makes it visible again.
                labelBean_6List.remove(pos);
                if (labelBean_6List.size() <= 0) {
                    tflLabel6.setVisibility(View.GONE);
                } else {
                    label6Adapter.notifyDataChanged();
                }
            }
        });

    }

    @Override
    public void initData() {
        // The reply string is parsed as one JSON object and each top-level key is logged; none of
        // the grids is filled from it.
        ApiUtil.getApiService().getLableTag()
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        JSONObject json = JSON.parseObject(s);
                        Iterator<String> iter = json.keySet().iterator();
                        while (iter.hasNext()) {
                            String str = iter.next();
                            MyLog.d(str);
                        }
                    }
                });

    }

    @Override
    @OnClick(R.id.ll_add_label)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_label:
                //自定义标签
                String txt = etLabel.getText().toString();
                // Input that AppUtil.isEmpty reports as empty is refused with a toast and nothing
                // is added.
                if (AppUtil.isEmpty(txt)) {
                    MyToast.show(context, "请输入自定义的标签");
                    return;
                }
                // The cap of 8 counts every custom label, checked or not.
                if (labelBean_6List.size() >= 8) {
                    MyToast.show(context, "自己添加标签，最多可添加8个");
                    return;
                }
                // getItem returns a new list, so adding the custom labels to it leaves the fields
                // unchanged. Example: 10 checked tags plus 6 custom makes 16 and the add is
                // refused; 9 plus 6 makes 15, so the label is added and the total becomes 16.
                List list = getItem();
                list.addAll(labelBean_6List);
                if (list.size() >= 16) {
                    MyToast.show(context, "标签已达上限16个，不可添加");
                } else {
                    // The input is cleared after a successful add, and the grid is shown again in
                    // case onDel hid it.
                    labelBean_6List.add(new AccountLabelBean_1(txt));
                    etLabel.setText("");
                    tflLabel6.setVisibility(View.VISIBLE);
                    label6Adapter.notifyDataChanged();
                }
                break;
        }
    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * Attaches a tap listener to one of grids 1–5. The captured list must be the same list the
     * adapter was built with, so that the position maps to the tapped bean.
     */
    public void setAdapter(MineLabelAdapter adapter, ArrayList<AccountLabelBean_1> list) {
        adapter.setOnDelListener(new MineLabelAdapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                List lists = getItem();
                lists.addAll(labelBean_6List);
                AccountLabelBean_1 bean = list.get(pos);
                // Checking a new tag is refused at 16, counting checked tags in grids 1–5 plus all
                // custom labels, but unchecking is always allowed so the user can drop below the
                // limit. Example: 15 checked plus 1 custom makes 16, so tapping an unchecked tag
                // shows the toast while tapping a checked one clears it.
                if (lists.size() >= 16 && !bean.check) {
                    MyToast.show(context, "自选标签已达上限16个，不可添加");
                } else {
                    if (bean.check) {
                        bean.check = false;
                    } else {
                        bean.check = true;
                    }
                    adapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * Collects the checked beans of lists 1–5 in grid order into a new list. List 6 is left out,
     * and each caller appends it itself.
     */
    public List getItem() {
        ArrayList<AccountLabelBean_1> list = new ArrayList<>();
        for (AccountLabelBean_1 bean : labelBean_1List) {
            if (bean.check) {
                list.add(bean);
            }
        }
        for (AccountLabelBean_1 bean : labelBean_2List) {
            if (bean.check) {
                list.add(bean);
            }
        }
        for (AccountLabelBean_1 bean : labelBean_3List) {
            if (bean.check) {
                list.add(bean);
            }
        }
        for (AccountLabelBean_1 bean : labelBean_4List) {
            if (bean.check) {
                list.add(bean);
            }
        }
        for (AccountLabelBean_1 bean : labelBean_5List) {
            if (bean.check) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Builds nine hard-coded labels as new objects on every call. Repeated texts such as the first
     * and ninth are separate beans, and each can be checked on its own.
     */
    private ArrayList<AccountLabelBean_1> getDeta() {
        ArrayList<AccountLabelBean_1> list = new ArrayList<>();
        list.add(new AccountLabelBean_1("个人"));
        list.add(new AccountLabelBean_1("个人介绍"));
        list.add(new AccountLabelBean_1("个人个人个人个人个人介绍"));
        list.add(new AccountLabelBean_1("个人个人个人个"));
        list.add(new AccountLabelBean_1("个人个人"));
        list.add(new AccountLabelBean_1("个人个"));
        list.add(new AccountLabelBean_1("个人个人"));
        list.add(new AccountLabelBean_1("个人个人个人个"));
        list.add(new AccountLabelBean_1("个人"));
        return list;
    }
}
