/*
 * Binds one row per label category. The row title is the category key, and a nested
 * MineLabelAdapter fills the row's TagFlowLayout from the bean's list. A tap on a nested tag comes
 * back as the row position and the tag's index, through the listener set with setOnItemListener.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.LabelBean;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * One row per label category: its name and its labels. A tap on a label reports the row and the
 * label's index in it.
 */
public class MineLabelNewAdapter extends ListBaseAdapter<LabelBean> {
    /**
     * Called without a null check whenever a nested tag is tapped.
     */
    private onSwipeListener mOnSwipeListener;

    public MineLabelNewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_minelabelnew;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        LabelBean bean = getDataList().get(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getKey());
        // A new nested adapter is built on every bind over the bean's own list, so check flags
        // changed in that list show at the next bind.
        MineLabelAdapter adapter = new MineLabelAdapter(bean.list, mContext);
        adapter.setOnDelListener(new MineLabelAdapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                // Translates the nested single index into (row, tag). For example, the third tag
                // in the second row arrives as onItem(1, 2).
                mOnSwipeListener.onItem(position, pos);
            }
        });
        ((TagFlowLayout) holder.getView(R.id.tfl_label)).setAdapter(adapter);
    }

    public void setOnItemListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onItem(int p, int pos);
    }
}
