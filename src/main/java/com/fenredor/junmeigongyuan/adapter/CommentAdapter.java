/*
 * Renders each comment as one coloured line made of a name, a full-width colon and the content,
 * and forwards taps and long presses to a listener. A comment counts as the current user's when
 * its account id equals the ACCOUNTS_ID string held in MyApplication's shared store. That check
 * sets the prefix and colour on bind and decides whether a long press is reported.
 * AccountStateAdapter creates one of these per post and fills its list, so this adapter only reads
 * the list it is given.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.CommentBean;
import com.fenredor.junmeigongyuan.common.MyApplication;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    Context context;
    ArrayList<CommentBean> list;
    private onSwipeListener mOnSwipeListener;

    public CommentAdapter(Context context, ArrayList<CommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_comment, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CommentBean bean = list.get(position);
        // own comments are prefixed with "我" instead of the nickname
        if (MyApplication.getApp().myShare.getString("ACCOUNTS_ID") != null && bean.getAccountId().equals(MyApplication.getApp().myShare.getString("ACCOUNTS_ID"))) {
            String content = "我：" + bean.getContent();
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(content);
            // The span runs from 0 to 1, so only the one-character prefix is coloured.
            ssb1.setSpan(new ForegroundColorSpan(Color.parseColor("#f1bc58")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_name.setText(ssb1);
        } else {
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(bean.getNickName() + "：" + bean.getContent());
            // The span covers exactly the nickname: for nickname "Ann" and content "hi" the text
            // is "Ann：hi", and characters 0 to 3 are coloured.
            ssb1.setSpan(new ForegroundColorSpan(Color.parseColor("#84a2f8")), 0, bean.getNickName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_name.setText(ssb1);
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // Any tap on the text, whether on one's own comment or not, reports the
                    // position captured at bind time.
                    mOnSwipeListener.onComment(position);
                }
            }
        });
        holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnSwipeListener != null) {
                    // If no id is stored, the comparison is equals(null), which is false, so no
                    // long press is reported.
                    if (bean.getAccountId().equals(MyApplication.getApp().myShare.getString("ACCOUNTS_ID"))) {
                        mOnSwipeListener.onLongComment(position);
                        return true;
                    }
                }
                // A long press on one's own comment is consumed, so onComment does not also fire
                // when the finger lifts; any other long press is left to the click listener.
                return false;
            }
        });
        // The nested list in the row is kept from taking focus.
        holder.rl_list.setFocusable(false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LRecyclerView rl_list;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_list = itemView.findViewById(R.id.rl_list);
        }
    }

    /**
     * Registers the single listener for both the tap and the long-press callbacks; passing null
     * turns both off.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onComment(int pos);

        void onLongComment(int pos);
    }
}
