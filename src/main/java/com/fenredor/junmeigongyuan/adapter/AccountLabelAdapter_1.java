/*
 * Lays out a list of label beans as tag rows: the first entry is a heading and every later entry
 * shows its title. Each row inflates the same layout, which holds both a heading view and a text
 * view. Binding picks which of the two is visible from the position alone.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.AccountLabelBean_1;

import java.util.List;

public class AccountLabelAdapter_1 extends RecyclerView.Adapter<AccountLabelAdapter_1.MyHolder> {
    Context context;
    List<AccountLabelBean_1> list;
     public AccountLabelAdapter_1(Context context, List<AccountLabelBean_1> list){
          this.context=context;
          this.list=list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_accountlabel1, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        AccountLabelBean_1 bean=list.get(position);
        // Position 0 is treated as the heading whatever its bean holds. Both branches set the
        // visibility of both views because a recycled holder may still show the other state.
        if(position==0){
            holder.head.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.GONE);
        }else{
            holder.text.setText(bean.title);
            holder.text.setVisibility(View.VISIBLE);
            holder.head.setVisibility(View.GONE);
            holder.text.setText(list.get(position).title);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the label text view and the heading view, looked up once for each inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView text,head;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.flow_text);
            head = itemView.findViewById(R.id.tv_flow);

        }
    }
}
