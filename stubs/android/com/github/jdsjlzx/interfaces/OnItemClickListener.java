/*
 * Stand-in for LRecyclerView 1.4 (com.github.jdsjlzx), which no registry serves: told when a row
 * of the wrapped adapter is tapped, with the wrapped adapter's position.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
