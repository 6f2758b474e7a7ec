/*
 * Declares the setup, data and click callbacks an activity supplies, with onCreate also taking the
 * launching Intent.
 */
package com.fenredor.junmeigongyuan.interf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface IBaseActivity {
    void onCreate(Bundle savedInstanceState, Intent intent);

    void onViewClick(View view);
    void onLeftClick();
    void onRightClick(View v);
    void onStartData();
    void initView();
    void initData();

}
