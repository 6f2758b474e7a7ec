/*
 * Binds the life-photo grid from the base list, and each bind chooses by the bean's url. An empty
 * url shows the add icon and hides the delete mark. Otherwise Glide loads the picture, from the
 * local file when path is set, else from the media base plus url. Taps on the delete mark and on
 * the whole cell both go to the one listener set with setOnDelListener.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MineAlbumBean;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.utils.AppUtil;

import java.io.File;

/**
 * The life-photo grid: each photo with its delete mark, and the add cell (no url). A photo shows
 * its local file when it has one, else the stored picture.
 */
public class MineAlbumAdapter extends ListBaseAdapter<MineAlbumBean> {
    /**
     * Receives both delete and cell taps. It is called without a null check, so it must be set
     * before the grid can be tapped.
     */
    private onSwipeListener mOnSwipeListener;

    public MineAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_minealbum;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        MineAlbumBean bean = getDataList().get(position);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        View tv_del = holder.getView(R.id.tv_del);
        // Example: a bean made with the one-argument constructor has a null url, so it is drawn as
        // the add cell whatever its path holds.
        if (AppUtil.isEmpty(bean.url)) {
            tv_del.setVisibility(View.GONE);
            iv_icon.setImageResource(R.drawable.release_add);
        } else {
            tv_del.setVisibility(View.VISIBLE);
            if (AppUtil.isNoEmpty(bean.path)) {
                Glide.with(mContext).load(new File(bean.path)).placeholder(R.drawable.default_2).centerCrop().into(iv_icon);
            } else {
                // The stored url is appended to ApiUtil.getMediaUrl(), so it must be relative to
                // that base.
                Glide.with(mContext).load(ApiUtil.getMediaUrl() + bean.url).placeholder(R.drawable.default_2).centerCrop().into(iv_icon);
            }
        }
        // Both listeners are set on every bind, the add cell included. Its hidden mark cannot be
        // tapped, but a cell tap on it still reaches onItem, which has to tell the add cell apart
        // by its empty url.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured at bind time. Every list change rebinds all rows,
                // so it stays current.
                mOnSwipeListener.onDel(position);
            }
        });
        holder.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onItem(position);
            }
        });
    }

    public void setOnDelListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onDel(int pos);

        void onItem(int pos);
    }
}
