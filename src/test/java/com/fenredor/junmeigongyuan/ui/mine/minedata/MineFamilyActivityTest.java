/*
 * Checks the two free-text editors opened from the single's screen. The wishes editor starts with
 * the stored text and refuses an empty save. Both saved texts then show on that screen, and the
 * letter also shows on the first card of the home list.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.MineSteps;

import org.junit.Test;

public class MineFamilyActivityTest extends AppTest {

    /**
     * Both editors share the et_content field and save from the title bar's right button, so one
     * helper serves both.
     */
    private void save(Activity editor, String text) {
        type(editor, R.id.et_content, text);
        click(editor, R.id.base_right);
    }

    @Test
    public void wishesAndLetterAreSavedAndShownAgain() throws Exception {
        loginAs("100001");
        Activity family = MineSteps.edit(R.id.tv_family_btn);
        assertEquals("希望对方真诚踏实。", text(family.getWindow().getDecorView(), R.id.et_content));
        save(family, "");
        // The toast is read without waiting, so the empty check runs before any request and the
        // editor stays open.
        assertEquals("内容不能为空", lastToast());
        save(family, "希望TA善良。");
        waitFor(family::isFinishing);
        assertEquals("保存成功", lastToast());
        Activity letter = MineSteps.edit(R.id.tv_introduce_btn);
        save(letter, "她很会照顾人。");
        waitFor(letter::isFinishing);
        View single = MineSteps.single().getWindow().getDecorView();
        assertEquals("希望TA善良。", text(single, R.id.tv_family));
        assertEquals("她很会照顾人。", text(single, R.id.tv_recommendDes));
        assertEquals("她很会照顾人。", text(MineSteps.firstOnTheHomeList(), R.id.tv_desc2));
    }
}
