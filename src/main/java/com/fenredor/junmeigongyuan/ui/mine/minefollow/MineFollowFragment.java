/*
 * Shows a paged list of contact rows on an LRecyclerView with pull-to-refresh and load-more.
 * onInitView finds the list and empty view, initView builds the adapter through createAdapter and
 * wires the listeners, and initData fetches the page held in start through request. It turns the
 * reply into rows with parse and either replaces or extends the adapter's data. The start field is
 * shared by every path: reload sets it to 1, load-more adds one and a failed later page takes one
 * back. createAdapter, card, request and parse are protected hooks a subclass can override while
 * keeping the same paging.
 */
package com.fenredor.junmeigongyuan.ui.mine.minefollow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.ListBaseAdapter;
import com.fenredor.junmeigongyuan.adapter.MutualFollowAdapter;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.bean.MutualFollowBean;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.home.AccountDetails1Activity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import io.reactivex.Observable;

/**
 * 我要联系: the members I asked to exchange contacts with, paged, with pull-to-refresh and
 * load-more. FollowMineFragment shows the other direction on the same list.
 */
public class MineFollowFragment extends BaseFragment {
    protected LRecyclerView rlList;
    protected ListBaseAdapter adapter;
    private View mEmptyView;
    /** the 1-based page; the page is shown anew each time the view is made */
    protected int start = 1;
    /**
     * Rows per page, sent unchanged with every request, so page 3 covers rows 21 to 30.
     */
    protected int length = 10;

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_minefollow, container, false);
        rlList = getView(view, R.id.rl_list);
        mEmptyView = getView(view, R.id.empty_view);
        return view;
    }

    @Override
    public void initView() {
        // Resets to page 1 so a rebuilt view never resumes at a later page.
        start = 1;
        adapter = createAdapter();
        rlList.setEmptyView(mEmptyView);
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries from page 1, for example after the first page
                // failed.
                reload();
            }
        });
        rlList.setLayoutManager(new LinearLayoutManager(context));
        rlList.setAdapter(new LRecyclerViewAdapter(adapter));
        rlList.setPullRefreshEnabled(true);
        rlList.setLoadMoreEnabled(true);
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before fetching: with length 10, the third load-more asks
                // for page 4, rows 31 to 40.
                start++;
                initData();
            }
        });
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    protected ListBaseAdapter createAdapter() {
        final MutualFollowAdapter adapter = new MutualFollowAdapter(context);
        adapter.setOnItemListener(new MutualFollowAdapter.onSwipeListener() {
            @Override
            public void onChat(int position) {
            }

            @Override
            public void onFollow(int position) {
            }

            @Override
            public void onItem(int position) {
                // Reads careoredId from the tapped row and opens that member's card.
                card(adapter.getDataList().get(position).getString("careoredId"));
            }
        });
        return adapter;
    }

    /** the member's profile card, which shows the phone once a request is agreed */
    protected void card(String accountId) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", accountId);
        startAct(AccountDetails1Activity.class, bundle);
    }

    /**
     * Sends the stored TOKEN with the current start and length, so the page asked for is whatever
     * start holds at call time.
     */
    protected Observable<BaseEntity<String>> request() {
        return ApiUtil.getApiService().selectMyContact(myShare.getString("TOKEN"), start, length);
    }

    protected List parse(String s) {
        return JSON.parseArray(s, MutualFollowBean.class);
    }

    /** shows page 1 anew */
    protected void reload() {
        // The list is cleared before start is reset, so rows from old pages don't stay on screen
        // while page 1 loads.
        adapter.clear();
        start = 1;
        initData();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        request().compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        List list = parse(s);
                        // An empty page tells the footer there is nothing more to load; the rows
                        // already shown stay.
                        if (list.size() == 0) {
                            rlList.setNoMore(true);
                        }
                        // Page 1 replaces the rows and later pages append, so a refresh never
                        // duplicates old rows.
                        if (start == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addAll(list);
                        }
                        // Called for every reply, even an empty page, so the pull or load-more
                        // indicator stops; the count tells the list how many rows came in.
                        rlList.refreshComplete(list.size());
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        // A page that fails is asked for again by the next load-more.
                        if (start > 1) {
                            start--;
                        }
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
    public void onViewClick(View v) {

    }
}
