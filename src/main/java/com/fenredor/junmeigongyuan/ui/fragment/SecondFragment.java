/*
 * Shows a paged list of forum activities in a pull-to-refresh, load-more list. initView wires the
 * list, its adapter and the row listeners; initData fetches page 1 when the fragment loads, and
 * getListData fetches whatever page start names after a refresh or a scroll. Both share the start
 * and list fields: page 1 replaces the adapter's rows and later pages are appended. Tapping a row
 * opens its detail screen, and praising it posts a like and redraws that row. onResume refreshes
 * again when an app-wide refresh flag is true.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.ForumActivityAdapter;
import com.fenredor.junmeigongyuan.bean.ForumActivityBean;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.web.ForumActionActivity;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.List;

/**
 * @file SecondFragment
 * @brief 论坛-活动
 */

public class SecondFragment extends BaseFragment {
    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    Unbinder unbinder;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * 1-based page number sent to the server; a refresh resets it to 1 and load-more raises it by
     * one.
     */
    private int start = 1;
    /**
     * Rows asked for per page.
     */
    private int length = 10;
    /**
     * Holds only the last page parsed from a reply; the adapter keeps the accumulated rows.
     */
    private List<ForumActivityBean> list;
    private boolean firstFlag;
    private JSONObject announcement;

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_picure, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private ForumActivityAdapter forumActivityAdapter;
    @BindView(R.id.empty_view)
    View mEmptyView;

    @Override
    public void initView() {
        // Shown in place of the list while the adapter has no rows.
        rlList.setEmptyView(mEmptyView);
        rlList.setLayoutManager(new LinearLayoutManager(context));
        forumActivityAdapter = new ForumActivityAdapter(context);
        recyclerViewAdapter = new LRecyclerViewAdapter(forumActivityAdapter);
        rlList.setAdapter(recyclerViewAdapter);
        rlList.setPullRefreshEnabled(true);
        rlList.setLoadMoreEnabled(true);

        rlList.setRefreshProgressStyle(23);
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rlList.setLoadingMoreProgressStyle(22);
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request and moves back if it fails, so the next
                // scroll asks for the same page again.
                start++;
                getListData();
            }
        });
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are dropped at once and start returns to 1, so the reply takes the replace
                // branch in getListData.
                forumActivityAdapter.clear();
                start = 1;
                getListData();
            }
        });
        forumActivityAdapter.setOnItemListener(new ForumActivityAdapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                // pos indexes the adapter's data list, which spans every page loaded so far.
                ForumActivityBean bean = forumActivityAdapter.getDataList().get(pos);
                Bundle bundle = new Bundle();
                bundle.putLong("id", bean.getId());
                startAct(ForumActionActivity.class, bundle);
            }

            @Override
            public void onPraise(int pos) {
                ForumActivityBean bean = forumActivityAdapter.getDataList().get(pos);
                // Sends the saved token and the activity id, bound to the fragment's lifecycle
                // with a progress dialog shown.
                ApiUtil.getApiService().praiseActivity(myShare.getString("TOKEN"), bean.getId()).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        MyToast.show(context, msg);
                        // Only the local bean changes, with no refetch: it is marked praised and
                        // its count goes up by one, e.g. 4 becomes 5, and just that row is
                        // redrawn.
                        bean.setPraiseStatus(1);
                        bean.setPraiseCount(bean.getPraiseCount() + 1);
                        forumActivityAdapter.notifyItemChanged(pos);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Always page 1, so the start check below takes the replace branch.
        start = 1;
        firstFlag = true;
        ApiUtil.getApiService().getActivity(myShare.getString("TOKEN"), start, length).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
            @Override
            public void onHandleSuccess(String s, String msg) {
                list = JSONArray.parseArray(s, ForumActivityBean.class);
                // An empty page switches the list to its no-more state, ending further load-more.
                if (list.size() == 0) {
                    rlList.setNoMore(true);
                }
                if (start == 1) {
                    forumActivityAdapter.setDataList(list);
                } else {
                    forumActivityAdapter.addAll(list);
                }
                // Ends the loading state, passing how many rows arrived, e.g. 10.
                rlList.refreshComplete(list.size());
            }
        });
    }

    private void getListData() {
        firstFlag = false;
        ApiUtil.getApiService().getActivity(myShare.getString("TOKEN"), start, length).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
            @Override
            public void onHandleSuccess(String s, String msg) {
                list = JSONArray.parseArray(s, ForumActivityBean.class);
                // Only a zero-row page ends paging: with length 10, a page of 7 rows leaves
                // load-more on, and the next scroll gets an empty page that ends it.
                if (list.size() == 0) {
                    rlList.setNoMore(true);
                }
                // start is 1 after a refresh, so the rows are replaced; on page 3 they are
                // appended.
                if (start == 1) {
                    forumActivityAdapter.setDataList(list);
                } else {
                    forumActivityAdapter.addAll(list);
                }
                rlList.refreshComplete(list.size());
            }

            @Override
            public void onHandleError(int code, String message) {
                super.onHandleError(code, message);
                // A page that fails is asked for again by the next load-more.
                if (start > 1) {
                    start--;
                }
                // Ends the spinner with no rows added.
                rlList.refreshComplete(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure ends the load as a refused reply does.
                onHandleError(0, null);
            }
        });
    }

    @Override
    @OnClick({})
    public void onViewClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen sets this app-wide flag; it is set back to false before refreshing, so
        // each setting triggers one refresh.
        if (getApp().getValue("refresh") != null) {
            boolean refresh = (boolean) getApp().getValue("refresh");
            if (refresh) {
                getApp().putValue("refresh", false);
                rlList.refresh();
            }
        }
    }


}
