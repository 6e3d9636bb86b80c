/*
 * A non-cancelable dialog shows one or two NumberPickers and reports the user's choice through a
 * PickerValueListener. Callers store ranges and labels in PickerData holders, which are bound to
 * the pickers when the view is built and whenever values are set later. A selection requested
 * before the view exists is held and applied in onViewCreated. Both pickers share one value-change
 * listener. It can lock picker two to a fixed value when picker one reaches a configured value,
 * and it rebuilds a summary line from both pickers. The OK button passes raw values, displayed
 * labels and that summary to the listener, then dismisses.
 */
package com.zalridex.common.framework.ui.view;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zalridex.common.framework.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickerDialogFragment extends DialogFragment {

    public static final int DUAL_PICKER = 2;
    public static final int SINGLE_PICKER = 1;
    private static final String SELECTION_SEPARATOR = ", ";
    private PickerDialogFragment.PickerValueListener mListener;
    /**
     * The default of 2 equals DUAL_PICKER.
     */
    private int mPickerMode = 2;
    private TextView mSelectionText;
    private NumberPicker mPickerOne;
    private NumberPicker mPickerTwo;
    /**
     * When the flag below is set and picker one reaches this value, picker two is forced to the
     * corrected value and disabled.
     */
    private int mPickerOneValueToCorrect;
    private int mPickerTwoCorrectedValue;
    private boolean mShouldCorrectFinalDataValue;
    /**
     * These entries are compared with the picker's current value, not its offset from the minimum,
     * and a matching picker is left out of the summary text.
     */
    private List<Integer> mPickerOneIndicesToIgnore = new ArrayList<Integer>();
    private List<Integer> mPickerTwoIndicesToIgnore = new ArrayList<Integer>();
    /**
     * A value of 0 for picker two means its label gets no quantity-string suffix.
     */
    private int mPickerOnePluralResourceID;
    private int mPickerTwoPluralResourceID;
    private PickerData mPickerOneData;
    private PickerData mPickerTwoData;
    /**
     * Holds a selection requested before the pickers exist, so onViewCreated can apply it once.
     */
    private boolean mPendingSelection;
    private String mPendingValuePickerOne;
    private String mPendingValuePickerTwo;
    /**
     * This one listener is shared by both pickers, so the lock rule and the summary update run
     * whichever picker moved.
     */
    private NumberPicker.OnValueChangeListener mOnValueChangeListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // The displayed label is found at value minus minimum, so a displayed array shorter
            // than the range would otherwise index out of bounds.
            if (picker.getDisplayedValues().length <= picker.getValue() - picker.getMinValue()) {
                // The current value has no displayed value; ignore it.
                return;
            }

            // For example, after correctFinalData(5, 0), moving picker one to 5 sets picker two to
            // 0 and disables it. Moving picker one away re-enables picker two.
            if (mShouldCorrectFinalDataValue && (mPickerOne.getValue() == mPickerOneValueToCorrect)) {
                mPickerTwo.setValue(mPickerTwoCorrectedValue);
                mPickerTwo.setEnabled(false);
            } else {
                mPickerTwo.setEnabled(true);
            }

            setSelectionText(picker, newVal, picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
        }

    };
    private TextView mPickerOneTitle;
    private TextView mPickerTwoTitle;
    private RelativeLayout mPickerDialogOneLayout;
    private RelativeLayout mPickerDialogTwoLayout;

    /**
     * Null input is skipped, which lets onCreateView call this before any data has been
     * configured.
     */
    private static void bindPickerData(NumberPicker picker, PickerData pickerData) {
        if (picker == null || pickerData == null) {
            return;
        }

        picker.setMinValue(pickerData.getMinValue());
        picker.setMaxValue(pickerData.getMaxValue());
        picker.setDisplayedValues(pickerData.getDisplayedValues());
    }

    public static PickerDialogFragment newInstance() {
        return new PickerDialogFragment();
    }

    /**
     * A null picker makes setSelectionText read the current labels of both pickers instead of a
     * just-changed value.
     */
    private void refreshSelectionText() {
        setSelectionText(null, 0, null);
    }

    /**
     * Recolors both the selector wheel, through its private paint field read by reflection, and
     * the first EditText child. It returns false only if reflection fails, returns true after the
     * first EditText, and also returns true when there is no EditText child. Callers ignore the
     * result.
     */
    private boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);

            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField =
                            numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    (((Paint) selectorWheelPaintField.get(numberPicker))).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This also turns on correction, so the lock rule in the shared listener takes effect from the
     * next value change.
     */
    public void correctFinalData(int pickerOneValueToCorrect, int pickerTwoCorrectedValue) {
        setShouldCorrectFinalDataValue(true);
        mPickerOneValueToCorrect = pickerOneValueToCorrect;
        mPickerTwoCorrectedValue = pickerTwoCorrectedValue;
    }

    /**
     * Reads the view, so it can be called only after onCreateView.
     */
    public String getSelectionText() {
        return mSelectionText.getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With this set, back presses and outside touches don't close the dialog, so only the OK
        // and Cancel buttons dismiss it.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_picker, container, false);

        mSelectionText = view.findViewById(R.id.picker_dialog_selection_text);
        mPickerDialogOneLayout = view.findViewById(R.id.picker_dialog_1_layout);
        mPickerDialogTwoLayout = view.findViewById(R.id.picker_dialog_2_layout);
        mPickerOne = view.findViewById(R.id.picker_dialog_picker_1);
        mPickerTwo = view.findViewById(R.id.picker_dialog_picker_2);
        setNumberPickerTextColor(mPickerOne, ContextCompat.getColor(getContext(), android.R.color.black));
        setNumberPickerTextColor(mPickerTwo, ContextCompat.getColor(getContext(), android.R.color.black));
        // Data set before the view existed is applied here, and later setPickerValues calls rebind
        // directly.
        bindPickerData(mPickerOne, mPickerOneData);
        bindPickerData(mPickerTwo, mPickerTwoData);

        mPickerOneTitle = view.findViewById(R.id.picker_dialog_1_title);
        mPickerTwoTitle = view.findViewById(R.id.picker_dialog_2_title);

        mPickerOne.setOnValueChangedListener(mOnValueChangeListener);
        mPickerTwo.setOnValueChangedListener(mOnValueChangeListener);

        Button okButton = view.findViewById(R.id.picker_dialog_button_ok);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }

                // If the current value has no displayed label, an empty string is sent instead of
                // failing on the array index.
                String valueOne = (mPickerOne.getDisplayedValues().length > mPickerOne.getValue() - mPickerOne.getMinValue())
                        ? mPickerOne.getDisplayedValues()[mPickerOne.getValue() - mPickerOne.getMinValue()]
                        : "";
                String valueTwo = (mPickerTwo.getDisplayedValues().length > mPickerTwo.getValue() - mPickerTwo.getMinValue())
                        ? mPickerTwo.getDisplayedValues()[mPickerTwo.getValue() - mPickerTwo.getMinValue()]
                        : "";
                // The raw picker values, not positions, go first. With a minimum of 1 and label
                // "3" selected, the listener gets 3.
                mListener.onPickerValueSet(
                        mPickerOne.getValue(),
                        mPickerTwo.getValue(),
                        valueOne,
                        valueTwo,
                        getSelectionText());
                getDialog().dismiss();
            }

        });

        Button cancelButton = view.findViewById(R.id.picker_dialog_button_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                getDialog().dismiss();
            }

        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        // Widens the window to full screen width after the dialog is shown, letting its height
        // wrap the content.
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Deferred to this point because the pickers and their data are bound only in
        // onCreateView.
        if (mPendingSelection) {
            setSelectedValue(mPendingValuePickerOne, mPendingValuePickerTwo);
            mPendingSelection = false;
        }
    }

    public void setListener(PickerDialogFragment.PickerValueListener listener) {
        mListener = listener;
    }

    /**
     * Use this instead of setSelectedValue when the view may not exist yet, since setSelectedValue
     * silently does nothing before then.
     */
    public void setPendingSelection(String valuePickerOne, String valuePickerTwo) {
        mPendingValuePickerOne = valuePickerOne;
        mPendingValuePickerTwo = valuePickerTwo;
        mPendingSelection = true;
    }

    /**
     * The layout field is dereferenced directly, so this needs the view to exist. Modes other than
     * the two constants leave visibility unchanged.
     */
    public void setPickerMode(int mode) {
        mPickerMode = mode;
        switch (mode) {
            case SINGLE_PICKER:
                mPickerDialogTwoLayout.setVisibility(View.GONE);
                break;
            case DUAL_PICKER:
                mPickerDialogTwoLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setPickerOneIndicesToIgnore(ArrayList<Integer> pickerOneIndicesToIgnore) {
        mPickerOneIndicesToIgnore = pickerOneIndicesToIgnore;
    }

    public void setPickerOneIndicesToIgnore(Integer... indicesToIgnore) {
        // Arrays.asList gives a fixed-size list backed by the argument array.
        mPickerOneIndicesToIgnore = Arrays.asList(indicesToIgnore);
    }

    /**
     * Like the other title setters, this needs the view to exist.
     */
    public void setPickerOneTitle(String title) {
        mPickerOneTitle.setText(title);
    }

    public void setPickerTitles(String pickerOneTitle, String pickerTwoTitle) {
        setPickerOneTitle(pickerOneTitle);
        setPickerTwoTitle(pickerTwoTitle);
    }

    public void setPickerTwoIndicesToIgnore(ArrayList<Integer> pickerTwoIndicesToIgnore) {
        mPickerTwoIndicesToIgnore = pickerTwoIndicesToIgnore;
    }

    public void setPickerTwoIndicesToIgnore(Integer... indicesToIgnore) {
        mPickerTwoIndicesToIgnore = Arrays.asList(indicesToIgnore);
    }

    public void setPickerTwoTitle(String title) {
        mPickerTwoTitle.setText(title);
    }

    /**
     * Builds numeric labels for each range. For example, (1, 3, 0, 2) gives ["1","2","3"] and
     * ["0","1","2"]. If a maximum is below its minimum, the array size is negative and creation
     * fails.
     */
    public void setPickerValues(
            int minOne,
            int maxOne,
            int minTwo,
            int maxTwo) {
        String[] pickerOneValues = new String[maxOne - minOne + 1];
        String[] pickerTwoValues = new String[maxTwo - minTwo + 1];

        for (int i = minOne; i <= maxOne; i++) {
            pickerOneValues[i - minOne] = String.valueOf(i);
        }

        for (int i = minTwo; i <= maxTwo; i++) {
            pickerTwoValues[i - minTwo] = String.valueOf(i);
        }

        setPickerValues(
                minOne,
                maxOne,
                pickerOneValues,
                minTwo,
                maxTwo,
                pickerTwoValues);
    }

    public void setPickerValues(
            int minOne,
            int maxOne,
            String[] pickerOneValues,
            int minTwo,
            int maxTwo,
            String[] pickerTwoValues) {
        // Existing holders are reused and overwritten, so a later call replaces the earlier range
        // in place.
        if (mPickerOneData == null) {
            mPickerOneData = new PickerData();
        }
        mPickerOneData.setMinValue(minOne);
        mPickerOneData.setMaxValue(maxOne);
        mPickerOneData.setDisplayedValues(pickerOneValues);

        if (mPickerTwoData == null) {
            mPickerTwoData = new PickerData();
        }
        mPickerTwoData.setMinValue(minTwo);
        mPickerTwoData.setMaxValue(maxTwo);
        mPickerTwoData.setDisplayedValues(pickerTwoValues);

        if (mPickerOne != null) {
            bindPickerData(mPickerOne, mPickerOneData);
        }
        if (mPickerTwo != null) {
            bindPickerData(mPickerTwo, mPickerTwoData);
        }
    }

    public void setPluralResourceID(int pluralResourceID) {
        // Picker two gets 0, so its summary part shows the label alone.
        setPluralResourceIDs(pluralResourceID, 0);
    }

    public void setPluralResourceIDs(int pickerOnePluralResourceID, int pickerTwoPluralResourceID) {
        mPickerOnePluralResourceID = pickerOnePluralResourceID;
        mPickerTwoPluralResourceID = pickerTwoPluralResourceID;
    }

    /**
     * Each label is mapped to its array position, then offset by the minimum. With minimum 1 and
     * labels ["1","2","3"], "3" gives position 2 and value 3. A null or unknown label falls back
     * to the minimum.
     */
    public void setSelectedValue(String valuePickerOne, String valuePickerTwo) {
        if (mPickerOne != null && mPickerTwo != null) {
            mPickerOne.setValue(mPickerOneData.getPositionForDisplayedValue(valuePickerOne) + mPickerOneData.getMinValue());
            mPickerTwo.setValue(mPickerTwoData.getPositionForDisplayedValue(valuePickerTwo) + mPickerTwoData.getMinValue());
            refreshSelectionText();
        }
    }

    public void setSelectionText(String selectionText) {
        mSelectionText.setText(selectionText);
    }

    /**
     * Builds text such as "label-one quantity, label-two quantity". The just-changed picker uses
     * the passed label and newVal, and the other reads its own current label and value. The
     * quantity string is chosen by the raw value, not the position.
     */
    private void setSelectionText(NumberPicker picker, int newVal, String value) {
        String selectionHelperOne = "";
        String selectionHelperTwo = "";

        // If picker one is ignored, the text starts with the separator, because picker two's part
        // always carries the leading ", ".
        if (!mPickerOneIndicesToIgnore.contains(mPickerOne.getValue())) {
            if (picker != null && picker.equals(mPickerOne) && mPickerOnePluralResourceID != 0) {
                selectionHelperOne = value + " " + getActivity().getResources().getQuantityString(mPickerOnePluralResourceID, newVal);
            } else {
                // Here picker one's plural ID is passed to getQuantityString without the zero
                // check used for picker two.
                selectionHelperOne = mPickerOne.getDisplayedValues()[mPickerOne.getValue() - mPickerOne.getMinValue()] + " " + getActivity().getResources().getQuantityString(mPickerOnePluralResourceID, mPickerOne.getValue());
            }
        }

        if (!mPickerTwoIndicesToIgnore.contains(mPickerTwo.getValue())) {
            if (picker != null && picker.equals(mPickerTwo) && mPickerTwoPluralResourceID != 0) {
                selectionHelperTwo = SELECTION_SEPARATOR + value + " " + getActivity().getResources().getQuantityString(mPickerTwoPluralResourceID, newVal);
            } else {
                selectionHelperTwo = SELECTION_SEPARATOR + mPickerTwo.getDisplayedValues()[mPickerTwo.getValue() - mPickerTwo.getMinValue()]
                        + (mPickerTwoPluralResourceID != 0 ? " " + getActivity().getResources().getQuantityString(mPickerTwoPluralResourceID, mPickerTwo.getValue()) : "");
            }
        }
        setSelectionText(selectionHelperOne + selectionHelperTwo);
    }

    public void setShouldCorrectFinalDataValue(boolean shouldCorrectFinalDataValue) {
        mShouldCorrectFinalDataValue = shouldCorrectFinalDataValue;
    }

    /**
     * Needs a dialog to exist, so call this only after the dialog has been created.
     */
    public void setTitle(String title) {
        getDialog().setTitle(title);
    }

    public interface PickerValueListener {

        public void onPickerValueSet(
                int valuePickerOne,
                int valuePickerTwo,
                String displayedValuePickerOne,
                String displayedValuePickerTwo,
                String selectedValue);

    }

    /**
     * Holds one picker's range and labels. The label for value v sits at index v minus minValue.
     */
    public static class PickerData {

        private String[] displayedValues;

        private int minValue;

        private int maxValue;

        public PickerData() {
            // Nothing to do
        }

        public PickerData(int minValue, int maxValue, String[] displayedValues) {
            setMinValue(minValue);
            setMaxValue(maxValue);
            setDisplayedValues(displayedValues);
        }

        public String getDisplayedValueForPosition(int pos) {
            // Out-of-range positions return null instead of throwing.
            if (pos < 0 || pos >= displayedValues.length) {
                return null;
            }

            return displayedValues[pos];
        }

        public String[] getDisplayedValues() {
            return displayedValues;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getMinValue() {
            return minValue;
        }

        /**
         * A linear search by equals. A null or unmatched value returns 0, the same as a match at
         * the first position, so callers can't tell them apart.
         */
        public int getPositionForDisplayedValue(String value) {
            if (value == null) {
                return 0;
            }

            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].equals(value)) {
                    return i;
                }
            }

            return 0;
        }

        public void setDisplayedValues(String[] displayedValues) {
            this.displayedValues = displayedValues;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }
    }

}
