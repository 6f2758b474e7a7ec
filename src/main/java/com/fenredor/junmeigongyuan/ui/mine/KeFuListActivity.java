/*
 * Lists customer service contacts fetched from the server and opens a chat with the contact the
 * user taps. initView sets up an LRecyclerView around a ListBaseAdapter, with pull-to-refresh and
 * load-more turned off. initData requests the list, and the success callback swaps the parsed
 * contacts into the adapter. A tap on a row starts SendAMessageActivity, passing the qq field as
 * the user id and the nickname as the display name, or the qq field when the nickname is empty.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hyphenate.chat.EMMessage;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.ListBaseAdapter;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.ServiceBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.hx.SendAMessageActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class KeFuListActivity extends BaseActivity {

    @BindView(R.id.lr_list)
    LRecyclerView lrList;

    private ListBaseAdapter adapter;
    private LRecyclerViewAdapter recyclerViewAdapter;
    private List<ServiceBean> list;


    @Override
    public void initView() {

        setTitle("在线客服");

        setHeaderLeft(R.drawable.ic_back);

        lrList.setLayoutManager(new LinearLayoutManager(context));
        // Each row shows nickName and remark. A blank remark is written back to the bean as ""
        // before display, so the bean itself is changed.
        adapter = new ListBaseAdapter<ServiceBean>(context) {
            @Override
            public int getLayoutId() {
                return R.layout.adapter_kefu;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                final ServiceBean bean = getDataList().get(position);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvRemarks = holder.getView(R.id.tv_remarks);
                tvName.setText(bean.getNickName());

                if (AppUtil.isEmpty(bean.getRemark()))
                    bean.setRemark("");

                tvRemarks.setText(bean.getRemark());

                holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tapped item is read again from getDataList at click time, using the
                        // position captured when the row was bound.
                        String s = getDataList().get(position).getNickName().equals("") ? getDataList().get(position).getQq() : getDataList().get(position).getNickName();

                        chat(getDataList().get(position).getQq(), s, null);

                    }
                });
            }
        };

        // LRecyclerViewAdapter wraps the list adapter, because LRecyclerView needs its own adapter
        // type while the rows still come from adapter.
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        lrList.setAdapter(recyclerViewAdapter);

        lrList.setPullRefreshEnabled(false);
        lrList.setLoadMoreEnabled(false);

    }

    /**
     * 聊天接口
     **/
    private void chat(String uId, String uName, String object) {
        // The chat screen receives the user id, the display name, the chat object (null for row
        // taps), relation fixed at 1 and the single chat type. EMMessage.ChatType is an enum, so
        // it is passed as a Serializable extra.
        Intent intent = new Intent(this, SendAMessageActivity.class);
        intent.putExtra("userId", uId);
        intent.putExtra("userName", uName);
        intent.putExtra("chatObject", object);
        intent.putExtra("relation", 1);
        intent.putExtra("chatType", EMMessage.ChatType.Chat);
        startActivity(intent);
    }

    @Override
    public void initData() {

        // The list starts empty and is replaced wholesale by the parsed server list when the
        // request succeeds.
        list = new ArrayList<>();

        initListData();

    }

    // 获取客服列表
    private void initListData() {
        // The request is tied to the activity lifecycle through bindToLifecycle and shows a
        // progress dialog. On success the payload arrives as a JSON array string, which is parsed
        // into ServiceBean items.
        ApiUtil.getApiService().getServiceCenter().compose(compose(this.<String>bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
            @Override
            public void onHandleSuccess(String s, String msg) {
                list = JSON.parseArray(s, ServiceBean.class);
                adapter.setDataList(list);
            }

        });
    }

    @Override
    public void onViewClick(View v) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {

        setContentView(R.layout.act_kefulist);
        ButterKnife.bind(this);

    }
}
