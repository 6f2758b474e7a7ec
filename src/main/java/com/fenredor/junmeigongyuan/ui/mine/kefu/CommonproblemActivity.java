/*
 * Lists the common questions. initView sets up a vertical RecyclerView with a
 * CommonproblemAdapter, and initData fetches the questions once and hands the parsed list to that
 * adapter. Both methods share the adapter field, so initData's callback relies on initView having
 * run first.
 */
package com.fenredor.junmeigongyuan.ui.mine.kefu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.CommonproblemAdapter;
import com.fenredor.junmeigongyuan.bean.CommonproblemBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;

/**
 * 帮助与反馈 - 常见问题: the common questions.
 */
public class CommonproblemActivity extends BaseActivity {

    private CommonproblemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_commonproblem);
    }

    @Override
    public void initView() {
        setTitle("常见问题");
        setHeaderLeft(R.drawable.ic_back);
        RecyclerView rlList = getView(R.id.rl_list);
        // A LinearLayoutManager built with no orientation argument lays items out vertically.
        rlList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonproblemAdapter(context);
        rlList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ApiUtil.getApiService().getCommonQuestion()
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // fastjson parses s as a JSON array of CommonproblemBean; if s is not an
                        // array, parsing throws inside this callback.
                        adapter.setDataList(JSON.parseArray(s, CommonproblemBean.class));
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
    }
}
