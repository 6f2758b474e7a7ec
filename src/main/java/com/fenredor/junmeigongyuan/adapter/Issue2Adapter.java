/*
 * Shows a numbered list of questions, each with its answer in an EditText that cannot be typed
 * into. Padding and the divider depend on where the row sits: the first row gets top padding, the
 * last row hides its divider and gets bottom padding, and the other rows get only side padding.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.AnswerIssueBean;

public class Issue2Adapter extends ListBaseAdapter<AnswerIssueBean> {
    public Issue2Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_issue2;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        AnswerIssueBean bean = getDataList().get(position);
        View v_line = holder.getView(R.id.v_line);
        LinearLayout ll_main = holder.getView(R.id.ll_main);
        // The divider is reset to visible on every bind because a recycled row may come from the
        // last row, where it was hidden.
        v_line.setVisibility(View.VISIBLE);
        // In a list of one item only this branch runs, so the single row keeps its divider and
        // gets no bottom padding.
        if (position == 0) {
            ll_main.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x30),
                    mContext.getResources().getDimensionPixelSize(R.dimen.y10),
                    mContext.getResources().getDimensionPixelSize(R.dimen.x30),
                    0);
        } else if (getDataList().size() - 1 == position) {
            v_line.setVisibility(View.GONE);
            ll_main.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x30),
                    0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.x30),
                    mContext.getResources().getDimensionPixelSize(R.dimen.y55));
        } else {
            ll_main.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x30),
                    0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.x30),
                    0);
        }
        TextView tv_title = holder.getView(R.id.tv_title);
        EditText et_issue = holder.getView(R.id.et_issue);
        // answers are shown read-only
        et_issue.setKeyListener(null);
        // The int is added before the string, so position 0 with the question "Q" gives "1Q". No
        // separator is inserted.
        tv_title.setText((position + 1) + bean.getQuestion());
        et_issue.setText(bean.getAnswer());
    }
}
