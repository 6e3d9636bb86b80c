/*
 * Fetches the user's billing info through RestService once the view exists and shows it. A
 * progress bar stays up while the request runs. Previous bills go to BillingInfoAdapter, and a
 * two-page flipper shows the current bill. Page 0 holds the due date and the server's info
 * message, and page 1 holds the due date and the bill amount rounded up. An empty result shows the
 * error pane with an empty-state text, and a failed request shows dashes in place of the dates.
 * The callbacks check isAdded before using resources, because the response can arrive after the
 * fragment has left its activity.
 */
package com.zalridex.belleria.app.libs.transaction.billinginfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.transaction.model.BillingInfo;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public class BillingInfoFragment extends AppBaseFragment {
    /**
     * These are child indices passed to setDisplayedChild, so they must match the order of the
     * flipper's children in fragment_billing_info.
     */
    private static final int POST_GENERATION = 1;
    private static final int PRE_GENERATION = 0;
    private static final String TAG = BillingInfoFragment.class.getName();
    private RecyclerView mRecyclerView;
    private TextView mTxtDueDatePreGeneration, mTxtDueDatePostGeneration, mTxtBillAmount, mTxtError, mTxtInfoMessage;
    private MTViewFlipper mViewFlipper;
    /**
     * Captured in onCreate and used as the context for the adapter, the layout manager and
     * RestService.
     */
    private Activity mActivity;
    private BillingInfoAdapter mAdapter;
    private ProgressBar mProgressBar;
    private RelativeLayout mPaneError;
    private ImageView mImgBillAbout;
    private BelleRiaPartner mPartner;

    public static BillingInfoFragment newInstance() {
        return new BillingInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        AppUtils.registerGcm(mActivity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Read each time the view is created; only the help icon's visibility depends on it.
        mPartner = MTApplication.getInstance().getPartnerBank();
        View view = inflater.inflate(R.layout.fragment_billing_info, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_billing_info);
        mProgressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);
        mAdapter = new BillingInfoAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mPaneError = (RelativeLayout) view.findViewById(ViewIds.pane_error_billing_info);
        mTxtError = (TextView) view.findViewById(ViewIds.txt_bill_amount_due_date_upcoming_warning);
        mViewFlipper = (MTViewFlipper) view.findViewById(ViewIds.flipper_billing_info);
        mTxtDueDatePreGeneration = (TextView) view.findViewById(ViewIds.txt_bill_amount_due_date_pre_generation);
        mTxtInfoMessage = (TextView) view.findViewById(ViewIds.txt_billing_info_error);
        mTxtDueDatePostGeneration = (TextView) view.findViewById(ViewIds.txt_bill_amount_due_date_post_generation);
        mTxtBillAmount = (TextView) view.findViewById(ViewIds.txt_bill_amount);
        mImgBillAbout = (ImageView) view.findViewById(ViewIds.img_bill_amount_help);
        mImgBillAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dialog with a title, a detail text and a single acknowledge button,
                // which explains how the bill is calculated.
                MTAlertDialogFragment.newInstance(getString(R.string.cm_bill_calculation_dialog_title),
                        getString(R.string.cm_bill_calculation_dialog_detail), getString(R.string.ok_got_it), null, 0)
                        .show(getFragmentManager(), TAG);
            }
        });
        // the bill help icon is shown only for the RBL partner
        if (mPartner == BelleRiaPartner.RBL) {
            mImgBillAbout.setVisibility(View.VISIBLE);
        } else {
            mImgBillAbout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, so a recreated view fetches again instead of
        // reusing earlier data.
        getBillingInfo();
    }

    private void getBillingInfo() {
        // Stays visible until one of the two callbacks hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        RestService restService = new RestService(mActivity);
        restService.getBillingInfo(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                // Hidden before the type check, so a response that is not a BillingInfo still
                // clears the spinner but changes nothing else.
                mProgressBar.setVisibility(View.GONE);
                if (WebServiceResponse.assertResponse(response, BillingInfo.class)) {
                    BillingInfo billingInfo = (BillingInfo) response;
                    // getString and getActivity below need an attached fragment, so a late
                    // response is dropped here.
                    if (!isAdded()) {
                        return;
                    }
                    if (billingInfo.hasBillingInfo()) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mPaneError.setVisibility(View.GONE);
                        mAdapter.setData(billingInfo);
                        // Formatted once and then written to whichever flipper page is chosen.
                        String dueDate = DateUtils.getFormattedBillingDate(getActivity(), billingInfo.getPaymentDueDate());
                        // A non-empty info message selects page 0 and shows the message in
                        // mTxtError. Only an empty or null message selects page 1 with the amount.
                        if (!TextUtils.isEmpty(billingInfo.getInfoMessage())) {
                            mViewFlipper.setDisplayedChild(PRE_GENERATION);
                            mTxtDueDatePreGeneration.setText(dueDate);
                            mTxtError.setText(billingInfo.getInfoMessage());
                        } else {
                            mViewFlipper.setDisplayedChild(POST_GENERATION);
                            mTxtDueDatePostGeneration.setText(dueDate);
                            // Math.ceil rounds the amount up to a whole unit before formatting;
                            // 1234.01 becomes 1235.0.
                            mTxtBillAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(
                                    Math.ceil(billingInfo.getBillAmount())));
                        }
                    } else {
                        // Without billing info, the error pane carries the empty-state text and
                        // the flipper pages are left as they are.
                        mPaneError.setVisibility(View.VISIBLE);
                        mTxtError.setText(getString(R.string.cm_billing_info_empty));
                    }
                }
            }

            @Override
            public void onFailure(DomainErrors error) {
                if (!isAdded()) {
                    return;
                }
                // Both pages get placeholders because no response exists to decide which page
                // applies.
                mTxtDueDatePostGeneration.setText("---");
                mTxtDueDatePreGeneration.setText("---");
                mProgressBar.setVisibility(View.GONE);
                mPaneError.setVisibility(View.VISIBLE);
                // The error pane is shown with its text cleared, so no empty-state message remains
                // from an earlier result.
                mTxtError.setText("");
            }
        });
    }

    /**
     * Restricts ints annotated with FlipperViewType to the two page indices, which lint checks.
     */
    @IntDef({PRE_GENERATION, POST_GENERATION})
    public @interface FlipperViewType {
    }
}
