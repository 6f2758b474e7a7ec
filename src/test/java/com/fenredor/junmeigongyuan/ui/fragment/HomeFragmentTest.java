/*
 * Tests the Home tab and the screens it opens. openHome signs in, starts the main screen and waits
 * for the list. Position 0 of the list is a header holding the banner and the condition row, so
 * member rows start at 1 and the counts read as 1 plus the number of members. The tests page
 * through members, open a card, open the banner's page, search by ID through a dialog, and filter
 * with ConditionSearchActivity. confirm() passes that activity's result back to the main screen by
 * hand.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.MainActivity;
import com.fenredor.junmeigongyuan.ui.home.AccountDetails1Activity;
import com.fenredor.junmeigongyuan.ui.home.ConditionSearchActivity;
import com.fenredor.junmeigongyuan.ui.home.HomeSearchResultActivity;
import com.fenredor.junmeigongyuan.ui.web.WebContentActivity;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

public class HomeFragmentTest extends AppTest {

    private MainActivity main;
    private RecyclerView list;
    /**
     * The intent that started the condition search, kept so that confirm() can answer it.
     */
    private Intent request;

    /** the Home tab of the main screen, its first page loaded */
    private void openHome(String accountId) {
        loginAs(accountId);
        main = start(MainActivity.class);
        // The first fragment the manager holds is taken as Home, the tab shown at start.
        list = view(main.getSupportFragmentManager().getFragments().get(0)).findViewById(R.id.rl_list);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
    }

    /** types the ID into the search dialog and searches */
    private static void search(String id) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_id)).setText(id);
        clickInDialog(R.id.tv_search);
    }

    @Test
    public void browsePageByPageAndOpenACardButNotADisabledOne() throws Exception {
        openHome("100001");
        // One header row plus a first page of ten members.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        row(list, 10);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 12);
        // Row 12 is the last member of page 2, a disabled account; tapping it only shows a toast
        // and starts nothing.
        View disabled = row(list, 12);
        assertEquals("朱小姐", text(disabled, R.id.tv_name));
        disabled.findViewById(R.id.ll_main).performClick();
        assertEquals("此账号已停用", lastToast());
        assertNull(nextStarted());

        View row = row(list, 2);
        // The description joins sex, birth year and month, education and height with bars.
        assertEquals("女|1987.3|大专|160cm", text(row, R.id.tv_desc1));
        row.findViewById(R.id.ll_main).performClick();
        Intent intent = nextStarted();
        // The card gets the member's id in the TAG_BUNDLE extra.
        assertEquals("100003", intent.getBundleExtra("TAG_BUNDLE").getString("accountId"));
        AccountDetails1Activity card = follow(intent);
        waitFor(() -> "陈小姐".equals(text(card.getWindow().getDecorView(), R.id.tv_name1)));
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScroll() {
        openHome("100001");
        BGABanner banner = row(list, 0).findViewById(R.id.banner_main_rotate);
        // The banner's first item exists only once the banner data has loaded.
        waitFor(() -> banner.getItemView(0) != null);
        // Row 10 is the last member of page 1, and 1 + 12 is the count after page 2 loads.
        scrollOfflineThenOnline(list, 10, 1 + 12);
    }

    @Test
    public void theBannerOpensItsPage() throws Exception {
        openHome("100001");
        BGABanner banner = row(list, 0).findViewById(R.id.banner_main_rotate);
        waitFor(() -> banner.getItemView(0) != null);
        banner.getItemView(0).performClick();
        WebContentActivity page = follow(nextStarted());
        WebView web = page.findViewById(R.id.web);
        // The page loads the banner's HTML as data rather than from a URL.
        assertEquals("<p>欢迎来到相亲平台。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void searchByIdOpensTheSingleAndAnUnknownIdShowsTheServersMessage() throws Exception {
        openHome("100001");
        main.findViewById(R.id.search_edit).performClick();
        // An empty ID is refused with a toast before any request is sent.
        search("");
        assertEquals("请输入要搜索的ID", lastToast());
        search("100004");
        HomeSearchResultActivity result = follow(nextStarted());
        RecyclerView found = result.findViewById(R.id.rl_list);
        waitFor(() -> found.getAdapter() != null);
        assertEquals("张先生", text(row(found, 0), R.id.tv_name));

        // a new search in place, then a refresh keeps its result
        click(result, R.id.search_edit);
        search("100003");
        waitFor(() -> "陈小姐".equals(text(row(found, 0), R.id.tv_name)));
        ((LRecyclerView) found).refresh();
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("陈小姐", text(row(found, 0), R.id.tv_name));
        row(found, 0).findViewById(R.id.ll_main).performClick();
        assertEquals("100003", nextStarted().getBundleExtra("TAG_BUNDLE").getString("accountId"));

        main.findViewById(R.id.search_edit).performClick();
        // An unknown ID still opens the result screen, and the server's message appears there as a
        // toast.
        search("999999");
        follow(nextStarted());
        waitForToast("账号不存在");
    }

    /** opens the condition search from the list's header */
    private ConditionSearchActivity conditions() throws Exception {
        row(list, 0).findViewById(R.id.ll_condition).performClick();
        // The search is started for result, and the request is kept so that confirm() can answer
        // it.
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        ConditionSearchActivity search = follow(request);
        // The search screen shows a loading dialog while it fetches its options; it is ready once
        // that dialog closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return search;
    }

    /** picks these items of the picker that the row opens */
    private static void pick(Activity screen, int row, int... items) {
        click(screen, row);
        // Item i goes to wheel i, so one value sets only the first wheel and two values set both
        // wheels.
        int[] wheels = {R.id.options1, R.id.options2};
        for (int i = 0; i < items.length; i++) {
            ((WheelView) ShadowDialog.getLatestDialog().findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        clickInDialog(R.id.tv_finish);
    }

    private void confirm(ConditionSearchActivity search) {
        click(search, R.id.tv_confirm);
        // Under Robolectric a finished activity's result is not delivered back on its own, so the
        // main screen is handed the search screen's result code and intent.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void filterByConditionListsOnlyMatchingSinglesAndClearingListsAllAgain() throws Exception {
        openHome("100002");
        // Member 100002 publishes no single, so the condition search is refused with a toast.
        row(list, 0).findViewById(R.id.ll_condition).performClick();
        assertEquals("发布单身信息后查询更多", lastToast());

        // the Mine tab stores whether the member publishes a single
        openHome("100001");
        // The condition search reads this flag, which is saved only once the Mine data has loaded.
        waitFor(() -> "1".equals(MyApplication.myShare.getString(Constant.isExistReferrer)));
        ConditionSearchActivity search = conditions();
        pick(search, R.id.fl_sex, 1);
        pick(search, R.id.fl_life, 11, 0);
        // The age wheel starts at 1920, so item 1991 - 1920 = 71 picks 1991.
        pick(search, R.id.fl_age, 1991 - 1920);
        pick(search, R.id.fl_school, 6);
        confirm(search);
        // One member matches, so the list holds the header and that one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertEquals("赵小姐", text(row(list, 1), R.id.tv_name));
        // The header lists the chosen conditions: sex, province and city, birth year and
        // education.
        assertEquals("女 | 浙江省 杭州市 | 1991年 | 博士后 ", text(row(list, 0), R.id.tv_condition));
        // a refresh keeps the filters and replaces the rows
        server.member("100007").getJSONObject("referrer").put("contectNickName", "赵女士");
        ((LRecyclerView) list).refresh();
        waitFor(() -> "赵女士".equals(text(row(list, 1), R.id.tv_name)));
        // The refresh replaced the row instead of adding a second one.
        assertEquals(1 + 1, list.getAdapter().getItemCount());

        // a condition that nobody meets ends the paging, and the next result pages again
        search = conditions();
        // Item 0 is 1920, the first year of the wheel.
        pick(search, R.id.fl_age, 0);
        confirm(search);
        waitForToast("暂无您搜索的用户");

        search = conditions();
        // The screen reopens with the last conditions filled in.
        assertEquals("博士后", text(search.getWindow().getDecorView(), R.id.tv_school));
        click(search, R.id.tv_clear);
        confirm(search);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 10);
        // After clearing, the header shows 不限 and the full first page of ten comes back.
        assertEquals("不限", text(row(list, 0), R.id.tv_condition));
        row(list, 10);
        // Paging works again after the empty result ended it.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 12);
    }
}
