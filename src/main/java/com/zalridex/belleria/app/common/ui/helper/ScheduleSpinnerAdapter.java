/*
 * Spinner adapter over schedule strings where index 0 acts as a placeholder: it is drawn grey and
 * cannot be picked from the drop-down. getView builds a compact view for the closed spinner, and
 * getDropDownView a row that can add a weekday name. Both read the caller's list directly instead
 * of ArrayAdapter's storage.
 */
package com.zalridex.belleria.app.common.ui.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * The constructor replaces this with the caller's own list, not a copy.
     */
    private List<String> items = new ArrayList<>();
    private boolean showDayName = false;

    public ScheduleSpinnerAdapter(Context context, List<String> items, boolean showDayName) {
        // ArrayAdapter's own list stays empty. getCount, getItem and both views read items.
        super(context, R.layout.item_schedule_spinner);
        this.items = items;
        this.showDayName = showDayName;
    }

    /**
     * convertView is ignored, so every call inflates a new row.
     */
    private View getScheduleView(int position, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.item_schedule_spinner, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.txt_schedule_value);
        textView.setText(items.get(position));

        // Grey marks the placeholder at index 0, and every other row gets the default text color.
        textView.setTextColor(getContext().getResources().getColor(position == 0 ? R.color.grey : R.color.text_color_default));

        // With showDayName set, each item after index 0 goes to DateUtils.getDayOfWeekName, so it
        // must be a string that method accepts.
        if (position != 0 && showDayName) {
            TextView textDayName = (TextView) view.findViewById(R.id.txt_schedule_day_name);
            textDayName.setVisibility(View.VISIBLE);
            textDayName.setText(DateUtils.getDayOfWeekName(items.get(position)));
        }

        return view;
    }

    private View getSelectedView(int position, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.item_spinner_selected, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.txt_spinner_selected_item);
        textView.setText(items.get(position));

        textView.setTextColor(getContext().getResources().getColor(position == 0 ? R.color.grey : R.color.text_color_default));

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getScheduleView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSelectedView(position, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling index 0 keeps it out of the drop-down choices, though the closed spinner can
        // still show it as the selection.
        return position != 0;
    }
}
