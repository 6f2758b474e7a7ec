/*
 * Shows a paged list of accounts under a banner header, and lets the user narrow the list with
 * conditions picked on another screen. initView builds the list, its adapter and listeners, then
 * setBanner adds the header. initData, onStartData and pull-to-refresh each reset to page 1, then
 * call getData when type is "2" and getData1 otherwise. The map field is the request state that
 * both loaders send as is: searchType, start, length and the filters that onActivityResult writes.
 * getData1 always asks for page 1 and then fetches the banner, while getData serves first pages
 * and also load-more pages, which append.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.HomeAdapter;
import com.fenredor.junmeigongyuan.bean.HomeBean;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.HomeSearchDialog;
import com.fenredor.junmeigongyuan.ui.home.AccountDetails1Activity;
import com.fenredor.junmeigongyuan.ui.home.ConditionSearchActivity;
import com.fenredor.junmeigongyuan.ui.home.HomeSearchResultActivity;
import com.fenredor.junmeigongyuan.ui.web.WebContentActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.status_bar_background)
    View statusBarBackground;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.rl_list)
    LRecyclerView rlList;
    /**
     * Set in onInitView and used in onDestroyView; after unbind the bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_condition_1)
    TextView tvCondition1;
    @BindView(R.id.ll_condition_1)
    LinearLayout llCondition1;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    private HomeAdapter homeAdapter;
    /**
     * 1-based number of the page last asked for; load-more raises it before asking, and getData's
     * error path lowers it again for pages after the first.
     */
    private int start = 1;

    /**
     * Rows per page, sent as "length" with every request.
     */
    private int length = 10;
    private List<HomeBean> list;
    private BGABanner mRotateBanner;
    private LinearLayout llCondition;
    private TextView tvCondition;
    /**
     * Request parameters shared by both loaders and passed to the condition screen as its "data"
     * extra; a filter key stays in place until a later condition result removes it.
     */
    HashMap<String, String> map;
    /**
     * Request code under which onActivityResult reads the condition screen's answer.
     */
    public static final int HOMEFRAGMENT_RESULT_CONDITION = 1000;
    /**
     * Empty until a condition result arrives, then "1" for an unrestricted condition and "2" for a
     * restricted one; only "2" sends first-page loads to getData.
     */
    private String type = "";
    private boolean isTurn = false;
    private boolean isTurn1 = false;
    private ArrayList<String> bannerList;
    /**
     * Raw banner objects kept in step with the banner images; created in setBanner, so getBanner
     * depends on setBanner having run first.
     */
    private List<JSONObject> bannerJsonList;
    private LinearLayout ll_main;
    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home, container, false);
        // Fills the @BindView fields and wires the @OnClick handler for this view; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        map = new HashMap<>();
        // Default search type; getData replaces it only when type is non-empty, and getData1 sends
        // whatever value is there.
        map.put("searchType", "1");
        rlList.setLayoutManager(new LinearLayoutManager(context));
        homeAdapter = new HomeAdapter(context, myShare);
        // The wrapper adapter is what allows setBanner to add a header above the rows of
        // homeAdapter.
        recyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        rlList.setAdapter(recyclerViewAdapter);
        homeAdapter.setOnItemListener(new HomeAdapter.onSwipeListener() {

            @Override
            public void onItem(int pos, HomeBean bean) {
                // Status 1 only shows a toast that the account is stopped; any other status opens
                // the details screen with accountId and logintel.
                if (bean.getStatus() == 1) {
                    MyToast.show(context, "此账号已停用");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountId", bean.getAccountId());
                    bundle.putString("logintel", bean.getLogintel());
                    startAct(AccountDetails1Activity.class, bundle);
                }
            }
        });
        rlList.setPullRefreshEnabled(true);
        //上拉加载更多
        rlList.setLoadMoreEnabled(true);
        //刷新样式的设置
        rlList.setRefreshProgressStyle(23);
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //加载更多样式的设置
        rlList.setLoadingMoreProgressStyle(22);
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When the referrer flag is "1", paging has no limit. Otherwise it stops at page
                // 5: pages 2 to 5 are each fetched in turn, and the call that finds start at 5
                // sets no-more, which caps the list at 50 rows of 10.
                String s = myShare.getString(Constant.isExistReferrer);
                if (s != null && s.equals("1")) {
                    start++;
                    getData(start);
                    rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
                } else {
                    if (start >= 5) {
                        rlList.setFooterViewHint("拼命加载中", "发布推荐单身信息下拉刷新浏览更多", "网络不给力啊，点击再试一次吧");
                        rlList.setNoMore(true);
                    } else {
                        start++;
                        getData(start);
                        rlList.setFooterViewHint("拼命加载中", "发布推荐单身信息下拉刷新浏览更多", "网络不给力啊，点击再试一次吧");
                    }

                }
            }
        });
        rlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                homeAdapter.notifyDataSetChanged();
                // Restarts paging; the loader then chosen by type replaces the rows.
                start = 1;
                if (AppUtil.isNoEmpty(type) && type.equals("2")) {
                    getData(start);
                } else {
                    getData1();
                }
            }
        });
        setBanner();
    }

    public void setBanner() {
        // The header scrolls with the list, since it is added to the wrapper adapter and not
        // placed in the fragment layout.
        CommonHeader headerView = new CommonHeader(getActivity(), R.layout.frg_home_head);
        recyclerViewAdapter.addHeaderView(headerView);
        mRotateBanner = getView(headerView, R.id.banner_main_rotate);
        mRotateBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                // Each model is a full image URL built in getBanner; default_1 shows while loading
                // and on failure.
                Glide.with(itemView.getContext())
                        .load(model)
                        .placeholder(R.drawable.default_1)
                        .error(R.drawable.default_1)
                        .dontAnimate()
                        .centerCrop()
                        .into((ImageView) itemView);
            }
        });


        bannerJsonList = new ArrayList<>();
        mRotateBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Bundle bundle = new Bundle();
                // The position selects the same index in bannerJsonList, whose url and content
                // open the web screen.
                bundle.putString("url", bannerJsonList.get(position).getString("url"));
                bundle.putString("content", bannerJsonList.get(position).getString("content"));
                startAct(WebContentActivity.class, bundle);
            }
        });

        // The id of this condition bar is the one onViewClick handles to open the condition
        // screen.
        llCondition = getViewAndClick(headerView, R.id.ll_condition);
        tvCondition = getView(headerView, R.id.tv_condition);

        // Made visible once a condition result arrives.
        ll_main = getView(headerView, R.id.ll_main);

    }

    @Override
    public void initData() {
        // Same first-page load as pull-to-refresh and onStartData.
        homeAdapter.notifyDataSetChanged();
        start = 1;
        if (AppUtil.isNoEmpty(type) && type.equals("2")) {
            getData(start);
        } else {
            getData1();
        }
    }

    public void getBanner() {
        // The request is tied to the fragment's lifecycle through bindToLifecycle.
        ApiUtil.getApiService().getBanner().compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context) {
            @Override
            public void onHandleSuccess(String s, String msg) {
                JSONArray jsonArray = JSONArray.parseArray(s);
                // Each success rebuilds the image list and empties bannerJsonList before refilling
                // both.
                bannerList = new ArrayList<>();
                bannerJsonList.clear();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Both lists are filled anew in one loop, so that index i names the same
                        // banner in each.
                        bannerJsonList.add(jsonArray.getJSONObject(i));
                        // Image URL is the media base URL followed by the item's imgUrl.
                        bannerList.add(ApiUtil.getMediaUrl() + jsonArray.getJSONObject(i).getString("imgUrl"));
                    }
                    mRotateBanner.setData(bannerList, null);
                }
            }

            @Override
            public void onHandleError(int code, String message) {
                super.onHandleError(code, message);
                // Ends any refresh indicator still running, reporting zero loaded rows.
                rlList.refreshComplete(0);
            }
        });

    }

    /**
     * 获得首页数据列表
     */
    public void getData1() {
        start = 1;
        // a first page starts the paging anew, whatever ended it before
        rlList.setNoMore(false);
        // Paging values are written into the shared map, so getData1 also sends any filters and
        // searchType left from earlier calls.
        map.put("start", "" + start);
        map.put("length", "" + length);
        ApiUtil.getApiService().seachAccountByCondition(map).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context) {

            @Override
            public void onHandleSuccess(String s, String msg) {

                // An empty page ends load-more; on page 1 a toast also says no users matched.
                list = JSONArray.parseArray(s, HomeBean.class);
                if (list.size() == 0) {
                    rlList.setNoMore(true);
                    if (start == 1) {
                        MyToast.show(context, "暂无您搜索的用户");

                    }
                }
                // Replaces the adapter data, as getData does for page 1.
                homeAdapter.setDataList(list);
                rlList.refreshComplete(list.size());
                // Runs only after getData1 succeeds, so the banner reloads with each getData1
                // first page but not with getData loads.
                getBanner();


            }

            @Override
            public void onHandleError(int code, String message) {
                super.onHandleError(code, message);
                // Ends the refresh indicator with zero rows; start stays at 1.
                rlList.refreshComplete(0);
            }
        });
    }

    @Override
    @OnClick({R.id.search_edit, R.id.ll_condition_1})
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.search_edit:
                // On confirm, the dialog's tag is sent as "id" to the search result screen.
                HomeSearchDialog searchDialog = new HomeSearchDialog(context);
                searchDialog.setListener(new BaseDialog.IConfirmListener() {
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", (String) dlg.getTag());
                        startAct(HomeSearchResultActivity.class, bundle);
                    }
                });
                searchDialog.show();
                break;
            case R.id.ll_condition:
                // Only users whose referrer flag is "1" can open the condition screen; it receives
                // the current map and answers under HOMEFRAGMENT_RESULT_CONDITION.
                String s = myShare.getString(Constant.isExistReferrer);
                if (s != null && s.equals("1")) {
                    Intent intent = new Intent(context, ConditionSearchActivity.class);
                    intent.putExtra("data", map);
                    startActivityForResult(intent, HOMEFRAGMENT_RESULT_CONDITION);

                } else {
                    MyToast.show(context, "发布单身信息后查询更多");
                }

                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the start field, so the callbacks below read the page asked for; the
     * error path reaches the field through HomeFragment.this.
     */
    private void getData(int start) {
        if (AppUtil.isNoEmpty(type)) {
            // Sends the current condition type as searchType.
            map.put("searchType", type);
        }
        if (start == 1) {
            // A first page re-enables load-more after an earlier page set no-more.
            rlList.setNoMore(false);
        }
        map.put("start", "" + start);
        map.put("length", "" + length);
        ApiUtil.getApiService().seachAccountByCondition(map).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context) {
            @Override
            public void onHandleSuccess(String s, String msg) {

                list = JSONArray.parseArray(s, HomeBean.class);
                if (list.size() == 0) {
                    rlList.setNoMore(true);
                    if (start == 1) {
                        MyToast.show(context, "暂无您搜索的用户");

                    }
                }
                for (HomeBean bean : list) {
                    // Copies the fragment's isTurn flag onto every bean on this page before the
                    // adapter gets it.
                    bean.isTurn = isTurn;
                }
                // Page 1 replaces what the adapter holds; later pages append to it.
                if (start == 1) {
                    homeAdapter.clear();
                }
                homeAdapter.addAll(list);
                // The count passed ends the refresh or load-more indicator; zero is passed on
                // failure.
                rlList.refreshComplete(list.size());
            }

            @Override
            public void onHandleError(int code, String message) {
                super.onHandleError(code, message);
                // A page that fails is asked for again by the next load-more.
                if (start > 1) {
                    // Example: if the load-more for page 3 fails, the field returns to 2, so the
                    // next load-more asks for 3 again.
                    HomeFragment.this.start--;
                }
                rlList.refreshComplete(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure ends the load as a refused reply does.
                onHandleError(0, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStartData() {
        // Same first-page load as initData and pull-to-refresh.
        homeAdapter.notifyDataSetChanged();
        start = 1;
        if (AppUtil.isNoEmpty(type) && type.equals("2")) {
            getData(start);
        } else {
            getData1();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the filters and list untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case HOMEFRAGMENT_RESULT_CONDITION:
                        // The summary text; it is shown in tvCondition and decides type.
                        String content = data.getStringExtra("content");

                        // Old results are cleared at once, before the filtered first page loads.
                        homeAdapter.clear();
                        // The chosen conditions arrive as JSON text under "json"; "不限" in a field
                        // clears that filter from the map.
                        JSONObject json = JSON.parseObject(data.getStringExtra("json"));
                        String s = json.getString("life");
                        if (!s.equals("不限")) {
                            // "life" holds province and city split by a space, e.g. "广东 深圳" gives
                            // nowProvince 广东 and nowCity 深圳.
                            String[] str = s.split(" ");
                            map.put("nowProvince", str[0]);
                            map.put("nowCity", str[1]);
                        } else {
                            if (map.containsKey("nowProvince")) {
                                map.remove("nowProvince");
                            }
                            if (map.containsKey("nowCity")) {
                                map.remove("nowCity");
                            }
                        }
                        s = json.getString("birthYear");
                        if (!s.equals("不限")) {
                            // "年" is removed and the first space-separated token is kept, e.g.
                            // "1990年" gives birthYear "1990".
                            String[] str = s.replace("年", "").split(" ");
                            map.put("birthYear", str[0]);
                        } else {
                            if (map.containsKey("birthYear")) {
                                map.remove("birthYear");
                            }
                        }
                        if (!json.getString("sex").equals("不限")) {

                        }
                        // 男 maps to sex "1" and 女 to "2"; any other value removes the sex filter.
                        if (json.getString("sex").equals("男")) {
                            map.put("sex", "1");
                        } else if (json.getString("sex").equals("女")) {
                            map.put("sex", "2");
                        } else {
                            if (map.containsKey("sex")) {
                                map.remove("sex");
                            }
                        }
                        s = json.getString("education");
                        if (!s.equals("不限")) {
                            String education;
                            // Matched by prefix: 初中 "1", 高中 "2", 大专 "3", 本科 "4", 硕士 "5"; 博士 "6"
                            // exactly. Any other value except "不限" (博士后) becomes "7".
                            if (s.startsWith("初中")) {
                                education = "1";
                            } else if (s.startsWith("高中")) {
                                education = "2";
                            } else if (s.startsWith("大专")) {
                                education = "3";
                            } else if (s.startsWith("本科")) {
                                education = "4";
                            } else if (s.startsWith("硕士")) {
                                education = "5";
                            } else if (s.equals("博士")) {
                                education = "6";
                            } else {
                                education = "7";
                            }

                            map.put("education", education);
                        } else {
                            if (map.containsKey("education")) {
                                map.remove("education");
                            }
                        }


                        // Both branches load page 1 through getData with the updated map, and
                        // getData replaces the rows; type then decides which loader later
                        // refreshes use.
                        start = 1;
                        if (content.equals("不限")) {
                            llCondition.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.VISIBLE);
                            tvCondition.setText(data.getStringExtra("content"));
                            type = "1";
                            getData(start);

                        } else {
                            ll_main.setVisibility(View.VISIBLE);
                            llCondition.setVisibility(View.VISIBLE);
                            tvCondition.setText(data.getStringExtra("content"));
                            type = "2";
                            getData(start);

                        }
                        break;

                }
                break;
            default:
                break;

        }
    }
}
