/*
 * Shows the members signed up for one activity as a pull-to-refresh list, and opens an account
 * page when a row is tapped. onInitView inflates the layout, finds the empty view and binds
 * rlList. initView needs those views, and it sets up the list, its listeners and the id read from
 * the arguments. initData asks activityDetail for that id with the stored token and fills the
 * adapter from the reply's applyAccount array. A pull-down, or a tap on the empty view, runs it
 * again, and EventDetailsFragment reads the same reply for its content field.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.EnrolledMemberAdapter;
import com.fenredor.junmeigongyuan.bean.EnrolledMemberBean;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.home.AccountDetails1Activity;

import java.util.ArrayList;
import java.util.List;

public class EnrolledMemberFragment extends BaseFragment {

    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    Unbinder unbinder;
    /**
     * Holds only the rows of the latest reply; initData replaces it on each call, so it is not the
     * adapter's full list.
     */
    private List<EnrolledMemberBean> list;
    private EnrolledMemberAdapter adapter;
    /**
     * Page marker: while it is 1 a reply replaces the adapter's rows, and any other value makes
     * the reply append them.
     */
    private int start = 1;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    private View mEmptyView;
    private Long id;
    private JSONObject json;

    @Override
    public void initView() {
        // Bundle.getLong gives 0 when the arguments hold no "id", and that 0 is then sent to
        // activityDetail.
        id = getArguments().getLong("id");
        rlList.setEmptyView(mEmptyView);
        // A tap on the empty view repeats the request without resetting start.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        rlList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EnrolledMemberAdapter(context);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rlList.setAdapter(recyclerViewAdapter);

        rlList.setPullRefreshEnabled(true);
        rlList.setLoadMoreEnabled(true);

        // 设置下拉刷新
        rlList.setRefreshProgressStyle(23);
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rlList.setLoadingMoreProgressStyle(22);
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.notifyDataSetChanged();
                // Resetting start to 1 makes the coming reply replace the rows rather than add to
                // them.
                start = 1;
                initData();
            }
        });

        adapter.setOnItemListener(new EnrolledMemberAdapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                Bundle bundle = new Bundle();
                // pos indexes the adapter's data list, and that row's id is passed on as a string
                // under "accountId".
                bundle.putString("accountId", adapter.getDataList().get(pos).getId());
                startAct(AccountDetails1Activity.class, bundle);
            }
        });
    }

    /**
     * Returns a new fragment carrying id under "id"; this instance is left unchanged. A null id
     * throws NullPointerException when it is unboxed for putLong.
     */
    public EnrolledMemberFragment getInstance(Long id) {
        EnrolledMemberFragment fragment = new EnrolledMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // compose(bindToLifecycle()) ties the request to the fragment's lifecycle, and the
        // observer is given a progress dialog from buildProgressDialog(true).
        ApiUtil.getApiService().activityDetail(myShare.getString("TOKEN"), id)
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {

                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        json = JSON.parseObject(s);
                        JSONArray applyAccount = json.getJSONArray("applyAccount");
                        // The array is written back to a JSON string so fastjson can map each
                        // entry onto EnrolledMemberBean; an array of 3 entries gives a list of
                        // size 3.
                        list = JSONObject.parseArray(applyAccount.toJSONString(), EnrolledMemberBean.class);
                        if (list.size() == 0) {
                            // An empty array marks the list as having no more rows to load.
                            rlList.setNoMore(true);
                        }
                        if (start == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addAll(list);
                        }
                        // Ends the refresh state with the number of rows this reply held, for
                        // example 3 for three members.
                        rlList.refreshComplete(list.size());
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_action, container, false);
        // mEmptyView must be set here because initView hands it to rlList and gives it a click
        // listener.
        mEmptyView = getView(view, R.id.empty_view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
