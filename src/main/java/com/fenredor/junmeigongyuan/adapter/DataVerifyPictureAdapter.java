/*
 * Shows a grid of picture tiles for data verification. Entries without a server path become an add
 * tile; the rest show their image with a delete badge. Taps on the badge and on the tile body go
 * to one listener, as onDel and onItem with the row's position, so the caller tells the add tile
 * from a picture by the bean at that position.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.DataVerifyPictureBean;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class DataVerifyPictureAdapter extends ListBaseAdapter<DataVerifyPictureBean> {
    private onSwipeListener mOnSwipeListener;

    public DataVerifyPictureAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dataverifypicture;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        DataVerifyPictureBean bean = getDataList().get(position);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        // an item without a url acts as the "add picture" button
        if (AppUtil.isEmpty(getDataList().get(position).urlPath)) {
            iv_delete.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.release_add).into(iv_photo);
        } else {
            String url;
            // A non-empty path is loaded as given and takes priority; otherwise the server path is
            // joined to ApiUtil.getMediaUrl(). A bean with a path but an empty urlPath still shows
            // as the add tile, because the check above looks only at urlPath.
            if (AppUtil.isNoEmpty(bean.path)) {
                url = bean.path;
            } else {
                url = ApiUtil.getMediaUrl() + bean.urlPath;
            }
            Glide.with(mContext).load(url).placeholder(R.drawable.default_1).centerCrop().into(iv_photo);
            iv_delete.setVisibility(View.VISIBLE);
        }
        // The delete listener is set on every tile, but on the add tile the badge is gone and so
        // receives no taps.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItem(position);
                }
            }
        });
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onDel(int pos);
        void onItem(int pos);
    }
}
