/*
 * Reuses MineLabelAdapter's tag binding with its own layout, then connects the layout's delete
 * mark to onDel.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.AccountLabelBean_1;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;

/**
 * My own labels as tags, each with a delete mark: a tap on the label reports onItem, on the mark
 * onDel.
 */
public class MineLabel2Adapter extends MineLabelAdapter {

    public MineLabel2Adapter(ArrayList<AccountLabelBean_1> list, Context context) {
        super(list, context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_minelabel2;
    }

    @Override
    public View getView(FlowLayout parent, final int position, AccountLabelBean_1 bean) {
        // The parent inflates getLayoutId(), which this class overrides, so the view contains
        // tv_del. The title, colours and onItem click all come from the parent.
        View view = super.getView(parent, position, bean);
        // Each tap casts the stored listener to this class's interface. The object passed to
        // setOnDelListener must implement MineLabel2Adapter.onSwipeListener, or the tap throws
        // ClassCastException.
        view.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((onSwipeListener) mOnSwipeListener).onDel(position);
            }
        });
        return view;
    }

    /**
     * Extending the parent interface lets one listener receive both onItem and onDel.
     */
    public interface onSwipeListener extends MineLabelAdapter.onSwipeListener {
        void onDel(int pos);
    }
}
