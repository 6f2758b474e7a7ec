/*
 * Gives one overload per bean class, so each bean picks its own view type by calling type(this).
 */
package com.fenredor.junmeigongyuan.bean.type;

import android.view.View;

import com.fenredor.junmeigongyuan.adapter.holder.BetterViewHolder;

public interface TypeFactory {
    int type(LeftBean bean);
    int type(RightBean bean);
    BetterViewHolder onCreateViewHolder(View itemView, int viewType);
}
