/*
 * Binds each MessageBean to a conversation row with several parts: the contact avatar with rounded
 * corners, the name and level, the last chat message as a digest with emoji spans, and that
 * message's time. The message text and time come from the Hyphenate chat SDK conversation held in
 * the bean. The avatar URL, name and level come from the bean's own fields.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MessageBean;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.utils.AppUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MessageAdaper extends ListBaseAdapter<MessageBean> {
    private List<EMConversation> conversationList;

    public MessageAdaper(Context context) {
        super(context);
    }

    public MessageAdaper(Context context, List<EMConversation> conversationList) {
        super(context);
        this.conversationList = conversationList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_message;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MessageBean bean = getDataList().get(position);
        BGABadgeImageView biv_icon = holder.getView(R.id.biv_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_level = holder.getView(R.id.tv_level);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_desc = holder.getView(R.id.tv_desc);

        // Uses the badge view's own context for Glide. RoundedCornersTransformation is given
        // radius 20 and margin 0 and rounds all four corners.
        Glide.with(biv_icon.getContext())
                .load(ApiUtil.getMediaUrl() + bean.getCareoredHeadPic())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.default_2)
                .into(biv_icon);
        // Falls back to the contact id when AppUtil.isEmpty reports the name empty.
        String name = bean.getCareoredName();
        if (AppUtil.isEmpty(name)) {
            name = bean.getCareoredId();
        }
        tv_name.setText(name);
        // The empty string turns the level into text, so setText does not take a number as a
        // resource id.
        tv_level.setText(bean.getCareoredLevel() + "");
        // Both the digest and the time of the row come from this last message of the conversation.
        EMMessage lastMessage = bean.conversation.getLastMessage();
        // getMessageDigest gives a text summary of the message, and getSmiledText replaces emoji
        // codes with image spans. BufferType.SPANNABLE keeps those spans.
        tv_desc.setText(EaseSmileUtils.getSmiledText(mContext,
                EaseCommonUtils.getMessageDigest(lastMessage, mContext)),
                TextView.BufferType.SPANNABLE);
        // Today shows only the hour and minute with a leading space, this year adds the month and
        // day. Older messages use the default format of AppUtil.getDateTime.
        if (AppUtil.isToday(lastMessage.getMsgTime())) {
            tv_time.setText(AppUtil.getDateTime(lastMessage.getMsgTime(), " HH:mm"));
        } else if (AppUtil.isThisYear(lastMessage.getMsgTime())) {
            tv_time.setText(AppUtil.getDateTime(lastMessage.getMsgTime(), " MM-dd HH:mm"));
        } else {
            tv_time.setText(AppUtil.getDateTime(lastMessage.getMsgTime()));
        }
    }
}
