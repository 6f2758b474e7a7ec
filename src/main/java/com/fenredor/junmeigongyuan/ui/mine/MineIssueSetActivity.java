/*
 * Shows the current account's answered questions in a pull-to-refresh list with a fixed header. A
 * tapped item opens a detail screen, and the header's right text opens another screen. initView
 * styles the toolbar's right text, builds the list and its adapters, and registers the empty-view,
 * refresh and item listeners. initData fetches with the stored token and fills the adapter. The
 * start field is shared between them: listeners reset it to 1 before reloading, and initData uses
 * it only to choose between replacing and appending the fetched rows.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.MineIssueSetAdapter;
import com.fenredor.junmeigongyuan.bean.MineIssueSetBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.mine.minefollow.IssueActivity;
import com.fenredor.junmeigongyuan.ui.mine.mineissue.MineIssueActivity;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class MineIssueSetActivity extends BaseActivity {
    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    /**
     * Holds the row data; recyclerViewAdapter wraps it and adds the header above the rows.
     */
    private MineIssueSetAdapter issueAdapter;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    private View mEmptyView;
    private List<MineIssueSetBean> list;
    /**
     * Page marker: 1 means the next result replaces the list, and anything higher appends to it.
     */
    private int start = 1;
    private int length = 10;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_mineissueset);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("诚意回答");
        setHeaderLeft(R.drawable.ic_back);
        setHeaderRightTxt(R.string.act_mineissueset_right);

        // The cast requires the header-right view to be a TextView. Its layout params are replaced
        // so it sits right-aligned and vertically centred, with a right margin taken from the x21
        // dimension.
        TextView tv = (TextView) getHeaderRight();
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.x21), 0);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        tv.setTextColor(Color.parseColor("#ffff5938"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, 0);
        tv.setLayoutParams(lp);

        //空页面，点击后重新加载
        mEmptyView = getView(R.id.empty_view);
        rlList.setEmptyView(mEmptyView);
        // The listener reads issueAdapter only when clicked, and by then it has been assigned
        // below.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                issueAdapter.clear();
                start = 1;
                initData();
            }
        });

        rlList.setLayoutManager(new LinearLayoutManager(context));
        issueAdapter = new MineIssueSetAdapter(context);
        recyclerViewAdapter = new LRecyclerViewAdapter(issueAdapter);
        rlList.setAdapter(recyclerViewAdapter);

        //开启下拉刷新; the answers come whole, so there is no next page to load
        rlList.setPullRefreshEnabled(true);
        rlList.setLoadMoreEnabled(false);
        //设置头部加载样式
        rlList.setRefreshProgressStyle(23);
        //设置头部小箭头
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载样式
        rlList.setLoadingMoreProgressStyle(22);
        //设置头部和底部加载颜色
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        //上拉加载更多
        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Advances the page before fetching so the result is appended; for example, start goes
            // from 1 to 2 and addAll is used.
            @Override
            public void onLoadMore() {
                start++;
                initData();
            }
        });
        //下拉刷新
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first and resetting start to 1 makes the next success replace the rows
                // rather than add to stale ones.
                issueAdapter.clear();
                start = 1;
                initData();
            }
        });

        //adapter item 点击事件
        issueAdapter.setOnItemListener(new MineIssueSetAdapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                MineIssueSetBean bean = issueAdapter.getDataList().get(pos);
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation and passed under the "accountId"
                // key.
                bundle.putString("accountId", "" + bean.getId());
                startAct(IssueActivity.class, bundle);
            }
        });


        //头信息
        CommonHeader headerView = new CommonHeader(this, R.layout.act_mineissueset_head);
        // The header goes on the wrapping adapter, not on issueAdapter, so it is not part of the
        // data list.
        recyclerViewAdapter.addHeaderView(headerView);
    }

    @Override
    public void initData() {
        // A fresh list is made on each call; the success handler replaces it with the parsed
        // response.
        list = new ArrayList<>();
        ApiUtil.getApiService().getAnswerByAccountId(myShare.getString("TOKEN"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        list = JSONArray.parseArray(s, MineIssueSetBean.class);
                        // An empty response marks the list as having no more data and ends the
                        // refresh.
                        if (list.size() == 0) {
                            rlList.setNoMore(true);
                            rlList.refreshComplete(0);
                        } else {
                            // Example: a refresh that returns 3 answers has start at 1, so
                            // setDataList replaces the rows and refreshComplete(3) ends the
                            // refresh.
                            if (start == 1) {
                                issueAdapter.setDataList(list);
                            } else {
                                issueAdapter.addAll(list);
                            }
                            rlList.refreshComplete(list.size());
                        }
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        // After the base handling, a toast is shown and refreshComplete(0) stops
                        // the refresh indicator so the list can be pulled again.
                        super.onHandleError(code, message);
                        MyToast.show(MineIssueSetActivity.this, "暂无问题");
                        rlList.refreshComplete(0);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        startAct(MineIssueActivity.class);
    }
}
