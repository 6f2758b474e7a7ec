/*
 * Stand-in for zhy's FlowLayout (com.zhy.view.flowlayout), which no registry serves: gives a
 * TagFlowLayout its tags, one view per item of its list.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    // the layout that shows the tags
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** shows the list's items again, after they changed */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }
}
