package com.fenredor.junmeigongyuan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.MainActivity;
import com.fenredor.junmeigongyuan.ui.image.ImageActivity;
import com.fenredor.junmeigongyuan.ui.web.ForumActionActivity;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tests the Activities tab. open() signs in, builds the main screen through an ActivityController,
 * switches to the tab and waits for page 1's ten rows. The tests page to the end and refresh,
 * praise from a row and from the picture viewer, and retry a page that failed. A praise given in
 * the viewer shows in the list after the main screen pauses and resumes, and afterwards the app's
 * "refresh" value reads false.
 */
public class SecondFragmentTest extends AppTest {

    /**
     * Kept as a controller rather than the activity so that a test can pause and resume the main
     * screen.
     */
    private ActivityController<MainActivity> main;
    private RecyclerView list;

    /** the Activities tab of the main screen, once its first page shows */
    private void open() {
        loginAs("100001");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rb_action);
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondFragment) {
                list = f.getView().findViewById(R.id.rl_list);
            }
        }
        // The wait also needs laid-out children, because the adapter count can be ahead of layout.
        waitFor(() -> rows() == 10 && list.getChildCount() > 0);
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    private View row(int position) {
        return row(list, position);
    }

    @Test
    public void browsePageByPageAndRefresh() {
        open();
        assertEquals("相亲交友会第1期", text(row(0), R.id.tv_name));
        list.scrollToPosition(9);
        waitFor(() -> rows() == 12);
        // Each page request shows a loading dialog, so a rise in the count of shown dialogs means
        // a new request has started.
        int requests = ShadowDialog.getShownDialogs().size();
        list.scrollToPosition(11);
        // the third page, empty, ends the list
        waitFor(() -> ShadowDialog.getShownDialogs().size() > requests && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(12, rows());
        assertEquals("相亲交友会第12期", text(row(11), R.id.tv_name));
        ((LRecyclerView) list).refresh();
        // A refresh goes back to page 1's ten rows, starting from the first item.
        waitFor(() -> rows() == 10);
        assertEquals("相亲交友会第1期", text(row(0), R.id.tv_name));
    }

    @Test
    public void praiseFromTheListRaisesTheCountAndMarksTheIcon() {
        open();
        assertEquals("1", text(row(1), R.id.tv_zan));
        row(1).findViewById(R.id.iv_zan).performClick();
        waitForToast("点赞成功");
        waitFor(() -> "2".equals(text(row(1), R.id.tv_zan)));
        // The praised row's icon is disabled, and tapping the count only shows a toast while the
        // server count stays at 2.
        assertFalse(row(1).findViewById(R.id.iv_zan).isEnabled());
        row(1).findViewById(R.id.tv_zan).performClick();
        waitForToast("您已经赞过了");
        assertEquals(2, server.list("activities").get(1).getIntValue("praiseCount"));
        // rows that reuse the praised row's view can be praised
        for (int i = 2; i < 10; i++) {
            assertTrue(row(i).findViewById(R.id.iv_zan).isEnabled());
        }
    }

    @Test
    public void aRowOpensItsDetailAndAPictureItsViewerWhosePraiseRefreshesTheList() throws Exception {
        open();
        row(1).findViewById(R.id.tv_content).performClick();
        Intent detail = nextStarted();
        assertEquals(ForumActionActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the activity with id 2, passed as a long in TAG_BUNDLE.
        assertEquals(2L, detail.getBundleExtra("TAG_BUNDLE").getLong("id"));

        ((ViewGroup) row(1).findViewById(R.id.rl_pic)).getChildAt(1).performClick();
        // The second picture of row 1 opens the viewer at 2/2.
        Intent pictures = nextStarted();
        ImageActivity viewer = follow(pictures);
        View root = viewer.getWindow().getDecorView();
        assertEquals("2/2", text(root, R.id.tv_num));
        assertEquals("(1)", text(root, R.id.tv_zan));
        click(viewer, R.id.tv_zan);
        waitForToast("点赞成功");
        assertEquals("(2)", text(root, R.id.tv_zan));
        // The list shows the viewer's praise only after the main screen pauses and resumes, and
        // "refresh" then reads false.
        main.pause().resume();
        waitFor(() -> "2".equals(text(row(1), R.id.tv_zan)));
        assertEquals(false, MyApplication.getApp().getValue("refresh"));

        // a viewer given no praise data has nothing to praise
        pictures.getBundleExtra("TAG_BUNDLE").remove(ImageActivity.TAG_DATAS);
        // Without TAG_DATAS the praise tap does nothing, so "refresh" stays false.
        click(follow(pictures), R.id.tv_zan);
        assertEquals(false, MyApplication.getApp().getValue("refresh"));
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScroll() {
        open();
        // 9 is the row that starts the page 2 request, and 12 is the row count expected once it
        // loads.
        scrollOfflineThenOnline(list, 9, 12);
    }
}
