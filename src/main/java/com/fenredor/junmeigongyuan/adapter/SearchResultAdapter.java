/*
 * Binds search-result profiles to rows showing an avatar, a name, a profession, a location, a
 * summary line and recommendation text. Fields that are missing fall back to a placeholder, and an
 * empty nickname falls back to the account id. A tap on a row sends both its position and the bean
 * to the listener set through setOnItemListener.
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

public class SearchResultAdapter extends ListBaseAdapter<HomeBean> {
    private onSwipeListener mOnSwipeListener;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_searchresult;
    }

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
        // The avatar URL is the media base URL followed by the bean's head-picture path. The
        // default image shows until loading finishes.
        Glide
                .with(iv_icon.getContext())
                .load(ApiUtil.getMediaUrl() + bean.getHeadPic())
                .placeholder(R.drawable.default_1)
                .into(iv_icon);
        String name = "" + bean.getContectNickName();
        if (AppUtil.isEmpty(name)) {
            // The account id is shown in place of the nickname when the nickname is empty.
            name = bean.getAccountId();
        }
        tv_name.setText(name);
        String profession = "" + bean.getProfession();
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
        String sex = "" + bean.getSex();
        // Sex is coded as a number: 0 is unknown, 1 is male, and any other value is shown as
        // female.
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
        // The education code is turned into a label by MineDataActivity. If that label is empty,
        // the unknown placeholder is shown.
        String education = MineDataActivity.getEducation(bean.getEducation());
        if (AppUtil.isEmpty(education)) {
            education = "未知";
        }
        String stature = bean.getStature();
        if (AppUtil.isEmpty(stature)) {
            stature = "未知";
        } else {
            // Height comes as a string and gets a "cm" suffix, so "175" becomes "175cm".
            stature += "cm";
        }
        // The summary joins sex, "year.month", education and height with "|". For example, sex 1,
        // born 1990 month 5, with education label E and height 175, gives "男|1990.5|E|175cm".
        String desc1 = sex + "|" + year + "." + month + "|" + education + "|" + stature + "";
        tv_desc1.setText(desc1);
        String recommendDes = bean.getRecommendDes();
        tv_desc2.setText(recommendDes);
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // The item is read from the list again at the time of the click, using the
                    // position captured when the row was bound.
                    mOnSwipeListener.onItem(position, getDataList().get(position));
                }
            }
        });
    }

    /**
     * Sets the only row-tap listener. A later call replaces the earlier one.
     */
    public void setOnItemListener(onSwipeListener mOnItemListener) {
        mOnSwipeListener = mOnItemListener;
    }

    public interface onSwipeListener {
        void onItem(int position, HomeBean bean);
    }

}
