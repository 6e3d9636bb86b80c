/*
 * Shows validation errors on form views by matching view tags to validated properties. A recursive
 * walk collects every descendant whose tag is a ValidationProperty. For each one, the violations
 * for that property are joined into one message and set as a FormFieldLayout's error or a
 * TextView's text. clearErrors walks the same tree and empties those views. Each message comes
 * from the violation itself or, when that is empty, from a string resource named by its error
 * code.
 */
package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.model.ValidationProperty;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.utils.validation.Violation;

import java.util.ArrayList;
import java.util.List;

public class ValidationBinderUtils {

    /**
     * Binds error messages onto corresponding views
     *
     * @param viewGroup view group to be used for finding all the views and binding error message onto that view
     * @param errors    Errors to be processed
     */
    public static void bindErrors(Context context, ViewGroup viewGroup, ValidationErrors errors) {
        // Returns without touching views when there are no errors or no group. Views whose
        // property has no violations keep their content, so earlier messages stay until
        // clearErrors runs.
        if (errors == null || !errors.hasErrors()) {
            return;
        }

        if (viewGroup == null) {
            return;
        }

        List<View> validationViews = findViewGroupWithValidationTag(viewGroup);
        if (validationViews != null) {
            for (View validationView : validationViews) {
                ValidationProperty property = (ValidationProperty) validationView.getTag();
                // FormFieldLayout is tested first, so a view matching both types is handled as a
                // form field. Tagged views of other types are ignored.
                if (validationView instanceof FormFieldLayout) {
                    showFormFieldErrors(context, ((FormFieldLayout) validationView), errors.getErrorsForProperty(property.getProperty()));
                } else if (validationView instanceof TextView) {
                    showFormFieldErrors(context, ((TextView) validationView), errors.getErrorsForProperty(property.getProperty()));
                }
            }
        }
    }

    /**
     * Clear error messages for all related views
     *
     * @param viewGroup view group to be used for finding all the views and binding error message onto that view
     */
    public static void clearErrors(ViewGroup viewGroup) {
        // viewGroup must be non-null, since the walk calls getChildCount on it directly.
        List<View> validationViews = findViewGroupWithValidationTag(viewGroup);
        if (validationViews != null) {
            for (View validationView : validationViews) {
                ValidationProperty property = (ValidationProperty) validationView.getTag();
                // Form fields lose only their error, but a tagged TextView loses its whole text,
                // because bindErrors uses that text as the error label.
                if (validationView instanceof FormFieldLayout) {
                    ((FormFieldLayout) validationView).setError(null);
                } else if (validationView instanceof TextView) {
                    ((TextView) validationView).setText(null);
                }
            }
        }
    }

    /**
     * The walk is depth-first: a tagged group is added before its own tagged descendants, and the
     * root itself is never checked. When nothing is tagged, the result is an empty list rather
     * than null.
     */
    private static List<View> findViewGroupWithValidationTag(ViewGroup viewGroup) {
        List<View> viewsWithValidationTag = new ArrayList<>();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (isViewWithValidationTag(child)) {
                viewsWithValidationTag.add(child);
            }

            if (child instanceof ViewGroup) {
                viewsWithValidationTag.addAll(findViewGroupWithValidationTag((ViewGroup) child));
            }
        }

        return viewsWithValidationTag;
    }

    private static String interpolateErrorMessage(Context context, List<Violation> errorsForProperty) {
        StringBuilder errorMessageBuilder = new StringBuilder();
        boolean isFirstError = true;
        for (Violation violation : errorsForProperty) {
            // A violation's own message wins. Otherwise its error code is looked up as a string
            // resource name in the app package. If no resource has that name, getIdentifier
            // returns 0 and getString throws Resources.NotFoundException.
            String errorMessage = !TextUtils.isEmpty(violation.getErrorMessage()) ?
                    violation.getErrorMessage() :
                    context.getString(context.getResources()
                            .getIdentifier(violation.getErrorCode(), "string", context.getApplicationContext().getPackageName()));
            // Messages are joined by newlines, so "Required" and "Too short" become "Required\nToo
            // short".
            if (!isFirstError) errorMessageBuilder.append("\n");
            errorMessageBuilder.append(errorMessage);
            isFirstError = false;
        }
        return errorMessageBuilder.toString();
    }

    private static boolean isViewWithValidationTag(View view) {
        Object tag = view.getTag();
        return tag != null && tag instanceof ValidationProperty;
    }

    /**
     * Shows form field error
     *
     * @param formFieldLayout form field layout
     * @param violations      list of violations
     */
    private static void showFormFieldErrors(Context context, FormFieldLayout formFieldLayout, List<Violation> violations) {
        // With no violations the field is left as it is, not cleared.
        if (violations == null || violations.size() == 0) {
            return;
        }
        formFieldLayout.setError(interpolateErrorMessage(context, violations));
    }

    /**
     * Shows error for that component
     *
     * @param view   Root View
     * @param errors errors to be processed for view
     */
    public static void showValidationErrors(Context context, View view, ValidationErrors errors) {
        // Unlike bindErrors, this requires non-null errors, and view must be a ViewGroup or the
        // cast throws ClassCastException.
        if (errors.hasErrors()) {
            bindErrors(context, ((ViewGroup) view), errors);
        }
    }

    private static void showFormFieldErrors(Context context, TextView textView, List<Violation> violations) {
        if (violations == null || violations.size() == 0) {
            return;
        }
        textView.setText(interpolateErrorMessage(context, violations));
    }

}
