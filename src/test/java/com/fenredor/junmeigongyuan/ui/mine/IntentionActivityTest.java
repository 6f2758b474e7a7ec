/*
 * Checks the screen of contact-exchange requests in both directions. The first tab shows the
 * requests the user sent. The second tab shows requests sent to the user, which can be chatted
 * about, agreed, followed through to a card that shows a phone, or refused. Results are checked
 * against the test server's contacts and messages lists. A second test checks that a page which
 * failed to load is fetched on a later scroll.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;

import org.junit.Test;

public class IntentionActivityTest extends AppTest {

    /**
     * Polls until the list has exactly `rows` laid-out children and then returns it. This also
     * serves as the wait for a reload after a tab switch or a refusal.
     */
    private static ViewGroup list(IntentionActivity intention, int rows) {
        waitFor(() -> ((ViewGroup) intention.findViewById(R.id.rl_list)).getChildCount() == rows);
        return intention.findViewById(R.id.rl_list);
    }

    @Test
    public void requestsBothWaysAreListedAndAnswered() throws Exception {
        loginAs("100001");
        IntentionActivity intention = start(IntentionActivity.class);
        ViewGroup asked = list(intention, 1);
        assertEquals("杨先生", text(asked.getChildAt(0), R.id.tv_name));
        assertTrue(text(asked.getChildAt(0), R.id.tv_desc).endsWith("岁|北京市 北京市|163cm|律师"));

        click(intention, R.id.checkbox_2);
        ViewGroup askedMe = list(intention, 2);
        assertEquals("陈叔叔", text(askedMe.getChildAt(0), R.id.tv_name));
        MineSteps.tap(askedMe.getChildAt(0).findViewById(R.id.ll_chat));
        Intent answers = nextStarted();
        assertEquals("100004", answers.getBundleExtra("TAG_BUNDLE").getString("accountId"));

        MineSteps.tap(askedMe.getChildAt(0).findViewById(R.id.ll_Agreed));
        // Agreeing reloads the row, so the check allows a moment with no child before the agree
        // button is found hidden.
        waitFor(() -> askedMe.getChildAt(0) != null
                && askedMe.getChildAt(0).findViewById(R.id.ll_Agreed).getVisibility() == View.GONE);
        MineSteps.tap(askedMe.getChildAt(0).findViewById(R.id.ll_follow));
        phoneOnTheCard("13800000004");
        // Refusing the second request removes it and leaves one row. The server then holds status
        // 4 on the third contact entry and a refusal message for the requester.
        MineSteps.tap(askedMe.getChildAt(1).findViewById(R.id.ll_Refused));
        waitForToast("已拒绝");
        list(intention, 1);
        assertEquals(4, server.list("contacts").get(2).getIntValue("status"));
        assertEquals("林先生拒绝了您的交换联系方式申请", server.list("messages").get(0).getString("content"));

        // As 100004, the agreed request is the only row, and its card shows 100001's phone, so the
        // exchange is visible from both sides.
        loginAs("100004");
        MineSteps.tap(list(start(IntentionActivity.class), 1).getChildAt(0));
        phoneOnTheCard("13800000001");
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScroll() {
        loginAs("100001");
        // Ten more sent requests, to 100007 through 100016, join the seeded one for eleven in all.
        // The first page shows 10, and the helper is given row 9 and the expected total of 11.
        for (int id = 100007; id <= 100016; id++) {
            server.db.getJSONArray("contacts").add(new JSONObject().fluentPut("fromId", "100001")
                    .fluentPut("targetId", "" + id).fluentPut("status", 1));
        }
        RecyclerView asked = start(IntentionActivity.class).findViewById(R.id.rl_list);
        waitFor(() -> asked.getAdapter().getItemCount() == 10);
        scrollOfflineThenOnline(asked, 9, 11);
    }

    /**
     * Follows the card screen just started and waits until its phone field shows the given number,
     * because the card loads after it opens.
     */
    private static void phoneOnTheCard(String phone) throws Exception {
        Activity card = follow(nextStarted());
        waitFor(() -> text(card.getWindow().getDecorView(), R.id.tv_phone).equals(phone));
    }
}
