/*
 * Validates the two fields, then sends them with the stored login token to verifyId. Only the
 * success callback acts: it shows the server's message, saves the ID number and closes the screen.
 * onCreate sets the layout that initView then searches.
 */
package com.fenredor.junmeigongyuan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

/**
 * 实名认证: the real name and the ID number go to the server; verified, the account may publish
 * a single and ask for contacts.
 */
public class AuthenticationActivity extends BaseActivity {

    private EditText etName;
    private EditText etIdCard;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_authentication);
    }

    @Override
    public void initView() {
        setTitle("实名认证");
        setHeaderLeft(R.drawable.ic_back);
        etName = getView(R.id.et_name);
        etIdCard = getView(R.id.et_idcard);
        // Registers the submit button so its taps arrive in onViewClick.
        getViewAndClick(mContent, R.id.btn_submit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        // onViewClick ignores v and treats any call as a submit. Trimming means whitespace-only
        // input counts as empty.
        final String realName = etName.getText().toString().trim();
        final String idCard = etIdCard.getText().toString().trim();
        if (AppUtil.isEmpty(realName)) {
            MyToast.show(context, "请输入真实姓名！");
            return;
        }
        if (AppUtil.isEmpty(idCard)) {
            MyToast.show(context, "请输入身份证号！");
            return;
        }
        // The token is the one LoginActivity stores under TOKEN. The API takes the token first,
        // then the ID number, then the name. bindToLifecycle ties the request to this activity's
        // lifecycle.
        ApiUtil.getApiService().verifyId(myShare.getString("TOKEN"), idCard, realName)
                .compose(compose(this.<String>bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        MyToast.show(context, msg);
                        // Saved only after the server accepts the data, so a failed check leaves
                        // the stored value unchanged.
                        myShare.putString(Constant.IDNumber, idCard);
                        finish();
                    }
                });
    }
}
