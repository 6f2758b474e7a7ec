/*
 * Shows a help-and-feedback menu of four rows, each opening its own screen. ButterKnife binds the
 * rows in onCreate, and initView sets the header. A click on a row reaches onViewClick, which
 * starts the matching activity through the base class's startAct.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.ui.mine.kefu.CommonproblemActivity;
import com.fenredor.junmeigongyuan.ui.mine.kefu.ComplaintActivity;
import com.fenredor.junmeigongyuan.ui.mine.kefu.ConsultActivity;

public class ContactKefuActivity extends BaseActivity {

    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_problem)
    LinearLayout ll_problem;
    @BindView(R.id.ll_complaint)
    LinearLayout llComplaint;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;

    @Override
    public void initView() {

        setTitle("帮助与反馈");

        setHeaderLeft(R.drawable.ic_back);

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.ll_consult, R.id.ll_complaint, R.id.ll_online, R.id.ll_problem})
    public void onViewClick(View v) {

        switch (v.getId()) {

            case R.id.ll_consult:
                startAct(ConsultActivity.class);
                break;
            case R.id.ll_problem:
                startAct(CommonproblemActivity.class);
                break;
            case R.id.ll_complaint:
                startAct(ComplaintActivity.class);
                break;
            case R.id.ll_online:
                startAct(KeFuListActivity.class);
                break;

            default:
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {

        // The layout has to be set before ButterKnife.bind, because binding looks up the four row
        // ids in the inflated view.
        setContentView(R.layout.act_kefu);
        ButterKnife.bind(this);

    }
}
