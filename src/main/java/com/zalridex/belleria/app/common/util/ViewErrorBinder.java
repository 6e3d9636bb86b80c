/*
 * Puts validation errors onto form views. It walks a ViewGroup tree for views whose tag is a
 * ValueHolder and uses the holder's value as the key for ValidationErrors.getErrorsFor.
 * FormFieldLayout views get the joined messages as their error; other TextViews get them as their
 * text, with FormFieldLayout checked first. clearErrors blanks the same set of views, and the
 * recursive search finds fields at any depth.
 */
package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.ValueHolder;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.common.validation.ValidationError;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.ArrayList;
import java.util.List;

public class ViewErrorBinder {

    /**
     * Returns at once for null or empty errors or a null group. A field with no errors keeps
     * whatever error or text it already shows, so clearErrors is what resets it.
     */
    public static void applyValidationErrors(Context context, ViewGroup group, ValidationErrors validationErrors) {
        if (validationErrors == null || !validationErrors.hasErrors() || group == null)
            return;

        List<View> taggedViews = collectTaggedViews(group);

        if (taggedViews != null) {
            for (View v : taggedViews) {
                ValueHolder vh = (ValueHolder) v.getTag();

                if (v instanceof FormFieldLayout)
                    setErrorMessages(context, (FormFieldLayout) v, validationErrors.getErrorsFor(vh.getValue()));
                else if (v instanceof TextView)
                    setTextMessages(context, (TextView) v, validationErrors.getErrorsFor(vh.getValue()));

            }
        }
    }

    private static void setTextMessages(Context context, TextView ev, List<ValidationError> errorMessages) {
        if (errorMessages == null || errorMessages.size() == 0)
            return;

        ev.setText(joinMessages(context, errorMessages));
    }

    private static void setErrorMessages(Context context, FormFieldLayout layout, List<ValidationError> errorMessages) {
        if (errorMessages == null || errorMessages.size() == 0)
            return;

        layout.setError(joinMessages(context, errorMessages));
    }

    /**
     * Clears every tagged field whether or not it had an error: a FormFieldLayout's error becomes
     * null and a TextView's text is emptied.
     */
    public static void clearErrors (ViewGroup group) {
        List<View> taggedViews = collectTaggedViews(group);

        if (taggedViews != null) {
            for (View v : taggedViews) {
                ValueHolder vh = (ValueHolder) v.getTag();

                if (v instanceof FormFieldLayout)
                    ((FormFieldLayout) v).setError(null);
                else if (v instanceof TextView) {
                    ((TextView) v).setText(null);
                }
            }
        }
    }

    // Joins the messages line by line; a message without text is looked up as a string resource by its key.
    private static String joinMessages(Context c, List<ValidationError> messages) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;

        for (ValidationError msg : messages) {
            String message;
            if (!TextUtils.isEmpty(msg.getMessage())){
                message = msg.getMessage();
            }
            else{
                // getIdentifier returns 0 when no string resource matches the key, and
                // getString(0) then throws Resources.NotFoundException.
                int resourceId = c.getResources().getIdentifier(msg.getMessageKey(), "string",
                        c.getApplicationContext().getPackageName());
                message = c.getString(resourceId);
            }

            // A newline goes before every message except the first. For example, "Required" and
            // "Too short" join to "Required\nToo short".
            if (!first) {
                sb.append("\n");
            } else {
                first = false;
            }

            sb.append(message);
        }

        return sb.toString();
    }

    private static boolean hasFieldTag(View v) {
        Object field = v.getTag();

        return (field != null && field instanceof ValueHolder);
    }

    private static List<View> collectTaggedViews( ViewGroup group ) {
        List<View> views = new ArrayList<>();

        for (int i = 0, childCount = group.getChildCount() ; i < childCount ; i++ ) {
            View child = group.getChildAt(i);

            if (hasFieldTag(child))
                views.add(child);

            // A ViewGroup with a ValueHolder tag is added itself and is still searched, so a
            // tagged container and the tagged views inside it are both collected, parent first.
            if (child instanceof ViewGroup) {
                views.addAll(collectTaggedViews((ViewGroup) child));
            }
        }

        return views;
    }

}
