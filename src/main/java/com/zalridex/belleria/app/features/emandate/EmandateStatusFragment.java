/*
 * Shows the outcome of a repayment attempt and reports the user's tap on its single button to a
 * RepaymentStatusListener. The outcome comes from a status string in the fragment arguments plus,
 * for failures, an integer error code. The two newInstance factories build those arguments, so
 * they must be set before the view is created. onCreateView binds the views and then initView
 * fills them. The listener is either set explicitly or looked up on the parent fragment or host
 * activity at tap time.
 */
package com.zalridex.belleria.app.features.emandate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.emandate.model.RepaymentStatusModel;
import com.zalridex.belleria.app.interfaces.RepaymentStatusListener;

/**
 * This fragment shows the repayment related statuses
 */
public class EmandateStatusFragment extends AppBaseFragment {

    public static final String ARG_TXN_STATUS = "TXN_STATUS";
    public static final String ARG_TXN_ID = "TXN_ID";
    public static final String ARG_ERROR_CODE = "ERROR_CODE";
    private Button btnDone;
    private RepaymentStatusListener listener;
    private ImageView statusImage;
    private TextView txtAmount, txtAmountDelayStatus, txtDate, txtRepaymentRefNo, txtStatusDescription,
            txtStatusTitle;

    /**
     * Chooses image, texts and button action from ARG_TXN_STATUS. Any status other than SUCCESS or
     * FAILED, including a missing one, keeps the layout's defaults and sets no click listener, so
     * the button does nothing.
     */
    private void initView() {
        txtAmount.setVisibility(View.GONE);
        final Bundle args = getArguments();
        String status = args.getString(ARG_TXN_STATUS);
        args.getString(ARG_TXN_ID);
        if ("SUCCESS".equals(status)) {
            statusImage.setImageResource(R.drawable.ic_repayment_success);
            txtStatusTitle.setText(R.string.emandate_success_title);
            txtStatusDescription.setText(R.string.emandate_success_desc);
            txtAmountDelayStatus.setText(R.string.emandate_success_disclaimer);
            // Without setListener, the parent fragment or activity is used if it is a listener.
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // resolveListener fills the listener field, which is why the next line can use
                    // the field directly after this null check.
                    if (resolveListener() != null) {
                        listener.onSuccess();
                    }
                }
            });
        } else if ("FAILED".equals(status)) {
            statusImage.setImageResource(R.drawable.ic_repayment_failure);
            // getInt returns 0 when the key is absent. So a FAILED status built through the string
            // newInstance is handled as code 0, with the emandate_error_payment_canceled texts and
            // a retry action.
            final int txnErrorCode = args.getInt(ARG_ERROR_CODE);
            if (txnErrorCode == 2){
                txtStatusTitle.setText(R.string.emandate_network_error_title);
                txtStatusDescription.setText(R.string.emandate_network_error_desc);
                btnDone.setText(R.string.emandate_network_error_cta);
            } else if (txnErrorCode == 0) {
                txtStatusTitle.setText(R.string.emandate_error_payment_canceled_title);
                txtStatusDescription.setText(R.string.emandate_error_payment_canceled_desc);
                btnDone.setText(R.string.emandate_error_payment_canceled_cta);
            } else {
                txtStatusTitle.setText(R.string.emandate_error_failure_title);
                txtStatusDescription.setText(R.string.emandate_error_failure_desc);
                btnDone.setText(R.string.done);
            }
            // Codes 2 and 0 both ask the listener to retry; every other code reports failure.
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resolveListener() == null) {
                        return;
                    }
                    if (txnErrorCode == 2) {
                        listener.onRetry();
                    } else if (txnErrorCode == 0) {
                        listener.onRetry();
                    } else {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
    Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_repayment_status, viewGroup,
         false);
        // All views must be bound before initView runs, because it writes to them without null
        // checks.
        statusImage = view.findViewById(R.id.repayment_status_image);
        txtStatusTitle = view.findViewById(R.id.txt_repayment_status);
        txtStatusDescription = view.findViewById(R.id.txt_payment_received_confirmation);
        txtAmount = view.findViewById(R.id.txt_amount_paid);
        txtDate = view.findViewById(R.id.txt_done_date);
        txtAmountDelayStatus = view.findViewById(R.id.txt_repayment_confirm_delay);
        txtRepaymentRefNo = view.findViewById(R.id.txt_ref_number);
        btnDone = view.findViewById(R.id.btn_done);
        initView();
        return view;
    }

    public void setListener(RepaymentStatusListener listener) {
        this.listener = listener;
    }

    /**
     * An explicitly set listener wins; otherwise the parent fragment is tried before the activity.
     * The first match is cached in listener, so later taps skip the lookup. It returns null when
     * nothing qualifies, and callers then ignore the tap.
     */
    private RepaymentStatusListener resolveListener() {
        if (listener == null && getParentFragment() instanceof RepaymentStatusListener) {
            listener = (RepaymentStatusListener) getParentFragment();
        }
        if (listener == null && getActivity() instanceof RepaymentStatusListener) {
            listener = (RepaymentStatusListener) getActivity();
        }
        return listener;
    }

    /**
     * @param txnId   Ref ID of the transaction
     * @param errorCode error code of the failed transaction.
     */
    public static EmandateStatusFragment newInstance(String txnId, int errorCode) {
        Bundle args = new Bundle();
        args.putString(ARG_TXN_ID, txnId);
        args.putInt(ARG_ERROR_CODE, errorCode);
        args.putString(ARG_TXN_STATUS, "FAILED");
        EmandateStatusFragment fragment = new EmandateStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param txnId   Ref ID of the transaction
     * @param txnStatus the transaction status.
     */
    public static EmandateStatusFragment newInstance(String txnId, @RepaymentStatusModel.RepaymentStatus String txnStatus) {
        Bundle args = new Bundle();
        args.putString(ARG_TXN_ID, txnId);
        args.putString(ARG_TXN_STATUS, txnStatus);
        EmandateStatusFragment fragment = new EmandateStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
