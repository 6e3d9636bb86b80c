/*
 * List row wrapping a CheckRadioButton and an optional subtitle. setData keeps the SelectorItem
 * and shows its title on the button, while setSubtitle is applied separately. By default a tap
 * anywhere on the row toggles the button, and setClicksEnabled(false) removes that handler.
 */
package com.zalridex.belleria.app.common.ui.view;

import com.zalridex.belleria.app.view.widget.CheckRadioButton;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;

import java.io.Serializable;

public class SelectorListItemView extends LinearLayout {

    private CheckRadioButton checkRadioButton;
    private TextView subtitleView;

    private boolean clicksEnabled;
    private SelectorItem data;

    public SelectorListItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_selector_list_item, this);

        checkRadioButton = (CheckRadioButton) this.findViewById(R.id.check_radio_button);
        subtitleView = (TextView) this.findViewById(R.id.txt_check_item_subtitle);

        // Enabled during setup, so every new row toggles on tap until told otherwise.
        setClicksEnabled(true);
    }

    public void setCheckedAnimated(boolean checked, boolean animate) {
        checkRadioButton.setChecked(checked, animate);
    }

    public boolean isChecked() {
        return checkRadioButton.isChecked();
    }

    public SelectorItem getData() {
        return data;
    }

    public void setCheckChangeListener(CheckRadioButton.CheckChangeListener listener) {
        checkRadioButton.setCheckChangeListener(listener);
    }

    public void setChecked(boolean checked) {
        checkRadioButton.setChecked(checked);
    }

    public void setClicksEnabled(boolean enable) {
        clicksEnabled = enable;
        // A fresh listener is built on each enabling call; with null a row tap no longer toggles.
        this.setOnClickListener(clicksEnabled ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRadioButton.toggle();
            }
        } : null);
    }

    public void setData(SelectorItem data) {
        this.data = data;
        // data must be non-null; only the title is shown, and the item's subtitle is not copied to
        // subtitleView.
        checkRadioButton.setTitle(data.getTitle());
    }


    public void setSubtitle(String subtitle) {
        // An empty or null subtitle hides the view instead of leaving blank space.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(GONE);
        }
    }

    /**
     * Serializable so it can be stored in a Bundle or Intent; value travels with the title and
     * subtitle but is not shown by the row.
     */
    public static class SelectorItem implements Serializable {
        private String subtitle;
        private String value;
        private String title;

        public SelectorItem(String value, String title) {
            this.value = value;
            this.title = title;
        }

        public String getValue() {
            return value;
        }


        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
