/*
 * Checks the screen of the user's own single profile. With a profile published, the screen shows
 * its texts, 12 labels and an album, and a head picture chosen from the device gets saved. Without
 * one, the relation prompt rejects empty text and then saves the relation that was typed.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

public class SingleActivityTest extends AppTest {

    @Test
    public void showsTheSingleAndChangesItsHeadPicture() throws Exception {
        loginAs("100001");
        SingleActivity single = start(SingleActivity.class);
        View root = single.getWindow().getDecorView();
        // The profile loads after start, so the test waits for one known field before reading the
        // others.
        waitFor(() -> text(root, R.id.tv_family).equals("希望对方真诚踏实。"));
        assertEquals("性格开朗，热爱生活。", text(root, R.id.tv_recommendDes));
        assertEquals("13800000001", text(root, R.id.tv_phone));
        // With a profile published, the relation button is hidden; the second test shows it is
        // hidden again once a relation is saved.
        assertEquals(View.GONE, single.findViewById(R.id.tv_1_btn).getVisibility());
        TagFlowLayout labels = single.findViewById(R.id.tfl_label_1);
        assertEquals(12, labels.getChildCount());
        // Of the 12 labels, the seventh (index 6) is the income label.
        assertEquals("年收入 : 10w-20w", text(labels.getChildAt(6), R.id.flow_text));
        assertEquals(2, ((RecyclerView) single.findViewById(R.id.rl_album)).getAdapter().getItemCount());

        // One picture is put in the pictures folder and the camera is allowed, so the picker has a
        // row 0. Choosing it hands the picker's result back to this screen.
        MineSteps.pictures(1);
        click(single, R.id.tv_icon_btn);
        MineSteps.choose(single, 0);
        waitForToast("保存成功");
        // Only a change from the seeded head1.png is checked, because the saved name is not known
        // in advance.
        assertNotEquals("head1.png", server.member("100001").getJSONObject("referrer").getString("headPic"));
    }

    @Test
    public void withoutASingleTheRelationPublishesOne() {
        loginAs("100002");
        SingleActivity single = start(SingleActivity.class);
        View root = single.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_relationType).equals("未知"));
        click(single, R.id.tv_1_btn);
        // The empty answer gets a toast right away, and the second answer goes to the latest
        // prompt.
        MineSteps.answer("");
        assertEquals("内容不能为空", lastToast());
        MineSteps.answer("哥哥");
        waitForToast("保存成功");
        assertEquals("哥哥", text(root, R.id.tv_relationType));
        assertEquals(View.GONE, single.findViewById(R.id.tv_1_btn).getVisibility());
        assertEquals("哥哥", server.member("100002").getJSONObject("referrer").getString("relationType"));
    }
}
