/*
 * Shows the account found by a search as a one-row list, reached with the query in the launch
 * bundle's "id". initView makes the search field read-only, so tapping it opens HomeSearchDialog,
 * and the confirmed query goes to getData. initData and getData send the same detail request. On
 * success, initLRecyclerView parses the response into a single HomeBean and rebuilds the list
 * around it. searchId is shared state: pull-to-refresh and the empty view reload whatever id it
 * holds.
 */
package com.fenredor.junmeigongyuan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.ListBaseAdapter;
import com.fenredor.junmeigongyuan.adapter.SearchResultAdapter;
import com.fenredor.junmeigongyuan.bean.HomeBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.HomeSearchDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.fenredor.junmeigongyuan.view.TintImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号搜索结果
 */
public class HomeSearchResultActivity extends BaseActivity {

	@BindView(R.id.head_vLeft)
	TintImageView headVLeft;
	@BindView(R.id.search_edit)
	EditText searchEdit;
	@BindView(R.id.rl_list)
	LRecyclerView rlList;

	private View mEmptyView;
	private SearchResultAdapter resultAdapter;
	private LRecyclerViewAdapter recyclerViewAdapter = null;

	private List<HomeBean> list = new ArrayList<>();
	private ListBaseAdapter bAdapter;
	private String searchId;
	private int start = 1;
	private int length = 10;

	@Override
	public void initView() {
		hideHeader();
		searchEdit.setText(getBundle().getString("id"));
		// With TYPE_NULL the field cannot be typed into; a tap reaches onViewClick, which opens
		// the search dialog instead.
		searchEdit.setInputType(InputType.TYPE_NULL);

		headVLeft.setImageResource(R.drawable.ic_back);
		mEmptyView = getView(R.id.empty_view);
		rlList.setEmptyView(mEmptyView);
		rlList.setLayoutManager(new LinearLayoutManager(context));
		resultAdapter = new SearchResultAdapter(context);
		resultAdapter.setOnItemListener(new SearchResultAdapter.onSwipeListener() {
			@Override
			public void onItem(int pos, HomeBean bean) {
				// An account with status 1 only shows a "disabled" toast and never opens the
				// detail screen.
				if (bean.getStatus() == 1) {
					MyToast.show(context, "此账号已停用");
					return;
				}
				Bundle bundle = new Bundle();

				// Concatenating with "" turns the account id into the string the detail screen
				// reads under "accountId".
				bundle.putString("accountId", "" + bean.getAccountId());
				startAct(AccountDetails1Activity.class, bundle);
			}
		});

		mEmptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the empty placeholder retries the current query.
				initData();
			}
		});
		// Seeds searchId from the same bundle key shown in the field, so the first load queries
		// what the user sees.
		searchId = getBundle().getString("id");
	}

	@Override
	public void initData() {
		// Every load queries searchId: the launch bundle's id, then the last successful dialog
		// search.
		if (AppUtil.isNoEmpty(myShare.getString("ACCOUNTS_ID"))){
			// With ACCOUNTS_ID stored, the request is made inline and failures also toast "account
			// not found"; otherwise getData runs, which shows no such toast.
			ApiUtil.getApiService().selectAccountReferrerDetail(myShare.getString("TOKEN"), searchId).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
				@Override
				public void onHandleSuccess(String json, String message) {
					initLRecyclerView(json);//初始化列表
					// After a parse, list holds exactly one item, so the refresh completes with a
					// count of 1.
					rlList.refreshComplete(list.size());
				}

				@Override
				public void onHandleError(int code, String message) {
					super.onHandleError(code, message);
					MyToast.show(context,"账号不存在");
					rlList.refreshComplete(0);
				}
			});
		}else {
			getData(searchId);
		}
	}

	/**
	 * Each non-empty response builds a new LRecyclerViewAdapter with a footer, sets up the refresh
	 * and load-more listeners, and replaces the data with one parsed HomeBean.
	 */
	private void initLRecyclerView(String json) {
		// An empty response leaves the adapter and the list as they were.
		if (AppUtil.isNoEmpty(json)){
			HomeBean bean = JSON. parseObject(json,HomeBean.class);
			recyclerViewAdapter = new LRecyclerViewAdapter(resultAdapter);
			rlList.setAdapter(recyclerViewAdapter);
			CommonHeader footerView = new CommonHeader(context, R.layout.frg_home_footer);
			recyclerViewAdapter.addFooterView(footerView);
			rlList.setPullRefreshEnabled(true);
			rlList.setLoadMoreEnabled(false);
			//setting the progress styles and the arrow image
			rlList.setRefreshProgressStyle(23);
			rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
			rlList.setLoadingMoreProgressStyle(22);
			//setting the text color
			rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
			rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
			//setting the text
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
					// Refresh empties the adapters and resets start to 1 before re-querying
					// searchId.
					if (resultAdapter != null){
						resultAdapter.clear();
					}
					if (bAdapter != null){
						bAdapter.clear();
					}
					start = 1;
					initData();
				}
			});

			// A fresh one-item list replaces the old data rather than being appended to it.
			list = new ArrayList<>();
			list.add(bean);
			resultAdapter.setDataList(list);
		}
	}

	/**
	 * Runs a search for the given id and adopts it as searchId only if the request succeeds.
	 */
	private void getData(String id){
		ApiUtil.getApiService().selectAccountReferrerDetail(myShare.getString("TOKEN"), id).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
			@Override
			public void onHandleSuccess(String json, String message) {
				// On failure searchId keeps its old value, so later refreshes still query the last
				// id that worked.
				searchId = id;
				initLRecyclerView(json);//初始化列表
				rlList.refreshComplete(list.size());
			}

			@Override
			public void onHandleError(int code, String message) {
				super.onHandleError(code, message);
				rlList.refreshComplete(0);
			}
		});
	}

	@OnClick({R.id.head_vLeft, R.id.search_edit})
	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.head_vLeft:
				finish();
				break;
			case R.id.search_edit:
				HomeSearchDialog searchDialog = new HomeSearchDialog(context);
				searchDialog.setListener(new BaseDialog.IConfirmListener() {
					@Override
					public void onDlgConfirm(BaseDialog dlg) {
						// The dialog's tag carries the query text, which is shown in the field and
						// searched at once.
						searchEdit.setText((String) dlg.getTag());
						getData((String) dlg.getTag());
					}
				});
				searchDialog.show();
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState, Intent intent) {
		// The layout must be set before ButterKnife.bind, which looks up the @BindView ids in the
		// content view.
		setContentView(R.layout.act_homesearchresult);
		ButterKnife.bind(this);
	}
}
