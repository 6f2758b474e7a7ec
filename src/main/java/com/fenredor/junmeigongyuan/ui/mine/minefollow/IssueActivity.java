/*
 * Lists one other member's answer records for the signed-in account. initView builds a vertical
 * RecyclerView with an Issue2Adapter, and initData fetches the records once and hands them to that
 * adapter, so initView must have run before any reply arrives. No paging or refresh is wired; each
 * call to initData hands the adapter a full list.
 */
package com.fenredor.junmeigongyuan.ui.mine.minefollow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.Issue2Adapter;
import com.fenredor.junmeigongyuan.bean.AnswerIssueBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;

/**
 * The answers that one member (bundle "accountId") gave to my questions.
 */
public class IssueActivity extends BaseActivity {
    private Issue2Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_issue);
    }

    @Override
    public void initView() {
        setTitle("TA的回答");
        setHeaderLeft(R.drawable.ic_back);
        RecyclerView rlList = getView(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Issue2Adapter(context);
        rlList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The stored ACCOUNTS_ID goes first and the bundle's accountId second; bindToLifecycle
        // ties the request to this activity so a reply arriving after it is gone is not delivered.
        ApiUtil.getApiService().selectAnswerDetail(myShare.getString("ACCOUNTS_ID"), getBundle().getString("accountId"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        adapter.setDataList(JSON.parseArray(s, AnswerIssueBean.class));
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }
}
