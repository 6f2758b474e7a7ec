/*
 * Stand-in for the app's own EaseUI (com.hyphenate.easeui), built on the Hyphenate chat SDK, which
 * no registry serves: the chat with one other user (argument "userId", titled with "userName").
 * It lists the messages of the conversation and sends the text typed into its box with 发送; with
 * the argument "black" true it refuses to send and shows a toast. 举报 passes the other user's
 * account id ("accountId", else "userId") to FragmentCallBack.onItem(5, id).
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class EaseChatFragment extends Fragment {

    /** told of the chat's actions: 5 is the report, with the other user's account id */
    public interface FragmentCallBack {
        void onItem(int pos, String data);
    }

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private FragmentCallBack mFragmentCallBack;
    private Bundle args;
    private String toUser;
    private LinearLayout messageList;
    private EditText input;

    public void setmFragmentCallBack(FragmentCallBack callBack) {
        mFragmentCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        args = getArguments() != null ? getArguments() : new Bundle();
        toUser = args.getString("userId");
        Context context = inflater.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(args.getString("userName") != null ? args.getString("userName") : toUser);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, WRAP, 1));
        TextView report = new TextView(context);
        report.setText("举报");
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragmentCallBack != null) {
                    String accountId = args.getString("accountId");
                    mFragmentCallBack.onItem(5, accountId != null ? accountId : toUser);
                }
            }
        });
        titleBar.addView(report, new LinearLayout.LayoutParams(WRAP, WRAP));
        root.addView(titleBar, new LinearLayout.LayoutParams(MATCH, WRAP));

        ScrollView scroll = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        messageList.setPadding(padding, 0, padding, 0);
        scroll.addView(messageList, new ScrollView.LayoutParams(MATCH, WRAP));
        root.addView(scroll, new LinearLayout.LayoutParams(MATCH, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, WRAP, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(WRAP, WRAP));
        root.addView(inputBar, new LinearLayout.LayoutParams(MATCH, WRAP));

        showMessages();
        return root;
    }

    private void send() {
        if (args.getBoolean("black")) {
            Toast.makeText(getContext(), "对方在您的黑名单中，无法发送消息", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toUser));
        input.setText("");
        showMessages();
    }

    private void showMessages() {
        messageList.removeAllViews();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUser);
        if (conversation == null) {
            return;
        }
        String me = EMClient.getInstance().getCurrentUser();
        for (EMMessage message : conversation.getAllMessages()) {
            TextView item = new TextView(getContext());
            item.setText(message.getText());
            boolean mine = me == null ? message.getFrom() == null : me.equals(message.getFrom());
            item.setGravity(mine ? Gravity.END : Gravity.START);
            messageList.addView(item, new LinearLayout.LayoutParams(MATCH, WRAP));
        }
    }
}
