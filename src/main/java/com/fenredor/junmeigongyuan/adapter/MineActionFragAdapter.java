/*
 * Shows each activity signup entry in three parts: the activity's name, the date of the entry, and
 * a line with the activity's start and end dates joined by fixed text.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MineActionFragBean;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class MineActionFragAdapter extends ListBaseAdapter<MineActionFragBean> {
    public MineActionFragAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_mineactionfrag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MineActionFragBean bean = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        // The name and both dates below are read from the activity object nested in the bean.
        tv_title.setText(bean.getActivity().getName());
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(AppUtil.getDateTime(bean.getCreateTime(), "yyyy-MM-dd"));
        TextView tv_desc = holder.getView(R.id.tv_desc);
        // The start and end are each formatted as yyyy/MM/dd, with one fixed text between them and
        // another after them.
        tv_desc.setText(AppUtil.getDateTime(bean.getActivity().getStartDate(), "yyyy/MM/dd") + "至" + AppUtil.getDateTime(bean.getActivity().getEndDate(), "yyyy/MM/dd") + "火热报名中");
    }
}
