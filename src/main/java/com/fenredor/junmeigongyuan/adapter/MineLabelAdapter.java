/*
 * Builds one tag view per label for a TagFlowLayout. getView inflates getLayoutId(), shows the
 * title, colours it by the bean's check flag and sends taps to the listener. Subclasses change the
 * layout by overriding getLayoutId and add behaviour by wrapping getView.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.AccountLabelBean_1;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

/**
 * Preset labels as tags, a checked one in the accent colour. A tap reports the tag's position.
 */
public class MineLabelAdapter extends TagAdapter<AccountLabelBean_1> {
    protected Context context;
    /**
     * Protected so a subclass can cast it to a wider interface. It is used without a null check,
     * so setOnDelListener must be called before any tag is tapped.
     */
    protected onSwipeListener mOnSwipeListener;

    public MineLabelAdapter(ArrayList<AccountLabelBean_1> list, Context context) {
        super(list);
        this.context = context;
    }

    /**
     * Subclasses override this hook. Whatever layout it returns must contain tv_title, because
     * getView looks that view up without checking.
     */
    protected int getLayoutId() {
        return R.layout.adapter_minelabel;
    }

    @Override
    public View getView(FlowLayout parent, final int position, AccountLabelBean_1 bean) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(bean.title);
        // A checked label gets white text on the accent colour; an unchecked one gets dark text on
        // the background colour. Colours are read from check only when getView runs, so a flipped
        // flag shows after the tags are built again.
        tv_title.setTextColor(context.getResources().getColor(bean.check ? R.color.white : R.color.dark));
        tv_title.setBackgroundResource(bean.check ? R.color.colorAccent : R.color.background);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the tag's index in the list given to the constructor.
                mOnSwipeListener.onItem(position);
            }
        });
        return view;
    }

    public void setOnDelListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onItem(int pos);
    }
}
