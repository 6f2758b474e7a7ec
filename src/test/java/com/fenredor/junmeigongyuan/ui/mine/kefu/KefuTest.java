/*
 * Checks the help and feedback screen and the screens its rows open: online customer service,
 * common questions, and the consultation and complaint forms. open starts the help screen, clicks
 * a row and follows the screen that row started. firstRow adds a login and a wait for that
 * screen's list to fill. The form test also checks that empty input is refused before anything
 * reaches the server's leaveMessages.
 */
package com.fenredor.junmeigongyuan.ui.mine.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.ContactKefuActivity;

import org.junit.Test;

public class KefuTest extends AppTest {

    /** opens help and feedback and, from it, the screen of this row */
    private static <T extends Activity> T open(int row) throws Exception {
        // This does not log in, so callers must; `row` is a view id on the help screen, not a list
        // position.
        click(start(ContactKefuActivity.class), row);
        return follow(nextStarted());
    }

    /** the first row of the list that the screen of this row shows, once it holds this many rows */
    private View firstRow(int row, int listId, int rows) throws Exception {
        // It waits on laid-out children rather than the adapter count, so `rows` must be the
        // number actually shown.
        loginAs("100001");
        RecyclerView list = open(row).findViewById(listId);
        waitFor(() -> list.getChildCount() == rows);
        return list.getChildAt(0);
    }

    @Test
    public void openOnlineCustomerServiceFromHelpAndFeedback() throws Exception {
        // Two agents are listed, with 客服小美 first.
        assertEquals("客服小美", text(firstRow(R.id.ll_online, R.id.lr_list, 2), R.id.tv_name));
    }

    @Test
    public void readTheCommonQuestions() throws Exception {
        assertEquals("如何发布单身信息？", text(firstRow(R.id.ll_problem, R.id.rl_list, 3), R.id.tv_content));
    }

    @Test
    public void leaveAConsultationAndAComplaintButNotAnEmptyOne() throws Exception {
        loginAs("100001");
        ConsultActivity consult = open(R.id.ll_consult);
        click(consult, R.id.btn_submit);
        assertEquals("请输入标题", lastToast());
        type(consult, R.id.et_title, "活动");
        // Content of only spaces is refused like empty content, and the server's leaveMessages
        // stays empty.
        type(consult, R.id.et_content, "  ");
        click(consult, R.id.btn_submit);
        assertEquals("请输入内容", lastToast());
        assertTrue(server.list("leaveMessages").isEmpty());
        type(consult, R.id.et_content, "下期活动什么时候报名？");
        click(consult, R.id.btn_submit);
        waitForToast("提交成功");
        // A successful submit closes the form.
        assertTrue(consult.isFinishing());
        JSONObject message = server.list("leaveMessages").get(0);
        assertEquals("下期活动什么时候报名？", message.getString("content"));
        assertEquals("100001", message.getString("posterId"));

        ComplaintActivity complaint = open(R.id.ll_complaint);
        type(complaint, R.id.et_title, "建议");
        type(complaint, R.id.et_content, "希望多办活动");
        click(complaint, R.id.btn_submit);
        // The complaint form is waited on only until it closes. The checks then show the text went
        // to complaints and that leaveMessages still holds just the one consultation.
        waitFor(complaint::isFinishing);
        assertEquals("希望多办活动", server.list("complaints").get(0).getString("content"));
        assertEquals(1, server.list("leaveMessages").size());
    }
}
