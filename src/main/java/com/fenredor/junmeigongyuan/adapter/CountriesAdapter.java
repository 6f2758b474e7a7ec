/*
 * Supplies country rows to an AdapterView. getCount and getItem read straight from the list given
 * to the constructor, and getView fills one inflated row with the entry's name and dialling code.
 */
package com.fenredor.junmeigongyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.CountriesBean;

import java.util.List;

/**
 * The countries and regions of the phone screen, each with its dialling code, in list order.
 */
public class CountriesAdapter extends BaseAdapter {

    /**
     * Held by reference, so a change to the caller's list shows only when the widget asks again;
     * every position passed in indexes straight into it.
     */
    private List<CountriesBean> list;
    private Context context;

    public CountriesAdapter(List<CountriesBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is: both texts are overwritten below, so nothing from the
        // previous country remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_countries, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        ((TextView) convertView.findViewById(R.id.tv_code)).setText(list.get(position).getCode());
        return convertView;
    }
}
