/*
 * Lists common-problem entries by name in ListBaseAdapter rows. A tap on a row is reported with
 * both its position and its bean.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.CommonproblemBean;

public class CommonproblemAdapter extends ListBaseAdapter<CommonproblemBean> {
    private onSwipeListener mOnSwipeListener;

    public CommonproblemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_commonproblem;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        CommonproblemBean bean = getDataList().get(position);
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout ll_main = holder.getView(R.id.ll_main);
        tv_content.setText(bean.getProblemName());

        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    // The position is fixed when the row is bound, but the bean is looked up again
                    // at tap time, so it comes from the data list as it stands then. Nothing is
                    // reported while no listener is set.
                    mOnSwipeListener.onItem(position,getDataList().get(position));
                }
            }
        });
    }

    public void setOnItemListener(onSwipeListener mOnItemListener) {
        this.mOnSwipeListener = mOnItemListener;
    }

    /**
     * Receives the tapped row's position and its bean.
     */
    public interface onSwipeListener {
        void onItem(int pos,CommonproblemBean bean);
    }
}
