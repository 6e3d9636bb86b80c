/*
 * Static view helpers that keep no state of their own. They cover tinting drawables, showing and
 * hiding the soft keyboard, and animating a view's height or fading it in and out. They also turn
 * one substring of a TextView into a colored clickable link, fill in a Term's processing-fee
 * texts, and build toasts and a progress dialog. Each works directly on the views and Context
 * passed in, so calls belong on the UI thread like any other view change.
 */
package com.zalridex.belleria.app.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Term;

import java.util.List;

public class UiUtils {

	/**
	 * The tint is applied to the Drawable that ContextCompat returns; a null drawable is returned
	 * as is.
	 */
	public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableId, @ColorRes int tintColorId) {
		Drawable d = ContextCompat.getDrawable(context, drawableId);
		if (d != null) {
			DrawableCompat.setTint(d, ContextCompat.getColor(context, tintColorId));
		}

		return d;
	}

	/**
	 * Does nothing when no view in the activity has focus, because hiding the keyboard needs a
	 * focused view's window token.
	 */
	public static void hideKeyboard(Activity a) {
		View focus = a.getCurrentFocus();

		if (focus != null)
			hideKeyboard(focus);
	}

	public static void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Measures the view at its parent's exact width with unbounded height to learn its full
	 * content height. It then grows the layout height from 1 px to that height over duration ms.
	 * The parent must already be laid out, because its width feeds the measure spec.
	 */
	public static void expandView(final View v, long duration) {
		v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int targetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 1;
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// At the last frame the height becomes WRAP_CONTENT so later content changes still
				// resize the view. Before that it is target times fraction, for example 200 px at
				// 0.25 gives 50 px.
				v.getLayoutParams().height = interpolatedTime == 1
						? ViewGroup.LayoutParams.WRAP_CONTENT
						: (int)(targetHeight * interpolatedTime);
				v.requestLayout();
			}

			// Returning true tells the animation system that the view's bounds change on each
			// frame.
			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration(duration);
		v.startAnimation(a);
	}

	public static void collapseView(final View v, long duration) {
		// Starts from the last measured height, so the view must have been measured. It shrinks
		// linearly, for example 120 px at 0.5 gives 60 px, and at the end is set GONE instead of
		// reaching height 0. The height left in the layout params is reset by expandView, which
		// starts again from 1.
		final int initialHeight = v.getMeasuredHeight();

		Animation a = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
				} else {
					v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
					v.requestLayout();
				}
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
	 * Returning true from onTouch consumes every touch so the ScrollView cannot scroll, while
	 * false lets touches through. Each call replaces the previously set listener.
	 */
	public static void setScrollEnabled(ScrollView scrollView, final boolean enabled) {
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return !enabled;
			}
		});
	}

	public static void showKeyboard(Context c, View v) {
		InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}
	
	/**
	 * Clickable span that forwards clicks to an optional listener; with a null listener, clicks do
	 * nothing.
	 */
	public static class LinkSpan extends ClickableSpan {

		private OnSpanClickListener listener;

		public LinkSpan(OnSpanClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View widget) {
			if (listener != null) {
				listener.onSpanClick();
			}
		}

		public interface OnSpanClickListener {
			void onSpanClick();
		}
	}

	/**
	 * The email text is the type, a dash and the stored customer id, read when the click happens
	 * rather than when the listener is created.
	 */
	public static View.OnClickListener createInfoClickListener(final Context context, final String type) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppUtils.sendFeedbackEmail(context, type + " - "
						+ MTApplication.getInstance().getPreferences().getCustomerId());
			}
		};
	}

	// The link gets both the clickable span and the color.
	public static void linkifyText(TextView view, int colorResId, String link, LinkSpan.OnSpanClickListener linkListener) {
		CharSequence text = view.getText();
		String textString = text.toString();

		LinkSpan clickableLink = new LinkSpan(linkListener);

		// Only the first occurrence is linked, and if link is absent the text is left unchanged.
		// For example, text "Read terms here" with link "terms" gives start 5 and end 10.
		int start = textString.indexOf(link);
		int end = start + link.length();
		if (start == -1) {
			return;
		}

		// When the view already holds Spannable text, the spans are set on that text directly.
		if (text instanceof Spannable) {
			((Spannable) text).setSpan(clickableLink, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			((Spannable) text).setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), colorResId)), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// The spans are set on a new SpannableString, which is then set back on the view.
			SpannableString s = SpannableString.valueOf(text);
			s.setSpan(clickableLink, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), colorResId)), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(s);
		}

		// LinkMovementMethod is what routes taps on the text to ClickableSpan.onClick. It is
		// installed unless one is already set.
		MovementMethod m = view.getMovementMethod();
		if ((m == null) || !(m instanceof LinkMovementMethod)) {
			view.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	public static void linkifyAccentText(TextView view, String link, LinkSpan.OnSpanClickListener linkListener) {
		linkifyText(view, R.color.colorAccent, link, linkListener);
	}

	/**
	 * Each view's tag must hold its login type name, and views whose type is not in the configured
	 * list are set GONE. Any exception, such as a null tag or missing configuration, is sent to
	 * Crashlytics and ends the loop for the remaining views.
	 */
	public static void hideUnsupportedLoginViews(View... views) {
		try {
			List<String> supportedLoginTypes = MTApplication.getInstance().getAppConfiguration().getLoginConfiguration().getLoginTypes();
			for (View view :views) {
				if (!supportedLoginTypes.contains(view.getTag().toString())) {
					view.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * On gaining focus, hides the keyboard and fires the view's click listener, so focus behaves
	 * like a tap. Losing focus does nothing.
	 */
	public static View.OnFocusChangeListener createHideKeyboardOnFocusListener(final Activity activity) {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					UiUtils.hideKeyboard(activity);
					view.performClick();
				}
			}
		};
	}

	/**
	 * densityDpi / 160 is the scale factor, then the result is rounded to the nearest pixel. For
	 * example, 16 dp at 480 dpi gives 16 × 3 = 48 px.
	 */
	public static int dpToPx(int dp, Context c){
		DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
		return Math.round(dp*(displayMetrics.densityDpi / 160f));
	}

	/**
	 * The flag must be non-null, since a switch on a null String throws. The higher and lower
	 * rules show both the percentage and the rupee amount; the other two rules show one of them.
	 * The message strings are parsed as HTML, with the fee text inserted as the format argument.
	 */
	public static void showProcessingFee(Context context, Term term, TextView feeView, TextView messageView) {
		switch (term.getProcessingFeeFlag()) {
			case "HIGHER_OF_PERCENTAGE_OR_FIXED": {
				String percentageFlat = term.getProcessingFeePercentage() + "%";
				String rupeeFlat = TextFormatUtils.formatRupees(term.getProcessingFeeFlat());
				String flat = percentageFlat + " or " + rupeeFlat;
				feeView.setText(flat);
				messageView.setText(Html.fromHtml(context.getString(R.string.interest_widget_processing_fee_message_higher, flat)));
				break;
			}

			case "LOWER_OF_PERCENTAGE_OR_FIXED": {
				String percentageFlat = term.getProcessingFeePercentage() + "%";
				String rupeeFlat = TextFormatUtils.formatRupees(term.getProcessingFeeFlat());
				String flat = percentageFlat + " or " + rupeeFlat;
				feeView.setText(flat);
				messageView.setText(Html.fromHtml(context.getString(R.string.interest_widget_processing_fee_message_lower, flat)));
				break;
			}

			case "PERCENTAGE_OF_TRANSACTION_AMOUNT": {
				String flat = term.getProcessingFeePercentage() + "%";
				feeView.setText(flat);
				messageView.setText(Html.fromHtml(context.getString(R.string.interest_widget_processing_fee_message_fixed_flexi, flat)));
				break;
			}

			case "FIXED_AMOUNT": {
				String flat = TextFormatUtils.formatRupees(term.getProcessingFeeFlat());
				feeView.setText(flat);
				messageView.setText(Html.fromHtml(context.getString(R.string.interest_widget_processing_fee_message_fixed_flexi, flat)));
				break;
			}

			default: {
				// unknown flag: nothing is shown
			}
		}
	}


	public static void showToastResource(Context context, int stringResId) {
		Toast toast = Toast.makeText(context, stringResId, Toast.LENGTH_LONG);

		displayToast(context, toast);
	}

	public static void showLongToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);

		displayToast(context, toast);
	}

	public static void showLongToastResource(Context context, int stringResId) {
		Toast toast = Toast.makeText(context, stringResId, Toast.LENGTH_LONG);

		displayToast(context, toast);
	}

	/**
	 * Every toast helper in this class shows its toast through this method.
	 */
	public static void displayToast(Context context, Toast toast) {
		toast.show();
	}

	/**
	 * Logs and shows a short toast only when both the dev-build check and the debug check pass.
	 */
	public static void logDebug (Context c, String msg) {
		if (AppUtils.isDevBuild() && AppUtils.isDebug()) {
			Log.d("MTDebug", msg);
			Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns early when already visible, so repeated calls don't restart the fade. clearAnimation
	 * stops any running animation before the view is made visible and the 400 ms fade-in starts.
	 */
	public static void showWithAnimation(View v) {
		if (v.getVisibility() == View.VISIBLE) {
			return;
		}

		v.clearAnimation();

		v.setVisibility(View.VISIBLE);
		Animation fadeIn = AnimationUtils.loadAnimation(v.getContext(), R.anim.action_in);
		fadeIn.setDuration(400);
		v.startAnimation(fadeIn);
	}

	/**
	 * Returns early only for GONE, so an INVISIBLE view still runs the fade. Visibility is left
	 * unchanged during the 100 ms fade, and the listener sets GONE only when it ends. Until then
	 * the view still takes up space.
	 */
	public static void hideWithAnimation(final View v) {
		if (v.getVisibility() == View.GONE) {
			return;
		}

		v.clearAnimation();

		Animation fadeOut = AnimationUtils.loadAnimation(v.getContext(), R.anim.action_out);
		fadeOut.setDuration(100);

		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		v.startAnimation(fadeOut);
	}

	/**
	 * Same flow as showWithAnimation, using the action_out_reverse animation resource.
	 */
	public static void showWithReverseAnimation(View v) {
		if (v.getVisibility() == View.VISIBLE) {
			return;
		}

		v.clearAnimation();

		v.setVisibility(View.VISIBLE);
		Animation fadeIn = AnimationUtils.loadAnimation(v.getContext(), R.anim.action_out_reverse);
		fadeIn.setDuration(400);
		v.startAnimation(fadeIn);
	}

	/**
	 * Same flow as hideWithAnimation, using the action_in_reverse animation resource.
	 */
	public static void hideWithReverseAnimation(final View v) {
		if (v.getVisibility() == View.GONE) {
			return;
		}

		v.clearAnimation();

		Animation fadeOut = AnimationUtils.loadAnimation(v.getContext(), R.anim.action_in_reverse);
		fadeOut.setDuration(100);

		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		v.startAnimation(fadeOut);
	}

	public static ProgressDialog createProgressDialog(Context context, int messageResId) {
		return createProgressDialogWithMessage(context, context.getString(messageResId));
	}

	/**
	 * The dialog cannot be cancelled by back or by an outside touch. The caller must show it and
	 * dismiss it.
	 */
	public static ProgressDialog createProgressDialogWithMessage(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage(message);
		dialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular));

		return dialog;
	}

}
