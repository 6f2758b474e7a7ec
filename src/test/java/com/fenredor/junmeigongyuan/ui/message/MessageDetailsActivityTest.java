package com.fenredor.junmeigongyuan.ui.message;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;

import org.junit.Test;

public class MessageDetailsActivityTest extends AppTest {

    private static Bundle message(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("messId", id);
        bundle.putString("type", "15");
        return bundle;
    }

    @Test
    public void showsTheWholeMessageAndMarksItRead() {
        loginAs("100001");
        MessageDetailsActivity details = start(MessageDetailsActivity.class, message("5"));
        waitFor(() -> server.list("messages").get(4).getIntValue("isRead") == 1);
        assertEquals("系统消息5的全文：请留意您的账号动态。", text(details.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void anotherMembersMessageIsRefused() {
        loginAs("100003");
        start(MessageDetailsActivity.class, message("5"));
        waitForToast("消息不存在");
        assertEquals(0, server.list("messages").get(4).getIntValue("isRead"));
    }
}
