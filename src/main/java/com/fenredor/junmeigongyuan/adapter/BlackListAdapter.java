/*
 * Shows blocked users by nickname in ListBaseAdapter rows. A tap on a row's delete button is
 * passed, with that row's position, to the listener set with setOnDelListener.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.BlackListBean;

public class BlackListAdapter extends ListBaseAdapter<BlackListBean> {
    private onSwipeListener mOnSwipeListener;

    public BlackListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_blacklist;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        BlackListBean bean = getDataList().get(position);
        TextView tv_del = holder.getView(R.id.tv_del);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getNickName());
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound. With no listener set,
                // the tap does nothing.
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
    }
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
    /**
     * Callback that receives the position of the row whose delete button was tapped.
     */
    public interface onSwipeListener {
        void onDel(int pos);
    }
}
