/*
 * Binds one CMEmi record into a list row: the EMI id, instalment amount, principal, tenure and
 * interest rate, plus an optional info message pane and a status line with an icon. The
 * constructor looks up each child view once. Each full bind in bindData then writes every text and
 * visibility, so a recycled row keeps nothing from the record it showed before. A record without
 * EmiDetails hides the whole pane and reports the case to Crashlytics instead of showing partial
 * data.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMEmi;
import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

public class EmiListViewHolder extends SelectableViewHolder {

    /**
     * Row container; set to GONE when a record lacks EmiDetails so the row collapses instead of
     * showing old or empty values.
     */
    private View mPaneRoot;

    private TextView mTxtEmiId;

    private TextView mTxtEmiAmount;

    private TextView mTxtLoanAmount;

    private TextView mTxtEmiTenure;

    private TextView mTxtEmiInterest;

    private LinearLayout mPaneInfo;

    private TextView mTxtInfo;

    private TextView mTxtEmiStatus;

    private ImageView mImgStatus;

    public EmiListViewHolder(View v) {
        super(v);
        mPaneRoot = v.findViewById(R.id.pane_document_emi);
        mTxtEmiId = (TextView) v.findViewById(R.id.txt_cm_emi_id);
        mTxtEmiAmount = (TextView) v.findViewById(R.id.txt_cm_emi_amount);
        mTxtLoanAmount = (TextView) v.findViewById(R.id.txt_cm_loan_amount);
        mTxtEmiTenure = (TextView) v.findViewById(R.id.txt_cm_emi_tenure);
        mTxtEmiInterest = (TextView) v.findViewById(R.id.txt_cm_emi_interest);
        mTxtEmiStatus = (TextView) v.findViewById(R.id.txt_cm_emi_status);
        mImgStatus = (ImageView) v.findViewById(R.id.img_emi_info_icon);
        mPaneInfo = (LinearLayout) v.findViewById(R.id.pane_emi_info_message);
        mTxtInfo = (TextView) v.findViewById(R.id.txt_emi_info);
    }

    public void bindData(CMEmi cmEmi) {
        final Context context = mTxtEmiId.getContext();

        CMEmi.EmiDetails emiDetails = cmEmi.getEmiDetails();
        // Tenure and rate both come from the details, so without them nothing useful can be shown;
        // the exception is only logged, never thrown, so the list keeps rendering.
        if (emiDetails == null) {
            Crashlytics.logException(new Exception("emiDetails == null"));
            mPaneRoot.setVisibility(View.GONE);
            return;
        }
        // Made visible again because a recycled holder may have been hidden by an earlier record
        // that had no details.
        mPaneRoot.setVisibility(View.VISIBLE);
        // Both amounts are the rupee symbol string, a space, then the value formatted by
        // TextFormatUtils.formatAmountWithDecimals.
        String emiAmount = context.getString(R.string.rupee_symbol) + " "
                + TextFormatUtils.formatAmountWithDecimals(cmEmi.getEmiAmount());
        String loanAmount = context.getString(R.string.rupee_symbol) + " "
                + TextFormatUtils.formatAmountWithDecimals(cmEmi.getPrincipalAmount());
        // For example, 12 instalments gives "12 " followed by the months string resource.
        String emiTenure = emiDetails.getNumberOfInstallments() + " " + context.getString(R.string.months);
        // The rate is joined straight to the percent-per-annum resource, with no space between
        // them.
        String rateOfInterest = emiDetails.getRateOfInterest()
                + context.getString(R.string.percent_per_annum);
        // The EMI id is passed as a format argument to the prefix string resource rather than
        // concatenated.
        mTxtEmiId.setText(context.getString(R.string.cm_emi_id_prefix, cmEmi.getEmiId()));
        mTxtEmiAmount.setText(emiAmount);
        mTxtLoanAmount.setText(loanAmount);
        mTxtEmiTenure.setText(emiTenure);
        mTxtEmiInterest.setText(rateOfInterest);
        // A null or empty info message hides the info pane; the else branch makes it visible again
        // for rows that were hidden earlier.
        if (TextUtils.isEmpty(cmEmi.getInfoMessage())) {
            mPaneInfo.setVisibility(View.GONE);
        } else {
            mPaneInfo.setVisibility(View.VISIBLE);
            mTxtInfo.setText(cmEmi.getInfoMessage());
        }
        // The status text shows only when both status and status message are non-empty; with a
        // status but no message the text is cleared and hidden, while the icon is still decided by
        // the switch. This check also keeps getStatus() non-null in the switch, where a null
        // String would throw NullPointerException.
        if (!TextUtils.isEmpty(cmEmi.getStatus())) {
            if (!TextUtils.isEmpty(cmEmi.getStatusMessage())) {
                mTxtEmiStatus.setVisibility(View.VISIBLE);
                mTxtEmiStatus.setText(cmEmi.getStatusMessage());
            } else {
                mTxtEmiStatus.setVisibility(View.GONE);
                mTxtEmiStatus.setText("");
            }
            // Only a requested EMI shows the status icon; unknown statuses hide it
            switch (cmEmi.getStatus()) {
                case "STARTED":
                    mImgStatus.setVisibility(View.GONE);
                    break;
                case "REQUESTED":
                    mImgStatus.setVisibility(View.VISIBLE);
                    break;
                case "CONFIRMED":
                    mImgStatus.setVisibility(View.GONE);
                    break;
                case "CANCELLED":
                    mImgStatus.setVisibility(View.GONE);
                    break;
                case "CLOSED":
                    mImgStatus.setVisibility(View.GONE);
                    break;
                case "REJECTED":
                    mImgStatus.setVisibility(View.GONE);
                    break;
                default:
                    mImgStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no status, the text and icon are both hidden and the text is cleared, so a
            // recycled row shows nothing left over.
            mTxtEmiStatus.setVisibility(View.GONE);
            mTxtEmiStatus.setText("");
            mImgStatus.setVisibility(View.GONE);
        }
    }
}
