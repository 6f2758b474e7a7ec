/*
 * Base holder for Visitable items: subclasses bind their own item type, and stopPreRecorder gives
 * them a hook for stopping playback.
 */
package com.fenredor.junmeigongyuan.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenredor.junmeigongyuan.bean.type.Visitable;

public abstract class BetterViewHolder<T extends Visitable> extends RecyclerView.ViewHolder {
    public BetterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(T item);
    /**
     * The default does nothing. Voice-playing holders override it.
     */
    public void stopPreRecorder(){}
}
