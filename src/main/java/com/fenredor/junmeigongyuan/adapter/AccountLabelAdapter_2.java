/*
 * Same label list as AccountLabelAdapter_1, built on the same row layout, except that the heading
 * in the first row gets a fixed caption instead of keeping the layout's own text. Binding chooses
 * between the heading and the label text by position only.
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

public class AccountLabelAdapter_2 extends RecyclerView.Adapter<AccountLabelAdapter_2.MyHolder> {
    Context context;
    List<AccountLabelBean_1> list;
     public AccountLabelAdapter_2 (Context context, List<AccountLabelBean_1> list){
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
        // The first row shows only the heading, whatever title its bean carries, and every other
        // row shows its title. Setting the visibility of both views in each branch keeps a
        // recycled holder from showing the wrong one.
        if(position==0){
            holder.head.setVisibility(View.VISIBLE);
            holder.head.setText("择偶意向");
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

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView text,head;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.flow_text);
            head = itemView.findViewById(R.id.tv_flow);

        }
    }
}
