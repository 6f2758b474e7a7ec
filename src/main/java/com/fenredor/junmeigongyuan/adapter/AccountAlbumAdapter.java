/*
 * Shows a list of media path strings as images in a RecyclerView and reports which one was tapped.
 * Each path is joined to the base from ApiUtil.getMediaUrl() and loaded by Glide into the row's
 * image, with default_1 shown while it loads. Every row shares one click listener, the adapter
 * itself. Binding stores the row's position as the tag of its outer layout, and a click reads it
 * back and passes it to the listener registered with setOnDelListener.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;

import java.util.List;

public class AccountAlbumAdapter extends RecyclerView.Adapter<AccountAlbumAdapter.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, so after changing it the caller must notify the
     * adapter before rows update.
     */
    private List<String> mDatas;
    private onSwipeListener mOnSwipeListener;

    public AccountAlbumAdapter(Context context, List<String> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps are ignored. The tag is only ever set in
        // onBindViewHolder from an int, so the cast holds for any bound row.
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onItem((Integer) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.adapter_accountalbum, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Glide.with(viewHolder.mImg.getContext()).load(ApiUtil.getMediaUrl()+mDatas.get(i)).placeholder(R.drawable.default_1).into(viewHolder.mImg);
        // position is read back in onClick
        viewHolder.rl_main.setTag(i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        RelativeLayout rl_main;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_icon);
            rl_main= view.findViewById(R.id.rl_main);
            rl_main.setOnClickListener(AccountAlbumAdapter.this);
        }

    }
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
    public interface onSwipeListener {
        void onItem(int pos);
    }
}
