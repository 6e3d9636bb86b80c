/*
 * Base for profile-editing page fragments that fill an MTProfile form, validate it and send it to
 * the server before moving to the next page. When the view is created, the form is filled from a
 * locally saved draft if one belongs to this screen, and otherwise from the last known server
 * profile. onPause writes the draft back. The proceed button runs validateAndStartRequests, which
 * leads to updateProfile. On a successful BigCookie response, updateProfile stores the result and
 * calls initiateTransition, which clears the draft, runs the hooks and calls the subclass's
 * transition.
 */
package com.zalridex.belleria.app.features.qual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

public abstract class MTProfilePageItemFragment extends MTPageItemFragment<MTProfile>
{
    /**
     * Set only by populateViewsFromLocalStore and never cleared in this class, so it stays true
     * for the fragment's lifetime once a draft has been loaded.
     */
    private boolean               mDidPrepopulateFromLocalStore;
    /**
     * Set only by populateViewsFromServer. Together with the local-store flag it makes
     * didPrePopulateData true once either fill path has run.
     */
    private boolean               mDidPrepopulateFromServer;
    /**
     * Proceed-button handler: the hosting DefaultPageActivity serves as the progress handler, and
     * a click is accepted only when validateAndStartRequests returns true.
     */
    private FormProgressButtonClickListener mFormProgressButtonClickListener = new FormProgressButtonClickListener()
            {
                @Override
                public ProgressHandler getProgressHandler()
                {
                    return (DefaultPageActivity) getActivity();
                }

                @Override
                public boolean onClick()
                {
                    return validateAndStartRequests();
                }

                @Override
                public String getMessage()
                {
                    return null;
                }

                @Override
                public int getTransition()
                {
                    return 1;
                }
            };
    private BelleRiaPartner             mPartner;
    private String                      mProceedButtonText;
    /**
     * False while an update request is in flight and true after a BigCookie success.
     * requestsComplete reads it to decide whether to clear the progress handler.
     */
    private boolean                     mProfileRequestComplete;
    public MTProfilePageItemFragment()
    {
    }

    /**
     * Does nothing until the view exists, which is why onViewCreated calls it again. The class
     * check is exact, so a view whose class is a subclass of FormButton or Button, but not one of
     * those two classes, keeps its text.
     */
    private void applyProceedButtonText()
    {
        View aParentView = getView();

        if (aParentView == null)
        {
            return;
        }

        View aProceedButton = aParentView.findViewById(R.id.section_default_action_button);

        if (aProceedButton == null)
        {
            return;
        }

        Class aType = aProceedButton.getClass();

        if (aType == FormButton.class)
        {
            ((FormButton) aProceedButton).setText(mProceedButtonText);
        }
        else if (aType == Button.class)
        {
            ((Button) aProceedButton).setText(mProceedButtonText);
        }
    }

    /**
     * Subclasses that override default analytics skip this. Otherwise duration tracking stops only
     * for page events ending in " Edit", such as "Stability Edit".
     */
    private void makePageTransitionAnalyticsCalls()
    {
        if (overrideDefaultAnalytics())
        {
            return;
        }

        if (!TextUtils.isEmpty(getAnalyticsPageEvent())
            && (getAnalyticsPageEvent().endsWith(" Edit")))
        {
            AnalyticsManager.stopPageViewDurationTracking(getAnalyticsPageEvent());
        }
    }

    /**
     * The onPartnerSet hook runs only for a non-null partner, so subclasses never receive null
     * there.
     */
    private void setPartner(BelleRiaPartner pPartner)
    {
        mPartner = pPartner;

        if (mPartner != null)
        {
            onPartnerSet(pPartner);
        }
    }

    /**
     * True if either fill path has run. onViewCreated picks only one of them, so in practice this
     * reports that the form was filled at all.
     */
    public boolean didPrePopulateData()
    {
        return didPrepopulateFromLocalStore() || didPrePopulateFromServer();
    }

    public boolean didPrePopulateFromServer()
    {
        return mDidPrepopulateFromServer;
    }

    public boolean didPrepopulateFromLocalStore()
    {
        return mDidPrepopulateFromLocalStore;
    }

    public FormProgressButtonClickListener getDefaultProgressButtonClickListener()
    {
        return mFormProgressButtonClickListener;
    }

    public BelleRiaPartner getPartner()
    {
        return mPartner;
    }

    public View.OnClickListener getViewModeProgressButtonClickListener()
    {
        return mViewModeProgressButtonClickListener;
    }

    /**
     * In view mode, the button sends ACTION_SECTION_CLOSED to the actionable instead of validating
     * or sending anything.
     */
    private View.OnClickListener mViewModeProgressButtonClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            getActionable().doAction("ACTION_SECTION_CLOSED", null, null);
        }
    };

    /**
     * Order matters here. The shouldTransition gate comes after super.transition() has already
     * run. Locking and clearing the draft come before transition(), so the next onViewCreated
     * takes the server path.
     */
    public void initiateTransition()
    {
        super.transition();

        if (!shouldTransition())
        {
            return;
        }

        lock();

        // Sets the locally saved profile to null.
        ((MTApplication) MTApplication.getInstance())
            .getPreferences()
            .setSavedUserProfile(null);
        prepareForTransition();


        // The progress handler is cleared only after the profile request has succeeded. A subclass
        // that overrides requestsComplete to wait for more requests keeps the progress showing.
        if (requestsComplete())
        {
            getProgressHandler().clear();
        }

        transition();
    }

    public boolean isProfileRequestComplete()
    {
        return mProfileRequestComplete;
    }

    @Override
    public abstract void transition();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The partner is taken from the application during onCreate, so onPartnerSet fires before
        // the view is built.
        setPartner(MTApplication.getInstance().getPartnerBank());

        if ((!overrideDefaultAnalytics() && !TextUtils.isEmpty(getAnalyticsPageEvent())))
        {
            AnalyticsManager.trackPageEvent(getAnalyticsPageEvent());
        }

        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
    }

    /**
     * Whatever the view currently holds is saved as a draft and tagged with this screen's id. A
     * forced edit skips the save, so a forced edit never leaves a draft behind.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        MTProfile aModel = getDataFromView();

        if ((aModel != null)
            && !getDefaultPageActivity().shouldForceEdit())
        {
            aModel.save();
            MTApplication.getInstance().getPreferences().setScreenIdInEdit(getScreenId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // A draft is used only if all three conditions hold: one exists, the page is not in forced
        // edit, and it was saved by this same screen. For example, a draft saved from another
        // screen leaves this page filled from the server profile.
        if (((MTApplication) MTApplication.getInstance())
                .getPreferences()
                .getSavedUserProfile() != null
            && !((DefaultPageActivity) getActivity()).shouldForceEdit()
            && ((MTApplication) MTApplication.getInstance())
                    .getPreferences()
                    .getScreenIdInEdit()
                    .equals(getScreenId()))
        {
            populateViewsFromLocalStore();
        }
        else
        {
            populateViewsFromServer();
        }

        // The text may have been set before the view existed, so it is applied again here.
        if (!TextUtils.isEmpty(mProceedButtonText))
        {
            applyProceedButtonText();
        }
    }

    /**
     * The model is replaced with the stored draft and observers are notified to redraw the fields.
     */
    public void populateViewsFromLocalStore()
    {
        setModel(((MTApplication) MTApplication.getInstance())
            .getPreferences()
            .getSavedUserProfile());
        notifyDataChanged();
        mDidPrepopulateFromLocalStore = true;
    }

    /**
     * Fills the form from the profile kept from the last server response, not from a fresh
     * request.
     */
    public void populateViewsFromServer()
    {
        setModel(((MTApplication) MTApplication.getInstance())
            .getPreferences()
            .getLastKnownProfile());
        notifyDataChanged();
        mDidPrepopulateFromServer = true;
    }

    /**
     * Hook called by initiateTransition just before transition(). Subclasses that override it
     * without calling super lose the analytics stop call.
     */
    public void prepareForTransition()
    {
        makePageTransitionAnalyticsCalls();
    }

    public boolean requestsComplete()
    {
        return isProfileRequestComplete();
    }

    public void setProceedButtonText(String pText)
    {
        mProceedButtonText = pText;
    }

    public void setProfileRequestComplete(boolean pIsProfileRequestComplete)
    {
        mProfileRequestComplete = pIsProfileRequestComplete;
    }

    /**
     * The request-complete flag is reset first, so requestsComplete reports false until a
     * BigCookie arrives. The model is stamped with this screen's id before the
     * ACTION_UPDATE_PROFILE action is sent.
     */
    public void updateProfile()
    {
        setProfileRequestComplete(false);
        MTProfile aModel = getModel();
        aModel.setScreenId(getScreenId());
        getActionable().doAction("ACTION_UPDATE_PROFILE", aModel, new Actionable.ActionCallback()
        {
            @Override
            public void onFailure(Object pError)
            {
                // The callback can arrive after the fragment has been detached. Touching
                // getActivity or getString then could fail, so it returns early.
                if (!isAdded())
                {
                    return;
                }

                // Both checks must match, the 477 code and the WORK_EMAIL_BELONGS_TO_ANOTHER
                // server code, to show the duplicate work email message.
                if (WebServiceResponse.isErrorCode(pError, 477)
                    && WebServiceResponse.isServerErrorCode(pError, "WORK_EMAIL_BELONGS_TO_ANOTHER"))
                {
                    ViewUtils.showErrorPopup(getActivity(),
                                             getFragmentManager(),
                                             getString(R.string.duplicate_work_email_id));

                    getProgressHandler().clear();
                }
                else if ((WebServiceResponse.getServerErrorMessage(pError) != null)
                         && isVisible())
                {
                    ViewUtils.showErrorPopup(getActivity(),
                                             getFragmentManager(),
                                             WebServiceResponse.getServerErrorMessage(pError));
                    getProgressHandler().clear();
                }
                else
                {
                    getProgressHandler().onError(WebServiceResponse.getErrorMessage(getActivity(),
                                                                                    pError,
                                                                                    R.string.error_profile_update));
                }
            }

            @Override
            public void onSuccess(Object pResult)
            {
                if (WebServiceResponse.assertResponse(pResult, BigCookie.class))
                {
                    BigCookie aBigCookie = (BigCookie) pResult;
                    // The response updates the local store on the object itself, then through the
                    // manager and analytics, all before the flag is set and the page moves on.
                    aBigCookie.updateLocalStore();
                    BigCookieManager.updateLocalStore(aBigCookie);
                    AnalyticsManager.updateProfile(aBigCookie);
                    setProfileRequestComplete(true);
                    LoanResponse aLoanResponse = aBigCookie.getLoanResponse();

                    // Applies when the activity reports a user error but the new loan response has
                    // no user data errors: pre-apply is sent again and status polling stops before
                    // moving on. Both branches end in initiateTransition.
                    if ((getActivity() != null)
                        && ((DefaultPageActivity) getActivity()).hasUserError()
                        && ((aLoanResponse == null)
                            || (aLoanResponse.getUserDataErrors() == null)
                            || aLoanResponse.getUserDataErrors().isEmpty()))
                    {
                        LoanApplyService aLoanApplyService = new LoanApplyService(getContext());
                        aLoanApplyService.loanPreApply(LoanApplyService.getTUVersion(), null);
                        MessageModel aModel = MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", null);
                        MessageTask.stopPolling(getContext(),aModel);
                        initiateTransition();
                    }
                    else
                    {
                        initiateTransition();
                    }
                }
            }
        });
    }

    /**
     * Its return value tells the progress button whether to proceed. It returns false on field
     * errors or when onValidationComplete vetoes, and true once the update request has been
     * started.
     */
    public boolean validateAndStartRequests()
    {
        ViewUtils.hideKeyboard(getActivity());
        ValidationErrors aErrors = getValidationErrors();
        // Old error markers are cleared before the new ones are bound, so fields fixed since the
        // last attempt no longer show errors.
        ValidationBinderUtils.clearErrors((ViewGroup) getView());

        if (aErrors.hasErrors())
        {
            ValidationBinderUtils.bindErrors(getActivity(),
                                             (ViewGroup) getView(),
                                             aErrors);


                // Failed submissions are reported to analytics only for these named page events.
                // Any other page just shows the bound errors.
                if (getAnalyticsPageEvent().equals("Aadhaar Edit"))
                {
                    AnalyticsManager.trackQuickProfileEvents("Quick Profile Submitted", aErrors);
                }

                if (getAnalyticsPageEvent().equals("Stability Edit"))
                {
                    AnalyticsManager.trackCurrentJobAndResidenceEvents("Current Job and Residence Proceed", aErrors);
                }

                if (getAnalyticsPageEvent().equals("Bank Formalities Edit") ||
                        getAnalyticsPageEvent().equals("Bank Formalities Edit: IDFC"))
                {
                    AnalyticsManager.trackPostAipSubmitEvents("BANK FORMALITIES PROCEED", aErrors);
                }

            return false;
        }

        if (!onValidationComplete())
        {
            return false;
        }

        updateProfile();

        return true;
    }

    @Override
    public MTProfile getStoredModel()
    {
        // Falls back to the live model when the parent has nothing stored, so callers get null
        // only when both are null.
        return super.getStoredModel() == null
                ? getModel()
                : super.getStoredModel();
    }


    /**
     * Side effector to prepare for any partner change that may be required.
     */
    public void onPartnerSet(BelleRiaPartner pPartner)
    {
    }

    /**
     * Subclass veto point after field validation passes. Returning false stops before
     * updateProfile, and the button treats the click as not accepted.
     */
    public boolean onValidationComplete()
    {
        return true;
    }

    /**
     * Gate checked by initiateTransition. Returning false leaves the page unlocked, keeps the
     * draft and skips the transition.
     */
    public boolean shouldTransition()
    {
        return true;
    }


}
