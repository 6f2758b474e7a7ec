/*
 * Stand-in for LRecyclerView 1.4 (com.github.jdsjlzx), which no registry serves: told when the
 * list is pulled down to refresh.
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
