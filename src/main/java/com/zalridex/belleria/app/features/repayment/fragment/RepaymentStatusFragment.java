/*
 * Shows the outcome of one repayment. newInstance packs the amount, reference id and status into
 * the fragment arguments, and onCreateView binds the layout views and then fills them from those
 * arguments. A SUCCESS status shows the success artwork, texts and reference number, while FAILED
 * hides the reference number and relabels the button. The button forwards to the listener's
 * onSuccess or onFailure, so a host must call setListener for clicks to have any effect.
 */
package com.zalridex.belleria.app.features.repayment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.features.emandate.model.RepaymentStatusModel;
import com.zalridex.belleria.app.interfaces.RepaymentStatusListener;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.Date;

public class RepaymentStatusFragment extends AppBaseFragment {

    public static final String ARG_REPAYMENT_AMOUNT = "REPAYMENT_AMOUNT";
    public static final String ARG_REPAYMENT_REF_ID = "TRANSACTION_ID";
    public static final String ARG_REPAYMENT_STATUS = "REPAYMENT_STATUS";

    private ImageView statusImage;
    private TextView txtStatusTitle;
    private TextView txtStatusDescription;
    private TextView txtAmount;
    private TextView txtDate;
    private TextView txtAmountDelayStatus;
    private TextView txtRepaymentRefNo;
    private Button btnDone;

    /**
     * May be null or set after creation, because it is read only when the button is clicked.
     */
    private RepaymentStatusListener listener;

    public RepaymentStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Needs the fields bound in onCreateView and the arguments from newInstance. Only the exact
     * strings SUCCESS and FAILED change the status views and attach a button handler. Any other
     * status, including null, leaves the layout's defaults and a button that does nothing.
     */
    private void initView(){
        Bundle bundle = getArguments();

        String status = bundle.getString(ARG_REPAYMENT_STATUS);
        String transactionId = bundle.getString(ARG_REPAYMENT_REF_ID);
        // The date shown is the device's current date when the view is created, not a date from
        // the arguments, so recreating the view on a later day shows the later day.
        String dateStr = DateUtils.getFormattedLocalDate(new Date(), "dd MMM yyyy");

        // bundle.getDouble returns 0.0 when the amount key is absent, so the formatted amount then
        // shows zero.
        txtAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(bundle.getDouble(ARG_REPAYMENT_AMOUNT)));

        if("SUCCESS".equals(status)){
            statusImage.setImageResource(R.drawable.ic_repayment_success);
            txtStatusTitle.setText(R.string.repayment_success_title);
            txtStatusDescription.setText(R.string.repayment_success_emi_received);
            txtAmountDelayStatus.setText(R.string.repayment_success_delay_period);
            txtDate.setText(getString(R.string.repayment_done_date, dateStr ));


            txtRepaymentRefNo.setText(getString(R.string.repayment_ref_number, transactionId ));
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are dropped while the fragment is detached or hidden or has no
                    // listener, so a late click after removal never reaches the host.
                    if (isAdded() && isVisible() && listener != null) {
                        listener.onSuccess();
                    }
                }
            });

        }else if("FAILED".equals(status)){
            statusImage.setImageResource(R.drawable.ic_repayment_failure);
            txtStatusTitle.setText(R.string.repayment_failure_title);
            txtStatusDescription.setText(R.string.repayment_failure_desc);
            txtAmountDelayStatus.setText(R.string.repayment_failure_try_again);
            txtDate.setText(getString(R.string.repayment_done_date, dateStr ));
            // INVISIBLE keeps the reference line's space, so the surrounding views do not shift on
            // failure.
            txtRepaymentRefNo.setVisibility(View.INVISIBLE);
            btnDone.setText(R.string.try_again);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAdded() && isVisible() && listener != null) {
                        listener.onFailure();
                    }
                }
            });
        }

        // Runs for every status, including FAILED where the reference view is hidden. Both
        // handlers passed here are empty.
        ViewUtils.addLinkToTextView(txtRepaymentRefNo, transactionId, new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {

            }
        });
        ViewUtils.addLinkToTextView(txtDate, dateStr, new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {

            }
        });
    }

    /**
     * The values live in the arguments bundle, which the platform restores when it recreates the
     * fragment, unlike constructor parameters.
     */
    public static RepaymentStatusFragment newInstance(double amount, String transactionId, @RepaymentStatusModel.RepaymentStatus String status) {
        RepaymentStatusFragment fragment = new RepaymentStatusFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_REPAYMENT_AMOUNT, amount);
        args.putString(ARG_REPAYMENT_REF_ID, transactionId);
        args.putString(ARG_REPAYMENT_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initView because initView writes to every one of these fields.
        View root =  inflater.inflate(R.layout.fragment_repayment_status, container, false);
        statusImage = root.findViewById(ViewIds.repayment_status_image);
        txtStatusTitle = root.findViewById(ViewIds.txt_repayment_status);
        txtStatusDescription = root.findViewById(ViewIds.txt_payment_received_confirmation);
        txtAmount = root.findViewById(ViewIds.txt_amount_paid);
        txtDate = root.findViewById(ViewIds.txt_done_date);
        txtAmountDelayStatus = root.findViewById(ViewIds.txt_repayment_confirm_delay);
        txtRepaymentRefNo = root.findViewById(ViewIds.txt_ref_number);
        btnDone = root.findViewById(ViewIds.btn_done);
        initView();
        return root;
    }

    /**
     * Set listener for receiving user's action on this fragment
     * @param listener callback for various actions
     */
    public void setListener(RepaymentStatusListener listener) {
        this.listener = listener;
    }
}
