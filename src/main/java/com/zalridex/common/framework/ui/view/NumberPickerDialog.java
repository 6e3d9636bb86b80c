package com.zalridex.common.framework.ui.view;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog with up to two number pickers.
 */
public class NumberPickerDialog extends DialogFragment {

    /**
     * This listener is called by the dialog when the selection is confirmed.
     */
    public interface PickerSelectionListener {
        /**
         * position1 and position2 are the raw picker values. A displayed value is "" when that
         * value has no matching label. composedDisplayText is the selection text as shown when OK
         * is pressed.
         */
        void onSelected(int position1, int position2, String displayedValue1, String displayedValue2,
                        String composedDisplayText);
    }

    /**
     * This class is for passing ranges to show in the pickers.
     */
    private static class PickerRange {

        /**
         * Bounds and labels kept so they can be applied whenever the picker views exist, including
         * views created after the ranges are set.
         */
        private int minValue;
        private int maxValue;
        private String[] displayedValues;

        public int getMinValue() {
            return minValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public String[] getDisplayedValues() {
            return displayedValues;
        }

        public void setDisplayedValues(String[] displayedValues) {
            this.displayedValues = displayedValues;
        }

        /**
         * Returns the index of the first label equal to value, or 0 when value is null or not
         * found. selectValues passes this index straight to setValue, so it matches the label only
         * when the range starts at 0.
         */
        public int indexOfValue(String value) {
            if (value == null) {
                return 0;
            }
            // displayedValues must have been set before any non-null lookup.
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].equals(value)) {
                    return i;
                }
            }
            return 0;
        }

    }

    /**
     * The TextView to show "value picker 1 + unit pluralized" [unit picker 2].
     */
    private TextView selectionText;
    /**
     * The layout for the first picker view.
     */
    private RelativeLayout picker1Layout;
    /**
     * The layout for the second picker view, which may be hidden.
     */
    private RelativeLayout picker2Layout;
    /**
     * The first picker.
     */
    private NumberPicker picker1;
    /**
     * The second picker.
     */
    private NumberPicker picker2;
    /**
     * The title shown above the first picker.
     */
    private TextView picker1Title;
    /**
     * The text on top of the second picker.
     */
    private TextView picker2Title;
    /**
     * The listener notified when the selection is confirmed.
     */
    private PickerSelectionListener listener;
    /**
     * The picker mode. When set to 1, only the first picker is shown, while when set to 2,
     * the second picker is also displayed. The default value is 2.
     */
    private int pickerMode = 2;
    /**
     * The range for the first picker.
     */
    private PickerRange range1;
    /**
     * The range for the second picker.
     */
    private PickerRange range2;
    /**
     * Values of the first picker that are left out of the selection text.
     */
    private List<Integer> excludedValues1 = new ArrayList<>();
    /**
     * Values of the second picker that are left out of the selection text.
     */
    private List<Integer> excludedValues2 = new ArrayList<>();
    /**
     * A flag to indicate that the dialog has a pending selection to apply.
     */
    private boolean hasPendingSelection;
    /**
     * A pending value to apply to picker 1 when the dialog is ready.
     */
    private String pendingValue1;
    /**
     * A pending value to apply to picker 2 when the dialog is ready.
     */
    private String pendingValue2;

    /**
     * Plural resource ids whose quantity strings follow each picker's label in the selection text.
     */
    private int unitResId1;
    private int unitResId2;

    /**
     * True if the selection between the 2 pickers is linked: when the first picker is on
     * {@link #linkedValue1}, the second picker is set to {@link #linkedValue2} and disabled.
     */
    private boolean linked;
    /**
     * The first picker's value for the linked selection.
     */
    private int linkedValue1;
    /**
     * The second picker's value for the linked selection.
     */
    private int linkedValue2;

    public NumberPickerDialog() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancelable, so back or an outside touch does not close it; only the OK and Cancel
        // buttons dismiss it.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                  final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View pickerView = inflater.inflate(
                R.layout.dialog_picker, container, false);

        selectionText = (TextView) pickerView.findViewById(R.id.picker_dialog_selection_text);
        picker1Layout = (RelativeLayout) pickerView.findViewById(R.id.picker_dialog_1_layout);
        picker2Layout = (RelativeLayout) pickerView.findViewById(R.id.picker_dialog_2_layout);

        picker1 = (NumberPicker) pickerView.findViewById(R.id.picker_dialog_picker_1);
        picker2 = (NumberPicker) pickerView.findViewById(R.id.picker_dialog_picker_2);

        // The returned flag is ignored. If the private paint field cannot be reached, the pickers
        // keep their default colors.
        tintPicker(picker1, android.support.v4.content.ContextCompat.getColor(getContext(), android.R.color.black));
        tintPicker(picker2, android.support.v4.content.ContextCompat.getColor(getContext(), android.R.color.black));

        // Applies ranges set before the view existed. A null range leaves that picker at its
        // defaults.
        applyRange(picker1, range1);
        applyRange(picker2, range2);

        /* Set the titles for each picker. */
        picker1Title = (TextView) pickerView.findViewById(R.id.picker_dialog_1_title);
        picker2Title = (TextView) pickerView.findViewById(R.id.picker_dialog_2_title);
        // Both pickers share one listener, which tells them apart by the picker argument.
        picker1.setOnValueChangedListener(valueChangeListener);
        picker2.setOnValueChangedListener(valueChangeListener);

        /* Confirm button listener. */
        ((Button) pickerView.findViewById(R.id.picker_dialog_button_ok)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a listener, OK does nothing and the dialog stays open.
                if (listener == null) {
                    return;
                }
                // The value is used as a label index. A value at or past the label count yields ""
                // instead of an out-of-range read.
                String displayedValue1 = picker1.getDisplayedValues().length > picker1.getValue() ?
                        picker1.getDisplayedValues()[picker1.getValue()] : "";
                String displayedValue2 = picker2.getDisplayedValues().length > picker2.getValue() ?
                        picker2.getDisplayedValues()[picker2.getValue()] : "";
                // The selection text is read before dismissing, while the view still holds it.
                listener.onSelected(picker1.getValue(), picker2.getValue(), displayedValue1, displayedValue2, getSelectionText());
                getDialog().dismiss();
            }
        });

        /* Cancel button listener. */
        ((Button) pickerView.findViewById(R.id.picker_dialog_button_cancel)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        return pickerView;
    }

    /**
     * This listener will be called when any of the two pickers will change. It keeps linked
     * pickers in sync and refreshes the selection text.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Changes with no label at the new value are ignored, because the label is read by
            // that index below.
            if (picker.getDisplayedValues().length <= picker.getValue()) {
                return;
            }
            NumberPicker activePicker;
            boolean isPicker2Active;
            // While linked and picker 1 is on linkedValue1, picker 2 is forced to linkedValue2 and
            // disabled. Any other state re-enables picker 2.
            if (linked && picker1.getValue() == linkedValue1) {
                picker2.setValue(linkedValue2);
                activePicker = picker2;
                isPicker2Active = false;
            } else {
                activePicker = picker2;
                isPicker2Active = true;
            }
            activePicker.setEnabled(isPicker2Active);

            // The changed picker's label is passed as the unit, and the text is composed from it.
            String unit = picker.getDisplayedValues()[picker.getValue()];
            updateSelectionText(picker, newVal, unit);
        }

    };

    /**
     * This method attempts to change the color of the selection drawn on the picker.
     *
     * @param picker   The picker to tint.
     * @param newColor The color to apply.
     * @return False if the selector paint could not be accessed, true otherwise.
     */
    private boolean tintPicker(NumberPicker picker, int newColor) {
        // Only the first EditText child is recolored. With no EditText child, nothing changes and
        // true is returned.
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // mSelectorWheelPaint is a private NumberPicker field read by reflection. If
                    // it is missing, the exception is caught before the EditText is recolored, so
                    // the wheel and the text never end up in different colors.
                    Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(picker)).setColor(newColor);
                    ((EditText) child).setTextColor(newColor);
                    // Forces a redraw so the wheel uses the new paint color.
                    picker.invalidate();
                    return true;
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException ignored) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Updates the displayed values and value ranges for the two pickers.
     */
    public void setRanges(int minValue1, int maxValue1, String[] displayedValues1,
                          int minValue2, int maxValue2, String[] displayedValues2) {
        // Range objects are created once and reused, so later calls overwrite the earlier bounds
        // in place.
        if (range1 == null) {
            range1 = new PickerRange();
        }
        range1.setMinValue(minValue1);
        range1.setMaxValue(maxValue1);
        range1.setDisplayedValues(displayedValues1);
        if (range2 == null) {
            range2 = new PickerRange();
        }
        range2.setMinValue(minValue2);
        range2.setMaxValue(maxValue2);
        range2.setDisplayedValues(displayedValues2);
        // Before the views exist, the ranges are only stored and get applied during view creation.
        if (picker1 != null) {
            applyRange(picker1, range1);
        }
        if (picker2 != null) {
            applyRange(picker2, range2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pending selection is applied once, after the views exist, and then cleared so later
        // view creations do not reapply it.
        if (hasPendingSelection) {
            selectValues(pendingValue1, pendingValue2);
            hasPendingSelection = false;
        }
    }

    /**
     * Applies the given range parameters to the picker.
     */
    private void applyRange(NumberPicker picker, PickerRange range) {
        if (picker == null || range == null) {
            return;
        }
        // NumberPicker expects the labels to cover max - min + 1 values. For example, min 0 and
        // max 11 need 12 labels.
        picker.setMinValue(range.getMinValue());
        picker.setMaxValue(range.getMaxValue());
        picker.setDisplayedValues(range.getDisplayedValues());
    }

    /**
     * Sets the listener for this picker dialog. When confirm is clicked, the listener
     * is invoked.
     */
    public void setListener(PickerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Updates the selection in pickers based on the values given. This is useful for restoring the
     * state of a picker after switching activities for example.
     */
    public void selectValues(String displayedValue1, String displayedValue2) {
        // Does nothing before the pickers are created. Use setPendingSelection in that case.
        if (picker1 == null || picker2 == null) {
            return;
        }
        // An unknown or null label selects index 0.
        picker1.setValue(range1.indexOfValue(displayedValue1));
        picker2.setValue(range2.indexOfValue(displayedValue2));

        refreshSelection();
    }

    /**
     * Can be used to set a selection that would be applied when the dialog is ready. This is useful
     * for example when the selection needs to be set immediately after the dialog is created
     * which will make calling {@link #selectValues(String, String)} before the picker views has
     * been created ineffective.
     */
    public void setPendingSelection(String displayedValue1, String displayedValue2) {
        // Only the last call before the view is ready takes effect.
        pendingValue1 = displayedValue1;
        pendingValue2 = displayedValue2;
        hasPendingSelection = true;
    }

    /**
     * Updates the titles of the pickers shown in the dialog.
     */
    public void setTitles(String titlePicker1, String titlePicker2) {
        setPicker1Title(titlePicker1);
        setPicker2Title(titlePicker2);
    }

    /**
     * Sets the title of the dialog.
     */
    public void setTitle2(String titlePicker1) {
        getDialog().setTitle(titlePicker1);
    }

    /**
     * Updates the title of the picker shown in the upper text of picker #1.
     */
    public void setPicker1Title(String title) {
        // picker1Title is assigned only during view creation, so this must be called after it.
        picker1Title.setText(title);
    }

    /**
     * Updates the title of the picker shown in the upper text of picker #2.
     */
    public void setPicker2Title(String title) {
        picker2Title.setText(title);
    }

    /**
     * Will update the text shown in the dialog which lists the current selection.
     */
    private void refreshSelection() {
        // With no changed picker given, both labels and quantities are read from the pickers'
        // current values.
        updateSelectionText(null, 0, null);
    }

    /**
     * Update the picker mode with the given mode parameter: 1 hides the second picker, 2 shows it.
     */
    public void setPickerMode(int mode) {
        this.pickerMode = mode;

        // Needs the view to be created. Modes other than 1 and 2 are stored but leave visibility
        // unchanged.
        switch (pickerMode) {
            case 1:
                picker2Layout.setVisibility(View.GONE);
                break;

            case 2:
                picker2Layout.setVisibility(View.VISIBLE);
                break;

            default:
                // Nothing to do.
        }
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    /**
     * Turns linking on. It takes effect on the next value change, not immediately.
     */
    public void setLinkedPickers(int linkedValue1, int linkedValue2) {
        setLinked(true);
        this.linkedValue1 = linkedValue1;
        this.linkedValue2 = linkedValue2;
    }

    public void setExcludedValues(Integer... excludedValues) {
        this.excludedValues2 = Arrays.asList(excludedValues);
    }

    public void setUnitResIds(int unitResId1, int unitResId2) {
        this.unitResId1 = unitResId1;
        this.unitResId2 = unitResId2;
    }

    public String getSelectionText() {
        return selectionText.getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretch the dialog to the full width.
        if (null == getDialog()) {
            return;
        }

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Sets the text shown in the dialog.
     *
     * @param text Text to set the selection to.
     */
    public void setSelectionText(String text) {
        selectionText.setText(text);
    }

    /**
     * This method is called to update the text which displays the current selection on top of the
     * picker. It should be called when the selection on the pickers are updated.
     *
     * @param childPicker The picker item which actually changed.
     * @param position    The new index (or position for numbers) of the values currently in the
     *                    picker.
     * @param unit        The value currently displayed by the changed picker.
     */
    private void updateSelectionText(NumberPicker childPicker, int position, String unit) {
        // For example, picker 1 on value 3 labelled "3" gives "3 " plus the quantity string for 3.
        // Picker 2's part is appended after ", ". If picker 1's value is excluded, the text starts
        // with ", ".
        String selection = "";
        // Values listed as excluded are left out of the text.
        if (!excludedValues1.contains(picker1.getValue())) {
            if (childPicker != null && childPicker.equals(picker1) && unitResId1 != 0) {
                // The plural form is chosen by the numeric value (position), not by the label
                // text.
                selection += "" + unit + " " + getActivity().getResources().getQuantityString(unitResId1, position);
            } else {
                selection += "" + picker1.getDisplayedValues()[picker1.getValue()] + (unitResId1 != 0 ? " " + getActivity().getResources().getQuantityString(unitResId1, picker1.getValue()) : "");
            }
        }
        if (!excludedValues2.contains(picker2.getValue())) {
            if (childPicker != null && childPicker.equals(picker2) && unitResId2 != 0) {
                selection += ", " + unit + " " + getActivity().getResources().getQuantityString(unitResId2, position);
            } else {
                selection += ", " + picker2.getDisplayedValues()[picker2.getValue()] + (unitResId2 != 0 ? " " + getActivity().getResources().getQuantityString(unitResId2, picker2.getValue()) : "");
            }
        }
        setSelectionText(selection);
    }

}
