/*
 * Walks the question editor, reached through the answers screen and the list of my questions. It
 * adds rows and refuses a submit while an added row is blank, deletes with a confirmation, and
 * submits. It then reopens the editor to check the saved questions, and clears them all.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineissue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.MineIssueSetActivity;
import com.fenredor.junmeigongyuan.ui.mine.MineSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1200dp")
public class MineIssueEditActivityTest extends AppTest {

    /** my questions, opened from the answers screen, and their editor opened from there */
    private Activity edit() throws Exception {
        // Each follow(nextStarted()) step moves on to the screen the previous click started.
        click(start(MineIssueSetActivity.class), R.id.base_right);
        Activity questions = follow(nextStarted());
        // Four rows mean the list has loaded before its own right button opens the editor.
        waitFor(() -> ((ViewGroup) questions.findViewById(R.id.rl_list)).getChildCount() == 4);
        click(questions, R.id.base_right);
        return follow(nextStarted());
    }

    /**
     * Indexes the rows as currently laid out, so after a delete the same index names another row.
     */
    private static View row(Activity edit, int i, int id) {
        return ((ViewGroup) edit.findViewById(R.id.rl_list)).getChildAt(i).findViewById(id);
    }

    private static void delete(Activity edit, int i) {
        MineSteps.tap(row(edit, i, R.id.tv_del));
        MineSteps.confirm();
    }

    @Test
    public void questionsAreAddedWrittenDeletedSubmittedAndCleared() throws Exception {
        loginAs("100001");
        Activity edit = edit();
        ViewGroup rows = edit.findViewById(R.id.rl_list);
        waitFor(() -> rows.getChildCount() == 3);
        // Tapping the last row's add mark inserts a blank row, which blocks submitting until it
        // has text.
        MineSteps.tap(row(edit, 2, R.id.tv_add));
        click(edit, R.id.tv_submit);
        assertEquals("请完成添加的问题", lastToast());
        ((TextView) row(edit, 2, R.id.et_issue)).setText("你喜欢小动物吗？");
        MineSteps.tap(row(edit, 3, R.id.tv_add));
        // Rows go from five to four here, and deleting the first leaves three.
        delete(edit, 3);
        waitFor(() -> rows.getChildCount() == 4);
        delete(edit, 0);
        waitFor(() -> rows.getChildCount() == 3);
        click(edit, R.id.tv_submit);
        waitFor(edit::isFinishing);
        assertEquals("提交成功", lastToast());

        edit = edit();
        assertEquals("你理想的周末是什么样的？", ((TextView) row(edit, 0, R.id.et_issue)).getText().toString());
        assertEquals("你喜欢小动物吗？", ((TextView) row(edit, 1, R.id.et_issue)).getText().toString());
        // a cancelled 清空 leaves each row its own question
        click(edit, R.id.base_right);
        MineSteps.tap(MineSteps.dialog().findViewById(R.id.btn_cancel));
        delete(edit, 0);
        ViewGroup edited = edit.findViewById(R.id.rl_list);
        waitFor(() -> edited.getChildCount() == 2);
        // A delete in the editor already reaches the server, leaving one question there before any
        // submit.
        assertEquals(1, server.member("100001").getJSONArray("questions").size());
        for (int i = 1; i < 10; i++) {
            MineSteps.tap(row(edit, i, R.id.tv_add));
        }
        // After adding row after row, the row at index 9 has its add mark hidden.
        assertEquals(View.GONE, row(edit, 9, R.id.tv_add).getVisibility());
        // The right button clears every question once confirmed, leaving the server's list empty.
        click(edit, R.id.base_right);
        MineSteps.confirm();
        waitFor(edit::isFinishing);
        assertEquals(0, server.member("100001").getJSONArray("questions").size());
    }
}
