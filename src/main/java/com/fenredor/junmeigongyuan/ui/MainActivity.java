/*
 * Hosts four tab pages in one container. initView creates them, adds all of them in one
 * transaction, leaves only the current one visible, and maps radio checks to page indices. showTab
 * hides the visible page and shows the chosen one, so pages keep their views and state, and
 * BaseFragment.onHiddenChanged lets a page reload when it is shown again.
 */
package com.fenredor.junmeigongyuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.ui.fragment.ConversationListFragment;
import com.fenredor.junmeigongyuan.ui.fragment.FourthlyFragment;
import com.fenredor.junmeigongyuan.ui.fragment.HomeFragment;
import com.fenredor.junmeigongyuan.ui.fragment.SecondFragment;

/**
 * The main screen: the tabs 首页, 活动, 消息 and 我的. All are added at start, and a tab switch
 * shows one and hides the others.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order has to match the fragments array: a radio id's index here is the index of the page
     * it shows.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_action, R.id.rb_message, R.id.rb_mine};

    private Fragment[] fragments;
    /**
     * Starts at 0, so the home page is the one left visible at start.
     */
    private int current;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_main);
    }

    @Override
    public void initView() {
        hideHeader();
        fragments = new Fragment[]{
                new HomeFragment(),
                new SecondFragment(),
                new ConversationListFragment(),
                new FourthlyFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.main_container, fragments[i]);
            if (i != current) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        RadioGroup rgTab = getView(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    private void showTab(int index) {
        // Checking the tab that is already visible does nothing, so the same page is never hidden
        // and shown in one transaction.
        if (index == current) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[current])
                .show(fragments[index])
                .commit();
        // current is updated after the commit is queued, so the next switch hides this page.
        current = index;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
