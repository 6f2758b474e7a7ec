/*
 * Binds each ForumActivityBean to an activity post row: a nine-grid of images, author name, post
 * time, activity date range, digest text, and a praise icon with its count. Image names arrive as
 * one comma-separated string. Each name is prefixed with ApiUtil.getMediaUrl() before Glide loads
 * it, or before it is passed to ImageActivity in a Bundle. Taps on the header area, the text and
 * one frame go to onItem. Taps on the praise icon or the count go to onPraise. Both reach the
 * listener set with setOnItemListener.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.ForumActivityBean;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.ui.image.ImageActivity;
import com.fenredor.junmeigongyuan.ui.image.ImageInfo;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.view.ninegridimageview.NineGridImageView;
import com.fenredor.junmeigongyuan.view.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForumActivityAdapter extends ListBaseAdapter<ForumActivityBean> {
    public ForumActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_forumactivity;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Declared final because the image click handler below reads this bean's praise fields and
        // id when the tap happens.
        final ForumActivityBean bean = getDataList().get(position);
        NineGridImageView<String> mNglContent = holder.getView(R.id.rl_pic);
        // The row has images only when AppUtil.isNoEmpty accepts the string. Otherwise the grid
        // view is hidden.
        if (AppUtil.isNoEmpty(bean.getImage())) {
            // Splits the comma list into relative paths; for example "a.jpg,b.jpg" gives two
            // entries. Arrays.asList wraps the array as a fixed-size list.
            String[] array = bean.getImage().split(",");
            List<String> list = Arrays.asList(array);
            // A new grid adapter is created on every bind, so its click handler closes over this
            // row's bean and not a recycled one.
            mNglContent.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    // Joins the media base URL and the relative path. The placeholder shows while
                    // the image loads, and centerCrop fills the cell.
                    Glide.with(context).load(ApiUtil.getMediaUrl() + s)
                            .placeholder(R.drawable.default_1)
                            .centerCrop()
                            .into(imageView);
                }

                @Override
                protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    // The viewer opens only when AppUtil.isFastClick() returns false. It gets
                    // every image of the post, the tapped index, a title of the form
                    // "number/count" counted from 1, and a JSON string with the praise status and
                    // count, the post id and type_act 1.
                    if (!AppUtil.isFastClick()) {
                        ArrayList<ImageInfo> datas = new ArrayList<ImageInfo>();
                        // Builds full URLs for every image of the post in grid order, so TAG_INDEX
                        // selects the tapped one in the viewer.
                        for (int i = 0; i < list.size(); i++) {
                            ImageInfo info = new ImageInfo();
                            info.setUrl(ApiUtil.getMediaUrl() + list.get(i));
                            datas.add(info);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("TAG_DATA", datas);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("praiseStatus", bean.getPraiseStatus());
                        jsonObject.put("praiseCount", bean.getPraiseCount());
                        jsonObject.put("id", bean.getId());
                        jsonObject.put("type_act", 1);
                        bundle.putString("TAG_DATAS", jsonObject.toJSONString());
                        bundle.putInt("TAG_INDEX", index);
                        // For example, a tap on the second of three images gives index 1 and the
                        // title "2/3".
                        bundle.putString("TAG_TITLE", (index + 1) + "/" + datas.size());
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        intent.putExtra("TAG_BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }

                // Only delegates to the grid adapter's default ImageView factory.
                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }
            });
            mNglContent.setImagesData(list);
        } else {
            mNglContent.setVisibility(View.GONE);
        }

        TextView tv_name = holder.getView(R.id.tv_name);
        String name = bean.getName();
        if (AppUtil.isEmpty(name)) {
            name = "未设昵称";
        }
        tv_name.setText(name);

        TextView tv_time = holder.getView(R.id.tv_time);
        // Chooses the time format by age. Today gives a fixed prefix plus HH:mm, earlier this year
        // gives MM-dd HH:mm, and older posts also show the year.
        if (AppUtil.isToday(bean.getCreateTime())) {
            tv_time.setText("今天" + AppUtil.getDateTime(bean.getCreateTime(), "HH:mm"));
        } else if (AppUtil.isThisYear(bean.getCreateTime())) {
            tv_time.setText(AppUtil.getDateTime(bean.getCreateTime(), "MM-dd HH:mm"));
        } else {
            tv_time.setText(AppUtil.getDateTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        }

        TextView tv_acctionTime = holder.getView(R.id.tv_acctionTime);
        // The start and end dates are each formatted with a year-month-day pattern and joined by a
        // hyphen.
        tv_acctionTime.setText(AppUtil.getDateTime(bean.getStartDate(), "yyyy年MM月dd日")
                + "-" + AppUtil.getDateTime(bean.getEndDate(), "yyyy年MM月dd日"));

        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(bean.getDigest());

        // Three separate views open the same item: the area ll_1, the digest text and the frame
        // fl_3.
        holder.getView(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onItem(position);
            }
        });
        holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onItem(position);
            }
        });
        holder.getView(R.id.fl_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onItem(position);
            }
        });
        ImageView iv_zan = holder.getView(R.id.iv_zan);
        // Praise status 0 shows the unpraised icon and keeps the icon enabled. Any other value
        // shows the checked icon and disables it, so the icon's click listener no longer fires.
        if (bean.getPraiseStatus() == 0) {
            iv_zan.setImageResource(R.drawable.forum_zan);
            iv_zan.setEnabled(true);
        } else {
            iv_zan.setImageResource(R.drawable.adapter_home_zan_check);
            iv_zan.setEnabled(false);
        }
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onPraise(position);
            }
        });
        // The count text is never disabled, so onPraise can still be reached from it after the
        // post is praised.
        TextView tv_zan = holder.getView(R.id.tv_zan);
        // The empty-string prefix turns the count into text. If the count were passed as an int,
        // setText would treat it as a string resource id.
        tv_zan.setText("" + bean.getPraiseCount());
        tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onPraise(position);
            }
        });
    }

    private onSwipeListener mOnSwipeListener;

    public void setOnItemListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    /**
     * onPraise is called from the praise icon and count; onItem is called when the post is opened.
     * Both receive the adapter position.
     */
    public interface onSwipeListener {
        void onPraise(int position);

        void onItem(int position);
    }
}
