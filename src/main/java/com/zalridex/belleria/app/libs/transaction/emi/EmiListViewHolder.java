/*
 * Binds one CMEmi to a list row: the EMI id, both amounts with the currency symbol, tenure in
 * months, yearly interest, an optional info pane, a status message and icon, and a
 * repayment-schedule pane. The constructor looks up every view once, and bindData fills them for
 * each item, hiding the whole row when the item has no details. Tapping the schedule pane starts
 * AmortizationScheduleActivity for a result from the row's activity.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BaseViewHolder;
import com.zalridex.belleria.app.libs.transaction.model.CMEmi;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;

public class EmiListViewHolder extends BaseViewHolder {

    /**
     * Outer pane of the row; hidden for items that have no details.
     */
    private View mPaneRoot;
    private TextView mTxtEmiId;
    private TextView mTxtEmiTenure;
    private TextView mTxtEmiInterest;
    private TextView mTxtLoanAmount;
    private TextView mTxtEmiAmount;
    private TextView mTxtEmiStatus;
    private ImageView mImgStatus;
    private LinearLayout mPaneInfo;
    private TextView mTxtInfo;
    private LinearLayout mPaneRepaymentSchedule;


    /**
     * Views are looked up once per holder; bindData reuses them for every item the holder is
     * given.
     */
    public EmiListViewHolder (View itemView) {
        super(itemView);

        mPaneRoot                   = itemView.findViewById(R.id.pane_document_emi);
        mTxtEmiId                   = (TextView) itemView.findViewById(R.id.txt_cm_emi_id);
        mTxtEmiAmount               = (TextView) itemView.findViewById(R.id.txt_cm_emi_amount);
        mTxtLoanAmount              = (TextView) itemView.findViewById(R.id.txt_cm_loan_amount);
        mTxtEmiTenure               = (TextView) itemView.findViewById(R.id.txt_cm_emi_tenure);
        mTxtEmiInterest             = (TextView) itemView.findViewById(R.id.txt_cm_emi_interest);
        mTxtEmiStatus               = (TextView) itemView.findViewById(R.id.txt_cm_emi_status);
        mImgStatus                  = (ImageView) itemView.findViewById(R.id.img_emi_info_icon);

        mPaneInfo                  = (LinearLayout) itemView.findViewById(R.id.pane_emi_info_message);
        mTxtInfo                   = (TextView)     itemView.findViewById(R.id.txt_emi_info);
        mPaneRepaymentSchedule      = (LinearLayout) itemView.findViewById(R.id.pane_cm_emi_repayment_schedule);
    }

    /**
     * Views are not reset first. Any skipped block leaves the row showing what it
     * showed for its previous item.
     */
    public void bindData (final CMEmi data) {
        // All strings come from the row's own context, which is also used later as the activity
        // that opens the schedule screen.
        Context context = mTxtEmiId.getContext();

        CMEmi.EmiDetails emiDetails = data.getEmiDetails();

        // A row without details is reported to Crashlytics and hidden, rather than failing
        // on the detail fields below.
        if (null == emiDetails) {

            FirebaseCrashlytics.getInstance().recordException(
                new Exception("emiDetails == null"));
            mPaneRoot.setVisibility(View.GONE);
            return;
        }
        // Needed because a recycled row may have been hidden by an earlier item without details.
        mPaneRoot.setVisibility(View.VISIBLE);

        // Both amounts read as the currency symbol, one space, then the StringUtils formatting of
        // the raw number.
        String emiAmount = context.getString(R.string.currency_symbol)
            + " " + StringUtils.getFormattedIndianCurrency(data.getEmiAmount());
        String loanAmount = context.getString(R.string.currency_symbol)
            + " " + StringUtils.getFormattedIndianCurrency(data.getPrincipalAmount());
        // For example, 12 installments give "12", a space and the months string, while interest is
        // the rate followed directly by the percent-per-annum string, with no space.
        String tenure = emiDetails.getNumberOfInstallments() + " " + context.getString(R.string.months);
        String interest = emiDetails.getRateOfInterest()
            + context.getString(R.string.percent_per_annum);

        // cm_emi_id_prefix is a format string that takes the id as its argument.
        mTxtEmiId.setText(context.getString(R.string.cm_emi_id_prefix, data.getEmiId()));
        mTxtEmiAmount.setText(emiAmount);
        mTxtLoanAmount.setText(loanAmount);
        mTxtEmiTenure.setText(tenure);
        mTxtEmiInterest.setText(interest);

        // A null or empty info message hides the info pane; otherwise the pane shows the text.
        if (TextUtils.isEmpty(data.getInfoMessage())) {

            mPaneInfo.setVisibility(View.GONE);

        } else {

            mPaneInfo.setVisibility(View.VISIBLE);
            mTxtInfo.setText(data.getInfoMessage());
        }

        // A null or empty status hides both the status text and the icon.
        if (!TextUtils.isEmpty(data.getStatus())) {

            // The message is cleared as well as hidden, so no text from an earlier item stays in
            // the view.
            if (!TextUtils.isEmpty(data.getStatusMessage())) {

                mTxtEmiStatus.setVisibility(View.VISIBLE);
                mTxtEmiStatus.setText(data.getStatusMessage());
            } else {
                mTxtEmiStatus.setVisibility(View.GONE);
                mTxtEmiStatus.setText("");
            }

            // A String switch compares with equals, so statuses must match exactly; only REQUESTED
            // shows the icon, and the five other listed statuses hide it.
            switch (data.getStatus()) {

                case "REQUESTED" :

                    mImgStatus.setVisibility(View.VISIBLE);
                    break;

                case "CONFIRMED":
                case "CANCELLED":

                case "REJECTED":
                case "CLOSED":
                case "STARTED":

                    mImgStatus.setVisibility(View.GONE);
                    break;

                default:
                    // Unknown statuses leave the icon as it is
                    break;
            }
        } else {
            mTxtEmiStatus.setVisibility(View.GONE);
            mTxtEmiStatus.setText("");
            mImgStatus.setVisibility(View.GONE);
        }

        // This check sets both the pane's visibility and its click listener; when it fails, the
        // pane is hidden and keeps whatever listener it had.
        if (data.hasAmortizationSchedule()) {

            mPaneRepaymentSchedule.setVisibility(View.VISIBLE);

            // The row's context is cast to Activity, so the list must be inflated with an activity
            // context. The schedule screen's result goes to that activity under request code
            // AMORTIZATION_SCHEDULE.
            // The listener is replaced on every bind, so it always uses the current item.
            mPaneRepaymentSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)context).startActivityForResult(
                        AmortizationScheduleActivity.createIntent(context,
                            data.getAmortizationSchedule()), ActivityRequestCode.AMORTIZATION_SCHEDULE);
                }
            });

        } else {

            mPaneRepaymentSchedule.setVisibility(View.GONE);
        }
    }
}
