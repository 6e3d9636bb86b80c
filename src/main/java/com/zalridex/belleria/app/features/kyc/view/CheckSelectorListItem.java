/*
 * Builds a selectable row made of a CheckRadioButton and an optional subtitle line, inflated by
 * init from both constructors. The row holds a CheckSelectorData with a key, a display text and an
 * optional subtitle. When clicks are enabled, tapping anywhere on the row toggles the button.
 * Checked-state methods delegate to the button, whose change listener callers attach through
 * setCheckChangeListener.
 */
package com.zalridex.belleria.app.features.kyc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CheckRadioButton;

import java.io.Serializable;

public class CheckSelectorListItem extends LinearLayout {

    public CheckSelectorListItem(Context context) {
        super(context);
        init();
    }

    public CheckSelectorListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Serializable value for one choice: the key identifies it, the display text becomes the row
     * title, and the subtitle is null unless set after construction.
     */
    public static class CheckSelectorData implements Serializable {

        private String mKey;
        private String mDisplayText;
        private String mSubtitleText;

        public CheckSelectorData(String key, String displayText) {
            this.mKey = key;
            this.mDisplayText = displayText;
        }

        public String getDisplayText() {
            return mDisplayText;
        }

        public String getKey() {
            return mKey;
        }

        public String getSubtitleText() {
            return mSubtitleText;
        }

        public void setSubtitleText(final String subtitleText) {
            mSubtitleText = subtitleText;
        }
    }

    public CheckRadioButton mCheckRadioButton;
    public TextView mTxtSubtitle;
    private CheckSelectorData mData;
    private boolean mClicksEnabled;

    public CheckSelectorData getData() {
        return mData;
    }

    public void init() {
        // Inflates with this view as parent, so the layout's children attach to this LinearLayout;
        // the lookups below depend on that.
        inflate(getContext(), R.layout.layout_selector_list_item, this);
        mCheckRadioButton = (CheckRadioButton) findViewById(R.id.check_radio_button);
        mTxtSubtitle = (TextView) findViewById(R.id.txt_check_item_subtitle);
        // Rows toggle on tap by default; CheckSelectorListView switches this off and installs its
        // own click handler.
        setClicksEnabled(true);
    }

    public boolean isChecked() {
        return mCheckRadioButton.isChecked();
    }

    public void setCheckChangeListener(CheckRadioButton.CheckChangeListener checkListener) {
        mCheckRadioButton.setCheckChangeListener(checkListener);
    }

    public void setChecked(boolean checked) {
        mCheckRadioButton.setChecked(checked);
    }

    public void setClicksEnabled(boolean clickEnabled) {
        mClicksEnabled = clickEnabled;
        if (clickEnabled) {
            // Toggling rather than setting true lets a tap on a checked row uncheck it.
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    mCheckRadioButton.toggle();
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    public void setData(CheckSelectorData data) {
        mData = data;
        // Only the title is applied; a subtitle in the data is not shown unless setSubtitle is
        // called separately.
        mCheckRadioButton.setTitle(data.getDisplayText());
    }

    public void setSubtitle(String subtitle) {
        // Null or empty hides the line with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(subtitle)) {
            mTxtSubtitle.setVisibility(View.VISIBLE);
            mTxtSubtitle.setText(subtitle);
        } else {
            mTxtSubtitle.setVisibility(View.GONE);
        }
    }

    public void toggle() {
        mCheckRadioButton.toggle();
    }

    /**
     * The notify flag is passed through; the list view uses false to uncheck other rows without
     * firing their change listeners.
     */
    public void setChecked(boolean checked, boolean notify) {
        mCheckRadioButton.setChecked(checked, notify);
    }

}
