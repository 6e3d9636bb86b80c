/*
 * Base for form screens that edit a user profile kept in app preferences and send it to the host's
 * action handler for update. When the view is created, the form is filled either from a locally
 * saved draft or from the stored profile. On stop, the current form values are saved back as a
 * draft tagged with this screen's lock key. Submitting runs validation, then the canSubmit hook,
 * then an update request. A BigCookie response locks the screen, clears the draft and hands off to
 * the subclass's onAfterCreate.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationErrors;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

public abstract  class ProfileFormFragment extends LockableFragment {

    /**
     * Optional label for the proceed button; onViewCreated applies it through updateButtonLabel
     * only when it is non-empty.
     */
    private String buttonText;

    private boolean editing;

    private BelleRiaPartner partner;

    /**
     * Set when loadFromDefaults fills the form; savedProfileUsed below is the matching flag for
     * loadSavedProfile.
     */
    private boolean defaultProfileUsed;

    private boolean savedProfileUsed;

    /**
     * Routes proceed taps through the host activity's progress callback. Its onClick result is
     * validateAndSubmit's: false on validation errors or when canSubmit refuses, true once the
     * update request is sent.
     */
    private  ProgressCallbackClickListener progressCallback = new ProgressCallbackClickListener() {

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String getMessage() {
            return null;
        }

        @Override
        public ProgressLoadingCallback getCallback() {
            // Casts the host activity, so these screens must be hosted by a DefaultPageActivity.
            return (DefaultPageActivity) getActivity();
        }

        @Override
        public boolean onClick() {
            return validateAndSubmit();
        }

    };


    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Back sends the section-closed action with no payload and does not submit the form.
            getActionHandler().doAction("ACTION_SECTION_CLOSED", null, null);
        }
    };

    protected void updateButtonLabel() {
        View root = getView();
        if (root == null)
            return;
        View buttonView = root.findViewById(R.id.btn_proceed);
        if (buttonView == null)
            return;
        // Exact runtime classes are compared, so a subclass of FormButton or Button matches
        // neither branch and keeps its current label.
        Class viewClass = buttonView.getClass();

        if (viewClass == FormButton.class) {
            FormButton button = (FormButton) buttonView;
            button.setText(buttonText);
        } else if (viewClass == Button.class) {
            Button button = (Button) buttonView;
            button.setText(buttonText);
        }
    }


    private void trackEditScreen() {
        String subTitle;

        // Logs only on screens without sharing, and only when the subtitle ends in " Edit":
        // "Address Edit" is logged, while "Address" or an empty subtitle returns early.
        if (!shouldShowShare()) {
            subTitle = getSubtitle();
            if (TextUtils.isEmpty(subTitle))
                return;

            if (!subTitle.endsWith(" Edit"))
                return;

            AnalyticsEvents.logScreenEvent(subTitle);
        }
    }

    private void applyPartner(BelleRiaPartner partner) {
        this.partner = partner;
        // onPartnerLoaded runs only for a non-null partner; a null one just clears the field.
        if (this.partner != null) {
            onPartnerLoaded(partner);
        }
    }

    @Override
    public Entity getModel() {
        return getProfile();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The profile from createModel is saved as a draft, and this screen's lock key is
        // recorded, so onViewCreated on the same screen restores it. A null profile or a
        // forced-edit page skips both.
        MTProfile profile = (MTProfile) createModel();
        if (profile != null && !getPageActivity().shouldForceEdit()) {
            profile.save();
            MTApplication.getInstance().getPreferences().setScreenIdInEdit(getLockKey());
        }
    }

    @Override
    public void onViewCreated(View mainView, Bundle savedInstanceState) {
        super.onViewCreated(mainView, savedInstanceState);
        // A locally saved profile is only restored on the screen it was saved from
        if (MTApplication.getInstance()
                .getPreferences().getSavedUserProfile() != null
                && !((DefaultPageActivity) getActivity()).shouldForceEdit()
                && MTApplication.getInstance().getPreferences().getScreenIdInEdit().equals(getLockKey())) {
            loadSavedProfile();
        } else {
            // Any failed condition, such as a draft recorded under another screen's lock key,
            // falls back to the stored profile.
            loadFromDefaults();
        }

        // Runs after the model is bound; an empty text leaves the label from the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            updateButtonLabel();
        }
    }

    /**
     * Hook for subclasses, called from applyPartner only with a non-null partner.
     */
    protected void onPartnerLoaded(BelleRiaPartner partner) {
    }

    protected BelleRiaPartner getPartner() {
        return partner;
    }

    protected void loadFromDefaults() {
        // The model is set before rebindModel so the views pick up this profile.
        setModel( MTApplication.getInstance().getPreferences().getUserProfile());
        rebindModel();
        defaultProfileUsed = true;
    }

    protected void loadSavedProfile() {
        setModel(MTApplication.getInstance().getPreferences().getSavedUserProfile());
        rebindModel();
        savedProfileUsed = true;
    }

    public MTProfile getProfile() {

        // Falls back to loadModel when no model is set yet; the cast requires either result to be
        // an MTProfile.
        return (MTProfile) (super.getModel() == null ? loadModel() : super.getModel());
    }

    protected ProgressCallbackClickListener getProgressCallback() {
        return progressCallback;
    }

    protected View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    protected boolean validateAndSubmit() {
        UiUtils.hideKeyboard(getActivity());
        ValidationErrors errors = createOptions();

        // Old errors are cleared before new ones are applied, so fields fixed since the last
        // attempt lose their error marks.
        ViewErrorBinder.clearErrors((ViewGroup) getView());
        if (errors.hasErrors()) {
            ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
            return false;
        }

        // Checked only after validation passes; subclasses override canSubmit to block the
        // request.
        if (!canSubmit()) {
            return false;
        }

        submitProfile();

        return true;
    }

    /**
     * When false, resetAfterSubmit stops right after the superclass onAfterCreate.
     */
    protected boolean allowsUpdate() {
        return true;
    }

    /**
     * The superclass onAfterCreate runs in every case. Otherwise the screen is locked, the saved
     * draft is cleared, the edit screen is logged, the progress host is cleared while editing, and
     * the subclass onAfterCreate runs last.
     */
    protected void resetAfterSubmit() {
        super.onAfterCreate();
        if (!allowsUpdate())
            return;
        lock();
        MTApplication.getInstance().getPreferences().saveUserProfile((MTProfile) null);
        trackScreenEvent();
        if (shouldClearCache()) {
            getProgressHost().clear();
        }
        onAfterCreate();
    }

    @Override
    protected abstract void onAfterCreate();

    /**
     * Editing stays false while the request is pending. On success it becomes true before the
     * reset, so shouldClearCache clears the status view. Failure leaves it false and shows the
     * error only if isAdded() returns true. A success that is not a BigCookie changes nothing.
     */
    protected void submitProfile() {
        setEditing(false);
        // The model from loadModel is tagged with this screen's lock key before it is sent.
        MTProfile model = (MTProfile) loadModel();
        model.setScreenId(getLockKey());
        getActionHandler().doAction("ACTION_UPDATE_PROFILE", model, new ActionHandler.ResultHandler() {
            @Override
            public void onFailure(Object failure) {
                // The response can arrive after the fragment is detached; the error is then
                // dropped because there is no activity to show it against.
                if (!isAdded()) {
                    return;
                }
                // error_profile_update is passed as the default message resource when
                // ResponseErrors builds the text from the failure.
                getProgressHost().onError(ResponseErrors.getErrorMessage(getActivity(), failure, R.string.error_profile_update));
            }

            @Override
            public void onSuccess(Object response) {
                if (ResponseErrors.checkResponseClass(response, BigCookie.class)) {
                    BigCookie cookie = (BigCookie) response;
                    // The local store and the analytics properties are updated even if the
                    // fragment was detached; only the reset waits for isAdded().
                    cookie.updateLocalStore();
                    AnalyticsEvents.setCookieProperties(cookie);
                    setEditing(true);
                    if (isAdded()) {
                        resetAfterSubmit();
                    }
                }
            }
        });
    }

    protected void trackScreenEvent() {
        trackEditScreen();
    }

    public boolean isEditing() {
        return editing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyPartner(MTApplication.getInstance().getPartnerBank());
        // A page view is logged on each creation under the same rules as trackEditScreen, except
        // that the " Edit" suffix is not required.
        if (!shouldShowShare() && !TextUtils.isEmpty(getSubtitle()))   {
            AnalyticsEvents.logPageView(getSubtitle());
        }
        ((DefaultPageActivity)getActivity()).setOverrideBackPress(true);
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * Hook for subclasses; returning false stops validateAndSubmit after validation and sends
     * nothing.
     */
    protected boolean canSubmit() {
        return true;
    }

    protected boolean shouldClearCache() {
        return isEditing();
    }
}
