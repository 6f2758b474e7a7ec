/*
 * Shows a paged, pull-to-refresh list of account activity records from getAccountActivity, called
 * with a fixed first argument of 2, a page number and a page size of 10. initView wires the
 * LRecyclerView, its adapters and its listeners. Refresh, taps on the empty view and load-more all
 * lead into initData, whose reply handling depends on the shared start field: page 1 replaces the
 * adapter's rows and later pages append to them. Tapping a row opens MineActionWebActivity with
 * that row serialized as JSON. rlList and mEmptyView are set in onInitView, and initView needs
 * both.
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

public class SingUpConfirmFragment extends BaseFragment {
    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    Unbinder unbinder;
    /**
     * Holds the last page parsed in initData; it is rebuilt on every request and read only inside
     * the reply callback.
     */
    private List<MineActionFragBean> list;
    private MineActionFragAdapter adapter;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * Page number sent to the server, starting at 1; load-more raises it before the request and
     * onHandleError lowers it again so that a failed page is asked for again.
     */
    private int start = 1;
    /**
     * Page size passed with every request.
     */
    private int length=10;
    /**
     * Placeholder view from the layout that LRecyclerView shows when it has no rows; it is looked
     * up in onInitView.
     */
    private View mEmptyView;

    @Override
    public void initView() {
        // A view made again (the tab shown again) starts from page 1.
        start = 1;
        rlList.setEmptyView(mEmptyView);
        // Tapping the empty view does a full reload: clearing the adapter and resetting start to 1
        // lets initData treat the reply as page 1 and replace the data.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clear();
                start = 1;
                initData();

            }
        });

        rlList.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MineActionFragAdapter(context);
        // The LRecyclerViewAdapter wraps the data adapter so the list can add its refresh header
        // and load-more footer; clicks are registered on the wrapper, while row data is read from
        // adapter.
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rlList.setAdapter(recyclerViewAdapter);
        rlList.setPullRefreshEnabled(true);
        rlList.setLoadMoreEnabled(true);

        rlList.setRefreshProgressStyle(23);//刷新
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rlList.setLoadingMoreProgressStyle(22);//加载
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//颜色
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for the loading, all-loaded and network-error states.
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before the request; for example, after page 1 the first
                // load-more asks for page 2 of 10 rows.
                start++;
                initData();
            }
        });
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before resetting start keeps stale rows from showing while page 1
                // loads; the reply then replaces the list through setDataList.
                adapter.clear();
                start = 1;
                initData();
            }
        });
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the data adapter's list directly.
                MineActionFragBean bean = adapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), MineActionWebActivity.class);
                // The whole row goes to the web page as a fastjson string under the "json" extra.
                intent.putExtra("json", JSON.toJSONString(bean));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        list=new ArrayList<>();
        ApiUtil.getApiService()
                .getAccountActivity(2,start,length)
                .compose(compose(this.<String>bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String response, String message) {
                        // The response body is a JSON array string; each element becomes one
                        // MineActionFragBean.
                        list = JSONArray.parseArray(response, MineActionFragBean.class);
                        // An empty page marks the end of the data so the footer stops offering
                        // load-more.
                        if(list.size()==0)
                            rlList.setNoMore(true);
                        // start decides between replacing and appending: page 1 replaces whatever
                        // is shown, and later pages add to the end.
                        if(start==1){
                            adapter.setDataList(list);
                        }else{
                            adapter.addAll(list);
                        }
                        // Reports how many rows arrived so LRecyclerView ends its refresh or
                        // load-more state; this runs for every successful reply, empty or not.
                        rlList.refreshComplete(list.size());
                    }
                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // A page that fails is asked for again by the next load-more.
                        if (start > 1) {
                            start--;
                        }
                        // Reports zero new rows so the pending refresh or load-more is ended.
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
    public void onViewClick(View view) {

    }


    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_action, container, false);
        // The empty view is looked up by hand rather than through ButterKnife, so it is set before
        // bind runs.
        mEmptyView = getView(view, R.id.empty_view);
        // The returned Unbinder is kept so onDestroyView can clear rlList when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the rlList binding; a second unbind on the same Unbinder throws
        // IllegalStateException, so this must run once per bind.
        unbinder.unbind();
    }
}
