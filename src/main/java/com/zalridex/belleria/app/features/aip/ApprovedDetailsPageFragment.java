/*
 * Drives the approved-loan page by swapping item fragments in and out of the page in response to
 * named actions. onCreate builds the pre-approved, final-approval and rating items, then
 * setViewMode picks the first item from mOrigin. mOrigin is read only when setViewMode runs, so
 * setOrigin must be called before onCreate, or before a later setViewMode, to change that choice.
 * doAction maps each action name to showItemFragment with a direction and a title string, or to
 * starting another activity. onActivityResult moves on to the limit-increase item once net-banking
 * subscription returns RESULT_OK.
 */
package com.zalridex.belleria.app.features.aip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.features.aip.approval.AipApprovedItemViewFragment;
import com.zalridex.belleria.app.features.aip.approval.AipLimitIncreaseItemFragment;
import com.zalridex.belleria.app.features.aip.approval.ApprovedDetailsPagerItemFragment;
import com.zalridex.belleria.app.features.aip.approval.FeedbackItemFragment;
import com.zalridex.belleria.app.features.aip.approval.FinalApprovalItemViewFragment;
import com.zalridex.belleria.app.features.aip.approval.ProductOfferingItemFragment;
import com.zalridex.belleria.app.features.aip.approval.RatingItemFragment;
import com.zalridex.belleria.app.features.aip.cf.CFOnlinePartnerApprovalDetails;
import com.zalridex.belleria.app.features.aip.ni.NIConfirmationItemFragment;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

public class ApprovedDetailsPageFragment extends MTDefaultPageFragment<DomainModel> {

    public static final String ACTION_VIEW_APPROVED_DETAILS = "ACTION_VIEW_APPROVED_DETAILS";
    public static final String ACTION_NI_CONFIRMATION = "ACTION_NI_CONFIRMATION";
    public static final String ACTION_NI_CONFIRMATION_BACK = "ACTION_NI_CONFIRMATION_BACK";
    public static final String ACTION_RATING_BACK = "ACTION_RATING_BACK";
    public static final String ACTION_RATING = "ACTION_RATING";
    public static final String ACTION_FEEDBACK = "ACTION_FEEDBACK";
    public static final String ACTION_FEEDBACK_BACK_PAGER = "ACTION_FEEDBACK_BACK_PAGER";
    public static final String ACTION_FEEDBACK_BACK = "ACTION_FEEDBACK_BACK";
    public static final String ACTION_CHARGES_BENEFITS_PAGER = "ACTION_CHARGES_BENEFITS_PAGER";
    public static final String ACTION_CHARGES_BENEFITS_PAGER_BACK = "ACTION_CHARGES_BENEFITS_PAGER_BACK";
    public static final String ACTION_CHECK_INTEREST_RATE = "ACTION_CHECK_INTEREST_RATE";
    public static final String ACTION_INCREASE_LIMIT_BACK = "ACTION_INCREASE_LIMIT_BACK";
    public static final String ACTION_INCREASE_LIMIT = "ACTION_INCREASE_LIMIT";
    public static final String ACTION_PRODUCT_OFFERING_BACK = "ACTION_PRODUCT_OFFERING_BACK";
    public static final String ACTION_PRODUCT_OFFERING = "ACTION_PRODUCT_OFFERING";
    /**
     * Started through the host activity rather than this fragment, and onActivityResult below has
     * no case for this code.
     */
    private static final int REQUEST_EMI_SELECTION = 20;

    /**
     * Started through this fragment's own startActivityForResult, so its result reaches
     * onActivityResult below.
     */
    private static final int REQUEST_BANK_SERVICE_SUBSCRIBE = 19;

    private AipApprovedItemViewFragment mAipApprovedViewFragment;
    private FinalApprovalItemViewFragment mFinalApprovalViewFragment;
    private RatingItemFragment mRatingItemFragment;
    private FeedbackItemFragment mFeedbackItemFragment;
    private NIConfirmationItemFragment mNIConfirmationItemFragment;
    private String mOrigin;

    public ApprovedDetailsPageFragment() {
    }

    public static ApprovedDetailsPageFragment newInstance() {
        ApprovedDetailsPageFragment fragment = new ApprovedDetailsPageFragment();
        return fragment;
    }

    private LoanApplyService mLoanApplyService;

    /**
     * An empty or null origin must be caught before the switch, because switching on a null String
     * throws NullPointerException. Matching is exact and case-sensitive: "POST_AIP_APPROVED" gives
     * the pre-approved item, while "post_aip_approved" or any unknown value falls to the
     * final-approval item.
     */
    private PageItemFragment getFragmentForOrigin() {
        if (TextUtils.isEmpty(mOrigin))
            return mFinalApprovalViewFragment;

        switch (mOrigin) {
            case "LOAN_STATUS_FORM":
            case "LOAN_STATUS_FORM_V2":
            case "POST_AIP_APPROVED":
                return mAipApprovedViewFragment;
            case "FINAL_APPROVAL_FORM_v2":
            case "FINAL_APPROVAL_FORM":
            default:
                return mFinalApprovalViewFragment;
        }
    }

    /**
     * The dialog opens only while the fragment is visible, attached and has an activity; otherwise
     * the request is dropped with no callback. The partner code travels in the arguments under
     * "partner_code", and the click listener is cleared before showing.
     */
    private void showPartnerApprovalDetails(@ChannelPartner.ChannelPartnerName String partnerCode) {
        if (isVisible() && isAdded() && getActivity() != null) {
            Bundle args = new Bundle();
            args.putString("partner_code", partnerCode);
            CFOnlinePartnerApprovalDetails.getInstance().setBottomSheetClickListener(null).showDialog(getActivity(), args);
        }
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public void doGet(DomainModel domainModel, DomainCallback domainCallback) {
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public void doUpdate(DomainModel domainModel, DomainCallback domainCallback) {
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public void doCreate(DomainModel domainModel, DomainCallback domainCallback) {

    }

    @Override
    public void doAction(String actionName, Object data, Actionable.ActionCallback actionCallback) {
        // The base class sees every action first; names not matched below then do nothing here.
        super.doAction(actionName, data, actionCallback);
        switch (actionName) {
            case ACTION_VIEW_APPROVED_DETAILS:
                // data must be the partner code as a String, or the cast throws
                // ClassCastException.
                showPartnerApprovalDetails((String) data);
                break;
            case ACTION_NI_CONFIRMATION:
                // A new confirmation item is built on each action, with data passed through as its
                // String argument.
                mNIConfirmationItemFragment = NIConfirmationItemFragment.newInstance((String) data);
                showItemFragment(mNIConfirmationItemFragment,
                        NavigationAction.NEXT, R.string.title_ni_confirmation);
                break;
            case ACTION_NI_CONFIRMATION_BACK:
                String origin = (String) data;
                // Null or empty origin returns to the pre-approved item; a non-empty origin other
                // than the two listed leaves the current item in place.
                if (TextUtils.isEmpty(origin)) {
                    showItemFragment(mAipApprovedViewFragment,
                            NavigationAction.PREVIOUS, R.string.lr_pre_approved_title);
                } else {
                    switch (origin) {
                        case "ORIGIN_BENEFITS_PAGER":
                            showItemFragment(ApprovedDetailsPagerItemFragment.newInstance(),
                                    NavigationAction.PREVIOUS, R.string.title_charges_benefits);
                            break;
                        case "ORIGIN_PRE_APPROVAL":
                            showItemFragment(mAipApprovedViewFragment,
                                    NavigationAction.PREVIOUS, R.string.lr_pre_approved_title);
                            break;
                    }
                }
                break;
            case ACTION_RATING:
                // Only the BelleRia flavor shows the rating step. Other flavors end the activity
                // here.
                if (Build.isBelleRiaFlavor())
                    showItemFragment(mRatingItemFragment, NavigationAction.NEXT, R.string.title_ni_rating);
                else {
                    getActivity().finish();
                }
                break;
            case ACTION_RATING_BACK:
                // Returns to the feedback item created by the most recent ACTION_FEEDBACK, since
                // that action is the only place the field is set.
                showItemFragment(mFeedbackItemFragment,
                        NavigationAction.PREVIOUS, R.string.title_ni_feedback);
                break;
            case ACTION_FEEDBACK_BACK_PAGER:
                // Each return to the charges-and-benefits pager builds a fresh instance rather
                // than reusing an earlier one.
                showItemFragment(ApprovedDetailsPagerItemFragment.newInstance(),
                        NavigationAction.PREVIOUS, R.string.title_charges_benefits);
                break;
            case ACTION_FEEDBACK_BACK:
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case ACTION_FEEDBACK:
                // Kept in a field so ACTION_RATING_BACK can later show this same instance again.
                mFeedbackItemFragment = FeedbackItemFragment.newInstance();
                showItemFragment(mFeedbackItemFragment, NavigationAction.NEXT, R.string.title_ni_feedback);
                break;
            case ACTION_CHARGES_BENEFITS_PAGER_BACK:
                showItemFragment(mAipApprovedViewFragment, NavigationAction.PREVIOUS,
                        R.string.lr_pre_approved_title);
                break;
            case ACTION_CHARGES_BENEFITS_PAGER:
                showItemFragment(ApprovedDetailsPagerItemFragment.newInstance(),
                        NavigationAction.NEXT, R.string.title_charges_benefits);
                break;
            case ACTION_CHECK_INTEREST_RATE:
                if (getActivity() != null)
                    getActivity().startActivityForResult(FundTransferEmiSelectionActivity.createIntent(getActivity(), 1), REQUEST_EMI_SELECTION);
                break;
            case ACTION_INCREASE_LIMIT:
                // Uses the fragment's own startActivityForResult so the result is routed back to
                // this fragment's onActivityResult.
                startActivityForResult(NetBankingPageActivity.createIntent(getContext()), REQUEST_BANK_SERVICE_SUBSCRIBE);
                break;
            case ACTION_INCREASE_LIMIT_BACK:
                showItemFragment(mAipApprovedViewFragment,
                        NavigationAction.PREVIOUS, R.string.lr_pre_approved_title);
                break;
            case ACTION_PRODUCT_OFFERING_BACK:
                showItemFragment(mAipApprovedViewFragment,
                        NavigationAction.PREVIOUS, R.string.lr_pre_approved_title);
                break;
            case ACTION_PRODUCT_OFFERING:
                // data is cast to String and handed to the new item; the title reuses the
                // charges-and-benefits string.
                showItemFragment(ProductOfferingItemFragment.newInstance((String) data),
                        NavigationAction.NEXT, R.string.title_charges_benefits);
                break;
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.lr_approved_title);
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_BANK_SERVICE_SUBSCRIBE:
                // Only RESULT_OK advances; a cancelled or failed subscription leaves the current
                // item showing.
                if (resultCode == Activity.RESULT_OK) {
                    showItemFragment(AipLimitIncreaseItemFragment.newInstance(), NavigationAction.NEXT,
                            R.string.lr_limit_increase_title);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must already be attached, since the title is pushed to it during
        // onCreate.
        getDefaultPageActivity().setTitle(getPageTitle());
        mAipApprovedViewFragment = AipApprovedItemViewFragment.newInstance();
        mFinalApprovalViewFragment = FinalApprovalItemViewFragment.newInstance();
        mRatingItemFragment = RatingItemFragment.newInstance();
        mLoanApplyService = new LoanApplyService(getActivity());
        // Must run after the item fields are assigned, because getFragmentForOrigin returns those
        // fields and would otherwise hand a null item to setItemFragment.
        setViewMode();

    }

    @Override
    public void setViewMode() {
        super.setViewMode();
        setItemFragment(getFragmentForOrigin());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base class handles back first, then the current item gets its own onBackPressed.
        getItemFragment().onBackPressed();
    }

}
