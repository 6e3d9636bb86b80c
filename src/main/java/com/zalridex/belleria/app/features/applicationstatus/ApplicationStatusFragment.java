/*
 * Shows a loan application's progress as a list of status steps, with a bottom sheet that details
 * the held step. Once the view exists, the list is fetched from the server through RestService. A
 * successful result is cached in app preferences and passed to setData; a failure falls back to
 * that cache or shows an error title. setData renders the list, picks the held item for the detail
 * sheet and sizes the sheet's peek. Tapping a step routes by its code to KYC, e-sign, repayment or
 * bank formality screens, or to an appointment sheet, and several of those flows report back
 * through onActivityResult, which refetches the list.
 */
package com.zalridex.belleria.app.features.applicationstatus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.applicationstatus.api.ApplicationStatusService;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatus;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatusItem;
import com.zalridex.belleria.app.features.applicationstatus.view.ApplicationStatusDetailView;
import com.zalridex.belleria.app.features.applicationstatus.view.ApplicationStatusItemView;
import com.zalridex.belleria.app.features.applicationstatus.view.ApplicationStatusView;
import com.zalridex.belleria.app.features.emandate.InitRepaymentActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.kyc.KycDocumentPageActivity;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.features.qual.bankformality.BankFormalitiesPageActivity;
import com.zalridex.belleria.app.flutter.FAQManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.widget.ReferralMediaCardView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ApplicationStatusFragment extends Hilt_ApplicationStatusFragment implements
        ApplicationStatusView.ApplicationStatusViewListener, BottomSheetClickListener {
    private static final String TAG = ApplicationStatusFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance(String) stores the origin and onCreate reads it back.
     */
    private static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";

    /**
     * Request codes chosen here for screens this fragment starts; both are in the refetch list in
     * onActivityResult.
     */
    public static final int RC_KYC_DOC_UPLOAD = 1001;
    public static final int RC_LOAN_APPLICATION_ESIGN = 1002;

    /**
     * Origin value that makes onCreateView hide the referral card whatever the app configuration
     * says.
     */
    public static final String ORIGIN_FASTCASH_FLOW = "FASTCASH_FLOW";

    @Inject public UserManager userManager;

    /**
     * Empty unless the fragment was built with newInstance(String); onCreate also falls back to ""
     * when the argument is absent.
     */
    private String mOrigin = "";

    private CoordinatorLayout mCoordinatorLayout;
    private LinearLayout mPaneParent;
    private ScrollView mScrollView;
    private TextView mTxtTitle;
    private TextView mTxtContact;
    private View mViewFragmentOverlay;
    private Button mBtnHelp;
    private ApplicationStatusView mApplicationStatusView;
    private ApplicationStatusDetailView mApplicationStatusDetailView;
    private ReferralMediaCardView mReferralMediaCardView;

    private ProgressDialog mProgressBar;
    /**
     * Last status list shown. It lives on the fragment rather than the views, so onViewCreated can
     * re-render it without a refetch after the view is rebuilt.
     */
    private ApplicationStatus mData;
    /**
     * Item whose details the bottom sheet shows. setData sets it to the server's held item, and
     * onDetailRequested replaces it with whatever tile was tapped, so it is not always a HELD
     * item.
     */
    private ApplicationStatusItem mHeldItem;
    private ApplicationStatusService mApplicationStatusService;

    public ApplicationStatusFragment() {
    }

    /**
     * Always goes to the server and shows the progress dialog first, so mProgressBar must already
     * be created in onCreateView before this runs.
     */
    private void getApplicationStatus() {
        mProgressBar.show();
        RestService restService = new RestService(getActivity());
        restService.getApplicationStatus(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                // The response can arrive after the fragment is detached; returning here avoids
                // touching views or getString without a host.
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                setApplicationStatusViewTitle(false, getActivity());

                ApplicationStatus status = (ApplicationStatus) response;
                // The fresh result is cached before rendering so a later failed call can still
                // show it.
                MTApplication.getInstance().getPreferences().setApplicationStatus(status);
                setData(status);
                mProgressBar.dismiss();
            }

            @Override
            public void onFailure(DomainErrors errors) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                // Falls back to the last cached list. In that case the title is left as it was
                // rather than set to the normal or error text, and the error title appears only
                // when nothing has been cached.
                ApplicationStatus status = MTApplication.getInstance().getPreferences().getApplicationStatus();
                if (status != null) {
                    setData(status);
                } else {
                    setApplicationStatusViewTitle(true, getActivity());
                }
                mProgressBar.dismiss();
            }
        });
    }

    private void getMockApplicationStatus() {
        // Builds a fixed status list from inline JSON and delivers it through MockServerCall
        // instead of the network. The result goes through the same cache-and-render steps as a
        // real success, but only after WebServiceResponse.assertResponse accepts it.
        ApplicationStatus mockApplicationStatus = new Gson().fromJson("{\n   \"statuses\": [\n       {\n           \"code\": \"bank_account_details\",\n           \"title\": \"Bank Account Details\",\n           \"subtitle\": null,\n           \"message\": null,\n           \"appointment\": null,\n           \"percentage\": null,\n           \"status\": \"COMPLETED\",\n           \"sequence\": 10,\n           \"startedAt\": null,\n           \"modifiedAt\": null\n       },\n       {\n           \"code\": \"bank_transfer_initiated\",\n           \"title\": \"Bank Transfer Initiated\",\n           \"subtitle\": \"Rs 10,000 for 3 months EMI\",\n           \"message\": null,\n           \"appointment\": null,\n           \"percentage\": null,\n           \"status\": \"COMPLETED\",\n           \"sequence\": 20,\n           \"startedAt\": null,\n           \"modifiedAt\": null\n       },\n       {\n           \"code\": \"documents_uploaded\",\n           \"title\": \"Complete your KYC\",\n           \"subtitle\": null,\n           \"message\": null,\n           \"appointment\": null,\n           \"percentage\": null,\n           \"status\": \"HELD\",\n           \"sequence\": 30,\n           \"startedAt\": null,\n           \"modifiedAt\": null\n       },\n       {\n           \"code\": \"loan_application_form\",\n           \"title\": \"Loan Application Form\",\n           \"subtitle\": null,\n           \"message\": null,\n           \"appointment\": null,\n           \"percentage\": null,\n           \"status\": \"UNBEGUN\",\n           \"sequence\": 40,\n           \"startedAt\": null,\n           \"modifiedAt\": null\n       },\n       {\n           \"code\": \"setup_emi_repayment\",\n           \"title\": \"Setup EMI Repayment\",\n           \"subtitle\": \"This will enable auto debit of your EMI(s).\nA mandatory step without which money will not be transferred in your bank account.\",\n           \"message\": null,\n           \"appointment\": null,\n           \"percentage\": null,\n           \"status\": \"HELD\",\n           \"sequence\": 50,\n           \"startedAt\": null,\n           \"modifiedAt\": null\n       },\n       {\n           \"code\": \"bank_transfer_success\",\n           \"title\": \"Bank Transfer Success\",\n           \"subtitle\": \"within 2 working days\",\n           \"message\": \"Please complete the above pending steps to receive the money in your bank account\",\n           \"appointment\": null,\n           \"percentage\": null,\n           \"status\": \"UNBEGUN\",\n           \"sequence\": 50,\n           \"startedAt\": null,\n           \"modifiedAt\": null\n       }\n   ]\n}", ApplicationStatus.class);
        new MockServerCall<ApplicationStatus>(getActivity(), mockApplicationStatus, new MockServerCall.ServerCallback<ApplicationStatus>() {
            @Override
            public void onResult(ApplicationStatus response) {
                // If the response fails this check, nothing is rendered and the progress dialog is
                // not dismissed here.
                if (WebServiceResponse.assertResponse(response, ApplicationStatus.class)) {
                    if (!isAdded()) {
                        return;
                    }

                    setApplicationStatusViewTitle(false, getActivity());

                    MTApplication.getInstance().getPreferences().setApplicationStatus(response);
                    setData(response);
                    mProgressBar.dismiss();
                }
            }
        }, 0, true).execute();
    }

    /**
     * Get instance.
     *
     * @return the application status fragment
     */
    public static ApplicationStatusFragment newInstance() {
        return new ApplicationStatusFragment();
    }

    /**
     * Get instance.
     *
     * @param origin the origin of the request
     * @return the application status fragment
     */
    public static ApplicationStatusFragment newInstance(String origin) {
        // The origin travels in the arguments Bundle rather than a field, so it is read back in
        // onCreate whenever the fragment is created from these arguments.
        Bundle args = new Bundle();
        args.putString(EXTRA_ORIGIN, origin);

        ApplicationStatusFragment fragment = new ApplicationStatusFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Both branches make the title visible. False gives the normal title in black, and true gives
     * the error text in the error color.
     */
    private void setApplicationStatusViewTitle(boolean isServerCallError, Context context) {
        if (!isServerCallError) {
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            mTxtTitle.setText(getString(R.string.application_status_view_title));
        } else {
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtTitle.setTextColor(ContextCompat.getColor(context,R.color.error));
            mTxtTitle.setText(getString(R.string.application_status_error));
        }
    }

    private void showAppointmentSchedulingView() {
        // The sheet is shown only while the fragment is visible and attached, so a tap that
        // arrives during a transition does nothing.
        if (isVisible() && isAdded() && getActivity() != null) {
            Bundle data = new Bundle();
            // Registering this fragment as the click listener is what routes the sheet's
            // ACTION_DONE back into onBottomSheetClick. The Bundle passed in is empty.
            ScheduleAppointmentBottomSheetFragment.getInstance()
                    .setBottomSheetClickListener(this)
                    .showDialog(getActivity(), data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK returns trigger a refetch. The first three are the request codes
        // onDetailRequested uses for bank formalities, repayment setup and OKYC, so finishing any
        // of those flows, or KYC upload or loan e-sign, reloads the status list from the server.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == ActivityRequestCode.ACTION_CENTER_BANK_FORMALITIES_PENDING ||
                        requestCode == ActivityRequestCode.ACTION_CENTER_SETUP_REPAYMENTS ||
                        requestCode == ActivityRequestCode.ACTION_OKYC ||
                        requestCode == RC_KYC_DOC_UPLOAD ||
                        requestCode == RC_LOAN_APPLICATION_ESIGN)) {
            getApplicationStatus();
        }
    }

    @Override
    public void onBottomSheetClick(int eventType, Bundle data) {
        switch (eventType) {
            // ACTION_DONE carries "date" and "time" extras. Only the first "tele_verification" item
            // is rewritten in place as HELD with a CONFIRMED appointment, and the list is then
            // re-rendered. If no such item exists, the statuses are re-rendered unchanged.
            case ScheduleAppointmentBottomSheetFragment.ACTION_DONE: {
                // Assumes a list has already been loaded into mData; the items are edited in place
                // in that same list.
                List<ApplicationStatusItem> statusItems = mData.getStatuses();

                for (ApplicationStatusItem item : statusItems) {
                    if (item.getCode().equalsIgnoreCase("tele_verification")) {
                        String date = data.getString("date");
                        String time = data.getString("time");

                        // The subtitle comes from the scheduled_date_time format, with the date
                        // reformatted by DateUtils.getScheduleFormat and the time string used as
                        // received.
                        item.setSubtitle(String.format(getString(R.string.scheduled_date_time),
                                DateUtils.getScheduleFormat(getActivity(), date), time));
                        item.setStatus("HELD");
                        item.setAppointment("CONFIRMED");

                        break;
                    }
                }

                // Sets back the same list it read from, so this call only matters if
                // ApplicationStatus reacts to setStatuses; the view is then re-rendered from
                // mData.
                mData.setStatuses(statusItems);

                mApplicationStatusView.setData(mData);

                break;
            }
            default: {

            }
        }
    }

    @Override
    public void onBottomSheetInitialized() {
        // Set the BottomSheetCallback.
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View view, float pos) {
                // Sliding is handed to the inherited onSlide along with the overlay and scroll
                // view, which are the views the sheet position affects.
                ApplicationStatusFragment.this.onSlide(view, pos, mViewFragmentOverlay, mScrollView);
            }

            @Override
            public void onStateChanged(View view, int state) {
                switch (state) {
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        // Set the bottom padding on the text so it doesn't go under the peek area.
                        int peekHeight = view.getMeasuredHeight();

                        // Pads the contact text by the full sheet height plus the collapsed
                        // padding so it can still scroll clear of the open sheet; a 300px sheet
                        // with a 48px dimension gives 348px.
                        int paddingBottom = peekHeight + (int) getResources().getDimension(R.dimen.application_status_fragment_bottom_padding_collapsed);

                        mTxtContact.setPadding(mTxtContact.getPaddingLeft(), mTxtContact.getPaddingTop(), mTxtContact.getPaddingRight(), paddingBottom);

                        // Expanded and dragging states break out of the switch and reach the title
                        // reset below. Every other state returns from inside the switch, so the
                        // code after it runs only for those two.
                        break;
                    }
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        break;
                    }
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        // Back to only the collapsed padding, matching what setData applies when a
                        // held item exists.
                        int paddingBottom = (int) getResources().getDimension(R.dimen.application_status_fragment_bottom_padding_collapsed);

                        mTxtContact.setPadding(mTxtContact.getPaddingLeft(), mTxtContact.getPaddingTop(), mTxtContact.getPaddingRight(), paddingBottom);

                        // Clears any tint the overlay picked up while the sheet was open.
                        mViewFragmentOverlay.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));

                        if (mHeldItem != null) {
                            // Resets the detail view's title state with the current item's title;
                            // guarded because no item may have been chosen yet.
                            mApplicationStatusDetailView.setTitleState(0, mHeldItem.getTitle());
                        }
                        return;
                    }
                    case BottomSheetBehavior.STATE_HIDDEN: {
                        if (mHeldItem != null) {
                            mApplicationStatusDetailView.setTitleState(0, mHeldItem.getTitle());
                        }
                        return;
                    }
                    default: {
                        // Other states leave the layout unchanged.
                        return;
                    }
                }

                if (mHeldItem != null) {
                    mApplicationStatusDetailView.setTitleState(0, mHeldItem.getTitle());
                }
            }
        });

        // Set the initial collapsed state
        collapseBottomSheet();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null) {
            mOrigin = bundle.getString(EXTRA_ORIGIN, "");
        }

        // Built with getActivity() here, during onCreate rather than when the view is created.
        mApplicationStatusService = new ApplicationStatusService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application_status, container, false);

        mCoordinatorLayout = view.findViewById(R.id.coordinator_layout_application_status);
        mScrollView = view.findViewById(R.id.pane_application_status_scroll);
        mViewFragmentOverlay = view.findViewById(R.id.view_fragment_overlay);

        mPaneParent = view.findViewById(R.id.pane_application_status_parent);
        // Taps on the background pane and on the status list itself only close an open detail
        // sheet; they start nothing else.
        mPaneParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseBottomSheetIfExpanded();
            }
        });

        mBtnHelp = view.findViewById(R.id.btn_need_help);
        mReferralMediaCardView = view.findViewById(R.id.referral_media_card);
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();

        // The fastcash flow always hides the referral card. Otherwise the card shows only on the
        // BelleRia flavor, and only when the app configuration is loaded and referral is enabled.
        if (!TextUtils.isEmpty(mOrigin) && mOrigin.equals(ApplicationStatusFragment.ORIGIN_FASTCASH_FLOW)) {
            mReferralMediaCardView.setVisibility(View.GONE);
        }
        else if(Build.isBelleRiaFlavor() && appConfiguration != null && appConfiguration.isReferralEnabled()) {
            mReferralMediaCardView.setVisibility(View.VISIBLE);
        }
        else {
            mReferralMediaCardView.setVisibility(View.GONE);
        }

        mApplicationStatusView = view.findViewById(R.id.application_status_view);
        mApplicationStatusView.setListener(this);
        mApplicationStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseBottomSheetIfExpanded();
            }
        });

        // Created once per view; getApplicationStatus shows it and onDestroyView dismisses it.
        mProgressBar = ViewUtils.getProgressDialog(getContext(), R.string.application_status_progress);

        mTxtTitle = view.findViewById(R.id.txt_application_status_title);
        mTxtContact = view.findViewById(R.id.txt_application_status_contact);
        mTxtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap on the whole view and the tap on the email link build the same subject,
                // the fixed text followed by the email stored in preferences, so both open the
                // support email identically.
                String subject = "App Query Application Status" + " - " + MTApplication.getInstance().getPreferences().getEmailId();
                AppUtils.startSupportEmailActivity(getContext(), subject);
            }
        });

        ViewUtils.addLinkToTextView(mTxtContact, getContext().getString(R.string.contact_email_id), new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                String subject = "App Query Application Status" + " - " + MTApplication.getInstance().getPreferences().getEmailId();
                AppUtils.startSupportEmailActivity(getContext(), subject);
            }
        });

        mBtnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = FAQManager.getApplicationStatusIntent(requireContext());
                startActivity(intent);
            }
        });

        mApplicationStatusDetailView = view.findViewById(R.id.application_status_detail_view);
        // Gives the detail view this fragment as its bottom sheet handler, so the detail view can
        // work the sheet hosted here.
        mApplicationStatusDetailView.setBottomSheetHandler(this);

        return view;
    }

    @Override
    public void onDetailRequested(ApplicationStatusItemView asTile) {
        // The tapped tile replaces mHeldItem and the detail view is loaded before routing, so the
        // sheet shows this item even when the chosen branch opens another screen instead.
        mHeldItem = asTile.getData();
        mApplicationStatusDetailView.setData(mHeldItem);

        switch (mHeldItem.getCode()) {
            case "complete_your_profile": {
                // Started through the host activity with a request code that onActivityResult
                // refetches on.
                if (isVisible() && isAdded() && getActivity() != null) {
                    Intent intent = BankFormalitiesPageActivity.createIntent(getActivity());
                    getActivity().startActivityForResult(intent, ActivityRequestCode.ACTION_CENTER_BANK_FORMALITIES_PENDING);
                }

                break;
            }

            case "documents_uploaded": {
                // Exact, case-sensitive match on HELD, unlike the case-insensitive check in
                // tele_verification. Tapping a completed KYC step does nothing.
                if (mHeldItem.getStatus().equals("HELD") && isAdded() && getActivity() != null) {
                    if (ActionCenterUtils.isActionablePresent("kyc_upload_pending")) {
                        Map<String, String> data = ActionCenterUtils.getDataForActionable("kyc_upload_pending");
                        String okycEnabled = ((data != null) ? data.get("okycEnabled") : null);

                        // OKYC is used only when the actionable's okycEnabled is "YES" in any case
                        // and a vendor URL is present. Any other combination, including missing
                        // data, falls back to the plain document upload screen.
                        if (okycEnabled != null && okycEnabled.equalsIgnoreCase("YES") && !TextUtils.isEmpty(data.get("okycVendorURL"))) {
                            Intent intent = KycDocumentPageActivity.createIntent(getActivity(), "OKYC");
                            intent.putExtra("ARG_OKYC_URL", data.get("okycVendorURL"));
                            // Started from the fragment itself rather than the activity, so its
                            // result comes back to this fragment's onActivityResult.
                            startActivityForResult(intent, ActivityRequestCode.ACTION_OKYC);
                        } else {
                            getActivity().startActivityForResult(KycDocumentPageActivity.createIntent(getContext()),
                                    RC_KYC_DOC_UPLOAD);
                        }
                    } else {
                        // Without a pending KYC actionable, the KYC home route opens instead, with
                        // request code 1, which is not in the refetch list.
                        Intent intent = FlutterPluginActivity.createIntent(getActivity(), Route.KycHomeRoute);
                        getActivity().startActivityForResult(intent, 1);
                    }
                }

                break;
            }

            case "e_sign_eligibility": {
                if (isVisible() && isAdded() && getActivity() != null) {
                    if (userManager.isLoggedIn()) {
                        // Started without a result, so returning from here does not refetch the
                        // list.
                        Intent intent = ESignActivity.createIntent(getContext(), "application_status_fragment");
                        getActivity().startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.error_esign_not_logged_in), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }

            case "tele_verification": {
                // The scheduling sheet opens only for a held step whose appointment is exactly
                // REQUIRED; once onBottomSheetClick marks it CONFIRMED, further taps do nothing.
                if (mHeldItem.getStatus().equalsIgnoreCase("HELD") &&
                        (mHeldItem.getAppointment() != null && mHeldItem.getAppointment().equals("REQUIRED"))) {
                    showAppointmentSchedulingView();
                }

                break;
            }

            case "loan_application_form": {
                if (isVisible() && isAdded() && getActivity() != null) {
                    // Each of these conditions must hold in turn: the flow check, login, a pending
                    // e-sign actionable, and a baseUrl in its data. If any of them fails after
                    // login, the tap does nothing, with no message.
                    if (PartnerBankUtils.isMuskmelonAipFlow()) {
                        if (userManager.isLoggedIn()) {
                            if (ActionCenterUtils.isActionablePresent("esign_pending")) {
                                Intent intent = ESignActivity.createIntent(getActivity(), "actionable", "type_e_sign");
                                Map<String, String> data = ActionCenterUtils.getDataForActionable("esign_pending");

                                if (data.containsKey("baseUrl")) {
                                    // The actionable's baseUrl and url are joined as plain text,
                                    // so base "B" with url "U" gives "BU" before the query
                                    // parameters are appended.
                                    String eSignUrl = data.get("baseUrl") + data.get("url");

                                    // LinkedHashMap keeps the insertion order, so the parameters
                                    // are passed to buildUrlWithParams in the order they are added
                                    // here.
                                    Map<String, String> params = new LinkedHashMap<>();
                                    params.put("customerId", MTApplication.getInstance().getPreferences().getCustomerId());
                                    params.put("token", userManager.getAccessToken());
                                    params.put("deviceId", IdentityUtils.getDeviceId());
                                    params.put("sourceId", "actionable");
                                    params.put("source", "ANDROID");

                                    CreditLineInfo activeCreditLine = CreditLineManager.getInstance().getActiveCreditLine();

                                    if (activeCreditLine != null) {
                                        params.put("creditLineType", activeCreditLine.getLineType());
                                    } else {
                                        // With no active credit line, the missing value is
                                        // reported to Crashlytics and the URL is still built, just
                                        // without creditLineType.
                                        FirebaseCrashlytics.getInstance().recordException(new Exception("openEsignActivity:CreditLineInfo was null"));
                                    }

                                    eSignUrl = StringUtils.buildUrlWithParams(eSignUrl, params);

                                    intent.putExtra("EXTRA_URL", eSignUrl);

                                    getActivity().startActivityForResult(intent, RC_LOAN_APPLICATION_ESIGN);
                                }
                            }
                        } else {
                            ViewUtils.showErrorToast(getActivity(), getActivity().getString(R.string.error_esign_not_logged_in));
                        }
                    }
                }

                break;
            }

            case "setup_emi_repayment": {
                // Unlike the other branches, this one has no attached or visible check, so it
                // relies on getActivity() being non-null when tapped.
                Intent intent = InitRepaymentActivity.createIntent(getActivity());
                getActivity().startActivityForResult(intent, ActivityRequestCode.ACTION_CENTER_SETUP_REPAYMENTS);

                break;
            }

            default: {
                // Any other code, or none of the above, opens the detail sheet for the tapped
                // item.
                showBottomSheet();
                break;
            }
        }
    }

    @Override
    public int getBottomSheetIdRes() {
        // Resource id of the bottom sheet in this layout, handed to the inherited bottom sheet
        // helpers.
        return R.id.bottom_sheet_application_status;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes an open sheet, so it comes back collapsed.
        collapseBottomSheetIfExpanded();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the views are torn down so the dialog is not left showing once they are
        // gone.
        mProgressBar.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load only if no data has been loaded yet. Otherwise the cached data is shown on the new views.

        if (mData == null) {
            getApplicationStatus();
        } else {
            setData(mData);
        }
    }

    /**
     * Reload data.
     */
    public void reloadData() {
        // Unlike onViewCreated, this always refetches even when data is already loaded.
        getApplicationStatus();
    }

    /*** SETTERS ***/

    public void setData(ApplicationStatus data) {
        // Stored before rendering so onBottomSheetClick and a later view rebuild both work from
        // this list.
        mData = data;
        mApplicationStatusView.setData(data);

        // Both start at zero: with no held item, or null data, the sheet gets no peek and the
        // contact text no extra padding.
        int peekHeight = 0;
        int paddingBottom = 0;

        if (data != null && data.isHeld()) {
            // Only a held status gives the sheet something to show, so only then do the detail
            // view, peek height and collapsed padding get set.
            mHeldItem = data.getHeldStatusItem();
            mApplicationStatusDetailView.setData(mHeldItem);

            peekHeight = (int) getResources().getDimension(R.dimen.application_status_bottom_sheet_peek_height);
            paddingBottom = (int) getResources().getDimension(R.dimen.application_status_fragment_bottom_padding_collapsed);
        }

        // Set the initial peekHeight
        getBottomSheetBehavior().setPeekHeight(peekHeight);

        // Only the bottom padding changes; the other sides keep their current values, as in the
        // sheet callback.
        mTxtContact.setPadding(mTxtContact.getPaddingLeft(), mTxtContact.getPaddingTop(), mTxtContact.getPaddingRight(), paddingBottom);
    }
}
