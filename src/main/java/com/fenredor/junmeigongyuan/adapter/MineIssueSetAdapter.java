/*
 * Binds the members who answered my questions. Each row shows the nickname, or the account id when
 * the nickname is empty, plus createTime formatted as yyyy-MM-dd. A tap on the row passes its
 * bind-time position to the listener, if one is set.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MineIssueSetBean;
import com.fenredor.junmeigongyuan.utils.AppUtil;

/**
 * The members who answered my questions: name and the day of the latest answer. A tap reports the
 * row's position.
 */
public class MineIssueSetAdapter extends ListBaseAdapter<MineIssueSetBean> {
    private onSwipeListener mOnSwipeListener;

    public MineIssueSetAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_mineissueset;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        MineIssueSetBean bean = getDataList().get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        // Falling back to the id keeps a visible label for a member who has no nickname.
        tv_name.setText(AppUtil.isEmpty(bean.getNickName()) ? bean.getId() : bean.getNickName());
        // The pattern keeps only the date part of the latest answer's time.
        tv_time.setText(AppUtil.getDateTime(bean.getCreateTime(), "yyyy-MM-dd"));
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other adapters here, a missing listener makes the tap do nothing
                // instead of throwing.
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItem(position);
                }
            }
        });
    }

    public void setOnItemListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onItem(int pos);
    }
}
