/*
 * Maps each bean class to a layout resource id and then uses that same id as the view type to pick
 * the matching view holder. The layout id chosen in type() comes back unchanged as viewType in
 * onCreateViewHolder.
 */
package com.fenredor.junmeigongyuan.bean.type;

import android.view.View;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.BetterViewHolder;
import com.fenredor.junmeigongyuan.adapter.holder.LeftViewHolder;
import com.fenredor.junmeigongyuan.adapter.holder.RightViewHolder;

public class ListTypeFactory implements TypeFactory{
    @Override
    public int type(LeftBean bean) {
        return R.layout.adapter_left;
    }

    @Override
    public int type(RightBean bean) {
        return R.layout.adapter_right;
    }

    @Override
    public BetterViewHolder onCreateViewHolder(View itemView, int viewType) {
        BetterViewHolder viewHolder = null;
        // Returns null for any viewType other than the two layout ids.
        switch (viewType){
            case R.layout.adapter_left:
                viewHolder = new LeftViewHolder(itemView);
                break;
            case R.layout.adapter_right:
                viewHolder = new RightViewHolder(itemView);
                break;
        }
        return viewHolder;
    }
}
