package com.zalridex.belleria.app.features.postaip.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.permissions.RequestPermissionLayout;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.postaip.Router;
import com.zalridex.belleria.app.features.postaip.actioncenter.ActionCenterFragment;
import com.zalridex.belleria.app.features.postaip.common.interfaces.BottomSheetCallback;
import com.zalridex.belleria.app.features.postaip.view.MTActionBar;
import com.zalridex.belleria.app.features.postaip.view.MTActionBarItem;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.interfaces.MTActionBarPresenter;
import com.zalridex.belleria.app.interfaces.SmsPermissionActionListener;
import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.notifications.KycStatusChangeMessageTask;
import com.zalridex.belleria.app.notifications.LoanStatusChangeMessageTask;
import com.zalridex.belleria.app.notifications.PreApplicationStatusChangeMessageTask;
import com.zalridex.belleria.app.service.worker.WorkerManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ModelConverter;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.fragment.SMSPermissionRationaleDialogFragment;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PostAipBaseFragment extends Hilt_PostAipBaseFragment implements MTActionBarPresenter, ActionCenterFragment.ActionCenterInteractionListener {

    /**
     * Used only as the screen label in the analytics events sent when the location permission is
     * denied.
     */
    private static final String TAG = PostAipBaseFragment.class.getSimpleName();
    /**
     * Cached from the host activity in onCreateView and read by the slide callback through the
     * static getActionBar. getMTActionBar asks the activity again on each call instead of using
     * this field.
     */
    private MTActionBar mActionBar;
    /**
     * The content fragment most recently placed by refreshDisplayedFragment or
     * showPostAipItemFragment. It stays null until the first of those calls, so every method that
     * reads it checks for null first.
     */
    private PostAipItemFragment mCurrentFragment;
    /**
     * Set in onCreate by casting the host activity. The private refreshDisplayedFragment
     * dereferences it, so no refresh may run before onCreate.
     */
    private PostAipActivity mActivity;
    /**
     * Created once, on the first addActionCenter call. Later actionable lists refresh this same
     * instance instead of replacing it, and onActivityResult forwards results to it.
     */
    private ActionCenterFragment mActionCenterFragment;
    /**
     * Built in onCreate from the activity. getActionableList uses it with no null check, so
     * fetches depend on onCreate having run.
     */
    private CustomerService mCustomerService;

    /**
     * Both views are looked up in onCreateView. They are read through the static accessors by the
     * slide callback, onBottomSheetShown and scrollUpItemFragment, so those must not run before
     * the view exists.
     */
    private ScrollView mScrollView;
    private View mViewFragmentOverlay;
    /**
     * The peek height last passed to setPeekHeight, in whatever unit that method receives.
     * scrollUpItemFragment uses it as the bottom padding of the content fragment's root view; it
     * is 0 until the first call.
     */
    private int mPeekHeight;
    /**
     * Defaults to false. runPendingAnimations and forceShowBottomSheet set it to true, and from
     * then on setPeekHeight never animates.
     */
    private boolean mShouldShowBottomSheet;


    private void getMockBigCookie() {
        String json ="{\n" +
                "  \"residenceProofDocuments\": [\n" +
                "    {\n" +
                "      \"id\": 13466,\n" +
                "      \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "      \"url\": \"https://dev.api.example/v2/asset/customer/b0c334f1-012a-4458-a654-0a4bd9772216/documents/aadhaar_card/3c2a9087ccf241c59ed9015902b801ec.jpg\",\n" +
                "      \"uploadedBy\": \"APPUSER\",\n" +
                "      \"fileName\": \"3c2a9087ccf241c59ed9015902b801ec.jpg\",\n" +
                "      \"fileExtension\": \"jpg\",\n" +
                "      \"mimeType\": \"image/jpeg\",\n" +
                "      \"documentType\": \"aadhaar_card\",\n" +
                "      \"purpose\": \"RESIDENCE_PROOF\",\n" +
                "      \"requirement\": \"self_permanent_address_proof.aadhaar_card.front\",\n" +
                "      \"createdAt\": \"2018-09-21T08:37:22+0000\",\n" +
                "      \"status\": \"UPLOADED\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 13465,\n" +
                "      \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "      \"url\": \"https://dev.api.example/v2/asset/customer/b0c334f1-012a-4458-a654-0a4bd9772216/documents/aadhaar_card/8f3a29d65c5d4f02a1f843e8f5aae655.jpg\",\n" +
                "      \"uploadedBy\": \"APPUSER\",\n" +
                "      \"fileName\": \"8f3a29d65c5d4f02a1f843e8f5aae655.jpg\",\n" +
                "      \"fileExtension\": \"jpg\",\n" +
                "      \"mimeType\": \"image/jpeg\",\n" +
                "      \"documentType\": \"aadhaar_card\",\n" +
                "      \"purpose\": \"RESIDENCE_PROOF\",\n" +
                "      \"requirement\": \"self_permanent_address_proof.aadhaar_card.back\",\n" +
                "      \"createdAt\": \"2018-09-21T08:37:22+0000\",\n" +
                "      \"status\": \"UPLOADED\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"uploadedDocuments\": [\n" +
                "    {\n" +
                "      \"id\": 13466,\n" +
                "      \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "      \"url\": \"https://dev.api.example/v2/asset/customer/b0c334f1-012a-4458-a654-0a4bd9772216/documents/aadhaar_card/3c2a9087ccf241c59ed9015902b801ec.jpg\",\n" +
                "      \"uploadedBy\": \"APPUSER\",\n" +
                "      \"fileName\": \"3c2a9087ccf241c59ed9015902b801ec.jpg\",\n" +
                "      \"fileExtension\": \"jpg\",\n" +
                "      \"mimeType\": \"image/jpeg\",\n" +
                "      \"documentType\": \"aadhaar_card\",\n" +
                "      \"purpose\": \"RESIDENCE_PROOF\",\n" +
                "      \"requirement\": \"self_permanent_address_proof.aadhaar_card.front\",\n" +
                "      \"createdAt\": \"2018-09-21T08:37:22+0000\",\n" +
                "      \"status\": \"UPLOADED\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 13465,\n" +
                "      \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "      \"url\": \"https://dev.api.example/v2/asset/customer/b0c334f1-012a-4458-a654-0a4bd9772216/documents/aadhaar_card/8f3a29d65c5d4f02a1f843e8f5aae655.jpg\",\n" +
                "      \"uploadedBy\": \"APPUSER\",\n" +
                "      \"fileName\": \"8f3a29d65c5d4f02a1f843e8f5aae655.jpg\",\n" +
                "      \"fileExtension\": \"jpg\",\n" +
                "      \"mimeType\": \"image/jpeg\",\n" +
                "      \"documentType\": \"aadhaar_card\",\n" +
                "      \"purpose\": \"RESIDENCE_PROOF\",\n" +
                "      \"requirement\": \"self_permanent_address_proof.aadhaar_card.back\",\n" +
                "      \"createdAt\": \"2018-09-21T08:37:22+0000\",\n" +
                "      \"status\": \"UPLOADED\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 13464,\n" +
                "      \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "      \"url\": \"https://dev.api.example/v2/asset/customer/b0c334f1-012a-4458-a654-0a4bd9772216/documents/aadhaar_card/1b397366602b454bb3cac7d178d63610.jpg\",\n" +
                "      \"uploadedBy\": \"APPUSER\",\n" +
                "      \"fileName\": \"1b397366602b454bb3cac7d178d63610.jpg\",\n" +
                "      \"fileExtension\": \"jpg\",\n" +
                "      \"mimeType\": \"image/jpeg\",\n" +
                "      \"documentType\": \"aadhaar_card\",\n" +
                "      \"purpose\": \"ID_PROOF\",\n" +
                "      \"requirement\": \"id_proof.aadhaar_card.back\",\n" +
                "      \"createdAt\": \"2018-09-21T08:36:57+0000\",\n" +
                "      \"status\": \"UPLOADED\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 13463,\n" +
                "      \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "      \"url\": \"https://dev.api.example/v2/asset/customer/b0c334f1-012a-4458-a654-0a4bd9772216/documents/aadhaar_card/c115d9342c5f4d3f84522d4caa381777.jpg\",\n" +
                "      \"uploadedBy\": \"APPUSER\",\n" +
                "      \"fileName\": \"c115d9342c5f4d3f84522d4caa381777.jpg\",\n" +
                "      \"fileExtension\": \"jpg\",\n" +
                "      \"mimeType\": \"image/jpeg\",\n" +
                "      \"documentType\": \"aadhaar_card\",\n" +
                "      \"purpose\": \"ID_PROOF\",\n" +
                "      \"requirement\": \"id_proof.aadhaar_card.front\",\n" +
                "      \"createdAt\": \"2018-09-21T08:36:57+0000\",\n" +
                "      \"status\": \"UPLOADED\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 13402,\n" +
                "      \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "      \"url\": \"https://dev.api.example/v2/asset/avatars/b0c334f1-012a-4458-a654-0a4bd9772216.jpg\",\n" +
                "      \"uploadedBy\": \"APPUSER\",\n" +
                "      \"fileName\": \"b0c334f1-012a-4458-a654-0a4bd9772216.jpg\",\n" +
                "      \"fileExtension\": \"jpg\",\n" +
                "      \"mimeType\": \"image/jpeg\",\n" +
                "      \"documentType\": \"Selfie\",\n" +
                "      \"purpose\": \"SELFIE_REUPLOAD\",\n" +
                "      \"requirement\": \"selfie\",\n" +
                "      \"createdAt\": \"2018-09-20T09:38:10+0000\",\n" +
                "      \"status\": \"UPLOADED\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"pathInfo\": \"{\\\"created\\\":\\\"2018-09-20T15:06:14+0530\\\",\\\"graphVersionCode\\\":27,\\\"mode\\\":\\\"MODE_DEFAULT\\\",\\\"pathList\\\":[{\\\"created\\\":\\\"2018-09-20T15:06:48+0530\\\",\\\"edgeId\\\":\\\"ea_post_signup\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-20T15:08:09+0530\\\",\\\"edgeId\\\":\\\"ef_post_profile\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-20T15:09:11+0530\\\",\\\"edgeId\\\":\\\"ea_post_ft_sal_yes\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-20T15:09:26+0530\\\",\\\"edgeId\\\":\\\"ei_post_salary\\\",\\\"graphVersionCode\\\":27},{\\\"c     reated\\\":\\\"2018-09-20T15:15:21+0530\\\",\\\"edgeId\\\":\\\"ef_post_final_eligibility\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-20T15:15:24+0530\\\",\\\"edgeId\\\":\\\"ex_post_eligibility_status\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-20T15:16:17+0530\\\",\\\"edgeId\\\":\\\"ef_post_stability_resi_submit\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-20T15:16:25+0530\\\",\\\"edgeId\\\":\\\"ea_post_pre_appln_review\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-21T14:04:39+0530\\\",\\\"edgeId\\\":\\\"ef_post_pre_appln_review\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-21T14:05:08+0530\\\",\\\"edgeId\\\":\\\"ea_post_pre_appln_submit_repeat\\\",\\\"graphVersionCode\\\":27},{\\\"created\\\":\\\"2018-09-21T14:05:47+0530\\\",\\\"edgeId\\\":\\\"ex_post_pre_appln_stmt_bypass\\\",\\\"graphVersionCode\\\":27}],\\\"source\\\":\\\"SOURCE_APP_ANDROID\\\"}\",\n" +
                "  \"financeHistoryModel\": {\n" +
                "    \"loanRequirementReason\": \"Marriage\"\n" +
                "  },\n" +
                "  \"customerProfileModel\": {\n" +
                "    \"maritalStatus\": \"MARRIED\",\n" +
                "    \"photoUrl\": \"https://dev.api.example/v2/asset/avatars/b0c334f1-012a-4458-a654-0a4bd9772216.jpg\",\n" +
                "    \"loanReason\": \"Marriage\"\n" +
                "  },\n" +
                "  \"applicationId\": \"180920150648829E010023038\",\n" +
                "  \"applicationCreatedOn\": \"2018-09-20T09:36:48+0000\",\n" +
                "  \"availablePartnerCode\": [\n" +
                "    \"DMI\"\n" +
                "  ],\n" +
                "  \"applicationModel\": {\n" +
                "    \"hasAadhaarLnkdMobile\": \"YES\",\n" +
                "    \"isCurrAddrAadhaarLnkdAddr\": \"YES\",\n" +
                "    \"aadhaarUsageConsentOn\": \"2018-09-21T08:38:08+0000\"\n" +
                "  },\n" +
                "  \"applicationState\": {\n" +
                "    \"availablePartnerCodes\": [\n" +
                "      \"DMI\"\n" +
                "    ],\n" +
                "    \"currentPartnerCode\": \"DMI\",\n" +
                "    \"qualBlockMilestones\": null,\n" +
                "    \"applicationStatus\": \"ONBRD_TELEPD_PENDING\",\n" +
                "    \"applicationStatusCode\": \"40000.12000\",\n" +
                "    \"canEsign\": false,\n" +
                "    \"creditLineStatus\": \"UNKNOWN\",\n" +
                "    \"tuSubmitStatus\": \"APPROVED\",\n" +
                "    \"perfiosSubmitStatus\": \"UNKNOWN\",\n" +
                "    \"optionalPerfiosAvailabilityStatus\": \"UNKNOWN\",\n" +
                "    \"esignStatus\": \"NOT_REQUIRED\"\n" +
                "  },\n" +
                "  \"incomeInfo\": {\n" +
                "    \"mode\": \"NETBANKING\",\n" +
                "    \"bankIfscPrefixes\": [\n" +
                "      \"ICIC\"\n" +
                "    ],\n" +
                "    \"declared\": 78896,\n" +
                "    \"declaredOn\": 1537436367.921000000\n" +
                "  },\n" +
                "  \"canReApply\": false,\n" +
                "  \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "  \"aadhaarDetails\": {\n" +
                "    \"firstName\": \"Asha\",\n" +
                "    \"middleName\": \"DMI\",\n" +
                "    \"lastName\": \"Sample\",\n" +
                "    \"gender\": \"MALE\",\n" +
                "    \"dateOfBirth\": \"1988-09-20\",\n" +
                "    \"yob\": 0,\n" +
                "    \"otpVerified\": false,\n" +
                "    \"aadhaarNumber\": 4036,\n" +
                "    \"demoVerified\": false,\n" +
                "    \"isNameMatching\": false,\n" +
                "    \"status\": \"AVAILABLE\",\n" +
                "    \"displayableAadhaar\": \"XXXX XXXX 4036\"\n" +
                "  },\n" +
                "  \"businessDetails\": {\n" +
                "    \"employeeID\": null,\n" +
                "    \"emailByOCR\": null,\n" +
                "    \"officeEmail\": \"asha@mail.example\",\n" +
                "    \"officePhone\": null,\n" +
                "    \"companyName\": \"09 SOLUTIONS MANAGEMENT INDIA PVT LTD\",\n" +
                "    \"companyType\": \"PUBLIC_LIMITED\",\n" +
                "    \"employmentType\": \"FULL_TIME\",\n" +
                "    \"jobType\": \"SALARIED\",\n" +
                "    \"address\": {\n" +
                "      \"city\": \"Bangalore\",\n" +
                "      \"state\": \"Karnataka\",\n" +
                "      \"pincode\": 560045,\n" +
                "      \"geoLocation\": null,\n" +
                "      \"landmark\": null,\n" +
                "      \"addressType\": null,\n" +
                "      \"addressLine1\": \"WorkA Adress\",\n" +
                "      \"addressLine2\": null\n" +
                "    },\n" +
                "    \"jobTitle\": \"SYSTEM ENGINEER\",\n" +
                "    \"currentExperienceDuration\": {\n" +
                "      \"months\": 0,\n" +
                "      \"years\": 6,\n" +
                "      \"totalMonths\": 72\n" +
                "    },\n" +
                "    \"totalExperienceDuration\": {\n" +
                "      \"months\": 0,\n" +
                "      \"years\": 6,\n" +
                "      \"totalMonths\": 72\n" +
                "    },\n" +
                "    \"joiningDate\": null\n" +
                "  },\n" +
                "  \"homeDetails\": {\n" +
                "    \"currentCityDuration\": {\n" +
                "      \"months\": 0,\n" +
                "      \"years\": 6,\n" +
                "      \"totalMonths\": 72\n" +
                "    },\n" +
                "    \"currentAddressDuration\": {\n" +
                "      \"months\": 0,\n" +
                "      \"years\": 6,\n" +
                "      \"totalMonths\": 72\n" +
                "    },\n" +
                "    \"residenceType\": \"OWNED_BY_PARENTS_SIBLING\",\n" +
                "    \"address\": {\n" +
                "      \"city\": \"Bangalore\",\n" +
                "      \"state\": \"Karnataka\",\n" +
                "      \"pincode\": 560045,\n" +
                "      \"geoLocation\": null,\n" +
                "      \"landmark\": null,\n" +
                "      \"addressType\": null,\n" +
                "      \"addressLine1\": \"Marathahalalpaf\",\n" +
                "      \"addressLine2\": null\n" +
                "    }\n" +
                "  },\n" +
                "  \"customerDetails\": {\n" +
                "    \"emailId\": \"appteam@mail.example\",\n" +
                "    \"phone\": \"9000000000\",\n" +
                "    \"firstName\": \"Asha\",\n" +
                "    \"middleName\": \"DMI\",\n" +
                "    \"lastName\": \"Sample\",\n" +
                "    \"imageUrl\": \"https://dev.api.example/v2/asset/avatars/b0c334f1-012a-4458-a654-0a4bd9772216.jpg\",\n" +
                "    \"phoneVerified\": false,\n" +
                "    \"aadhaarLink\": \"v1/customer/b0c334f1-012a-4458-a654-0a4bd9772216/aadhaar\",\n" +
                "    \"appStatus\": \"OPEN\",\n" +
                "    \"currentCity\": \"Bangalore\",\n" +
                "    \"isTcAccepted\": false,\n" +
                "    \"isPrivacyPolicyAccepted\": false,\n" +
                "    \"mobileVerificationSource\": \"OTP\",\n" +
                "    \"computeApplicationState\": true,\n" +
                "    \"displayName\": \"Asha DMI Sample\",\n" +
                "    \"customerId\": \"b0c334f1-012a-4458-a654-0a4bd9772216\",\n" +
                "    \"maritalstatus\": \"MARRIED\",\n" +
                "    \"trueProfileVerified\": false\n" +
                "  },\n" +
                "  \"panDetails\": {\n" +
                "    \"panNumber\": \"ABCDE1234F\",\n" +
                "    \"status\": \"failed\"\n" +
                "  },\n" +
                "  \"monthlyIncomeDetails\": {\n" +
                "    \"monthlyIncome\": [\n" +
                "      {\n" +
                "        \"month\": 8,\n" +
                "        \"year\": 2018,\n" +
                "        \"amount\": 78896\n" +
                "      },\n" +
                "      {\n" +
                "        \"month\": 7,\n" +
                "        \"year\": 2018,\n" +
                "        \"amount\": 78896\n" +
                "      },\n" +
                "      {\n" +
                "        \"month\": 6,\n" +
                "        \"year\": 2018,\n" +
                "        \"amount\": 78896\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  \"loanRequestDetails\": {\n" +
                "    \"loanRequirementReason\": \"Marriage\",\n" +
                "    \"isTcAccepted\": false,\n" +
                "    \"isPrivacyPolicyAccepted\": false\n" +
                "  },\n" +
                "  \"loanResponseDetails\": {\n" +
                "    \"loanStatus\": \"Success\",\n" +
                "    \"statusMessage\": \" Refer due to Grid\",\n" +
                "    \"applicationId\": \"180920150648829E010023038\",\n" +
                "    \"loanAmount\": 35000,\n" +
                "    \"applicationState\": {\n" +
                "      \"availablePartnerCodes\": [\n" +
                "        \"DMI\"\n" +
                "      ],\n" +
                "      \"currentPartnerCode\": \"DMI\",\n" +
                "      \"qualBlockMilestones\": null,\n" +
                "      \"applicationStatus\": \"ONBRD_TELEPD_PENDING\",\n" +
                "      \"applicationStatusCode\": \"40000.12000\",\n" +
                "      \"canEsign\": false,\n" +
                "      \"creditLineStatus\": \"UNKNOWN\",\n" +
                "      \"tuSubmitStatus\": \"APPROVED\",\n" +
                "      \"perfiosSubmitStatus\": \"UNKNOWN\",\n" +
                "      \"optionalPerfiosAvailabilityStatus\": \"UNKNOWN\",\n" +
                "      \"esignStatus\": \"NOT_REQUIRED\"\n" +
                "    },\n" +
                "    \"bankName\": \"DMI\",\n" +
                "    \"raw\": \"<?xml version=\\\"1.0\\\" encoding=\\\"utf-8\\\"?><DCResponse><Status>Success</Status><Authentication><Status>Success</Status><Token>7e929eb0ea0411e6890f0a502a310000</Token></Authentication><ResponseInfo><ApplicationId>7DFE1ECAEA0411E</ApplicationId><SolutionSetInstanceId>7e92a6e4ea0411e6890f0a502a310000</SolutionSetInstanceId><CurrentQueue></CurrentQueue></ResponseInfo><ContextData><Field key=\\\"ExternalApplicationId\\\">MT0302170036145</Field><Field key=\\\"IsError\\\">False</Field><Field key=\\\"ErrorMsg\\\"></Field><Field key=\\\"NoLiveTradeMOB12Plus\\\">1</Field><Field key=\\\"NoInquiry3mths\\\">4</Field><Field key=\\\"NoInquiry3mthsSecured\\\">0</Field><Field key=\\\"NoInquiry3mthsCC\\\">1</Field><Field key=\\\"NoInquiry3mthsUnsecured\\\">3</Field><Field key=\\\"WorstDPDin1mthCC\\\">-1</Field><Field key=\\\"WorstDPDin1mthNonCC\\\">0</Field><Field key=\\\"No30in6mthsCC\\\">-1</Field><Field key=\\\"No30in12mthsCC\\\">-1</Field><Field key=\\\"No60in6mthsCC\\\">-1</Field><Field key=\\\"No60in12mthsCC\\\">-1</Field><Field key=\\\"No30in6mthsNonCC\\\">0</Field><Field key=\\\"No30in12mthsNonCC\\\">0</Field><Field key=\\\"No60in6mthsNonCC\\\">0</Field><Field key=\\\"No60in12mthsNonCC\\\">0</Field><Field key=\\\"No90in13to24mthsCC\\\">-1</Field><Field key=\\\"No90in13to24mthsNonCC\\\">0</Field><Field key=\\\"NoLiveTradeGL\\\">0</Field><Field key=\\\"NoNewTrade12mthGL\\\">0</Field><Field key=\\\"NoLiveTradeCD\\\">1</Field><Field key=\\\"NoNewTrade12mthCD\\\">0</Field><Field key=\\\"NoNewTrade3mthUnSecured\\\">1</Field><Field key=\\\"NoLivePL\\\">1</Field><Field key=\\\"NoNewTrade3mthPL\\\">1</Field><Field key=\\\"NoNewTrade6mthPL\\\">1</Field><Field key=\\\"NoNewTrade3mthCC\\\">0</Field><Field key=\\\"NoNewTrade6mthCC\\\">0</Field><Field key=\\\"NoLiveCC\\\">0</Field><Field key=\\\"NoLiveTradeMOB12\\\">1</Field><Field key=\\\"NoMonthOldestHL\\\">-1</Field><Field key=\\\"NoMonthOldestCC\\\">-1</Field><Field key=\\\"NoMonthOldestPL\\\">2</Field><Field key=\\\"NoMonthOldestGL\\\">-1</Field><Field key=\\\"NoNewTrade6mthUnsecured\\\">1</Field><Field key=\\\"No90in12mths\\\">0</Field><Field key=\\\"Debt\\\">3897</Field><Field key=\\\"CreditLimitTitanium\\\">35000</Field><Field key=\\\"CreditLimitPlatinum\\\">35000</Field><Field key=\\\"CIBILTUScore\\\">690</Field><Field key=\\\"ScoreType\\\">Thick</Field><Field key=\\\"ApplicationScore\\\">741</Field><Field key=\\\"EstimatedIncome\\\">35000</Field><Field key=\\\"NFI\\\">16103</Field><Field key=\\\"DecisionNFI\\\">1</Field><Field key=\\\"Decision\\\">A</Field><Field key=\\\"DecisionSegment\\\">3</Field><Field key=\\\"Reason\\\">Refer due to Grid</Field><Field key=\\\"RBLCC_Live_card_refined\\\">0</Field><Field key=\\\"TURF\\\">TUEF127DFE1ECAEA0411E            0000BP03257777                    100139295710903022017170250PN03N010121ANIL KUMAR TESTPERSON07081703198908012ID03I010102010210ABCDE5678FID03I020102040215TN00000000000009001YID03I0301020602129000000000009001YPT03T01011090000000010302019001YPT03T0201109000000002030201EC03C010123USER000011@MAIL.EXAMPLEEC03C020124USER0000011@MAIL.EXAMPLEEM03E01010205020831122016030201SC10CIBILTUSC2010204020210030803022017040500690250214260217PA03A010140NO 1 EXAMPLE ROAD SAMPLE LAYOUT TESTAREA0237TESTPLACE SAMPLEAREA   CHENNAI  TAMIL0304NADU0602330706600051080203100831122016PA03A020131NO. 10 SAMPLE ROAD TEST CHENNAI023460005710/20, SAMPLEEXAMPLE STREET,0319SAMPLEPLACE CHENNAI06023307066000570802020902021008180920159001YPA03A030140SAMPLE COMPANY NO 1 TEST STREET EXAMPLEA0203OOR0507CHENNAI0602330706600057080204100830112014PA03A040139CHENNAI,0 TESTPL,NO:10/20 SAMPLE STREET0214STREET CHENNAI0407CHENNA     I0602330706600057080202090202100804102014TL04T0010213NOT DISCLOSED04020505011080831122016110831122016120565000130565000280300030080112201631080112201639023640042835440203TL04T0020213NOT DISCLOSED04020005011080830102015090809112016100809112016110831122016120544000130102845000000000000000000000000000000000000000000000300801122016310801102015TL04T0030213NOT DISCLOSED04020605011080829102014090802012016110831122016120564900130102854000000000000000XXXXXXXXXXXXXXX0000000000000000000000002927000000000000000000000000000300801122016310801102014IQ04I0010108271220160413NOT DISCLOSED050206060550000IQ04I0020108211220160413NOT DISCLOSED050210060510000IQ04I0030108201220160413NOT DISCLOSED050206060521000IQ04I0040108031120160413NOT DISCLOSED050206060550000IQ04I0050108140620160413NOT DISCLOSED0502050606100000IQ04I0060108040620160408RBL BANK05021006041000IQ04I0070108270220160413NOT DISCLOSED050210060510000IQ04I0080108180920150413NOT DISCLOSED050206060543000IQ04I0090108241020140413NOT DISCLOSED050206060565000IQ04I0100108041020140413NOT DISCLOSED0502060606150000ES0700019950102**</Field><Field key=\\\"Mobile_V_Flag\\\">True</Field></ContextData></DCResponse>\",\n" +
                "    \"loanAccepted\": true,\n" +
                "    \"loanTerms\": [\n" +
                "      {\n" +
                "        \"termName\": \"Interest Rates\",\n" +
                "        \"termValue\": \"17%\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"termName\": \"Loan Tenure\",\n" +
                "        \"termValue\": \"2 - 36 months\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"termName\": \"Processing Fee\",\n" +
                "        \"termValue\": \"0 - 2% or Upto ₹ 499\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"termName\": \"Foreclosure Charges\",\n" +
                "        \"termValue\": \"0\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"termName\": \"Minimum Loan Amount\",\n" +
                "        \"termValue\": \"3000.0\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"termName\": \"Upfront Fee\"\n" +
                ",        \"termValue\": \"₹ 499 only\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"refId\": \"MT2109180008050\",\n" +
                "    \"apsiGenerated\": false,\n" +
                "    \"tuHitDate\": \"21/09/2018\",\n" +
                "    \"approvalStatus\": \"Pending\",\n" +
                "    \"riskOwner\": \"PARTNER\",\n" +
                "    \"decisionSegment\": \"3\",\n" +
                "    \"decisionSegmentCategory\": \"SAL_DEFAULT_1_0\",\n" +
                "    \"applicationScore\": \"741\",\n" +
                "    \"finalSubmitDoneAt\": \"2018-09-21T08:35:41+0000\",\n" +
                "    \"applicationNumber\": \"7DFE1ECAEA0411E\",\n" +
                "    \"isApsiGenerated\": false,\n" +
                "    \"modifiedAt\": \"2018-09-21T08:37:46+0000\",\n" +
                "    \"createdAt\": \"2018-09-21T08:35:09+0000\",\n" +
                "    \"preApprovalStatus\": \"Success\",\n" +
                "    \"bankStatementsWaived\": true,\n" +
                "    \"bankStatementsOptional\": false\n" +
                "  },\n" +
                "  \"passCodeModel\": {\n" +
                "    \"passcode\": null,\n" +
                "    \"updateRequired\": false,\n" +
                "    \"updateMessage\": null\n" +
                "  },\n" +
                "  \"actionables\": [\n" +
                "    {\n" +
                "      \"type\": \"kyc_upload_pending\",\n" +
                "      \"id\": \"180921140750069E010144055\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"bank_formalities_pending\",\n" +
                "      \"id\": \"180921140750069E010144055\"\n" +
                "    },\n" +
                "    {\n" +
                "    \"data\": {\n" +
                "         \"isEnachEligible\":\"true\",\n" +
                "         \"isSoftNachEligible\":\"true\" \n" +
                "    },\n" +
                "      \"type\": \"beneficiary_details_pending\",\n" +
                "      \"id\": \"180921140625260E010140046\"\n" +
                "    }\n" +
                "  ],\n" +
                "   \"creditLineInfo\": [{\n" +
                "    \"lineType\": \"CONSUMER_FINANCE\",\n" +
                "    \"activeStatus\": \"ACTIVE\",\n" +
                "    \"priority\": 2,\n" +
                "    \"channelPartners\": [       {\n" +
                "      \"mode\": \"ONLINE\",\n" +
                "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
                "      \"channelPartner\": \"AMAZON\",\n" +
                "      \"channel\": \"QC_GIFT_VOUCHER\",\n" +
                "      \"limit\": {\n" +
                "        \"approved\": 30000.00,\n" +
                "        \"sanctioned\": 30000.00,\n" +
                "        \"pending\": 0.00,\n" +
                "        \"withdrawn\": 0.00,\n" +
                "        \"available\": 30000.00\n" +
                "      },\n" +
                "      \"activeStatus\": \"ACTIVE\",\n" +
                "      \"status\": \"30000.50000\",\n" +
                "      \"statusCode\": \"AIP_SUCCESS\",\n" +
                "      \"successfulWithdrawals\": 0,\n" +
                "      \"tenures\": [{\n" +
                "        \"tenure\": 3,\n" +
                "        \"interestRate\": 0,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_amazon_qc_gift_voucher_partner_b_default_1000_30000_3\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 6,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_amazon_qc_gift_voucher_partner_b_default_1000_30000_6\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 12,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_amazon_qc_gift_voucher_partner_b_default_1000_30000_12\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }]\n" +
                "    }, {\n" +
                "      \"mode\": \"ONLINE\",\n" +
                "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
                "      \"channelPartner\": \"FLIPKART\",\n" +
                "      \"channel\": \"QC_GIFT_VOUCHER\",\n" +
                "      \"limit\": {\n" +
                "        \"approved\": 30000.00,\n" +
                "        \"sanctioned\": 31000.00,\n" +
                "        \"pending\": 0.00,\n" +
                "        \"withdrawn\": 0.00,\n" +
                "        \"available\": 31000.00\n" +
                "      },\n" +
                "      \"activeStatus\": \"ACTIVE\",\n" +
                "      \"status\": \"30000.50000\",\n" +
                "      \"statusCode\": \"AIP_SUCCESS\",\n" +
                "      \"successfulWithdrawals\": 0,\n" +
                "      \"tenures\": [{\n" +
                "        \"tenure\": 3,\n" +
                "        \"interestRate\": 0,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_flipkart_qc_gift_voucher_partner_b_default_1000_30000_3\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 6,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_flipkart_qc_gift_voucher_partner_b_default_1000_30000_6\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 12,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_flipkart_qc_gift_voucher_partner_b_default_1000_30000_12\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }]\n" +
                "    }, {\n" +
                "      \"mode\": \"ONLINE\",\n" +
                "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
                "      \"channelPartner\": \"MAKE_MY_TRIP\",\n" +
                "      \"channel\": \"QC_GIFT_VOUCHER\",\n" +
                "      \"limit\": {\n" +
                "        \"approved\": 30000.00,\n" +
                "        \"sanctioned\": 32000.00,\n" +
                "        \"pending\": 0.00,\n" +
                "        \"withdrawn\": 0.00,\n" +
                "        \"available\": 32000.00\n" +
                "      },\n" +
                "      \"activeStatus\": \"ACTIVE\",\n" +
                "      \"status\": \"30000.50000\",\n" +
                "      \"statusCode\": \"AIP_SUCCESS\",\n" +
                "      \"successfulWithdrawals\": 0,\n" +
                "      \"tenures\": [{\n" +
                "        \"tenure\": 3,\n" +
                "        \"interestRate\": 0,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_3\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 6,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_6\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 12,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_12\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }]\n" +
                "    }, {\n" +
                "      \"mode\": \"ONLINE\",\n" +
                "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
                "      \"channelPartner\": \"PEPPERFRY\",\n" +
                "      \"channel\": \"QC_GIFT_VOUCHER\",\n" +
                "      \"limit\": {\n" +
                "        \"approved\": 30000.00,\n" +
                "        \"sanctioned\": 32000.00,\n" +
                "        \"pending\": 0.00,\n" +
                "        \"withdrawn\": 0.00,\n" +
                "        \"available\": 32000.00\n" +
                "      },\n" +
                "      \"activeStatus\": \"ACTIVE\",\n" +
                "      \"status\": \"30000.50000\",\n" +
                "      \"statusCode\": \"AIP_SUCCESS\",\n" +
                "      \"successfulWithdrawals\": 0,\n" +
                "      \"tenures\": [{\n" +
                "        \"tenure\": 3,\n" +
                "        \"interestRate\": 0,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_3\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 6,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_6\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 12,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_12\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }]\n" +
                "    }, {\n" +
                "      \"mode\": \"ONLINE\",\n" +
                "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
                "      \"channelPartner\": \"MYNTRA\",\n" +
                "      \"channel\": \"QC_GIFT_VOUCHER\",\n" +
                "      \"limit\": {\n" +
                "        \"approved\": 30000.00,\n" +
                "        \"sanctioned\": 32000.00,\n" +
                "        \"pending\": 0.00,\n" +
                "        \"withdrawn\": 0.00,\n" +
                "        \"available\": 32000.00\n" +
                "      },\n" +
                "      \"activeStatus\": \"ACTIVE\",\n" +
                "      \"status\": \"30000.50000\",\n" +
                "      \"statusCode\": \"AIP_SUCCESS\",\n" +
                "      \"successfulWithdrawals\": 0,\n" +
                "      \"tenures\": [{\n" +
                "        \"tenure\": 3,\n" +
                "        \"interestRate\": 0,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_3\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 6,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_6\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 12,\n" +
                "        \"interestRate\": 40,\n" +
                "        \"minimumWithdrawal\": 1000,\n" +
                "        \"maximumWithdrawal\": 30000,\n" +
                "        \"emiPlanId\": \"dmi_consumer_finance_make_my_trip_qc_gift_voucher_partner_b_default_1000_30000_12\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }]\n" +
                "    }, {\n" +
                "      \"mode\": \"OFFLINE\",\n" +
                "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
                "      \"channelPartner\": \"PINE_LABS\",\n" +
                "      \"channel\": \"CHECKOUT\",\n" +
                "      \"limit\": {\n" +
                "        \"approved\": 60000.00,\n" +
                "        \"sanctioned\": 60000.00,\n" +
                "        \"pending\": 0.00,\n" +
                "        \"withdrawn\": 0.00,\n" +
                "        \"available\": 0\n" +
                "      },\n" +
                "      \"activeStatus\": \"ACTIVE\",\n" +
                "      \"status\": \"30000.50000\",\n" +
                "      \"statusCode\": \"AIP_SUCCESS\",\n" +
                "      \"successfulWithdrawals\": 0,\n" +
                "      \"tenures\": []\n" +
                "    }],\n" +
                "    \"limit\": {\n" +
                "      \"approved\": 60000.00,\n" +
                "      \"sanctioned\": 60000.00,\n" +
                "      \"pending\": 0.00,\n" +
                "      \"withdrawn\": 0.00,\n" +
                "      \"available\": 60000.00\n" +
                "    },\n" +
                "    \"successfulWithdrawals\": 0,\n" +
                "    \"remainingWithdrawals\": 3,\n" +
                "    \"maxWithdrawals\": 3\n" +
                "  }, {\n" +
                "    \"lineType\": \"CASH_LINE\",\n" +
                "    \"activeStatus\": \"ACTIVE\",\n" +
                "    \"priority\": 1,\n" +
                "    \"channelPartners\": [{\n" +
                "      \"mode\": \"ONLINE\",\n" +
                "      \"lineType\": \"CASH_LINE\",\n" +
                "      \"channelPartner\": \"DMI\",\n" +
                "      \"channel\": \"IMPS\",\n" +
                "      \"limit\": {\n" +
                "        \"approved\": 108000.00,\n" +
                "        \"sanctioned\": 108000.00,\n" +
                "        \"pending\": 0.00,\n" +
                "        \"withdrawn\": 0.00,\n" +
                "        \"available\": 0\n" +
                "      },\n" +
                "      \"rateOfInterest\": 18.00,\n" +
                "      \"activeStatus\": \"ACTIVE\",\n" +
                "      \"status\": \"30000.50000\",\n" +
                "      \"statusCode\": \"AIP_SUCCESS\",\n" +
                "      \"successfulWithdrawals\": 0,\n" +
                "      \"tenures\": [{\n" +
                "        \"tenure\": 2,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 3000,\n" +
                "        \"maximumWithdrawal\": 3000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_3000_3000_2\",\n" +
                "        \"planType\": \"FIXED\",\n" +
                "        \"processingFeeFlat\": 199,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 2,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 5000,\n" +
                "        \"maximumWithdrawal\": 5000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_5000_5000_2\",\n" +
                "        \"planType\": \"FIXED\",\n" +
                "        \"processingFeeFlat\": 399,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 2,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 10000,\n" +
                "        \"maximumWithdrawal\": 10000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10000_10000_2\",\n" +
                "        \"planType\": \"FIXED\",\n" +
                "        \"processingFeeFlat\": 499,\n" +
                "        \"processingFeePercentage\": 0,\n" +
                "        \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 3,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 10001,\n" +
                "        \"maximumWithdrawal\": 50000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10001_50000_3\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 500,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"HIGHER_OF_PERCENTAGE_OR_FIXED\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 6,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 10001,\n" +
                "        \"maximumWithdrawal\": 50000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10001_50000_6\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 500,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"HIGHER_OF_PERCENTAGE_OR_FIXED\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 6,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 50001,\n" +
                "        \"maximumWithdrawal\": 100000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_50001_100000_6\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 12,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 10001,\n" +
                "        \"maximumWithdrawal\": 50000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10001_50000_12\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 500,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"HIGHER_OF_PERCENTAGE_OR_FIXED\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 12,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 50001,\n" +
                "        \"maximumWithdrawal\": 100000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_50001_100000_12\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 18,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 10001,\n" +
                "        \"maximumWithdrawal\": 50000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10001_50000_18\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 500,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"HIGHER_OF_PERCENTAGE_OR_FIXED\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 18,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 50001,\n" +
                "        \"maximumWithdrawal\": 100000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_50001_100000_18\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 18,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 100001,\n" +
                "        \"maximumWithdrawal\": 150000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_100001_150000_18\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 24,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 10001,\n" +
                "        \"maximumWithdrawal\": 50000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10001_50000_24\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 500,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"HIGHER_OF_PERCENTAGE_OR_FIXED\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 24,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 50001,\n" +
                "        \"maximumWithdrawal\": 100000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_50001_100000_24\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 24,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 100001,\n" +
                "        \"maximumWithdrawal\": 150000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_100001_150000_24\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 24,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 150001,\n" +
                "        \"maximumWithdrawal\": 200000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_150001_200000_24\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 36,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 10001,\n" +
                "        \"maximumWithdrawal\": 50000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10001_50000_36\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 500,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"HIGHER_OF_PERCENTAGE_OR_FIXED\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 36,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 50001,\n" +
                "        \"maximumWithdrawal\": 100000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_50001_100000_36\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 36,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 100001,\n" +
                "        \"maximumWithdrawal\": 150000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_100001_150000_36\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }, {\n" +
                "        \"tenure\": 36,\n" +
                "        \"interestRate\": 18.00,\n" +
                "        \"minimumWithdrawal\": 150001,\n" +
                "        \"maximumWithdrawal\": 200000,\n" +
                "        \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_150001_200000_36\",\n" +
                "        \"planType\": \"FLEXIBLE\",\n" +
                "        \"processingFeeFlat\": 0,\n" +
                "        \"processingFeePercentage\": 2,\n" +
                "        \"processingFeeFlag\": \"PERCENTAGE_OF_TRANSACTION_AMOUNT\",\n" +
                "        \"impsTransferTaxOnProcessingFee\": 18\n" +
                "      }],\n" +
                "      \"deductionsFromWithdrawalAmount\": {\n" +
                "        \"lineSetupFeeAmount\": \"589.0\",\n" +
                "        \"reduceDeductionsFromRequestedAmount\": true,\n" +
                "        \"interestForDays\": \"31\",\n" +
                "        \"interestDeductionReason\": \"Pre-EMI\"\n" +
                "      }\n" +
                "    }],\n" +
                "    \"limit\": {\n" +
                "      \"approved\": 108000.00,\n" +
                "      \"sanctioned\": 108000.00,\n" +
                "      \"pending\": 0.00,\n" +
                "      \"withdrawn\": 0.00,\n" +
                "      \"available\": 108000.00\n" +
                "    },\n" +
                "    \"successfulWithdrawals\": 0,\n" +
                "    \"remainingWithdrawals\": 2147483647,\n" +
                "    \"maxWithdrawals\": 2147483647\n" +
                "  }]\n" +
                "}";

        BigCookie cookie = new Gson().fromJson(json, BigCookie.class);
        new MockServerCall<BigCookie>(getActivity(), cookie, new MockServerCall.ServerCallback<BigCookie>() {
            @Override
            public void onResult(BigCookie response) {
                if (!WebServiceResponse.assertResponse(response, BigCookie.class)) {
                    return;
                }

                if (!isAdded()) return;

                BigCookieManager.updateLocalStore(response);
                ArrayList<ActionableItem> actionableItems = response.getActionableItems();
                if (actionableItems != null && !actionableItems.isEmpty()) {
                    addActionCenter(actionableItems);
                }

            }
        }, 2000, true).execute();

    }

    /**
     * Loads the customer's data for the customer id held in preferences. On failure the action
     * center shows a single error item; on success the response is stored twice (in
     * BigCookieManager's store and, converted to the newer model, in the local repository), the
     * content pane is rebuilt only when isInitialCall is true, and then any actionables are pushed
     * to the action center. Only onViewCreated's non-splash path passes true; retries and
     * refreshes pass false, so they update the action center without swapping the content
     * fragment.
     */
    private void getActionableList(boolean isInitialCall) {
        mCustomerService.getBigCookie(MTApplication.getInstance().getPreferences().getCustomerId(),
                new DomainCallback() {

                    @Override
                    public void onFailure(DomainErrors errors) {
                        // The callback can arrive after the fragment has been removed, so a
                        // detached fragment skips building the error item.
                        if (!isAdded()) return;
                        showErrorActionCenter();
                    }

                    @Override
                    public void onSuccess(DomainModel domainModel) {
                        // A response that fails assertResponse is dropped before the isAdded
                        // check, and no error item is added, so the action center keeps whatever
                        // it showed before.
                        if (!WebServiceResponse.assertResponse(domainModel, BigCookie.class)) {
                            return;
                        }
                        // This check has to come before requireActivity, which throws
                        // IllegalStateException when no activity is attached.
                        if (!isAdded()) return;

                        BigCookie response = (BigCookie) domainModel;
                        // Both stores are written before the refresh below, so any state these
                        // calls save is already in place when refreshDisplayedFragment reads the
                        // application state from preferences.
                        BigCookieManager.updateLocalStore(response);

                        // The Hilt entry point is resolved from the activity's application
                        // context, so any live activity of the app gives the same dependencies.
                        getAppDependencies(requireActivity()).getLocalRepo()
                                .saveCustomerDataFromJava(ModelConverter.convertOldBigCookieToNewBigCookie(response));

                        // Only the first load picks the content fragment here; later fetches leave
                        // the content pane as it is.
                        if (isInitialCall) {
                            refreshDisplayedFragment();
                        }

                        // A null or empty list leaves the action center untouched and adds no
                        // error item. An existing action center therefore keeps its old items when
                        // the server returns none.
                        ArrayList<ActionableItem> actionableItems = response.getActionableItems();
                        if (actionableItems != null && !actionableItems.isEmpty()) {
                            addActionCenter(actionableItems);
                        }

                    }
                });
    }

    /**
     * The static accessors read private fields of the given instance. The anonymous callbacks
     * below pass PostAipBaseFragment.this. Each accessor returns null until the matching field is
     * set in onCreateView.
     */
    public static MTActionBar getActionBar(PostAipBaseFragment baseFragment) {
        return baseFragment.mActionBar;
    }

    public static ScrollView getScrollView(PostAipBaseFragment baseFragment) {
        return baseFragment.mScrollView;
    }

    public static View getViewFragmentOverlay(PostAipBaseFragment baseFragment) {
        return baseFragment.mViewFragmentOverlay;
    }

    /**
     * Clamps getCalculatedAlpha(yPosition) into the range 0 to maxPixels, where maxPixels is
     * alphaPercentage dp converted to pixels, then maps that range onto 0 to 255. For example, at
     * a density of 2 and alphaPercentage 25, maxPixels is 50. A calculated value of 20 gives 20 /
     * 50 * 255 = 102, a value of 80 is clamped to 50 and gives 255, and a negative value gives 0.
     */
    private int getOverlayAlpha(float yPosition, final int alphaPercentage) {
        final int maxPixels = AppUtils.convertDpToPixels(alphaPercentage);
        int alphaPos = Math.min(Math.max(getCalculatedAlpha(yPosition), 0), maxPixels);
        // The cast to float keeps the ratio from being cut to 0 by integer division. The final int
        // cast then drops any fraction: 7 / 50 * 255 = 35.7 becomes 35.
        return (int) (alphaPos / (float) maxPixels * 255);
    }

    /**
     * No arguments bundle is set, so onViewCreated sees no EXTRA_SOURCE and takes the network path
     * through getActionableList(true).
     */
    public static PostAipBaseFragment newInstance() {
        PostAipBaseFragment fragment = new PostAipBaseFragment();
        return fragment;
    }

    /**
     * EntryPoints.get is always given the application context, so calling this with an activity or
     * a fragment's context gives the same component.
     */
    public AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    /**
     * True only for STATE_COLLAPSED. Dragging, settling, expanded and hidden states all return
     * false.
     */
    public boolean isCollapsed() {
        return getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }


    /**
     * Sets mActivity and mCustomerService, which the data and refresh paths need, before any view
     * callback runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (PostAipActivity) getActivity();
        mCustomerService = new CustomerService(getActivity());
        // Banker-approval polling starts here when preferences say approval has not happened;
        // onResume repeats the same check, so it is triggered both on creation and on every
        // resume.
        if (!MTApplication.getInstance().getPreferences().isBankerApproved()) {
            //time to poll
            startPollingForBankerApproval(getActivity());
        }
        // GCM registration is requested on every creation of this fragment, including re-creation
        // after a configuration change.
        AppUtils.registerGcm(getActivity());
    }

    /**
     * Inflates the layout and keeps the scroll container and overlay view for the slide and scroll
     * code. The host activity is cast to PostAipActivity, so any other host throws
     * ClassCastException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_post_aip, container, false);
        mScrollView = rootView.findViewById(R.id.scroll_post_aip_parent);
        mViewFragmentOverlay = rootView.findViewById(R.id.view_fragment_overlay);
        mActionBar = ((PostAipActivity) getActivity()).getMTActionBar();
        return rootView;
    }

    /**
     * When EXTRA_SOURCE is SOURCE_SPLASH, the content pane is built at once from the stored
     * application state and the cached actionable list is shown without a network call; an empty
     * cached list returns early, leaving no action center. Any other source, or no arguments,
     * starts an asynchronous fetch that fills both panes when it succeeds; on failure only the
     * error item is added.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The literal is on the left of equals, and "" is the default for a missing key, so absent
        // arguments or an absent key take the fetch path without a null check.
        if (args != null && "SOURCE_SPLASH".equals(args.getString("EXTRA_SOURCE", ""))) {
            refreshDisplayedFragment();
            ArrayList<ActionableItem> actionableList = MTPreferencesManager.getInstance(getActivity()).getActionableItemList();
            if (actionableList.isEmpty()) return;
            addActionCenter(actionableList);
        } else {
            getActionableList(true);
        }

    }

    private void loadLocalActionable() {
        List<ActionableItem> actionableItemArrayList =
                AppUtils.parseFile(getContext(), R.raw.action_center_test, new TypeReference<List<ActionableItem>>() {});

        MTPreferencesManager.getInstance(getContext()).setActionableItemList((ArrayList<ActionableItem>) actionableItemArrayList);
        addActionCenter((ArrayList<ActionableItem>) actionableItemArrayList);
    }

    /**
     * Builds a one-item list with id "404" and type "error_retry" and passes it through
     * addActionCenter. That call creates the action center if it does not exist yet, or otherwise
     * refreshes the existing one with this single item. The listener's onRetryClick then fetches
     * again.
     */
    private void showErrorActionCenter() {
        ActionableItem actionableItem = new ActionableItem();
        actionableItem.setId("404");
        actionableItem.setType("error_retry");

        ArrayList<ActionableItem> errorActionables = new ArrayList<>();
        errorActionables.add(actionableItem);
        addActionCenter(errorActionables);
    }

    /**
     * Starts MessageTask polling with a banker-approval-status message that carries a null
     * payload.
     */
    private void startPollingForBankerApproval(Context context) {
        MessageModel message = MessageModel.create("MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE", null);
        MessageTask.startPolling(context, message);
    }

    /**
     * Applies the overlay colour, registers one slide callback on the inherited
     * BottomSheetBehavior, and then collapses the sheet. The callback is registered before the
     * collapse, so any state change that the collapse causes reaches it as well.
     */
    @Override
    public void onBottomSheetInitialized() {
        setOverlayColor(R.color.post_aip_action_center_bg);
        // For each slide step the back action takes alpha slideOffset. Unless the host is a
        // PostQualActivity, the action bar items take 1 - slideOffset and are hidden only at
        // exactly 1.0. For example, 0.25 gives back 0.25 and items 0.75 and visible, while 1.0
        // gives items GONE. The step is then passed to the inherited onSlide and to every
        // registered BottomSheetCallback, in that order.
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                getActionBar(PostAipBaseFragment.this).setBackActionAlpha(slideOffset);

                if (!(getActivity() instanceof PostQualActivity)) {
                    getActionBar(PostAipBaseFragment.this).setActionBarItemsAlpha(1.0f - slideOffset);
                    // The comparison is an exact float equality, so the items are hidden only when
                    // the behavior reports an offset of exactly 1.0, the fully expanded position.
                    getActionBar(PostAipBaseFragment.this).setActionBarItemsVisibility(slideOffset == 1.0f ? View.GONE : View.VISIBLE);
                }


                // The overlay and scroll view from onCreateView are passed in, so the inherited
                // slide handling can tint and move them.
                PostAipBaseFragment.this.onSlide(bottomSheet, slideOffset,
                        getViewFragmentOverlay(PostAipBaseFragment.this),
                        getScrollView(PostAipBaseFragment.this));

                for (BottomSheetCallback bottomSheetCallback : mBottomSheetCallbacks) {
                    bottomSheetCallback.onSlide(PostAipBaseFragment.this, slideOffset);
                }
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {


                // On collapse the overlay is reset to transparent, which clears any tint left over
                // from the slide.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getViewFragmentOverlay(PostAipBaseFragment.this)
                            .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                }

                // Listeners receive every state change, including collapse, after the overlay
                // reset above.
                for (BottomSheetCallback bottomSheetCallback : mBottomSheetCallbacks) {
                    bottomSheetCallback.onStateChanged(PostAipBaseFragment.this, newState);
                }
            }
        };
        getBottomSheetBehavior().addBottomSheetCallback(bottomSheetCallback);
        collapseBottomSheet();
    }

    /**
     * Scrolls the bottom sheet to x = screenWidth, used as given, and y = dp(screenHeightDp) +
     * screen height in pixels - dp(140). For example, at a density of 2 with a 1600 px screen and
     * screenHeightDp 100: 1600 - 280 = 1320, so y = 200 + 1320 = 1520. collapseBottomSheet resets
     * this scroll to 0, 0.
     */
    @Override
    public void onBottomSheetScroll(int screenWidth, int screenHeightDp) {
        final int location = AppUtils.getDisplayMetrics(getContext()).heightPixels
                - AppUtils.convertDpToPixels(140);

        getBottomSheet().scrollTo(screenWidth,
                AppUtils.convertDpToPixels(screenHeightDp) + location);
    }

    /**
     * The curtain view and the action bar get the same computed colour, so they darken together as
     * the sheet moves.
     */
    @Override
    public void setOverlayBackground(float slideOffset, View curtainView) {
        curtainView.setBackgroundColor(getOverlayColor(slideOffset));
        getMTActionBar().setBackgroundColor(getOverlayColor(slideOffset));
    }

    /**
     * Passes slideOffset to getOverlayAlpha as its position with a limit of 25, then sets only the
     * alpha of the mOverlayColor resource. For example, an alpha of 102 on an opaque colour keeps
     * its RGB values and makes it about 40% opaque.
     */
    @Override
    public int getOverlayColor(float slideOffset) {
        int alphaValue = getOverlayAlpha(slideOffset, 25);
        return ColorUtils.setAlphaComponent(ContextCompat.getColor(getActivity(), mOverlayColor), alphaValue);
    }

    /**
     * Asks the activity for its action bar on every call instead of using mActionBar. A host that
     * is not a PostAipActivity throws ClassCastException.
     */
    @Override
    public MTActionBar getMTActionBar() {
        return ((PostAipActivity)getActivity()).getMTActionBar();
    }

    /**
     * Supplies no buttons of its own; callers of the presenter get null, not an empty list.
     */
    @Override
    public List<MTActionBarItem> getActionButtons() {
        return null;
    }

    /**
     * Fetches again with isInitialCall false, so only the action center changes and the content
     * fragment stays in place.
     */
    @Override
    public void onRetryClick() {
        getActionableList(false);
    }

    /**
     * Rebuilds the action center from the list cached in preferences, with no network call; a null
     * or empty list shows the error item instead. The current content fragment, if there is one,
     * is then told to refresh too.
     */
    @Override
    public void onActionCenterRefresh() {
        ArrayList<ActionableItem> actionableItems = MTApplication.getInstance()
                .getPreferences()
                .getActionableItemList();

        if (actionableItems != null && !actionableItems.isEmpty()) {
            addActionCenter(actionableItems);
        } else {
            showErrorActionCenter();
        }

        if (mCurrentFragment != null) {
            mCurrentFragment.onActionCenterRefresh();
        }

    }

    /**
     * Once the sheet is shown, the outer scroll view scrolls to its bottom. The scroll is posted
     * through the child's scroll view so it runs after the layout pass that is pending. Nothing is
     * posted when there is no content fragment or it has no scroll view.
     */
    @Override
    public void onBottomSheetShown() {
        super.onBottomSheetShown();
        if (mCurrentFragment != null && mCurrentFragment.getScrollView() != null) {
            mCurrentFragment.getScrollView().post(new Runnable() {
                @Override
                public void run() {
                    getScrollView(PostAipBaseFragment.this).fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * The listener is set before the transaction so retry and refresh calls work as soon as the
     * child is attached. replace puts it into pane_action_center, and commit runs the change
     * asynchronously on a later main-thread pass.
     */
    private void attachActionCenterFragment() {
        mActionCenterFragment.setActionCenterInteractionListener(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.pane_action_center, mActionCenterFragment)
                .commit();
    }

    /**
     * The first call creates the action center with the given items and sets this fragment as its
     * bottom-sheet handler; it is attached only while this fragment is added. Each later call goes
     * to the refresh branch instead.
     */
    public void addActionCenter(ArrayList<ActionableItem> actionableItems) {
        if (mActionCenterFragment == null) {
            mActionCenterFragment = ActionCenterFragment.newInstance(actionableItems);
            mActionCenterFragment.setBottomSheetActionHandler(this);

            if (!isAdded()) return;

            attachActionCenterFragment();
        } else {
            // An empty list is ignored here, so a refresh never clears the displayed items, and a
            // child that is not added is not refreshed.
            if (!actionableItems.isEmpty() && mActionCenterFragment.isAdded()) {
                mActionCenterFragment.refreshActionable(actionableItems);
            }
        }
    }

    /**
     * The view id the inherited bottom-sheet code uses to find the sheet inside this fragment's
     * layout.
     */
    @Override
    public int getBottomSheetIdRes() {
        return R.id.bottom_sheet_action_center;
    }

    /**
     * Passed on to the current content fragment; it does nothing before the first fragment is
     * placed.
     */
    public void onPinValidated() {
        if (mCurrentFragment != null) {
            mCurrentFragment.onPinValidated();
        }
    }

    /**
     * A public way to fetch again that leaves the content pane in place, used by several activity
     * results below.
     */
    public void refreshActionableList() {
        getActionableList(false);
    }

    /**
     * The flag is set before the state changes, so peek-height updates that follow the expansion
     * are applied without animation.
     */
    public void forceShowBottomSheet() {
        setShouldShowBottomSheet(true);
        setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Scrolls the sheet back to 0, 0 before collapsing, undoing any offset set by
     * onBottomSheetScroll, so the next opening starts at the top.
     */
    @Override
    public void collapseBottomSheet() {
        getBottomSheet().scrollTo(0, 0);
        super.collapseBottomSheet();
    }

    /**
     * Stores the height first so scrollUpItemFragment pads with the new value. Once the sheet has
     * been shown, the shouldAnimate argument is ignored and the change is applied at once.
     */
    @Override
    public void setPeekHeight(int peekHeight, boolean shouldAnimate) {
        mPeekHeight = peekHeight;
        if (shouldShowBottomSheet()) {
            super.setPeekHeight(peekHeight, false);
        } else {
            super.setPeekHeight(peekHeight, shouldAnimate);
        }

        scrollUpItemFragment();
    }


    /**
     * The flag is set before the inherited animations run, so any setPeekHeight they trigger is
     * applied without animation. The content is padded again afterwards.
     */
    @Override
    public void runPendingAnimations() {
        setShouldShowBottomSheet(true);
        super.runPendingAnimations();
        scrollUpItemFragment();
    }

    /**
     * Sets the content root's bottom padding to mPeekHeight, keeping the other sides, so the end
     * of the content can scroll above the collapsed sheet; for example, a peek height of 300 gives
     * 300 of bottom padding. It then posts a full scroll to the bottom of the outer scroll view.
     * If there is no current fragment, or getRootView returns null, nothing happens.
     */
    private void scrollUpItemFragment() {
        if (mCurrentFragment != null) {
            View rootView = mCurrentFragment.getRootView();

            if (rootView != null) {
                rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
                        rootView.getPaddingRight(), mPeekHeight);

                // Posting waits until the padding change has been laid out; scrolling at once
                // would use the old content height.
                mCurrentFragment.getScrollView().post(new Runnable() {
                    @Override
                    public void run() {
                        getScrollView(PostAipBaseFragment.this).fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        }
    }

    public boolean shouldShowBottomSheet() {
        return mShouldShowBottomSheet;
    }

    public void setShouldShowBottomSheet(boolean shouldShowBottomSheet) {
        this.mShouldShowBottomSheet = shouldShowBottomSheet;
    }

    /**
     * Acts only when the current content fragment is a CMDashboardFragment, calling it with true
     * and an empty string; any other fragment makes this a no-op.
     */
    public void invokeGetMoney() {
        if (getCurrentFragment() != null && getCurrentFragment() instanceof CMDashboardFragment) {
            ((CMDashboardFragment) getCurrentFragment()).onGetMoneyClicked(true, "");
        }
    }

    /**
     * Uses the application state stored in preferences, so anything that updates that state should
     * do so before calling this.
     */
    public void refreshDisplayedFragment() {
        refreshDisplayedFragment(MTApplication.getInstance().getPreferences().getApplicationState());
    }

    /**
     * Reattaches the action bar when the activity asks for it, lets Router choose the fragment for
     * the state, and always replaces pane_content, even when the new fragment is of the same class
     * as the old one. It then pads the content for the sheet. Because commit is asynchronous, the
     * new fragment's view may not exist yet when scrollUpItemFragment runs.
     */
    private void refreshDisplayedFragment(ApplicationState appState, boolean isFragmentAttached) {
        if(mActivity.actionBarNeedsUpdate()) {
            mActivity.reattachActionBar();
        }


        mCurrentFragment = Router.getPostAipFragmentToDisplay(appState);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.pane_content, mCurrentFragment)
                .commit();

        scrollUpItemFragment();
    }

    /**
     * The public overload with an explicit state; the boolean passed on is not read by the private
     * method.
     */
    public void refreshDisplayedFragment(ApplicationState appState) {
        refreshDisplayedFragment(appState, false);
    }

    /**
     * Uses the default of no forced refresh, so showing a fragment of the current fragment's class
     * does nothing.
     */
    public void showPostAipItemFragment(PostAipItemFragment fragment) {
        showPostAipItemFragment(fragment, false);
    }

    /**
     * A null fragment is ignored. Without needsRefresh, a fragment of exactly the current
     * fragment's class is skipped; the check compares classes exactly, so a subclass counts as
     * different. Otherwise the fragment is placed through FragmentUtils.replaceFragment. Unlike
     * refreshDisplayedFragment, this path does not reattach the action bar and does not call
     * scrollUpItemFragment.
     */
    public void showPostAipItemFragment(PostAipItemFragment fragment, boolean needsRefresh) {

        if (fragment == null) return;

        if (!needsRefresh) {
            if (mCurrentFragment != null) {
                if (mCurrentFragment.getClass() == fragment.getClass()) return;
            }

        }

        mCurrentFragment = fragment;
        FragmentUtils.replaceFragment(getChildFragmentManager(), fragment);
    }

    public PostAipItemFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * The result is passed to the generated dispatcher, which calls askLocationPermission when the
     * location permissions were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PostAipBaseFragmentPermissionsDispatcher.
                onRequestPermissionsResult(PostAipBaseFragment.this, requestCode, grantResults);
    }

    /**
     * Each request code is handled separately, and the final block runs for every result. For
     * PRE_AIP_APPROVAL the content is always refreshed; the SMS rationale dialog appears only for
     * RESULT_OK when the SMS permission is missing and the user is marked as interested.
     * FAST_CASH_FLOW fetches again for any result code, while the profile and document-pickup
     * codes fetch again only on RESULT_OK. Finally, the result is forwarded to the action center
     * when one exists and data is non-null, and otherwise another fetch starts; for example,
     * FAST_CASH_FLOW with null data starts two fetches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCode.PRE_AIP_APPROVAL) {
            if (resultCode == Activity.RESULT_OK && !AppUtils.checkSMSPermission(getActivity())) {
                if (MTPreferencesManager.getInstance(getContext()).isUserInterested()) {
                    SMSPermissionRationaleDialogFragment dialogFragment =
                            SMSPermissionRationaleDialogFragment.newInstance(getString(R.string.sms_permission_aip_title),
                                    getString(R.string.sms_permission_aip_message),
                                    true,
                                    "AIP_INTERESTED");
                    // Both choices lead to the same place: granting or denying SMS moves on to the
                    // location permission check.
                    dialogFragment.setListener(new SmsPermissionActionListener() {
                        @Override
                        public void onDeny() {
                            PostAipBaseFragmentPermissionsDispatcher.askLocationPermissionWithPermissionCheck(PostAipBaseFragment.this);
                        }

                        @Override
                        public void onSuccess() {
                            PostAipBaseFragmentPermissionsDispatcher.askLocationPermissionWithPermissionCheck(PostAipBaseFragment.this);
                        }
                    });
                    // getFragmentManager is the manager this fragment belongs to, so the dialog is
                    // shown at the host's level and not among this fragment's children.
                    dialogFragment.show(getFragmentManager(), SMSPermissionRationaleDialogFragment.class.getSimpleName());
                }
            }

            refreshDisplayedFragment();
        }

        if (requestCode == ActivityRequestCode.FAST_CASH_FLOW) {
            refreshActionableList();
        }
        if (requestCode == ActivityRequestCode.ACTION_CUSTOMER_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                refreshActionableList();
            }
        }

        if(requestCode == ActivityRequestCode.ACTION_DOC_PICKUP_SCHEDULER &&
                resultCode == Activity.RESULT_OK) {
            refreshActionableList();
        }

        if (mActionCenterFragment != null && data != null) {
            mActionCenterFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            getActionableList(false);
        }
    }

    /**
     * Runs only once both coarse and fine location are granted, when reached through the generated
     * WithPermissionCheck method. It saves the device information, then schedules a delayed
     * location upload through WorkerManager.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void askLocationPermission() {
        DeviceInfoService.getInstance().save(getActivity());
        new WorkerManager()
                .startDelayedLocationUpload(getContext());
    }


    /**
     * Marks the location prompt as shown in preferences and logs a deny event. It differs from
     * locationPermissionNever only in the analytics label.
     */
    public void locationPermissionDenied() {
        MTPreferencesManager.getInstance(getActivity())
                .setPermissionShown(RequestPermissionLayout.ViewType.LOCATION.getValue());

        AnalyticsManager.trackPermissionAction("Permission Location : Deny", TAG);

    }

    /**
     * Same preference write as the deny handler, but logged as a never-ask choice.
     */
    public void locationPermissionNever() {
        MTPreferencesManager.getInstance(getActivity())
                .setPermissionShown(RequestPermissionLayout.ViewType.LOCATION.getValue());

        AnalyticsManager.trackPermissionAction("Permission Location : Never Ask", TAG);

    }


    /**
     * Unlike forceShowBottomSheet, this does not set the show flag, so later peek-height changes
     * can still animate.
     */
    public void expandBottomSheet() {
        setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (!MTApplication.getInstance().getPreferences().isBankerApproved()) {
            //time to poll
            startPollingForBankerApproval(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a loan-status notification, e-sign status polling starts when the stored status is
     * APPROVED or SUCCESS, and the content is rebuilt whatever the status is.
     */
    @Subscribe
    public void onEvent(LoanStatusChangeMessageTask.LoanStatusNotificationEvent event) {
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        // The constant is on the left of equals, so a null stored status just fails both checks.
        if (LoanStatus.APPROVED.equals(loanStatus) || LoanStatus.SUCCESS.equals(loanStatus)) {
            MessageModel message = MessageModel.create("MSG_TYPE_ESIGN_STATUS_CHANGE", null);
            MessageTask.startPolling(getContext(), message);
        }
        refreshDisplayedFragment();
    }

    /**
     * A pre-application status notification only rebuilds the content pane from the stored
     * application state.
     */
    @Subscribe
    public void onEvent(PreApplicationStatusChangeMessageTask.PreApplicationStatusNotificationEvent event) {
        //refresh postaip
        refreshDisplayedFragment();
    }

    /**
     * On a banker-approval notification, builds an e-sign status message, stops MessageTask
     * polling for it, and then rebuilds the content pane.
     */
    @Subscribe
    public void onEvent(KycStatusChangeMessageTask.BankerApprovalStatusNotificationEvent event) {

        //refresh postaip

        MessageModel message = MessageModel.create("MSG_TYPE_ESIGN_STATUS_CHANGE", null);
        MessageTask.stopPolling(getActivity(), message);
        refreshDisplayedFragment();
    }
}
