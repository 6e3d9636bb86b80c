/*
 * Provides a PIN keypad that forwards digit taps, delete clicks and done clicks to a single
 * UpiPinValueChangedListener. The constructor reads the keyboardType attribute and inflates the
 * keypad. It then registers itself as tap listener on each PinButton found in the rows and paints
 * the colours for that type. The listener is a lateinit field read on every tap and click, so
 * callers must set it before any input. toggleDeleteBtn and toggleDoneBtn switch the action
 * buttons between an active look and the type's resting look set by setViewByType.
 */
package com.zalridex.belleria.app.features.cupi.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.ImageViewCompat

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.feature.passcode.view.PinButton

class UpiPinKeyboardLayout : RelativeLayout, PinButton.PinButtonTapListener {

    private lateinit var rootLayout: RelativeLayout
    private lateinit var deleteBtn: ImageButton
    private lateinit var doneBtn: ImageButton
    private lateinit var mPinValueChangedListener: UpiPinValueChangedListener
    private lateinit var type: PinKeyboardViewType

    /**
     * keyboardType is read as an enum ordinal with default 0, so a missing attribute gives
     * UPI_PIN. An index outside 0..1 throws ArrayIndexOutOfBoundsException. type must be assigned
     * before init, because setViewByType reads it.
     */
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        val attr = getContext().obtainStyledAttributes(attrs, R.styleable.UpiPinKeyboardLayout)
        val index = attr.getInt(R.styleable.UpiPinKeyboardLayout_keyboardType, 0)
        attr.recycle()
        type = PinKeyboardViewType.values()[index]
        init()
    }

    private fun init() {
        inflate(context, R.layout.layout_upi_pin_keyboard, this)
        rootLayout = findViewById(R.id.pane_upi_pin_root)
        deleteBtn = findViewById(R.id.pin_button_delete)
        doneBtn = findViewById(R.id.pin_button_done)

        // Each direct child of the root is cast to LinearLayout, so any other kind of child throws
        // ClassCastException. Only PinButtons inside those rows get this view as tap listener;
        // other children are skipped.
        for (i in 0 until rootLayout.childCount) {
            val row = rootLayout.getChildAt(i) as LinearLayout
            for (j in 0 until row.childCount) {
                if (row.getChildAt(j) is PinButton) {
                    (row.getChildAt(j) as PinButton)
                        .setPinButtonTapListener(this)
                }
            }
        }

        // If setPinValueChangedListener has not been called yet, reading the lateinit field here
        // throws UninitializedPropertyAccessException.
        deleteBtn.setOnClickListener {
            mPinValueChangedListener.onDeleteCharacter()
        }

        doneBtn.setOnClickListener {
            mPinValueChangedListener.onComplete()
        }

        setViewByType()
    }
    private fun setViewByType() {
        // For each type, the root and both action buttons share one background colour and both
        // icons share one tint. The toggle methods restore these same values when deactivating.
        when (type) {
            PinKeyboardViewType.UPI_PIN -> {
                rootLayout.setBackgroundColor(Color.parseColor("#344659"))
                doneBtn.setBackgroundColor(Color.parseColor("#344659"))
                deleteBtn.setBackgroundColor(Color.parseColor("#344659"))
                ImageViewCompat.setImageTintList(deleteBtn, ColorStateList.valueOf(Color.parseColor("#222E3B")))
                ImageViewCompat.setImageTintList(doneBtn, ColorStateList.valueOf(Color.parseColor("#222E3B")))

            }
            PinKeyboardViewType.UPI_FUND_TRANSFER -> {
                rootLayout.setBackgroundColor(Color.parseColor("#1D1E23"))
                doneBtn.setBackgroundColor(Color.parseColor("#1D1E23"))
                deleteBtn.setBackgroundColor(Color.parseColor("#1D1E23"))
                ImageViewCompat.setImageTintList(deleteBtn, ColorStateList.valueOf(Color.parseColor("#56565C")))
                ImageViewCompat.setImageTintList(doneBtn, ColorStateList.valueOf(Color.parseColor("#56565C")))

            }
        }
    }

    override fun onButtonTap(value: Int) {
        // Taps reporting -1 or 10 are dropped; every other value is passed to onAddCharacter.
        if (mPinValueChangedListener != null && value != -1 && value != 10){
            mPinValueChangedListener.onAddCharacter(value)
        }
    }
    fun setPinValueChangedListener(listener: UpiPinValueChangedListener) {
        this.mPinValueChangedListener = listener
    }
    // Set delete button state
    fun toggleDeleteBtn(activate: Boolean) {
        if (activate) {
            ImageViewCompat.setImageTintList(deleteBtn, ColorStateList.valueOf(Color.parseColor("#D2D3D5")))
        } else {
            when (type) {
                PinKeyboardViewType.UPI_PIN -> {
                    ImageViewCompat.setImageTintList(deleteBtn, ColorStateList.valueOf(Color.parseColor("#222E3B")))

                }
                PinKeyboardViewType.UPI_FUND_TRANSFER -> {
                    ImageViewCompat.setImageTintList(deleteBtn, ColorStateList.valueOf(Color.parseColor("#56565C")))
                }
            }
        }
    }

    // Set done button state
    fun toggleDoneBtn(activate: Boolean) {
        // Unlike toggleDeleteBtn, activating also changes the background. Deactivating must
        // therefore restore both background and tint to the setViewByType values.
        if (activate) {
            doneBtn.setBackgroundColor(Color.parseColor("#FD822D"))
            ImageViewCompat.setImageTintList(doneBtn, ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
        } else {
            when (type) {
                PinKeyboardViewType.UPI_PIN -> {
                    doneBtn.setBackgroundColor(Color.parseColor("#344659"))
                    ImageViewCompat.setImageTintList(doneBtn, ColorStateList.valueOf(Color.parseColor("#222E3B")))
                }
                PinKeyboardViewType.UPI_FUND_TRANSFER -> {
                    doneBtn.setBackgroundColor(Color.parseColor("#1D1E23"))
                    ImageViewCompat.setImageTintList(doneBtn, ColorStateList.valueOf(Color.parseColor("#56565C")))
                }
            }
        }
    }

    /**
     * Receives key events only. The view stores no entered digits, so the listener has to keep the
     * PIN value itself.
     */
    interface UpiPinValueChangedListener {
        fun onAddCharacter(value: Int)
        fun onDeleteCharacter()
        fun onComplete()
    }

    /**
     * The keyboardType attribute is read as an ordinal into values(), so reordering these entries
     * changes which type an XML value selects.
     */
    enum class PinKeyboardViewType {
        UPI_PIN,
        UPI_FUND_TRANSFER
    }
}
