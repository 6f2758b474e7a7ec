/*
 * Binds each mutual-follow record to a row: a rounded avatar, a name, one level icon per level, a
 * formatted date and a one-line profile summary. Values are read from the bean by key, and any
 * that are missing or zero are shown as a placeholder label. Taps on the chat area, the follow
 * area and the whole row are passed to the listener set through setOnItemListener. If no listener
 * is set, the taps do nothing.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MutualFollowBean;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.utils.AppUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MutualFollowAdapter extends ListBaseAdapter<MutualFollowBean> {
    private Context context;
    /**
     * Receives the chat, follow and row taps. It stays null until setOnItemListener is called, so
     * each click handler checks it first.
     */
    private onSwipeListener mOnSwipeListener;

    public MutualFollowAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_follow;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final MutualFollowBean bean = getDataList().get(position);
        final LinearLayout ll_follow = holder.getView(R.id.ll_follow);
        LinearLayout ll_chat = holder.getView(R.id.ll_chat);
        final TextView tv_name = holder.getView(R.id.tv_name);
        final LinearLayout ll_addDiamond = holder.getView(R.id.ll_addDiamond);
        final TextView tv_time = holder.getView(R.id.tv_time);
        final TextView tv_desc = holder.getView(R.id.tv_desc);
        final ImageView biv_icon = holder.getView(R.id.biv_icon);
        // The avatar URL is the media base URL followed by the stored head-picture path. The image
        // is cropped, its corners are rounded with radius 20, and the placeholder shows until
        // loading finishes.
        Glide
                .with(biv_icon.getContext())
                .load(ApiUtil.getMediaUrl() +
                        bean.getString("careoredHeadPic"))
                .bitmapTransform(new RoundedCornersTransformation(biv_icon.getContext(), 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.default_2)
                .centerCrop()
                .into(biv_icon);
        String name = bean.getString("careoredName");
        if (AppUtil.isEmpty(name)) {
            name = "未设昵称";
        }
        tv_name.setText(name);
        // Held rows are reused, so the icons added by an earlier bind must be cleared first.
        // Without this, the icons would pile up across binds.
        ll_addDiamond.removeAllViews();
        if (bean.getIntValue("careoredLevel") != 0) {
            // One icon is added per level. For example, a level of 3 adds three icons, each with a
            // 6 px left margin.
            for (int i = 0; i < bean.getIntValue("careoredLevel"); i++) {
                ImageView img = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = 6;
                img.setLayoutParams(lp);
                img.setBackgroundResource(R.drawable.level_new);
                ll_addDiamond.addView(img);
            }
        }
        // The creation timestamp is shown as a date only, using the pattern year-month-day.
        tv_time.setText(AppUtil.getDateTime(bean.getLong("createDate"), "yyyy-MM-dd"));
        String age = "" + bean.getIntValue("careoredAge");
        // An age of 0 counts as unknown, so the summary never shows "0岁".
        if (AppUtil.isEmpty(age) || bean.getIntValue("careoredAge") == 0) {
            age = "未知";
        }
        String profession = bean.getString("careoredWorkProfession");
        if (AppUtil.isEmpty(profession)) {
            profession = "未知";
        }
        String province = bean.getString("careoredProvince");
        if (AppUtil.isEmpty(province)) {
            province = "未知";
        }
        String city = bean.getString("careoredCity");
        if (AppUtil.isEmpty(city)) {
            city = "未知";
        }
        String stature = "" + bean.getIntValue("careoredStature");
        // A non-zero height gets a "cm" suffix, so 170 becomes "170cm". A height of 0 becomes the
        // unknown label.
        if (AppUtil.isEmpty(stature) || bean.getIntValue("careoredStature") == 0) {
            stature = "未知";
        } else {
            stature = stature + "cm";
        }
        // The summary has four parts joined by "|": age, "province city", height and profession.
        // For example, age 25 and height 170 give "25岁|P C|170cm|J".
        String desc = age + "岁" + "|" + province +" "+ city + "|" + stature + "|" + profession;
        tv_desc.setText(desc);
        ll_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // The position passed is the one captured when this row was bound.
                    mOnSwipeListener.onChat(position);
                }
            }
        });
        ll_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onFollow(position);
                }
            }
        });
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItem(position);
                }
            }
        });
    }

    /**
     * Sets the one listener that receives all three kinds of tap. A later call replaces the
     * earlier listener.
     */
    public void setOnItemListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onChat(int position);

        void onFollow(int position);

        void onItem(int position);
    }

}
