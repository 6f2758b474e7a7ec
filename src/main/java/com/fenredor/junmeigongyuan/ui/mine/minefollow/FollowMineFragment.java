/*
 * Fills a paged list of contact requests from other members and lets the user act on each entry.
 * request and parse plug into MineFollowFragment's loading, using start and length from that base
 * class. createAdapter wires the adapter's callbacks: onItem and onFollow both open the card for
 * that account, onIssue starts IssueActivity with the accountId, and onAgreed and onRefused send
 * the stored TOKEN with the account id and reload the list on success.
 */
package com.fenredor.junmeigongyuan.ui.mine.minefollow;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.fenredor.junmeigongyuan.adapter.FollowMineAdapter;
import com.fenredor.junmeigongyuan.adapter.ListBaseAdapter;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.bean.FollowMineBean;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.List;

import io.reactivex.Observable;

/**
 * 要联系我: the members who asked to exchange contacts with me. I agree (both then see each
 * other's phone) or refuse, and can read the answers they gave to my questions.
 */
public class FollowMineFragment extends MineFollowFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        // Declared final so the anonymous listener can read the adapter's data list; each callback
        // looks up the position at tap time.
        final FollowMineAdapter adapter = new FollowMineAdapter(context);
        adapter.setOnItemListener(new FollowMineAdapter.onSwipeListener() {
            @Override
            public void onFollow(int position) {
                card(adapter.getDataList().get(position).getAccountId());
            }

            @Override
            public void onIssue(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("accountId", adapter.getDataList().get(position).getAccountId());
                startAct(IssueActivity.class, bundle);
            }

            @Override
            public void onItem(int position) {
                card(adapter.getDataList().get(position).getAccountId());
            }

            @Override
            public void onAgreed(int position) {
                // Agree and refuse differ only in the endpoint. Both go through answer, which
                // shows the server's message and reloads the list.
                answer(ApiUtil.getApiService().agreeContact(myShare.getString("TOKEN"), adapter.getDataList().get(position).getAccountId()));
            }

            @Override
            public void onRefused(int position) {
                answer(ApiUtil.getApiService().refuseContact(myShare.getString("TOKEN"), adapter.getDataList().get(position).getAccountId()));
            }
        });
        return adapter;
    }

    /** sends my answer to a request, then shows the list anew */
    private void answer(Observable<BaseEntity<String>> call) {
        call.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        MyToast.show(context, msg);
                        reload();
                    }
                });
    }

    @Override
    protected Observable<BaseEntity<String>> request() {
        // start and length are fields of the base fragment and are sent with whatever values they
        // hold at call time.
        return ApiUtil.getApiService().selectContactMe(myShare.getString("TOKEN"), start, length);
    }

    @Override
    protected List parse(String s) {
        // Returns a raw List of FollowMineBean; parseArray throws if s is not a JSON array.
        return JSON.parseArray(s, FollowMineBean.class);
    }
}
