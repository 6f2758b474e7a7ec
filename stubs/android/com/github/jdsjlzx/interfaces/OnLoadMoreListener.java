/*
 * Stand-in for LRecyclerView 1.4 (com.github.jdsjlzx), which no registry serves: told when the
 * end of the list is reached.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
