/*
 * Lists enrolled members in ListBaseAdapter rows, each with a nickname, an id and a rounded
 * avatar. A tap on a row is reported by position to the listener set with setOnItemListener.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.EnrolledMemberBean;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EnrolledMemberAdapter extends ListBaseAdapter<EnrolledMemberBean> {
    private onSwipeListener mOnSwipeListener;

    public EnrolledMemberAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_enrolledmember;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        EnrolledMemberBean bean = getDataList().get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_id = holder.getView(R.id.tv_id);
        ImageView biv_icon = holder.getView(R.id.biv_icon);
        String name = bean.getNickName();
        tv_name.setText(name);
        String id = bean.getId();
        // The id is shown in parentheses, so an id of 1024 reads "(1024)".
        tv_id.setText("(" + id + ")");
        // The avatar path is joined to ApiUtil.getMediaUrl(). All four corners are rounded with
        // radius 20 and margin 0, default_2 shows while loading, and the image is centre-cropped
        // to the view.
        Glide.with(biv_icon.getContext()).load(ApiUtil.getMediaUrl() + bean.getHeadPic())
                .bitmapTransform(new RoundedCornersTransformation(biv_icon.getContext(), 20, 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.default_2).centerCrop().into(biv_icon);
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered the tap is ignored. The position passed on is the
                // one captured at bind time.
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItem(position);
                }
            }
        });
    }

    public void setOnItemListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onItem(int pos);
    }
}
