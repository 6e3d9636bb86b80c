/*
 * Shows the user's bill. After the view is created it asks BillingInfoService for billing data,
 * shows a progress bar while it waits, and fills a list adapter and a summary flipper from the
 * reply. When the reply has an info message, the flipper shows the pre-generation child with the
 * due date and the message; otherwise it shows the due date and the bill amount. An empty result
 * or a failed request shows the error pane. onCreate stores the activity and the service before
 * onCreateView uses the activity for the adapter.
 */
package com.zalridex.belleria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BillingInfo;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.service.BillingInfoService;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.presentation.model.adapter.BillingInfoAdapter;

public class BillingInfoFragment extends BaseFragment {

    private static final String TAG = "com.zalridex.belleria.app.b.b.c";

    private BillingInfoService billingInfoLoader;
    /**
     * Stored in onCreate and used for the adapter and the layout manager in onCreateView.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    private BillingInfoAdapter adapter;
    private ProgressBar progressBar;
    private RelativeLayout errorPane;
    private TextView upcomingWarningText;
    private ViewFlipper flipper;
    private TextView amountDueText;
    private TextView preGenerationText;
    private TextView errorText;
    private TextView billAmountText;
    private ImageView helpIcon;
    /**
     * Read in onCreateView to decide whether the help icon shows.
     */
    private BelleRiaPartner partner;

    public static BillingInfoFragment newInstance() {
        return new BillingInfoFragment();
    }

    /**
     * Each load shows the progress bar; success hides it before any check, while failure hides it
     * only after the isAdded check.
     */
    private void loadBillingInfo() {

        progressBar.setVisibility(View.VISIBLE);

        billingInfoLoader.fetchBillingInfo(new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                handleSuccess(entity);
            }

            @Override
            public void onFailure(Failure entity) {
                handleFailure(entity);
            }

            public void handleSuccess(Entity entity) {

                progressBar.setVisibility(View.GONE);

                // A reply of another class stops here with only the progress bar hidden.
                if (!ResponseErrors.checkResponseClass(entity, BillingInfo.class)) {
                    return;
                }

                BillingInfo billingInfo = (BillingInfo) entity;

                // The reply can arrive after detaching; views and getString are used only while
                // attached.
                if (!isAdded()) {
                    return;
                }

                if (billingInfo.hasBillingInfo()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    errorPane.setVisibility(View.GONE);
                    adapter.setData(billingInfo);
                    // Formatted once and used in whichever flipper child is shown.
                    String amountDueDate = DateUtils.formatDateAbbrevMonth(getActivity(),
                            billingInfo.getPaymentDueDate());
                    // An info message means the bill is not generated yet
                    if (!TextUtils.isEmpty(billingInfo.getInfoMessage())) {

                        // Child 0 is the pre-generation layout and child 1 the generated bill;
                        // this order must match the flipper's children in the layout.
                        flipper.setDisplayedChild(0);

                        preGenerationText.setText(amountDueDate);
                        upcomingWarningText.setText(billingInfo.getInfoMessage());

                    } else {

                        flipper.setDisplayedChild(1);

                        amountDueText.setText(amountDueDate);
                        // The amount is rounded up before formatting, e.g. a bill of 1234.01 is
                        // passed on as 1235.0.
                        billAmountText.setText(TextFormatUtils
                                .formatRupees(Math.ceil(billingInfo.getBillAmount())));
                    }

                } else {
                    // The recycler's visibility is left as it was and the empty message goes into
                    // the warning text.
                    errorPane.setVisibility(View.VISIBLE);
                    upcomingWarningText.setText(getString(R.string.cm_billing_info_empty));
                }
            }

            public void handleFailure(Failure error) {

                if (!isAdded()) {
                    return;
                }

                // Both due-date texts get dashes, so whichever flipper child is shown has a
                // placeholder.
                amountDueText.setText("---");
                preGenerationText.setText("---");

                progressBar.setVisibility(View.GONE);
                errorPane.setVisibility(View.VISIBLE);
                upcomingWarningText.setText("");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read again on each view creation.
        partner = MTApplication.getInstance().getPartnerBank();

        View view = inflater.inflate(R.layout.fragment_billing_info, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_billing_info);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        adapter = new BillingInfoAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        errorPane = (RelativeLayout) view.findViewById(R.id.pane_error_billing_info);
        upcomingWarningText = (TextView) view.findViewById(R.id.txt_bill_amount_due_date_upcoming_warning);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper_billing_info);
        preGenerationText = (TextView) view.findViewById(R.id.txt_bill_amount_due_date_pre_generation);
        errorText = (TextView) view.findViewById(R.id.txt_billing_info_error);
        amountDueText = (TextView) view.findViewById(R.id.txt_bill_amount_due_date_post_generation);
        billAmountText = (TextView) view.findViewById(R.id.txt_bill_amount);

        helpIcon = (ImageView) view.findViewById(R.id.img_bill_amount_help);
        // The help dialog is shown through the fragment manager with TAG as its tag.
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogFragment.newInstance(getString(R.string.cm_bill_calculation_dialog_title),
                        getString(R.string.cm_bill_calculation_dialog_detail),
                        getString(R.string.ok_got_it), null, 0)
                        .show(getFragmentManager(), TAG);
            }
        });

        // The help icon shows only for the partner value compared here.
        helpIcon.setVisibility(partner == BelleRiaPartner.RBL ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads on every view creation, so coming back to the fragment fetches the bill again.
        loadBillingInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Starts the GCM service when AppUtils allows it, once per fragment creation.
        AppUtils.startGcmServiceIfAllowed(activity);
        billingInfoLoader = new BillingInfoService(activity);
    }
}
