/*
 * Switches between two fragment pages, "我要联系" and "要联系我", inside main_flyContainer using two radio
 * buttons, each with an indicator view beneath it. initView builds the fragment list once, shows
 * the first page and shows only the first indicator. A click on either button updates both
 * indicators and both check states, then replaces the container content with the matching
 * fragment. The same fragment instances are kept in the list and reused on every switch.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.ui.mine.minefollow.FollowMineFragment;
import com.fenredor.junmeigongyuan.ui.mine.minefollow.MineFollowFragment;

import java.util.ArrayList;
import java.util.List;

public class IntentionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.group)
    RadioGroup group;

    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;

    @BindView(R.id.main_flyContainer)
    FrameLayout mainFlyContainer;

    private String[] titles;
    /**
     * Index 0 is MineFollowFragment and index 1 is FollowMineFragment. The click cases and
     * onTabSelected both index into this list by position, so the order decides which page each
     * control opens.
     */
    private List<Fragment> fragments;


    @Override
    public void initView() {

        setTitle("历史意向");

        setHeaderLeft(R.drawable.ic_back);

        titles = new String[]{"我要联系", "要联系我"};

        // The null check keeps the existing fragment instances if initView runs again on this
        // object.
        if (fragments == null) {

            fragments = new ArrayList<>();
            fragments.add(new MineFollowFragment());
            fragments.add(new FollowMineFragment());

        }

        replaceFragment(fragments.get(0));

        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.checkbox_1, R.id.checkbox_2})
    public void onViewClick(View v) {

        switch (v.getId()) {

            case R.id.checkbox_1:

                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);

                // Both check states are set, so exactly one button shows as checked, matching the
                // visible indicator.
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);

                replaceFragment(fragments.get(0));

                break;
            case R.id.checkbox_2:

                v2.setVisibility(View.VISIBLE);
                v1.setVisibility(View.GONE);

                checkbox2.setChecked(true);
                checkbox1.setChecked(false);

                replaceFragment(fragments.get(1));

                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {

        setContentView(R.layout.act_minefollow);
        ButterKnife.bind(this);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The tab position is used directly as a list index. Only positions 0 and 1 exist in this
        // two-item list.
        replaceFragment(fragments.get(tab.getPosition()));

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * replace removes whatever fragment is in main_flyContainer and adds the given one.
     * commitAllowingStateLoss lets the swap run even after the activity state is saved, though the
     * change may then be lost on restore.
     */
    private void replaceFragment(Fragment fragment) {

        getSupportFragmentManager().beginTransaction().replace
                (R.id.main_flyContainer, fragment).commitAllowingStateLoss();

    }

}
