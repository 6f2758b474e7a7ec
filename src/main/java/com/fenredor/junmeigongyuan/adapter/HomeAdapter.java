/*
 * Binds each HomeBean to a profile card. The card shows an avatar loaded through Glide from the
 * media URL, a display name, profession, province and city, a summary line, and a recommendation
 * text. The summary line combines sex, birth year and month, education, and height. Empty fields
 * are swapped for fixed fallback texts before display. A tap on the card calls onItem with the
 * position and the bean, looked up in the list when the tap happens.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.adapter.holder.SuperViewHolder;
import com.fenredor.junmeigongyuan.bean.HomeBean;
import com.fenredor.junmeigongyuan.ui.mine.MineDataActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyShare;

public class HomeAdapter extends ListBaseAdapter<HomeBean> {

    /**
     * Kept alongside the base class context; Glide uses it to load the avatar.
     */
    private Context context;
    private MyShare myShare;

    public HomeAdapter(Context context, MyShare myShare) {
        super(context);
        this.context = context;
        this.myShare = myShare;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home;
    }

    private int relationSex = 0;

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final HomeBean bean = getDataList().get(position);
        LinearLayout ll_main = holder.getView(R.id.ll_main);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_name1 = holder.getView(R.id.tv_name1);
        TextView tv_province = holder.getView(R.id.tv_province);
        TextView tv_city = holder.getView(R.id.tv_city);
        TextView tv_desc1 = holder.getView(R.id.tv_desc1);
        TextView tv_desc2 = holder.getView(R.id.tv_desc2);
        // asBitmap loads the avatar as a still bitmap, and default_2 shows while it loads.
        Glide.with(context).load(ApiUtil.getMediaUrl() + bean.getHeadPic()).asBitmap().placeholder(R.drawable.default_2).into(iv_icon);
        // The empty-string concatenation makes a String of the nickname. When AppUtil.isEmpty
        // reports it empty, the account id is shown instead.
        String name = bean.getContectNickName() + "";
        if (AppUtil.isEmpty(name)) {
            name = bean.getAccountId();
        }
        tv_name.setText(name);
        String profession = bean.getProfession() + "";
        if (AppUtil.isEmpty(profession)) {
            profession = "待业";
        }
        tv_name1.setText(profession);
        String province = bean.getNowProvince();
        if (AppUtil.isEmpty(province)) {
            province = "未知";
        }
        tv_province.setText(province);
        String city = bean.getNowCity();
        if (AppUtil.isEmpty(city)) {
            city = "未知";
        }
        tv_city.setText(city);
        // Sex 0 or an empty value gives the unknown text, 1 gives one label, and every other value
        // gives the other label.
        String sex = bean.getSex() + "";
        if (AppUtil.isEmpty(sex) || bean.getSex() == 0) {
            sex = "未知";
        } else if (sex.equals("1")) {
            sex = "男";
        } else {
            sex = "女";
        }
        String year = bean.getBirthYear();
        String month = bean.getBirthMonth();
        if (AppUtil.isEmpty(year)) {
            year = "未知";
        }
        if (AppUtil.isEmpty(month)) {
            month = "未知";
        }
        // The static MineDataActivity.getEducation turns the education value into text. An empty
        // result falls back to the unknown text.
        String education = MineDataActivity.getEducation(bean.getEducation());
        if (AppUtil.isEmpty(education)) {
            education = "未知";
        }
        String stature = bean.getStature();
        if (AppUtil.isEmpty(stature)) {
            stature = "未知";
        } else {
            // Height gets a unit suffix only when present; for example "170" becomes "170cm".
            stature = stature + "cm";
        }
        // Fields are joined with vertical bars and a dot between year and month, for example
        // sex|1990.5|education|170cm.
        String desc1 = sex + "|" + year + "." + month + "|" + education + "|" + stature + "";
        tv_desc1.setText(desc1);
        final String desc2 = bean.getRecommendDes();
        tv_desc2.setText(desc2);

        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean from the list again at tap time instead of using the bean
                // captured at bind.
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onItem(position, getDataList().get(position));
            }
        });
    }


    private onSwipeListener mOnSwipeListener;

    public void setOnItemListener(onSwipeListener mOnItemListener) {
        this.mOnSwipeListener = mOnItemListener;
    }

    /**
     * Single callback that carries both the position and the item.
     */
    public interface onSwipeListener {
        void onItem(int position, HomeBean bean);
    }
}
