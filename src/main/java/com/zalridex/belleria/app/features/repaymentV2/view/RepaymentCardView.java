/*
 * Builds a repayment summary card from an inflated layout and restyles it for one payment state.
 * Both constructors run init, which inflates the layout into this view and caches its child views;
 * setCardModel then switches on a state code from the constants at the end of the class to set
 * badge text and background, headings, illustration, text colours and button visibility. Amounts,
 * dates and the notification line are not filled here.
 */
package com.zalridex.belleria.app.features.repaymentV2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.databinding.FragmentRepaymentItemBinding;

public class RepaymentCardView extends  ConstraintLayout{
    private FragmentRepaymentItemBinding cardBinding;

    private TextView badge;
    private TextView paymentTextType;
    private TextView cardDescription;
    private ImageView cardImage;
    private TextView paymentAmountTextType;
    private TextView paymentAmountValue;
    private TextView paymentDateType;
    private TextView paymentDate;
    private TextView notificationText;
    private Button payButton;
    private TextView statementSummary;
    private ImageView amountInfo;


    public RepaymentCardView(@NonNull Context context) {
        super(context);
        init();
    }

    public RepaymentCardView(@NonNull  Context context,@Nullable  AttributeSet attrs) {
        super(context, attrs);
        init();
    }



    /**
     * paymentStatus must be non-null, since a switch on a null String throws NullPointerException.
     * Each case only changes the views it names and never restores others, so effects stack across
     * calls: after PAYMENT_DISABLED hides payButton, a later PAY_IN_ADVANCE sets its text but
     * leaves it hidden, and warning colours set by OVERDUE stay for later states.
     */
    public void setCardModel(String paymentStatus) {
        switch (paymentStatus)
        {
            // Neutral state: pending badge and pay-now button; text colours are left as they are.
            case PAY_IN_ADVANCE:
            {
                badge.setText(R.string.upcoming_emi);
                badge.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_repayment_pending_badge));
                paymentTextType.setText(R.string.pay_your_emi);
                cardDescription.setText(R.string.payYourEmiDescription);
                paymentAmountTextType.setText(R.string.total_emi_amount);
                paymentDateType.setText(R.string.transaction_due_date);
                cardImage.setImageResource(R.drawable.ic_advance_payment_illustration);
                payButton.setText(R.string.pay_now);
            }
            break;
            // Statement-only state: the pay button and amount info icon go GONE, freeing their
            // space, and the statement summary is shown instead.
            case PAYMENT_DISABLED:
            {
                badge.setText(R.string.EMI_Due);
                badge.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_repayment_pending_badge));
                paymentTextType.setText(R.string.LoanStatement);
                cardDescription.setText(R.string.LoanStatementGenerated);
                paymentAmountTextType.setText(R.string.total_emi_amount);
                paymentDateType.setText(R.string.AutoPayDate);
                cardImage.setImageResource(R.drawable.ic_statement_generated_illustration);
                payButton.setVisibility(GONE);
                amountInfo.setVisibility(GONE);
                statementSummary.setVisibility(VISIBLE);
            }
            break;
            // Like OVERDUE in badge and colours but without a pay button; cardDescription and
            // cardImage are not set, so they keep whatever the layout or an earlier call gave
            // them.
            case PAYMENT_DISABLED_OVERDUE:
            {
                badge.setText(R.string.down_payment_warning_title);
                badge.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_repayment_warning_badge));
                paymentTextType.setText(R.string.EMIsOverdue);
                paymentAmountTextType.setText(R.string.outstanding_amt);
                paymentDateType.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_warning_error_bg_text));
                paymentDate.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_warning_error_bg_text));
                paymentDateType.setText(R.string.AutoPayDate);
                payButton.setVisibility(GONE);
                amountInfo.setVisibility(GONE);
                statementSummary.setVisibility(VISIBLE);

            }
            break;
            // Warning badge, outstanding amount and due date in the warning colour, with a pay-now
            // button.
            case OVERDUE:
            {
                badge.setText(R.string.down_payment_warning_title);
                badge.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_repayment_warning_badge));
                paymentTextType.setText(R.string.EMIsOverdue);
                cardDescription.setText(R.string.EMIsOverdueDescription);
                paymentAmountTextType.setText(R.string.outstanding_amt);
                paymentDateType.setText(R.string.transaction_due_date);
                paymentDateType.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_warning_error_bg_text));
                paymentDate.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_warning_error_bg_text));
                cardImage.setImageResource(R.drawable.ic_statement_generated_illustration);
                payButton.setText(R.string.pay_now);
            }
            break;
            // Same styling as OVERDUE with other-charges headline and description.
            case CHARGES_DUE:
            {
                badge.setText(R.string.down_payment_warning_title);
                badge.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_repayment_warning_badge));
                paymentTextType.setText(R.string.charges_overdue);
                cardDescription.setText(R.string.other_charges_overdue_description);
                paymentAmountTextType.setText(R.string.outstanding_amt);
                paymentDateType.setText(R.string.transaction_due_date);
                paymentDateType.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_warning_error_bg_text));
                paymentDate.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_warning_error_bg_text));
                cardImage.setImageResource(R.drawable.ic_statement_generated_illustration);
                payButton.setText(R.string.pay_now);
            }
            break;
            // PAYMENT_IN_PROGRESS, PAYMENT_DONE, AUTO_PAY, ALTERNATE and any unknown code leave
            // the card unchanged.
            default:
                break;


        }

    }

    /**
     * Inflates the layout with this view as parent, so its children are attached here and
     * findViewById can find them; it must run before setCardModel, which uses every cached field
     * except paymentAmountValue and notificationText.
     */
    private void init(){
        ViewGroup.inflate(getContext(), R.layout.view_repayement_intro_card, this);
        badge = findViewById(R.id.card_badge);
        paymentTextType = findViewById(R.id.payment_text_type);
        cardDescription = findViewById(R.id.card_description);
        cardImage = findViewById(R.id.card_image);
        paymentAmountTextType = findViewById(R.id.payment_amount_text_type);
        paymentAmountValue = findViewById(R.id.payment_amount_value);
        paymentDateType = findViewById(R.id.payment_date_type);
        paymentDate = findViewById(R.id.payment_date);
        notificationText = findViewById(R.id.notification_text);
        payButton = findViewById(R.id.pay_button);
        statementSummary = findViewById(R.id.statementSummary);
        amountInfo = findViewById(R.id.amountInfo);


    }

    /**
     * Codes accepted by setCardModel; being compile-time String constants lets them serve as
     * switch case labels, and the switch compares with equals, so letter case matters.
     */
    public static final String OVERDUE = "OVERDUE";
    public static final String CHARGES_DUE = "CHARGES_DUE";
    public static final String PAY_IN_ADVANCE = "PAY_IN_ADVANCE";
    public static final String PAYMENT_IN_PROGRESS = "PAYMENT_IN_PROGRESS";
    public static final String PAYMENT_DONE= "PAYMENT_DONE";
    public static final String PAYMENT_DISABLED= "PAYMENT_DISABLED";
    public static final String PAYMENT_DISABLED_OVERDUE= "PAYMENT_DISABLED_OVERDUE";
    public static final String AUTO_PAY= "AUTO_PAY";
    public static final String ALTERNATE= "ALTERNATE";
}
