/*
 * Runs the "not interested" flow as a sequence of child item screens: reasons, offers, NI
 * confirmation, feedback and rating. Child screens and the processing bottom sheet send action
 * strings into doAction, which either switches screens or posts a credit-line status through
 * NiActivityPresenter while a progress dialog is shown. The presenter answers through
 * creditLinePostSuccess or creditLinePostError. The success handler picks the next step from
 * mStatusCode, so every posting path sets that field before it posts. Most navigation choices read
 * the CreditLineOptions held in the application preferences.
 */
package com.zalridex.belleria.app.libs.nimanagement.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belleria.supplements.helper.Activities;
import com.belleria.supplements.helper.ActivityHelperKt;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.approval.FeedbackItemFragment;
import com.zalridex.belleria.app.features.aip.approval.RatingItemFragment;
import com.zalridex.belleria.app.features.aip.ni.NIConfirmationItemFragment;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.nimanagement.model.view.NiActivityPresenter;
import com.zalridex.belleria.app.libs.nimanagement.model.view.NiActivityView;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NiManagementPageFragment extends MTDefaultPageFragment implements NiActivityView {
    public static final String SCREEN_SELLING = "SELLING_SCREEN";
    public static final String SCREEN_ACTION_COMPLETE_KYC = "COMPLETE_KYC";
    public static final String SCREEN_ACTION_SUBMIT_REASONS = "SUBMIT_REASON";
    public static final String SCREEN_OFFERS = "NI_OFFERS";
    public static final String SCREEN_REASONS = "NI_REASONS";

    /**
     * Holds the status the success callback will branch on, which is not always the status that
     * was posted. ACTION_SUBMIT_REASON with maxOptions 0 posts AIP_NOT_INTERESTED but leaves this
     * field as AIP_SOFT_NI. The success handler then sees maxOptions 0 again and still lands on
     * ACTION_FEEDBACK.
     */
    @CreditLineManager.StatusCode
    public String mStatusCode;

    public static final String ACTION_OFFER_NI = "ACTION_OFFER_NI";
    public static final String ACTION_OFFER_SELECTED = "ACTION_OFFER_SELECTED";
    public static final String ACTION_PROCESSING_COMPLETE = "ACTION_PROCESSING_COMPLETE";
    public static final String ACTION_FEEDBACK = "ACTION_FEEDBACK";
    public static final String ACTION_NI_CONFIRMATION_BACK = "ACTION_NI_CONFIRMATION_BACK";
    public static final String ACTION_FEEDBACK_BACK = "ACTION_FEEDBACK_BACK";
    public static final String ACTION_NOT_INTERESTED = "ACTION_NOT_INTERESTED";
    public static final String ACTION_GENERIC_BACK = "ACTION_GENERIC_BACK";
    public static final String ACTION_SUBMIT_REASON = "ACTION_SUBMIT_REASON";
    public static final String ACTION_INTERESTED = "ACTION_INTERESTED";
    public static final String ACTION_RATING = "ACTION_RATING";
    public static final String ACTION_RATING_BACK = "ACTION_RATING_BACK";


    private ProgressDialog mProgressDialog;
    private NIConfirmationItemFragment mNIConfirmationItemFragment;
    private FeedbackItemFragment mFeedbackItemFragment;
    private RatingItemFragment mRatingItemFragment;
    /**
     * Stays null unless onCreateView chose the offers screen or ACTION_SUBMIT_REASON built one.
     * ACTION_NI_CONFIRMATION_BACK checks for null, and ACTION_PROCESSING_COMPLETE relies on an
     * earlier submit having set it.
     */
    private NiOffersItemFragment niOffersFragment;
    private NiReasonsItemFragment niReasonsItemFragment;

    private NiActivityPresenter mPresenter;

    @Override
    public String getPageTitle() {
        return getString(R.string.not_interested);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        niReasonsItemFragment = new NiReasonsItemFragment();

        mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading);
        mPresenter = new NiActivityPresenter(getActivity(), this);


        // The starting screen is chosen as follows. With maxOptions 0, the reasons screen. With an
        // applied option and availableCount 2, the offers screen preselected with that option's
        // code. With no applied option, the reasons screen. With an applied option and
        // availableCount 0, the confirmation screen via ACTION_OFFER_NI.
        CreditLineOptions creditLineOptions = MTApplication.getInstance().getPreferences().getCreditLineOptions();

        //no offers at all: start with the reasons screen
        if (creditLineOptions.getMaxOptions() == 0) {
            setItemFragment(niReasonsItemFragment);
        }
       else if(creditLineOptions.getAppliedOption()!=null && creditLineOptions.getAvailableCount() > 0)
        {
            niOffersFragment = NiOffersItemFragment.newInstance(creditLineOptions.getAppliedOption().getOptionCode());
            setItemFragment(niOffersFragment);
        }
        else if (creditLineOptions.getAppliedOption() == null)  //no applied option: start with the reasons screen
         {
            setItemFragment(niReasonsItemFragment);
        } else {
            // Null data here means the confirmation screen is created with a null option code.
            doAction(ACTION_OFFER_NI, null, null);
        }

        // The child fragment is chosen above, before the superclass builds the page view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void doCreate(DomainModel model, DomainCallback callback) {

    }

    @Override
    public void doUpdate(DomainModel model, DomainCallback callback) {

    }

    @Override
    public void doGet(DomainModel model, DomainCallback callback) {

    }

    @Override
    public void creditLinePostSuccess(BigCookie creditLineStatusResponse) {
        if (isAdded())
            mProgressDialog.dismiss();

        // Branches on the status recorded in doAction, not on the response object.
        switch (mStatusCode) {
            case "AIP_NOT_INTERESTED":
                doAction(ACTION_FEEDBACK, null, null);
                break;

            case "AIP_SOFT_NI":
                // A soft NI with no offers goes straight to feedback. Otherwise the processing
                // sheet shows for 3 seconds and then returns ACTION_PROCESSING_COMPLETE through
                // the activity.
                if (MTApplication.getInstance().getPreferences().getCreditLineOptions().getMaxOptions() == 0) {
                    //NotInterested
                    doAction(ACTION_FEEDBACK, null, null);
                } else {
                    NIProcessingBottomSheetFragment niProcessingBottomSheetFragment = NIProcessingBottomSheetFragment.newInstance();
                    niProcessingBottomSheetFragment.showDialog(getActivity(), null);
                }
                break;

            case "AIP_INTERESTED":
                if (!isAdded())
                    break;
                // Opens the plugin activity on the action-center route, then tells the host
                // Actionable that this section is complete.
                Intent intent = ActivityHelperKt.intentTo(getActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
                intent.putExtra("EXTRA_PLUGIN_ROUTE", "/action_center_route");
                getActivity().startActivity(intent);
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                break;
        }
    }

    /**
     * Builds one JSON event holding the action, options, screen name and current time as text, and
     * logs it under NI_MANAGEMENT. A JSONException is printed and the event is not logged.
     */
    public void logEvent(String screen, String action, List<String> options) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            jsonObject.put("options", options);
            jsonObject.put("screenName", screen);
            jsonObject.put("time", new Date().toString());
            EventLogger.logEvent("NI_MANAGEMENT", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_page_container);
        // Only the feedback and offers screens handle back themselves; every other child falls
        // through to the superclass.
        if (fragment instanceof FeedbackItemFragment || fragment instanceof NiOffersItemFragment) {
            ((MTPageItemFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void creditLinePostError(DomainErrors error) {

        // Errors that arrive after the fragment is detached are ignored. Otherwise the progress
        // dialog closes and the error message, with a fallback title string, is shown as a toast.
        if (!isAdded())
            return;
        mProgressDialog.dismiss();

        String errorString = WebServiceResponse.getErrorMessage(error, getString(R.string.lr_error_title));
        ViewUtils.showErrorToast(getActivity(), errorString);
    }

    @Override
    public void doAction(String action, Object data, Actionable.ActionCallback actionCallback) {
        // The superclass sees every action first. Actions not listed in this switch get only the
        // superclass handling.
        super.doAction(action, data, actionCallback);
        switch (action) {
            case ACTION_GENERIC_BACK:
                getActivity().finish();
                break;
            case ACTION_SUBMIT_REASON:
                // data must be a List<String> of the selected reasons, because it is cast and
                // sized without a check.
                mStatusCode = "AIP_SOFT_NI";
                //reason screen submit action (singleOffer,softNI)
                List<String> selectedReasons = (List<String>) data;
                //a single selected entry is passed on as the option code
                if(selectedReasons.size()==1)
                {
                    // Exactly one entry becomes the preselected option: ["X"] gives
                    // newInstance("X"). Zero or several entries give an offers screen with nothing
                    // preselected. The screen is stored for ACTION_PROCESSING_COMPLETE and shown
                    // only after the post succeeds.
                    String optionCode = selectedReasons.get(0);
                    niOffersFragment = NiOffersItemFragment.newInstance(optionCode);
                }
                else
                {
                    niOffersFragment = NiOffersItemFragment.newInstance();
                }
                if (MTApplication.getInstance().getPreferences().getCreditLineOptions().getMaxOptions() == 0) {
                    //No Offer Avaialble
                    postCreditLineStatus("AIP_NOT_INTERESTED", selectedReasons);
                } else {
                    //Customer may or may not be Interested in the offer
                    postCreditLineStatus(mStatusCode, selectedReasons);
                }
                break;
            case ACTION_INTERESTED:
                mStatusCode = "AIP_INTERESTED";
                postCreditLineStatus("AIP_INTERESTED", null);
                break;
            case ACTION_NOT_INTERESTED:
                mStatusCode = "AIP_NOT_INTERESTED";
                postCreditLineStatus("AIP_NOT_INTERESTED", null);
                break;
            case ACTION_OFFER_SELECTED:
                mStatusCode = "AIP_INTERESTED";
                List<String> options = (List<String>) data;
                postCreditLineStatus("AIP_INTERESTED", options);
                break;
            case ACTION_PROCESSING_COMPLETE:

                // The offers screen is shown only when both counts are nonzero. For example,
                // availableCount 3 and maxOptions 2 show offers, while availableCount 0 goes to
                // confirmation.
                CreditLineOptions creditLineOptions = MTApplication.getInstance().getPreferences().getCreditLineOptions();
                if ((creditLineOptions.getAvailableCount()==0) || (creditLineOptions.getMaxOptions()==0)) {
                    doAction(ACTION_OFFER_NI,null,null);
                } else {
                    setItemFragment(niOffersFragment);
                }
                break;
            case ACTION_OFFER_NI:
                // data is cast to String as the option code; callers in this class pass null.
                mNIConfirmationItemFragment = NIConfirmationItemFragment.newInstance((String) data);
                showItemFragment(mNIConfirmationItemFragment, MTDefaultPageFragment.NavigationAction.NEXT, R.string.title_ni_confirmation);

                break;
            case ACTION_FEEDBACK:

                //listed partners with multiple approved lines, and re-routable users, skip this feedback page.
                if (((MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.DMI ||
                        MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.MUSKMELON ||
                        MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.INCRED ||
                        MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CREDITSAISON ||
                        MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.HDBFS ||
                        MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.TAPSTART ||
                        MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.LENDBOX
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CHOLAMANDALAM
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.FULLERTON) && CreditLineManager.getInstance().isMultipleApprovedLines())
                        || MTApplication.getInstance().getPreferences().getCanReRoute()) {
                    getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                } else {
                    mFeedbackItemFragment = FeedbackItemFragment.newInstance();
                    showItemFragment(mFeedbackItemFragment, MTDefaultPageFragment.NavigationAction.NEXT, R.string.title_ni_feedback);
                }
                break;
            case ACTION_NI_CONFIRMATION_BACK:
                //Checking the BottomSheet fragment offerAvailability
                CreditLineOptions tempCreditLineOptions = MTApplication.getInstance().getPreferences().getCreditLineOptions();
                // Back from confirmation returns to the offers screen only if one was built and
                // offers remain. Otherwise it ends the section through ACTION_FEEDBACK_BACK.
                if (niOffersFragment != null && tempCreditLineOptions.getAvailableCount() != 0)
                    setItemFragment(niOffersFragment);
                else
                    doAction(ACTION_FEEDBACK_BACK,null,null);
                break;
            case ACTION_FEEDBACK_BACK:
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                break;
            case ACTION_RATING: {

                mRatingItemFragment = RatingItemFragment.newInstance();
                // The rating screen appears only in the BelleRia flavor; other flavors finish the
                // section here.
                if (Build.isBelleRiaFlavor()) {
                    showItemFragment(mRatingItemFragment, MTDefaultPageFragment.NavigationAction.NEXT, R.string.title_ni_rating);
                } else {
                    getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                }
            }
            break;
            case ACTION_RATING_BACK:
                // Goes back to the feedback instance stored by ACTION_FEEDBACK, using PREVIOUS
                // navigation.
                showItemFragment(mFeedbackItemFragment, MTDefaultPageFragment.NavigationAction.PREVIOUS, R.string.title_ni_feedback);
                break;
        }
    }

    public void postCreditLineStatus(@CreditLineManager.StatusCode String status, List<String> options) {

        // The progress dialog is shown only while attached, but the presenter call is made
        // regardless. The result comes back through creditLinePostSuccess or creditLinePostError,
        // and both dismiss the dialog.
        if (isAdded())
            mProgressDialog.show();
        mPresenter.updateActiveLineStatus(status, options);
    }
}
