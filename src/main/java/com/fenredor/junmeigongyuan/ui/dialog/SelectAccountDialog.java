/*
 * Shows the given accounts in a list, one row each, and reports the tapped account to the listener
 * before closing. The list is built once in initView from the list passed to the constructor. The
 * back key and outside taps are disabled and nothing is registered for onViewClick, so within this
 * class only a pick closes the dialog.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.ListBaseAdapter;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.AccountBean;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;

import java.util.List;

public class SelectAccountDialog extends BaseDialog {
    private LRecyclerView rlList;

    private LRecyclerViewAdapter recyclerViewAdapter = null;
    private  List<AccountBean> list;

    public SelectAccountDialog(Context context, List<AccountBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_selectaccount;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-2.0F, -2.0F, Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.y = layoutParams.y + AppUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        rlList = getView(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(getContext()));
        // the rows: one per account given, showing its name
        ListBaseAdapter<AccountBean> adapter = new ListBaseAdapter<AccountBean>(getContext()) {
            @Override
            public int getLayoutId() {
                return R.layout.adapter_selectaccount;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                holder.<TextView>getView(R.id.tv_name).setText(getDataList().get(position).nickName);
            }
        };
        adapter.setDataList(list);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rlList.setAdapter(recyclerViewAdapter);
        // Pull-to-refresh and load-more are turned off, so the list shows only the accounts given.
        rlList.setPullRefreshEnabled(false);
        rlList.setLoadMoreEnabled(false);
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            // The account is read by position straight from the constructor's list, not from the
            // adapter's data.
            @Override
            public void onItemClick(View view, int position) {
                // The chosen account goes to the listener as the dialog's tag.
                setTag(list.get(position));
                getListener().onDlgConfirm(SelectAccountDialog.this);
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * No click targets are registered in this class; item taps are handled by the list listener
     * instead.
     */
    @Override
    protected void onViewClick(View v) {

    }

}
