/*
 * A vertical form-row container inflates a label, hint, error text and content frame into itself,
 * then sends the addView overloads into that frame so callers' field views land inside it. The
 * constructor reads the styled attributes once into private fields, and applyAttributes pushes
 * them onto the label, hint and error views through public setters that callers may also use
 * later. Assigning error shows, hides or reserves space for the error view and rescans the view
 * tree with collectFormFields. That scan gives each EditText one text watcher, so the next edit
 * clears the error again. Focus and other drawable states rise from the fields through the frame
 * to this layout.
 */
package com.belleria.uicomponent.form.formItem

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.belleria.uicomponent.R

import java.util.Locale

class FormItemViewGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot set to true returns the root, so this holds the layout itself
     * and findViewById searches the inflated children.
     */
    private val rootView: View
    // Null while the layout is being inflated, so inflated children go to this layout itself.
    private val contentFrame: FrameLayout?
    private val labelView: TextView
    private val hintView: TextView
    private val errorView: TextView
    private var errorTextColor = 0
    private var errorTextSize = 0f
    private var labelText: String? = null
    private var labelTextColor = 0
    private var labelTextSize = 0f
    private var hintText: String? = null
    private var hintTextColor = 0
    private var hintTextSize = 0f
    private var labelGravity = 0
    private var errorGravity = 0
    private var errorLeftPadding = 0
    /**
     * Defaults to true; when false, the error setter always leaves the error view GONE, even for a
     * non-null message.
     */
    private var enableErrorField = false
    private var focusBorderColor = 0
    private var validationProperty: String? = null
    private var labelLeftPadding = 0
    private var labelUpperCase = false
    /**
     * When true, an absent error collapses the error view to GONE instead of INVISIBLE, so the row
     * shrinks rather than keeping the space.
     */
    private var hideErrorIfNotSet = false
    private var pendingToggle = false
    /**
     * Only the error setter writes this, so text shown through setErrorText or setEntryInfo is not
     * reflected in the getter.
     */
    private var errorText: String? = null
    private var focused = false
    /**
     * Ensures each EditText receives one reset watcher, however many times collectFormFields
     * rescans the tree.
     */
    private val watchedFields = HashSet<View>()

    init {
        orientation = VERTICAL
        // Merging child states lets refreshDrawableState see state_focused when a nested field,
        // not this layout, holds focus.
        setAddStatesFromChildren(true)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootView = inflater.inflate(R.layout.form_item, this, true)
        // The non-null cast throws if the inflated layout has no FrameLayout with this id; after
        // this assignment the addView overrides redirect into it.
        contentFrame = rootView.findViewById<View>(R.id.vg_form_item_content) as FrameLayout
        labelView = rootView.findViewById(R.id.tv_form_item_label)
        hintView = rootView.findViewById(R.id.tv_form_item_hint)
        errorView = rootView.findViewById(R.id.tv_form_item_error)
        contentFrame!!.setAddStatesFromChildren(true)

        contentFrame!!.setAddStatesFromChildren(true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormItemViewGroupLayout)
        try {
            val adjustHeightIndex = R.styleable.FormItemViewGroupLayout_errorTextSize
            // The styleable declares no error color attribute, so the default color is used.
            errorTextColor = ContextCompat.getColor(context, R.color.fieldLabel)
            // Sizes are read as whole pixels and later applied with COMPLEX_UNIT_PX, so density is
            // not applied a second time.
            errorTextSize = typedArray.getDimensionPixelSize(
                adjustHeightIndex,
                this.resources.getDimensionPixelSize(R.dimen.widget_field_error_text_size)
            )
                .toFloat()
            labelText = typedArray.getString(R.styleable.FormItemViewGroupLayout_labelText)
            labelTextColor = typedArray.getColor(
                R.styleable.FormItemViewGroupLayout_labelTextColor,
                ContextCompat.getColor(context, R.color.fieldLabel)
            )
            labelTextSize = typedArray.getDimensionPixelSize(
                R.styleable.FormItemViewGroupLayout_labelTextSize,
                this.resources.getDimensionPixelSize(R.dimen.widget_fields_label_text_size)
            )
                .toFloat()
            hintText = typedArray.getString(R.styleable.FormItemViewGroupLayout_hintText)
            hintTextColor = typedArray.getColor(
                R.styleable.FormItemViewGroupLayout_hintTextColor,
                ContextCompat.getColor(context, R.color.fieldHint)
            )
            hintTextSize = typedArray.getDimensionPixelSize(
                R.styleable.FormItemViewGroupLayout_hintTextSize,
                this.resources.getDimensionPixelSize(R.dimen.widget_fields_label_text_size)
            )
                .toFloat()
            labelGravity =
                typedArray.getInteger(R.styleable.FormItemViewGroupLayout_labelGravity, Gravity.LEFT)
            errorGravity =
                typedArray.getInteger(R.styleable.FormItemViewGroupLayout_errorGravity, Gravity.LEFT)
            // A default of 0 makes setErrorLeftPadding skip the call, keeping whatever padding the
            // inflated layout gave the error view.
            errorLeftPadding = typedArray.getDimensionPixelSize(R.styleable.FormItemViewGroupLayout_errorLeftPadding, 0)
            enableErrorField = typedArray.getBoolean(R.styleable.FormItemViewGroupLayout_enableErrorField, true)
            typedArray.getColor(R.styleable.FormItemViewGroupLayout_labelFocusColor,this.resources.getColor(R.color.fieldLabelFocus))
            focusBorderColor = typedArray.getColor(R.styleable.FormItemViewGroupLayout_focusBorderColor,this.resources.getColor(R.color.fieldEditTextBorderFocus))
            validationProperty = typedArray.getString(R.styleable.FormItemViewGroupLayout_validationProperty)
            labelLeftPadding = typedArray.getDimensionPixelSize(R.styleable.FormItemViewGroupLayout_label_left_padding, 0)
            labelUpperCase = typedArray.getBoolean(R.styleable.FormItemViewGroupLayout_labelUpperCase, true)
            hideErrorIfNotSet = typedArray.getBoolean(R.styleable.FormItemViewGroupLayout_hideErrorIfNotSet, false)
            // Runs only after every field above is assigned, because each setter reads the stored
            // values.
            applyAttributes(rootView as ViewGroup)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Views other than EditText are ignored. The watcher goes through the error setter, so one
     * keystroke after an error is set hides or collapses the error view.
     */
    fun addErrorResetWatcher(formFieldView: View) {
        if (formFieldView is EditText && watchedFields.add(formFieldView)) {
            formFieldView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // The check stops each later keystroke from re-running the setter and its full
                    // tree rescan when no error is present.
                    if (error != null) {
                        error = null
                    }
                }
            })
        }
    }

    /**
     * Nested ViewGroups also merge their children's states, so focus inside them reaches the frame
     * and then this layout.
     */
    override fun addView(child: View) {
        if (contentFrame != null) {
            contentFrame!!.addView(child)
            if (child is ViewGroup) {
                child.setAddStatesFromChildren(true)
            }
        } else {
            super.addView(child)
        }
    }

    /**
     * Widened to public; it adds straight to this LinearLayout and bypasses the content-frame
     * redirect used by addView.
     */
    public override fun addViewInLayout(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams
    ): Boolean {
        return super.addViewInLayout(child, index, params)
    }

    fun clearError() {
        error = null
    }

    /**
     * Only the view changes; errorText and the error getter keep their value, and the watchers
     * still clear it on the next edit.
     */
    fun hideErrorText() {
        errorView.setText("")
        errorView.visibility = GONE
    }

    // Returns the previous state and marks it as set.
    fun consumeToggle(): Boolean {
        // Only this method writes pendingToggle, so the first call returns false and every later
        // call returns true.
        val toggle = pendingToggle
        if (!toggle) {
            pendingToggle = true
        }
        return toggle
    }

    /**
     * Order matters only for visibility. applyErrorVisibility runs while errorText is still null,
     * so hideErrorIfNotSet collapses the view from the start. The setFocusBorderColor calls also
     * scan the tree and attach reset watchers to fields present at that moment.
     */
    fun applyAttributes(formItemView: ViewGroup) {
        setLabelText(labelText)
        setHintText(hintText)
        applyErrorVisibility()
        setErrorTextColor(errorTextColor)
        setFocusBorderColor(focusBorderColor)
        setLabelTextColor(labelTextColor)
        setLabelTextSize(labelTextSize)
        setHintTextColor(hintTextColor)
        setHintTextSize(hintTextSize)
        setErrorLeftPadding(errorLeftPadding)
        setErrorGravity(errorGravity)
        setLabelGravity(labelGravity)
        setErrorTextSize(errorTextSize)
        setFocusBorderColor(focusBorderColor)
        setValidationProperty(validationProperty)
        setLabelLeftPadding(labelLeftPadding)
    }

    /**
     * Can only hide the view; it never makes it visible again after a flag is turned off.
     */
    fun applyErrorVisibility() {
        if (!enableErrorField) {
            errorView.visibility = GONE
        }
        if (hideErrorIfNotSet && TextUtils.isEmpty(errorText)) {
            errorView.visibility = GONE
        }
    }

    /**
     * Its effect comes from collectFormFields attaching reset watchers to EditTexts added since
     * the last scan.
     */
    fun refreshFormFields() {
        val formItemView = rootView as ViewGroup
        val formFields = collectFormFields(formItemView, ArrayList())
        for (view in formFields) {
        }
    }

    /**
     * The same list is passed down the recursion so results accumulate; passing null starts a
     * fresh one. A parent with no children returns the list unchanged.
     */
    fun collectFormFields(parent: ViewGroup, children: ArrayList<View>?): List<View> {
        val formFields = children ?: ArrayList()
        if (parent.childCount <= 0) {
            return formFields
        }
        val count = parent.childCount
        var i = 0
        while (i < count) {
            val childAt = parent.getChildAt(i)
            // Spinners and RadioGroups count as single fields and are not descended into; any
            // other ViewGroup is searched recursively, and every leaf is returned in tree order.
            if (childAt is ViewGroup != true || childAt is Spinner == true || childAt is RadioGroup == true || childAt is TextView == true) {
                addErrorResetWatcher(childAt)
                formFields.add(childAt)
            } else {
                collectFormFields(childAt as ViewGroup, formFields)
            }

            i++
        }
        return formFields
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        // Thanks to setAddStatesFromChildren, this state also reflects focus held by a field
        // inside the content frame.
        val hasFocusState = containsState(drawableState, android.R.attr.state_focused)
        if (hasFocusState) {
            focused = true
        }
        // Together the two checks leave focused equal to whether the current merged state contains
        // state_focused.
        if (!hasFocusState && focused) {
            focused = false
        }
    }

    /**
     * Reuses the error view for informational text without touching errorText. The float
     * setTextSize here is in sp, so it replaces the attribute-based pixel size.
     */
    fun setEntryInfo(hint: String) {
        errorView.text = hint
        errorView.textSize = 12f
        errorView.setTextColor(resources.getColor(R.color.form_item_heading_color))
        errorView.visibility = VISIBLE
    }

    fun setError(@StringRes errorResId: Int) {
        // A resource id of 0 or below first clears the error, then throws.
        if (errorResId > 0) {
            error = resources.getString(errorResId)
        } else {
            error = null
            throw IllegalArgumentException("Please check the resource id being provided.")
        }
    }

    var error: String?
        get() = errorText
        set(errorText) {
            if (errorText != null && enableErrorField) {
                errorView.visibility = VISIBLE
                errorView.text = errorText
            } else {
                // For example, with the error field enabled and hideErrorIfNotSet false, clearing
                // keeps the view INVISIBLE so its height stays reserved; with either condition
                // changed, the view is GONE.
                errorView.visibility = if (enableErrorField && !hideErrorIfNotSet) INVISIBLE else GONE
                errorView.text = ""
            }
            this.errorText = errorText
            // Rescanning here picks up EditTexts added after construction, so an error set on them
            // can be cleared by typing.
            refreshFormFields()
        }

    @Suppress("unused")
    fun setErrorGravity(errorGravity: Int) {
        errorView.gravity = errorGravity
    }

    @Suppress("unused")
    fun setErrorLeftPadding(leftPadding: Int) {
        // Zero or negative values are ignored; a positive value also resets top, right and bottom
        // padding to 0.
        if (leftPadding > 0) {
            errorView.setPadding(leftPadding, 0, 0, 0)
        }
    }

    /**
     * Shows the text at 12 sp in the error color without updating errorText or rescanning fields,
     * so the error getter and the reset watchers do not see this message.
     */
    @Suppress("unused")
    fun setErrorText(error: String) {
        errorView.text = error
        errorView.textSize = 12f
        errorView.visibility = VISIBLE
        errorView.setTextColor(resources.getColor(R.color.form_item_error_text_color))
    }

    fun setErrorTextColor(errorTextColor: Int) {
        errorView.setTextColor(errorTextColor)
    }

    fun setErrorTextSize(errorTextSize: Float) {
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorTextSize)
    }

    /**
     * Kotlin picks this overload for Int arguments and the Float one for pixel sizes. Ids of 0 or
     * below are ignored silently, unlike the resource-id text setters, which throw.
     */
    fun setErrorTextSize(@DimenRes errorTextSize: Int) {
        if (errorTextSize > 0) {
            errorView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimensionPixelSize(errorTextSize).toFloat()
            )
        }
    }

    @Suppress("unused")
    fun setFocusBorderColor(focusBorderColor: Int) {
        // Scanning the tree also registers reset watchers on any newly found EditTexts.
        val formItemView = rootView as ViewGroup
        val formFields = collectFormFields(formItemView, ArrayList())
        for (view in formFields) {
            val drawable = view.background
        }
    }

    fun setHideErrorIfNotSet(hideErrorIfNotSet: Boolean) {
        // Affects only later error assignments and applyErrorVisibility calls; the error view's
        // current visibility is unchanged.
        this.hideErrorIfNotSet = hideErrorIfNotSet
    }

    fun setHintText(hintText: String?) {
        if (hintText == null) {
            hintView.visibility = GONE
            this.hintText = null
            return
        }
        this.hintText = hintText
        hintView.visibility = VISIBLE
        // The upper-case path skips HTML parsing, so markup appears literally; for example,
        // "a<b>b</b>" displays as "A<B>B</B>". The label flag also governs the hint.
        if (labelUpperCase) {
            hintView.text = hintText.uppercase(Locale.getDefault())
        } else {
            hintView.text = Html.fromHtml(hintText)
        }
    }

    /**
     * Sets the hint for the field
     *
     * @param resId hint of the field
     */
    fun setHintText(@StringRes resId: Int) {
        // As with setError, an invalid id first hides the hint and clears the stored text, then
        // throws.
        if (resId > 0) {
            setHintText(this.resources.getString(resId))
        } else {
            setHintText(null)
            throw IllegalArgumentException("Please check the resource id being provided")
        }
    }

    fun setHintTextColor(color: Int) {
        hintView.setTextColor(color)
    }

    fun setHintTextSize(hintTextSize: Float) {
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize)
    }

    fun setHintTextSize(@DimenRes hintTextSize: Int) {
        if (hintTextSize > 0) {
            hintView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimensionPixelSize(hintTextSize).toFloat()
            )
        }
    }

    private fun setLabelGravity(labelGravity: Int) {
        labelView.gravity = labelGravity
    }

    fun setLabelLeftPadding(leftPadding: Int) {
        if (leftPadding > 0) {
            labelView.setPadding(leftPadding, 0, 0, 0)
        }
    }

    fun setLabelText(labelText: String?) {
        if (labelText == null) {
            labelView.visibility = GONE
            this.labelText = null
            return
        }
        this.labelText = labelText
        labelView.visibility = VISIBLE
        if (labelUpperCase) {
            labelView.text = labelText.uppercase(Locale.getDefault())
        } else {
            // Version 24 and later take an explicit flag; older versions use the single-argument
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                labelView.text = Html.fromHtml(labelText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                labelView.text = Html.fromHtml(labelText)
            }
        }
    }

    /**
     * Sets the label for the field
     *
     * @param resId label of the field
     */
    fun setLabelText(@StringRes resId: Int) {
        if (resId > 0) {
            setLabelText(this.resources.getString(resId))
        } else {
            setLabelText(null)
            throw IllegalArgumentException("Please check the resource id being provided")
        }
    }

    fun setLabelTextColor(labelTextColor: Int) {
        labelView.setTextColor(labelTextColor)
    }

    fun setLabelTextSize(labelTextSize: Float) {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
    }

    fun setLabelTextSize(@DimenRes labelTextSize: Int) {
        if (labelTextSize > 0) {
            labelView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimensionPixelSize(labelTextSize).toFloat()
            )
        }
    }

    private fun setValidationProperty(validationProperty: String?) {
        // A null value leaves any existing tag in place.
        if (validationProperty != null) {
            tag = validationProperty
        }
    }

    override fun addView(child: View, index: Int) {
        if (contentFrame != null) {
            // Unlike the other overloads, state merging is enabled before the child is attached.
            if (child is ViewGroup) {
                child.setAddStatesFromChildren(true)
            }
            contentFrame!!.addView(child, index)
        } else {
            super.addView(child, index)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (contentFrame != null) {
            contentFrame!!.addView(child, params)
            if (child is ViewGroup) {
                child.setAddStatesFromChildren(true)
            }
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (contentFrame != null) {
            contentFrame!!.addView(child, index, params)
            if (child is ViewGroup) {
                child.setAddStatesFromChildren(true)
            }
        } else {
            super.addView(child, index, params)
        }
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (contentFrame != null) {
            contentFrame!!.addView(child, width, height)
            if (child is ViewGroup) {
                child.setAddStatesFromChildren(true)
            }
        } else {
            super.addView(child, width, height)
        }
    }

    companion object FocusStateHelper {
        /**
         * A linear scan of the drawable state array, which is short, checking for an exact match
         * of the requested attribute.
         */
        private fun containsState(states: IntArray, state: Int): Boolean {
            for (itemState in states) {
                if (itemState == state) return true
            }
            return false
        }
    }
}
