/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves. No other app returns
 * a result here (ShareAction reports the result itself), so activity results are let pass.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
