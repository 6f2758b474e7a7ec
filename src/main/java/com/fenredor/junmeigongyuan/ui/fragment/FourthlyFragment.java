/*
 * Shows the signed-in user's profile summary and routes taps on its rows to related screens.
 * getData fetches the account info with the stored token, saves the referrer flag, referSex and id
 * number to shared preferences, and fills the name, praise count and verification buttons. It runs
 * from initData through onStartData and again on every onResume. jsonObject keeps the last reply
 * so the click handler can check whether an id number is on file before opening SingleActivity.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.ServiceItemBackDialog;
import com.fenredor.junmeigongyuan.ui.login.AuthenticationActivity;
import com.fenredor.junmeigongyuan.ui.mine.ContactKefuActivity;
import com.fenredor.junmeigongyuan.ui.mine.IntentionActivity;
import com.fenredor.junmeigongyuan.ui.mine.MineActionActivity;
import com.fenredor.junmeigongyuan.ui.mine.MineDataActivity;
import com.fenredor.junmeigongyuan.ui.mine.MineIssueSetActivity;
import com.fenredor.junmeigongyuan.ui.mine.SettingActivity;
import com.fenredor.junmeigongyuan.ui.mine.SingleActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;

public class FourthlyFragment extends BaseFragment {
    public static final String TAG = "FourthlyFragment";
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_praiseCount)
    TextView tvPraiseCount;
    @BindView(R.id.tv_Verification1_btn)
    TextView tvVerification1Btn;
    @BindView(R.id.tv_Verification2_btn)
    TextView tvVerification2Btn;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_intention)
    LinearLayout llIntention;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    /**
     * Last account-info reply; it stays null until the first non-empty reply arrives.
     */
    private JSONObject jsonObject;
    private String nickName;
    private String idNumber;
    Unbinder rootUnbinder;

    @Override
    public void initView() {

        // The member label comes from the stored ACCOUNTS_ID rather than from the account-info
        // reply.
        tvMember.setText(myShare.getString("ACCOUNTS_ID"));
    }

    @Override
    public void initData() {
        // Delegates so that initData and onStartData both end in the same getData request.
        onStartData();
    }

    @Override
    public void onStartData() {
        getData();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * This binder is from onInitView. onDestroyView releases it and rootUnbinder, from
     * onCreateView.
     */
    private Unbinder unbinder;

    //获取信息
    public void getData() {

        ApiUtil.getApiService().selectAccountInfo(myShare.getString("TOKEN"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String response, String msg) {
                        // An empty reply leaves the views and stored values as they were.
                        if (!AppUtil.isEmpty(response)) {
                            jsonObject = JSON.parseObject(response);

                            // Stores the referrer flag and referSex in shared preferences under
                            // Constant keys, replacing any earlier values.
                            myShare.putString(Constant.isExistReferrer, jsonObject.getString("isExistReferrer"));
                            myShare.putString(Constant.SEX, jsonObject.getString("referSex"));

                            nickName=jsonObject.getString("nickName");

                            // Falls back to the account id when nickName is null or empty.
                            if (AppUtil.isEmpty(nickName)) {
                                tvName.setText(jsonObject.getString("accountId"));
                            } else {
                                tvName.setText(nickName);
                            }
                            // Defaults to "0", so a missing or empty count shows zero instead of
                            // an empty label.
                            String praiseCount="0";
                            if(AppUtil.isNoEmpty(jsonObject.getString("praiseCount"))){
                                 praiseCount=jsonObject.getString("praiseCount");
                            }

                            tvPraiseCount.setText(praiseCount);
                            idNumber=jsonObject.getString("idNumber");
                            // Stores the id number under its Constant key, replacing the earlier
                            // value.
                            myShare.putString(Constant.IDNumber,idNumber);

                            // Only one of the two verification buttons is visible: the first when
                            // no id number is on file, the second once one is.
                            if (AppUtil.isEmpty(idNumber)) {
                                tvVerification1Btn.setVisibility(View.VISIBLE);
                                tvVerification2Btn.setVisibility(View.GONE);
                            } else {
                                tvVerification2Btn.setVisibility(View.VISIBLE);
                                tvVerification1Btn.setVisibility(View.GONE);
                            }


                        }

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the name, count and verification state after
        // returning from screens such as profile editing or authentication.
        getData();
    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_fourthly, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        rootUnbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Each listed row id maps to one destination; the head row passes an empty Bundle to the
     * profile screen.
     */
    @OnClick({R.id.ll_head, R.id.ll_single, R.id.ll_answer, R.id.ll_intention, R.id.ll_action, R.id.ll_kefu, R.id.ll_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                startAct(MineDataActivity.class, new Bundle());
                break;
            case R.id.ll_set:
                startAct(SettingActivity.class);
                break;
            case R.id.ll_single:
                // account info not loaded yet counts as not verified
                if (jsonObject == null || AppUtil.isEmpty(jsonObject.getString("idNumber"))) {
                    // Without an id number a confirm dialog is shown instead, and confirming
                    // starts AuthenticationActivity directly through the context.
                    ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "操作前请先进行身份验证", "取消", "确定");
                    dialog.setListener(new BaseDialog.IConfirmListener() {
                        @Override
                        public void onDlgConfirm(BaseDialog dlg) {
                            context.startActivity(new Intent(context,AuthenticationActivity.class));
                        }
                    });
                    dialog.show();
                } else {
                    // With an id number on file, the row opens SingleActivity.
                    startAct(SingleActivity.class);
                }
                break;
            case R.id.ll_answer:
                startAct(MineIssueSetActivity.class);

                break;
            case R.id.ll_intention:
                startAct(IntentionActivity.class);
                break;
            case R.id.ll_action:
                startAct(MineActionActivity.class);
                break;
            case R.id.ll_kefu:
                startAct(ContactKefuActivity.class);
                break;
        }
    }

}
