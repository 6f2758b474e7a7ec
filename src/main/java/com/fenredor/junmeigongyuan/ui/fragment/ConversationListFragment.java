/*
 * Shows the signed-in user's messages as a paged list that can be pulled down to reload or
 * scrolled to load more, and opens a screen chosen by each message's type when tapped. initView
 * wires the list, its empty view and the refresh, load-more and click listeners, and each of those
 * paths ends in initData. initData asks the API for page start, with length items, using the
 * stored token. The start field is the state they share: refresh and onStartData reset it to 1 so
 * the reply replaces the adapter's data, while load-more raises it first so the reply is appended.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.MessageInfoAdapter;
import com.fenredor.junmeigongyuan.bean.MessageInfoBean;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.message.MessageDetailsActivity;
import com.fenredor.junmeigongyuan.ui.mine.IntentionActivity;
import com.fenredor.junmeigongyuan.ui.mine.MineIssueSetActivity;

import java.util.List;

/**
 *
 * 消息管理
 */
public class ConversationListFragment extends BaseFragment {


    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    private MessageInfoAdapter messageInfoAdapter;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * One-based page number sent to the API; 1 means the first page and makes the reply replace
     * the list instead of being appended.
     */
    private int start = 1;
    /**
     * Page size sent with every request, so page 3 covers items 21 to 30.
     */
    private int length = 10;
    private PopupWindow mPopupWindow;
    /**
     * Holds only the most recently parsed page; the adapter keeps the accumulated data that is
     * shown.
     */
    private List<MessageInfoBean> list;
    @BindView(R.id.empty_view)
    View mEmptyView;
    Unbinder unbinder;

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and looks up the list and empty view directly, so both exist before
        // initView uses them.
        View view = inflater.inflate(R.layout.act_messageinfo,container,false);
        rlList = view.findViewById(R.id.rl_list);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void initView() {

        // While the adapter is empty the list shows this view instead, and tapping it repeats the
        // request for the current page.
        rlList.setEmptyView(mEmptyView);
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        rlList.setLayoutManager(new LinearLayoutManager(context));
        messageInfoAdapter = new MessageInfoAdapter(context);
        // The wrapper adapter supplies the refresh header and load-more footer around the message
        // adapter, and item clicks are registered on it rather than on the inner adapter.
        recyclerViewAdapter = new LRecyclerViewAdapter(messageInfoAdapter);
        rlList.setAdapter(recyclerViewAdapter);
        rlList.setPullRefreshEnabled(true);
        rlList.setLoadMoreEnabled(true);
        rlList.setRefreshProgressStyle(23);
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rlList.setLoadingMoreProgressStyle(22);
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for the loading, all-loaded and network-failure states, in that order.
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the request, e.g. from 1 to 2, so the reply for page 2
                // is appended; onHandleError steps it back if that page fails.
                start++;
                initData();
            }
        });

        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageInfoAdapter.notifyDataSetChanged();
                // Resetting to page 1 makes onHandleSuccess replace the adapter data with the
                // fresh first page.
                start = 1;
                initData();
            }
        });

        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View parent, int position) {
                Bundle bundle;
                // Looks up the tapped bean in the inner adapter's data; its type decides the
                // target screen, and a type not listed below opens nothing.
                MessageInfoBean messageInfoBean = messageInfoAdapter.getDataList().get(position);
                switch (messageInfoBean.getType()) {
                    case 1:
                        startAct(IntentionActivity.class);
                        break;
                    case 2:
                        startAct(MineIssueSetActivity.class);
                        break;
                    case 3:
                        startAct(IntentionActivity.class);
                        break;
                    case 4:
                        startAct(IntentionActivity.class);
                        break;
                    // Types 15, 16 and 17 open the details screen, passing the message id and its
                    // type as strings under the keys messId and type.
                    case 15:
                        bundle = new Bundle();
                        bundle.putString("messId", String.valueOf(messageInfoBean.getId()));
                        bundle.putString("type", String.valueOf(messageInfoBean.getType()));
                        startAct(MessageDetailsActivity.class, bundle);

                        break;
                    case 16:
                        bundle = new Bundle();
                        bundle.putString("messId", String.valueOf(messageInfoBean.getId()));
                        bundle.putString("type", String.valueOf(messageInfoBean.getType()));
                        startAct(MessageDetailsActivity.class, bundle);

                        break;
                    case 17:
                        bundle = new Bundle();
                        bundle.putString("messId", String.valueOf(messageInfoBean.getId()));
                        bundle.putString("type", String.valueOf(messageInfoBean.getType()));
                        startAct(MessageDetailsActivity.class, bundle);

                        break;
                }
            }
        });
    }

    @Override
    public void onStartData() {
        super.onStartData();
        // Reloads from page 1, so the list is replaced rather than a later page appended again.
        start = 1;
        initData();
    }

    @Override
    public void initData() {
        ApiUtil.getApiService().getMessage(myShare.getString("TOKEN"),start,length)
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context,buildProgressDialog(true)){
                    @Override
                    public void onHandleSuccess(String response, String msg) {
                        // Parses the JSON array reply into one bean per message.
                        list = JSONArray.parseArray(response,MessageInfoBean.class);

                        // An empty page tells the list there is nothing more to load, so the
                        // footer switches to its all-loaded hint.
                        if(list.size()==0){
                            rlList.setNoMore(true);
                        }
                        if (start == 1) {

                            messageInfoAdapter.setDataList(list);
                        } else {
                            messageInfoAdapter.addAll(list);
                        }
                        // Ends the refresh or load-more animation, passing how many items this
                        // page brought in.
                        rlList.refreshComplete(list.size());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The generated binding calls this for taps on the list view itself, and it does nothing.
     */
    @OnClick({R.id.rl_list})
    public void onViewClicked() {
    }


}
