/*
 * Shows system message rows, each with a time header and content. The header is hidden when a
 * row's creation time equals the one above it. The content is cut at the first "${" marker. The
 * last row gets extra bottom padding.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MessageInfoBean;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class MessageInfoAdapter extends ListBaseAdapter<MessageInfoBean> {
    public MessageInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_messageinfo;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MessageInfoBean bean = getDataList().get(position);
        LinearLayout ll_main = holder.getView(R.id.ll_main);
        // Padding is set in both branches so a recycled row never keeps the last row's bottom
        // padding.
        if (position == getDataList().size() - 1) {
            ll_main.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.y30));
        } else {
            ll_main.setPadding(0, 0, 0, 0);
        }
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        // Position 0 always shows its time. Each later row compares with the previous item, so two
        // messages with an equal creation time share one header.
        if (position != 0 && (bean.getCreateTime() == getDataList().get(position - 1).getCreateTime())) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            // Today's messages show only HH:mm; others use the default format of
            // AppUtil.getDateTime.
            if (AppUtil.isToday(bean.getCreateTime())) {
                tv_time.setText(AppUtil.getDateTime(bean.getCreateTime(), "HH:mm"));
            } else {
                tv_time.setText(AppUtil.getDateTime(bean.getCreateTime()));
            }
        }

        // show only the text before the first "${" placeholder
        String content = bean.getContent();
        if (bean.getContent() != null && bean.getContent().contains("${")) {
            // split takes a regular expression, so the dollar sign and brace are escaped. For
            // example, "Hello ${name}" leaves "Hello ".
            String[] str = content.split("\\$\\{");
            content = str[0];
        }
        tv_content.setText(content);
    }
}
