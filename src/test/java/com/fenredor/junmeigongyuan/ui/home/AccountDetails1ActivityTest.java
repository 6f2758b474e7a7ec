/*
 * Tests a single's card, AccountDetails1Activity, and the screens it opens. signIn saves what the
 * Mine tab would save: the ID number, whether the member publishes a single, and that single's
 * sex. The card's checks then see those values without that tab being opened. card() opens a card
 * as the home list does and waits until it shows the account id, and menu() taps an item of a
 * popup menu; both are public static so that other tests can use them. Each action is checked
 * against the records the server keeps.
 */
package com.fenredor.junmeigongyuan.ui.home;

import static com.fenredor.junmeigongyuan.AppTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.image.Image2Activity;
import com.fenredor.junmeigongyuan.ui.login.AuthenticationActivity;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;

public class AccountDetails1ActivityTest extends AppTest {

    /** signs in with what the Mine tab stores: verification, own single, its sex */
    private void signIn(String accountId) {
        // loginAs returns the member's server record; its referrer is the member's own single and
        // is null when the member publishes none.
        JSONObject m = loginAs(accountId);
        JSONObject single = m.getJSONObject("referrer");
        MyApplication.myShare.putString(Constant.IDNumber, m.getString("idNumber"));
        // "1" marks a published single and an empty string marks none; the sex is left empty in
        // the same case.
        MyApplication.myShare.putString(Constant.isExistReferrer, single == null ? "" : "1");
        MyApplication.myShare.putString(Constant.SEX, single == null ? "" : single.getString("sex"));
    }

    /** the card of this single, loaded, as the home list opens it */
    public static AccountDetails1Activity card(String accountId) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", accountId);
        AccountDetails1Activity card = start(AccountDetails1Activity.class, bundle);
        // tv_accounts shows the id only once the card has loaded.
        waitFor(() -> accountId.equals(card.tv_accounts.getText().toString()));
        return card;
    }

    /** taps the item of the menu that the view opens */
    public static void menu(Activity screen, int anchor, int item) {
        click(screen, anchor);
        // The menu is a PopupWindow, found as the latest one the application's shadow has seen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /**
     * The server's stored messages for this account with this type; the tests expect type 1 after
     * a contact request, type 2 after an answer and type 3 after an accepted exchange.
     */
    private List<JSONObject> messages(String accountId, int type) {
        return server.list("messages").stream().filter(m -> accountId.equals(m.getString("accountId"))
                && m.getIntValue("type") == type).collect(Collectors.toList());
    }

    @Test
    public void praiseCountsOnce() {
        signIn("100001");
        // a card that failed to load has nothing to praise or follow
        Bundle none = new Bundle();
        none.putString("accountId", "100002");
        // Member 100002 has no single, so the card fails to load and shows a toast.
        AccountDetails1Activity empty = start(AccountDetails1Activity.class, none);
        waitForToast("该账号未发布单身信息");
        // Taps on the card that failed to load must not throw.
        click(empty, R.id.ll_zan);
        click(empty, R.id.ll_follow);
        AccountDetails1Activity card = card("100003");
        // 100003 starts with 2 praises; one tap makes it 3, shows 已赞 and disables the button.
        assertEquals("(2)", card.tvNum.getText().toString());
        click(card, R.id.ll_zan);
        waitFor(() -> "(3)".equals(card.tvNum.getText().toString()));
        assertEquals("已赞", card.tvNum1.getText().toString());
        assertFalse(card.llZan.isEnabled());
        // A new card reads the praise from the server, so it opens already at 3 and disabled.
        AccountDetails1Activity again = card("100003");
        assertEquals("(3)", again.tvNum.getText().toString());
        assertFalse(again.llZan.isEnabled());
        assertEquals(3, server.member("100003").getJSONObject("referrer").getIntValue("praiseCount"));
    }

    @Test
    public void answerTheSinglesQuestionsUnlessThereAreNone() {
        signIn("100001");
        AccountDetails1Activity card = card("100008");
        click(card, R.id.ll_follow);
        // The questions load asynchronously, and the dialog is ready once it contains ll_issue.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_issue) != null);
        clickInDialog(R.id.btn_confirm);
        // Confirming while a question is unanswered is refused.
        assertEquals("请回答全部问题", lastToast());
        LinearLayout questions = ShadowDialog.getLatestDialog().findViewById(R.id.ll_issue);
        assertEquals("1. 你平时喜欢做什么？", text(questions.getChildAt(0), R.id.tv_question));
        ((EditText) questions.getChildAt(0).findViewById(R.id.et_answer)).setText("爬山");
        clickInDialog(R.id.btn_confirm);
        waitForToast("答题成功，等待回复");
        List<JSONObject> answers = server.list("answers");
        JSONObject answer = answers.get(answers.size() - 1);
        assertEquals("100008", answer.getString("accountId"));
        assertEquals("100001", answer.getString("answerAccountId"));
        assertEquals("爬山", answer.getString("answer"));
        // The single's owner receives one type 2 message for the answer.
        assertEquals(1, messages("100008", 2).size());

        // 100010 has no questions, so follow only shows a toast.
        click(card("100010"), R.id.ll_follow);
        waitForToast("对方未设问题");
    }

    @Test
    public void askToExchangeContactsAndAcceptTheOtherSidesRequest() {
        signIn("100001");
        AccountDetails1Activity card = card("100008");
        assertEquals("申请联系", card.tvFollow.getText().toString());
        click(card, R.id.ll_chat);
        // The request is confirmed in a dialog, after which the button reads 已申请联系 and chat is
        // disabled.
        clickInDialog(R.id.btn_confirm);
        waitFor(() -> "已申请联系".equals(card.tvFollow.getText().toString()));
        assertFalse(card.llChat.isEnabled());
        List<JSONObject> contacts = server.list("contacts");
        JSONObject contact = contacts.get(contacts.size() - 1);
        assertEquals("100008", contact.getString("targetId"));
        // The new request is stored last with status 1, and the target gets one type 1 message.
        assertEquals(1, contact.getIntValue("status"));
        assertEquals(1, messages("100008", 1).size());

        AccountDetails1Activity asker = card("100004");
        // 100004 has already asked 100001, so the card offers 交换联系方式 while the phone stays hidden.
        assertEquals("交换联系方式", asker.tvFollow.getText().toString());
        assertEquals(View.GONE, asker.tv_phone.getVisibility());
        click(asker, R.id.ll_chat);
        clickInDialog(R.id.btn_confirm);
        waitFor(() -> asker.tv_phone.getVisibility() == View.VISIBLE);
        assertEquals("13800000004", asker.tv_phone.getText().toString());
        assertEquals(View.GONE, asker.llBottom.getVisibility());
        // Accepting shows the phone, hides the bottom bar, sets the first stored contact to status
        // 3 and sends 100004 one type 3 message.
        assertEquals(3, server.list("contacts").get(0).getIntValue("status"));
        assertEquals(1, messages("100004", 3).size());
        // A new card still shows the phone.
        assertEquals("13800000004", card("100004").tv_phone.getText().toString());
    }

    @Test
    public void contactNeedsVerificationAnOwnSingleAndTheOtherSex() throws Exception {
        // 100004 has no ID number, so confirming contact opens AuthenticationActivity.
        signIn("100004");
        click(card("100001"), R.id.ll_chat);
        clickInDialog(R.id.btn_confirm);
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With an ID number but no single of its own, 100002 is told by toast to complete its
        // single.
        server.member("100002").put("idNumber", "110101199001011234");
        signIn("100002");
        click(card("100001"), R.id.ll_follow);
        assertEquals("请完善推荐人信息", lastToast());

        signIn("100001");
        // The toast shows that 100001's own single and 100003's single are the same sex, so
        // contact is refused before any dialog opens.
        click(card("100003"), R.id.ll_chat);
        assertEquals("仅限异性单身信息交流", lastToast());
    }

    @Test
    public void reportWithAReasonAndPickedPhotosThenBlacklist() throws Exception {
        signIn("100001");
        // Two pictures are copied into the public Pictures folder so that the picker has files to
        // list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (InputStream in = getClass().getResourceAsStream("/com/fenredor/junmeigongyuan/server/photo1.png")) {
                Files.copy(in, new File(pictures, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AccountDetails1Activity card = card("100003");
        menu(card, R.id.iv_more, R.id.menu_item1);
        ReportActivity report = follow(nextStarted());
        assertEquals("王阿姨", report.tvName.getText().toString());
        assertEquals("ID:100003", report.tvAccounts.getText().toString());
        // menu_item2 of the reason menu gives the reason 广告骚扰, which is saved with the report
        // below.
        menu(report, R.id.ll_reason, R.id.menu_item2);
        click(report, R.id.tv_submit);
        assertEquals("请填写具体描述", lastToast());
        report.etDesc.setText("资料不实");
        click(report, R.id.tv_submit);
        assertEquals("请选择要上传的图片", lastToast());

        // Tapping row 0 of the photo list starts the picker for result.
        row(report.rlList, 0).findViewById(R.id.ll_content).performClick();
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        BoxingActivity picker = follow(pick);
        // The picker's layout is walked by child index: the first child holds the file grid, and
        // its second child is tapped to finish.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup files = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        files.getChildAt(0).performClick();
        files.getChildAt(1).performClick();
        root.getChildAt(1).performClick();
        // The pick result is handed back by hand; the two photos bring the list to three rows.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> report.rlList.getAdapter().getItemCount() == 3);
        click(report, R.id.tv_submit);
        waitForToast("举报成功");
        assertTrue(report.isFinishing());
        JSONObject saved = server.list("reports").get(0);
        assertEquals("100003", saved.getString("targetId"));
        assertEquals("广告骚扰", saved.getString("reason"));
        assertEquals("资料不实", saved.getString("remarks"));
        // The two photos are saved as one comma-separated picture field.
        assertEquals(2, saved.getString("picture").split(",").length);

        // menu_item2 of the card's menu blacklists the member after a confirm.
        menu(card, R.id.iv_more, R.id.menu_item2);
        clickInDialog(R.id.btn_confirm);
        waitForToast("拉黑成功");
        assertTrue(server.member("100001").getJSONArray("blacklist").contains("100003"));
    }

    @Test
    public void shareFromTheMenuAndShareToUnlockTheHiddenPart() {
        signIn("100001");
        AccountDetails1Activity card = card("100003");
        menu(card, R.id.iv_more, R.id.menu_item5);
        clickInDialog(R.id.ll_qq);
        waitForToast("分享成功了！");
        // The last entry of ShareAction.SHARES is the share just made.
        assertEquals(SHARE_MEDIA.QQ, ShareAction.SHARES.get(ShareAction.SHARES.size() - 1).getPlatform());

        // The hidden part stays GONE until the member shares the card.
        assertEquals(View.GONE, card.ll_main.getVisibility());
        card.ll_fen1.performClick();
        clickInDialog(R.id.ll_wechat);
        waitFor(() -> card.ll_main.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.ll_fen.getVisibility());
        // Sharing to WeChat from ll_fen1 records the unlock on the server, so a new card opens
        // with the part already shown.
        assertTrue(server.member("100001").getJSONArray("unlocked").contains("100003"));
        assertEquals(View.VISIBLE, card("100003").ll_main.getVisibility());
    }

    @Test
    public void openAnAlbumPhotoFullScreenAndPageThroughThem() throws Exception {
        signIn("100001");
        AccountDetails1Activity card = card("100003");
        // The first album photo opens the viewer at 1/2, and moving the ViewPager to item 1 shows
        // 2/2.
        row(card.rlAlbum, 0).findViewById(R.id.rl_main).performClick();
        Image2Activity viewer = follow(nextStarted());
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.tv_num));
        ((ViewPager) viewer.findViewById(R.id.image_vPager)).setCurrentItem(1);
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_num));
    }
}
