/*
 * Static helpers that push model values into Android views: text and edit fields, image views,
 * spinners, radio groups, chip layouts and flow layouts of tenure or amount buttons. The EMI
 * binders inflate one selectable row per term that passes isValidTerms, which checks the amount
 * range and then compares the rounded EMI against getMaxEmiAllowed, itself built from
 * WithdrawalRestriction state and the active credit line. Rows built in one call share a
 * one-element index array so each click handler can clear the previously checked row. Remote
 * images load through a PicassoUseCase resolved from the Hilt graph on every call. Every binder
 * except bindProfileImage returns without change when its target view is null.
 */
package com.zalridex.belleria.app.utils.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.EmiSelectionListener;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.Duration;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FlowLayoutUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.widget.CheckRadioButton;
import com.zalridex.belleria.app.view.widget.RatingLayout;
import com.squareup.picasso.Callback;

import dagger.hilt.EntryPoints;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class ViewBinder {
    private static final String TAG = "ViewBinder";

    /**
     * Resolves the image loader on each call rather than caching it, so any Context that can reach
     * the application works.
     */
    public static PicassoUseCase getPicassoUseCase(Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }

    /**
     * The dependencies come from the application's Hilt component, so the given Context only
     * serves to reach the application; any Activity or View context gives the same result.
     */
    private static RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(
                context.getApplicationContext(),
                RepositoryModuleAppDependencies.class
        );
    }

    public static void bindData(String eTexts, EditText eText) {
        if (eText == null) {
            return;
        }
        eText.setText(eTexts);
    }

    public static void bindData(Bitmap bitmap, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Rebuilds the EMI choice rows from scratch on each call, because removeAllViews drops rows
     * from earlier calls. The amount is both the basis of each EMI and the value passed back to
     * the listener on a click. selectedTxn and selectedCreditTranchType must be non-null.
     * channelPartner must be non-null whenever any row is built.
     */
    public static void bindEmiData(double amount, ChannelPartner channelPartner, Term selectedTerm,
                                   final ArrayList<Term> terms, final FlowLayout flowLayout,
                                   final EmiSelectionListener listener, String selectedTxn,
                                   Integer selectedCreditTranchType) {
        if (flowLayout == null || terms == null) {
            return;
        }
        Context context = flowLayout.getContext();
        if (context == null) {
            return;
        }
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // A one-element array lets the anonymous click listeners below read and overwrite the
        // shared checked position. -1 means no row is checked yet.
        final int[] index = new int[]{-1};
        // && binds tighter than ||, so rows are built for FLEXIBLE with any partner, or for FIXED
        // only when the partner bank is not RBL. Any other selectedTxn leaves the layout empty.
        if (selectedTxn.equals("FLEXIBLE") || (selectedTxn.equals("FIXED")) && !BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
            // Counts only rows actually added, so it equals each row's child index in flowLayout
            // rather than the term's index in the list.
            int position = 0;
            for (Term term : terms) {
                // With a non-RBL partner every term goes on to validation. With RBL only flexible
                // terms do.
                if (term.isFlexible() || !BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                    if (isValidTerms(term, amount, selectedCreditTranchType)) {
                        View convertView = inflater.inflate(R.layout.item_emi_selection, flowLayout, false);
                        final RadioButton rbTerm = convertView.findViewById(R.id.radio_emi_selection);
                        final TextView txtAmountPayable = convertView.findViewById(R.id.txt_emi_amount_payable);
                        final TextView txtInterestRate = convertView.findViewById(R.id.tv_interest_rate);
                        // For a tenure of 6 the label is "6 " followed by the plural form the
                        // months resource gives for 6.
                        rbTerm.setText(term.getTenure() + " " + context.getResources().getQuantityString(R.plurals.months, term.getTenure()));
                        // The row carries its Term, which the click hands to the listener. The
                        // radio button carries the row position, which becomes the new shared
                        // index.
                        convertView.setTag(term);
                        rbTerm.setTag(position);
                        double emiInterestRate = term.getInterestRate();
                        // Preselection matches on tenure alone, so any term whose tenure equals
                        // selectedTerm's is checked and recorded in index[0].
                        if (selectedTerm != null && selectedTerm.getTenure() == term.getTenure()) {
                            index[0] = position;
                            convertView.setSelected(true);
                            rbTerm.setChecked(true);
                        }
                        // The rate label shows only for zero-rate terms on a consumer-finance
                        // line, where the text set below reads "No Cost EMI". Every other row
                        // hides it.
                        if (emiInterestRate == 0.0 && CreditLineManager.getInstance().isConsumerFinanceLine()) {
                            txtInterestRate.setVisibility(View.VISIBLE);
                        } else {
                            txtInterestRate.setVisibility(View.GONE);
                        }
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping an already checked row does nothing, so a choice cannot
                                // be undone by tapping it again.
                                if (rbTerm.isChecked()) {
                                    return;
                                }
                                // Clears whichever row index[0] points to before this row is
                                // checked, keeping at most one row checked across the layout.
                                FlowLayoutUtils.clearCheckedTenure(flowLayout, index[0]);

                                // The guard above ensures rbTerm was unchecked, so this toggle
                                // checks it and the listener branch runs.
                                v.setSelected(!v.isSelected());
                                rbTerm.setChecked(!rbTerm.isChecked());
                                if (listener != null && rbTerm.isChecked()) {
                                    index[0] = (int) rbTerm.getTag();
                                    listener.onEmiSelected(amount, (Term) v.getTag());
                                }
                            }
                        });
                        // Rounds to two decimals. An EMI of 1234.5678 becomes 123456.78, rounds to
                        // 123457 and divides back to 1234.57.
                        double emiAmount = Math.round(PartnerTransactionUtils.getEmiAmount(emiInterestRate, term.getTenure(), amount) * 100.0) / 100.0;
                        if ("CONSUMER_FINANCE".equals(channelPartner.getLineType())) {
                            // Consumer-finance rows add a fee of interestForDays × amount × rate /
                            // 100 / 360. With 30 days, an amount of 36000 and a rate of 12, that
                            // is 30 × 36000 × 12 / 100 / 360 = 360. The fee only affects the shown
                            // amount, not the EMI check in isValidTerms.
                            double processingFee = channelPartner.getDeductionsFromWithdrawalAmount().getInterestForDays() * amount * emiInterestRate / 100.0 / 360.0;
                            // Rounds the fee to a whole unit with banker's rounding, so 360.5
                            // becomes 360 and 361.5 becomes 362 before it is added to the
                            // two-decimal EMI.
                            BigDecimal p = new BigDecimal(processingFee).setScale(0, RoundingMode.HALF_EVEN);
                            emiAmount += p.doubleValue();
                        }
                        txtAmountPayable.setText(context.getString(R.string.ftes_emi_amount_value, StringUtils.getFormattedIndianCurrencyWithSymbol(context, emiAmount)));
                        // A positive rate prints through double concatenation, so a rate of 12
                        // shows as "12.0% EMI".
                        txtInterestRate.setText(
                                emiInterestRate > 0.0 ?
                                        emiInterestRate + "% EMI" : "No Cost EMI"
                        );

                        flowLayout.addView(convertView);
                        position++;
                    }
                }
            }
        }
    }

    /**
     * Builds the same selectable EMI rows, with the same shared index and click handling as
     * bindEmiData. Rows are built only for FLEXIBLE and only for flexible terms. They carry no
     * rate label and no processing fee.
     */
    public static void bindEmiDataOld(double amount, Term selectedTerm,
                                      final ArrayList<Term> terms, final FlowLayout flowLayout,
                                      final EmiSelectionListener listener, String selectedTxn,
                                      Integer selectedCreditTranchType) {
        if (flowLayout == null || terms == null) {
            return;
        }
        Context context = flowLayout.getContext();
        if (context == null) {
            return;
        }
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        final int[] index = new int[]{-1};
        if (selectedTxn.equals("FLEXIBLE")) {
            int position = 0;
            for (Term term : terms) {
                if (term.isFlexible() && isValidTerms(term, amount, selectedCreditTranchType)) {
                    View convertView = inflater.inflate(R.layout.item_emi_selection, flowLayout, false);
                    final RadioButton rbTerm = convertView.findViewById(R.id.radio_emi_selection);
                    final TextView txtAmountPayable = convertView.findViewById(R.id.txt_emi_amount_payable);
                    rbTerm.setText(term.getTenure() + " " + context.getResources().getQuantityString(R.plurals.months, term.getTenure()));
                    convertView.setTag(term);
                    rbTerm.setTag(position);
                    if (selectedTerm != null && selectedTerm.getTenure() == term.getTenure()) {
                        index[0] = position;
                        convertView.setSelected(true);
                        rbTerm.setChecked(true);
                    }
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rbTerm.isChecked()) {
                                return;
                            }
                            FlowLayoutUtils.clearCheckedTenure(flowLayout, index[0]);

                            v.setSelected(!v.isSelected());
                            rbTerm.setChecked(!rbTerm.isChecked());
                            if (listener != null && rbTerm.isChecked()) {
                                index[0] = (int) rbTerm.getTag();
                                listener.onEmiSelected(amount, (Term) v.getTag());
                            }
                        }
                    });
                    double emiAmount = Math.round(PartnerTransactionUtils.getEmiAmount(term.getInterestRate(), term.getTenure(), amount) * 100.0) / 100.0;
                    txtAmountPayable.setText(context.getString(R.string.ftes_emi_amount_value, StringUtils.getFormattedIndianCurrencyWithSymbol(context, emiAmount)));

                    flowLayout.addView(convertView);
                    position++;
                }
            }
        }
    }

    /**
     * Returns how much monthly EMI room is left under the maximum-obligation restriction, for
     * isValidEmiByFoir to compare against.
     */
    public static double getMaxEmiAllowed(double amount) {
        Double maxObligation = WithdrawalRestriction.getMaximumObligation();
        Double currentObligation = WithdrawalRestriction.getCurrentObligation();
        boolean isStepLogicApplicable = WithdrawalRestriction.isStepLogicApplicable();
        if (!WithdrawalRestriction.withdrawalRestrictionExists("MAX_OBLIGATION")) {
            // Without a MAX_OBLIGATION restriction the limit is effectively unbounded, so every
            // EMI passes the check.
            return Double.MAX_VALUE;
        }
        // Step logic: 50% of the maximum obligation plus 5% for every full 10% of the sanctioned limit withdrawn
        if ((currentObligation == null || currentObligation == 0.0) && isStepLogicApplicable) {
            // The cast truncates the tens of percent withdrawn. With a sanctioned limit of 100000
            // and an amount of 35000, the ratio gives 3.5, truncated to 3, so 50 + 3 × 5 = 65% of
            // a maximum of 20000, which is 13000.
            maxObligation = (50.0 + (int) ((amount / CreditLineManager.getInstance().getActiveCreditLine().getLimit().getSanctioned()) * 100.0 / 10.0) * 5) * maxObligation / 100.0;
        }
        // A null current obligation counts as zero. When the current obligation exceeds the
        // maximum, the result is negative and every positive EMI fails.
        return maxObligation - (currentObligation == null ? 0.0 : currentObligation);
    }

    /**
     * Formats with an empty transaction type.
     */
    public static void bindData(Duration duration, EditText eText) {
        bindData(duration, eText, "");
    }

    /**
     * duration must be non-null. Its raw months and years are stored as view tags under their own
     * ids, next to the formatted text, so they can be read back from the field.
     */
    public static void bindData(Duration duration, EditText eText, String txnType) {
        if (eText == null) {
            return;
        }
        eText.setTag(R.id.tag_duration_months, duration.getMonths());
        eText.setTag(R.id.tag_duration_years, duration.getYears());
        eText.setText(ViewBinderUtils.getFormattedDurationString(eText.getContext(), duration, txnType));
    }

    public static void bindData(String text, TextView textView) {
        bindData(text, textView, false);
    }

    /**
     * A null text leaves the view's current text unchanged instead of clearing it. With isHtml the
     * string is parsed as HTML markup before display.
     */
    public static void bindData(String text, TextView textView, boolean isHtml) {
        if (textView == null || text == null) {
            return;
        }
        if (isHtml) {
            textView.setText(Html.fromHtml(text));
        } else {
            textView.setText(text);
        }
    }

    /**
     * dataResId and keysResId must be parallel string arrays. The key's position in the keys array
     * selects the display text. With keys {"M","F"} and data {"Male","Female"}, "F" is at position
     * 1 and shows "Female".
     */
    public static void bindData(String dataKey, TextView textView, int dataResId, int keysResId) {
        if (textView == null) {
            return;
        }
        try {
            Context context = textView.getContext();
            List<String> convertList = Arrays.asList(context.getResources().getStringArray(dataResId));
            List<String> keyList = Arrays.asList(context.getResources().getStringArray(keysResId));
            int dataPositionInKeys = keyList.indexOf(dataKey);
            // An unknown key leaves the current text unchanged.
            if (dataPositionInKeys == -1) {
                return;
            }
            textView.setText(convertList.get(dataPositionInKeys));
        } catch (Exception e) {
        }
    }

    /**
     * The map goes from display text to data key. The position of dataKey among the values picks
     * the display key at the same position, which relies on keySet and values iterating one map in
     * the same order. For {"Male"→"M"}, "M" shows "Male". With duplicate values the first match
     * wins. A null map or any other exception leaves the text unchanged.
     */
    public static void bindData(String dataKey, TextView textView, Map<String, String> valuesToKeysMap) {
        if (textView == null) {
            return;
        }
        try {
            List<String> convertList = new ArrayList<>(valuesToKeysMap.keySet());
            List<String> keyList = new ArrayList<>(valuesToKeysMap.values());
            int dataPositionInKeys = keyList.indexOf(dataKey);
            if (dataPositionInKeys == -1) {
                return;
            }
            textView.setText(convertList.get(dataPositionInKeys));
        } catch (Exception e) {
        }
    }

    public static void bindData(Duration duration, TextView textView) {
        bindData(duration, textView, "");
    }

    /**
     * duration's text comes from the shared formatter, which uses txnType to pick the wording.
     */
    public static void bindData(Duration duration, TextView textView, String txnType) {
        if (textView == null) {
            return;
        }
        textView.setText(ViewBinderUtils.getFormattedDurationString(textView.getContext(), duration, txnType));
    }

    /**
     * Only adapters of type KeyValueSpinnerAdapter are handled, and any other adapter leaves the
     * selection as it is. A key the adapter doesn't hold selects position 0 instead of keeping the
     * old selection.
     */
    public static void bindData(String key, Spinner spinner) {
        if (spinner == null) {
            return;
        }
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter instanceof KeyValueSpinnerAdapter) {
            KeyValueSpinnerAdapter spinnerAdapter = (KeyValueSpinnerAdapter) adapter;
            int position = spinnerAdapter.getPositionOfValue(key);
            spinner.setSelection(position == -1 ? 0 : position);
        }
    }

    /**
     * Each RadioButton is checked only when its tag, which must be a String, equals key ignoring
     * case. All others are unchecked, so a null key unchecks every button.
     */
    public static void bindData(String key, RadioGroup radioGroup) {
        if (radioGroup == null) {
            return;
        }
        for (int i = 0; i <= radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(key != null && child.getTag() != null && ((String) child.getTag()).equalsIgnoreCase(key));
            }
        }
    }

    /**
     * checkedTagId is used as a child position, not a view id. An out-of-range position or a
     * non-RadioButton child leaves the group untouched, and other buttons are never unchecked
     * here.
     */
    public static void bindData(final int checkedTagId, RadioGroup radioGroup) {
        if (radioGroup == null) {
            return;
        }
        int childCount = radioGroup.getChildCount();
        if (childCount <= checkedTagId) {
            return;
        }
        View child = radioGroup.getChildAt(checkedTagId);
        if (!(child instanceof RadioButton)) {
            return;
        }
        ((RadioButton) child).setChecked(true);
    }

    /**
     * Every child must be a CheckRadioButton and the list must be non-null. A child is checked
     * exactly when the list contains its tag, so an empty list unchecks all.
     */
    public static void bindData(List<String> radioGroup, LinearLayout layout) {
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            CheckRadioButton child = (CheckRadioButton) layout.getChildAt(i);
            child.setChecked(radioGroup.contains(child.getTag()));
        }
    }

    public static void bindData(int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(resId);
    }

    /**
     * A null or empty URL, or a null context, leaves the image unchanged. Otherwise the
     * placeholder drawable is resolved first and handed to the loader with the URL.
     */
    public static void bindData(Context context, String url, int placeHolderRes, ImageView imageView, final Callback callback) {
        if (imageView == null || TextUtils.isEmpty(url) || context == null) {
            return;
        }
        Drawable placeholder = ContextCompat.getDrawable(context, placeHolderRes);
        getPicassoUseCase(context).load(imageView, placeholder, url);
    }

    /**
     * context must be non-null here, since it is used to resolve the loader with no check.
     */
    public static void bindData(Context context, String url, ImageView imageView, Callback callback) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        getPicassoUseCase(context).load(imageView, url);
    }

    /**
     * Adds one radio button per term and then checks the shortest tenure. For tenures 6, 3 and 12,
     * position 1 is checked, and ties keep the earliest. The listener is attached before that
     * check, so it fires for the default choice too. An empty list checks nothing because the
     * position stays at Integer.MAX_VALUE.
     */
    public static void bindData(ArrayList<Term> terms, FlowLayout flowLayout, CompoundButton.OnCheckedChangeListener listener) {
        if (flowLayout == null || terms == null) {
            return;
        }
        Context context = flowLayout.getContext();
        if (context == null) {
            return;
        }
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        int lowestTermIndexPosition = Integer.MAX_VALUE;
        int lowestTermValue = Integer.MAX_VALUE;
        for (Term term : terms) {
            // indexOf gives the first equal term. For distinct terms this is the loop position,
            // which matches the child index because every term adds exactly one button.
            int termIndex = terms.indexOf(term);
            // Inflating without a parent means the root layout params in the layout file are not
            // applied, and addView falls back to the FlowLayout's defaults.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_term_overlay, null);
            radioButton.setTag(term.getTenure());
            radioButton.setMinWidth(AppUtils.convertDensityIndependentToPixels(context, 140.0F));
            radioButton.setText(term.getTenure() + " " + context.getResources().getQuantityString(R.plurals.months, term.getTenure()));
            radioButton.setOnCheckedChangeListener(listener);
            flowLayout.addView(radioButton);
            if (term.getTenure() < lowestTermValue) {
                lowestTermValue = term.getTenure();
                lowestTermIndexPosition = termIndex;
            }
        }
        if (lowestTermIndexPosition < flowLayout.getChildCount()) {
            View radioButton = flowLayout.getChildAt(lowestTermIndexPosition);
            if (radioButton instanceof RadioButton) {
                ((RadioButton) radioButton).setChecked(true);
            }
        }
    }

    /**
     * Rebuilds the choices for the given transaction type. FLEXIBLE lists flexible terms by tenure
     * and checks the shortest. FIXED lists fixed terms by maximum withdrawal and checks the first.
     * Any other type leaves the layout empty. selectedTxn must be non-null for the switch.
     */
    public static void bindData(ArrayList<CreditBalanceTerm> terms, FlowLayout flowLayout, CompoundButton.OnCheckedChangeListener listener, String selectedTxn) {
        if (flowLayout == null || terms == null) {
            return;
        }
        Context context = flowLayout.getContext();
        if (context == null) {
            return;
        }
        // The first state matches a disabled button and the second an enabled one. Both map to the
        // accent colour, so the tint does not change with enabled state.
        int[][] states = new int[][]{
            new int[]{-android.R.attr.state_enabled},
            new int[]{android.R.attr.state_enabled}
        };
        int[] colors = new int[]{
                ContextCompat.getColor(flowLayout.getContext(), R.color.colorAccent),
                ContextCompat.getColor(flowLayout.getContext(), R.color.colorAccent)
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        RadioButton radioButton;
        switch (selectedTxn) {
            case "FLEXIBLE":
                int lowestTermIndexPosition = Integer.MAX_VALUE;
                int lowestTermValue = Integer.MAX_VALUE;
                for (Term term : terms) {
                    if (!term.isFlexible()) {
                        continue;
                    }
                    // termIndex is the child position this flexible term's button will take in
                    // flowLayout.
                    int termIndex = flowLayout.getChildCount();
                    // Both branches inflate the same layout. Below Lollipop the accent tint is
                    // applied through the compat helper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_term_overlay, null);
                    } else {
                        radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_term_overlay, null);
                        CompoundButtonCompat.setButtonTintList(radioButton, colorStateList);
                    }
                    radioButton.setTag(term.getTenure());
                    radioButton.setText(term.getTenure() + " " + context.getResources().getQuantityString(R.plurals.months, term.getTenure()));
                    radioButton.setOnCheckedChangeListener(listener);
                    flowLayout.addView(radioButton);
                    if (term.getTenure() < lowestTermValue) {
                        lowestTermValue = term.getTenure();
                        lowestTermIndexPosition = termIndex;
                    }
                }
                if (lowestTermIndexPosition < flowLayout.getChildCount()) {
                    View flextenureChild = flowLayout.getChildAt(lowestTermIndexPosition);
                    if (flextenureChild instanceof RadioButton) {
                        ((RadioButton) flextenureChild).setChecked(true);
                    }
                }
                break;
            case "FIXED":
                for (CreditBalanceTerm term : terms) {
                    if (term.isFixed()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_term_fixed, null);
                        } else {
                            radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_term_fixed, null);
                            CompoundButtonCompat.setButtonTintList(radioButton, colorStateList);
                        }
                        // In FIXED mode the tag and label are the term's maximum withdrawal, not
                        // its tenure, so the listener must read the tag as an amount.
                        radioButton.setTag(term.getMaximumWithdrawal());
                        radioButton.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(context, term.getMaximumWithdrawal()));
                        radioButton.setOnCheckedChangeListener(listener);
                        flowLayout.addView(radioButton);
                    }
                }
                // Checks the first fixed button. With no fixed terms the child is null and nothing
                // is checked.
                View fixedTenureChild = flowLayout.getChildAt(0);
                if (fixedTenureChild instanceof RadioButton) {
                    ((RadioButton) fixedTenureChild).setChecked(true);
                }
                break;
        }
    }

    /**
     * For tranche types 1 and 4 the term must be a CreditBalanceTerm, and the amount is checked
     * against its withdrawal bounds. Every other type uses the term's own amount bounds. Both
     * ranges are inclusive, so with bounds 5000 and 50000 an amount of 50000 passes.
     * creditTranchType must be non-null. Only amounts in range reach the affordability check.
     */
    public static boolean isValidTerms(Term term, double transactionAmount, Integer creditTranchType) {
        boolean isValidEmi = false;
        if (creditTranchType == 1 || creditTranchType == 4) {
            CreditBalanceTerm creditBalanceTerm = (CreditBalanceTerm) term;
            if (creditBalanceTerm.getMinimumWithdrawal() <= transactionAmount && transactionAmount <= creditBalanceTerm.getMaximumWithdrawal()) {
                isValidEmi = isValidEmiByFoir(term, transactionAmount);
            }
        } else {
            if (term.getMinimumAmount() <= transactionAmount && transactionAmount <= term.getMaximumAmount()) {
                isValidEmi = isValidEmiByFoir(term, transactionAmount);
            }
        }
        return isValidEmi;
    }

    /**
     * The RBL partner skips the affordability check entirely. Otherwise the EMI is rounded to two
     * decimals and passes when it is no greater than the room left. With 13000 allowed, an EMI of
     * 12999.99 passes and 13000.01 fails.
     */
    private static boolean isValidEmiByFoir(Term term, double transactionAmount) {
        boolean isValidEmi = false;
        if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
            return true;
        }
        double emiAmount = Math.round(PartnerTransactionUtils.getEmiAmount(term.getInterestRate(), term.getTenure(), transactionAmount) * 100.0) / 100.0;
        if (getMaxEmiAllowed(transactionAmount) >= emiAmount) {
            isValidEmi = true;
        }
        return isValidEmi;
    }

    /**
     * Every child must be a CheckRadioButton. A chip is checked when the list holds its tag's
     * string form, and chips without a tag are skipped. A null or empty list returns early,
     * leaving chips as they were instead of unchecking them.
     */
    public static void bindData(List<String> usageTags, FlowLayout flowLayout) {
        if (flowLayout == null || usageTags == null || usageTags.isEmpty()) {
            return;
        }
        for (int index = 0; index < flowLayout.getChildCount(); index++) {
            CheckRadioButton chip = (CheckRadioButton) flowLayout.getChildAt(index);
            if (chip != null && chip.getTag() != null) {
                chip.setChecked(usageTags.contains(chip.getTag().toString()));
            }
        }
    }

    public static void bindData(int rating, RatingLayout ratingLayout) {
        if (ratingLayout == null) {
            return;
        }
        ratingLayout.setRating(rating);
    }

    /**
     * imageView must be non-null. The first local file that exists wins, type 3 before type 0, and
     * each is decoded straight into the view. Without either file, the stored customer's image URL
     * is loaded over the placeholder. With no customer or an empty URL, the placeholder resource
     * is shown.
     */
    public static void bindProfileImage(ImageView imageView) {
        String filePath;
        String url = "";
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        filePath = ImageUtils.getFilePathForType(3);
        if (ImageUtils.fileExists(filePath)) {
            imageView.setImageBitmap(ImageUtils.getBitmapFromFilePath(imageView.getContext(), filePath));
        } else if (ImageUtils.fileExists(filePath = ImageUtils.getFilePathForType(0))) {
            imageView.setImageBitmap(ImageUtils.getBitmapFromFilePath(imageView.getContext(), filePath));
        } else {
            if (customer != null) {
                url = customer.getImageUrl();
            }
            if (!TextUtils.isEmpty(url)) {
                Drawable placeholder = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_account_circle_placeholder);
                getPicassoUseCase(imageView.getContext()).load(imageView, placeholder, url);
            } else {
                imageView.setImageResource(R.drawable.ic_account_circle_placeholder);
            }
        }
    }
}
