package com.fenredor.junmeigongyuan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.MainActivity;
import com.fenredor.junmeigongyuan.ui.home.AccountDetails1Activity;

import org.junit.Test;

public class HomeFragmentTest extends AppTest {

    private MainActivity main;
    private RecyclerView list;

    /** the Home tab of the main screen, its first page loaded */
    private View openHome(String accountId) {
        loginAs(accountId);
        main = start(MainActivity.class);
        View home = view(main.getSupportFragmentManager().getFragments().get(0));
        list = home.findViewById(R.id.rl_list);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return home;
    }

    /** the row at this position of the list (the header is 0), scrolled into view */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browsePageByPageAndOpenACardButNotADisabledOne() throws Exception {
        openHome("100001");
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        row(list, 10);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 12);
        View disabled = row(list, 12);
        assertEquals("朱小姐", text(disabled, R.id.tv_name));
        disabled.findViewById(R.id.ll_main).performClick();
        assertEquals("此账号已停用", lastToast());
        assertNull(nextStarted());

        View row = row(list, 2);
        assertEquals("女|1987.3|大专|160cm", text(row, R.id.tv_desc1));
        row.findViewById(R.id.ll_main).performClick();
        Intent intent = nextStarted();
        assertEquals("100003", intent.getBundleExtra("TAG_BUNDLE").getString("accountId"));
        AccountDetails1Activity card = follow(intent);
        waitFor(() -> "陈小姐".equals(text(card.getWindow().getDecorView(), R.id.tv_name1)));
    }
}
