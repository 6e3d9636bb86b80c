/*
 * Shows the screen for a user whose application is blocked at qualification: a greeting, a reason
 * message chosen from stored milestones, a referral button and a star rating to submit. Submitting
 * writes the rating into the stored client data, saves it locally, then sends it through
 * ClientDataService. On success the feedback decides between a Play Store prompt and a thanks
 * toast; the thanks path and both prompt answers finish the activity. The service is created in
 * onCreate, before the click handler can run, and the stored rating pre-fills the rating layout
 * when the view is created.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.business.service.ClientDataService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.referral.CyveRiaManager;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

public class QualBlockFragment extends LockableFragment<Entity> {

    /**
     * Tag under which the rating prompt dialog is added to the fragment manager.
     */
    private static final String TAG = "al";

    /**
     * Created in onCreate with the host activity and used only by the submit handler.
     */
    private ClientDataService qualBlockService;

    private TextView nameText;
    private TextView messageText;
    private DetailButton referButton;
    private RatingLayout ratingLayout;
    private FormButton submitButton;

    public static QualBlockFragment newInstance() {
        return new QualBlockFragment();
    }

    /**
     * Returns the generic message unless exactly one milestone is stored and it is a known one.
     * For example, [QUAL.BLOCK.CITY] gives the city message, while [QUAL.BLOCK.SALARY,
     * QUAL.BLOCK.CITY], an empty list or an unknown code gives the generic one. The stored
     * application state must be non-null.
     */
    private String getQualBlockMessage() {
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
        if (applicationState.getQualBlockMilestones() == null
                || applicationState.getQualBlockMilestones().size() != 1) {
            return getString(R.string.qual_block_message_generic);
        }

        int message;
        String milestone = applicationState.getQualBlockMilestones().get(0);
        switch (milestone) {
            case "QUAL.BLOCK.SALARY":
                message = R.string.qual_block_message_salary;
                break;

            case "QUAL.BLOCK.CITY":
                message = R.string.qual_block_message_city;
                break;

            default:
                return getString(R.string.qual_block_message_generic);
        }

        return getString(message);
    }

    private void showRatingPrompt() {
        // The prompt is opened from a network callback, so the fragment may have no activity by
        // then. In that case nothing is shown and the activity is not finished here.
        if (getActivity() == null) {
            return;
        }

        AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                null,
                null,
                getString(R.string.okay),
                getString(R.string.later),
                0);
        dialog.setCustomLayoutRes(R.layout.dialog_play_store_prompt);
        // Declining logs false and shows the thanks toast, while accepting logs true and opens the
        // Play Store. Either way the activity is finished afterwards.
        dialog.setCancelListener(new InfoDialog.CancelListener() {
            @Override
            public void onCancel() {
                AnalyticsEvents.logPlayStorePrompt(false);
                showThanks();
                getActivity().finish();
            }

            @Override
            public void onConfirm() {
                AnalyticsEvents.logPlayStorePrompt(true);
                AppUtils.openPlayStore(getActivity());
                getActivity().finish();
            }
        });
        dialog.show(getFragmentManager(), TAG);
    }

    private void showThanks() {
        UiUtils.showLongToastResource(getActivity(), R.string.qual_block_rating_thanks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_qual_block, container, false);

        nameText = (TextView) view.findViewById(R.id.txt_qual_block_name);
        messageText = (TextView) view.findViewById(R.id.txt_qual_block_message);

        referButton = (DetailButton) view.findViewById(R.id.btn_qual_block_refer);
        referButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the referral flow, tagged with this screen's source name.
                CyveRiaManager.getInstance().openGrowthHack(getContext(), "Qual Block Screen", null);
            }
        });

        ratingLayout = (RatingLayout) view.findViewById(R.id.rating_layout_qual_block);

        submitButton = (FormButton) view.findViewById(R.id.btn_submit_rating);
        // Mode 1 uses the host DefaultPageActivity as the progress callback and sets no custom
        // message, so the host must be a DefaultPageActivity.
        submitButton.setOnClickListener(new ProgressCallbackClickListener() {
            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                return (DefaultPageActivity) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                UiUtils.hideKeyboard(getActivity());

                // The current star count becomes the feedback that is logged, stored and later
                // used to decide on the Play Store prompt.
                final UserFeedback userFeedback = new UserFeedback(ratingLayout.getRating(), null);
                EventlyFacade.logAndSendEvent("Qual Block Rating",
                        Event.getParam("Rating", userFeedback.getRating()));

                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();

                UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
                // When no status is stored, a new one is created in the qual-blocked state to
                // carry the rating.
                if (userApplicationStatus == null) {
                    userApplicationStatus = new UserApplicationStatus("APPLICATION_USER_STATUS_QUAL_BLOCKED");
                }
                userApplicationStatus.setRating(userFeedback.getRating());
                clientData.setUserApplicationStatus(userApplicationStatus);

                // Saved locally before the request, so the stored rating remains even if the
                // submit fails and onViewCreated shows it again.
                MTApplication.getInstance().getPreferences().setClientData(clientData);

                qualBlockService.submitClientData(clientData, new EntityCallback() {
                    public void handleSuccess(Entity entity) {
                        // The callback can arrive after the fragment is removed, in which case it
                        // does nothing, including not clearing the progress callback.
                        if (!isAdded()) return;
                        if (userFeedback.shouldRedirectToPlayStore()) {
                            showRatingPrompt();
                        } else {
                            showThanks();
                            getActivity().finish();
                        }

                        // Clears the host's progress state after the chosen path, even when the
                        // activity has just been asked to finish.
                        getCallback().clear();
                    }

                    public void handleFailure(Failure failure) {
                        if (!isAdded()) return;
                        // Shows the failure's message through the host, with the generic error
                        // string as a fallback. The rating stays saved locally.
                        getCallback().onError(ResponseErrors.getErrorMessage(getActivity(), failure, R.string.error_generic));
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        handleFailure(failure);
                    }

                    @Override
                    public void onSuccess(Entity entity) {
                        handleSuccess(entity);
                    }
                });

                return true;
            }

        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        // Falls back to an empty name when there is no stored customer or no first name, so the
        // greeting is still formatted.
        String customerName = customer != null && !TextUtils.isEmpty(customer.getFirstName())
                ? customer.getFirstName() : "";
        ViewBinder.setText(getString(R.string.qual_block_name, customerName), nameText);

        // The milestone message is rendered as HTML.
        ViewBinder.setHtmlText(getQualBlockMessage(), messageText, true);

        UserApplicationStatus userApplicationStatus = MTApplication.getInstance().getPreferences().getClientData().getUserApplicationStatus();
        // Uses the stored rating when it is positive, otherwise 3. For example, a stored rating of
        // 0 or no status at all pre-fills three stars.
        int rating = userApplicationStatus != null && userApplicationStatus.getRating() > 0 ? userApplicationStatus.getRating() : 3;
        ViewBinder.setRating(rating, ratingLayout);
    }

    @Override
    public String getLockKey() {
        return "QUAL_BLOCK";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is available in onCreate because the fragment is attached, so the service
        // exists before any submit click.
        qualBlockService = new ClientDataService(getActivity());
    }

    @Override
    public Entity createModel() {
        // There is no model, because all content is bound from preferences in onViewCreated, which
        // leaves bindModel with nothing to do.
        return null;
    }

    @Override
    public void bindModel(Entity model) {
    }
}
