/*
 * Handles the two answers to the full-time salaried question by showing a confirmation dialog and,
 * once it is confirmed, moving the flow along a graph edge through the inherited complete().
 * onAction first lets the parent class handle the action, then picks a dialog by action code.
 * Confirming the yes dialog sends a profile update with the job and employment type. Only after
 * that request succeeds does it store a display string, log and complete. Confirming the no dialog
 * logs and completes at once, without any request.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.content.Context;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;

public class EmploymentTypeActionListener extends RequestActionListener {
    private static final String TAG = "EmploymentTypeActionListener";

    private static final String ACTION_CODE_FULL_TIME_SALARIED = "action_ft_sal_yes";
    private static final String ACTION_CODE_NOT_FULL_TIME_SALARIED = "action_ft_sal_no";

    /**
     * Dialog for the yes answer; only a confirm listener is set here, so cancelling triggers none
     * of the code in this class.
     */
    private void showWorkHintDialog(Context context, final Action action, final InteractiveFragment fragment) {
        AlertDialogFragment workDialog = AlertDialogFragment.newInstance(
                context.getString(R.string.employment_hint_title),
                context.getString(R.string.work_confirmation_v2),
                context.getString(R.string.yes),
                context.getString(R.string.cancel),
                R.drawable.ic_work_black_24dp);
        workDialog.setConfirmListener(new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Both values go under the businessCardModel section of one profile built in a
                // single chain, and that one profile object is passed to updateProfile.
                MTProfile updatedProfile = new ProfileBuilder()
                        .setProperty("businessCardModel", "jobType",
                                context.getString(R.string.job_type_salaried_value))
                        .setProperty("businessCardModel", "employmentType",
                                context.getString(R.string.employment_type_full_time_value))
                        .build();

                EmploymentTypeActionListener.this.updateProfile(context, updatedProfile,
                        new RequestActionListener.CompletionListener() {
                            @Override
                            public void onRequestComplete(boolean success) {
                                // When the request fails, nothing here is stored, logged or
                                // completed.
                                if (success) {
                                    // The display string is built from the business card read back
                                    // from preferences, not from the values just sent; each card
                                    // value is looked up in its configuration map.
                                    BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();

                                    String employmentType = FieldBinder.lookupValue(
                                            businessCard.getEmploymentType(),
                                            MTApplication.getInstance().getAppConfiguration().getEmploymentTypesMap());
                                    String jobType = FieldBinder.lookupValue(
                                            businessCard.getJobType(),
                                            MTApplication.getInstance().getAppConfiguration().getJobTypesMap());
                                    // The two looked-up values are joined by one space, employment
                                    // type first; lookups that give Full time and Salaried store
                                    // Full time Salaried.
                                    MTApplication.getInstance().getPreferences().putString("user_employment_type",
                                            employmentType + " " + jobType);

                                    AnalyticsEvents.logEmploymentTypeSelected();
                                    AnalyticsTracker.trackAction(action);
                                    // This edge id is reached only after the profile update
                                    // reports success.
                                    complete("ea_post_ft_sal_yes");
                                }
                            }
                        });
            }
        });
        workDialog.show(fragment.getFragmentManager(), TAG);
    }

    /**
     * Dialog for the no answer; confirming it records a qualification block on Employment and
     * completes without updating the profile.
     */
    private void showWorkNoHitHintDialog(Context context, final Action action, final InteractiveFragment fragment) {
        AlertDialogFragment workDialog = AlertDialogFragment.newInstance(
                context.getString(R.string.employment_hint_title),
                context.getString(R.string.work_nohit_confirmation_v2),
                context.getString(R.string.yes),
                context.getString(R.string.cancel),
                R.drawable.ic_work_black_24dp);
        workDialog.setConfirmListener(new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsEvents.logEmploymentTypeSelected();
                AnalyticsEvents.logQualBlocked("Employment");
                AnalyticsTracker.trackAction(action);
                complete("ea_post_ft_sal_no");
            }
        });
        workDialog.show(fragment.getFragmentManager(), TAG);
    }

    /**
     * Shows the employment confirmation dialog that matches the action.
     *
     * @param context Current activity context
     * @param action  Action that has to be performed
     * @param params  Sequence of parameter objects
     */
    @Override
    public void onAction(Context context, Action action, Object... params) {
        // The parent handles the action before any dialog is shown. params[0] is then cast to a
        // fragment for either matching code. Any other code shows nothing.
        super.onAction(context, action, params);

        if (ACTION_CODE_FULL_TIME_SALARIED.equals(action.getActionCode())) {
            showWorkHintDialog(context, action, (InteractiveFragment) params[0]);
        }

        if (ACTION_CODE_NOT_FULL_TIME_SALARIED.equals(action.getActionCode())) {
            showWorkNoHitHintDialog(context, action, (InteractiveFragment) params[0]);
        }
    }
}
