/*
 * Lets the user pick search filters for sex, living region (province plus city), birth year and
 * education, and returns them to the calling activity. initData starts a background parse of the
 * asset province.json through the handler, fills the fixed option lists, and pre-fills the four
 * labels from an optional "data" HashMap extra. Each tap on a filter row records the active picker
 * in optionsType, builds a fresh OptionsPickerView and shows it. That shared optionsType decides
 * which label a selection writes and which picker the finish and cancel buttons act on. Confirm
 * packs the four label texts into JSON plus a " | "-joined summary and finishes with RESULT_OK.
 */
package com.fenredor.junmeigongyuan.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.DetaBean;
import com.fenredor.junmeigongyuan.bean.ProvinceBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.GetJsonDataUtil;
import com.fenredor.junmeigongyuan.utils.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 *  条件搜索
 */
public class ConditionSearchActivity extends BaseActivity {

    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.fl_sex)
    FrameLayout flSex;
    @BindView(R.id.fl_life)
    FrameLayout flLife;
    @BindView(R.id.fl_age)
    FrameLayout flAge;
    @BindView(R.id.fl_school)
    FrameLayout flSchool;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_age)
    TextView tvAge;


    private int sex = 0;
    /**
     * Key of the picker now showing: "tv_sex", "tv_life", "tv_age" or "tv_degree". onViewClick
     * sets it before the picker is built, and both the selection listener and the custom buttons
     * switch on it, so it must be assigned before show().
     */
    private String optionsType = "";
    private ArrayList<DetaBean> sexList;
    /**
     * Kept in a field so the finish and cancel listeners can reach the picker built for this tap;
     * each tap on the sex row replaces it.
     */
    private OptionsPickerView sexOptions;

    private OptionsPickerView lifeOptions;
    private List<ProvinceBean> lifeOptionsList;
    private List<ArrayList<String>> life_1OptionsList;

    private OptionsPickerView jobOptions;
    private ArrayList<DetaBean> jobList;

    private OptionsPickerView degreeOptions;
    private List<DetaBean> degreeOptionsList;

    private OptionsPickerView age_1Options;
    private List<DetaBean> age_1OptionsList;
    private List<DetaBean> age_1OptionsList1;

    private OptionsPickerView hometownOptions;
    private List<DetaBean> hometownOptionsList;

    /**
     * Filters handed in through the "data" extra, keyed "sex", "nowProvince", "nowCity",
     * "education" and "birthYear". Values are strings, and "sex" and "education" must parse as
     * integers.
     */
    HashMap<String,String> map;

    //--------------------
    private static final int MSG_LOAD_DATA = 0x0001;
    /**
     * Both are posted from the parsing worker; handleMessage treats them alike and only closes the
     * progress dialog.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Worker that runs initJsonData. The handler creates it only while it is null, so a repeated
     * MSG_LOAD_DATA never starts a second parse.
     */
    private Thread thread;
    /**
     * Province beans from province.json. options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) the area names of city c, so all three share province
     * indexes.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * activity, the main thread. handleMessage therefore closes the dialog on the UI thread even
     * when the worker posts.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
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
                    cancelProgressDialog();
                    break;

                // Posted only from parseData's catch block. initJsonData then carries on and posts
                // MSG_LOAD_SUCCESS too, so a parse error delivers both messages.
                case MSG_LOAD_FAILED:
                    cancelProgressDialog();
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        // ButterKnife looks the @BindView ids up in the inflated layout, so binding has to come
        // after setContentView.
        setContentView(R.layout.act_conditionsearch);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("条件搜索");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        buildProgressDialog(true);
        // The message is handled only after initData returns, so the worker starts after the fixed
        // lists below are filled.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Fills the sex, degree and age lists on the UI thread, so those pickers work at once; the
        // region picker depends on the worker's options1Items and options2Items instead.
        setOptionsData();

        // Without a "data" extra, the four labels keep whatever the layout gives them.
        if( getIntent().getSerializableExtra("data") != null){
            map = (HashMap<String,String>) getIntent().getSerializableExtra("data") ;
            if(map !=null){
                if(map.containsKey("sex")) {
                    // Integer.parseInt throws on a non-numeric value. getSex turns "1" into "男"
                    // and any code other than 1 or 2 into an empty label.
                    String str = getSex(Integer.parseInt(map.get("sex")));
                    tvSex.setTextColor(Color.parseColor("#333333"));
                    tvSex.setText(str);
                }

                // Both keys are needed. For example, "广东" and "广州" show "广东 广州", the same
                // "province city" form the region picker writes.
                if(map.containsKey("nowProvince")&&map.containsKey("nowCity")) {
                    tvLife.setTextColor(Color.parseColor("#333333"));
                    tvLife.setText(map.get("nowProvince") + " " + map.get("nowCity"));

                }
                // Same parsing rule as sex; for example, "4" shows "本科".
                if(map.containsKey("education")){
                    String str = getEducation(Integer.parseInt(map.get("education")));
                    tvSchool.setTextColor(Color.parseColor("#333333"));
                    tvSchool.setText(str);
                }

                // A trailing space is appended, so "1990" shows as "1990 ", and confirm later
                // sends that text back unchanged.
                if(map.containsKey("birthYear")){
                    tvAge.setTextColor(Color.parseColor("#333333"));
                    tvAge.setText(map.get("birthYear")+" ");
                }



            }
        }




    }
    /**
     * 1 gives "男", 2 gives "女", and every other value, including 0, gives an empty string.
     */
    public static String getSex(int sex){
        if(sex == 1){
            return "男";
        } else if(sex == 2){
            return "女";
        } else {
            return "";
        }
    }



    //1.初中
    //2.高中/中专
    //3.大专
    //4.本科
    //5.硕士
    //6.博士
    //7.博士后
    public static  String getEducation(int education){
         // Codes follow the table above and are one more than the index in degreeOptionsList; for
         // example, code 4 is index 3, "本科". Anything outside 1–7 returns "".
         if(education ==1){
            return "初中";

        }else  if(education ==2){
                return "高中/中专";


        }else  if(education ==3){
             return "大专";

        }else  if(education ==4){
             return "本科";


        }else  if(education ==5){
             return "硕士";


        }else  if(education ==6){
             return "博士";

        }else  if(education ==7){
             return "博士后";


        } else {
             return "";
         }

    }

    /**
     * ButterKnife routes clicks on all six listed ids here.
     */
    @Override
    @OnClick({R.id.fl_sex,R.id.fl_life,R.id.fl_age,R.id.fl_school,R.id.tv_clear,R.id.tv_confirm})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.fl_sex:
                optionsType = "tv_sex";
                // A new picker is built on every tap. The field is overwritten so the finish and
                // cancel buttons act on the one just shown.
                sexOptions = initCustomOptionPicker("性别",sexList);
                sexOptions.show();
                break;
            case R.id.fl_life:
                optionsType = "tv_life";
                // initOptionPicker hands options1Items and options2Items to the picker at tap
                // time, so it shows whatever the worker has filled by then.
                lifeOptions = initOptionPicker("生活地区");
                lifeOptions.show();
                break;
            case R.id.fl_age:
                optionsType = "tv_age";
                // The year list runs from 1920 to 2018 in ascending order.
                age_1Options = initCustomOptionPicker("出生年月",age_1OptionsList);
                age_1Options.show();
                break;
            case R.id.fl_school:
                optionsType = "tv_degree";
                degreeOptions = initCustomOptionPicker("学历",degreeOptionsList);
                degreeOptions.show();
                break;
            case R.id.tv_clear:
                // Resets all four labels to "不限" with the unset styling; picker state is left
                // alone.
                initTextView(tvLife);
                initTextView(tvSchool);
                initTextView(tvAge);
                initTextView(tvSex);
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                String content = "";
                // The JSON carries label texts, not codes. For example, sex is "男" rather than 1,
                // and a cleared field is sent as "不限".
                JSONObject json = new JSONObject();
                json.put("sex",tvSex.getText().toString());
                json.put("life",tvLife.getText().toString());
                json.put("education",tvSchool.getText().toString());
                json.put("birthYear",tvAge.getText().toString());

                // Every field not reading "不限" adds its text and " | ". For example, sex "男" and
                // education "本科" with the others cleared give "男 | 本科 | ".
                if(!tvSex.getText().toString().equals("不限"))
                {
                    content+= tvSex.getText().toString()+" | ";
                }
                if(!tvLife.getText().toString().equals("不限"))
                {
                    content+= tvLife.getText().toString()+" | ";
                }
                if(!tvAge.getText().toString().equals("不限"))
                {
                    content+= tvAge.getText().toString()+" | ";
                }
                if(!tvSchool.getText().toString().equals("不限"))
                {
                    content+= tvSchool.getText().toString()+" | ";
                }
                if(AppUtil.isNoEmpty(content)){
                    // Drops the last two characters, the "| ". Tracing the example above, "男 | 本科
                    // | " becomes "男 | 本科 " with one trailing space.
                    content = content.substring(0, content.length() - 2);
                }else {
                    content="不限";
                }

                // The caller receives "content" as the display summary and "json" as the four raw
                // label texts.
                intent.putExtra("content",content);
                intent.putExtra("json",json.toJSONString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    /**
     * 初始化 STextView
     * @param view
     */
    private void initTextView(TextView view) {
        // The unset state: "不限" in #aaaaaa at size 14. textCallback routes a picked "不限" here.
        view.setText("不限");
        view.setTextColor(Color.parseColor("#aaaaaa"));
        view.setTextSize(14);
    }

    /**
     * 设置条件回调
     * @param tv
     * @param content
     */
    private void textCallback(TextView tv,String content){
        // Chooses between the unset and the set styling by the picked text, so a "不限" entry resets
        // the label instead of showing it as a choice.
        if(content.equals("不限")){
            this.initTextView(tv);
        }else{
            this.setTextView(tv,content);
        }
    }

    /**
     * 设置选中后的 STextView
     * @param view
     */
    private void setTextView(TextView view,String content) {
        // The set state: the picked text in #333333 at the same size 14, so switching states never
        // changes the size.
        view.setTextSize(14);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(content);
    }

    /**
     * Builds a one-column picker over the given list. The selection listener ignores that list and
     * looks the picked index up in the field chosen by optionsType, so callers must pass that same
     * field. For example, with "tv_age" and options1 = 70 it reads age_1OptionsList.get(70),
     * "1990年".
     */
    private OptionsPickerView initCustomOptionPicker(final String title,List<DetaBean> list) {//条件选择器初始化，自定义布局
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(ConditionSearchActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // There is no "tv_life" case, so this picker writes nothing while the region key
                // is set.
                switch (optionsType) {
                    case "tv_sex":
                        tx = sexList.get(options1).getPickerViewText();
                        textCallback(tvSex,tx);
                        break;
                    case "tv_degree":
                        tx = degreeOptionsList.get(options1).getPickerViewText();
                        textCallback(tvSchool,tx);
                        break;
                    case "tv_age":
                        tx =  age_1OptionsList.get(options1).getPickerViewText();
                        textCallback(tvAge,tx);
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText(title);
                        // The one-column picker turns on view_1_1 and view_1_2 of the shared
                        // layout; initOptionPicker turns on view_2_1 and view_2_2 instead.
                        v.findViewById(R.id.view_1_1).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.view_1_2).setVisibility(View.VISIBLE);

                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        // returnData hands the current wheel positions to the selection listener
                        // above, which writes the label; dismiss then closes the dialog.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (optionsType) {
                                    case "tv_sex":
                                        sexOptions.returnData();
                                        sexOptions.dismiss();
                                        break;
                                    case "tv_degree":
                                        degreeOptions.returnData();
                                        degreeOptions.dismiss();
                                        break;
                                    case "tv_age":
                                        age_1Options.returnData();
                                        age_1Options.dismiss();
                                        break;
                                }
                            }
                        });

                        // Cancel only dismisses, so the label keeps its previous text.
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (optionsType) {
                                    case "tv_sex":
                                        sexOptions.dismiss();
                                        break;
                                    case "tv_degree":
                                        degreeOptions.dismiss();
                                        break;
                                    case "tv_age":
                                        age_1Options.dismiss();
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
        // Only one level is supplied, so only options1 means anything in the listener.
        pvCustomOptions.setPicker(list);
        return pvCustomOptions;
    }

    private OptionsPickerView initOptionPicker(final String title) {//条件选择器初始化，自定义布局
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ConditionSearchActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            // Builds "province city" from options1 and options2, for example the name of province
            // 0 plus " " plus its city at index 1. options3 is ignored because only two levels are
            // set.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(options2);
                switch (optionsType) {

                    case "tv_life":
                        textCallback(tvLife, tx);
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
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the region key is handled, and it is the only key
                                // onViewClick sets before showing this picker.
                                switch (optionsType) {
                                    case "tv_life":
                                        lifeOptions.returnData();
                                        lifeOptions.dismiss();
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

                                }

                            }
                        });
                    }
                })
                .isDialog(true)
                .setDividerColor(Color.parseColor("#ea2f40"))
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // Two linked levels: when province i is selected the picker shows options2Items.get(i),
        // which relies on both lists sharing indexes.
        pvOptions.setPicker(options1Items, options2Items);
        return pvOptions;
    }


    public void setText(TextView v, String content) {
        // Clears all four compound drawables before the text is set.
        v.setCompoundDrawables(null, null, null, null);
        v.setText(content);
    }

    private void  setOptionsData(){

        //sex
        sexList = new ArrayList<>();
        // Index 0 is "男" and index 1 is "女", one less than the codes getSex maps.
        sexList.add(new DetaBean("男"));
        sexList.add(new DetaBean("女"));

        lifeOptionsList = new ArrayList<>();
        life_1OptionsList = new ArrayList<>();

        // A fixed three-province list; life_1OptionsList.get(i) holds the cities for
        // lifeOptionsList.get(i).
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

        //degree
        degreeOptionsList = new ArrayList<>();
        // The order matches getEducation's codes minus one.
        degreeOptionsList.add(new DetaBean("初中"));
        degreeOptionsList.add(new DetaBean("高中/中专"));
        degreeOptionsList.add(new DetaBean("大专"));
        degreeOptionsList.add(new DetaBean("本科"));
        degreeOptionsList.add(new DetaBean("硕士"));
        degreeOptionsList.add(new DetaBean("博士"));
        degreeOptionsList.add(new DetaBean("博士后"));

        //出生年月
        age_1OptionsList = new ArrayList<>();
        age_1OptionsList1 = new ArrayList<>();
        // Yields 2018 − 1920 + 1 = 99 entries, with index 0 "1920年". Entries end in "年", unlike
        // the bare year shown from the birthYear extra.
        for(int i=1920;i<=2018;i++){
            age_1OptionsList.add(new DetaBean(i+"年"));
        }

    }

    private void initJsonData() {//解析数据
        // Runs on the worker thread started by the handler.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // On malformed data this returns an empty or partial list, and the loops below then build
        // correspondingly fewer entries.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */

        options1Items = jsonBean;

        // Cities and areas are appended in province order, so index i in options2Items and
        // options3Items matches options1Items.get(i).
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets a single "" entry, so every city has at least one
                    // third-level item; for example, a null area list becomes [""].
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

        // Posted only after all three lists are built; the handler closes the dialog on the main
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Reads the top-level JSON array with org.json and converts each element to a JsonBean with
     * Gson by re-serializing it. On any exception it stops at the failing element, keeps the beans
     * already converted, posts MSG_LOAD_FAILED and still returns the list. For example, input that
     * is not an array fails in the constructor and yields an empty list.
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





}
