/*
 * Feeds a list of strings to a spinner, treating the first entry as a grey, unselectable hint and
 * the rest as normal choices. The closed spinner uses the item_spinner_selected layout, while each
 * dropdown row uses item_schedule_spinner and, for date lists, also shows the day name derived by
 * DateUtils from that row's text. Rows are inflated fresh on every call, and counts and items come
 * from the stored list.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private List<String> mList = new ArrayList<>();
    private boolean mIsDateList = false;

    public SpinnerAdapter(Context context, List<String> list, boolean isDateList) {
        // The base adapter is given no items; getCount and getItem are overridden to read mList
        // instead.
        super(context, R.layout.item_schedule_spinner);
        mList = list;
        mIsDateList = isDateList;
    }

    private View getCustomDropDownView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_spinner,
                parent, false);
        TextView txtSchedule = (TextView) view.findViewById(R.id.txt_schedule_value);
        txtSchedule.setText(mList.get(position));
        txtSchedule.setTextColor(getContext().getResources().getColor(position == 0 ? R.color.grey : R.color.text_color_default));
        // Only real entries of a date list get the day name; the hint row never does.
        if (position != 0 && mIsDateList) {
            TextView txtDayName = (TextView) view.findViewById(R.id.txt_schedule_day_name);
            txtDayName.setVisibility(View.VISIBLE);
            txtDayName.setText(DateUtils.getDayFromDate(mList.get(position)));
        }
        return view;
    }

    private View getCustomView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_selected,
                parent, false);
        TextView txtSchedule = (TextView) view.findViewById(R.id.txt_spinner_selected_item);
        txtSchedule.setText(mList.get(position));
        txtSchedule.setTextColor(getContext().getResources().getColor(position == 0 ? R.color.grey : R.color.text_color_default));
        return view;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated each time.
        return getCustomDropDownView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        //Disable the first item
        return position != 0;
    }
}
