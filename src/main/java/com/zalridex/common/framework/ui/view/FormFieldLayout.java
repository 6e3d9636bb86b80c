/*
 * Wraps a form input in a vertical layout with a label above it and an error line below it, all
 * taken from an inflated template whose content frame then receives every child added later
 * through addView. Styled attributes are read once in the constructor and pushed onto the label
 * and error views, mostly through the setters. This layout and the ViewGroups added to it take on
 * their children's drawable states, so focus inside an input reaches refreshDrawableState, which
 * switches the label between its normal and focus colors. setError shows or hides the error line
 * and repaints every EditText found by a recursive scan. That scan also attaches a watcher that
 * clears the error on the next edit.
 */
package com.zalridex.common.framework.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalridex.common.framework.R;
import com.zalridex.common.framework.model.ValidationProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * This Layout Manager displays a label above a form input view, as well as an
 * error message underneath, if there is a problem with the value the user
 * entered.
 */
public class FormFieldLayout extends LinearLayout
{
    /**
     * Set once the label and error views are found; updateLabelColor does nothing before that.
     */
    private boolean initialized = false;

    private boolean wasFocused = false;

    private String labelText;

    private String errorText;

    private TextView labelView, errorView;

    private FrameLayout contentFrame;

    // Attributes
    private float labelTextSize;

    private float errorTextSize;

    private int labelGravity;

    private int errorGravity;

    private int labelColor;

    private int errorColor;

    private int labelLeftPadding;

    private int errorLeftPadding;

    private String validationProperty;

    private int labelFocusColor;

    private boolean labelUpperCase;

    private boolean errorEnabled;

    private boolean hideErrorIfNotSet;

    private int focusBorderColor;

    private View contentView;

    /**
     * EditTexts that already have the clearing watcher, so repeated scans never attach a second
     * one.
     */
    private final List<View> watchedViews = new ArrayList<View>();

    public FormFieldLayout(Context context)
    {
        this(context, null);
    }

    public FormFieldLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FormFieldLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);

        // Makes this layout report its children's states, such as focus on the inner input, which
        // refreshDrawableState reads.
        setAddStatesFromChildren(true);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater returns this layout itself as contentView, and
        // because contentFrame is still null the template's views go through super.addView rather
        // than into the frame.
        contentView = inflater.inflate(R.layout.comp_form_field_layout, this,
                true);

        contentFrame = (FrameLayout) contentView
                .findViewById(R.id.vg_form_field_content);
        labelView = (TextView) contentView
                .findViewById(R.id.tv_form_field_label);
        errorView = (TextView) contentView
                .findViewById(R.id.tv_form_field_error);

        // Carries focus from the added input up through the frame to this layout.
        contentFrame.setAddStatesFromChildren(true);

        initialized = true;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FormFieldLayout);
        try {
            errorColor = a.getColor(R.styleable.FormFieldLayout_errorTextColor,
                    ContextCompat.getColor(context, R.color.fieldLabel));
            // Dimensions arrive as whole pixels and are later applied with COMPLEX_UNIT_PX, so
            // they are not scaled for density a second time.
            errorTextSize = a.getDimensionPixelSize(
                    R.styleable.FormFieldLayout_errorTextSize, getResources()
                            .getDimensionPixelSize(R.dimen.fieldErrorTextSize));

            labelColor = a.getColor(R.styleable.FormFieldLayout_labelTextColor,
                    ContextCompat.getColor(context, R.color.fieldLabel));
            labelText = a.getString(R.styleable.FormFieldLayout_labelText);
            labelTextSize = a.getDimensionPixelSize(
                    R.styleable.FormFieldLayout_labelTextSize,
                    getResources().getDimensionPixelSize(
                            R.dimen.fieldsLabelTextsize));
            labelGravity = a.getInteger(
                    R.styleable.FormFieldLayout_labelGravity, Gravity.LEFT);
            errorGravity = a.getInteger(
                    R.styleable.FormFieldLayout_errorGravity, Gravity.LEFT);
            errorLeftPadding = a.getDimensionPixelSize(
                    R.styleable.FormFieldLayout_errorLeftPadding, 0);
            errorEnabled = a.getBoolean(
                    R.styleable.FormFieldLayout_enableErrorField, true);
            labelFocusColor = a.getColor(
                    R.styleable.FormFieldLayout_labelFocusColor, getResources()
                            .getColor(R.color.fieldLabelFocus));
            focusBorderColor = a.getColor(
                    R.styleable.FormFieldLayout_focusBorderColor, getResources()
                            .getColor(R.color.fieldEditTextBorderFocus));
            validationProperty = a
                    .getString(R.styleable.FormFieldLayout_validationProperty);

            labelLeftPadding = a.getDimensionPixelSize(
                    R.styleable.FormFieldLayout_label_left_padding, 0);

            // Read before applyAttributes, because setLabelText consults it when the label is
            // first set.
            labelUpperCase = a.getBoolean(
                    R.styleable.FormFieldLayout_labelUpperCase, true);

            hideErrorIfNotSet = a.getBoolean(
                    R.styleable.FormFieldLayout_hideErrorIfNotSet, false);

            // Runs inside the try, so the TypedArray is recycled even if a setter throws.
            applyAttributes((ViewGroup) contentView);
        }
        finally {
            a.recycle();
        }
    }

    /**
     * Walks the tree depth first and treats Spinner, RadioGroup and any TextView, EditText
     * included, as single inputs instead of descending into them. Every leaf found goes into addTo
     * and is offered to addTextWatcher. A null addTo is replaced by a new list, which is then
     * returned.
     */
    private List<View> collectInputViews(ViewGroup root,
            ArrayList<View> addTo)
    {

        if (addTo == null) {
            addTo = new ArrayList<View>();
        }

        if (root.getChildCount() > 0) {

            for (int i = 0, sz = root.getChildCount(); i < sz; i++) {

                View child = root.getChildAt(i);

                if (((child instanceof ViewGroup)
                        && !(child instanceof Spinner)
                        && !(child instanceof RadioGroup) && !(child instanceof TextView))) {

                    collectInputViews((ViewGroup) child, addTo);
                }
                else {

                    addTextWatcher(child);
                    addTo.add(child);
                }
            }

        }
        return addTo;
    }

    private void addTextWatcher(View child)
    {
        // Only EditTexts get the watcher, and the list check keeps it to one per field across
        // every scan.
        if (child instanceof EditText && !watchedViews.contains(child)) {
            watchedViews.add(child);
            ((EditText) child).addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start,
                        int before, int count)
                {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                        int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Any edit clears a shown error, which also restores the normal background
                    // through setError.
                    if (getError() != null) {
                        setError(null);
                    }
                }
            });
        }
    }

    /**
     * Pushes the attribute values onto the views. Only the visibility step hides anything, so an
     * error line the template leaves visible stays as the template set it until setError runs.
     */
    private void applyAttributes(ViewGroup root)
    {
        setLabelText(labelText);
        updateErrorVisibility();
        setErrorTextColor(errorColor);
        setFocusBorderColor(focusBorderColor);
        setLabelTextColor(labelColor);
        setLabelTextSize(labelTextSize);
        setErrorLeftPadding(errorLeftPadding);
        setErrorGravity(errorGravity);
        setLabelGravity(labelGravity);
        setErrorTextSize(errorTextSize);
        setFocusBorderColor(focusBorderColor);
        setValidationProperty(validationProperty);
        setLabelLeftPadding(labelLeftPadding);
    }

    private void updateLabelColor(boolean focused)
    {
        if (labelView != null) {
            if (focused && initialized) {
                labelView.setTextColor(labelFocusColor);
            }
            else if (!focused && initialized) {
                // Both branches need initialized, so a call made before the constructor finishes
                // leaves the label color as inflated.
                labelView.setTextColor(labelColor);
            }

        }
    }

    private static boolean containsState(int[] haystack, int needle)
    {
        for (int i : haystack) {
            if (i == needle) {
                return true;
            }
        }
        return false;
    }

    private void updateFieldBackground()
    {
        // Apply the normal or error background to text fields
        ArrayList<View> inputViews = new ArrayList<View>();
        // Rescans on every call, so EditTexts added after construction are repainted and watched
        // too.
        collectInputViews(((ViewGroup) contentView), inputViews);

        if (inputViews != null) {
            for (View view : inputViews) {
                if (view instanceof EditText) {
                    // Any non-null errorText, even an empty one, selects the error drawable.
                    int color = errorText != null ? R.drawable.bg_field_edittext_error
                            : R.drawable.bg_field_edittext;
                    view.setBackground(ContextCompat.getDrawable(
                            getContext(), color));
                }
            }
        }
    }

    private void updateErrorVisibility()
    {
        // Only ever hides the error line; showing it is left to setError.
        if (!errorEnabled) {
            errorView.setVisibility(GONE);
        }

        if (hideErrorIfNotSet && TextUtils.isEmpty(errorText)) {
            errorView.setVisibility(GONE);
        }
    }

    private void setValidationProperty(String validationProperty)
    {
        // Stored as the view tag, which replaces any earlier tag; a null property leaves the tag
        // untouched.
        if (validationProperty != null) {
            setTag(new ValidationProperty(validationProperty));
        }
    }

    public void clearError()
    {
        setError(null);
    }

    @Override
    public void addView(View child)
    {
        // Before the template is inflated, contentFrame is null and children go to this layout
        // directly. Afterwards they land in the frame, including children declared inside this
        // layout in XML. A ViewGroup child also takes on its own children's states, so focus deep
        // inside it still reaches the label logic.
        if (contentFrame != null) {

            contentFrame.addView(child);

            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setAddStatesFromChildren(true);
            }

        }
        else {
            super.addView(child);
        }

    }

    @Override
    public void addView(View child, int index)
    {
        if (contentFrame != null) {

            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setAddStatesFromChildren(true);
            }
            contentFrame.addView(child, index);
        }
        else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height)
    {
        if (contentFrame != null) {

            contentFrame.addView(child, width, height);

            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setAddStatesFromChildren(true);
            }

        }
        else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams l)
    {
        if (contentFrame != null) {

            contentFrame.addView(child, index, l);

            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setAddStatesFromChildren(true);
            }

        }
        else {
            super.addView(child, index, l);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams l)
    {
        if (contentFrame != null) {

            contentFrame.addView(child, l);

            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setAddStatesFromChildren(true);
            }

        }
        else {
            super.addView(child, l);
        }
    }

    public String getError()
    {
        return errorText;
    }

    @Override
    public void refreshDrawableState()
    {
        super.refreshDrawableState();

        // Checks the merged drawable state, so focus or a press on any child counts.
        boolean isFocused = containsState(getDrawableState(),
                android.R.attr.state_focused);

        boolean isPressed = containsState(getDrawableState(),
                android.R.attr.state_pressed);

        if (isFocused) {
            wasFocused = true;
        }

        if (!isFocused && wasFocused) {
            wasFocused = false;
        }

        // A press counts as focus for the label color.
        if (isFocused || isPressed) {
            updateLabelColor(true);
        }
        else {
            updateLabelColor(false);
        }
    }

    public void setError(int resid)
    {
        // A non-positive id is rejected only after the error is cleared, so the field is left with
        // no error when the exception propagates.
        if (resid > 0) {
            setError(getResources().getString(resid));
        }
        else {
            setError(null);
            throw new IllegalArgumentException(
                    "Please check the resource id being provided.");
        }
    }

    public void setError(String errorText)
    {
        // With errorEnabled false the line stays hidden, yet errorText is still stored, so
        // getError and the background still reflect it; e.g. setError("x") then gives a GONE error
        // line but the error drawable.
        if (errorText != null && errorEnabled) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(errorText);
        }
        else {
            // INVISIBLE keeps the error line's height reserved, while GONE collapses it; with both
            // flags at their defaults (enabled, not hiding) a cleared error gives INVISIBLE.
            int flag = (errorEnabled && !hideErrorIfNotSet) ? View.INVISIBLE
                    : View.GONE;
            errorView.setVisibility(flag);
            errorView.setText("");
        }

        this.errorText = errorText;

        updateFieldBackground();
    }

    public void setErrorGravity(int gravity)
    {
        errorView.setGravity(gravity);
    }

    public void setErrorLeftPadding(int leftPadding)
    {
        // A zero or negative value leaves the current padding; a positive one also resets top,
        // right and bottom padding to 0.
        if (leftPadding > 0) {
            errorView.setPadding(leftPadding, 0, 0, 0);
        }
    }

    public void setErrorTextColor(int color)
    {
        errorView.setTextColor(color);
    }

    /**
     * Takes pixels. An int argument picks the resource-id overload instead, so
     * setErrorTextSize(12) is read as resource id 12, not as 12 px.
     */
    public void setErrorTextSize(float size)
    {
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setErrorTextSize(int resId)
    {
        // Ids of 0 or below are ignored without error.
        if (resId > 0) {

            errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimensionPixelSize(resId));

        }
    }

    public void setFocusBorderColor(int color)
    {
        ArrayList<View> inputViews = new ArrayList<View>();
        // This scan also attaches the clearing watcher to each EditText present at the time.
        collectInputViews(((ViewGroup) contentView), inputViews);

        for (View view : inputViews) {
            view.getBackground();
        }
    }

    public void setHideErrorIfNotSet(boolean hideErrorIfNotSet)
    {
        // Takes effect only on the next setError call; the current visibility is not changed.
        this.hideErrorIfNotSet = hideErrorIfNotSet;
    }

    public void setLabelGravity(int gravity)
    {
        labelView.setGravity(gravity);
    }

    public void setLabelLeftPadding(int leftPadding)
    {
        // Same padding rule as setErrorLeftPadding.
        if (leftPadding > 0) {
            labelView.setPadding(leftPadding, 0, 0, 0);
        }

    }

    public void setLabelText(int resId)
    {
        // Same reject-after-clearing rule as setError(int): the label is hidden before the
        // exception is thrown.
        if (resId > 0) {
            setLabelText(getResources().getString(resId));
        }
        else {
            setLabelText(null);
            throw new IllegalArgumentException(
                    "Please check the resource id being provided");
        }
    }

    /**
     * @param text
     *            the label text to set, or null to hide the label
     */
    public void setLabelText(String text)
    {
        if (text != null) {
            labelText = text;
            labelView.setVisibility(View.VISIBLE);
            // Upper-casing bypasses HTML parsing, so markup such as <b> is shown literally; the
            // text is rendered through Html.fromHtml only when labelUpperCase is false.
            labelView
                    .setText(labelUpperCase ? text.toUpperCase() : Html.fromHtml(text));
        }
        else {
            labelView.setVisibility(View.GONE);
            labelText = null;
        }

    }

    public void setLabelTextColor(int color)
    {
        labelView.setTextColor(color);
    }

    /**
     * Same pixel-versus-resource-id overload split as setErrorTextSize.
     */
    public void setLabelTextSize(float size)
    {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setLabelTextSize(int resId)
    {
        // Ids of 0 or below are ignored.
        if (resId > 0) {
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimensionPixelSize(resId));
        }
    }
}
