/*
 * Binds a user's own posts into list rows, filling in video details, the post text, a short
 * comment preview and the like icon. It plugs into ListBaseAdapter by naming the row layout in
 * getLayoutId and filling each row in onBindItemHolder; the data list and context come from that
 * base class. Each bean keeps its own comment adapter and list, so a row's nested comment
 * RecyclerView is backed by state that survives rebinding. The two fields here only point at
 * whichever bean was bound last.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.AccountStateBean;
import com.fenredor.junmeigongyuan.bean.CommentBean;
import com.fenredor.junmeigongyuan.view.MyJZVideoPlayerStandard;
import com.fenredor.junmeigongyuan.view.ninegridimageview.NineGridImageView;

import java.util.ArrayList;

public class AccountStateAdapter extends ListBaseAdapter<AccountStateBean> {
    private CommentAdapter commentAdapter;
    private ArrayList<CommentBean> list;

    public AccountStateAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_forumaccount;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        AccountStateBean bean = getDataList().get(position);
        NineGridImageView<String> mNglContent = holder.getView(R.id.rl_pic);
        MyJZVideoPlayerStandard jzVideoPlayerStandard = holder.getView(R.id.video_JZ);
        LinearLayout ll_bottom = holder.getView(R.id.ll_bottom);

        // Only items whose type is 2 are filled in. They show the video player and its bottom bar
        // with play count and play time, and hide the picture grid.
        if (bean.getType() == 2) {
            TextView tv_playNumber = holder.getView(R.id.tv_playNumber);
            String playCount=bean.getPlayCount();
            tv_playNumber.setText(playCount+"次播放");
            TextView tv_playTime = holder.getView(R.id.tv_playTime);
            String playTime=bean.getPlayTime();
            tv_playTime.setText(playTime);
            ll_bottom.setVisibility(View.VISIBLE);
            jzVideoPlayerStandard.setVisibility(View.VISIBLE);
            mNglContent.setVisibility(View.GONE);

            TextView tv_time = holder.getView(R.id.tv_time);
            tv_time.setText(bean.getCreateTime());
            TextView tv_content = holder.getView(R.id.tv_content);
            tv_content.setText(bean.getContent());
            TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
            // Joining the count with an empty string turns it into text before setText.
            tv_comment_num.setText(bean.getCommentCount() + "");
            RecyclerView rl_comment = holder.getView(R.id.rl_comment);
            // The nested comment list is kept from taking focus away from the outer list.
            rl_comment.setFocusable(false);
            View rl_comment_line = holder.getView(R.id.rl_comment_line);
            TextView tv_all = holder.getView(R.id.tv_all);

            // The comment adapter and its backing list are created once per bean on its first bind
            // and reused afterwards. Because setAdapter runs on every bind, a recycled row always
            // receives the adapter of the bean it now shows.
            if (bean.commentAdapter == null) {
                bean.list = new ArrayList<CommentBean>();
                bean.commentAdapter = new CommentAdapter(mContext, bean.list);
            }
            commentAdapter = bean.commentAdapter;
            list = bean.list;
            rl_comment.setAdapter(commentAdapter);
            rl_comment.setLayoutManager(new LinearLayoutManager(mContext));

            if (bean.commentBeenList != null && bean.commentBeenList.size() != 0) {
                rl_comment.setVisibility(View.VISIBLE);
                rl_comment_line.setVisibility(View.VISIBLE);
                // show at most five comments
                if (bean.commentBeenList != null && bean.commentBeenList.size() > 5) {
                    list.clear();
                    for (int i = 0; i < 5; i++) {
                        list.add(bean.commentBeenList.get(i));
                    }
                    commentAdapter.notifyDataSetChanged();

                    tv_all.setVisibility(View.VISIBLE);
                } else {
                    tv_all.setVisibility(View.GONE);
                    list.clear();
                    for (CommentBean bean1 : bean.commentBeenList) {
                        list.add(bean1);
                    }
                    commentAdapter.notifyDataSetChanged();
                }
            } else {
                // With no comments, the list and its divider are hidden and the bean's backing
                // list is left as it was.
                rl_comment.setVisibility(View.GONE);
                rl_comment_line.setVisibility(View.GONE);
            }

            ImageView iv_zan = holder.getView(R.id.iv_zan);
            // A praise value of 0 shows the plain icon; any other value shows the checked one.
            if (bean.getPraise() == 0) {
                iv_zan.setImageResource(R.drawable.forum_zan);
            } else {
                iv_zan.setImageResource(R.drawable.adapter_home_zan_check);
            }
        }
    }
}
