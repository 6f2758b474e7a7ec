/*
 * Shows the user's activities on three fragment pages, swapped inside main_flyContainer by three
 * radio buttons. initView builds the fragment list once and opens the first page with only its
 * indicator visible. Each button click shows its own indicator, checks only itself and replaces
 * the container with the fragment at the same index. The same fragment instances are reused on
 * every switch.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.ui.mine.mineaction.MineApplyFragment;
import com.fenredor.junmeigongyuan.ui.mine.mineaction.MineJoinFragment;
import com.fenredor.junmeigongyuan.ui.mine.mineaction.SingUpConfirmFragment;

import java.util.ArrayList;
import java.util.List;

public class MineActionActivity extends BaseActivity {

    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.checkbox_3)
    RadioButton checkbox3;
    @BindView(R.id.group)
    RadioGroup group;

    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_3)
    View v3;

    /**
     * Index 0 is MineApplyFragment, 1 is SingUpConfirmFragment and 2 is MineJoinFragment. The
     * click cases use these fixed indices, so reordering the list changes which button opens which
     * page.
     */
    private List<Fragment> fragments;


    @Override
    public void initView() {

        setTitle("我的活动");

        setHeaderLeft(R.drawable.ic_back);

        if (fragments == null) {

            fragments = new ArrayList<>();
            fragments.add(new MineApplyFragment());
            fragments.add(new SingUpConfirmFragment());
            fragments.add(new MineJoinFragment());

        }

        // main_flyContainer is not a bound field in this class, so this replace relies on
        // act_mineaction containing that id.
        replaceFragment(fragments.get(0));

        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.checkbox_1, R.id.checkbox_2, R.id.checkbox_3})
    public void onViewClick(View v) {

        switch (v.getId()) {

            // Each case sets all three indicators and all three check states, so what shows on
            // screen does not depend on which page was open before.
            case R.id.checkbox_1:

                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);

                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                checkbox3.setChecked(false);

                replaceFragment(fragments.get(0));

                break;
            case R.id.checkbox_2:

                v2.setVisibility(View.VISIBLE);
                v1.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);

                checkbox2.setChecked(true);
                checkbox1.setChecked(false);
                checkbox3.setChecked(false);

                replaceFragment(fragments.get(1));

                break;
            case R.id.checkbox_3:

                v3.setVisibility(View.VISIBLE);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);

                checkbox3.setChecked(true);
                checkbox2.setChecked(false);
                checkbox1.setChecked(false);

                replaceFragment(fragments.get(2));

                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {

        setContentView(R.layout.act_mineaction);
        ButterKnife.bind(this);

    }

    /**
     * commitAllowingStateLoss lets the swap run even after the activity state is saved, though the
     * change may not survive a restore.
     */
    private void replaceFragment(Fragment fragment) {

        getSupportFragmentManager().beginTransaction().replace
                (R.id.main_flyContainer, fragment).commitAllowingStateLoss();

    }


}
