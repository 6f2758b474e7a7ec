/*
 * Lists the accounts the user has blocked and lets the user unblock one. initData fetches the
 * whole list with the stored token and hands it to the adapter. A pull-to-refresh or a tap on the
 * empty view repeats that fetch. Swipe-deleting an item asks for confirmation and calls
 * removeBlackList on the server. Only after the server succeeds is the user taken off the
 * Hyphenate contact blacklist and the row dropped, so a failed request leaves the row in place.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.BlackListAdapter;
import com.fenredor.junmeigongyuan.bean.BlackListBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.ServiceItemBackDialog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 - 设置 - 黑名单
 */
public class BlackListActivity extends BaseActivity {

    private BlackListAdapter adapter;
    /**
     * Holds the most recently parsed response, which is also the list given to the adapter.
     */
    private List<BlackListBean> list;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    private int start = 1;//分页开始页码
    private int length = 10;//分页加载数量
    private View mEmptyView;

    @Override
    public void initView() {
        setTitle("黑名单");
        setHeaderLeft(R.drawable.ic_back);
        // The empty view doubles as a retry control: tapping it resets start to 1 and fetches
        // again.
        mEmptyView = getView(R.id.empty_view);
        rlList.setEmptyView(mEmptyView);
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyDataSetChanged();
                start = 1;
                initData();
            }
        });
        rlList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BlackListAdapter(context);
        // The wrapper adds the refresh header and footer around the rows. Positions from the
        // adapter's delete listener index into adapter.getDataList(), not into the wrapper.
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rlList.setAdapter(recyclerViewAdapter);
        // 初始化加载下拉动画
        rlList.setPullRefreshEnabled(true);
        // the blacklist comes whole, so there is no next page to load
        rlList.setLoadMoreEnabled(false);
        rlList.setRefreshProgressStyle(23);
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 列表底部加载动画
        rlList.setLoadingMoreProgressStyle(22);
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark,
                android.R.color.white);
        // 底部样式
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark,
                android.R.color.white);
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                start++;
                initData();
            }
        });
        // Pulling down resets start to 1 and refetches the whole list.
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.notifyDataSetChanged();
                start = 1;
                initData();
            }
        });

//移除
        adapter.setOnDelListener(new BlackListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The bean is captured as final so the nested dialog and network callbacks can
                // still send its account id.
                final BlackListBean bean = adapter.getDataList().get(pos);
                //确定要移除该黑名单？
                ServiceItemBackDialog dialog = new ServiceItemBackDialog(context,"确定要移除TA吗");
                dialog.setListener(new BaseDialog.IConfirmListener() {
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        // The server is updated first; local changes wait for its success
                        // callback.
                        ApiUtil.getApiService().removeBlackList(myShare.getString("TOKEN"), bean.getAccountId())
                                .compose(compose(bindToLifecycle()))
                                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                    @Override
                                    public void onHandleSuccess(String s, String msg) {
                                        MyToast.show(context, "移除成功");
                                        try {
                                            // The account id is turned into a string by appending
                                            // an empty string. A HyphenateException here is only
                                            // printed, and the row is still removed below.
                                            EMClient.getInstance().contactManager().removeUserFromBlackList(bean.getAccountId() + "");
                                        } catch (HyphenateException e) {
                                            e.printStackTrace();
                                        }
                                        // pos is the index passed to onDel, so the row removed is
                                        // the one whose bean was read above.
                                        adapter.remove(pos);
                                    }
                                });
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void initData() {
        // list is replaced with an empty list before the request. On success it is replaced again
        // by the parsed response.
        list = new ArrayList<>();
        ApiUtil.getApiService().getBlackList(myShare.getString("TOKEN"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // The response body s is a JSON array parsed into BlackListBean objects.
                        // An empty array marks the view as having no more data.
                        list = JSONArray.parseArray(s, BlackListBean.class);
                        if (list.size() == 0) {
                            rlList.setNoMore(true);
                        }
                        adapter.setDataList(list);
                        // Ends the refresh state, passing the number of rows received.
                        rlList.refreshComplete(list.size());
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        // After super.onHandleError runs, the refresh is still ended with zero
                        // rows so the header does not stay in its refreshing state.
                        rlList.refreshComplete(0);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_blacklist);
        ButterKnife.bind(this);
    }
}
