/*
 * Records how a user edits an autocomplete field and logs that trail as a FIELD_TRACKER event when
 * the field loses focus. The view is its own text, key and focus listener: after each text change
 * the whole current text plus "|" is appended to a buffer, and each delete key press appends "B|".
 * On focus loss the screen and widget names read from XML attributes and the buffer are put into a
 * JSON object for EventLogger. The buffer is never cleared, so each later focus loss logs the
 * whole trail so far.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackedAutoCompleteTextView extends AppCompatAutoCompleteTextView
        implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {

    private StringBuilder inputPatternBuilder = new StringBuilder();
    private String widgetName = "";
    private String screenName = "";

    /**
     * Skips init, so no listeners are attached and nothing is recorded by a view built this way.
     */
    public TrackedAutoCompleteTextView(Context context) {
        super(context);
    }

    public TrackedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrackedAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TrackedAutoCompleteTextView, 0, 0);
            // A missing attribute
            // yields null, and JSONObject.put with a null value drops that key from the event.
            screenName = array.getString(R.styleable.TrackedAutoCompleteTextView_screenName);
            widgetName = array.getString(R.styleable.TrackedAutoCompleteTextView_widgetName);
            array.recycle();
        }
        addTextChangedListener(this);
        setOnKeyListener(this);
        setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores a snapshot of the full text, not the change, for example typing a, b and then
        // delete gives "a|ab|B|a|", since the key listener sees delete before the text changes.
        inputPatternBuilder.append(s.toString()).append("|");
    }

    public JSONObject getInputPattern() {
        JSONObject json = new JSONObject();
        try {
            json.put("screen", screenName);
            json.put("widget", widgetName);
            json.put("pattern", inputPatternBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void logEvent() {
        EventLogger.logEventNow("FIELD_TRACKER", getInputPattern());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus triggers logging; gaining focus does nothing.
        if (!hasFocus) {
            logEvent();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                inputPatternBuilder.append("B").append("|");
            }
        }
        // Returning false lets the key go on to normal handling, so deletion still edits the text.
        return false;
    }
}
