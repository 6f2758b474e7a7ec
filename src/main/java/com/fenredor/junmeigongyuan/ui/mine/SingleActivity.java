/*
 * Shows the recommended single person's profile as loaded from the server, and lets the user
 * change parts of it. refreshData requests the record with selectAccountReferrer and keeps the
 * parsed JSON in jsonObject. It then fills the avatar, the text fields, a horizontal album strip
 * and a flow of profile tags. The click handlers read that same jsonObject to pass its id and JSON
 * to other screens, or to post a relation type or a new head picture through
 * updateAccountReferrer. onResume reloads the data whenever the app-wide "refresh" value is true,
 * and clears that value first.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.AccountAlbumAdapter;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.GiftDialog;
import com.fenredor.junmeigongyuan.ui.image.Image2Activity;
import com.fenredor.junmeigongyuan.ui.image.ImageInfo;
import com.fenredor.junmeigongyuan.ui.mine.minedata.MineAlbumActivity;
import com.fenredor.junmeigongyuan.ui.mine.minedata.MineFamilyActivity;
import com.fenredor.junmeigongyuan.ui.mine.minedata.MineInfoActivity;
import com.fenredor.junmeigongyuan.ui.mine.minedata.MineLabel2Activity;
import com.fenredor.junmeigongyuan.ui.mine.minedata.PersonalIntroductionActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.HttpUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.fenredor.junmeigongyuan.view.ScrollRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 单身 预览
 */
public class SingleActivity extends BaseActivity {
    /**
     * Holds the profile tags built in refreshData; its first tag is a header view, not text.
     */
    @BindView(R.id.tfl_label_1)
    TagFlowLayout tflLabel1;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Filled from the stored "phone_" preference, not from the server response.
     */
    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号
    @BindView(R.id.tv_relationType)
    TextView tv_relationType;//关系
    @BindView(R.id.tv_family)//基本情况
            TextView tvFamily;
    @BindView(R.id.tv_recommendDes)//系统推荐
            TextView tv_recommendDes;
    @BindView(R.id.rl_album)
    ScrollRecyclerView rlAlbum;

    @BindView(R.id.tv_icon_btn)
    TextView tvIconBtn;
    /**
     * Opens the relation dialog; it is hidden once a relation type is known, either from the
     * server or after a successful update.
     */
    @BindView(R.id.tv_1_btn)
    TextView tv1Btn;
    @BindView(R.id.tv_info_btn)
    TextView tvInfoBtn;
    @BindView(R.id.tv_album_btn)
    TextView tvAlbumBtn;
    @BindView(R.id.tv_family_btn)
    TextView tvFamilyBtn;
    @BindView(R.id.tv_introduce_btn)
    TextView tvIntroduceBtn;

    /**
     * Passed to Boxing's start() and matched again in onActivityResult; both places must keep the
     * same value.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    /**
     * Rebuilt from scratch on every successful load; index 0 holds an empty placeholder that the
     * tag adapter turns into the header.
     */
    private List<String> labelList;
    /**
     * Request parameters, replaced by a new map on each update call, so two updates never share
     * entries.
     */
    private Map<String, String> map;
    private AccountAlbumAdapter accountAlbumAdapter;
    /**
     * The same list instance is handed to accountAlbumAdapter, so it is cleared and refilled in
     * place; replacing the reference would leave the adapter showing the old list.
     */
    private List<String> accountAlbumList;
    /**
     * Held in a static field, so the listener stays referenced across instances of this activity
     * until setOnTvClickListener replaces it.
     */
    private static OnTvlickListener tvClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        // ButterKnife.bind must follow setContentView, because it looks up the annotated views in
        // the inflated layout; earlier, the fields would stay null.
        setContentView(R.layout.act_single);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("推荐单身");
        setHeaderLeft(R.drawable.ic_back);
        isFromMineActivity = true;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The album strip scrolls sideways, one thumbnail after another.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlAlbum.setLayoutManager(manager);
        accountAlbumList = new ArrayList<>();
        accountAlbumAdapter = new AccountAlbumAdapter(context, accountAlbumList);
        // A tap on a thumbnail opens Image2Activity over the whole album. Each stored path gets
        // the media base URL as a prefix, and the index is kept. For example, tapping the second
        // of four pictures passes index 1 and the title "2/4".
        accountAlbumAdapter.setOnDelListener(new AccountAlbumAdapter.onSwipeListener() {
            @Override
            public void onItem(int pos) {
                ArrayList<ImageInfo> datas = new ArrayList<>();
                for (int i = 0; i < accountAlbumList.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setUrl(ApiUtil.getMediaUrl() + accountAlbumList.get(i));
                    datas.add(imageInfo);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("TAG_DATA", datas);
                bundle.putInt("TAG_INDEX", pos);
                bundle.putString("TAG_TITLE", (pos + 1) + "/" + datas.size());
                startAct(Image2Activity.class, bundle);
            }
        });
        rlAlbum.setAdapter(accountAlbumAdapter);

        // Removes any click listener from the recommendation text, so a tap on it starts nothing.
        tv_recommendDes.setOnClickListener(null);//系统推荐
        // the label screen's button, which the binding does not know
        getViewAndClick(mContent, R.id.tv_label_btn);
    }

    @Override
    public void initData() {
        // First load on screen creation; later loads happen only through the "refresh" check in
        // onResume.
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The value comes from the app-wide store as an Object. The null check comes before the
        // cast, because unboxing null to boolean would throw a NullPointerException.
        if (getApp().getValue("refresh") != null) {
            boolean refresh = (boolean) getApp().getValue("refresh");
            if (refresh) {
                // Resetting the value before reloading means one true value gives exactly one
                // reload.
                getApp().putValue("refresh", false);
                refreshData();
            }
        }
    }

    private void refreshData() {
        // Set before the request, so the phone number shows even if the request fails.
        tv_phone.setText(myShare.getString("phone_"));
        // Token and account id come from preferences. bindToLifecycle ties the subscription to
        // this activity, and the progress dialog is shown while the request runs.
        ApiUtil.getApiService().selectAccountReferrer(myShare.getString("TOKEN"), myShare.getString("ACCOUNTS_ID"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // On an empty response every view, and jsonObject too, keeps what the
                        // previous load put there.
                        if (!AppUtil.isEmpty(s)) {
                            // Stored in the field so the click handlers can later read the
                            // record's id and JSON; it stays null until the first successful load.
                            jsonObject = JSON.parseObject(s);
                            // Copies the server's isExistReferrer value into preferences under the
                            // key from Constant.
                            myShare.putString(Constant.isExistReferrer, jsonObject.getString("isExistReferrer"));
                            // headPic is a relative path; the media base URL is prefixed to it,
                            // and default_1 shows until the image loads.
                            Glide.with(ivIcon.getContext()).load(ApiUtil.getMediaUrl() + jsonObject.getString("headPic"))
                                    .placeholder(R.drawable.default_1).centerCrop().into(ivIcon);
                            String recommendDes = jsonObject.getString("recommendDes");
                            if (AppUtil.isEmpty(recommendDes)) {
                                recommendDes = "暂无信息";
                            }
                            tv_recommendDes.setText(recommendDes);//推荐理由
                            String intention = jsonObject.getString("intention");
                            if (AppUtil.isEmpty(intention)) {
                                intention = "暂无信息";
                            }
                            tvFamily.setText(intention);//想找什么样的
                            // A non-empty relation hides the button that sets one. An empty
                            // relation shows "未知", and this code does not change the button's
                            // visibility.
                            String name = jsonObject.getString("relationType");
                            if (AppUtil.isEmpty(name)) {
                                name = "未知";
                            } else {
                                tv1Btn.setVisibility(View.GONE);
                            }
                            tv_relationType.setText(name);//与TA的关系
                            // Without a "pic" key the strip is hidden. Otherwise the
                            // comma-separated paths become the album, for example "a.jpg,b.jpg"
                            // gives two entries.
                            if (!jsonObject.containsKey("pic")) {
                                rlAlbum.setVisibility(View.GONE);
                            } else {
                                rlAlbum.setVisibility(View.VISIBLE);
                                String[] album = jsonObject.getString("pic").split(",");
                                accountAlbumList.clear();
                                accountAlbumList.addAll(Arrays.asList(album));
                                accountAlbumAdapter.notifyDataSetChanged();
                            }
                            labelList = new ArrayList<>();
                            labelList.add("");
                            // sex 1 gives the male tag and 2 the female tag; any other number adds
                            // no tag.
                            if (AppUtil.isNoEmpty(jsonObject.getString("sex"))) {
                                int sex = jsonObject.getIntValue("sex");
                                if (sex == 1) {
                                    labelList.add("性别 : 男");
                                }
                                if (sex == 2) {
                                    labelList.add("性别 : 女");
                                }
                            }
                            // The bounds get words: "100" shows as "100cm以下", "200" as "200cm以上",
                            // and a value such as "170" as "170cm".
                            if (AppUtil.isNoEmpty(jsonObject.getString("stature"))) {
                                if (jsonObject.getString("stature").equals("100")) {
                                    labelList.add("身高 : " + jsonObject.getString("stature") + "cm以下");
                                } else if (jsonObject.getString("stature").equals("200")) {
                                    labelList.add("身高 : " + jsonObject.getString("stature") + "cm以上");
                                } else {
                                    labelList.add("身高 : " + jsonObject.getString("stature") + "cm");
                                }
                            }
                            // Needs both year and month; for example 1990 and 5 give "出生年月 :
                            // 1990.5".
                            if (AppUtil.isNoEmpty(jsonObject.getString("birthYear")) && AppUtil.isNoEmpty(jsonObject.getString("birthMonth"))) {
                                labelList.add("出生年月 : " + jsonObject.getString("birthYear") + "." + jsonObject.getString("birthMonth"));
                            }
                            if (AppUtil.isNoEmpty(jsonObject.getString("weight"))) {
                                labelList.add("体重 : " + jsonObject.getString("weight") + "kg");
                            }
                            if (AppUtil.isNoEmpty(jsonObject.getString("nowProvince")) && AppUtil.isNoEmpty(jsonObject.getString("nowCity"))) {
                                labelList.add("生活地 : " + jsonObject.getString("nowProvince") + " " + jsonObject.getString("nowCity"));
                            }
                            // Needs both income bounds; for example 10 and 20 give "年收入 :
                            // 10w-20w".
                            if (AppUtil.isNoEmpty(jsonObject.getString("minAnnualIncome")) && AppUtil.isNoEmpty(jsonObject.getString("maxAnnualIncome"))) {
                                labelList.add("年收入 : " + jsonObject.getString("minAnnualIncome") + "w-" + jsonObject.getString("maxAnnualIncome") + "w");
                            }
                            // Codes 1 to 7 map to the same levels as getEducation; any other code
                            // adds no tag.
                            if (AppUtil.isNoEmpty(jsonObject.getString("education"))) {
                                int education = jsonObject.getIntValue("education");
                                if (education == 1) {
                                    labelList.add("学历 :初中");
                                } else if (education == 2) {
                                    labelList.add("学历 : 高中/中专");
                                } else if (education == 3) {
                                    labelList.add("学历 : 大专");
                                } else if (education == 4) {
                                    labelList.add("学历 : 本科");
                                } else if (education == 5) {
                                    labelList.add("学历 : 硕士");
                                } else if (education == 6) {
                                    labelList.add("学历 : 博士");
                                } else if (education == 7) {
                                    labelList.add("学历 : 博士后");
                                }
                            }
                            if (AppUtil.isNoEmpty(jsonObject.getString("profession"))) {
                                labelList.add("职业 : " + jsonObject.getString("profession"));
                            }
                            if (AppUtil.isNoEmpty(jsonObject.getString("homeProvince")) && AppUtil.isNoEmpty(jsonObject.getString("homeCity"))) {
                                labelList.add("户籍地 : " + jsonObject.getString("homeProvince") + " " + jsonObject.getString("homeCity"));
                            }
                            // marriageType 3 adds "丧偶" and 2 adds "离异". Any other non-empty value,
                            // 1 included, adds "无婚史".
                            if (AppUtil.isNoEmpty(jsonObject.getString("marriageType"))) {
                                if (jsonObject.getIntValue("marriageType") == 3) {
                                    labelList.add("丧偶");
                                } else if (jsonObject.getIntValue("marriageType") == 2) {
                                    labelList.add("离异");
                                } else {
                                    labelList.add("无婚史");
                                }
                            }
                            // 0 adds "无子女". 1 adds "有子女", with childDes after a colon when
                            // present. Other values add nothing.
                            if (AppUtil.isNoEmpty(jsonObject.getString("isExistChild"))) {
                                int isExistChild = jsonObject.getIntValue("isExistChild");
                                if (isExistChild == 0) {
                                    labelList.add("无子女");
                                } else if (isExistChild == 1) {
                                    if (AppUtil.isEmpty(jsonObject.getString("childDes"))) {
                                        labelList.add("有子女");
                                    } else {
                                        labelList.add("有子女:" + jsonObject.getString("childDes"));
                                    }
                                }
                            }
                            LayoutInflater mInflater = LayoutInflater.from(SingleActivity.this);
                            // Setting a new adapter on each load replaces all earlier tags with
                            // the new labelList.
                            tflLabel1.setAdapter(new TagAdapter<String>(labelList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    View view = mInflater.inflate(R.layout.adapter_accountlabel1, tflLabel1, false);
                                    TextView head = view.findViewById(R.id.tv_flow);
                                    TextView text = view.findViewById(R.id.flow_text);
                                    // Position 0 shows the header view and ignores its empty
                                    // string; every later position shows its label text.
                                    if (position == 0) {
                                        head.setVisibility(View.VISIBLE);
                                        text.setVisibility(View.GONE);
                                    } else {
                                        text.setVisibility(View.VISIBLE);
                                        head.setVisibility(View.GONE);
                                        text.setText(s);
                                    }
                                    return view;
                                }
                            });
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                    }
                });
    }

    /**
     * Returns the level for codes 1 to 7 and an empty string for anything else; for example 4
     * gives "本科". Being static, it can be called without an instance.
     */
    public static String getEducation(int education) {
        return education == 1 ? "初中"
                : education == 2 ? "高中/中专"
                : education == 3 ? "大专"
                : education == 4 ? "本科"
                : education == 5 ? "硕士"
                : education == 6 ? "博士"
                : education == 7 ? "博士后"
                : "";
    }

    private JSONObject json;
    /**
     * The most recently loaded record. Every click handler checks it for null, and then sends an
     * empty id instead of the record's id.
     */
    private JSONObject jsonObject;
    private JSONObject jsonObject1;

    @Override
    @OnClick({R.id.tv_icon_btn, R.id.tv_info_btn, R.id.tv_1_btn, R.id.tv_album_btn, R.id.tv_family_btn, R.id.tv_introduce_btn})
    public void onViewClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.tv_icon_btn:
                // Continues only when ComUtil.requestCameraPermission returns true; otherwise this
                // click does nothing more.
                if (ComUtil.requestCameraPermission(this)) {
                    String cacheDir = BoxingFileHelper.getCacheDir(this);
                    // The crop target is a file in Boxing's cache directory, named from
                    // System.currentTimeMillis(), so each pick gets a new file. Locale.US keeps
                    // the digits ASCII whatever the device locale.
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(cacheDir)
                            .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                            .build();
                    BoxingCropOption option = new BoxingCropOption(destUri);
                    //设置拍照参数
                    BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                            .withCropOption(option)
                            .withAlbumPlaceHolderRes(R.drawable.default_2);
                    // The picked and cropped image comes back to onActivityResult under
                    // REQUEST_CODE_PHOTO.
                    Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE_PHOTO);
                }
                break;


            case R.id.tv_1_btn:
                // On confirm, the dialog's tag holds the chosen relation as a String; it is cast
                // here and sent as relationType.
                GiftDialog giftDialog = new GiftDialog(context, "你是TA的？");
                giftDialog.setListener(new BaseDialog.IConfirmListener() {
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        // This call sends type 2, while the head-picture upload sends type 1; both
                        // go to the same updateAccountReferrer endpoint.
                        Integer type = 2;
                        map = new HashMap<String, String>();
                        map.put("token", myShare.getString("TOKEN"));
                        map.put("type", String.valueOf(type));
                        if (jsonObject == null) {
                            map.put("id", "");
                        } else {
                            map.put("id", jsonObject.getString("id"));
                        }
                        map.put("relationType", (String) dlg.getTag());//关系
                        ApiUtil.getApiService().updateAccountReferrer(map).compose(compose(bindToLifecycle()))
                                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                    @Override
                                    public void onHandleSuccess(String s, String msg) {
                                        MyToast.show(context, msg);
                                        // On success the label and button are updated in place; no
                                        // reload is made.
                                        tv_relationType.setText((String) dlg.getTag());//关系
                                        tv1Btn.setVisibility(View.GONE);
                                    }
                                });
                    }
                });
                giftDialog.show();
                break;

            // With no record loaded, only an empty id is passed. Otherwise the full record JSON
            // goes under "data" along with its id. The album, family and introduction cases follow
            // the same pattern.
            case R.id.tv_info_btn:
                Bundle infoBundle = new Bundle();
                if (jsonObject == null) {
                    infoBundle.putString("id", "");
                    startAct(MineInfoActivity.class, infoBundle);
                } else {
                    infoBundle.putString("data", jsonObject.toString());
                    infoBundle.putString("id", jsonObject.getString("id"));
                    startAct(MineInfoActivity.class, infoBundle);
                }
                break;

            // Same id and data pattern as the info screen, sent to MineAlbumActivity.
            case R.id.tv_album_btn:
                Bundle albumBundle = new Bundle();
                if (jsonObject == null) {
                    albumBundle.putString("id", "");
                    startAct(MineAlbumActivity.class, albumBundle);
                } else {
                    albumBundle.putString("id", jsonObject.getString("id"));
                    albumBundle.putString("data", jsonObject.toString());
                    startAct(MineAlbumActivity.class, albumBundle);
                }
                break;

            // Same id and data pattern, sent to MineFamilyActivity.
            case R.id.tv_family_btn:
                Bundle familyBundle = new Bundle();
                if (jsonObject == null) {
                    familyBundle.putString("id", "");
                    startAct(MineFamilyActivity.class, familyBundle);
                } else {
                    familyBundle.putString("id", jsonObject.getString("id"));
                    familyBundle.putString("data", jsonObject.toString());
                    startAct(MineFamilyActivity.class, familyBundle);
                }
                break;


            case R.id.tv_label_btn:
                // The label screen gets the record wrapped under a "member" key, for example
                // {"member":{...}}, with an empty object when nothing is loaded. No separate id is
                // passed.
                JSONObject member = new JSONObject();
                member.put("member", jsonObject == null ? new JSONObject() : jsonObject);
                Bundle labelBundle = new Bundle();
                labelBundle.putString("data", member.toJSONString());
                startAct(MineLabel2Activity.class, labelBundle);
                break;

            // Same id and data pattern, sent to PersonalIntroductionActivity.
            case R.id.tv_introduce_btn:
                Bundle introBundle = new Bundle();
                if (jsonObject == null) {
                    introBundle.putString("id", "");
                    startAct(PersonalIntroductionActivity.class, introBundle);
                } else {
                    introBundle.putString("data", jsonObject.toString());
                    introBundle.putString("id", jsonObject.getString("id"));
                    startAct(PersonalIntroductionActivity.class, introBundle);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code passed to start() when opening the picker for a new
                // head picture.
                case REQUEST_CODE_PHOTO:
                    // Only the first item is used, matching the single-image mode set when the
                    // picker was opened.
                    List<BaseMedia> medias = Boxing.getResult(data);
                    BaseMedia media = medias.get(0);
                    // The picked file is sent as a multipart part named "file".
                    MultipartBody.Part part = HttpUtil.parsePart("file", new File(media.getPath()));
                    // Upload first; then, if ret is 1, the returned path is posted as headPic with
                    // type 1. Any other ret becomes an error carrying the server message, so the
                    // second request is skipped and the observer's error path runs.
                    ApiUtil.getApiService().uploadImage(part).flatMap(new Function<BaseEntity<String>, ObservableSource<BaseEntity<String>>>() {
                        @Override
                        public ObservableSource<BaseEntity<String>> apply(BaseEntity<String> stringBaseEntity) throws Exception {
                            Observable<BaseEntity<String>> observable;
                            if (stringBaseEntity.getRet() == 1) {
                                int type = 1;
                                map = new HashMap<String, String>();
                                map.put("token", myShare.getString("TOKEN"));
                                if (jsonObject == null) {
                                    map.put("id", "");
                                } else {
                                    map.put("id", jsonObject.getString("id"));
                                }
                                map.put("type", String.valueOf(type));
                                map.put("headPic", stringBaseEntity.getData());
                                observable = ApiUtil.getApiService().updateAccountReferrer(map);
                            } else {
                                observable = Observable.error(new Throwable(stringBaseEntity.getMsg()));
                            }
                            return observable;
                        }
                    }).compose(compose(bindToLifecycle()))
                            .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                @Override
                                public void onHandleSuccess(String s, String msg) {
                                    MyToast.show(context, msg);
                                    // The avatar is reloaded from the local file path rather than
                                    // the uploaded URL, so no download is needed to show it.
                                    Glide.with(ivIcon.getContext()).load(media.getPath())
                                            .placeholder(R.drawable.default_2).centerCrop().into(ivIcon);
                                }

                                @Override
                                public void onHandleError(int code, String msg) {
                                    super.onHandleError(code, msg);
                                }
                            });
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2002 is handled. It checks the write-storage permission again instead
        // of reading grantResults, then shows a toast if it is missing or logs if it was granted.
        switch (requestCode) {
            case 2002:
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    MyToast.show(context, "您没有文件存储权限，请去权限管理中心开启");
                } else {
                    MyLog.d("获取文件写权限成功");
                }
                break;
        }
    }

    /**
     * Callback type taking a single String; an instance is registered through
     * setOnTvClickListener.
     */
    public interface OnTvlickListener {
        public void returnData(String s);
    }

    /**
     * Stores the listener in the static field, replacing any earlier one; passing null clears it.
     */
    public static void setOnTvClickListener(OnTvlickListener listener) {
        tvClickListener = listener;
    }


}
