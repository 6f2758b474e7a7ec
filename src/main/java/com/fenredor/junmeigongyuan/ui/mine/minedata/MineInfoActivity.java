/*
 * Screen for viewing and editing a member's basic profile: sex, birth year and month, height,
 * weight, education, income range, marital and child status, job, hometown and place of residence.
 * initData builds the fixed picker lists, starts a worker thread that parses the province/city
 * JSON for the two region pickers, and copies any profile JSON passed in the bundle under "data"
 * into the TextViews. Each row tap sets optionsType and builds a fresh OptionsPickerView; its
 * confirm button and select listener both switch on optionsType to find the field to write. The
 * header's right button reads the TextViews back, turns labels into server codes in map, and sends
 * map through getDataReferrer only when every checked field has text.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.DetaBean;
import com.fenredor.junmeigongyuan.bean.ProvinceBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.GiftDialog;
import com.fenredor.junmeigongyuan.ui.mine.MineDataActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.GetJsonDataUtil;
import com.fenredor.junmeigongyuan.utils.JsonBean;
import com.fenredor.junmeigongyuan.utils.SoftHideKeyBoardUtil3;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The displayed TextViews are the only store of the edited values: onRightClick parses their text,
 * so the formats written by initData and by the picker listeners must match what it strips and
 * splits.
 */
public class MineInfoActivity extends BaseActivity {

    /**
     * Codes for mHandler: MSG_LOAD_DATA starts the parse thread, and MSG_LOAD_SUCCESS and
     * MSG_LOAD_FAILED both only close the progress dialog.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    @BindView(R.id.ll_sex)
    RelativeLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_age)
    RelativeLayout llAge;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.ll_degree)
    RelativeLayout llDegree;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.ll_marriage)
    RelativeLayout llMarriage;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_income)
    RelativeLayout llIncome;
    @BindView(R.id.ll_hometown)
    RelativeLayout llHometown;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_height)
    RelativeLayout llHeight;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.ll_job)
    RelativeLayout llJob;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.ll_life)
    RelativeLayout llLife;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.ll_weight)
    RelativeLayout llWeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_children)
    TextView tv_children;
    @BindView(R.id.ll_children)
    RelativeLayout ll_children;
    @BindView(R.id.ll_school)
    LinearLayout ll_school;
    @BindView(R.id.et_desc)
    EditText et_desc;
    /**
     * One picker per field. Each is rebuilt on every tap in onViewClick, and the finish and cancel
     * handlers reach the current one through these fields, so a field must be assigned before its
     * picker is shown.
     */
    private OptionsPickerView sexOptions, childrenOptions, heightOptions, height_1Options, degreeOptions, degree_1Options, ageOptions, age_1Options, marriageOptions, nationOptions, faithOptions, life_1Options, incomeOptions, weightOptions, lifeOptions;
    private List<DetaBean> age_1OptionsList;
    private List<DetaBean> age_1OptionsList1;
    /**
     * Option lists filled once by setOptionsData. The select listeners index them with the wheel
     * position, so the list a picker was built from must be the one its listener reads.
     */
    private List<DetaBean> sexOptionsList, childrenOptionsList, heightOptionsList, degreeOptionsList, hometownOptionsList, marriageOptionsList, nationOptionsList, faithOptionsList, incomeOptionsList, weightOptionsList;
    private List<String> height_1OptionsList;
    private List<ProvinceBean> lifeOptionsList;
    private List<ArrayList<String>> life_1OptionsList;
    /**
     * Key shared by onViewClick and every picker callback, naming the TextView the open picker
     * edits. Callbacks read it only when they fire, so it must not change while a picker is open.
     */
    private String optionsType = "";
    /**
     * Region data filled by initJsonData: provinces, each province's city names, and each city's
     * area names, kept in step by province position.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Worker thread that runs initJsonData; at most one is created per activity instance.
     */
    private Thread thread;
    private OptionsPickerView hometownOptions;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which
     * for an Activity is the main thread. Messages the worker thread sends are therefore handled
     * on the main thread, where the progress dialog can safely be closed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A second MSG_LOAD_DATA finds thread already set and does nothing, so the
                    // JSON is parsed once per screen.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // The parse runs off the main thread because it reads and converts a whole
                        // asset file; the UI stays responsive while the dialog is shown.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Closes the dialog opened in initData once the region lists are ready.
                    cancelProgressDialog();
                    break;

                case MSG_LOAD_FAILED:
                    cancelProgressDialog();
                    break;
            }
        }
    };
    /**
     * Request parameters built by onRightClick and sent by getDataReferrer; it is replaced with a
     * new map on every save tap.
     */
    private Map<String, String> map;
    private JSONObject json;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_mineinfo);
        ButterKnife.bind(this);
        // Registers this screen in the app's activity list; onDestroy removes it again.
        getApp().getAct().add(this);
    }

    @Override
    public void initView() {

        SoftHideKeyBoardUtil3.assistActivity(mContent, context);
        setTitle("基本资料");
        setHeaderLeft(R.drawable.ic_back);
        setHeaderRightTxt(R.string.act_dataverify2_right);
        // getHeaderRight is cast to TextView and given Toolbar.LayoutParams, so the header's right
        // view must be a TextView inside a Toolbar.
        TextView tv = (TextView) this.getHeaderRight();
        tv.setBackgroundResource(R.drawable.pay_result_right);
        // The button size comes from the x100 and y54 dimension resources, so it scales with those
        // resources rather than with the text.
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x100), getResources().getDimensionPixelSize(R.dimen.y54));
        lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y20), getResources().getDimensionPixelSize(R.dimen.x20), getResources().getDimensionPixelSize(R.dimen.y20));
        lp.gravity = Gravity.RIGHT;
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, 0);
        tv.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        // The progress dialog stays up until the parse thread reports back through mHandler.
        buildProgressDialog(true);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The fixed lists are built here on the main thread, so they exist before any row can be
        // tapped; only the region lists wait for the worker thread.
        setOptionsData();
        Log.e("wahaha", "initData: " + getBundle().getString("data"));
        // id is echoed back in the update request, or sent as an empty string if absent; data
        // holds the profile JSON.
        id = getBundle().getString("id");
        data = getBundle().getString("data");
        // The profile is parsed only when the bundle has a non-empty "data" string. Otherwise
        // every row keeps its layout text.
        if (!AppUtil.isEmpty(getBundle().getString("data"))) {
            if (getBundle() != null && getBundle().containsKey("data")) {
                if (AppUtil.isNoEmpty(getBundle().getString("data"))) {
                    jsonObject = JSON.parseObject(getBundle().getString("data"));

                    // Each block below runs only when its key has a value. For sex, "1" shows 男
                    // and any other non-empty value shows 女; onRightClick maps them back to "1"
                    // and "2".
                    if (AppUtil.isNoEmpty(jsonObject.getString("sex"))) {
                        if (jsonObject.getString("sex").equals("1")) {
                            setText(tv_sex, "男");
                        } else {
                            setText(tv_sex, "女");
                        }
                    }
                    // Shown as "province city" with one space. This is the form the region picker
                    // writes and the form onRightClick splits on the space.
                    if (AppUtil.isNoEmpty(jsonObject.getString("nowProvince"))) {
                        if (AppUtil.isNoEmpty(jsonObject.getString("nowCity"))) {
                            setText(tvLife, jsonObject.getString("nowProvince") + " " + jsonObject.getString("nowCity"));
                        }

                    }
                    // Shown as "year — month", the same separator the age picker writes, so
                    // onRightClick can split both sources on the dash.
                    if (AppUtil.isNoEmpty(jsonObject.getString("birthYear"))) {
                        if (AppUtil.isNoEmpty(jsonObject.getString("birthMonth"))) {
                            setText(tvAge, jsonObject.getString("birthYear") + " — " + jsonObject.getString("birthMonth"));
                        }
                    }

                    // The ends of the height list carry a suffix: "100" shows "100cm以下", "200"
                    // shows "200cm以上", and "175" shows "175cm". onRightClick strips these back to
                    // the bare number.
                    if (AppUtil.isNoEmpty(jsonObject.getString("stature"))) {
                        if (jsonObject.getString("stature").equals("100")) {
                            setText(tvHeight, jsonObject.getString("stature") + "cm以下");
                        } else if (jsonObject.getString("stature").equals("200")) {
                            setText(tvHeight, jsonObject.getString("stature") + "cm以上");
                        } else {
                            setText(tvHeight, jsonObject.getString("stature") + "cm");
                        }
                    }
                    // The numeric code is turned into a label by MineDataActivity.getEducation. On
                    // save, onRightClick maps the labels back to 1–7 in degreeOptionsList order.
                    if (AppUtil.isNoEmpty(jsonObject.getString("education"))) {
                        setText(tvDegree, MineDataActivity.getEducation(jsonObject.getIntValue("education")));
                    }
                    // Both bounds must be present. The "万元 — " format is what onRightClick's
                    // income parsing expects.
                    if (AppUtil.isNoEmpty(jsonObject.getString("minAnnualIncome"))) {
                        if (AppUtil.isNoEmpty(jsonObject.getString("maxAnnualIncome"))) {
                            setText(tvIncome, jsonObject.getString("minAnnualIncome") + "万元 — " + jsonObject.getString("maxAnnualIncome") + "万元");
                        }
                    }
                    if (AppUtil.isNoEmpty(jsonObject.getString("homeProvince"))) {
                        if (AppUtil.isNoEmpty(jsonObject.getString("homeCity"))) {
                            setText(tvHometown, jsonObject.getString("homeProvince") + " " + jsonObject.getString("homeCity"));
                        }

                    }
                    if (AppUtil.isNoEmpty(jsonObject.getString("profession"))) {
                        setText(tvJob, jsonObject.getString("profession"));
                    }
                    // 3 shows 丧偶, 2 shows 离异, and any other value shows 无婚史; onRightClick sends 1,
                    // 2 or 3 back.
                    if (AppUtil.isNoEmpty(jsonObject.getString("marriageType"))) {
                        if (jsonObject.getIntValue("marriageType") == 3) {
                            setText(tvMarriage, "丧偶");
                        } else if (jsonObject.getIntValue("marriageType") == 2) {
                            setText(tvMarriage, "离异");
                        } else {
                            setText(tvMarriage, "无婚史");
                        }
                    }
                    if (AppUtil.isNoEmpty(jsonObject.getString("isExistChild"))) {
                        // 0 hides the child description row. 1 shows it and fills et_desc from
                        // childDes. Any other value leaves the row as it is.
                        if (jsonObject.getIntValue("isExistChild") == 0) {
                            setText(tv_children, "无子女");
                            ll_school.setVisibility(View.GONE);
                        } else if (jsonObject.getIntValue("isExistChild") == 1) {
                            setText(tv_children, "有子女");
                            ll_school.setVisibility(View.VISIBLE);
                            et_desc.setText(jsonObject.getString("childDes"));
                        }
                    }
                    // The weight gets a "kg" suffix, which onRightClick removes again.
                    if (AppUtil.isNoEmpty(jsonObject.getString("weight"))) {
                        setText(tvWeight, jsonObject.getString("weight") + "kg");
                    }
                }
            }

        }
    }


    @Override
    public void onRightClick(View v) {
        // A fresh map on each tap, so values from an earlier save that was stopped by the income
        // check do not linger.
        map = new HashMap<>();
        JSONObject json = new JSONObject();
        String lift = tvLife.getText().toString();
        if (AppUtil.isNoEmpty(lift)) {
            // The region picker writes "province city", so the split on the single space puts the
            // province at 0 and the city at 1.
            String[] str = lift.split(" ");
            map.put("nowProvince", str[0]);
            map.put("nowCity", str[1]);
        }
        String sex = tv_sex.getText().toString();
        // 女 sends "2" and 男 sends "1"; any other text adds no sex entry.
        if (AppUtil.isNoEmpty(sex)) {
            if (sex.equals("女")) {
                map.put("sex", "2");
            } else if (sex.equals("男")) {
                map.put("sex", "1");
            }
        }

        // "100cm以下" becomes "100cm" and then "100" at the put, while "175cm" becomes "175". The
        // completeness check below tests this stripped text.
        String height = tvHeight.getText().toString();
        if (height.contains("以上")) {
            height = height.replace("以上", "");
        }
        if (height.contains("以下")) {
            height = height.replace("以下", "");
        }
        if (AppUtil.isNoEmpty(height)) {
            map.put("stature", height.replace("cm", ""));
        }
        // Labels map to 1–7 in the order degreeOptionsList lists them. Text outside those seven
        // adds no education entry.
        String education = tvDegree.getText().toString();
        if (AppUtil.isNoEmpty(education)) {
            if (education.equals("初中")) {
                map.put("education", "1");
            } else if (education.equals("高中/中专")) {
                map.put("education", "2");
            } else if (education.equals("大专")) {
                map.put("education", "3");
            } else if (education.equals("本科")) {
                map.put("education", "4");
            } else if (education.equals("硕士")) {
                map.put("education", "5");
            } else if (education.equals("博士")) {
                map.put("education", "6");
            } else if (education.equals("博士后")) {
                map.put("education", "7");
            }
        }
        String age = tvAge.getText().toString();
        if (AppUtil.isNoEmpty(age)) {
            // Spaces are removed, then 年 (for str) or 月 (for str1), and the text is split on the
            // dash. A picked "Y — M" becomes Y and M, so the year comes from str index 0 and the
            // month from str1 index 1.
            String[] str = age.replace(" ", "").replace("年", "").split("—");
            String[] str1 = age.replace(" ", "").replace("月", "").split("—");
            map.put("birthYear", str[0]);
            map.put("birthMonth", str1[1]);
        }

        String income = tvIncome.getText().toString();
        if (AppUtil.isNoEmpty(income)) {
            // "3万元 — 10万元" becomes "3—10", which splits into "3" and "10"; "200万元以上" counts as 200.
            String[] str = income.replace(" ", "").replace("万元", "").replace("以上", "").split("—");
            // The two income wheels are independent, so the lower bound can exceed the upper. The
            // save stops here with a toast, before anything is sent.
            if (Integer.parseInt(str[0]) > Integer.parseInt(str[1])) {
                MyToast.show(context, "最小收入大于了最大收入");
                return;
            }
            map.put("minAnnualIncome", str[0]);
            map.put("maxAnnualIncome", str[1]);
        }
        String hometown = tvHometown.getText().toString();
        // The hometown uses the same "province city" form as the residence, split the same way.
        if (AppUtil.isNoEmpty(hometown)) {
            String[] str = hometown.split(" ");
            map.put("homeProvince", str[0]);
            map.put("homeCity", str[1]);
        }
        String job = tvJob.getText().toString();
        if (AppUtil.isNoEmpty(job)) {
            map.put("profession", job);
        }
        String marry = tvMarriage.getText().toString();
        // 无婚史 sends 1, 离异 sends 2, and any other non-empty text sends 3.
        if (AppUtil.isNoEmpty(marry)) {
            if (marry.equals("无婚史")) {
                map.put("marriageType", "1");
            } else if (marry.equals("离异")) {
                map.put("marriageType", "2");
            } else {
                map.put("marriageType", "3");
            }
        }
        String children = tv_children.getText().toString();
        if (AppUtil.isNoEmpty(children)) {
            // With 有子女, childDes is sent with whatever et_desc holds, empty included. With 无子女, no
            // childDes is sent.
            if (children.equals("无子女")) {
                map.put("isExistChild", "0");
            } else if (children.equals("有子女")) {
                map.put("isExistChild", "1");
                String desc = et_desc.getText().toString();
                if (AppUtil.isNoEmpty(desc)) {
                    map.put("childDes", desc);
                } else {
                    map.put("childDes", desc);
                }
            }
        }

        String weight = tvWeight.getText().toString();
        if (AppUtil.isNoEmpty(weight)) {
            // "65kg" becomes "65". The stripped value is the one the completeness check tests.
            weight = weight.replace("kg", "");
            map.put("weight", weight);
        }
        // type is fixed at 4 for this screen's update request.
        Integer type = 4;
        // The session token stored under TOKEN goes with every request.
        map.put("token", myShare.getString("TOKEN"));
        // A missing id is sent as an empty string rather than left out of the map.
        if (AppUtil.isEmpty(id)) {
            map.put("id", "");
        } else {
            map.put("id", id);
        }
        map.put("type", String.valueOf(type));
        // Every displayed field must have text, or a toast asks the user to complete the form and
        // nothing is sent. The map is already built at this point but is sent only when this check
        // passes.
        if (AppUtil.isEmpty(weight) || AppUtil.isEmpty(marry) || AppUtil.isEmpty(job) || AppUtil.isEmpty(lift)
                || AppUtil.isEmpty(income) || AppUtil.isEmpty(education) || AppUtil.isEmpty(height)
                || AppUtil.isEmpty(age) || AppUtil.isEmpty(hometown) || AppUtil.isEmpty(sex) || AppUtil.isEmpty(children)) {
            MyToast.show(this, "请所有完善信息!");
        } else {
            getDataReferrer();
        }

    }

    /**
     * Each case sets optionsType first, then builds and shows a new picker, storing it in the
     * field that the picker's finish and cancel handlers look up by that key.
     */
    @Override
    @SuppressLint("ResourceType")
    @OnClick({R.id.ll_sex, R.id.ll_age, R.id.ll_height, R.id.tv_marriage, R.id.ll_hometown,
            R.id.ll_degree, R.id.ll_income, R.id.ll_children, R.id.ll_weight,
            R.id.ll_marriage, R.id.ll_job, R.id.ll_life})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sex:
                optionsType = "tv_sex";
                sexOptions = initCustomOptionPicker("性别", sexOptionsList);
                sexOptions.show();
                break;
            case R.id.ll_children:
                optionsType = "tv_children";
                childrenOptions = initCustomOptionPicker("有无子女", childrenOptionsList);
                childrenOptions.show();
                break;
            case R.id.ll_age:
                optionsType = "tv_age";
                // Birth date uses two independent wheels: years from age_1OptionsList and months
                // from age_1OptionsList1.
                age_1Options = initNoLinkOptionsPicker("出生年月", age_1OptionsList, age_1OptionsList1);
                age_1Options.show();
                break;
            case R.id.ll_height:
                optionsType = "tv_height";
                heightOptions = initCustomOptionPicker("身高", heightOptionsList);
                heightOptions.show();
                break;
            case R.id.ll_weight:
                optionsType = "tv_weight";
                weightOptions = initCustomOptionPicker("体重", weightOptionsList);
                weightOptions.show();
                break;
            case R.id.ll_degree:
                optionsType = "tv_degree";
                degreeOptions = initCustomOptionPicker("学历", degreeOptionsList);
                degreeOptions.show();
                break;
            case R.id.ll_hometown:
                // Hometown and residence both use initOptionPicker. Which TextView receives the
                // result depends only on optionsType.
                optionsType = "tv_hometown";
                life_1Options = initOptionPicker("户籍地", hometownOptionsList);
                life_1Options.show();
                life_1Options.show();
                break;
            case R.id.ll_life:
                optionsType = "tv_life";
                lifeOptions = initOptionPicker("生活地区", hometownOptionsList);
                lifeOptions.show();
                break;
            case R.id.ll_income:
                optionsType = "tv_income";
                // Income passes the same list for both wheels, so the two picks act as lower and
                // upper bound and are compared at save time.
                incomeOptions = initNoLinkOptionsPicker("年收入", incomeOptionsList, incomeOptionsList);
                incomeOptions.show();
                break;
            // Tapping either the marriage text or its row opens the same picker.
            case R.id.tv_marriage:
            case R.id.ll_marriage:
                optionsType = "tv_marriage";
                marriageOptions = initCustomOptionPicker("婚史", marriageOptionsList);
                marriageOptions.show();
                break;
            case R.id.ll_job:
                // The job is free text: when the dialog is confirmed, its tag, cast to String, is
                // written to tvJob.
                GiftDialog dialog = new GiftDialog(context, "请输入职业");
                dialog.setListener(new BaseDialog.IConfirmListener() {
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        setText(tvJob, (String) dlg.getTag());
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Builds a one-wheel picker over list with the shared custom layout. The select listener
     * writes the chosen label to the TextView that optionsType names.
     */
    private OptionsPickerView initCustomOptionPicker(final String title, final List<DetaBean> list) {// 条件选择器初始化，自定义布局

        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(MineInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (optionsType) {
                    case "tv_height":
                        // options1 is the wheel position and indexes the same list the picker was
                        // built from; for example, position 0 of heightOptionsList is "100cm以下".
                        String tx = heightOptionsList.get(options1).getPickerViewText();
                        setText(tvHeight, tx);
                        break;
                    case "tv_sex":
                        String tx_sex = sexOptionsList.get(options1).getPickerViewText();
                        setText(tv_sex, tx_sex);
                        break;
                    case "tv_children":
                        String children = childrenOptionsList.get(options1).getPickerViewText();
                        // Picking 有子女 also reveals the description row, so et_desc can be filled
                        // before saving.
                        if (children.equals("有子女")) {
                            ll_school.setVisibility(View.VISIBLE);
                        } else {
                            ll_school.setVisibility(View.GONE);
                        }
                        setText(tv_children, children);
                        break;
                    case "tv_degree":
                        String tx_degree = degreeOptionsList.get(options1).getPickerViewText();
                        setText(tvDegree, tx_degree);
                        break;
                    case "tv_marriage":
                        String tx_marriage = marriageOptionsList.get(options1).getPickerViewText();
                        setText(tvMarriage, tx_marriage);
                        break;
                    case "tv_weight":
                        String tx_weigth = weightOptionsList.get(options1).getPickerViewText();
                        setText(tvWeight, tx_weigth);
                        break;
                    default:
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText(title);
                        // The one-wheel layout makes view_1_1 and view_1_2 visible, while the
                        // two-wheel pickers show view_2_1 and view_2_2 instead.
                        v.findViewById(R.id.view_1_1).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.view_1_2).setVisibility(View.VISIBLE);
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        // Finish: returnData passes the current wheel positions to the select
                        // listener above, then the picker is dismissed. Both steps reach the
                        // picker through its field, chosen by optionsType.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (optionsType) {
                                    case "tv_height":
                                        heightOptions.returnData();
                                        heightOptions.dismiss();
                                        break;
                                    case "tv_sex":
                                        sexOptions.returnData();
                                        sexOptions.dismiss();
                                        break;
                                    case "tv_children":
                                        childrenOptions.returnData();
                                        childrenOptions.dismiss();
                                        break;
                                    case "tv_degree":
                                        degreeOptions.returnData();
                                        degreeOptions.dismiss();
                                        break;
                                    case "tv_marriage":
                                        marriageOptions.returnData();
                                        marriageOptions.dismiss();
                                        break;
                                    case "tv_weight":
                                        weightOptions.returnData();
                                        weightOptions.dismiss();
                                        break;
                                    case "tv_nation":
                                        nationOptions.returnData();
                                        nationOptions.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                        // Cancel dismisses without calling returnData, so the TextView keeps its
                        // previous text.
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (optionsType) {
                                    case "tv_height":
                                        heightOptions.dismiss();
                                        break;
                                    case "tv_sex":
                                        sexOptions.dismiss();
                                        break;
                                    case "tv_children":
                                        childrenOptions.dismiss();
                                        break;
                                    case "tv_degree":
                                        degreeOptions.dismiss();
                                        break;
                                    case "tv_marriage":
                                        marriageOptions.dismiss();
                                        break;
                                    case "tv_weight":
                                        weightOptions.dismiss();
                                        break;
                                    case "tv_nation":
                                        nationOptions.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                })
                .isDialog(true)
                .setDividerColor(Color.parseColor("#ea2f40"))
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .build();
        // Only one level of data is given, so the picker shows a single wheel.
        pvCustomOptions.setPicker(list);
        return pvCustomOptions;
    }

    /**
     * Clears the TextView's compound drawables before setting the text, so a filled row shows only
     * its value. It is used both when loading the bundle and for picker results.
     */
    public void setText(TextView v, String content) {
        v.setCompoundDrawables(null, null, null, null);
        v.setText(content);
    }

    /**
     * Two linked wheels: the cities in the second wheel follow the province chosen in the first.
     * The data comes from options1Items and options2Items, which initJsonData fills on the worker
     * thread.
     */
    private OptionsPickerView initOptionPicker(final String title, List list1) {// 条件选择器初始化，自定义布局

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(MineInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " +
                        options2Items.get(options1)
                                .get(options2);

                switch (optionsType) {
                    case "tv_life":
                        setText(tvLife, tx);
                        break;
                    case "tv_hometown":
                        setText(tvHometown, tx);
                        break;
                    default:
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText(title);
                        v.findViewById(R.id.view_2_1).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.view_2_2).setVisibility(View.VISIBLE);
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Residence is held in lifeOptions and hometown in life_1Options,
                                // so each key must point at the field onViewClick stored the
                                // picker in.
                                switch (optionsType) {
                                    case "tv_life":
                                        lifeOptions.returnData();
                                        lifeOptions.dismiss();
                                        break;
                                    case "tv_hometown":
                                        life_1Options.returnData();
                                        life_1Options.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (optionsType) {
                                    case "tv_life":
                                        lifeOptions.dismiss();
                                        break;
                                    case "tv_hometown":
                                        life_1Options.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                    }
                })
                .isDialog(true)
                .setLinkage(true)
                .setDividerColor(Color.parseColor("#ea2f40"))
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // Only the province and city levels are passed, so the picker shows two wheels.
        pvOptions.setPicker(options1Items, options2Items);
        return pvOptions;
    }

    /**
     * Two independent wheels over list1 and list2, used for birth year and month and for the
     * income range.
     */
    private OptionsPickerView initNoLinkOptionsPicker(final String title, List list1, List list2) {// 不联动的多级选项

        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                //返回的分别是三个级别的选中位置
                switch (optionsType) {
                    case "tv_age":
                        // Year text, " — ", then month text; month position 4 gives "5", so the
                        // text ends in " — 5".
                        tx = age_1OptionsList.get(options1).getPickerViewText()
                                + " — " +
                                age_1OptionsList1.get(option2).getPickerViewText();
                        setText(tvAge, tx);
                        break;
                    case "tv_income":
                        // Both positions index incomeOptionsList: positions 2 and 19 give "3万元 —
                        // 20万元".
                        tx = incomeOptionsList.get(options1).getPickerViewText()
                                + " — " +
                                incomeOptionsList.get(option2).getPickerViewText();
                        setText(tvIncome, tx);
                        break;
                    default:
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        v.findViewById(R.id.view_2_1).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.view_2_2).setVisibility(View.VISIBLE);
                        tv_title.setText(title);
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (optionsType) {
                                    case "tv_age":
                                        age_1Options.returnData();
                                        age_1Options.dismiss();
                                        break;
                                    case "tv_income":
                                        incomeOptions.returnData();
                                        incomeOptions.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (optionsType) {
                                    case "tv_age":
                                        age_1Options.dismiss();
                                        break;
                                    case "tv_income":
                                        incomeOptions.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                    }
                })
                .isDialog(true)
                .setDividerColor(Color.parseColor("#ea2f40"))
                .setLineSpacingMultiplier(2.0f)
                .setLinkage(true)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // The third list is null, so only two wheels appear.
        pvNoLinkOptions.setNPicker(list1, list2, null);
        return pvNoLinkOptions;
    }


    /**
     * Builds every fixed option list. Positions in these lists are what the pickers' select
     * listeners receive.
     */
    private void setOptionsData() {

        lifeOptionsList = new ArrayList<>();
        life_1OptionsList = new ArrayList<>();
        lifeOptionsList.add(new ProvinceBean(0, "广东", "描述部分", "其他数据"));
        lifeOptionsList.add(new ProvinceBean(1, "湖南", "描述部分", "其他数据"));
        lifeOptionsList.add(new ProvinceBean(2, "广西", "描述部分", "其他数据"));


        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("广州");
        options2Items_01.add("佛山");
        options2Items_01.add("东莞");
        options2Items_01.add("珠海");

        ArrayList<String> options2Items_02 = new ArrayList<>();
        options2Items_02.add("长沙");
        options2Items_02.add("岳阳");
        options2Items_02.add("株洲");
        options2Items_02.add("衡阳");

        ArrayList<String> options2Items_03 = new ArrayList<>();
        options2Items_03.add("桂林");
        options2Items_03.add("玉林");

        life_1OptionsList.add(options2Items_01);
        life_1OptionsList.add(options2Items_02);
        life_1OptionsList.add(options2Items_03);


        heightOptionsList = new ArrayList<>();
        height_1OptionsList = new ArrayList<>();
        // Height list: "100cm以下", then 101cm to 199cm, then "200cm以上", 101 entries in all. The end
        // labels are also what initData writes for stature 100 and 200.
        heightOptionsList.add(new DetaBean("100cm以下"));
        height_1OptionsList.add("100cm以下");
        for (int i = 101; i < 200; i++) {
            heightOptionsList.add(new DetaBean(i + "cm"));
            height_1OptionsList.add(i + "cm");
        }
        heightOptionsList.add(new DetaBean("200cm以上"));
        height_1OptionsList.add("200cm以上");


        degreeOptionsList = new ArrayList<>();
        degreeOptionsList.add(new DetaBean("初中"));
        degreeOptionsList.add(new DetaBean("高中/中专"));
        degreeOptionsList.add(new DetaBean("大专"));
        degreeOptionsList.add(new DetaBean("本科"));
        degreeOptionsList.add(new DetaBean("硕士"));
        degreeOptionsList.add(new DetaBean("博士"));
        degreeOptionsList.add(new DetaBean("博士后"));

        // Income list: 1–20 in steps of 1, 25–80 in steps of 5, 90–200 in steps of 10, then
        // "200万元以上", giving 20 + 12 + 12 + 1 = 45 entries. The last two both parse to 200 on save,
        // so picking them as lower and upper bound passes the order check.
        incomeOptionsList = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            incomeOptionsList.add(new DetaBean(i + "万元"));
        }
        for (int i = 25; i <= 80; i += 5) {
            incomeOptionsList.add(new DetaBean(i + "万元"));
        }
        for (int i = 90; i <= 200; i += 10) {
            incomeOptionsList.add(new DetaBean(i + "万元"));
        }
        incomeOptionsList.add(new DetaBean("200万元以上"));


        sexOptionsList = new ArrayList<>();
        sexOptionsList.add(new DetaBean("男"));
        sexOptionsList.add(new DetaBean("女"));

        childrenOptionsList = new ArrayList<>();
        childrenOptionsList.add(new DetaBean("无子女"));
        childrenOptionsList.add(new DetaBean("有子女"));


        marriageOptionsList = new ArrayList<>();
        marriageOptionsList.add(new DetaBean("无婚史"));
        marriageOptionsList.add(new DetaBean("离异"));
        marriageOptionsList.add(new DetaBean("丧偶"));

        // Weight runs from 0kg to 300kg inclusive, 301 entries.
        weightOptionsList = new ArrayList<>();
        for (int i = 0; i <= 300; i++) {
            weightOptionsList.add(new DetaBean(i + "kg"));
        }

        // The year list runs up to the current year minus 18 inclusive, so the latest selectable
        // birth year is eighteen years back. Months are "1" to "12" with no suffix.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        age_1OptionsList = new ArrayList<>();
        age_1OptionsList1 = new ArrayList<>();
        for (int i = 1920; i <= year - 18; i++) {
            age_1OptionsList.add(new DetaBean(i + ""));
        }
        for (int i = 1; i <= 12; i++) {
            age_1OptionsList1.add(new DetaBean(i + ""));
        }

    }

    /**
     * Runs on the worker thread. It reads province.json from assets, converts it with parseData,
     * fills the three region lists, then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // options1Items was just replaced with the parsed list, while city and area lists are
        // appended in the same loop, so index i in each list refers to the same province.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds its name to CityList and one area list to Province_AreaList at the
            // same position c.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted even after parseData has reported a failure, so the progress dialog is closed
        // either way.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array and converts each element into a JsonBean with Gson. On any exception it
     * posts MSG_LOAD_FAILED and returns the entries converted so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Disables each direct child of the group; the group itself and deeper descendants are left
     * unchanged.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        getApp().removeThisAct(this);
    }

    /**
     * Sends the map built by onRightClick, so it must be called only after that method has filled
     * it.
     */
    private void getDataReferrer() {
        // bindToLifecycle ties the request to this activity's lifecycle, and the observer gets a
        // progress dialog to show while the request runs.
        ApiUtil.getApiService().updateAccountReferrer(map)
                .compose(compose(this.<String>bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // On success the server message is shown, the app-level "refresh" value is
                        // set to true, and removeAct is called on the app object.
                        MyToast.show(context, msg);
                        getApp().putValue("refresh", true);
                        getApp().removeAct();
                    }
                });


    }

    /**
     * Set from the bundle in initData: id is echoed in the update request, and jsonObject is the
     * parsed profile.
     */
    private String id;
    private String data;
    private JSONObject jsonObject;

}
