/*
 * Binds each FollowMineBean to a row of adapter_followmine and sends taps on the row's buttons to
 * one listener set through setOnItemListener. The bean's type string picks which buttons show: "1"
 * shows chat, agree and refuse and hides follow, while "3" shows chat and follow and hides agree
 * and refuse. The name falls back to fixed text and the date is shown as year-month-day. Each
 * callback receives only the row position that was bound, not the bean itself.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.FollowMineBean;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class FollowMineAdapter extends ListBaseAdapter<FollowMineBean> {
    public FollowMineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_followmine;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position is read here and captured by all five click listeners below. Those
        // listeners keep the index from this bind until the row is bound again.
        FollowMineBean bean = getDataList().get(position);
        LinearLayout ll_follow = holder.getView(R.id.ll_follow);
        LinearLayout ll_chat = holder.getView(R.id.ll_chat);
        LinearLayout ll_Agreed = holder.getView(R.id.ll_Agreed);
        LinearLayout ll_Refused = holder.getView(R.id.ll_Refused);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        // Only the values "1" and "3" change visibility. With any other type, the four button
        // views keep whatever visibility they already had.
        final String type = bean.getType();
        if (type.equals("1")) {
            ll_chat.setVisibility(View.VISIBLE);
            ll_Agreed.setVisibility(View.VISIBLE);
            ll_Refused.setVisibility(View.VISIBLE);
            ll_follow.setVisibility(View.GONE);
        }
        if (type.equals("3")) {
            ll_chat.setVisibility(View.VISIBLE);
            ll_follow.setVisibility(View.VISIBLE);
            ll_Agreed.setVisibility(View.GONE);
            ll_Refused.setVisibility((View.GONE));
        }
        String name = bean.getNickName();
        // Falls back to a fixed nickname text when AppUtil.isEmpty reports the nickname empty.
        if (AppUtil.isEmpty(name)) {
            name = "未设昵称";
        }
        tv_name.setText(name);

        // Only the date part of the creation time is shown, in year-month-day order.
        tv_time.setText(AppUtil.getDateTime(bean.getCreateTime(), "yyyy-MM-dd"));

        // Every bind installs new listeners. Each one checks mOnSwipeListener when the tap
        // happens, so taps before setOnItemListener is called do nothing.
        ll_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onFollow(position);
            }
        });
        ll_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onIssue(position);
            }
        });
        ll_Agreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onAgreed(position);
            }
        });
        ll_Refused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onRefused(position);
            }
        });

        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onItem(position);
            }
        });
    }

    /**
     * The single receiver of all row callbacks. It stays null until setOnItemListener is called.
     */
    private onSwipeListener mOnSwipeListener;

    public void setOnItemListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    /**
     * Follow button goes to onFollow, chat button to onIssue, the whole row ll_main to onItem, and
     * the agree and refuse buttons to onAgreed and onRefused. Each callback gets the adapter
     * position.
     */
    public interface onSwipeListener {
        void onFollow(int position);

        void onIssue(int position);

        void onItem(int position);

        void onAgreed(int position);

        void onRefused(int position);
    }
}
