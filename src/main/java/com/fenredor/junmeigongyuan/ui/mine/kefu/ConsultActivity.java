/*
 * Sends a titled message from the member. onViewClick checks both fields, reads the phone and
 * account id from myShare and passes them to send. On success it shows the server's message and
 * closes the screen. send is the only part a subclass replaces, so a subclass keeps the form and
 * its checks and changes just the endpoint.
 */
package com.fenredor.junmeigongyuan.ui.mine.kefu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import io.reactivex.Observable;

/**
 * 帮助与反馈 - 咨询留言: a title and a message, sent with the member as poster.
 */
public class ConsultActivity extends BaseActivity {

    private EditText etTitle;
    private EditText etContent;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_consult);
    }

    @Override
    public void initView() {
        setTitle("咨询留言");
        setHeaderLeft(R.drawable.ic_back);
        etTitle = getView(R.id.et_title);
        etContent = getView(R.id.et_content);
        // Only btn_submit is registered, and onViewClick does not check which view was tapped.
        getViewAndClick(mContent, R.id.btn_submit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewClick(View v) {
        // Trimming turns a field of only spaces into an empty one, so it is rejected like a blank
        // field.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (AppUtil.isEmpty(title)) {
            MyToast.show(context, "请输入标题");
            return;
        }
        if (AppUtil.isEmpty(content)) {
            MyToast.show(context, "请输入内容");
            return;
        }
        // The stored phone is passed twice, as posterTel and as poster, and posterType is always
        // the literal "1" here.
        String phone = myShare.getString("phone_");
        send(title, content, phone, "1", phone, myShare.getString("ACCOUNTS_ID"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        MyToast.show(context, msg);
                        finish();
                    }
                });
    }

    /**
     * The arguments are passed straight through to the API call in this order.
     */
    protected Observable<BaseEntity<String>> send(String title, String content, String posterTel, String posterType,
                                                  String poster, String posterId) {
        return ApiUtil.getApiService().saveLeaveMessage(title, content, posterTel, posterType, poster, posterId);
    }
}
