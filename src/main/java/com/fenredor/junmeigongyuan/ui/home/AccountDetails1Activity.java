/*
 * Shows another member's profile card and the actions that can be taken on it. searchAccountDetail
 * loads the profile whose id comes from the launch bundle, keeps the parsed result in the field
 * data, and fills the header views that setLRState pulls out of the LRecyclerView header, plus a
 * horizontal photo strip and a wrapping label list. Liking, asking for or agreeing to a contact
 * exchange, answering the profile's questions, blacklisting and sharing each read data's
 * accountId, call the API, then update the screen locally; a submitted answer reloads the whole
 * profile instead. initView must call setLRState before the album and label setup, because that is
 * where rlAlbum and rlBaseData1 get their views.
 */
package com.fenredor.junmeigongyuan.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.AccountAlbumAdapter;
import com.fenredor.junmeigongyuan.adapter.AccountLabelAdapter_1;
import com.fenredor.junmeigongyuan.adapter.AccountStateAdapter;
import com.fenredor.junmeigongyuan.bean.AccountLabelBean_1;
import com.fenredor.junmeigongyuan.bean.IssueBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.AccountIssueDialog;
import com.fenredor.junmeigongyuan.ui.dialog.DefriendDialog;
import com.fenredor.junmeigongyuan.ui.dialog.ServiceItemBackDialog;
import com.fenredor.junmeigongyuan.ui.dialog.ShareDialog;
import com.fenredor.junmeigongyuan.ui.dialog.ShareDialog1;
import com.fenredor.junmeigongyuan.ui.image.Image2Activity;
import com.fenredor.junmeigongyuan.ui.image.ImageInfo;
import com.fenredor.junmeigongyuan.ui.login.AuthenticationActivity;
import com.fenredor.junmeigongyuan.ui.mine.KeFuListActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.SoftHideKeyBoardUtil3;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.fenredor.junmeigongyuan.view.ScrollRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//个人名片
public class AccountDetails1Activity extends BaseActivity {

    /**
     * The outer list whose header view holds the whole profile card; the state adapter supplies
     * the rows below it.
     */
    @BindView(R.id.rl_state)
    LRecyclerView rlList;
    /**
     * Not bound by ButterKnife: it lives inside the list header and is assigned in setLRState, so
     * it is null until that runs.
     */
    ScrollRecyclerView rlAlbum;
    /**
     * Also assigned from the header in setLRState; it shows the profile labels and is swapped with
     * ll_base_data1 when there are none.
     */
    RecyclerView rlBaseData1;

    /**
     * Relative media paths from the profile's comma-separated "pic" value. The adapter and the
     * image viewer both read this same list, so reloads clear and refill it in place rather than
     * replacing it.
     */
    private ArrayList<String> accountAlbumList;
    private AccountAlbumAdapter accountAlbumAdapter;
    private AccountLabelAdapter_1 labelAdapter_1;
    /**
     * After each load the first entry is an empty placeholder, followed by one entry for each
     * profile field that is present.
     */
    private ArrayList<AccountLabelBean_1> labelBean_1List;
    /**
     * Header text views, looked up in setLRState from the header layout rather than bound by
     * ButterKnife.
     */
    TextView tv_name, tv_name1, tv_city, tv_accounts, tv_Relationship, tv_phone, tv_phone1,
            tv_recommend, tv_family;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    private AccountStateAdapter stateAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    LinearLayout ll_album;
    TextView tvAlbumNum;
    LinearLayout ll_base_recommend;
    LinearLayout ll_base_recommend2;
    LinearLayout ll_base_data1;
    /**
     * ll_fen is shown while the share step has not been done and ll_main once it has; the load and
     * the share report both set these two as a pair.
     */
    LinearLayout ll_fen;
    LinearLayout ll_fen1;
    LinearLayout ll_main;
    ImageView iv_recommend;
    /**
     * The last profile parsed from the server, null until the first successful load. Every action
     * except back reads its accountId.
     */
    private JSONObject data;
    /**
     * A new popup is built on each tap of ivMore; menu item clicks dismiss whichever one is stored
     * here.
     */
    private PopupWindow mPopupWindow;
    /**
     * Raw "sex" string from the profile, compared with the viewer's stored sex before any contact
     * action; the int form is parsed only when the string is non-empty.
     */
    private String sex1;
    private int sex;
    private String idNumber;
    private boolean isKeyBoardShow;
    JSONObject jsonObject;

    @Override
    protected boolean isTranslucentStatus() {
        return false;
    }

    /**
     * 滑动到顶部的自定义状态
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间

    }

    /**
     * Starts null, so the first offset callback always differs from the current state and applies
     * its branch's styling.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        // The layout has to be set before binding, because ButterKnife looks up the annotated ids
        // in the content view.
        setContentView(R.layout.act_accountdetails_1);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        //软键盘弹出时调整布局
        SoftHideKeyBoardUtil3.assistActivity(mContent, context);

        //隐藏页面的标题
        hideHeader();
        // The status bar strip and collapse styling are set up before the lists, so they are in
        // place before any data arrives.
        initAppBar();
        // Must run before the album and label code below: it assigns rlAlbum, rlBaseData1 and the
        // header text views that this setup and searchAccountDetail use.
        setLRState();


        //相册
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The photo strip scrolls sideways inside the vertically scrolling card.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlAlbum.setLayoutManager(layoutManager);
        accountAlbumList = new ArrayList<>();
        accountAlbumAdapter = new AccountAlbumAdapter(context, accountAlbumList);
        // The callback given here opens the full-size viewer at the tapped photo rather than
        // deleting anything.
        accountAlbumAdapter.setOnDelListener(new AccountAlbumAdapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                //查看大图
                ArrayList<ImageInfo> datas = new ArrayList<ImageInfo>();
                // Builds one viewer entry for each photo so the viewer can page through them all,
                // starting at the tapped one.
                for (int i = 0; i < accountAlbumList.size(); i++) {
                    ImageInfo info = new ImageInfo();
                    // Stored paths are relative, so the media base URL is prefixed here, the same
                    // way the header image is loaded.
                    String url = ApiUtil.getMediaUrl() + accountAlbumList.get(i);
                    info.setUrl(url);
                    datas.add(info);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("TAG_DATA", datas);
                bundle.putInt("TAG_INDEX", pos);
                // Evaluated left to right, so pos + 1 is added as numbers before the text is
                // joined: tapping the second of three photos gives pos 1 and the title "2/3".
                bundle.putString("TAG_TITLE", pos + 1 + "/" + datas.size());
                startAct(Image2Activity.class, bundle);
            }
        });
        rlAlbum.setAdapter(accountAlbumAdapter);


        //个人信息标签
        labelBean_1List = new ArrayList<>();
        // Row direction with wrapping lets the short labels flow left to right and start a new
        // line when one is full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager();
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        rlBaseData1.setLayoutManager(manager);
        labelAdapter_1 = new AccountLabelAdapter_1(context, labelBean_1List);
        // The adapter holds the same list object that the load fills, so notifyDataSetChanged is
        // enough to show new labels.
        rlBaseData1.setAdapter(labelAdapter_1);
        //滑动不卡顿
        rlBaseData1.setNestedScrollingEnabled(false);
    }


    /**
     * The profile id comes from the launch bundle. This method runs from initData and after an
     * answer is submitted.
     */
    private void searchAccountDetail() {
        // Uses the stored login token and the "accountId" string from the launch bundle; results
        // are bound to the activity lifecycle and a progress dialog is shown during the call.
        ApiUtil.getApiService().selectAccountReferrerDetail(myShare.getString("TOKEN"), getBundle().getString("accountId"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String message) {
                        // A body that parses to null leaves every view as it was.
                        data = JSON.parseObject(s);

                        if (data != null) {

                            //isCare==1 表示已申请联系  isCare==2表示申请交换联系方式 isCare==3 时显示对方手机号
                            if (AppUtil.isNoEmpty(data.getString("isCare")) && data.getString("isCare").equals("1")) {
                                // isCare "1": a request has already been sent, so the contact
                                // button is disabled and greyed and the number stays hidden.
                                tv_phone.setVisibility(View.GONE);
                                tv_phone1.setVisibility(View.VISIBLE);
                                tvFollow.setText("已申请联系");
                                llChat.setEnabled(false);
                                llChat.setBackgroundColor(Color.GRAY);
                                llBottom.setVisibility(View.VISIBLE);
                            } else if (AppUtil.isNoEmpty(data.getString("isCare")) && data.getString("isCare").equals("2")) {
                                // isCare "2": setting followFlag makes the next tap on ll_chat use
                                // the agree branch of isCareAccount instead of sending a new
                                // request.
                                tvFollow.setText("交换联系方式");
                                followFlag = true;
                                tv_phone1.setVisibility(View.VISIBLE);
                                tv_phone.setVisibility(View.GONE);
                                llBottom.setVisibility(View.VISIBLE);
                            } else if (AppUtil.isNoEmpty(data.getString("isCare")) && data.getString("isCare").equals("3")) {
                                // isCare "3": the exchange is done, so the number from "logintel"
                                // is shown and the bottom action bar is hidden.
                                tv_phone.setText((data.getString("logintel")));
                                tv_phone.setVisibility(View.VISIBLE);
                                tv_phone1.setVisibility(View.GONE);
                                llBottom.setVisibility(View.GONE);
                            } else {
                                // Any other value, including a missing one: the viewer can send a
                                // fresh request, so followFlag goes back to false.
                                tvFollow.setText("申请联系");
                                followFlag = false;
                                tv_phone1.setVisibility(View.VISIBLE);
                                tv_phone.setVisibility(View.GONE);

                            }

                            //头像

                            Glide.with(ivHead.getContext())
                                    .load(ApiUtil.getMediaUrl() + data.getString("headPic"))
                                    .placeholder(R.drawable.default_2)
                                    .centerCrop()
                                    .into(ivHead);

                            //点赞
                            if (data.getString("isPraise").equals("1")) {
                                //已点赞
                                llZan.setEnabled(false);
                                // Already liked: the button is disabled, so a like cannot be sent
                                // twice from one load.
                                ivZan.setImageResource(R.drawable.adapter_home_zan_check);
                                tvNum1.setText("已赞");
                            } else {
                                // Not yet liked: the button is enabled again, which matters when a
                                // reload follows a liked state.
                                llZan.setEnabled(true);
                                ivZan.setImageResource(R.drawable.adapter_home_zan);
                                tvNum1.setText("赞");
                            }

                            // A missing or empty count shows as "(0)".
                            String praiseCount = data.getString("praiseCount");
                            if (AppUtil.isEmpty(data.getString("praiseCount"))) {
                                praiseCount = "0";
                            }
                            tvNum.setText("(" + praiseCount + ")");

                            // The profession field fills tv_name, with a placeholder when absent.
                            String profession = data.getString("profession");
                            if (AppUtil.isEmpty(profession)) {
                                profession = "未知职业";
                            }
                            tv_name.setText(profession);

                            //所在地

                            if (AppUtil.isEmpty(data.getString("nowProvince")) && AppUtil.isEmpty(data.getString("nowCity"))) {
                                // The city line always has two parts; a missing part reads as the
                                // placeholder.
                                tv_city.setText("未知 未知");
                            } else {
                                // A missing part reads 未知, as when both are missing.
                                tv_city.setText((AppUtil.isEmpty(data.getString("nowProvince")) ? "未知" : data.getString("nowProvince"))
                                        + " " + (AppUtil.isEmpty(data.getString("nowCity")) ? "未知" : data.getString("nowCity")));
                            }


                            String contactNickName = data.getString("contectNickName");
                            if (AppUtil.isEmpty(contactNickName)) {
                                contactNickName = "未知";
                            }
                            tv_name1.setText(contactNickName);

                            // The text shown comes from the response's own accountId, not from the
                            // launch bundle.
                            String accountId = data.getString("accountId");
                            if (AppUtil.isEmpty(accountId)) {
                                accountId = "未知";
                            }
                            tv_accounts.setText(accountId);
                            String relationType = data.getString("relationType");
                            if (AppUtil.isEmpty(relationType)) {
                                relationType = "未知";
                            }
                            tv_Relationship.setText(relationType);


                            // Recommendation text and intention each fall back to a shared "no
                            // information" placeholder.
                            String recommend = data.getString("recommendDes");
                            if (AppUtil.isEmpty(recommend)) {
                                recommend = "暂无信息";
                            }
                            tv_recommend.setText(recommend);


                            String family = data.getString("intention");
                            if (AppUtil.isEmpty(family)) {
                                family = "暂无信息";
                            }
                            tv_family.setText(family);

                            //照片墙
                            String pic = data.getString("pic");
                            // A non-empty value switches from the empty-album view to the photo
                            // strip.
                            if (AppUtil.isNoEmpty(pic)) {
                                ll_album.setVisibility(View.GONE);
                                rlAlbum.setVisibility(View.VISIBLE);

                                // Paths are separated by commas, e.g. "a.jpg,b.jpg" gives two
                                // photos; empty pieces between adjacent commas are kept as
                                // entries.
                                String[] split = pic.split(",");
                                accountAlbumList.clear();
                                accountAlbumList.addAll(Arrays.asList(split));
                                accountAlbumAdapter.notifyDataSetChanged();
                            } else {
                                rlAlbum.setVisibility(View.GONE);
                                ll_album.setVisibility(View.VISIBLE);
                            }

                            //朋友圈分享信息
                           String  isShareFriend=data.getString("isShareFriend");
                            // Any value other than null or "0" counts as shared and reveals
                            // ll_main; the share report in isShareFirend performs the same swap.
                            if(isShareFriend!=null&&!isShareFriend.equals("0")){
                                ll_fen.setVisibility(View.GONE);
                                ll_main.setVisibility(View.VISIBLE);

                            }else{
                                ll_fen.setVisibility(View.VISIBLE);
                                ll_main.setVisibility(View.GONE);

                            }


                            // Cleared before refilling so a reload does not stack labels from the
                            // previous load.
                            labelBean_1List.clear();
                            // Placeholder first entry; the size check after the list is built
                            // relies on it being present.
                            labelBean_1List.add(new AccountLabelBean_1(""));
                            sex1 = data.getString("sex");
                            if (AppUtil.isNoEmpty(data.getString("sex"))) {
                                // Only 1 and 2 add a gender label; any other number adds nothing.
                                sex = data.getIntValue("sex");
                                if (sex == 1) {
                                    labelBean_1List.add(new AccountLabelBean_1("性别 : 男"));
                                }
                                if (sex == 2) {
                                    labelBean_1List.add(new AccountLabelBean_1("性别 : 女"));
                                }
                            }
                            // Both year and month must be present, e.g. 1990 and 5 give "出生年月 :
                            // 1990.5".
                            if (AppUtil.isNoEmpty(data.getString("birthYear")) && AppUtil.isNoEmpty(data.getString("birthMonth"))) {
                                labelBean_1List.add(new AccountLabelBean_1("出生年月 : " + data.getString("birthYear") + "." + data.getString("birthMonth")));
                            }

                            if (AppUtil.isNoEmpty(data.getString("stature"))) {
                                labelBean_1List.add(new AccountLabelBean_1("身高 : " + data.getString("stature") + "cm"));
                            }
                            if (AppUtil.isNoEmpty(data.getString("weight"))) {
                                labelBean_1List.add(new AccountLabelBean_1("体重 : " + data.getString("weight") + "kg"));
                            }
                            if (AppUtil.isNoEmpty(data.getString("education"))) {
                                // Codes 1 to 7 map to education levels; any other code adds no
                                // label.
                                int education = data.getIntValue("education");
                                if (education == 1) {
                                    labelBean_1List.add(new AccountLabelBean_1("学历 :初中"));
                                } else if (education == 2) {
                                    labelBean_1List.add(new AccountLabelBean_1("学历 : 高中/中专"));
                                } else if (education == 3) {
                                    labelBean_1List.add(new AccountLabelBean_1("学历 : 大专"));
                                } else if (education == 4) {
                                    labelBean_1List.add(new AccountLabelBean_1("学历 : 本科"));
                                } else if (education == 5) {
                                    labelBean_1List.add(new AccountLabelBean_1("学历 : 硕士"));
                                } else if (education == 6) {
                                    labelBean_1List.add(new AccountLabelBean_1("学历 : 博士"));
                                } else if (education == 7) {
                                    labelBean_1List.add(new AccountLabelBean_1("学历 : 博士后"));
                                }
                            }
                            // Both bounds must be present: 10 and 20 give "年收入 : 10w-20w"; with
                            // either missing the label is left out.
                            if (AppUtil.isNoEmpty(data.getString("minAnnualIncome")) && AppUtil.isNoEmpty(data.getString("maxAnnualIncome"))) {
                                labelBean_1List.add(new AccountLabelBean_1("年收入 : " + data.getString("minAnnualIncome") + "w" + "-" + data.getString("maxAnnualIncome") + "w"));
                            }
                            if (AppUtil.isNoEmpty(data.getString("profession"))) {
                                labelBean_1List.add(new AccountLabelBean_1("职业 : " + data.getString("profession")));
                            }
                            // Code 3 and code 2 each get their own label; any other non-empty
                            // value, 1 included, falls to the last label.
                            if (!AppUtil.isEmpty(data.getString("marriageType"))) {
                                if (data.getIntValue("marriageType") == 3) {
                                    labelBean_1List.add(new AccountLabelBean_1("丧偶"));
                                } else if (data.getIntValue("marriageType") == 2) {
                                    labelBean_1List.add(new AccountLabelBean_1("离异"));
                                } else {
                                    labelBean_1List.add(new AccountLabelBean_1("无婚史"));
                                }
                            }
                            // Household region needs both province and city; unlike the city text
                            // above, a half-filled pair adds no label.
                            if (AppUtil.isNoEmpty(data.getString("homeProvince")) && AppUtil.isNoEmpty(data.getString("homeCity"))) {
                                labelBean_1List.add(new AccountLabelBean_1("户籍地 : " + data.getString("homeProvince") + " " + data.getString("homeCity")));
                            }
                            if (AppUtil.isNoEmpty(data.getString("nowProvince")) && AppUtil.isNoEmpty(data.getString("nowCity"))) {
                                labelBean_1List.add(new AccountLabelBean_1("生活地 : " + data.getString("nowProvince") + " " + data.getString("nowCity")));
                            }

                            // Called before the visibility swap, so the adapter already holds the
                            // new list when the list view is shown.
                            labelAdapter_1.notifyDataSetChanged();
                            // The empty first entry is the header row, so a list of it alone
                            // has no labels.
                            if (labelBean_1List == null || labelBean_1List.size() <= 1) {
                                rlBaseData1.setVisibility(View.GONE);
                                ll_base_data1.setVisibility(View.VISIBLE);
                            } else {
                                rlBaseData1.setVisibility(View.VISIBLE);
                                ll_base_data1.setVisibility(View.GONE);
                            }

                        }


                    }

                    // Adds nothing to the base observer's error handling; the screen keeps
                    // whatever the last successful load set.
                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);

                    }
                });

    }

    /**
     * The like request is sent only while this is false; after a successful like, repeated taps
     * are also stopped by disabling ll_zan.
     */
    boolean flag = false;


    @Override
    public void initData() {
        // Loading runs here and again after an answer is submitted, so every control state is
        // recomputed from the server each time.
        searchAccountDetail();
    }

    @Override
    @OnClick({R.id.ll_zan, R.id.iv_back, R.id.iv_more, R.id.ll_follow, R.id.ll_chat})
    public void onViewClick(View v) {
        // Until the detail has loaded only the back button works.
        if (data == null && v.getId() != R.id.iv_back) {
            // Every branch below except back reads data, so these taps do nothing until a load has
            // succeeded.
            return;
        }
        switch (v.getId()) {
            case R.id.ll_zan:

                if (!flag) {
                    // Sends the like for the loaded profile's id; the screen changes only when the
                    // call succeeds.
                    ApiUtil.getApiService().praiseAccount(myShare.getString("TOKEN"), data.getString("accountId"))
                            .compose(compose(bindToLifecycle()))
                            .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                @Override
                                public void onHandleSuccess(String s, String msg) {

                                    // Adds one to the count from the last load instead of fetching
                                    // again: a loaded count of 5 shows "(6)", and a missing count,
                                    // read as 0, shows "(1)".
                                    tvNum.setText("(" + (data.getIntValue("praiseCount") + 1) + ")");
                                    //已点赞
                                    ivZan.setImageResource(R.drawable.adapter_home_zan_check);

                                    tvNum1.setText("已赞");
                                    // Disabled after success so the like cannot be sent again
                                    // until a reload sets the state from the server.
                                    llZan.setEnabled(false);

                                }
                            });
                }
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                setPopupWindow();
                break;
            case R.id.ll_follow:
                // Without a stored identity number, the dialog offers to open authentication, and
                // the tap ends here whether or not that is confirmed.
                if (AppUtil.isEmpty(myShare.getString(Constant.IDNumber))) {

                    ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "操作前请先进行身份验证", "取消", "确定");
                    dialog.setListener(new BaseDialog.IConfirmListener() {
                        @Override
                        public void onDlgConfirm(BaseDialog dlg) {
                            //转实名认证
                            context.startActivity(new Intent(context, AuthenticationActivity.class));
                        }
                    });
                    dialog.show();

                    return;
                }
                // A viewer with no referrer set is stopped with a toast.
                if(AppUtil.isEmpty(myShare.getString(Constant.isExistReferrer))){
                    MyToast.show(this, "请完善推荐人信息");
                    return;
                }

                // Contact is refused when the viewer's stored sex string equals the profile's; a
                // profile with no sex value gives null here, which never equals.
                if (myShare.getString(Constant.SEX).equals(sex1)) {
                    MyToast.show(this, "仅限异性单身信息交流");
                    return;
                }

                // Passing all three checks opens the question flow.
                initIssue();
                break;
            case R.id.ll_chat:

                // The chat button goes through the same three checks as ll_follow, in the same
                // order, before the contact exchange step.
                if (AppUtil.isEmpty(myShare.getString(Constant.IDNumber))) {

                    ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "操作前请先进行身份验证", "取消", "确定");
                    dialog.setListener(new BaseDialog.IConfirmListener() {
                        @Override
                        public void onDlgConfirm(BaseDialog dlg) {
                            //转实名认证
                            context.startActivity(new Intent(context, AuthenticationActivity.class));
                        }
                    });
                    dialog.show();

                    return;
                }
                if (AppUtil.isEmpty(myShare.getString(Constant.isExistReferrer))) {
                    MyToast.show(this, "请完善推荐人信息");
                    return;
                }
                if (myShare.getString(Constant.SEX).equals(sex1)) {
                    MyToast.show(this, "仅限异性单身信息交流");
                    return;
                }

                // Whether this sends a request or agrees to one depends on followFlag, as set by
                // the last load or by an earlier request.
                isCancelCareAccount();

                break;

            case R.id.ll_fen1:
                // Share prompt from the card itself: only WeChat and Moments are offered, and both
                // go through shared1, which reports a success to the server.
                ShareDialog1 shareDialog = new ShareDialog1(context);
                shareDialog.setListener(new BaseDialog.IConfirmListener() {
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        // The dialog's tag carries the chosen platform as a string; tags other
                        // than "1" and "2" do nothing.
                        switch ((String) dlg.getTag()) {
                            case "1":
                                //微信
                                shared1(SHARE_MEDIA.WEIXIN);
                                break;
                            case "2":
                                //朋友圈
                                shared1(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;

                        }
                    }
                });
                shareDialog.show();

                break;
        }
    }
    /**
     * 分享成功后通知服务器
     */
    private void isShareFirend(int shareType) {
        // Tells the server which platform was used (1 or 2, passed on by shared1); on success the
        // card reveals ll_main, matching what a later reload shows.
        ApiUtil.getApiService().shareAccount(myShare.getString("TOKEN"), data.getString("accountId"),shareType)
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        ll_fen.setVisibility(View.GONE);
                        ll_main.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * False means this viewer can send a contact request, true means there is a request to agree
     * to; the load and a successful request both set it.
     */
    boolean followFlag = false;

    /**
     * Both branches ask for confirmation first and call the API only after the dialog is
     * confirmed; nothing changes if it is cancelled.
     */
    private void isCancelCareAccount() {
        if (!followFlag) {
            ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "确定申请交换联系方式吗？", "可先回答推荐人的问题，让对方更快同意与你联系", "取消", "确定");
            dialog.setListener(new BaseDialog.IConfirmListener() {
                @Override
                public void onDlgConfirm(BaseDialog dlg) {
                    // Sends the request for the loaded profile; on success the button is greyed
                    // and disabled as in the loaded isCare "1" state.
                    ApiUtil.getApiService().saveContact(myShare.getString("TOKEN"), data.getString("accountId"))
                            .compose(compose(bindToLifecycle()))
                            .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                @Override
                                public void onHandleSuccess(String s, String msg) {
                                    tvFollow.setText("已申请联系");
                                    llChat.setEnabled(false);
                                    llChat.setBackgroundColor(Color.GRAY);

                                    // After this, a later call of this method takes the agree
                                    // branch.
                                    followFlag = true;
                                }
                            });

                }
            });
            dialog.show();

        } else {
            // Agree branch: the dialog has an empty second line, unlike the request dialog.
            ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "同意申请交换联系方式吗？", "", "取消", "确定");
            dialog.setListener(new BaseDialog.IConfirmListener() {
                @Override
                public void onDlgConfirm(BaseDialog dlg) {
                    //同意
                    ApiUtil.getApiService().agreeContact(myShare.getString("TOKEN"), data.getString("accountId"))
                            .compose(compose(bindToLifecycle()))
                            .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                @Override
                                public void onHandleSuccess(String s, String msg) {
                                    // On agreement the response body itself is the number to show,
                                    // whereas a load reads it from "logintel"; the action bar is
                                    // hidden as in the isCare "3" state.
                                    llBottom.setVisibility(View.GONE);
                                    tv_phone.setText(s);
                                    tv_phone.setVisibility(View.VISIBLE);
                                    tv_phone1.setVisibility(View.GONE);
                                }
                            });
                }
            });
            dialog.show();
        }
    }

    /**
     * Fetches the profile's questions without a token. A null or empty list ends with a toast;
     * otherwise the answer dialog opens, and its confirmed tag is sent through submit.
     */
    private void initIssue() {
        ApiUtil.getApiService().getAccountQuestion(data.getString("accountId")).compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // The response body is a JSON array, parsed straight into question beans.
                        List<IssueBean> list = JSONArray.parseArray(s, IssueBean.class);
                        if (AppUtil.isEmpty(list)) {
                            MyToast.show(AccountDetails1Activity.this.context, "对方未设问题");
                        } else {
                            AccountIssueDialog issueDialog = new AccountIssueDialog(AccountDetails1Activity.this.context, list);
                            issueDialog.setListener(new BaseDialog.IConfirmListener() {
                                @Override
                                public void onDlgConfirm(BaseDialog dlg) {
                                    // The dialog stores the answer content as its tag, so the cast
                                    // assumes it is a String.
                                    String content = (String) dlg.getTag();
                                    //提交
                                    submit(content);
                                }
                            });
                            issueDialog.show();

                        }
                    }
                });
    }

    private void submit(String content) {
        // Only the answer content is sent; on success the profile reloads, so the contact button
        // reflects any change the answer caused.
        ApiUtil.getApiService().saveAccountAnswer(content).compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        MyToast.show(AccountDetails1Activity.this.context, "答题成功，等待回复");
                        AccountDetails1Activity.this.initData();
                    }
                });
    }

    /**
     * 更多菜单：举报、拉黑、客服、分享
     */
    private void setPopupWindow() {
        // Opens a focusable, wrap-content popup under ivMore with report, blacklist, service and
        // share items.
        View contentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置任意位置点击消失
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable so that taps outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        contentView.measure(0, 0);

        // measure(0, 0) measures with no size limit, so getMeasuredWidth is the popup's natural
        // width. Example: a 48px ivMore and a 300px popup give 24 - 300 = -276, and adding 10dp
        // (30px at 3x) gives -246, putting the popup's right edge 30px right of the icon's centre.
        int xMove = (ivMore.getWidth() / 2) - contentView.getMeasuredWidth();
        // Negative y offset raises the popup slightly so it overlaps the bottom of the icon.
        int yMove = AppUtil.dip2px(context, -5);

        mPopupWindow.showAsDropDown(ivMore, AppUtil.dip2px(context, 10) + xMove, yMove);
    }

    private View getPopupWindowContentView() {
        // 一个自定义的布局，作为显示的内容
        int layoutId = R.layout.popup_accountdetails_layout;

        // Inflated with no parent; the popup is given explicit wrap-content sizes instead.
        View contentView = LayoutInflater.from(this).inflate(layoutId, null);
        final View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before acting, so any dialog or screen that follows is
                // not hidden behind it.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                switch (v.getId()) {
                    case R.id.menu_item1:
                        // Report and blacklist need a loaded profile; without one the tap only
                        // closes the menu.
                        if (data == null || AppUtil.isEmpty(data.toJSONString())) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The full profile JSON is passed on, so the report screen receives every
                        // loaded field.
                        bundle.putString("json", data.toJSONString());
                        startAct(ReportActivity.class, bundle);
                        break;

                    case R.id.menu_item2:
                        if (data == null || AppUtil.isEmpty(data.toJSONString())) {
                            return;
                        }
                        DefriendDialog defriendDialog = new DefriendDialog(context);
                        defriendDialog.setListener(new BaseDialog.IConfirmListener() {
                            @Override
                            public void onDlgConfirm(BaseDialog dlg) {
                                // Blacklists on the server first; only after that succeeds is the
                                // same id added to the chat SDK's blacklist.
                                ApiUtil.getApiService().saveAccountBlacklist(myShare.getString("TOKEN"), data.getString("accountId"))
                                        .compose(compose(bindToLifecycle()))
                                        .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                            @Override
                                            public void onHandleSuccess(String s, String message) {
                                                try {
                                                    //加入环信黑名单
                                                    EMClient.getInstance().contactManager().addUserToBlackList(data.getString("accountId"), true);
                                                    // The server's message is shown only if the chat SDK
                                                    // call does not throw; if it does, the trace is
                                                    // printed and no toast appears.
                                                    MyToast.show(AccountDetails1Activity.this.context, message);
                                                } catch (HyphenateException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        });
                        defriendDialog.show();
                        break;
                    case R.id.menu_item4:
                        startAct(KeFuListActivity.class);
                        break;
                    case R.id.menu_item5:

                        ShareDialog shareDialog = new ShareDialog(context);
                        shareDialog.setListener(new BaseDialog.IConfirmListener() {
                            @Override
                            public void onDlgConfirm(BaseDialog dlg) {
                                // Tags "1" to "5" pick WeChat, Moments, QQ, Qzone and Weibo; all
                                // go through shared, which reports nothing to the server.
                                switch ((String) dlg.getTag()) {
                                    case "1":
                                        //微信
                                        shared(SHARE_MEDIA.WEIXIN);
                                        break;
                                    case "2":
                                        //朋友圈
                                        shared(SHARE_MEDIA.WEIXIN_CIRCLE);
                                        break;

                                    case "3":
                                        //QQ
                                        shared(SHARE_MEDIA.QQ);
                                        break;
                                    case "4":
                                        //QQ空间
                                        shared(SHARE_MEDIA.QZONE);
                                        break;

                                    case "5":
                                        //微博
                                        shared(SHARE_MEDIA.SINA);
                                        break;


                                }
                            }
                        });
                        shareDialog.show();
                        break;

                }
            }
        };
        // Each of the four items shares one listener, which dispatches on the clicked view's id.
        contentView.findViewById(R.id.menu_item1).setOnClickListener(menuItemOnClickListener);

        contentView.findViewById(R.id.menu_item2).setOnClickListener(menuItemOnClickListener);

        contentView.findViewById(R.id.menu_item4).setOnClickListener(menuItemOnClickListener);

        contentView.findViewById(R.id.menu_item5).setOnClickListener(menuItemOnClickListener);

        return contentView;


    }


    /**
     * Unlike shared, a successful WeChat or Moments share is reported to the server, which
     * unlocks the hidden part. Other platforms are not reported.
     */
    public void shared1(SHARE_MEDIA share_media) {
        // Page, title, thumbnail and description are the same as in shared; only the result
        // callback differs.
        UMWeb web = new UMWeb("https://app.example/shareAndroid/park.html");    //连接地址
        web.setTitle("君媒公园APP");    //标题
        web.setThumb(new UMImage(this, R.mipmap.share_logo));    //缩略图
        web.setDescription("公益性相亲主题公园\n全程免费。推荐式发布单身信息，\n实名认证，互有意向即直接联系！");//描述

        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        buildProgressDialog(true);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The share's own dialog closes first: closing the report's dialog would
                        // cancel the report.
                        cancelProgressDialog();
                        // The report type passed on is 1 for WeChat and 2 for Moments. Its success
                        // shows ll_main in place of the share prompt.
                        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                            isShareFirend(1);
                        }
                        if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            isShareFirend(2);
                        }
                        MyToast.show(context, "分享成功了！");

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        cancelProgressDialog();
                        // A failure message containing "2008" gets its own toast; every other
                        // failure gets the generic one, and both are logged.
                        if (throwable.getMessage().contains("2008")) {
                            MyToast.show(context, "没有安装相应的应用");
                        } else {
                            MyToast.show(context, "分享失败了！");
                        }
                        MyLog.e("分享失败: " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        cancelProgressDialog();
                        MyToast.show(context, "分享取消了！");
                    }
                }).share();
    }

    /**
     * 分享
     */
    public void shared(SHARE_MEDIA share_media) {
        // Used by the popup menu for all five platforms; results only show toasts and reach no
        // server.
        UMWeb web = new UMWeb("https://app.example/shareAndroid/park.html");    //连接地址
        web.setTitle("君媒公园APP");    //标题
        web.setThumb(new UMImage(this, R.mipmap.share_logo));    //缩略图
        web.setDescription("公益性相亲主题公园\n全程免费。推荐式发布单身信息，\n实名认证，互有意向即直接联系！");//描述

        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        buildProgressDialog(true);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Closes the dialog opened in onStart before the toast.
                        cancelProgressDialog();
                        MyToast.show(context, "分享成功了！");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        cancelProgressDialog();
                        if (throwable.getMessage().contains("2008")) {
                            MyToast.show(context, "没有安装相应的应用");
                        } else {
                            MyToast.show(context, "分享失败了！");
                        }
                        MyLog.e("分享失败: " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        cancelProgressDialog();
                        MyToast.show(context, "分享取消了！");
                    }
                }).share();

    }

    /**
     * 重写Act的onActivityResult方法，实现分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the apps the share SDK opened; without this the share callbacks
        // above may not fire. Inside this method, data is the Intent parameter, not the profile
        // field.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听AppBarLayout滑动控制标题显示隐藏
     */
    private void initAppBar() {
        // The strip above the toolbar is sized to the status bar height so the card does not slide
        // under it.
        final View status_bar_background_1 = getView(R.id.status_bar_background_1);
        final View base_divider_1 = getView(R.id.base_divider_1);
        status_bar_background_1.setVisibility(View.VISIBLE);
        // This params type assumes the strip's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight());
        status_bar_background_1.setLayoutParams(layoutParams);
        AppBarLayout app_bar = getView(R.id.app_bar);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded: the divider is hidden and the strip gets
                // its light colour.
                if (verticalOffset == 0) {
                    // Each branch acts only when the state actually changes, so views are not
                    // restyled on every scroll pixel.
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        base_divider_1.setVisibility(View.GONE);
                        status_bar_background_1.setBackgroundColor(Color.parseColor("#4Dffffff"));
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Collapsed once the scroll reaches the full range, e.g. range 400 and offset
                    // -400: the divider shows and the strip turns dark.
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        base_divider_1.setVisibility(View.VISIBLE);
                        status_bar_background_1.setBackgroundColor(Color.parseColor("#333333"));
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        // Between the two ends the colours are left alone, so the strip keeps
                        // whatever the last fully expanded or collapsed state set.
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });


        Toolbar toolbar = getView(R.id.toolbar);
        // The toolbar from the layout becomes the action bar, since the base title header is
        // hidden in initView.
        setSupportActionBar(toolbar);
    }

    private void setLRState() {

        // The outer list is vertical; pulling to refresh is turned off below while loading more
        // stays enabled.
        rlList.setLayoutManager(new LinearLayoutManager(this.context));

        stateAdapter = new AccountStateAdapter(context);
        // The state adapter is wrapped so a header view can be placed above its rows.
        recyclerViewAdapter = new LRecyclerViewAdapter(stateAdapter);

        rlList.setAdapter(recyclerViewAdapter);

        //禁用下拉刷新
        rlList.setPullRefreshEnabled(false);

        //启用加载更多
        rlList.setLoadMoreEnabled(true);

        rlList.setRefreshProgressStyle(23);
        rlList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rlList.setLoadingMoreProgressStyle(22);
        rlList.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        rlList.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for loading, everything shown, and a network failure that invites a tap to
        // retry.
        rlList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // The whole profile card is this one header view, so every lookup below searches inside it
        // rather than the activity layout.
        final CommonHeader headerView = new CommonHeader(this, R.layout.in_account_layout);
        recyclerViewAdapter.addHeaderView(headerView);


        tv_name = getView(headerView, R.id.tv_name);
        tv_name1 = getView(headerView, R.id.tv_name1);
        tv_city = getView(headerView, R.id.tv_city);
        tv_accounts = getView(headerView, R.id.tv_accounts);
        tv_Relationship = getView(headerView, R.id.tv_Relationship);
        tv_phone = getView(headerView, R.id.tv_phone);
        tv_phone1 = getView(headerView, R.id.tv_phone1);
        ll_base_data1 = getView(headerView, R.id.ll_base_data1);
        // The label list and photo strip are assigned here, which is why initView must call this
        // before configuring them.
        rlBaseData1 = getView(headerView, R.id.rl_base_data1);
        tv_recommend = getView(headerView, R.id.tv_recommend);
        rlAlbum = getView(headerView, R.id.rl_album);
        ll_album = getView(headerView, R.id.ll_album);
        tv_family = getView(headerView, R.id.tv_family);

        // Unlike its neighbours, ll_fen1 is looked up through getViewAndClick; onViewClick has a
        // case for its id.
        getViewAndClick(headerView, R.id.ll_fen1);
        ll_fen=getView(headerView, R.id.ll_fen);
        ll_fen1=getView(headerView, R.id.ll_fen1);
        ll_main=getView(headerView, R.id.ll_main);


    }


}
