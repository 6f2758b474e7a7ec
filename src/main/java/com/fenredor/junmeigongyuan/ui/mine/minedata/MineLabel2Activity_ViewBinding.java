/*
 * Sets MineLabel2Activity's rlList to the view with id rl_list under the given root, which is the
 * window's decor view by default, and fails if that view is missing. unbind clears the field and
 * releases the activity, and a second unbind throws IllegalStateException.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.R;

public class MineLabel2Activity_ViewBinding implements Unbinder {
    private MineLabel2Activity target;

    @UiThread
    public MineLabel2Activity_ViewBinding(MineLabel2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineLabel2Activity_ViewBinding(MineLabel2Activity target, View source) {
        this.target = target;

        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineLabel2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlList = null;
    }
}
