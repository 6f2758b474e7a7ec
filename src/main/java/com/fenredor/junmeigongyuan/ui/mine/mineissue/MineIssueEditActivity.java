/*
 * Edits the account's questions as up to 10 rows, with a trailing "add" placeholder row while
 * there is room. initData rebuilds the rows from the "json" extra and keeps each row's server id.
 * The adapter callbacks insert blank rows, delete rows (through the server when a row has an id)
 * and store typed text on the beans. Submit sends only texts that differ from the loaded
 * questions, then sets the app-wide "refresh" flag so the list screen reloads. The header's right
 * action deletes every saved id at once after a confirmation dialog.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineissue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.MineIssueEditAdapter;
import com.fenredor.junmeigongyuan.bean.MineIssueEditBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.ChatBeforeDialog;
import com.fenredor.junmeigongyuan.ui.dialog.ServiceItemBackDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.SoftHideKeyBoardUtil3;
import com.fenredor.junmeigongyuan.utils.SoftKeyBoardListener;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class MineIssueEditActivity extends BaseActivity {

	@BindView(R.id.rl_list)
	LRecyclerView rlList;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	private MineIssueEditAdapter issueAdapter;
	private LRecyclerViewAdapter recyclerViewAdapter = null;
	/**
	 * The questions as first received; submit compares row texts against them to find new or
	 * edited entries.
	 */
	private JSONArray jsonArray;
	private ArrayList<MineIssueEditBean> list;
	private MineIssueEditBean bean;
	/**
	 * The comma-separated ids built in onRightClick and read later by its confirm callback.
	 */
	private String right_id = null;

	@Override
	public void onCreate(Bundle savedInstanceState, Intent intent) {
		setContentView(R.layout.act_mineissueedit);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		SoftHideKeyBoardUtil3.assistActivity(mContent,context );

		setTitle("编辑");
		setHeaderLeft(R.drawable.ic_back);
		setHeaderRightTxt(R.string.act_mineissueedit_right);
		TextView tv = (TextView) getHeaderRight();
		Toolbar.LayoutParams lp = new Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
		lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.x21), 0);
		lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		tv.setTextColor(Color.parseColor("#666666"));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 0, 0, 0);
		tv.setLayoutParams(lp);

		rlList.setLayoutManager(new LinearLayoutManager(context));
		issueAdapter = new MineIssueEditAdapter(context);
		recyclerViewAdapter = new LRecyclerViewAdapter(issueAdapter);
		rlList.setAdapter(recyclerViewAdapter);
		rlList.setPullRefreshEnabled(false);
		rlList.setLoadMoreEnabled(false);
		issueAdapter.setOnItemListener(new MineIssueEditAdapter.onSwipeListener() {
			@Override
			public void onDel(final int pos) {
				ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "确定要删除吗?");
				dialog.setListener(new BaseDialog.IConfirmListener() {
					@Override
					public void onDlgConfirm(BaseDialog dlg) {
						// The row is looked up only when the dialog is confirmed, using the
						// position captured when delete was requested.
						bean = issueAdapter.getDataList().get(pos);
						// A row with an id exists on the server and is deleted there before it is
						// removed locally; a row without one is only dropped from the list.
						if (AppUtil.isNoEmpty(bean.id)) {
							ApiUtil.getApiService().deleteAccountQuestions(myShare.getString("TOKEN"), bean.id).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
								@Override
								public void onHandleSuccess(String s, String msg) {
									issueAdapter.remove(pos);
									issueAdapter.notifyDataSetChanged();
									// The add row is put back at the end when 1–9 rows remain and
									// the last row isn't already an add row. For example, deleting
									// one of 10 saved questions leaves 9, so the add row comes
									// back; a list emptied by the delete gets no add row.
									if (issueAdapter.getDataList().size() < 10 && issueAdapter.getDataList().size() > 0 && (!issueAdapter.getDataList().get(issueAdapter.getDataList().size() - 1).add)) {
										issueAdapter.getDataList().add(issueAdapter.getDataList().size(), new MineIssueEditBean(true));
										issueAdapter.notifyDataSetChanged();
									}

								}
							});
						} else {
							issueAdapter.remove(pos);
							if (issueAdapter.getDataList().size() < 10 && issueAdapter.getDataList().size() > 0 && (!issueAdapter.getDataList().get(issueAdapter.getDataList().size() - 1).add)) {
								issueAdapter.getDataList().add(issueAdapter.getDataList().size(), new MineIssueEditBean(true));
								issueAdapter.notifyDataSetChanged();
							}
						}
					}
				});
				dialog.show();

			}

			@Override
			public void onAdd(int pos) {
				// The blank row is inserted at pos, and anything past 10 rows is trimmed from the
				// end. For example, 9 questions plus the add row become 11 rows, and the last row
				// is dropped to leave 10.
				issueAdapter.getDataList().add(pos, new MineIssueEditBean());
				if (issueAdapter.getDataList().size() > 10) {
					issueAdapter.remove(issueAdapter.getDataList().size() - 1);
				}
				issueAdapter.notifyDataSetChanged();
			}

			@Override
			public void saveIssue(int pos, String issue) {
				// The typed text is stored on the bean itself, so submit reads it from the data
				// list rather than from views.
				issueAdapter.getDataList().get(pos).issue = issue;
			}
		});

	}

	@Override
	public void initData() {
		list = new ArrayList<>();
		// A missing extra parses to null and is replaced with an empty array, so the loops here
		// and in submit still run.
		jsonArray = JSONArray.parseArray(getBundle().getString("json"));
		if (jsonArray == null) {
			jsonArray = new JSONArray();
		}
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject json = jsonArray.getJSONObject(i);
			MineIssueEditBean bean = new MineIssueEditBean();
			bean.issue = json.getString("question");
			bean.setId(json.getString("id"));
			list.add(bean);
		}
		// The add row is appended only while there is room, so ten loaded questions give ten rows
		// and no add row.
		if (list.size() < 10) {
			list.add(new MineIssueEditBean(true));
		}
		issueAdapter.addAll(list);
		// The submit button is hidden while the soft keyboard is open and shown again when it
		// closes.
		SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				if (tvSubmit != null) {
					tvSubmit.setVisibility(View.GONE);
				}
			}

			@Override
			public void keyBoardHide(int height) {
				if (tvSubmit != null) {
					tvSubmit.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@OnClick({R.id.tv_submit})
	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.tv_submit:
				// One row or fewer counts as having nothing to submit.
				if (issueAdapter.getDataList().size() <= 1) {
					MyToast.show(context, "请添加问题");
					return;
				}
				JSONArray json = new JSONArray();
				for (MineIssueEditBean bean : issueAdapter.getDataList()) {
					// Any non-add row with empty text blocks the whole submit.
					if (!bean.add && AppUtil.isEmpty(bean.issue)) {
						MyToast.show(context, "请完成添加的问题");
						return;
					}
					boolean flag = true;
					// A row whose text matches any loaded question is skipped, so unchanged
					// questions are not resent. An edited row goes with its old id: if question
					// 3's text "A" was changed to "B", the array gets {"question":"B","id":"3"}. A
					// new row goes with a null id.
					for (int i = 0; i < jsonArray.size(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						if (bean.issue != null && bean.issue.equals(jsonObject.getString("question"))) {
							flag = false;
							break;
						}
					}
					if (bean.issue != null && flag) {
						JSONObject dataJson = new JSONObject();
						dataJson.put("question", bean.issue);
						dataJson.put("id", bean.id);
						json.add(dataJson);
					}
				}
				ApiUtil.getApiService().saveAccountQuestions(myShare.getString("TOKEN"), json.toJSONString()).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
					@Override
					public void onHandleSuccess(String s, String msg) {
						MyToast.show(MineIssueEditActivity.this.context, msg);
						// This flag makes MineIssueActivity.onResume clear its list and reload
						// from page one.
						getApp().putValue("refresh", true);
						finish();
					}
				});
				break;
		}
	}


	/**
	 * These are the ids gathered by onRightClick, refilled from scratch on every call.
	 */
	public List<String> ids = new ArrayList<>();

	@Override
	public void onRightClick(View v) {
		ids.clear();  // 清除前面循环的id值

		for (int j = 0; j < issueAdapter.getDataList().size(); j++) {
			// rows not yet saved, and the add row, have no id to delete
			if (AppUtil.isNoEmpty(issueAdapter.getDataList().get(j).getId())) {
				ids.add(issueAdapter.getDataList().get(j).getId() + "");
			}
		}
		// ids.toString() gives "[3, 7]", and the substring strips the brackets to "3, 7". The rows
		// keep their own ids, so a cancelled 清空 changes nothing.
		right_id = ids.toString().substring(1, ids.toString().length()-1);
		Log.d("strstrstr", right_id + "");

		if (ids.toString().length() <= 2) {
			MyToast.show(this, "清空失败,请刷新数据");
		}

		ChatBeforeDialog dialog = new ChatBeforeDialog(context, "清空提醒", "确定清空所有问题，清空后不可恢复哦");
		dialog.setListener(new BaseDialog.IConfirmListener() {
			@Override
			public void onDlgConfirm(BaseDialog dlg) {
				// All collected ids are sent in one delete call, and on success the rows are
				// cleared and the screen closes.
				ApiUtil.getApiService().deleteAccountQuestions(myShare.getString("TOKEN"), right_id).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
					@Override
					public void onHandleSuccess(String s, String msg) {
						issueAdapter.clear();
						issueAdapter.notifyDataSetChanged();
						finish();
					}
				});
			}
		});
		dialog.show();
	}

	@Override
	public void onLeftClick() {
		backDialog();
	}

	@Override
	public void onBackPressed() {
		backDialog();
	}

	public void backDialog() {
		// With more than one row, leaving needs confirmation; otherwise the screen closes at once.
		if (issueAdapter.getDataList().size() > 1) {
			ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "编辑的内容还未提交，确认返回？");
			dialog.setListener(new BaseDialog.IConfirmListener() {
				@Override
				public void onDlgConfirm(BaseDialog dlg) {
					finish();
				}
			});
			dialog.show();
		} else {
			finish();
		}
	}
}
