/*
 * Exercises the label editor's limits on own labels and on labels in all, mixing preset taps in
 * three categories with typed labels, then checks the comma-joined string saved on the server. The
 * tall h1200dp screen lets the list lay out all its rows, so the helpers can reach them by child
 * index.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.MineSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1200dp")
public class MineLabel2ActivityTest extends AppTest {

    /**
     * Set by the test before tap and add are called.
     */
    private MineLabel2Activity screen;

    /** taps the label of this category */
    private void tap(String category, int label) {
        ViewGroup list = screen.findViewById(R.id.rl_list);
        // Only rows 1 to 3 are searched; a category not found there taps nothing.
        for (int i = 1; i < 4; i++) {
            if (text(list.getChildAt(i), R.id.tv_title).equals(category)) {
                ViewGroup tags = list.getChildAt(i).findViewById(R.id.tfl_label);
                MineSteps.tap(tags.getChildAt(label).findViewById(R.id.tv_title));
            }
        }
    }

    private void add(String label) {
        type(screen, R.id.et_label, label);
        click(screen, R.id.ll_add_label);
    }

    @Test
    public void presetsAndOwnLabelsWithinTheirLimitsAreSaved() throws Exception {
        loginAs("100001");
        screen = MineSteps.edit(R.id.tv_label_btn);
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.rl_list)).getChildCount() == 5);
        add("");
        assertEquals("请输入自定义的标签", lastToast());
        // Nine adds against a limit of eight: the ninth is refused with the toast checked below.
        for (int i = 1; i <= 9; i++) {
            add("标签" + i);
        }
        assertEquals("自己添加标签，最多可添加8个", lastToast());
        for (int i = 1; i < 4; i++) {
            tap("性格", i);
            tap("爱好", i);
        }
        tap("生活", 0);
        assertEquals("自选标签已达上限16个，不可添加", lastToast());
        ViewGroup own = screen.findViewById(R.id.tfl_label_6);
        // Before this delete the total stood at the limit of sixteen. Deleting the eighth own
        // label frees one place, so the same preset tap then succeeds and the total is back at
        // sixteen.
        MineSteps.tap(own.getChildAt(7).findViewById(R.id.tv_del));
        tap("生活", 0);
        add("标签9");
        assertEquals("标签已达上限16个，不可添加", lastToast());
        // The saved string below ends with own labels 1 to 6 only, so the tap on own label index 6
        // leaves 标签7 out of the saved labels.
        tap("性格", 0);
        MineSteps.tap(own.getChildAt(6).findViewById(R.id.tv_title));
        click(screen, R.id.base_right);
        waitFor(screen::isFinishing);
        assertEquals("保存成功", lastToast());
        assertEquals("旅行,读书,运动,美食,早睡早起,安静,幽默,温柔,标签1,标签2,标签3,标签4,标签5,标签6",
                server.member("100001").getJSONObject("referrer").getString("lable"));
    }
}
