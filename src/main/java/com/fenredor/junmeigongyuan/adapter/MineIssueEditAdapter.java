/*
 * Binds the question editor's rows. A bean with add set shows only the add button; any other bean
 * shows an editable question with a delete mark. Every click and every text change goes to the
 * listener set by setOnItemListener, keyed by the position captured at bind time. The EditText
 * keeps its current watcher in its tag so that the next bind can detach it before new text is set.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.MineIssueEditBean;

/**
 * The question editor's rows: a question to write or delete, or the row that adds one. Each edit
 * of a question is reported with saveIssue.
 */
public class MineIssueEditAdapter extends ListBaseAdapter<MineIssueEditBean> {
    /**
     * Used without null checks by both clicks and text changes, so it must be set before rows are
     * bound and edited.
     */
    private onSwipeListener mOnSwipeListener;

    public MineIssueEditAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_mineissueedit;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        MineIssueEditBean bean = getDataList().get(position);
        View tv_add = holder.getView(R.id.tv_add);
        View ll_issue = holder.getView(R.id.ll_issue);
        // Every row has both views, and visibility alone picks the kind, so a recycled row turns
        // correctly from one kind to the other.
        tv_add.setVisibility(bean.add ? View.VISIBLE : View.GONE);
        ll_issue.setVisibility(bean.add ? View.GONE : View.VISIBLE);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onAdd(position);
            }
        });
        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onDel(position);
            }
        });
        // the watcher of the row's previous binding goes before the text is set
        EditText et_issue = holder.getView(R.id.et_issue);
        // Without this step a recycled EditText would keep the old row's watcher and also report
        // edits under the old position.
        if (et_issue.getTag() != null) {
            et_issue.removeTextChangedListener((TextWatcher) et_issue.getTag());
        }
        // The text is set while no watcher is attached, so filling in the bean's text does not
        // send saveIssue for the row being bound.
        et_issue.setText(bean.issue);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole text after each change, not just the change itself, so the
                // listener can overwrite its stored issue every time.
                mOnSwipeListener.saveIssue(position, s.toString());
            }
        };
        et_issue.addTextChangedListener(watcher);
        // The tag is the only reference the next bind has for removing this watcher.
        et_issue.setTag(watcher);
    }

    public void setOnItemListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onDel(int pos);

        void onAdd(int pos);

        void saveIssue(int pos, String issue);
    }
}
