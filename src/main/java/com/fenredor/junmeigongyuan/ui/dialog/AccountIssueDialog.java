/*
 * Builds one question row per IssueBean at first show and keeps the answer fields in answers in
 * the same order as list, so index i ties a field to its question. On confirm it walks both lists;
 * at the first blank answer it shows a toast and leaves the dialog open, otherwise it serializes
 * the pairs, hands them to the listener, then closes. The cancel button, the only other registered
 * view, just closes it.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.IssueBean;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The single's questions, an answer field each. Confirm sets the tag to the answers,
 * [{"questionId", "answer"}] as JSON text, then the listener hears it.
 */
public class AccountIssueDialog extends BaseDialog {

    private List<IssueBean> list;
    /**
     * Filled in initView parallel to list; onViewClick indexes it with list's positions.
     */
    private List<EditText> answers = new ArrayList<>();

    public AccountIssueDialog(Context context, List<IssueBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_accountissue;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1.0F, -2.0F, Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        LinearLayout llIssue = getView(R.id.ll_issue);
        // Numbering is 1-based: the third question shows as "3. " followed by its text.
        for (int i = 0; i < list.size(); i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_accountissue, llIssue, false);
            ((TextView) item.findViewById(R.id.tv_question)).setText((i + 1) + ". " + list.get(i).getQuestion());
            answers.add(item.findViewById(R.id.et_answer));
            llIssue.addView(item);
        }
        getViewAndClick(R.id.btn_cancel);
        getViewAndClick(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            JSONArray content = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                String answer = answers.get(i).getText().toString().trim();
                // Answers are trimmed first, so an answer of only spaces counts as blank and stops
                // the whole confirm.
                if (AppUtil.isEmpty(answer)) {
                    MyToast.show(getContext(), "请回答全部问题");
                    return;
                }
                JSONObject json = new JSONObject();
                json.put("questionId", list.get(i).getId());
                json.put("answer", answer);
                content.add(json);
            }
            // Two answered questions give a two-element array; each element holds that question's
            // getId value under questionId and its trimmed text under answer, and toJSONString
            // turns the array into one string.
            setTag(content.toJSONString());
            // setListener has to be called before confirm, as the listener is used without a
            // check.
            getListener().onDlgConfirm(this);
        }
        // Reached by cancel and by a confirm once the listener returns; the early return above
        // keeps the dialog open.
        dismiss();
    }
}
