/*
 * Static Android UI helpers for keyboard visibility, toasts, snackbars and progress dialogs,
 * height and slide animations that show or hide views, larger touch areas via TouchDelegate,
 * clickable text spans, margin updates and touch blocking. No state is kept between calls apart
 * from the EXISTING_VALUE sentinel. Each method acts only on the views passed in, mostly by
 * replacing their listeners, animations or layout params. Overloads share workers: the
 * click-bounds helpers end in setClickBoundsRectDimensionsForView, the toast helpers in
 * constructAndShowErrorToast, and the span link helper with a default colour delegates to the one
 * that takes a colour.
 */
package com.zalridex.belleria.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * Sentinel for setMargins meaning "keep the current margin on this side". A real margin of
     * -999 therefore cannot be set through that method.
     */
    public static final int EXISTING_VALUE = -999;

    /**
     * Callback fired by setClickEventForRightDrawable when a tap lands on the right compound
     * drawable.
     */
    public interface ClickEvent {
        void onClickEvent();
    }

    /**
     * Span that forwards a tap on its text range to a listener. It keeps ClickableSpan's default
     * link styling, since updateDrawState is not overridden.
     */
    public static class ClickSpan extends ClickableSpan {

        public interface OnLinkClickListener {
            void onLinkClick();
        }

        private OnLinkClickListener mLinkClickListener;

        public ClickSpan(OnLinkClickListener linkClickListener) {
            mLinkClickListener = linkClickListener;
        }

        @Override
        public void onClick(View textView) {
            // A null listener is allowed, and a tap then does nothing.
            if (mLinkClickListener != null) {

                mLinkClickListener.onLinkClick();
            }
        }
    }


    /**
     * The pattern is compiled on each call. An invalid regex throws PatternSyntaxException from
     * here, before any link is added.
     */
    public static void addLinkToTextView(TextView textView, String regexRE, String url) {
        Pattern pattern = Pattern.compile(regexRE);

        // The match filter accepts every match. The transform filter replaces the matched text
        // with an empty string, so each match links to the given url itself rather than to the
        // matched text.
        Linkify.addLinks(textView, pattern, url, new Linkify.MatchFilter() {
            @Override
            public boolean acceptMatch(CharSequence s, int start, int end) {
                return true;
            }
        }, new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher match, String url) {
                return "";
            }
        });
    }

    /**
     * Replaces any focus listener already on the view. The keyboard is shown when the view gains
     * focus and hidden when it loses focus.
     */
    public static void changeKeyboardVisibilityOnFocusChangeForView(final View views) {
        views.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(v.getContext(), views);
                } else hideKeyboard(views);
            }
        });
    }

    public static void clearDrawables(EditText editText) {
        editText.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Starts from the current measured height, so the view must already have been laid out. For
     * example, at 200 px and interpolatedTime 0.25 the height becomes 200 - 50 = 150. On the last
     * frame the view is set to GONE instead of height 0, and its layout height stays at the last
     * value set.
     */
    public static void collapseView(final View view, long duration) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the animation system that the view's bounds change each
                // frame, so the requested layouts take effect.
                return true;
            }
        };

        a.setDuration(duration);
        view.startAnimation(a);
    }

    /**
     * The context argument is not read here; the toast is already built and is only shown.
     */
    public static void constructAndShowErrorToast(Context context, Toast errorToast) {
        errorToast.show();
    }

    public static void constructAndShowInfoToast(Context context, Toast errorToast) {
        errorToast.show();
    }

    /**
     * A toast appears only when both AppUtils.isDev() and AppUtils.isDebug() are true; otherwise
     * the message is dropped.
     */
    public static void debugLog(Context context, String message) {
        if (AppUtils.isDev() && AppUtils.isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In touch mode, the first tap on a focusable view only gives it focus. Calling performClick
     * on focus gain makes that first tap also run the click action, after the keyboard is hidden.
     */
    public static View.OnFocusChangeListener dismissKeyboardOnFocusChangeListener(final Activity activityContext) {

        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtils.hideKeyboard(activityContext);
                    view.performClick();
                }
            }
        };
    }

    /**
     * Grows the touch area by the same number of raw pixels on all four sides. The delegate is
     * installed on the direct parent, which must be a View.
     */
    public static void expandClickBounds(View view, int pixels) {

        final int size = pixels;

        setClickBoundsRectDimensionsForView(view, (View) view.getParent(), size, size, size, size);
    }

    /**
     * Passes size through AppUtils.convertDensityIndependentToPixels before expanding.
     */
    public static void expandClickBoundsDP(View view, int size) {
        Context context = view.getContext();
        expandClickBounds(view, AppUtils.convertDensityIndependentToPixels(context, size));
    }

    public static void expandClickBoundsForView(View view, View parentView, int pixelValueResId) {
        Context context = view.getContext();

        // getDimension returns pixels, and dividing by density turns that back into the dp number.
        // For example, a 24dp dimension on a 2.0 density screen gives 48 / 2 = 24, and 24 is then
        // applied as raw pixels on each side.
        int pixels = (int) (context.getResources().getDimension(pixelValueResId) / context.getResources().getDisplayMetrics().density);

        setClickBoundsRectDimensionsForView(view, parentView, pixels, pixels, pixels, pixels);
    }

    public static void expandView(final View v, long duration) {
        // Measures at the parent's exact width with unbounded height to find the height the
        // content needs, before the view is shown. The parent must already have a width.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starts almost collapsed and made visible, so the first frames grow from nearly nothing.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // For example, with a target of 300 px the height is 150 at the halfway point. On
                // the final frame it switches to WRAP_CONTENT, so later content changes can resize
                // the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public static ProgressDialog getProgressDialog(Context context, int message) {
        return getProgressDialog(context, context.getString(message));
    }

    public static Snackbar getSnackBar(View rootView, String msgToBeDisplayed,
                                       String snackBarActionMsg,
                                       View.OnClickListener buttonClickListener) {
        // Creates an indefinite snackbar that the caller must show and dismiss. It is styled the
        // same way as in showSnackBar.
        Snackbar snackbar = Snackbar.make(rootView, msgToBeDisplayed, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setPadding(0, 0, 0, 0);
        // The cast requires the snackbar view's layout params to be FrameLayout params. The
        // margins are raw pixels, not dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.setMargins(16, 2, 16, 16);
        snackbarView.setLayoutParams(params);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(rootView.getContext().getResources().getColor(R.color.white));
        Button actionTextView = snackbarView.findViewById(R.id.snackbar_action);
        actionTextView.setTextColor(rootView.getContext().getResources().getColor(R.color.mt_accent));
        snackbar.setAction(snackBarActionMsg, buttonClickListener);
        return snackbar;
    }

    /**
     * The user's email is read from preferences when the click happens, not when the listener is
     * created. It is appended to the subject after " - ".
     */
    public static View.OnClickListener getSupportEmailClickListener(final Context context,
                                                                    final String bugTitle) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startSupportEmailActivity(context,
                        bugTitle + " - " + MTApplication.getInstance().getPreferences().getEmailId());
            }
        };
    }

    /**
     * Returns null when the drawable cannot be loaded. Otherwise the drawable is tinted with the
     * resolved colour, not the resource id.
     */
    public static Drawable getTintedDrawable(Context context, int drawableId, int tintColorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tintColorResId));
        }
        return drawable;
    }

    /**
     * Returns early if the view is already GONE. clearAnimation cancels any running show animation
     * before the 100 ms hide starts.
     */
    public static void hideHeaderViewAnimated(View mainLayout) {
        if (mainLayout.getVisibility() == View.GONE) {
            return;
        }
        mainLayout.clearAnimation();
        Animation hideHeaderAnimation = AnimationUtils.loadAnimation(mainLayout.getContext(),
                R.anim.action_in_reverse);
        hideHeaderAnimation.setDuration(100);
        hideHeaderAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only when the animation ends, so the view stays on screen
                // while it plays.
                mainLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mainLayout.startAnimation(hideHeaderAnimation);
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the request to
     * reach the keyboard.
     */
    public static void hideKeyboard(View view) {
        ((InputMethodManager) (view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Nothing happens when the activity is null or no view in it has focus.
     */
    public static void hideKeyboard(Activity context) {
        if (context != null) {
            View currentFocus = context.getCurrentFocus();
            if (currentFocus != null) {
                ViewUtils.hideKeyboard(currentFocus);
            }
        }
    }

    /**
     * Calls Spinner's own onDetachedFromWindow through reflection, relying on it to close an open
     * dropdown without detaching the spinner. If the lookup or call fails, the stack trace is
     * printed and the exception goes no further.
     */
    public static void hideSpinnerDropdown(Spinner spinner) {

        try {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as hideHeaderViewAnimated, but uses the action_out animation.
     */
    public static void hideViewAnimated(View view) {
        final View mainLayout = view;
        if (mainLayout.getVisibility() == View.GONE) {
            return;
        }
        mainLayout.clearAnimation();
        Animation hideHeaderAnimation = AnimationUtils.loadAnimation(mainLayout.getContext(),
                R.anim.action_out);
        hideHeaderAnimation.setDuration(100);
        hideHeaderAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mainLayout.startAnimation(hideHeaderAnimation);
    }

    /**
     * Opens this app's system details screen using a package: URI. NEW_TASK lets the call work
     * from a non-activity context.
     */
    public static void openSettingApp(Context context) {
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A null view is ignored. False installs a listener that consumes every touch, so the view's
     * own touch handling never runs. True removes whatever touch listener is set, including any
     * set elsewhere.
     */
    public static void setAllowsTouchForwarding(View view, boolean allowTouchForwarding) {
        if (view == null) {
            return;
        }
        if (allowTouchForwarding) {
            view.setOnTouchListener(null);
        } else {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    public static void setClickBoundsRectDimensionsForView(final View view, final View parentView, final int left, final int top, final int right, final int bottom) {
        // Posting delays the work until after the pending layout pass, so getHitRect returns the
        // laid-out bounds in the parent's coordinates.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect startingHitRect = new Rect();
                view.getHitRect(startingHitRect);

                startingHitRect.left -= left;
                startingHitRect.top -= top;
                startingHitRect.right += right;
                startingHitRect.bottom += bottom;

                // A parent holds only one TouchDelegate. Expanding a second child of the same
                // parent replaces the first child's delegate.
                parentView.setTouchDelegate(new TouchDelegate(startingHitRect, view));
            }
        });

    }

    /**
     * Replaces the EditText's touch listener. The value returned by this method is always false;
     * taps are reported through clickEvent.
     */
    public static boolean setClickEventForRightDrawable(final EditText editText, final ClickEvent clickEvent) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index of the right drawable in the array returned by getCompoundDrawables, which
                // is ordered left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (editText.getCompoundDrawables().length > DRAWABLE_RIGHT) {
                        if (editText.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                            // A tap counts when its x is within the drawable's width from the
                            // right edge. For example, with a view 300 px wide and a drawable 48
                            // px wide, x >= 252 fires. Returning true consumes the tap; any other
                            // touch returns false so normal editing continues.
                            if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                clickEvent.onClickEvent();
                                return true;
                            }
                        }
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
        return false;
    }

    /**
     * Each view's tag is compared as a string with the configured login types, and views without a
     * match are hidden. Matching views keep their current visibility. An exception, such as a view
     * with a null tag, is recorded to Crashlytics and stops the loop, leaving later views
     * unchanged.
     */
    public static void setLoginActionVisibility(View... loginActions) {
        try {
            List<String> loginTypes = ConfigurationManager.getInstance().getAppConfiguration().getLoginConfiguration().getLoginTypes();

            for (View loginAction : loginActions) {
                if (!loginTypes.contains(loginAction.getTag().toString())) {
                    loginAction.setVisibility(View.GONE);
                }
            }

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Utility for setting the <b>EXISTING_VALUE</b> for any value that has not changed.
     *
     * @param view       The view whose margins are to be set.
     * @param leftMargin The left margin for the view.
     * @param topMargin  The top margin for the view.
     * @param endMargin  The right margin for the view.
     */
    public static void setMargins(View view, int leftMargin, int topMargin, int endMargin, int bottomMargin) {
        // Views without margin-capable layout params are left alone.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // For example, setMargins(v, EXISTING_VALUE, 8, EXISTING_VALUE, EXISTING_VALUE) changes
        // only the top margin. endMargin is written to rightMargin.
        layoutParams.setMargins(leftMargin == EXISTING_VALUE ? layoutParams.leftMargin : leftMargin,
                topMargin == EXISTING_VALUE ? layoutParams.topMargin : topMargin,
                endMargin == EXISTING_VALUE ? layoutParams.rightMargin : endMargin,
                bottomMargin == EXISTING_VALUE ? layoutParams.bottomMargin : bottomMargin);

        // Reassigning the params triggers a new layout for the changed margins.
        view.setLayoutParams(layoutParams);
    }

    public static void setRightDrawable(EditText editText, int drawable) {
        Drawable rightDrawable = ContextCompat.getDrawable(editText.getContext(), drawable);
        // Sets the drawable at its intrinsic size, so its bounds width is set for
        // setClickEventForRightDrawable. Any left, top or bottom drawables are removed.
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
    }

    /**
     * The flag is captured when the method is called; calling again replaces the listener.
     * Returning true consumes each touch, so scrolling stops.
     */
    public static void setScrollViewScrollingEnabled(final NestedScrollView nestedScrollView, final boolean shouldEnable) {
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !shouldEnable;
            }
        });
    }
    
    /**
     * Shows a non-cancelable dialog titled with the error string, tagged in the fragment manager
     * with that same string, and returns it so the caller can dismiss it.
     */
    public static MTAlertDialogFragment showErrorPopup(Context context, FragmentManager fragmentManager, String message) {
        String alertTitle = context.getString(R.string.error);

        MTAlertDialogFragment mtAlertDialogFragment = MTAlertDialogFragment.newInstance(alertTitle,
                message, context.getString(R.string.ok), null, 0);

        mtAlertDialogFragment.setCancelable(false);
        mtAlertDialogFragment.show(fragmentManager, context.getString(R.string.error));
        return mtAlertDialogFragment;
    }

    /**
     * The long toast is built here and shown through constructAndShowErrorToast.
     */
    public static void showErrorToast(Context context, int message) {
        Toast errorToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        constructAndShowErrorToast(context, errorToast);
    }

    /**
     * Returns early if already visible. Visibility is set before the 400 ms animation starts so
     * that it is drawn.
     */
    public static void showHeaderViewAnimated(View headerView) {
        if (headerView.getVisibility() == View.VISIBLE) {
            return;
        }
        headerView.clearAnimation();
        headerView.setVisibility(View.VISIBLE);
        Animation headerAnimation = AnimationUtils
                .loadAnimation(headerView.getContext(), R.anim.action_out_reverse);
        headerAnimation.setDuration(400);
        headerView.startAnimation(headerAnimation);
    }

    /**
     * Takes the same path as the error toasts, so info and error toasts look the same.
     */
    public static void showInfoToast(Context context, int error) {
        Toast errorToast = Toast.makeText(context, error, Toast.LENGTH_LONG);
        constructAndShowErrorToast(context, errorToast);
    }

    /**
     * SHOW_FORCED asks the keyboard to open even when no explicit user request triggered it.
     */
    public static void showKeyboard(Context context, View editView) {
        ((InputMethodManager) (context.getSystemService(Activity.INPUT_METHOD_SERVICE))).showSoftInput(editView, InputMethodManager.SHOW_FORCED);
    }

    public static void showNewErrorToast(Activity activity, int prompt, boolean isError) {

        showNewErrorToast(activity, activity.getString(prompt), isError);
    }

    /**
     * Builds a long toast from a custom layout. The root is looked up by id in the activity, so
     * the layout may be inflated with no parent. isError picks the cross icon; otherwise the
     * warning icon is used.
     */
    @SuppressLint("ResourceType")
    public static void showNewErrorToast(Activity activity, String prompt, boolean isError) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.view_error_toast,
                (ViewGroup) activity.findViewById(R.id.error_toast_root));
        ImageView imageView = layout.findViewById(R.id.toast_error_img);
        TextView textView = layout.findViewById(R.id.toast_error_text);
        if (isError) {
            imageView.setImageResource(R.drawable.ic_error_cross);

        } else {
            imageView.setImageResource(R.drawable.ic_warning);
        }
        textView.setText(prompt);
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Styled like getSnackBar, but it is shown right away and its indefinite duration is replaced
     * by 3000 ms.
     */
    public static void showSnackBar(View rootView, String msgToBeDisplayed,
                                    String snackBarActionMsg,
                                    View.OnClickListener buttonClickListener) {

        Snackbar snackbar = Snackbar.make(rootView, msgToBeDisplayed, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.setMargins(16, 2, 16, 16);
        snackbarView.setLayoutParams(params);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(rootView.getContext().getResources().getColor(R.color.white));
        Button actionTextView = snackbarView.findViewById(R.id.snackbar_action);
        actionTextView.setTextColor(rootView.getContext().getResources().getColor(R.color.mt_accent));

        snackbar.setAction(snackBarActionMsg, buttonClickListener);
        snackbar.setDuration(3000);
        snackbar.show();
    }

    /**
     * Same flow as showHeaderViewAnimated, but uses the action_in animation.
     */
    public static void showViewAnimated(View mainLayout) {
        if (mainLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        mainLayout.clearAnimation();
        mainLayout.setVisibility(View.VISIBLE);
        Animation headerAnimation = AnimationUtils
                .loadAnimation(mainLayout.getContext(), R.anim.action_in);
        headerAnimation.setDuration(400);
        mainLayout.startAnimation(headerAnimation);
    }

    /**
     * Starts SMS Retriever client
     *
     * @param context the context used to obtain the client
     */
    public static void startSMSRetrieverClient(Context context) {

        // Starts listening for an incoming verification SMS. Nothing is done on success, and on
        // failure only the stack trace is printed.
        SmsRetrieverClient client = SmsRetriever.getClient(context);

        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                String errorMsg = "onFailure:SMS Retrieve: " + e.getMessage();
            }
        });
    }

    /**
     * The dialog cannot be dismissed with the back button or by tapping outside it. The caller
     * must show it and dismiss it.
     */
    public static android.app.ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog pDialog = new android.app.ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(message);
        Drawable progressBar = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular);
        pDialog.setIndeterminateDrawable(progressBar);
        return pDialog;
    }

    /**
     * Same behaviour as the NestedScrollView overload.
     */
    public static void setScrollViewScrollingEnabled(final ScrollView scrollView, final boolean shouldEnable) {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !shouldEnable;
            }
        });
    }

    /**
     * Long error toast from a literal string.
     */
    public static void showErrorToast(Context context, String errorMessage) {
        Toast errorToast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG);
        constructAndShowErrorToast(context, errorToast);
    }


    public static void showInfoToast(Context context, String infoMessage) {
        Toast errorToast = Toast.makeText(context, infoMessage, Toast.LENGTH_LONG);
        constructAndShowErrorToast(context, errorToast);
    }

    /**
     * Uses the colorAccent resource as the link colour.
     */
    public static void addLinkToTextView(TextView text, String arrayString, ClickSpan.OnLinkClickListener linkClickListener) {
        addLinkToTextView(text, R.color.colorAccent, arrayString, linkClickListener);
    }

    /**
     * textLength is passed directly as the Toast duration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showInfoToast(Context context, String infoMessage, int textLength) {
        Toast errorToast = Toast.makeText(context, infoMessage, textLength);
        constructAndShowErrorToast(context, errorToast);
    }

    /**
     * Only the first occurrence of str is linked. For example, in "Read the Terms" with str
     * "Terms", start is 9 and end is 14. If str is not found, nothing changes.
     */
    public static void addLinkToTextView(TextView textView, int colorRes, String str, ClickSpan.OnLinkClickListener linkClickListener) {

        CharSequence text = textView.getText();
        String string = text.toString();
        ClickSpan clickSpan = new ClickSpan(linkClickListener);
        int start = string.indexOf(str);
        int end = start + str.length();
        if (start == -1) return;

        // Spannable text is changed in place and gets both the colour span and the click span.
        // Other text is copied into a SpannableString that carries only the click span.
        if (text instanceof Spannable) {
            ((Spannable) text).setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((Spannable) text).setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(s);
        }

        MovementMethod m = textView.getMovementMethod();
        // A ClickableSpan receives taps only while the TextView uses LinkMovementMethod, so it is
        // installed here if missing.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Same as the three-argument version, but the view's direct parent is used as the delegate
     * host.
     */
    public static void expandClickBoundsForView(View view, int pixelValueResId) {
        Context context = view.getContext();
        View parentView = (View) view.getParent();

        int pixels = (int) (context.getResources().getDimension(pixelValueResId) / context.getResources().getDisplayMetrics().density);

        setClickBoundsRectDimensionsForView(view, parentView, pixels, pixels, pixels, pixels);
    }

}
