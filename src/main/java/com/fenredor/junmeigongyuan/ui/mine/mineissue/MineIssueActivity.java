/*
 * Shows the signed-in account's questions in a pull-to-refresh list and passes the raw server JSON
 * on to the edit screen. initView sets up the header text, adapter, empty view and refresh
 * listeners, and initData fetches the questions with the stored account id. The response is parsed
 * into MineIssueBean rows, and the unparsed string is kept in data. Tapping the header's right
 * text forwards that string to MineIssueEditActivity. onResume reloads the list, and a true
 * "refresh" value in the app-wide store forces a reset to page one.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineissue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.fenredor.junmeigongyuan.adapter.MineIssueAdapter;
import com.fenredor.junmeigongyuan.bean.MineIssueBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class MineIssueActivity extends BaseActivity {

	@BindView(R.id.rl_list)
	LRecyclerView rlList;
	private MineIssueAdapter issueAdapter;
	private LRecyclerViewAdapter recyclerViewAdapter = null;
	private View mEmptyView;
	/**
	 * The 1-based page counter: refresh and the empty-view tap reset it to 1, load-more increments
	 * it, and initData checks it to decide between replacing and appending rows.
	 */
	private int start = 1;
	private int length = 10;
	private List<MineIssueBean> list;
	/**
	 * The response body from the last successful fetch, which onRightClick forwards; it stays null
	 * until a fetch succeeds.
	 */
	private String data;

	@Override
	public void onCreate(Bundle savedInstanceState, Intent intent) {
		setContentView(R.layout.act_mineissue);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		setTitle("我的问题");
		setHeaderLeft(R.drawable.ic_back);
		setHeaderRightTxt(R.string.act_mineissue_right);
		// The header's right view is cast to TextView and given Toolbar layout params so it sits
		// right-aligned and vertically centred, with an x21 right margin.
		TextView tv = (TextView) getHeaderRight();
		Toolbar.LayoutParams lp = new Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
		lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.x21), 0);
		lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		tv.setTextColor(Color.parseColor("#333333"));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 0, 0, 0);
		tv.setLayoutParams(lp);

		mEmptyView = getView(R.id.empty_view);
		rlList.setEmptyView(mEmptyView);
		// Tapping the empty view does the same as pull-to-refresh: clear, go back to page one,
		// refetch.
		mEmptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				issueAdapter.clear();
				start = 1;
				initData();
			}
		});
		rlList.setLayoutManager(new LinearLayoutManager(context));
		issueAdapter = new MineIssueAdapter(context);
		recyclerViewAdapter = new LRecyclerViewAdapter(issueAdapter);
		rlList.setAdapter(recyclerViewAdapter);
		rlList.setPullRefreshEnabled(true);
		// the questions come whole, so there is no next page to load
		rlList.setLoadMoreEnabled(false);
		rlList.setRefreshProgressStyle(23);//有个下拉效果
		rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
		rlList.setLoadingMoreProgressStyle(22);
		rlList.setHeaderViewColor(R.color.colorAccent,R.color.dark ,android.R.color.white);
		rlList.setFooterViewColor(R.color.colorAccent, R.color.dark,android.R.color.white);
		rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
		rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				start++;
				initData();
			}
		});
		rlList.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				issueAdapter.clear();
				start = 1;
				initData();
			}
		});

		//添加头部
		CommonHeader headerView = new CommonHeader(this, R.layout.act_mineissue_head);
		recyclerViewAdapter.addHeaderView(headerView);
		//添加脚部
		CommonHeader footerView = new CommonHeader(this, R.layout.act_mineissue_footer);
		recyclerViewAdapter.addFooterView(footerView);
	}

	@Override
	public void initData() {
		list = new ArrayList<>();

		Map<String, String> map = new HashMap<>();
		map.put("token", myShare.getString("TOKEN"));
		map.put("start", "" + start);
		map.put("length", "" + length);
		// Only the stored account id goes into the request; the call is tied to the activity
		// lifecycle through bindToLifecycle and shows a progress dialog while it runs.
		ApiUtil.getApiService().getAccountQuestion(myShare.getString("ACCOUNTS_ID")).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
			@Override
			public void onHandleSuccess(String str, String msg) {
				data = str;
				list = JSONArray.parseArray(str, MineIssueBean.class);
				JSONArray.toJSONString(list);
				// An empty result tells the list there is nothing more to load.
				if (list.size() == 0) {
					rlList.setNoMore(true);
				}
				// Page one replaces the adapter's rows, and any later page is appended to them.
				if (start == 1) {
					issueAdapter.setDataList(list);
				} else {
					issueAdapter.addAll(list);
				}

				issueAdapter.notifyDataSetChanged();
				// Passing the row count ends the refresh indicator.
				rlList.refreshComplete(list.size());

			}

			@Override
			public void onHandleError(int code, String message) {
				// Every error shows the same no-questions toast and stops the refresh indicator
				// with zero rows.
				MyToast.show(MineIssueActivity.this.context, "暂无设置问题");
				rlList.refreshComplete(0);
			}
		});
	}

	@Override
	public void onViewClick(View v) {

	}

	@Override
	public void onRightClick(View v) {
		Bundle bundle = new Bundle();
		// If no fetch has succeeded this is null, and the edit screen then falls back to an empty
		// array.
		bundle.putString("json", data);
		startAct(MineIssueEditActivity.class, bundle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
		// MineIssueEditActivity sets "refresh" to true after a successful save. Resetting it to
		// false here means only the first resume after that save clears the list and reloads page
		// one.
		if (getApp().getValue("refresh") != null) {
			boolean refresh = (boolean) getApp().getValue("refresh");
			if (refresh) {
				getApp().putValue("refresh", false);
				issueAdapter.clear();
				start = 1;
				initData();
			}
		}
	}
}
