/*
 * Shows the questions from the base list as read-only rows, each prefixed with its 1-based number.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MineIssueBean;

/**
 * My questions, numbered from 1.
 */
public class MineIssueAdapter extends ListBaseAdapter<MineIssueBean> {

    public MineIssueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_mineissue;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        // Position 0 shows as "1. " followed by the question text. The number follows list order,
        // not the question's id.
        tv_title.setText((position + 1) + ". " + getDataList().get(position).getQuestion());
    }
}
