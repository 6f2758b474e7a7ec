/*
 * Shows a grid of report photos, where an item with an empty path is drawn as an "add" tile. Photo
 * tiles show a delete icon, and the add tile hides it. Taps on the delete icon go to onDel, and
 * taps on the content area go to onItem, both through the listener set by setOnDelListener.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.ReportBean;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class ReportAdapter extends ListBaseAdapter<ReportBean> {
    private onSwipeListener mOnSwipeListener;

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        FrameLayout view = holder.getView(R.id.fl_main);
        LinearLayout view1 = holder.getView(R.id.ll_content);
        // An empty path marks the add slot. Its delete icon is hidden, so that slot cannot be
        // removed.
        if(AppUtil.isEmpty(getDataList().get(position).path)) {
            iv_delete.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.report_add).into(iv_photo);
        }else {
            // The path is loaded as given and center-cropped into the tile.
            Glide.with(mContext).load(getDataList().get(position).path).centerCrop().into(iv_photo);
            iv_delete.setVisibility(View.VISIBLE);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
        // This fires for both photo tiles and the add tile. The listener tells them apart by the
        // item's path.
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItem(position);
                }
            }
        });
    }

    /**
     * This one listener gets both the delete and the item taps. Setting it again replaces the
     * earlier one.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onDel(int position);

        void onItem(int position);
    }

}
