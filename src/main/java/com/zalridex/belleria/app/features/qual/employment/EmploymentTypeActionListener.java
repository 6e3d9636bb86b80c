/*
 * Handles the two answers to the full-time salaried question in the app's action graph. Each
 * answer opens a confirmation dialog that reacts only to confirm. Confirming yes writes a salaried
 * job type and a full-time employment type to the profile through updateProfile. Once the update
 * reports changed data, it stores a message context, tracks analytics, logs the milestone and
 * completes with "ea_post_ft_sal_yes". Confirming no skips the profile update, tracks and logs,
 * and completes with "ea_post_ft_sal_no".
 */
package com.zalridex.belleria.app.features.qual.employment;

import android.content.Context;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.RequestActionListener;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;

public class EmploymentTypeActionListener extends RequestActionListener {

    private static final String ACTION_CODE_FULL_TIME_SALARIED = "action_ft_sal_yes";
    private static final String ACTION_CODE_NOT_FULL_TIME_SALARIED = "action_ft_sal_no";
    private static final String TAG = "EmploymentTypeActionListener";

    @Override
    public void onAction(final Context context, final Action action, Object... components) {
        // The base listener processes every action first; codes other than the two below get only
        // that handling.
        super.onAction(context, action, components);
        //Full time salaried
        if (ACTION_CODE_FULL_TIME_SALARIED.equals(action.getActionCode())) {
            AnalyticsManager.trackEmploymentDetailsTypeAction("Employement Type FullTime Button");
            showWorkHintDialog(context, action, (InteractiveFragment) components[0]);
        }
        //Not full time/salaried
        if (ACTION_CODE_NOT_FULL_TIME_SALARIED.equals(action.getActionCode())) {
            AnalyticsManager.trackEmploymentDetailsTypeAction("Employement Type Other Button");
            showWorkNoHitHintDialog(context, action, (InteractiveFragment) components[0]);
        }
    }

    private void showWorkHintDialog(final Context context, final Action action, final InteractiveFragment fragment) {
        // Only onConfirm is implemented on the listener, so cancelling leaves the profile and the
        // flow unchanged.
        MTAlertDialogFragment dialog = MTAlertDialogFragment.newInstance(context.getString(R.string.employment_hint_title),
                context.getString(R.string.work_confirmation_v2), context.getString(R.string.yes),
                context.getString(R.string.cancel), R.drawable.ic_work_black_24dp);
        dialog.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                // Both properties are grouped under "businessCardModel", with values taken from
                // string resources rather than from configuration maps.
                MTProfile profile = new MTProfileBuilder()
                        .addProperty(
                                "businessCardModel",
                                "jobType",
                                context.getString(R.string.job_type_salaried_value)
                        )
                        .addProperty(
                                "businessCardModel",
                                "employmentType",
                                context.getString(R.string.employment_type_full_time_value)
                        )
                        .build();
                // Tags the update with the employment details screen id.
                profile.setScreenId("EMPLOYMENT_DETAILS");

                // Update Profile
                updateProfile(context, profile, new CompletionListener() {
                    @Override
                    public void onRequestComplete(boolean dataUpdated) {
                        // When the update reports no data change, nothing follows: no message
                        // context, analytics, milestone or completion, so the flow does not
                        // advance.
                        if (dataUpdated) {
                            BusinessCard businessCard = MTApplication.getInstance().getPreferences().getLockedBusinessCard();
                            // Reads the locked card back after the update and turns its stored
                            // codes into configuration keys. The message context is the employment
                            // type key, a space, then the job type key; for example, keys "A" and
                            // "B" store "A B".
                            String employmentType = ViewBinderUtils.getKeyForValue(businessCard.getEmploymentType(),
                                    ConfigurationManager.getInstance().getAppConfiguration().getEmploymentTypesMap());
                            String jobType = ViewBinderUtils.getKeyForValue(businessCard.getJobType(),
                                    ConfigurationManager.getInstance().getAppConfiguration().getJobTypesMap());
                            MTApplication.getInstance().getPreferences().putMessageContext("user_employment_type", employmentType + " " + jobType);
                            AnalyticsManager.trackEmploymentTypeAction();
                            AnalyticsManager.trackEmploymentDetailsTypeAction("Employement Type Confirmed");
                            AppGraphFlowUtils.logMilestoneEvent(action);
                            complete("ea_post_ft_sal_yes");
                        }
                    }
                });
            }
        });
        // Shown with the triggering fragment's manager under the class tag.
        dialog.show(fragment.getFragmentManager(), TAG);
    }

    private void showWorkNoHitHintDialog(final Context context, final Action action, final InteractiveFragment fragment) {
        MTAlertDialogFragment dialog = MTAlertDialogFragment.newInstance(context.getString(R.string.employment_hint_title),
                context.getString(R.string.work_nohit_confirmation_v2), context.getString(R.string.yes),
                context.getString(R.string.cancel), R.drawable.ic_work_black_24dp);
        dialog.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                // The no answer writes nothing to the profile and goes straight to tracking and
                // completion.
                AnalyticsManager.trackEmploymentTypeAction();
                AppGraphFlowUtils.logMilestoneEvent(action);
                complete("ea_post_ft_sal_no");
            }
        });
        dialog.show(fragment.getFragmentManager(), TAG);
    }
}
