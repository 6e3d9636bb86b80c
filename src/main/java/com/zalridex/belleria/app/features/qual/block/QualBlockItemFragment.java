/*
 * Shows a blocked-user screen with a greeting built from the stored customer's first name, a
 * message chosen from the stored qual block milestones, a rating control and an optional referral
 * section filled from the app configuration. Submitting the rating logs and tracks it, writes it
 * into the stored client data's application status, and saves that locally. It then sends the
 * client data to the server through RestService. On success it either opens a Play Store prompt
 * dialog or shows a thanks toast, and both paths end by finishing the host activity. Progress and
 * errors go through the host activity, which must be a DefaultPageActivity.
 */
package com.zalridex.belleria.app.features.qual.block;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.ReferConfig;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.UserApplicationStatus;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.view.widget.RatingLayout;

import java.util.List;

public class QualBlockItemFragment extends MTPageItemFragment<DomainModel> {

    private static final String TAG = QualBlockItemFragment.class.getSimpleName();
    /**
     * Rating shown when the stored application status is missing or has no rating above zero.
     */
    private static final int DEFAULT_RATING = 3;

    private RatingLayout mRatingLayout;
    private FormButton mBtnSubmitRating;

    /**
     * Created in onCreate so it exists before the submit button can be pressed, and used only by
     * the submit click to send client data to the server.
     */
    private RestService mClientDataService;
    private TextView mTxtNameTitle;
    private TextView mTxtMessage;
    private TextView mTxtReferTitle;
    private TextView mTxtReferDesc;
    private DynamicHeightImageView mReferralImage;
    private DetailButton mBtnReferAndEarn;

    public QualBlockItemFragment() {
    }

    public static QualBlockItemFragment newInstance() {
        return new QualBlockItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mClientDataService = new RestService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_item_qual_block, container, false);

        mTxtNameTitle = (TextView) rootView.findViewById(R.id.txt_qual_block_name);
        mTxtMessage = (TextView) rootView.findViewById(R.id.txt_qual_block_message);
        mTxtReferTitle = (TextView) rootView.findViewById(R.id.txt_qual_block_refer);
        mTxtReferDesc = (TextView) rootView.findViewById(R.id.txt_qual_block_refer_detail);
        mReferralImage = (DynamicHeightImageView) rootView.findViewById(R.id.img_referral);

        mBtnReferAndEarn = (DetailButton) rootView.findViewById(R.id.btn_qual_block_refer);
        // Opens the growth hack activity with the label "Qual Block Screen"; onViewCreated only
        // ever makes this button visible and never hides it.
        mBtnReferAndEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CyveRiaManager.getInstance().startGrowthHackActivity(getContext(), "Qual Block Screen", null);
            }
        });


        mRatingLayout = (RatingLayout) rootView.findViewById(R.id.rating_layout_qual_block);
        mBtnSubmitRating = (FormButton) rootView.findViewById(R.id.btn_submit_rating);
        // onClick starts the save and returns straight away, while the server callback later
        // clears the progress handler or reports an error to it.
        mBtnSubmitRating.setOnClickListener(new FormProgressButtonClickListener()
        {
            @Override
            public ProgressHandler getProgressHandler()
            {
                // The host must be a DefaultPageActivity or this cast throws; after detach
                // getActivity is null, so this returns null.
                return (DefaultPageActivity) getActivity();
            }

            @Override
            public boolean onClick()
            {
                ViewUtils.hideKeyboard(getActivity());

                // create user feedback rating
                final UserFeedback userFeedback = new UserFeedback(mRatingLayout.getRating(), null);

                EventLogger.logEventNow("Qual Block Rating",
                        "Rating",
                        userFeedback.getRating());

                // track prompt
                AnalyticsManager.trackRating(userFeedback);

                // update user rating in client data
                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
                UserApplicationStatus applicationStatus = clientData.getUserApplicationStatus();
                // Client data with no status yet gets a new one marked with the qual blocked
                // status string, so the rating always has a status to live in.
                if (applicationStatus == null)
                {
                    applicationStatus = new UserApplicationStatus("APPLICATION_USER_STATUS_QUAL_BLOCKED");
                }

                applicationStatus.setRating(userFeedback.getRating());
                // Set back explicitly so a newly built status is attached to the client data.
                clientData.setUserApplicationStatus(applicationStatus);

                // update client data in preferences
                MTApplication.getInstance().getPreferences().setClientData(clientData);

                // sync to server
                mClientDataService.createClientData(clientData, new DomainCallback()
                {
                    @Override
                    public void onFailure(DomainErrors error)
                    {
                        // The reply can arrive after the fragment is detached; the error is then
                        // dropped, because getActivity and the progress handler would be null.
                        if (!isAdded())
                        {
                            return;
                        }
                        // Shows the server's error message, falling back to the generic error
                        // string.
                        getProgressHandler().onError(WebServiceResponse.getErrorMessage(getActivity(), error, R.string.error_generic));
                    }

                    @Override
                    public void onSuccess(DomainModel data)
                    {
                        // On the Play Store path the dialog's buttons finish the activity later;
                        // otherwise the toast is shown and the activity finishes here, but only if
                        // it is still attached.
                        if (userFeedback.shouldRedirectToPlayStore())
                        {
                            showPlayStoreRatingPromptDialog();
                        } else
                        {
                            final Activity activity = getActivity();
                            if (activity != null)
                            {
                                showThanksMessage();
                                activity.finish();
                            }
                        }
                        // Checked for null because the handler comes from getActivity, which is
                        // null once the fragment is detached.
                        final ProgressHandler progressHandler = getProgressHandler();
                        if (progressHandler != null)
                        {
                            progressHandler.clear();
                        }
                    }
                });

                // Returns true before the server replies; the outcome is handled only in the
                // callback above.
                return true;
            }

            @Override
            public int getTransition()
            {
                return 1;
            }

            @Override
            public String getMessage()
            {
                return null;
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        // Falls back to an empty string when there is no customer or no first name, so the
        // greeting format still gets a value.
        final String firstName = (customer != null && !TextUtils.isEmpty(customer.getFirstName()))
                ? customer.getFirstName() : "";

        ViewBinder.bindData(getString(R.string.qual_block_name, firstName), mTxtNameTitle);
        ViewBinder.bindData(getQualBlockMessage(), mTxtMessage, true);

        UserApplicationStatus userApplicationStatus = MTApplication.getInstance().getPreferences().getClientData().getUserApplicationStatus();
        // For example, no stored status or a stored rating of 0 shows 3, and a stored rating of 5
        // shows 5.
        ViewBinder.bindData(userApplicationStatus != null && userApplicationStatus.getRating() > 0 ? userApplicationStatus.getRating() : DEFAULT_RATING, mRatingLayout);

        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();

        // With no app configuration the referral views are left as the layout defines them.
        if (appConfiguration != null)
        {
            ReferConfig referConfig = appConfiguration.getReferConfig();

            if (referConfig != null)
            {
                // Text and image are filled only when referral details exist, while visibility
                // depends only on isReferralEnabled, so an enabled referral with no details shows
                // the views with their layout contents.
                ReferConfig.ReferralState referralInfo = referConfig.getReferralStateDetails();
                if (referralInfo != null)
                {
                    // The remote image reference is parsed into a resource; if that gives null the
                    // image view is left unchanged, otherwise it loads with
                    // referral_white_landscape passed as the default drawable.
                    ImageResource imageResource = (ImageResource) Resource.parse(getContext(), Resource.buildRemoteImageResource(referralInfo.getImage()));
                    if (imageResource != null)
                    {
                        imageResource.load(mReferralImage, R.drawable.referral_white_landscape, null);
                    }
                    mTxtReferTitle.setText(referralInfo.getTitle());
                    mTxtReferDesc.setText(referralInfo.getDescription());
                }
            }

            if (appConfiguration.isReferralEnabled())
            {
                mTxtReferTitle.setVisibility(View.VISIBLE);
                mTxtReferDesc.setVisibility(View.VISIBLE);
                mReferralImage.setVisibility(View.VISIBLE);
                mBtnReferAndEarn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts from the generic message and replaces it only when exactly one milestone is stored
     * and it is a known one. For example, ["QUAL.BLOCK.SALARY"] gives the salary message, while
     * ["QUAL.BLOCK.CITY", "QUAL.BLOCK.SALARY"], an empty list, null or an unknown single milestone
     * all give the generic message.
     */
    private String getQualBlockMessage() {

        String qualBlockMessage = getString(R.string.qual_block_message_generic);
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();

        // The stored application state is dereferenced directly, so it must be non-null when the
        // view is built.
        List<String> qualBlockMileStones = applicationState.getQualBlockMilestones();

        if (qualBlockMileStones != null && qualBlockMileStones.size() == 1) {
            String milestone = qualBlockMileStones.get(0);
            switch (milestone) {
                case "QUAL.BLOCK.CITY":
                    qualBlockMessage = getString(R.string.qual_block_message_city);
                    break;

                case "QUAL.BLOCK.SALARY":
                    qualBlockMessage = getString(R.string.qual_block_message_salary);
                    break;
            }
        }
        return qualBlockMessage;
    }


    /**
     * The toast is shown only while an activity is attached; otherwise nothing happens.
     */
    private void showThanksMessage()
    {
        final FragmentActivity activity = getActivity();

        if (activity != null)
        {
            ViewUtils.showInfoToast(activity, R.string.qual_block_rating_thanks);
        }
    }

    private void showPlayStoreRatingPromptDialog()
    {
        // Returns without a dialog once detached, since the strings and fragment manager below
        // need an attached fragment.
        if (getActivity() == null)
        {
            return;
        }

        // show rating prompt
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);

        dialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt);

        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener()
        {
            @Override
            public void onConfirm()
            {
                // Confirming records the acceptance, opens the market listing and closes the
                // screen.
                AnalyticsManager.trackPlayStorePrompt(true);
                AppUtils.launchMarket(getActivity());
                getActivity().finish();
            }

            @Override
            public void onCancel()
            {
                // Declining ends the same way as the path without a Play Store redirect: a thanks
                // toast, then the activity finishes.
                AnalyticsManager.trackPlayStorePrompt(false);
                showThanksMessage();
                getActivity().finish();
            }
        });

        // TAG, the simple class name, is used as the dialog's fragment tag.
        dialogFragment.show(getFragmentManager(), TAG);
    }


    @Override
    public DomainModel getDataFromView()
    {
        // The page gathers no model from its views, because the rating is read and synced directly
        // in the submit click.
        return null;
    }

    @Override
    public void bindDataToView(DomainModel data)
    {
    }

    @Override
    public String getScreenId() {
        return "QUAL_BLOCK";
    }
}
