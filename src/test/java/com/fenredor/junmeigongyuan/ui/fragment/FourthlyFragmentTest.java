/*
 * Tests the Mine tab. mine() opens a new main screen on that tab, takes the FourthlyFragment's
 * view and waits until the name field is filled. An unverified member must confirm and verify
 * their identity before the single row opens SingleActivity. A member with a single sees the
 * nickname and praise count.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.MainActivity;
import com.fenredor.junmeigongyuan.ui.mine.MineSteps;
import com.fenredor.junmeigongyuan.ui.mine.SingleActivity;

import org.junit.Test;

public class FourthlyFragmentTest extends AppTest {

    /** the Mine tab of the main screen, loaded */
    private static View mine() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        // A one-slot array, because the lambda below needs an effectively final reference.
        View[] tab = new View[1];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourthlyFragment) {
                tab[0] = f.getView();
            }
        }
        // The name is filled only once the profile request returns.
        waitFor(() -> !text(tab[0], R.id.tv_name).isEmpty());
        return tab[0];
    }

    @Test
    public void anUnverifiedAccountVerifiesItsIdentityBeforeItsSingle() throws Exception {
        loginAs("100002");
        View mine = mine();
        assertEquals("100002", text(mine, R.id.tv_name));
        assertEquals("100002", text(mine, R.id.tv_member));
        assertEquals("0", text(mine, R.id.tv_praiseCount));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_Verification1_btn).getVisibility());
        // Before verification, tapping the single row asks for a confirm and then opens the
        // verification screen.
        MineSteps.tap(mine.findViewById(R.id.ll_single));
        MineSteps.confirm();
        Activity verify = follow(nextStarted());
        click(verify, R.id.btn_submit);
        assertEquals("请输入真实姓名！", lastToast());
        type(verify, R.id.et_name, "王小明");
        click(verify, R.id.btn_submit);
        assertEquals("请输入身份证号！", lastToast());
        type(verify, R.id.et_idcard, "110101199001011234");
        click(verify, R.id.btn_submit);
        waitFor(verify::isFinishing);

        // The tab is opened again on a new main screen so that it loads the profile, now verified.
        mine = mine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_Verification2_btn).getVisibility());
        MineSteps.tap(mine.findViewById(R.id.ll_head));
        Activity data = follow(nextStarted());
        // The identity is shown masked: 王小明 becomes 王**, and of 110101199001011234 the first ten
        // digits stay while the last eight become stars.
        waitFor(() -> text(data.getWindow().getDecorView(), R.id.tv_Verification).equals("王**(1101011990********)"));
        MineSteps.tap(mine.findViewById(R.id.ll_single));
        assertEquals(SingleActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void showsTheNicknameAndPraiseCount() {
        // loginAs returns the member's server record, so setting its single's praiseCount to 3
        // before the tab loads changes what the tab shows.
        loginAs("100001").getJSONObject("referrer").put("praiseCount", 3);
        View mine = mine();
        assertEquals("林先生", text(mine, R.id.tv_name));
        assertEquals("3", text(mine, R.id.tv_praiseCount));
    }
}
