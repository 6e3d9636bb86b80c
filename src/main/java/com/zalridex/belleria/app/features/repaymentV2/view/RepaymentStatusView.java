/*
 * Shows the details panel for one repayment: a status icon, labelled rows and a payment-type card.
 * The layout is inflated and its views cached in init, then setViewByStatusType applies labels and
 * icon visibility for the RepaymentStatusViewType chosen by constructor or XML attribute.
 * setAutoPayInitiatedView and setLastPaymentData are later calls that overwrite parts of that
 * setup, the latter filling amount, status wording, payment type and transaction id from a
 * LastPayment in a Bundle.
 */
package com.zalridex.belleria.app.features.repaymentV2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.repaymentV2.model.LastPayment;
import com.zalridex.belleria.app.utils.StringUtils;

public class RepaymentStatusView extends ConstraintLayout {
    /**
     * The XML attribute statusViewType picks a constant by ordinal, so 0 to 3 map to these four in
     * declared order; reordering or inserting constants changes what existing layouts select.
     */
    public enum RepaymentStatusViewType
        {
            PAYMENT_SUCCESS,
            PAYMENT_FAILED,
            PAYMENT_TYPE_TRANSACTION_ID_COPY,
            PAYMENT_TYPE_TRANSACTION_ID_GOTO
        };

    private RepaymentStatusViewType rsViewType;

    private TextView mDesc1;
    private TextView mDesc2;
    private TextView mRepaymentStatusText;
    private TextView mRepaymentStatusAmountValue;
    private TextView mPaymentTypeText;
    private TextView mText1;
    private TextView mText3;
    private ImageView mPaymentStatusIcon;
    private ImageView mGoToImage;
    private ImageView mCopyImage;
    private ImageView mLoanInfo;
    private ConstraintLayout mTopHalf;
    private ConstraintLayout mBottomHalf;
    private CardView pmtTypeCard;
    /**
     * Both start as empty strings and keep the last non-null value across calls to
     * setLastPaymentData, so a payment with no mode or id reuses the previous one.
     */
    private String pmtType="";
    private String txnId="";

    public RepaymentStatusView(@NonNull Context context) {
        super(context);

        // Code-created views get the PAYMENT_SUCCESS setup.
        rsViewType = RepaymentStatusViewType.PAYMENT_SUCCESS;
        init();
    }

    public RepaymentStatusView(@NonNull  Context context,@Nullable  AttributeSet attrs) {
        super(context,attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RepaymentStatusView);
        // A value outside 0..3 throws
        // ArrayIndexOutOfBoundsException, and a missing attribute defaults to 0, which selects
        // PAYMENT_SUCCESS.
        rsViewType = RepaymentStatusViewType.values()[ta.getInt(R.styleable.RepaymentStatusView_statusViewType, 0)];
        // Recycled right after the one value is read, since a TypedArray must not be used once
        // returned.
        ta.recycle();
        init();
    }

    private void init()
    {
        inflate(getContext(), R.layout.view_repayment_status_details, this);
        mRepaymentStatusText = findViewById(R.id.repayment_status_text);
        mRepaymentStatusAmountValue = findViewById(R.id.repayment_status_amount_value);
        mPaymentTypeText = findViewById(R.id.payment_type_card_text);
        mPaymentStatusIcon = findViewById(R.id.payment_status_icon);
        mLoanInfo = findViewById(R.id.loanInfo);
        pmtTypeCard = findViewById(R.id.advanced_auto_data_card);
        mText1 = findViewById(R.id.title1);
        mText3 = findViewById(R.id.title2);
        mDesc1 =  findViewById(R.id.description1);
        mDesc2 =  findViewById(R.id.description2);
        mCopyImage = findViewById(R.id.copyImage);
        mGoToImage = findViewById(R.id.goto_image);
        mTopHalf = findViewById(R.id.topHalf);
        mBottomHalf = findViewById(R.id.bottomHalf);
        toString();

        // Runs after every findViewById above, because each case writes to those fields.
        setViewByStatusType();

    }

    /**
     * INVISIBLE hides an image but keeps its space in the layout, while GONE removes it.
     */
    private void setViewByStatusType()
    {
        switch(rsViewType)
        {
            // Success and failure differ only in icon and second label, payment date versus
            // reason.
            case PAYMENT_SUCCESS: {
                mPaymentStatusIcon.setImageResource(R.drawable.ic_success_on_transaction_detail_page);
                mText1.setText(R.string.month_Text);
                mText3.setText(R.string.payment_date_Text);
                mCopyImage.setVisibility(INVISIBLE);
                mLoanInfo.setVisibility(GONE);
            }
            break;

            case PAYMENT_FAILED: {
                mPaymentStatusIcon.setImageResource(R.drawable.ic_failed_on_transaction_detail_page);
                mText1.setText(R.string.month_Text);
                mText3.setText(R.string.due_to_reason_Text);
                mCopyImage.setVisibility(INVISIBLE);
                mLoanInfo.setVisibility(GONE);
            }
            break;

            // Copy variant: the copy icon stays visible and the go-to icon is hidden; the GOTO
            // case is the reverse.
            case PAYMENT_TYPE_TRANSACTION_ID_COPY: {
                mText1.setText(R.string.payment_type_text);
                mText3.setText(R.string.transaction_ID_text);
                mGoToImage.setVisibility(INVISIBLE);
                mLoanInfo.setVisibility(GONE);
            }
            break;

            case PAYMENT_TYPE_TRANSACTION_ID_GOTO: {
                mText1.setText(R.string.payment_type_text);
                mText3.setText(R.string.transaction_ID_text);
                mCopyImage.setVisibility(INVISIBLE);
                mLoanInfo.setVisibility(GONE);
            }
            break;
        }
    }
    /**
     * Overrides the type-based setup: shows the payment-type card, swaps the copy icon for the
     * go-to icon, relabels both rows and sets the success icon, whatever type was chosen.
     */
    public void setAutoPayInitiatedView() {
        pmtTypeCard.setVisibility(VISIBLE);
        mLoanInfo.setVisibility(GONE);
        mCopyImage.setVisibility(GONE);
        mGoToImage.setVisibility(VISIBLE);
        mText1.setText(getContext().getString(R.string.For));
        mText3.setText(getContext().getString(R.string.date));
        mPaymentTypeText.setText(getContext().getString(R.string.AutoPay));
        mPaymentStatusIcon.setImageResource(R.drawable.ic_success_on_transaction_detail_page);
    }
    /**
     * Reads a LastPayment stored under the key LAST_PAYMENT and does nothing if it is absent. The
     * amount string is parsed to a double and formatted, e.g. "1500" becomes 1500.0 before
     * formatting. subPaymentType then picks the status wording and first description; the full,
     * foreclosure and instalment branches call equalsIgnoreCase on repaymentStatus, so it must be
     * non-null there, and an unmatched type leaves both texts as they were.
     */
    public void setLastPaymentData(Bundle loanDetailsBundle) {
        if(loanDetailsBundle.getSerializable("LAST_PAYMENT")!=null){
            LastPayment lastPayment = (LastPayment) loanDetailsBundle.getSerializable("LAST_PAYMENT");
            if(lastPayment!=null){
                mRepaymentStatusAmountValue.setText(StringUtils.getFormattedAmountWithSymbol(Double.parseDouble(lastPayment.getLastRepaymentAmount())));
                // Custom charges always read as partially paid, whatever repaymentStatus says.
                if("CUSTOM_CHARGES".equals(lastPayment.getSubPaymentType())){
                    mRepaymentStatusText.setText(getContext().getString(R.string.PartiallyPaid));
                    mDesc1.setText(getContext().getString(R.string.other_charges));
                }
                else if("FULL_CHARGES".equals(lastPayment.getSubPaymentType())){
                    // Only PAYMENT_SUCCESS, ignoring letter case, gives the successful wording;
                    // every other status shows plain paid.
                    if(lastPayment.getRepaymentStatus().equalsIgnoreCase("PAYMENT_SUCCESS")){
                        mRepaymentStatusText.setText(getContext().getString(R.string.PaidSuccesfully));
                    }else {
                        mRepaymentStatusText.setText(getContext().getString(R.string.Paid));
                    }

                    mDesc1.setText(getContext().getString(R.string.txt_total_other_charges));
                }else if("CUSTOM_EMI".equals(lastPayment.getSubPaymentType())||"CUSTOM_PAYMENT".equals(lastPayment.getSubPaymentType())){
                    mRepaymentStatusText.setText(getContext().getString(R.string.PartiallyPaid));
                    mDesc1.setText(getContext().getString(R.string.emi_amount));
                }else if("FULL_EMI".equals(lastPayment.getSubPaymentType())||"FULL_DUE_AMOUNT".equals(lastPayment.getSubPaymentType())){
                    if(lastPayment.getRepaymentStatus().equalsIgnoreCase("PAYMENT_SUCCESS")){
                        mRepaymentStatusText.setText(getContext().getString(R.string.PaidSuccesfully));
                    }else {
                        mRepaymentStatusText.setText(getContext().getString(R.string.Paid));
                    }
                    mDesc1.setText(R.string.total_emi_amount);
                }else if("FORECLOSURE".equals(lastPayment.getSubPaymentType())){

                    if(lastPayment.getRepaymentStatus().equalsIgnoreCase("PAYMENT_SUCCESS")){
                        mRepaymentStatusText.setText(getContext().getString(R.string.PaidSuccesfully));
                    }else {
                        mRepaymentStatusText.setText(getContext().getString(R.string.Paid));
                    }
                    mDesc1.setText(R.string.foreclosure_amount);
                }
                else if("INSTALLMENT".equals(lastPayment.getSubPaymentType())){

                    if(lastPayment.getRepaymentStatus().equalsIgnoreCase("PAYMENT_SUCCESS")){
                        mRepaymentStatusText.setText(getContext().getString(R.string.PaidSuccesfully));
                    }else {
                        mRepaymentStatusText.setText(getContext().getString(R.string.Paid));
                    }
                    mDesc1.setText(R.string.installment_amount);
                }


                if(lastPayment.getRepaymentMode()!=null) {
                    pmtType = lastPayment.getRepaymentMode();
                }
                // Any mode other than ALTERNATE, including the empty default, shows the AutoPay
                // label; ALTERNATE sets it GONE, and no path here makes it visible again.
                if(!"ALTERNATE".equalsIgnoreCase(pmtType)) {
                    mPaymentTypeText.setText(R.string.AutoPay);
                }else{
                    mPaymentTypeText.setVisibility(GONE);
                }
                if(lastPayment.getPaymentTransactionId()!=null){
                    txnId =lastPayment.getPaymentTransactionId();
                }
                // Set on every call, so it shows an empty string if no transaction id has ever
                // arrived.
                mDesc2.setText(txnId);
            }
        }

    }
}
