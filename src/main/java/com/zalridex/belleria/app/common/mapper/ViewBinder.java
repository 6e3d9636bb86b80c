/*
 * Static helpers that copy model values into Android views, each returning early when the target
 * view is null so callers can pass views absent from a layout. Beyond plain text, image and rating
 * setters, it selects radio buttons and spinner items by tag or value. It also fills a FlowLayout
 * with term choices. addTermOptions inflates one clickable radio row per flexible term whose
 * limits include the amount, showing its monthly installment. addRadioTerms adds a plain radio per
 * term and checks the one with the shortest tenure.
 */
package com.zalridex.belleria.app.common.mapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.model.Duration;
import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.common.ui.callback.TermCallback;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.SelectionHelper;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.squareup.picasso.Callback;

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class ViewBinder {

    private static final String logTag = "";

    @SuppressWarnings("unused")
    public final static void setImageResource(int resourceId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(resourceId);
    }

    public final static void setRating(int rating, RatingLayout ratingLayout) {
        if (ratingLayout == null) {
            return;
        }
        ratingLayout.setRating(rating);
    }

    /**
     * Skips loading when the URL is null or empty, leaving whatever the view already shows.
     * Otherwise the placeholder drawable is resolved from the resource id and shown by ImageLoader
     * while the URL loads.
     */
    public final static void loadImageWithPlaceholder(Context context, String imageUrl, int placeholderResId,
                                                      ImageView imageView, Callback callback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Drawable placeholder = ContextCompat.getDrawable(context, placeholderResId);
        ImageLoader.getInstance().loadWithPlaceholder(context, imageView, placeholder, imageUrl, callback);
    }

    public final static void loadImage(Context context, String imageUrl, ImageView imageView,
                                       Callback callback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageLoader.getInstance().load(context, imageView, imageUrl, callback);
    }

    /**
     * Besides the text, stores months and years in separate view tags, so the duration can be read
     * back from the field without parsing the formatted string.
     */
    public final static void setDurationText(Duration duration, EditText queryDelayedText, String prefix) {
        if (queryDelayedText == null) {
            return;
        }
        queryDelayedText.setTag(R.id.tag_duration_months, duration.getMonths());
        queryDelayedText.setTag(R.id.tag_duration_years, duration.getYears());
        queryDelayedText.setText(FieldBinder.formatDuration(queryDelayedText.getContext(), duration, prefix));
    }

    public final static void setDurationText(Duration duration, TextView textView, String prefix) {
        if (textView == null) {
            return;
        }
        textView.setText(FieldBinder.formatDuration(textView.getContext(), duration, prefix));
    }

    public final static void setEditText(String text, EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setText(text);
    }

    /**
     * Checks each RadioButton whose string tag matches the given tag ignoring case, and unchecks
     * every other one. A null tag unchecks all, and children that aren't RadioButtons are skipped.
     * Tags are cast to String, so radio tags must be strings.
     */
    public final static void checkRadioByTag(String tag, RadioGroup radioGroup) {
        if (radioGroup == null) {
            return;
        }
        for (int i = 0; i <= radioGroup.getChildCount(); i++) {
            View radioItemView = radioGroup.getChildAt(i);
            // Mark radio box checked state
            if (radioItemView instanceof RadioButton) {
                ((RadioButton) radioItemView).setChecked(
                        tag != null
                                && radioItemView.getTag() != null
                                && ((String) radioItemView.getTag()).equalsIgnoreCase(tag)
                );
            }
        }
    }

    public final static void selectSpinnerValue(String value, Spinner spinner) {
        if (spinner == null) {
            return;
        }
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter instanceof KeyValueSpinnerAdapter) {
            int position = ((KeyValueSpinnerAdapter) adapter).indexOfValue(value);
            // An unknown value selects position 0, the first adapter item; spinners with other
            // adapter types are left untouched.
            spinner.setSelection(position == -1 ? 0 : position);
        }
    }

    public final static void setText(String text, TextView targetTextView) {
        setHtmlText(text, targetTextView, false);
    }

    /**
     * Works like FieldBinder.lookupValue: the key is searched among the map's values, and the text
     * becomes the map key at the same position. An absent key leaves the text unchanged, and any
     * exception is logged rather than thrown.
     */
    public final static void bindKeyValueText(String key, TextView textView, Map<String, String> keyValueMap) {
        if (textView == null) {
            return;
        }
        try {
            ArrayList<String> keyList = new ArrayList<>(keyValueMap.keySet());
            ArrayList<String> valueList = new ArrayList<>(keyValueMap.values());

            int index = valueList.indexOf(key);
            if (index == -1) {
                return;
            }
            textView.setText(keyList.get(index));
        } catch (Exception e) {
            Log.e(logTag, "Exception binding TextView to key list for data " + key);
        }
    }

    public final static void setHtmlText(String text, TextView textView, boolean html) {
        if (textView == null) {
            return;
        }
        // With html true the text is parsed by Html.fromHtml into styled text; otherwise it is set
        // as is.
        textView.setText(html ? Html.fromHtml(text) : text);
    }

    public final static void addTermOptions(final double amount, Term selectedTerm, final ArrayList<Term> termList,
                                            FlowLayout flowLayout,
                                            final TermCallback termCallback,
                                            final String productCode, Integer code) {
        if (flowLayout == null) {
            return;
        }
        if (termList == null) {
            return;
        }
        Context context = flowLayout.getContext();
        if (context == null) {
            return;
        }
        // Existing children are removed first, so repeated calls rebuild the list rather than
        // append to it. Only the product code FLEXIBLE adds new rows, so any other code leaves the
        // layout empty.
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Holds the position of the currently selected choice
        final int[] selectedPosition = {0};

        if (productCode.equals("FLEXIBLE")) {
            // index counts only the rows actually added, so it matches each row's child position
            // in flowLayout and is the value clearSelectionAt receives.
            int index = 0;
            for (final Term term : termList) {
                if (!term.isFlexible()) {
                    continue;
                }

                /**
                 * Filter terms based on amount
                 */
                if (!isTermInRange(term, amount, code)) {
                    continue;
                }

                RadioButton radioB;

                /**
                 * Add to layout
                 */
                View view = inflater.inflate(R.layout.item_emi_selection, flowLayout, false);
                radioB = (RadioButton) view.findViewById(R.id.radio_emi_selection);
                TextView textView = (TextView) view.findViewById(R.id.txt_emi_amount_payable);

                radioB.setText(term.getTenure() + " " + context.getResources().getQuantityString(R.plurals.months, term.getTenure()));
                view.setTag(term);
                radioB.setTag(index);

                // The preselected row is matched by tenure, not by object identity.
                if (selectedTerm != null && selectedTerm.getTenure() == term.getTenure()) {
                    // selectedPosition is a one-element array so the click listeners can share and
                    // update the selected index, which a captured local int could not.
                    selectedPosition[0] = index;
                    view.setSelected(true);
                    radioB.setChecked(true);
                }

                final View finalView = view;
                final RadioButton finalRadioB = radioB;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking an already checked row does nothing. Otherwise the previous row
                        // is cleared, this row is marked selected and checked, and the callback
                        // receives the amount and the term from the row's tag.
                        if (!finalRadioB.isChecked()) {
                            SelectionHelper.clearSelectionAt(flowLayout, selectedPosition[0]);
                            finalView.setSelected(!finalView.isSelected());
                            finalRadioB.setChecked(!finalRadioB.isChecked());
                            if (!(termCallback == null) && finalRadioB.isChecked()) {
                                selectedPosition[0] = (Integer) finalRadioB.getTag();
                                termCallback.onTermSelected(amount, (Term) finalView.getTag());
                            }
                        }
                    }
                });
                // The interest rate is divided by 1200 to turn an annual percentage into a monthly
                // fraction, e.g. 12 gives 0.01. The sign of calculateEmi's result is flipped
                // before display.
                double emi = AppUtils.calculateEmi(term.getInterestRate() / 1200.0, term.getTenure(), amount, 0.0, false) * -1;
                // Rounds to two decimals: 1234.567 becomes 123456.7, rounds to 123457, and divides
                // back to 1234.57.
                emi = Math.round(emi * 100) / 100.0;
                textView.setText(context.getString(R.string.ftes_emi_amount_value, TextFormatUtils.formatRupeeAmount(context, emi)));
                flowLayout.addView(view);
                index++;
            }
        }
    }

    /**
     * Code 1 casts the term to CreditBalanceTerm and uses its withdrawal limits; any other code
     * uses the term's own minimum and maximum amount. Both bounds are inclusive, so an amount
     * equal to a limit is in range.
     */
    private static boolean isTermInRange(Term term, double amount, Integer code) {
        if (code == 1) {
            CreditBalance.CreditBalanceTerm creditBalanceTerm = (CreditBalance.CreditBalanceTerm) term;
            return creditBalanceTerm.getMinimumWithdrawal() <= amount
                    && amount <= creditBalanceTerm.getMaximumWithdrawal();
        } else {
            return term.getMinimumAmount() <= amount
                    && amount <= term.getMaximumAmount();
        }
    }

    public final static void addRadioTerms(
            ArrayList<Term> termList, FlowLayout flowLayout,
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {

        if (flowLayout == null) {
            return;
        }
        if (termList == null) {
            return;
        }

        Context context = flowLayout.getContext();
        if (context == null) {
            return;
        }

        flowLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Both start at Integer.MAX_VALUE, so with an empty term list index stays larger than the
        // child count and nothing is checked.
        int minimumTenure = Integer.MAX_VALUE;
        int index = Integer.MAX_VALUE;
        for (Term term : termList) {
            // indexOf returns the first equal element, so equal terms share the first one's
            // position.
            int currentIndex = termList.indexOf(term);
            RadioButton radioButton = (RadioButton)
                    inflater.inflate(R.layout.radio_button_term_overlay, null);

            radioButton.setTag(term.getTenure());
            radioButton.setMinWidth(
                    com.zalridex.belleria.app.common.util
                            .AppUtils.dpToPx(context, 140.0F)
            );
            radioButton.setText(
                    term.getTenure() + " " +
                            context.getResources().getQuantityString(R.plurals.months, term.getTenure())
            );
            radioButton.setOnCheckedChangeListener(onCheckedChangeListener);

            flowLayout.addView(radioButton);

            /**
             * Mark term with minimum tenure
             */
            if (term.getTenure() < minimumTenure) {
                // The strict comparison keeps the first term when several share the shortest
                // tenure.
                minimumTenure = term.getTenure();
                index = currentIndex;
            }
        }

        // The radio is checked after its listener was attached, so checking it here also notifies
        // onCheckedChangeListener.
        if (index < flowLayout.getChildCount()) {
            View childView = flowLayout.getChildAt(index);
            if (childView instanceof RadioButton) {
                ((RadioButton) childView).setChecked(true);
            }
        }
    }
}
