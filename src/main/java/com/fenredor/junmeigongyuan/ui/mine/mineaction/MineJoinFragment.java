/*
 * Lists the results of getAccountActivity called with first argument 3, in pages of ten, with
 * pull-to-refresh, load-more and a tap that opens a row's page. onInitView inflates and binds the
 * list, and initView wires the listeners. Refresh, load-more and the empty-view tap each call
 * initData, which fetches page start and either replaces the adapter's rows or appends to them.
 * start is the state they share: initView, refresh and the empty-view tap set it to 1, load-more
 * adds one, and a failed later page takes one back.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineaction;

import android.content.Intent;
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
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.MineActionFragAdapter;
import com.fenredor.junmeigongyuan.bean.MineActionFragBean;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.web.MineActionWebActivity;

import java.util.ArrayList;
import java.util.List;

public class MineJoinFragment extends BaseFragment {

    @BindView(R.id.rl_list)
    LRecyclerView rlList;

    Unbinder unbinder;
    private List<MineActionFragBean> list;
    private MineActionFragAdapter adapter;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * Page number sent to the server, starting at 1; a reply for page 1 replaces the rows, and a
     * reply for any later page is appended.
     */
    private int start = 1;
    /**
     * Rows asked for per page, passed as the third argument of getAccountActivity.
     */
    private int length = 10;
    private View mEmptyView;

    @Override
    public void initView() {
        // A view made again (the tab shown again) starts from page 1.
        start = 1;
        rlList.setEmptyView(mEmptyView);
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rows are cleared before the request is sent, so the list stays empty if that
                // request fails.
                adapter.clear();
                start = 1;
                initData();
            }
        });
        rlList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineActionFragAdapter(context);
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

        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With start at 1, a load-more asks for page 2, and a success appends its rows
                // after the first ten.
                start++;
                initData();
            }
        });
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.clear();
                start = 1;
                initData();
            }
        });

        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's rows, and the whole bean is sent as a JSON string
                // under "json".
                MineActionFragBean bean = adapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), MineActionWebActivity.class);
                intent.putExtra("json", JSON.toJSONString(bean));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        ApiUtil.getApiService().getAccountActivity(3, start, length)
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {

                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        list = JSONArray.parseArray(s, MineActionFragBean.class);
                        // Only an empty page sets no-more; a final page of, say, 6 rows does not,
                        // so one more load-more runs before the end is reached.
                        if (list.size() == 0) {
                            rlList.setNoMore(true);
                        }
                        if (start == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addAll(list);
                        }
                        // Reports this page's row count, for example 10 for a full page.
                        rlList.refreshComplete(list.size());
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        // The base handling runs first, and then the paging state is put back.
                        super.onHandleError(code, message);
                        // A page that fails is asked for again by the next load-more.
                        if (start > 1) {
                            // For example, a failed page 4 puts start back to 3; page 1 stays at
                            // 1.
                            start--;
                        }
                        // refreshComplete(0) ends the loading state with no rows added.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rlList through the generated binding; when a new view is made, onInitView binds
        // it again and replaces unbinder.
        unbinder.unbind();
    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_action, container, false);
        // mEmptyView must be found here because initView gives it to rlList and sets its click
        // listener.
        mEmptyView = getView(view, R.id.empty_view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
