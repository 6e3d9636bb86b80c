/*
 * Turns parallel lists of keys, display values and subtitles into a single-choice list of
 * CheckSelectorListItem rows. The setData variants fill the lists from string-array resources or
 * given lists, and notifyDataSetChanged rebuilds one row per key. Selection happens through a row
 * click or a button check change. It unchecks the other rows silently, records mSelectedData and
 * passes it to the listener. setKeys resets subtitles to empty strings, so subtitles must be
 * supplied after the keys.
 */
package com.zalridex.belleria.app.features.kyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.view.widget.CheckRadioButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CheckSelectorListView extends LinearLayout {

    public TextView mTxtTitle;
    public LinearLayout mPaneList;
    public FrameLayout mPaneTitle;

    public List<String> mKeys;
    public List<String> mDisplayValues;
    public CheckSelectorListItem.CheckSelectorData mSelectedData;
    public CheckSelectorListListener mListener;
    public List<String> mSubtitles;

    public CheckSelectorListView(Context context) {
        super(context);
        init();
    }

    public CheckSelectorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Takes the optional title attribute from XML; the TypedArray is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckSelectorListView, 0, 0);
        setTitle(typedArray.getString(R.styleable.CheckSelectorListView_title));
        typedArray.recycle();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_selector_list_view, this);
        mTxtTitle = findViewById(R.id.txt_selector_list_title);
        mPaneList = findViewById(R.id.pane_selector_list);
        mPaneTitle = findViewById(R.id.pane_selector_list_title);
    }

    /**
     * Inserts into all three lists at the same index so they stay parallel; position must be
     * between 0 and the current size, and the lists must accept inserts. Rows are not rebuilt
     * until notifyDataSetChanged runs.
     */
    public void addDataAtPosition(CheckSelectorListItem.CheckSelectorData selectorData, int position) {
        mKeys.add(position, selectorData.getKey());
        mDisplayValues.add(position, selectorData.getDisplayText());
        mSubtitles.add(position, selectorData.getSubtitleText());
    }

    public CheckSelectorListItem.CheckSelectorData getSelectedData() {
        return mSelectedData;
    }

    public void notifyDataSetChanged() {
        mPaneList.removeAllViews();
        for (String key : mKeys) {
            // indexOf returns the first match, so with duplicate keys each copy gets the first
            // one's display value and subtitle. For keys [a, b, a], the third row shows the first
            // display value.
            final int position = mKeys.indexOf(key);
            final CheckSelectorListItem checkSelectorItem = new CheckSelectorListItem(getContext());
            // The row's own toggle is turned off, and the shared click handler is set below, so a
            // tap always checks the row instead of toggling it.
            checkSelectorItem.setClicksEnabled(false);
            checkSelectorItem.setCheckChangeListener(new CheckRadioButton.CheckChangeListener() {

                @Override
                public void onCheckChanged(CheckRadioButton checkRadioButton, boolean isChecked) {
                    // Fires when this row's button changes. Other rows are unchecked with notify
                    // false so their listeners don't run again, and the selection becomes this
                    // row's data, or null if it was unchecked.
                    for (int i = 0; i < mPaneList.getChildCount(); i++) {
                        CheckSelectorListItem item = (CheckSelectorListItem) mPaneList.getChildAt(i);
                        if (checkSelectorItem.equals(item)) {
                            mSelectedData = checkSelectorItem.isChecked() ? checkSelectorItem.getData() : null;
                        } else {
                            item.setChecked(false, false);
                        }

                    }
                    if (mListener != null) {
                        mListener.onItemSelected(mSelectedData);
                    }

                }
            });
            checkSelectorItem.setOnClickListener(mItemClickListener);
            checkSelectorItem.setData(new CheckSelectorListItem.CheckSelectorData(key, mDisplayValues.get(position)));
            // A subtitle is shown only when it is non-empty and neither the Muskmelon AIP flow nor
            // the listed partners are active.
            if (!TextUtils.isEmpty(mSubtitles.get(position)) && !PartnerBankUtils.isMuskmelonAipFlow() && !PartnerSpecific.condition(BelleRiaPartner.INCRED, BelleRiaPartner.TAPSTART, BelleRiaPartner.LENDBOX)) {
                checkSelectorItem.setSubtitle(mSubtitles.get(position));
            }
            checkSelectorItem.setChecked(false);
            // Child index matches key index because rows are added in key order; selectKey relies
            // on this.
            mPaneList.addView(checkSelectorItem);
        }
    }


    public OnClickListener mItemClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // The clicked row is always checked, so tapping the selected row keeps it selected.
            // The other rows are cleared silently, and the listener then gets one call.
            CheckSelectorListItem clickedItem = (CheckSelectorListItem) view;
            for (int i = 0; i < mPaneList.getChildCount(); i++) {
                CheckSelectorListItem item = (CheckSelectorListItem) mPaneList.getChildAt(i);
                if (clickedItem.equals(item)) {
                    clickedItem.setChecked(true);
                    mSelectedData = clickedItem.getData();
                } else {
                    item.setChecked(false, false);
                }
            }
            if (mListener != null) {
                mListener.onItemSelected(mSelectedData);
            }
        }
    };

    public void selectKey(String key) {
        // A key that is not in the list is ignored. The index is used as a child index, so rows
        // must have been rebuilt since the keys last changed.
        final int index = mKeys.indexOf(key);
        if (index == -1) {
            return;
        }
        final CheckSelectorListItem item = (CheckSelectorListItem) mPaneList.getChildAt(index);
        item.setChecked(true);
    }

    public void setBottomMargin(int margin) {
        final LinearLayout.LayoutParams params = (LayoutParams) mPaneList.getLayoutParams();
        // Only the bottom margin changes; the other margins are copied from the current params.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin);
    }

    public void setCheckSelectorListListener(CheckSelectorListListener listener) {
        mListener = listener;
    }

    public void setData(int displayValuesResId, int keysResId) {
        setData(displayValuesResId, keysResId, true);
    }

    public void setData(int displayValuesResId, int keysResId, boolean notifyDataSetChanged) {
        setDisplayValues(displayValuesResId);
        setKeys(keysResId);
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public void setData(List<String> displayValues, List<String> keys) {
        setData(displayValues, keys, true);
    }

    public void setData(List<String> displayValues, List<String> keys, boolean notifyDataSetChanged) {
        setDisplayValues(displayValues);
        setKeys(keys);
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public void setData(List<String> displayValues, List<String> keys, List<String> subtitles, boolean notifyDataSetChanged) {
        setDisplayValues(displayValues);
        setKeys(keys);
        // Assigned after setKeys so the empty-subtitle reset does not overwrite it; the list needs
        // one entry per key, since rows read subtitles by position.
        mSubtitles = subtitles;
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public void setDisplayValues(int displayValuesArrayId) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
        // addDataAtPosition inserts into it.
        mDisplayValues = new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(displayValuesArrayId)));
    }

    public void setDisplayValues(List<String> displayValues) {
        mDisplayValues = displayValues;
    }

    public void setKeys(int keysArrayId) {
        mKeys = new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(keysArrayId)));
        // One empty subtitle per key keeps the three lists the same length and discards any
        // earlier subtitles.
        mSubtitles = new ArrayList<>(Collections.nCopies(mKeys.size(), ""));
    }

    public void setKeys(List<String> keys) {
        mKeys = keys;
        mSubtitles = new ArrayList<>(Collections.nCopies(mKeys.size(), ""));
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // The title is parsed as HTML, so markup in the string is rendered rather than shown
            // literally.
            mTxtTitle.setText(Html.fromHtml(title));
        }
    }

    public interface CheckSelectorListListener {
        void onItemSelected(CheckSelectorListItem.CheckSelectorData data);
    }

}
