/*
 * Shows a non-cancelable dialog with one or two NumberPickers whose ranges and labels come from
 * PickerData. It rebuilds a combined selection text as the wheels move, and hands both values and
 * texts to a PickerValueListener when OK is pressed. setPickerValues and setPendingSelection only
 * store their input, and onCreateView and onViewCreated apply it later, so they may be called
 * before the view exists. The title, mode and text setters dereference views with !!, so they need
 * onCreateView to have run. One change listener serves both pickers, and an optional lock rule can
 * pin pickerTwo to a fixed value while pickerOne sits on a given value.
 */
package com.belleria.qualification.common

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.belleria.uicomponent.ColorRes
import com.belleria.uicomponent.ComponentIds
import com.belleria.uicomponent.LayoutIds

@Suppress("DEPRECATION", "LocalVariableName", "LocalVariableName", "LocalVariableName",
    "LocalVariableName", "LocalVariableName"
)
/**
 * View fields stay null until onCreateView assigns them, so every method that uses !! on them must
 * run after that.
 */
open class PickerDialogFragment : DialogFragment() {
    private var pickerDialogOneLayout: RelativeLayout? = null
    private var pickerDialogTwoLayout: RelativeLayout? = null
    private var listener: PickerValueListener? = null
    /**
     * Set by setPendingSelection and cleared in onViewCreated once the stored strings have been
     * applied.
     */
    private var pendingSelection = false
    private var pendingValuePickerOne: String? = null
    private var pendingValuePickerTwo: String? = null
    private var pickerMode = DUAL_PICKER
    private var pickerOne: NumberPicker? = null
    private var pickerOneData: PickerData? = null
    /**
     * Plural resources supply the word appended after each picker's label in the selection text;
     * they are set through setPluralResourceIDs.
     */
    private var pickerOnePluralResourceID = 0
    private var pickerOneTitle: TextView? = null
    private var pickerSelectionText: TextView? = null
    private var pickerTwo: NumberPicker? = null
    private var pickerTwoData: PickerData? = null
    private var pickerTwoPluralResourceID = 0
    private var pickerTwoTitle: TextView? = null
    private var shouldCorrectFinalDataValue = false
    /**
     * These hold raw picker values, not array positions; a picker whose current value is listed is
     * left out of the selection text.
     */
    private var pickerOneIndicesToIgnore = listOf<Int?>()
    private var pickerTwoIndicesToIgnore = listOf<Int?>()
    /**
     * Read by the change listener: when pickerOne's value equals pickerOneValueToCorrect,
     * pickerTwo is set to pickerTwoCorrectedValue and disabled.
     */
    private var pickerOneValueToCorrect = 0
    private var pickerTwoCorrectedValue = 0

    /**
     * The method is used to add a hook for when the picker value changes.
     * It would then compare the final values and compare if they would disable the picker.*/

    private val onValueChangeListener =
        NumberPicker.OnValueChangeListener { picker: NumberPicker, oldVal: Int, newVal: Int ->
            val valuesLength = picker.getDisplayedValues().size
            // Picker values start at minValue, so value minus min is the index into the displayed
            // labels; e.g. min 1 and value 3 give index 2. The size check below keeps the later
            // get within range.
            val currentValue = picker.getValue() - picker.getMinValue()
            if (valuesLength > currentValue) {
                // This always reads pickerOne's value, whichever picker fired, so moving pickerTwo
                // also re-applies the lock.
                if (shouldCorrectFinalDataValue) {
                    val pickerOneValue = pickerOne!!.getValue()
                    if (pickerOneValue == pickerOneValueToCorrect) {
                        pickerTwo!!.setValue(pickerTwoCorrectedValue)
                        pickerTwo!!.setEnabled(false)
                    } else {
                        pickerTwo!!.setEnabled(true)
                    }
                } else {
                    pickerTwo!!.setEnabled(true)
                }
                // Passes the picker that changed, so only its part of the text uses newVal and
                // this label; the other part is rebuilt from its current value.
                setSelectionText(picker, newVal, picker.getDisplayedValues().get(currentValue))
            }
        }

    /**
     * Enables the lock rule and records its value pair; the rule is checked only inside the change
     * listener, so nothing changes until a wheel moves.
     */
    fun correctFinalData(valuePickerOne: Int, valuePickerTwo: Int) {
        setShouldCorrectFinalDataValue(true)
        pickerOneValueToCorrect = valuePickerOne
        pickerTwoCorrectedValue = valuePickerTwo
    }

    fun getSelectionText(): String {
        return pickerSelectionText!!.getText().toString()
    }

    interface PickerValueListener {
        fun onPickerValueSet(
            pickerOneValue: Int, pickerTwoValue: Int, pickerOneText: String?,
            pickerTwoText: String?, selectionText: String?
        )
    }

    /**
     * Holds one picker's range and labels; displayedValues is lateinit, so a PickerData built with
     * the no-arg constructor throws on read until it is assigned.
     */
    class PickerData {
        var minValue: Int = 0
        var maxValue: Int = 0
        lateinit var displayedValues: Array<String?>

        constructor()

        constructor(minValue: Int, maxValue: Int, displayedValues: Array<String?>) {
            this.minValue = minValue
            this.maxValue = maxValue
            this.displayedValues = displayedValues
        }

        fun getDisplayedValueForPosition(position: Int): String? {
            if (position < 0 || position >= displayedValues.size) {
                return null
            } else {
                return displayedValues[position]
            }
        }

        /**
         * Linear search for the first equal label; a null or unmatched value yields 0, so
         * setSelectedValue falls back to the first entry.
         */
        fun getPositionForDisplayedValue(value: String?): Int {
            var position = 0
            if (value != null) {
                for (i in displayedValues.indices) {
                    if (displayedValues[i] == value) {
                        position = i
                        break
                    }
                }
            }
            return position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches do not dismiss; only the OK and Cancel buttons close
        // the dialog.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = inflater.inflate(LayoutIds.dialog_picker, container, false)

        pickerSelectionText = inflatedView.findViewById<TextView>(ComponentIds.picker_dialog_selection_text)
        pickerDialogOneLayout = inflatedView.findViewById<RelativeLayout>(ComponentIds.picker_dialog_1_layout)
        pickerDialogTwoLayout = inflatedView.findViewById<RelativeLayout>(ComponentIds.picker_dialog_2_layout)
        pickerOne = inflatedView.findViewById<NumberPicker>(ComponentIds.picker_dialog_picker_1)
        pickerTwo = inflatedView.findViewById<NumberPicker>(ComponentIds.picker_dialog_picker_2)
        setNumberPickerTextColor(pickerOne!!, ContextCompat.getColor(requireContext(), ColorRes.mt_dark))
        setNumberPickerTextColor(pickerTwo!!, ContextCompat.getColor(requireContext(), ColorRes.mt_dark))
        // Applies ranges stored by setPickerValues before the view existed; with no data stored
        // yet, bindPickerData does nothing.
        bindPickerData(pickerOne, pickerOneData)
        bindPickerData(pickerTwo, pickerTwoData)
        pickerOneTitle = inflatedView.findViewById<TextView>(ComponentIds.picker_dialog_1_title)
        pickerTwoTitle = inflatedView.findViewById<TextView>(ComponentIds.picker_dialog_2_title)
        pickerOne!!.setOnValueChangedListener(onValueChangeListener)
        pickerTwo!!.setOnValueChangedListener(onValueChangeListener)
        val okButton = inflatedView.findViewById<Button>(ComponentIds.picker_dialog_button_ok)
        okButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.mt_dark))
        // With no listener set, OK does nothing and the dialog stays open.
        okButton.setOnClickListener(View.OnClickListener {
            if (listener != null) {
                // Uses the same index guard as the change listener; an index outside the displayed
                // labels yields an empty string instead of throwing.
                val pickerOneText =
                    if (pickerOne!!.getDisplayedValues().size > pickerOne!!.getValue() - pickerOne!!.getMinValue())
                        pickerOne!!.getDisplayedValues().get(pickerOne!!.getValue() - pickerOne!!.getMinValue())
                    else
                        ""
                var pickerTwoText: String? = ""
                if (pickerTwo!!.getDisplayedValues().size > pickerTwo!!.getValue() - pickerTwo!!.getMinValue()) {
                    pickerTwoText = pickerTwo!!.getDisplayedValues().get(pickerTwo!!.getValue() - pickerTwo!!.getMinValue())
                }
                // Raw picker values are sent alongside the labels, so the listener receives
                // minValue-based values, not array positions.
                listener!!.onPickerValueSet(
                    pickerOne!!.getValue(),
                    pickerTwo!!.getValue(),
                    pickerOneText,
                    pickerTwoText,
                    getSelectionText()
                )
                dialog!!.dismiss()
            }
        })

        val cancelButton = inflatedView.findViewById<Button>(ComponentIds.picker_dialog_button_cancel)
        cancelButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.mt_dark))
        cancelButton.setOnClickListener(View.OnClickListener { dialog!!.dismiss() })

        return inflatedView
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width, with height fitting its content; this is
        // skipped when there is no dialog or window.
        if (getDialog() != null &&
            getDialog() != null && getDialog()!!.getWindow() != null
        ) {
            getDialog()!!.getWindow()!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pickers are bound by now, so the strings from setPendingSelection can be resolved to
        // positions; clearing the flag means they are applied only once.
        if (pendingSelection) {
            setSelectedValue(pendingValuePickerOne, pendingValuePickerTwo)
            pendingSelection = false
        }
    }

    fun setListener(listener: PickerValueListener) {
        this.listener = listener
    }

    fun setPendingSelection(pickerOne: String?, pickerTwo: String?) {
        pendingValuePickerOne = pickerOne
        pendingValuePickerTwo = pickerTwo
        pendingSelection = true
    }

    /**
     * Relies on pickerDialogTwoLayout from onCreateView; any value other than the two constants is
     * stored but changes no visibility.
     */
    fun setPickerMode(pickerMode: Int) {
        this.pickerMode = pickerMode
        when (pickerMode) {
            SINGLE_PICKER -> pickerDialogTwoLayout!!.setVisibility(View.GONE)
            DUAL_PICKER -> pickerDialogTwoLayout!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Both the vararg and list overloads replace the ignore list rather than extend it.
     */
    fun setPickerOneIndicesToIgnore(vararg indicesToIgnore: Int?) {
        pickerOneIndicesToIgnore = indicesToIgnore.toList()
    }

    fun setPickerOneIndicesToIgnore(indicesToIgnore: ArrayList<Int?>) {
        pickerOneIndicesToIgnore = indicesToIgnore
    }

    /**
     * The title view is dereferenced with !!, so onCreateView must have run first.
     */
    fun setPickerOneTitle(title: String?) {
        pickerOneTitle!!.setText(title)
    }

    fun setPickerTitles(title1: String?, title2: String?) {
        setPickerOneTitle(title1)
        setPickerTwoTitle(title2)
    }

    fun setPickerTwoIndicesToIgnore(vararg indicesToIgnore: Int?) {
        pickerTwoIndicesToIgnore = indicesToIgnore.toList()
    }

    fun setPickerTwoIndicesToIgnore(indicesToIgnore: ArrayList<Int?>) {
        pickerTwoIndicesToIgnore = indicesToIgnore
    }

    fun setPickerTwoTitle(title: String?) {
        pickerTwoTitle!!.setText(title)
    }

    fun setPickerValues(minOne: Int, maxOne: Int, minTwo: Int, maxTwo: Int) {
        // Builds numeric labels where entry i - minOne holds i; e.g. minOne 1 and maxOne 12 give
        // twelve entries, "1" through "12".
        val valuesOne = arrayOfNulls<String>(maxOne - minOne + 1)
        for (i in minOne..maxOne) {
            valuesOne[i - minOne] = Integer.toString(i)
        }
        val valuesTwo = arrayOfNulls<String>(maxTwo - minTwo + 1)
        for (i in minTwo..maxTwo) {
            valuesTwo[i - minTwo] = Integer.toString(i)
        }
        setPickerValues(minOne, maxOne, valuesOne, minTwo, maxTwo, valuesTwo)
    }

    fun setPickerValues(
        minOne: Int,
        maxOne: Int,
        valuesOne: Array<String?>,
        minTwo: Int,
        maxTwo: Int,
        valuesTwo: Array<String?>
    ) {
        // PickerData objects are created once, then reused and mutated. The pickers are rebound at
        // once only if the view already exists; otherwise onCreateView binds them.
        if (pickerOneData == null) {
            pickerOneData = PickerData()
        }
        pickerOneData!!.minValue = minOne
        pickerOneData!!.maxValue = maxOne
        pickerOneData!!.displayedValues = valuesOne
        if (pickerTwoData == null) {
            pickerTwoData = PickerData()
        }
        pickerTwoData!!.minValue = minTwo
        pickerTwoData!!.maxValue = maxTwo
        pickerTwoData!!.displayedValues = valuesTwo
        if (pickerOne != null) {
            bindPickerData(pickerOne, pickerOneData)
        }
        if (pickerTwo != null) {
            bindPickerData(pickerTwo, pickerTwoData)
        }
    }

    /**
     * Passes 0 for pickerTwo, which leaves pickerTwo's part of the selection text without a plural
     * word.
     */
    fun setPluralResourceID(resourceId: Int) {
        setPluralResourceIDs(resourceId, 0)
    }

    fun setPluralResourceIDs(resourceIdOne: Int, resourceIdTwo: Int) {
        pickerOnePluralResourceID = resourceIdOne
        pickerTwoPluralResourceID = resourceIdTwo
    }

    fun setSelectedValue(valueOne: String?, valueTwo: String?) {
        if (pickerOne != null && pickerTwo != null) {
            // Label position plus minValue gives the picker value; e.g. label "3" at position 2
            // with min 1 selects value 3.
            pickerOne!!.setValue(pickerOneData!!.getPositionForDisplayedValue(valueOne) + pickerOneData!!.minValue)
            pickerTwo!!.setValue(pickerTwoData!!.getPositionForDisplayedValue(valueTwo) + pickerTwoData!!.minValue)
            // The selection text is rebuilt here directly from both pickers' current values.
            refreshSelectionText()
        }
    }

    fun setSelectionText(text: String?) {
        pickerSelectionText!!.setText(text)
    }

    fun setShouldCorrectFinalDataValue(shouldCorrectFinalDataValue: Boolean) {
        this.shouldCorrectFinalDataValue = shouldCorrectFinalDataValue
    }

    fun setTitle(title: String?) {
        // Before onCreateDialog there is no dialog, and the title is dropped rather than stored.
        if (dialog != null) {
            dialog!!.setTitle(title)
        }
    }

    private fun bindPickerData(aPicker: NumberPicker?, pickerData: PickerData?) {
        if (aPicker != null && pickerData != null) {
            // Min and max are set before the labels, because NumberPicker expects the displayed
            // array to cover max - min + 1 entries.
            aPicker.setMinValue(pickerData.minValue)
            aPicker.setMaxValue(pickerData.maxValue)
            aPicker.setDisplayedValues(pickerData.displayedValues)
        }
    }

    private fun refreshSelectionText() {
        // A null picker sends both parts down their else branches, so each is built from that
        // picker's current value.
        setSelectionText(null, 0, null)
    }

    /**
     * Colors the first EditText child, and through reflection on NumberPicker's private selector
     * wheel Paint, the other wheel entries too. Returns false if the reflection fails; it returns
     * true on success or when there is no EditText child.
     */
    private fun setNumberPickerTextColor(numberPicker: NumberPicker, color: Int): Boolean {
        val childCount = numberPicker.childCount
        for (i in 0 until childCount) {
            val child = numberPicker.getChildAt(i)
            if (child is EditText) {
                try {
                    val selectorWheelPaintField =
                        numberPicker.javaClass.getDeclaredField("mSelectorWheelPaint")
                    selectorWheelPaintField.isAccessible = true
                    (selectorWheelPaintField[numberPicker] as Paint).color = color
                    (child).setTextColor(color)
                    numberPicker.invalidate()
                    return true
                } catch (_: NoSuchFieldException) {
                } catch (_: IllegalAccessException) {
                } catch (_: IllegalArgumentException) {
                }
                return false
            }
        }
        return true
    }

    private fun setSelectionText(aPicker: NumberPicker?, value: Int, text: String?) {
        var selectionText = ""

        // Part one is skipped when pickerOne's raw value is in its ignore list.
        if (!pickerOneIndicesToIgnore.contains(pickerOne!!.getValue())) {
            // Only the picker that fired uses the passed value and text; e.g. text "2" with a
            // plural resource gives "2 " followed by the quantity string for 2.
            selectionText = if (aPicker != null && aPicker == pickerOne &&
                pickerOnePluralResourceID != 0
            ) {
                text + " " + requireActivity().getResources().getQuantityString(
                    pickerOnePluralResourceID, value
                )
            } else {
                (pickerOne!!.getDisplayedValues()[pickerOne!!.getValue() - pickerOne!!.getMinValue()] +
                        " " + requireActivity().getResources().getQuantityString(
                    pickerOnePluralResourceID, pickerOne!!.getValue()
                ))
            }
        }
        // Part two is appended after a ", " separator, and gets its plural word only when
        // pickerTwoPluralResourceID is nonzero.
        if (!pickerTwoIndicesToIgnore.contains(pickerTwo!!.getValue())) {
            selectionText = if (aPicker != null && aPicker == pickerTwo &&
                pickerTwoPluralResourceID != 0
            ) {
                ("$selectionText, $text " + requireActivity().getResources().getQuantityString(
                    pickerTwoPluralResourceID, value
                ))
            } else {
                ("$selectionText, " +
                        pickerTwo!!.getDisplayedValues()[pickerTwo!!.getValue() - pickerTwo!!.getMinValue()] +
                        (if (pickerTwoPluralResourceID != 0) " " + requireActivity().getResources().getQuantityString(
                    pickerTwoPluralResourceID, pickerTwo!!.getValue()
                ) else ""))
            }
        }
        setSelectionText(selectionText)
    }

    companion object {
        private const val SELECTION_SEPARATOR: String = ", "
        /**
         * Values accepted by setPickerMode.
         */
        const val SINGLE_PICKER: Int = 1
        const val DUAL_PICKER: Int = 2
        fun newInstance(): PickerDialogFragment {
            return PickerDialogFragment()
        }
    }
}
