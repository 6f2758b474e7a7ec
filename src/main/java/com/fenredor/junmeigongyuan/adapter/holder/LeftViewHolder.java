/*
 * Holds a row for a Visitable item. Binding sets nothing on the view, so it stays as inflated.
 */
package com.fenredor.junmeigongyuan.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.bean.type.Visitable;

public class LeftViewHolder extends BetterViewHolder {

    private TextView titleText;

    public LeftViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindItem(Visitable item) {
    }
}
