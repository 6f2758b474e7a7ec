/*
 * Declares the setup, data and click callbacks a fragment supplies.
 */
package com.fenredor.junmeigongyuan.interf;

import android.view.View;

public interface IBaseFragment {
    void onViewClick(View view);
    void onStartData();
    void initView();
    void initData();
    void onLeftClick();
    void onRightClick(View v);
}
