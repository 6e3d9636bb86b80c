/*
 * Hosts the loan approval flow as a set of child pages and moves between them in response to
 * action strings sent by those pages. onCreate builds the loan status, pre-approved and rating
 * pages and the LoanService, then enters view mode, where formName picks the first page shown.
 * doAction maps each action string to an integer key, and each key to a navigate call, an activity
 * launch or a loan approval request. The confirmation and feedback pages are built only when their
 * forward actions arrive, and the matching back actions reuse those instances. A limit increase
 * screen started with request code 19 opens the limit increase page when it returns RESULT_OK.
 */
package com.zalridex.belleria.app.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.activity.page.NetBankingPageActivity;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.emi.conversion.LoanApprovedFragment;
import com.zalridex.belleria.app.aadhaar.view.AipApprovedFragment;
import com.zalridex.belleria.app.aadhaar.view.ApprovalDetailsFragment;
import com.zalridex.belleria.app.aadhaar.view.FeedbackFragment;
import com.zalridex.belleria.app.aadhaar.view.LoanIncreaseFragment;
import com.zalridex.belleria.app.aadhaar.view.NiSellConfirmationFragment;
import com.zalridex.belleria.app.aadhaar.view.ProductOfferingFragment;
import com.zalridex.belleria.app.aadhaar.view.RatingFragment;

public class ApprovalPageFragment
        extends DefaultPageFragment<Entity> {

    /**
     * Read by resolvePage each time view mode is entered; null or empty selects the pre-approved
     * page.
     */
    private String formName;
    private LoanApprovedFragment preApprovedPage;
    private AipApprovedFragment loanStatusPage;
    /**
     * Set by ACTION_NI_CONFIRMATION and reused by ACTION_FEEDBACK_BACK, so that back step returns
     * to the instance built last.
     */
    private NiSellConfirmationFragment niConfirmationPage;
    /**
     * Set by ACTION_FEEDBACK and reused by ACTION_RATING_BACK.
     */
    private FeedbackFragment feedbackPage;
    private RatingFragment ratingPage;
    private LoanService approvalService;

    public static ApprovalPageFragment newInstance() {
        return new ApprovalPageFragment();
    }

    @Override
    public String getTitle() {
        return getString(R.string.lr_approved_title);
    }

    /**
     * Empty body: this page stores nothing and does not call the callback. The fetch and remove
     * methods below are the same.
     */
    @Override
    public void save(Entity entity, EntityCallback callback) {
    }

    @Override
    public void fetch(Entity entity, EntityCallback callback) { }

    @Override
    public void remove(Entity entity, EntityCallback callback) { }

    @Override
    public void onPageShown() {
        super.onPageShown();
        getPage().onReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPageActivity().setTitle(getTitle());
        // These pages must exist before enterViewMode runs, because resolvePage returns one of
        // these fields, and an unset field would hand null to showPage.
        loanStatusPage = AipApprovedFragment.newInstance();
        preApprovedPage = LoanApprovedFragment.newInstance();
        ratingPage = RatingFragment.newInstance();
        approvalService = new LoanService(getActivity());
        enterViewMode();
    }

    @Override
    public void doAction(String action, Object data, ActionHandler.ResultHandler resultHandler) {

        // The superclass handles the action first, and the switches below add this page's own
        // navigation. An action that is not listed maps to key -1 and does nothing more here.
        super.doAction(action, data, resultHandler);

        int key = -1;
        switch (action) {
            case "ACTION_CHARGES_BENEFITS_PAGER":
                key = 0;
                break;
            case "ACTION_CHARGES_BENEFITS_PAGER_BACK":
                key = 1;
                break;
            case "ACTION_PRODUCT_OFFERING":
                key = 2;
                break;
            case "ACTION_CHECK_INTEREST_RATE":
                key = 3;
                break;
            case "ACTION_PRODUCT_OFFERING_BACK":
                key = 4;
                break;
            case "ACTION_INCREASE_LIMIT":
                key = 5;
                break;
            case "ACTION_INCREASE_LIMIT_BACK":
                key = 6;
                break;
            case "ACTION_NI_CONFIRMATION":
                key = 7;
                break;
            case "ACTION_NI_CONFIRMATION_BACK":
                key = 8;
                break;
            case "ACTION_FEEDBACK":
                key = 9;
                break;
            case "ACTION_FEEDBACK_BACK":
                key = 10;
                break;
            case "ACTION_FEEDBACK_BACK_PAGER":
                key = 11;
                break;
            case "ACTION_RATING":
                key = 12;
                break;
            case "ACTION_RATING_BACK":
                key = 13;
                break;
            case "ACTION_CREATE_APPROVAL_REQUEST":
                key = 14;
                break;
            default:
                break;
        }

        switch (key) {
            case 0:
                navigate(ApprovalDetailsFragment.newInstance(),
                        Direction.NEXT,
                        R.string.title_charges_benefits);
                break;
            case 1:
            // The back actions from the details, product offering and limit increase pages all
            // return to the same loanStatusPage instance built in onCreate.
            case 4:
            case 6:
                navigate(loanStatusPage,
                        Direction.PREVIOUS,
                        R.string.lr_pre_approved_title);
                break;
            case 2:
                // The purchase amount arrives as data and must be a String or null; any other type
                // makes the cast throw ClassCastException.
                String purchaseAmount = (String) data;
                navigate(ProductOfferingFragment.newInstance(purchaseAmount),
                        Direction.NEXT,
                        R.string.title_charges_benefits);
                break;
            case 3:
                if(getActivity()!=null){
                    // This is started through the activity, so the result for request code 20 goes
                    // to the activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(FundTransferEmiSelectionActivity.createIntent(getActivity(), 1), 20);
                }
                break;
            case 5:
                // This is started from the fragment, so the result for request code 19 comes back
                // to onActivityResult below.
                startActivityForResult(NetBankingPageActivity.createIntent(getContext()),
                        19);
                break;
            case 7:
                niConfirmationPage = NiSellConfirmationFragment.newInstance((String) data);
                navigate(niConfirmationPage,
                        Direction.NEXT,
                        R.string.title_ni_confirmation);
                break;
            case 8:
                String origin = (String) data;
                // The empty check comes first because switching on a null String throws
                // NullPointerException. A null or empty origin falls back to the loan status page.
                if(TextUtils.isEmpty(origin)) {
                    navigate(loanStatusPage, Direction.PREVIOUS,
                            R.string.lr_pre_approved_title);
                    break;
                }
                // A non-empty origin other than the two listed leaves the current page shown.
                switch(origin) {
                    case "ORIGIN_BENEFITS_PAGER":
                        navigate(ApprovalDetailsFragment.newInstance(),
                                Direction.PREVIOUS,
                                R.string.title_charges_benefits);
                        break;
                    case "ORIGIN_PRE_APPROVAL":
                        navigate(loanStatusPage, Direction.PREVIOUS,
                                R.string.lr_pre_approved_title);
                        break;
                }
                break;
            case 9:
                feedbackPage = FeedbackFragment.newInstance();
                navigate(feedbackPage,
                        Direction.NEXT,
                        R.string.title_ni_feedback);
                break;
            case 10:
                // Returns to the confirmation page built by the last ACTION_NI_CONFIRMATION.
                navigate(niConfirmationPage,
                        Direction.PREVIOUS,
                        R.string.title_ni_confirmation);
                break;
            case 12:
                // Only the BelleRia flavor shows the rating page. Other flavors close the whole
                // activity after feedback.
                if (MTApplication.isBelleRiaFlavor()) {
                    navigate(ratingPage,
                            Direction.NEXT,
                            R.string.title_ni_rating);
                } else {
                    getActivity().finish();
                }
                break;
            case 13:
                navigate(feedbackPage,
                        Direction.PREVIOUS,
                        R.string.title_ni_feedback);
                break;
            case 14:
                // The approval is sent for the loan response held in the preferences. The
                // outcome reaches the caller through resultHandler.
                approvalService.submitLoanApproval(
                        MTApplication.getInstance().getPreferences().getLoanResponse(),
                        new ActionHandler.ResultListenerAdapter(resultHandler),
                        data);
                break;
            // Goes back with a fresh ApprovalDetailsFragment rather than a kept instance, as key 0
            // does.
            case 11:
                navigate(ApprovalDetailsFragment.newInstance(),
                        Direction.PREVIOUS,
                        R.string.title_charges_benefits);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the limit increase request opens the next page. A cancelled
        // result, or any other request code, leaves the current page shown.
        if (requestCode == 19
                && resultCode == Activity.RESULT_OK) {
            navigate(LoanIncreaseFragment.newInstance(),
                    Direction.NEXT, R.string.lr_limit_increase_title);
        }
    }

    /**
     * Takes effect the next time enterViewMode runs, because that is when resolvePage reads this
     * field.
     */
    public void setFormName(String formName) {
        this.formName = formName;
    }

    @Override
    public void enterViewMode() {
        super.enterViewMode();
        // The page shown depends on formName, as traced in resolvePage.
        showPage(resolvePage());
    }

    // Loan status forms open the loan status page, every other form the pre-approved page
    private HostFragment resolvePage() {
        HostFragment page = preApprovedPage;
        // Null or empty returns the pre-approved page early, which also keeps null out of the
        // switch.
        if (TextUtils.isEmpty(formName)) {
            return page;
        }
        // Matching is exact and case-sensitive. For example, "LOAN_STATUS_FORM_V2" selects
        // loanStatusPage, while "LOAN_STATUS_FORM_v2", "FINAL_APPROVAL_FORM" or any unknown name
        // keeps the pre-approved page set above.
        switch (formName) {
            case "LOAN_STATUS_FORM_V2":
            case "LOAN_STATUS_FORM":
                page = loanStatusPage;
                break;
            case "FINAL_APPROVAL_FORM_v2":
            case "FINAL_APPROVAL_FORM":
            default:
                break;
        }
        return page;
    }
}
