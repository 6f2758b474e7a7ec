/*
 * A RecyclerView holder that caches child views by id, so each lookup runs findViewById only the
 * first time for a given holder.
 */
package com.fenredor.junmeigongyuan.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found caches null, so the search repeats on every call. The cast is
        // unchecked, so asking for the wrong view type fails at the caller's assignment, not here.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
