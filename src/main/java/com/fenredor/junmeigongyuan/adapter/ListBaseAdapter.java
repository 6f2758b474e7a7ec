/*
 * Base for RecyclerView adapters that keep their rows in one list of their own. onCreateViewHolder
 * inflates the subclass's layout into a SuperViewHolder, and onBindViewHolder hands binding to the
 * subclass, which reads its row through getDataList(). Each mutator changes the list and then
 * calls notifyDataSetChanged, so every visible row is bound again and positions captured by
 * earlier binds are replaced.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter: each row inflates getLayoutId() and is bound by onBindItemHolder.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    /**
     * Never null. setDataList and addAll copy elements into it rather than adopting the caller's
     * collection, so later changes to that collection are not seen.
     */
    private List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** the live list: changes to it show at the next notify */
    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        // Clearing comes first, so a null argument throws from addAll after the old rows are
        // already gone.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The int overload removes by index. Rebinding every row refreshes the positions that
     * subclasses capture in their click listeners.
     */
    public void remove(int position) {
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
