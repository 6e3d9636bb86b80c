/*
 * Runs a chat-style onboarding flow driven by a configured graph of vertices and edges. The flow
 * starts from the graph held by ConfigurationManager and any saved path, turns each vertex and
 * edge into list items (chat bubbles, form cards, info cards, loan status), and hands them to
 * InteractiveListAdapter. At the current vertex it either shows the action bar or inline editor,
 * or moves along an edge chosen from stored loan, pre-approval and banker statuses. Every step
 * goes through Graph.addFlow, then savePathInfo, then addFlow, which appends to mFlow and ends in
 * showCurrentItem, which may move the flow again. EventBus status events, registered in onResume
 * and unregistered in onPause, and activity results from launched screens re-enter this same path.
 */
package com.zalridex.belleria.app.features.qual;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.Language;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.ActionConfig;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.Edge;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.common.framework.graph.model.GraphEntity;
import com.zalridex.common.framework.graph.model.InfoCardConfig;
import com.zalridex.common.framework.graph.model.InlineConfig;
import com.zalridex.common.framework.graph.model.Message;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.common.framework.graph.model.ProgressConfig;
import com.zalridex.common.framework.graph.model.Vertex;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.features.qual.api.PathInfoService;
import com.zalridex.belleria.app.features.qual.employment.income.IncomeDetailsView;
import com.zalridex.belleria.app.features.qual.employment.income.InlineEditorView;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.features.qual.helper.view.InteractiveLayoutManager;
import com.zalridex.belleria.app.features.qual.helper.view.breadcrumb.BreadcrumbModel;
import com.zalridex.belleria.app.features.qual.helper.view.breadcrumb.BreadcrumbView;
import com.zalridex.belleria.app.features.qual.login.LoginActivity;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.model.PathInfoModel;
import com.zalridex.belleria.app.features.qual.telepd.TelePdRejectActivity;
import com.zalridex.belleria.app.interfaces.CardInfoAdapter;
import com.zalridex.belleria.app.jobs.GeoLocationSyncService;
import com.zalridex.belleria.app.jobs.PhoneVerificationIntentService;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.graph.InteractiveGraphConfigurationService;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.nimanagement.activity.ApprovedDetailsPageActivityV2;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.notifications.KycStatusChangeMessageTask;
import com.zalridex.belleria.app.notifications.LoanStatusChangeMessageTask;
import com.zalridex.belleria.app.notifications.PreApplicationStatusChangeMessageTask;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.fragment.RatingDialogFragment;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.x5.template.Chunk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Fragment that handles interactive nature of the interface.
 */
public class InteractiveFragment extends Hilt_InteractiveFragment implements ActionView.OnActionListener {

    /**
     * Edge ids as they appear in the graph configuration. The ones referenced in this class are
     * picked in checkKycFlow, showCurrentItem and handleGenericActivityResult and then passed,
     * usually inside a SelectedEdgeConfig, to proceedToNextFlow and on to Graph.addFlow.
     */
    public static final String EDGE_POST_SIGN_UP = "ea_post_signup";
    public static final String EDGE_POST_LOGIN = "ea_post_login";
    public static final String EDGE_POST_EMPLOYMENT_TYPE = "ef_post_emp_type";
    public static final String EDGE_POST_FULL_TIME_SALARIED_YES = "ea_post_ft_sal_yes";
    public static final String EDGE_POST_FULL_TIME_SALARIED_NO = "ea_post_ft_sal_no";
    public static final String EDGE_POST_PRE_APPROVAL_REJECT_V2 = "ex_post_pre_approval_reject";
    public static final String EDGE_POST_PRE_APPROVAL_REJECT = "ex_post_loan_rating";
    public static final String EDGE_POST_PRE_APPLICATION_SUCCESS_NET_BANKING_REQUIRED_V2 = "ex_post_pre_application_status";
    public static final String EDGE_POST_PRE_APPLICATION_SUCCESS_NET_BANKING_NOT_REQUIRED_V2 = "ex_post_pre_appln_stmt_bypass";
    public static final String EDGE_POST_PRE_APPLICATION_REJECT_V2 = "ex_post_pre_appln_reject";
    public static final String EDGE_POST_PRE_APPROVAL_SUCCESS_V2 = "ex_post_pre_approval_success";
    public static final String EDGE_SOFT_PULL = "ef_soft_pull";
    public static final String EDGE_POST_CREDIT_HISTORY_REJECT = "ef_post_credit_history_reject";
    public static final String EDGE_POST_LOAN_CONGRATS = "ex_post_loan_congrats";
    public static final String EDGE_POST_FINAL_APPROVAL = "ex_post_final_approval";
    public static final String EDGE_POST_FINAL_APPROVAL_RATING = "ex_post_final_approval_rating";
    public static final String EDGE_POST_KYC_APPROVED = "ex_post_kyc_prog_approved";
    public static final String EDGE_POST_KYC_REJECTED = "ex_post_kyc_prog_rejected";
    public static final String EDGE_POST_ELIGIBILITY = "ex_post_eligibility_status";
    public static final String EDGE_POST_BANKER_APPROVED = "ex_post_final_approval_success";
    public static final String EDGE_POST_BANKER_REJECTED = "ex_post_final_approval_reject";

    /**
     * Vertex ids compared with Vertex.getId() in the switch statements of checkKycFlow,
     * handleBankersApprovalStatus, showCurrentItem and showInlineEditor to pick per-vertex
     * behaviour.
     */
    public static final String VERTEX_ACTION_ACCOUNT_DETAILS = "va_account_details";
    public static final String VERTEX_PRE_APPROVAL_STATUS = "vx_loan_status";
    public static final String VERTEX_PRE_APPROVAL_STATUS_V2 = "vx_pre_approval_status";
    public static final String VERTEX_PRE_APPLICATION_STATUS_V2 = "vx_pre_application_status";
    public static final String VERTEX_LOAN_CONGRATS = "vx_loan_congrats";
    public static final String VERTEX_FINAL_APPROVAL_STATUS = "vx_final_approval_status";
    public static final String VERTEX_FINAL_APPROVAL = "vx_final_approval";
    public static final String VERTEX_KYC_PROG = "vx_kyc_prog";
    public static final String VERTEX_PROFILE = "vf_profile";
    public static final String VERTEX_SALARY = "vi_salary";
    public static final String VERTEX_INCOME = "vi_income";
    public static final String VERTEX_SOFT_PULL = "vf_soft_pull";
    public static final String VERTEX_GLOBAL_REJECTION = "vx_global_rejection";
    public static final String VERTEX_KYC_DOCS = "vf_kyc_docs";
    public static final String VERTEX_OTHER_DETAILS1 = "vf_other_details1";
    public static final String VERTEX_OTHER_DETAILS2 = "vf_other_details2";
    public static final String VERTEX_RESI_PROOF = "vf_resi_proof";

    private static String TAG = InteractiveFragment.class.getSimpleName();
    /**
     * Captured in onCreate and used as the context for services, dialogs, toasts and intents; it
     * stays null until onCreate has run.
     */
    private Activity mActivity;
    private View mRootView;
    private ActionView mActionView;
    private InlineEditorView mEditorView;
    private BreadcrumbView mBreadcrumb;
    private RecyclerView mListView;
    /**
     * Created in onCreateView; the loan-status and pre-application event handlers return early
     * while it is null, because an event can arrive before the view exists.
     */
    private InteractiveListAdapter mAdapter;
    private InteractiveGraphConfigurationService mGraphConfigService;
    /**
     * Set by initGraph and by clearPathInfo; it holds the PathInfo that records every edge taken,
     * which savePathInfo uploads and getProgressItem reads.
     */
    private Graph mGraph;
    private PathInfoService mPathInfoService;
    private InteractiveLayoutManager mLayoutManager;

    public UserSessionProvider userSessionProvider;

    /**
     * Edges after which proceedToNextFlow starts a phone verification attempt; its single entry is
     * the same id as EDGE_POST_SIGN_UP.
     */
    private List<String> mOtpVerificationAttemptEdges = new ArrayList<String>(Arrays.asList("ea_post_signup"));
    /**
     * Vertices whose breadcrumb is forced to section 0 with progress 3.0 in notifyProgressChange
     * when the stored loan status is APPROVED or SUCCESS.
     */
    private List<String> mPostSubmissionVertices = new ArrayList<String>(Arrays.asList("vx_pre_approval_status", "vx_pre_application_status", "va_appln_submit", "va_appln_submit_repeat", "va_appln_submit_bypass"));

    /**
     * True while the user steps through the flow live. proceedToNextFlow uses it to choose between
     * a config's edgeRef (true) and altEdgeRef (false), and showAction only shows buttons when it
     * is true or the action forces display.
     */
    private boolean mInteractiveMode = true;
    /**
     * Backing list shared with the adapter, which is built on this same list in onCreateView.
     */
    private List<InteractiveData> mData = new ArrayList<>();
    /**
     * Every graph entity added so far, in order. Graph.getCurrentItem(mFlow) identifies where the
     * user is, which the event handlers, checkKycFlow and setInteractiveMode rely on.
     */
    private List<GraphEntity> mFlow = new ArrayList<>();
    /**
     * Filled only through setMessageContext; addMessage renders templates from the preferences
     * message context instead.
     */
    private Map<String,String> mMsgContextMap = new HashMap<>();

    /**
     * One breadcrumb model per section string array, indexed by ProgressConfig.getSection();
     * initBreadcrumb fills both slots, and setBreadcrumb ignores any section of 2 or more.
     */
    private BreadcrumbModel[] mBreadcrumbModel = new BreadcrumbModel[2];

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after
     * process death or configuration changes.
     */
    public InteractiveFragment() {
    }

    public static InteractiveFragment newInstance() {
        return new InteractiveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached before onCreateView runs, because onCreateView passes it to the
        // layout manager and PathInfoService.
        mActivity = getActivity();
        AppUtils.registerGcm(mActivity);
    }

    /**
     * Reacts to a loan status change. For APPROVED or SUCCESS it starts polling with a
     * status-change message, which the banker-approval handler later stops. It captures the
     * current item before refreshing the adapter so showCurrentItem re-evaluates that same vertex
     * against the new status and may move past it, for example from VERTEX_PRE_APPROVAL_STATUS on
     * REJECTED.
     */
    @Subscribe
    public void onEvent(LoanStatusChangeMessageTask.LoanStatusNotificationEvent event) {
        if (mAdapter == null) {
            return;
        }
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        if (LoanStatus.APPROVED.equals(loanStatus) || LoanStatus.SUCCESS.equals(loanStatus)) {
            MessageModel mm = MessageModel.create("MSG_TYPE_ESIGN_STATUS_CHANGE", null);
            MessageTask.startPolling(getContext(), mm);
        }
        GraphEntity existing = getCurrentItem();
        mAdapter.notifyLoanStatusChanged();
        showCurrentItem(existing);
    }

    /**
     * Same re-evaluation as the loan-status handler, for pre-application status. Re-running
     * showCurrentItem on the existing vertex lets VERTEX_PRE_APPLICATION_STATUS_V2 pick its
     * reject, soft-pull or success edge once the new status is stored.
     */
    @Subscribe
    public void onEvent(PreApplicationStatusChangeMessageTask.PreApplicationStatusNotificationEvent event) {
        if (mAdapter == null) {
            return;
        }
        LoanStatus preApprovalStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus();
        GraphEntity existing = getCurrentItem();
        mAdapter.notifyLoanStatusChanged();
        showCurrentItem(existing);
    }

    /**
     * Handles a banker decision. It stops the polling started in the loan-status handler,
     * refreshes the adapter, then lets checkKycFlow follow the approved or rejected edge if the
     * user currently sits on a vertex that waits for that decision.
     */
    @Subscribe
    public void onEvent(KycStatusChangeMessageTask.BankerApprovalStatusNotificationEvent event) {
        LoanStatus bankersApprovalStatus = MTApplication.getInstance().getPreferences().getBankersApprovalStatus();
        MessageModel mm = MessageModel.create("MSG_TYPE_ESIGN_STATUS_CHANGE", null);
        MessageTask.stopPolling(getActivity(), mm);
        mAdapter.notifyLoanStatusChanged();
        checkKycFlow();
    }

    /**
     * Moves past a vertex that waits on the banker decision, using only the last entity of mFlow.
     * For example, with the current vertex VERTEX_KYC_PROG and a stored status of APPROVED,
     * edgeRef becomes EDGE_POST_KYC_APPROVED and the flow advances. TELE_PD_NEGATIVE picks no edge
     * and opens the reject screen instead. If the current item is an Edge, or any other vertex,
     * nothing happens.
     */
    private void checkKycFlow() {
        if (mGraph == null || mFlow == null) {
            return;
        }
        GraphEntity entity = Graph.getCurrentItem(mFlow);
        if (entity == null || !(entity instanceof Vertex)) {
            return;
        }
        Vertex vertex = (Vertex) entity;
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        String edgeRef = null;
        switch (vertex.getId()) {
            case InteractiveFragment.VERTEX_KYC_PROG:
                if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                    edgeRef = InteractiveFragment.EDGE_POST_KYC_APPROVED;
                } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                    edgeRef = InteractiveFragment.EDGE_POST_KYC_REJECTED;
                } else if(LoanStatus.TELE_PD_NEGATIVE.equals(preferences.getBankersApprovalStatus())){
                    handleTelePdNegative();
                }
                break;
            case InteractiveFragment.VERTEX_FINAL_APPROVAL_STATUS:
                if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                    edgeRef = InteractiveFragment.EDGE_POST_BANKER_APPROVED;
                } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                    edgeRef = InteractiveFragment.EDGE_POST_BANKER_REJECTED;
                } else if(LoanStatus.TELE_PD_NEGATIVE.equals(preferences.getBankersApprovalStatus())){
                    handleTelePdNegative();
                }
                break;
            // These vertices never get an approve or reject edge here; only a TELE_PD_NEGATIVE
            // status is acted on, by opening the reject screen.
            case VERTEX_OTHER_DETAILS2:
            case VERTEX_PRE_APPROVAL_STATUS_V2:
            case VERTEX_KYC_DOCS:
            case VERTEX_RESI_PROOF:
            case VERTEX_OTHER_DETAILS1:
                if(LoanStatus.TELE_PD_NEGATIVE.equals(preferences.getBankersApprovalStatus())){
                    handleTelePdNegative();
                }
                break;
        }
        // Wrapped in a SelectedEdgeConfig so proceedToNextFlow treats it like any other chosen
        // edge, updating progress, saving the path and appending the target items.
        if (edgeRef != null) {
            SelectedEdgeConfig config = new SelectedEdgeConfig();
            config.setEdgeRef(edgeRef);
            proceedToNextFlow(config);
        }
    }

    /**
     * Runs from showCurrentItem for every vertex and acts only on the vertices listed below. While
     * the check-KYC flag is still false, a decision of APPROVED or REJECTED is followed at once
     * through checkKycFlow; any other status sets the flag, so later visits skip this branch and
     * showCurrentItem's own VERTEX_KYC_PROG case handles the decision. TELE_PD_NEGATIVE triggers
     * checkKycFlow regardless of the flag and then sets it.
     */
    private void handleBankersApprovalStatus(Vertex vertex) {
        if (vertex == null) {
            return;
        }
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        switch (vertex.getId()) {
            case VERTEX_RESI_PROOF:
            case VERTEX_FINAL_APPROVAL_STATUS:
            case VERTEX_KYC_DOCS:
            case VERTEX_PRE_APPROVAL_STATUS_V2:
            case VERTEX_KYC_PROG:
            case VERTEX_OTHER_DETAILS1:
            case VERTEX_OTHER_DETAILS2:
                LoanStatus bankersApprovalStatus = preferences.getBankersApprovalStatus();
                if (!preferences.getCheckKycStatusUpdate()) {
                    if (bankersApprovalStatus != null && (LoanStatus.APPROVED == bankersApprovalStatus
                            || LoanStatus.REJECTED == bankersApprovalStatus)) {
                        checkKycFlow();
                    } else {
                        preferences.setCheckKycStatusUpdate(true);
                    }
                }
                if (bankersApprovalStatus != null && LoanStatus.TELE_PD_NEGATIVE == bankersApprovalStatus) {
                    checkKycFlow();
                    preferences.setCheckKycStatusUpdate(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters. The adapter, action view, editor, breadcrumb models and PathInfoService
     * must all exist before initGraph, because restoring the flow calls addFlow and
     * showCurrentItem, which may advance, save the path and set the breadcrumb. Without
     * initBreadcrumb first, setBreadcrumb would read null models.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGraphConfigService = InteractiveGraphConfigurationService.getInstance();
        mRootView = inflater.inflate(R.layout.fragment_interactive, container, false);
        mListView = (RecyclerView) mRootView.findViewById(R.id.list_interactive);
        mActionView = (ActionView) mRootView.findViewById(R.id.action_view);
        mEditorView = (InlineEditorView) mRootView.findViewById(R.id.inline_editor_view);
        mBreadcrumb = (BreadcrumbView) mRootView.findViewById(R.id.breadcrumb);
        mAdapter = new InteractiveListAdapter(mListView, mData, this);
        mLayoutManager = new InteractiveLayoutManager(mActivity);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mAdapter);
        mListView.setItemAnimator(getItemAnimator());
        mActionView.setOnActionListener(this);
        mActionView.setFragment(this);
        mEditorView.setFragment(this);
        initActionView();
        initBreadcrumb();

        // Keeps the last list item above whichever bottom panel is showing. The action view is
        // checked first, so if both are visible its height wins. The list is then scrolled to the
        // end. With neither visible, the bottom padding is set equal to the top padding.
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (mActionView.getVisibility() == View.VISIBLE) {
                    mListView.setPadding(0, mListView.getPaddingTop(), 0, mActionView.getMeasuredHeight());
                    mAdapter.scrollToEnd(true);
                } else if (mEditorView.getVisibility() == View.VISIBLE) {
                    mListView.setPadding(0, mListView.getPaddingTop(), 0, mEditorView.getMeasuredHeight());
                    mAdapter.scrollToEnd(true);
                } else {
                    mListView.setPadding(0, mListView.getPaddingTop(), 0, mListView.getPaddingTop());
                }
            }
        };
        // Registered on both panels so a layout change in either one recomputes the padding.
        mActionView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        mEditorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // Must be created before initGraph, since an automatic advance during the initial replay
        // reaches savePathInfo, which calls this service.
        mPathInfoService = new PathInfoService(mActivity);

        // Passing false means a saved, non-empty path is still replayed; otherwise the flow starts
        // from the graph's own initial items.
        initGraph(false);
        return mRootView;
    }

    /**
     * Returns the action view mounted on this fragment view
     *
     * @return ActionView
     */
    public ActionView getActionView() {
        return mActionView;
    }

    public boolean isActionViewVisible() {
        // Safe to call before onCreateView, when the view is still null; it returns false then.
        return mActionView != null && mActionView.getVisibility() == View.VISIBLE;
    }

    public boolean isAnimating() {
        // True while the adapter is still adding items. showCurrentItem checks it before several
        // automatic advances, so the flow does not move on mid-animation.
        return mAdapter.isDataAddingInProgress();
    }

    public void setLayoutFrozen(boolean frozen) {
        mListView.setLayoutFrozen(frozen);
    }

    /**
     * True only when the last entity in mFlow is a Vertex of type TYPE_ACTION.
     */
    private boolean isActionState() {
        GraphEntity entity = getCurrentItem();
        return (entity != null && (entity instanceof Vertex) && "TYPE_ACTION".equals(((Vertex) entity).getType()));
    }

    /**
     * Each denormalize method casts getRefConfig to the class that matches the vertex type. This
     * holds because denormalizeFlow dispatches on that same type string. Pre-messages are added
     * unless the vertex hides them.
     */
    private void denormalizeAction(Vertex vertex, List<InteractiveData> flow) {
        ActionConfig config = (ActionConfig) vertex.getRefConfig();
        if (!vertex.isHidePreMessages()) {
            addMessageList(config.getPreMessages(), flow);
        }
    }

    private void denormalizeInline(Vertex vertex, List<InteractiveData> flow) {
        InlineConfig config = (InlineConfig) vertex.getRefConfig();
        if (!vertex.isHidePreMessages()) {
            addMessageList(config.getPreMessages(), flow);
        }
    }

    /**
     * Forms add their pre-messages and then a TYPE_DOCUMENT card, so the card appears after the
     * chat lines that lead into it.
     */
    private void denormalizeForm(Vertex vertex, List<InteractiveData> flow) {
        FormConfig config = (FormConfig) vertex.getRefConfig();
        if (!vertex.isHidePreMessages()) {
            addMessageList(config.getPreMessages(), flow);
        }
        addForm(config, flow);
    }

    private void denormalizeGenericForm(Vertex vertex, List<InteractiveData> flow) {
        GenericFormConfig config = (GenericFormConfig) vertex.getRefConfig();
        if (!vertex.isHidePreMessages()) {
            addMessageList(config.getPreMessages(), flow);
        }
        addGenericForm(config, flow);
    }

    private void denormalizeInfoCard(Vertex vertex, List<InteractiveData> flow) {
        InfoCardConfig config = (InfoCardConfig) vertex.getRefConfig();
        if (!vertex.isHidePreMessages()) {
            addMessageList(config.getPreMessages(), flow);
        }
        addInfoCard(config, flow);
    }

    /**
     * Post messages of form, generic form and info card vertices are emitted when the edge leaving
     * that vertex is denormalized, not when the vertex itself is. Because a vertex has exactly one
     * type, at most one of these branches adds messages.
     */
    private void denormalizeVertexPostMessages(GraphEntity entity, List<InteractiveData> flow) {
        if (entity == null || flow == null || !(entity instanceof Vertex)) {
            return;
        }
        Vertex vertex = (Vertex) entity;
        if (vertex.isHidePostMessages()) {
            return;
        }
        if ("TYPE_FORM".equals(vertex.getType())) {
            FormConfig formConfig = (FormConfig) vertex.getRefConfig();
            addMessageList(formConfig.getPostMessages(), flow);
        }
        if ("TYPE_GENERIC_FORM".equals(vertex.getType())) {
            GenericFormConfig genericFormConfig = (GenericFormConfig) vertex.getRefConfig();
            addMessageList(genericFormConfig.getPostMessages(), flow);
        } else if ("TYPE_INFO_CARD".equals(vertex.getType())) {
            InfoCardConfig infoConfig = (InfoCardConfig) vertex.getRefConfig();
            addMessageList(infoConfig.getPostMessages(), flow);
        }
    }

    /**
     * Action post messages are emitted after the edge's own messages; denormalizeEdge relies on
     * this ordering.
     */
    private void denormalizeActionPostMessages(GraphEntity entity, List<InteractiveData> flow) {
        if (entity == null || flow == null || !(entity instanceof Vertex)) {
            return;
        }
        Vertex vertex = (Vertex) entity;
        if (vertex.isHidePostMessages()) {
            return;
        }
        if ("TYPE_ACTION".equals(vertex.getType())) {
            ActionConfig config = (ActionConfig) vertex.getRefConfig();
            addMessageList(config.getPostMessages(), flow);
        }
    }

    /**
     * Inline post messages follow the same rule as action post messages, coming after the edge's
     * messages.
     */
    private void denormalizeInlinePostMessages(GraphEntity entity, List<InteractiveData> flow) {
        if (entity == null || flow == null || !(entity instanceof Vertex)) {
            return;
        }
        Vertex vertex = (Vertex) entity;
        if (vertex.isHidePostMessages()) {
            return;
        }
        if ("TYPE_INLINE".equals(vertex.getType())) {
            InlineConfig config = (InlineConfig) vertex.getRefConfig();
            addMessageList(config.getPostMessages(), flow);
        }
    }

    /**
     * Fixes the chat order for one step. For a form source with post messages P and edge messages
     * M, the output is P then M. For an action or inline source, it is M then P. A null source
     * vertex adds only the edge messages.
     */
    private void denormalizeEdge(Edge edge, List<InteractiveData> flow) {
        Vertex vertexSource = edge.getVrtSource();
        denormalizeVertexPostMessages(vertexSource, flow);
        if (edge.getEdgeConfig() != null) {
            List<Message> messages = edge.getEdgeConfig().getMessages();
            addMessageList(messages, flow);
        }
        denormalizeActionPostMessages(vertexSource, flow);
        denormalizeInlinePostMessages(vertexSource, flow);
    }

    /**
     * Captures the loan status stored at the moment the item is built; later changes reach the
     * list through the adapter's notifyLoanStatusChanged.
     */
    private void denormalizeLoanStatus(Vertex vertex, List<InteractiveData> flow) {
        InteractiveData data = new InteractiveData();
        data.setType(InteractiveData.TYPE_LOAN_STATUS);
        data.setData(MTApplication.getInstance().getPreferences().getLoanStatus());
        flow.add(data);
    }

    /**
     * Builds or rebuilds the whole flow. Saved paths older than version 10 are rejected first. A
     * graph version below 10 selects V1, otherwise V2; for example 9 selects V1 and 12 selects V2.
     * With reinit, or a non-empty saved path, the adapter is cleared, the saved path is attached
     * to the graph, and its items are replayed without animation. Any exception is recorded to
     * Crashlytics and swallowed, leaving the list as far as it got.
     */
    private void initGraph(boolean reinit) {
        try {
            mGraph = ConfigurationManager.getInstance().getGraph();
            if (!checkSupportedGraphVersion()) {
                return;
            }
            if (mGraph.getVersionCode() < 10) {
                ConfigurationManager.getInstance().setGraphVersion(ConfigurationManager.GraphVersion.V1);
            } else {
                ConfigurationManager.getInstance().setGraphVersion(ConfigurationManager.GraphVersion.V2);
            }
            MTApplication.getInstance().getPreferences().setGraphOptions(mGraph.getOptions());
            // A local copy, so a replay is non-animated without changing mInteractiveMode, which
            // still decides edge choice in proceedToNextFlow.
            boolean interactiveMode = mInteractiveMode;
            PathInfo pathInfo = MTApplication.getInstance().getPreferences().getInteractivePath();
            if (reinit || (pathInfo != null && pathInfo.getSize() > 0)) {
                AppUtils.healAllApproval(pathInfo);
                mAdapter.clearItems();
                mGraph.setPathInfo(pathInfo);
                interactiveMode = false;
            }
            // The version the saved path was built with takes precedence over the graph's own. For
            // example, a path saved at version 15 under a version 18 graph yields 15, which keeps
            // the version-17 checks in showCurrentItem off.
            int pathGraphVersion = mGraph.getPathInfo() != null ? mGraph.getPathInfo().getGraphVersionCode() : mGraph.getVersionCode();
            ConfigurationManager.getInstance().setPathGraphVersion(pathGraphVersion);
            ConfigurationManager.getInstance().setGraphVersionCode(mGraph.getVersionCode());
            // Every form vertex is handed to the adapter up front as a future document,
            // independent of how far the user has got.
            List<InteractiveData> futureData = denormalizeAllForms(mGraph.getAllFormVertex());
            mAdapter.setFutureItems(futureData);
            List<GraphEntity> flow = mGraph.getFlow();
            for (GraphEntity e : flow) {
                e.toString();
            }
            addFlow(flow, interactiveMode);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Assumes each vertex from getAllFormVertex carries a FormConfig. A null list yields an empty
     * list rather than null, so setFutureItems always gets a list.
     */
    private List<InteractiveData> denormalizeAllForms(List<Vertex> vertices) {
        List<InteractiveData> allFormFlow = new ArrayList<>();
        if (vertices == null) {
            return allFormFlow;
        }
        for (Vertex vertex : vertices) {
            FormConfig formConfig = (FormConfig) vertex.getRefConfig();
            InteractiveData data = new InteractiveData();
            data.setType(InteractiveData.TYPE_FUTURE_DOCUMENT);
            data.setData(formConfig.getTitle());
            data.setConfig(formConfig);
            allFormFlow.add(data);
        }
        return allFormFlow;
    }

    /**
     * Converts new graph entities into list items. When the preferences report qual-block
     * milestones, the global rejection vertex is appended, but only if neither these new items nor
     * the items already in the adapter contain it, so the block is not shown twice.
     */
    private List<InteractiveData> denormalizeFlow(List<GraphEntity> flow) {
        List<InteractiveData> interactiveFlow = new ArrayList<>();
        for (GraphEntity entity : flow) {
            denormalizeFlow(entity, interactiveFlow);
        }
        // auto append qual block
        if (MTApplication.getInstance().getPreferences().hasQualBlockMilestones() && !hasQualBlockVertex(interactiveFlow)) {
            if (!hasQualBlockVertex(mAdapter.getItems())) {
                Vertex vertex = mGraph.findVertexById(VERTEX_GLOBAL_REJECTION);
                denormalizeFlow(vertex, interactiveFlow);
            }
        }
        return interactiveFlow;
    }

    /**
     * A qual block is recognised by a GenericFormConfig whose vertex id equals
     * VERTEX_GLOBAL_REJECTION; a null or empty list returns false.
     */
    private boolean hasQualBlockVertex(List<InteractiveData> data) {
        if (data == null || data.size() == 0) {
            return false;
        }
        for (InteractiveData i : data) {
            Config config = i.getConfig();
            if (config != null && (config instanceof GenericFormConfig) && VERTEX_GLOBAL_REJECTION.equals(((GenericFormConfig) config).getVertexId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Vertex types other than the six handled here add nothing. A null entity, such as an unknown
     * id from findVertexById, is ignored.
     */
    private void denormalizeFlow(GraphEntity entity, List<InteractiveData> flow) {
        if (entity == null || flow == null) {
            return;
        }
        if (entity instanceof Vertex) {
            Vertex vertex = (Vertex) entity;
            if ("TYPE_ACTION".equals(vertex.getType())) {
                denormalizeAction(vertex, flow);
            } else if ("TYPE_FORM".equals(vertex.getType())) {
                denormalizeForm(vertex, flow);
            } else if ("TYPE_GENERIC_FORM".equals(vertex.getType())) {
                denormalizeGenericForm(vertex, flow);
            } else if ("TYPE_INLINE".equals(vertex.getType())) {
                denormalizeInline(vertex, flow);
            } else if ("TYPE_INFO_CARD".equals(vertex.getType())) {
                denormalizeInfoCard(vertex, flow);
            } else if ("TYPE_LOAN_STATUS".equals(vertex.getType())) {
                denormalizeLoanStatus(vertex, flow);
            }
        } else if (entity instanceof Edge) {
            denormalizeEdge((Edge) entity, flow);
        }
    }

    /**
     * Uploads the path only once it contains one of the account edges in canPushToServer and a
     * customer id is stored. The force flag is passed through: after each new edge it is true,
     * while onPause passes false.
     */
    private void savePathInfo(boolean force) {
        PathInfo pathInfo = mGraph.getPathInfo();
        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        if (canPushToServer(pathInfo) && !TextUtils.isEmpty(customerId)) {
            mPathInfoService.savePathInfo(pathInfo, null, force);
        }
    }

    /**
     * Returns true as soon as any one of the listed edges is on the path; a null path returns
     * false.
     */
    private boolean canPushToServer(PathInfo pathInfo) {
        if (pathInfo == null) {
            return false;
        }
        return mGraph.pathContainsEdge("ea_post_login") || mGraph.pathContainsEdge(EDGE_POST_SIGN_UP)
                || mGraph.pathContainsEdge("ec_post_reg") || mGraph.pathContainsEdge("doc_ec_reg_profile")
                || mGraph.pathContainsEdge("ea_expired_post_signup") || mGraph.pathContainsEdge("ef_post_profile");
    }

    /**
     * Returns null until initGraph has set the graph.
     */
    private GraphEntity getCurrentItem() {
        if (mGraph != null && mFlow != null) {
            return Graph.getCurrentItem(mFlow);
        }
        return null;
    }

    /**
     * The edge of the path's current entry, whose source and target vertices carry the progress
     * configuration read by notifyProgressChange.
     */
    private Edge getProgressItem() {
        PathInfo path = mGraph.getPathInfo();
        if (path != null && path.getCurrentItem() != null) {
            return path.getCurrentItem().getEdge();
        }
        return null;
    }

    /**
     * Reacts to the vertex the user just reached. It updates the breadcrumb, applies banker-status
     * handling, then per type either shows UI or calls proceedToNextFlow, which re-enters here
     * through addFlow. A chain of vertices that advance on their own is therefore walked one after
     * another. An Edge as the current item only updates the breadcrumb.
     */
    private void showCurrentItem(GraphEntity item) {
        if (item instanceof Vertex) {
            notifyProgressChange(false);
        } else {
            notifyProgressChange(false);
        }
        if (item instanceof Vertex) {
            Vertex vertex = (Vertex) item;
            handleBankersApprovalStatus(vertex);
            if ("TYPE_ACTION".equals(vertex.getType())) {
                showAction(vertex);
                switch (vertex.getId()) {
                    // The rating dialog appears each time this vertex is shown, until a user
                    // feedback value is stored.
                    case VERTEX_ACTION_ACCOUNT_DETAILS:
                        if (MTApplication.getInstance().getPreferences().getUserFeedback() == null) {
                            RatingDialogFragment.newInstance(getString(R.string.rating_title), R.drawable.ic_star_black_24dp).show(getFragmentManager(), RatingDialogFragment.class.getSimpleName());
                        }
                        break;
                }
            }
            if ("TYPE_INLINE".equals(vertex.getType())) {
                showInlineEditor(vertex);
            }
            if ("TYPE_FORM".equals(vertex.getType())) {
                switch (vertex.getId()) {
                    // The soft-pull form is submitted on the user's behalf when pre-approval is
                    // SUCCESS or APPROVED, or soft pull is not required, and no animation is
                    // running. The edge ref is written into the vertex's own FormConfig, so
                    // proceedToNextFlow reads it as the edgeRef in interactive mode.
                    case VERTEX_SOFT_PULL:
                        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
                        boolean preApprovalLowFinanceLimit = false;
                        FormConfig softPullFormConfig = (FormConfig) vertex.getRefConfig();
                        if ((LoanStatus.SUCCESS.equals(preferences.getPreApprovalStatus()) || LoanStatus.APPROVED.equals(preferences.getPreApprovalStatus()) || !preferences.getSoftPullRequired() ) && !mAdapter.isDataAddingInProgress()) {
                            if (ConfigurationManager.getInstance().getPathGraphVersion() >= 17) {
                                preApprovalLowFinanceLimit = preferences.getLastKnownLoanResponse() != null && preferences.getLastKnownLoanResponse().getBankStatementsWaived();
                            }
                            String edge = "ef_soft_pull_submit";
                            softPullFormConfig.setEdgeRef(edge);
                            AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                            proceedToNextFlow(softPullFormConfig);
                        }
                        break;
                    case VERTEX_KYC_DOCS:
                        // KYC docs are not advanced here; an InteractiveItemEvent carrying the
                        // vertex is posted on the default EventBus for any subscriber.
                        EventBus.getDefault().post(new InteractiveItemEvent(item));
                        break;
                    // The profile form is skipped when its adapter class, created by reflection
                    // and so needing a public no-argument constructor, does not block the stored
                    // data. In V2 this also needs a customer with an image URL and a locked
                    // Aadhaar card; in V1 it needs a locked profile. Reflection failures leave the
                    // user on the form.
                    case VERTEX_PROFILE:
                        FormConfig profileFormConfig = (FormConfig) vertex.getRefConfig();
                        String classRef = profileFormConfig.getClassRef();
                        if (classRef != null) {
                            try {
                                CardInfoAdapter adapter = (CardInfoAdapter) Class.forName(classRef).newInstance();
                                if (ConfigurationManager.GraphVersion.V2.equals(ConfigurationManager.getInstance().getGraphVersion())) {
                                    Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                                    AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
                                    if (customer != null && aadhaarCard!=null && !adapter.shouldBlockInteractive(customer) && !TextUtils.isEmpty(customer.getImageUrl())) {
                                        proceedToNextFlow(profileFormConfig);
                                    }
                                } else {
                                    Profile profile = MTApplication.getInstance().getPreferences().getLockedProfile();
                                    if (profile != null && !adapter.shouldBlockInteractive(profile)) {
                                        proceedToNextFlow(profileFormConfig);
                                    }
                                }
                            } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                            }
                        }
                        break;
                }
            }

            // Every info card calls proceedToNextFlow as soon as it is shown. Nothing moves only
            // if the config's chosen edge ref is empty.
            if ("TYPE_INFO_CARD".equals(vertex.getType())) {
                InfoCardConfig config = (InfoCardConfig) vertex.getRefConfig();
                proceedToNextFlow(config);
            }
            if ("TYPE_GENERIC_FORM".equals(vertex.getType())) {
                MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
                SelectedEdgeConfig config = new SelectedEdgeConfig();
                String edge;
                switch (vertex.getId()) {
                    // This case reads the loan status, while the V2 pre-application case below
                    // reads the pre-approval status.
                    case VERTEX_PRE_APPROVAL_STATUS:
                        if ((LoanStatus.REJECTED.equals(preferences.getLoanStatus()) || LoanStatus.NO_HIT.equals(preferences.getLoanStatus())) && !mAdapter.isDataAddingInProgress()) {
                            edge = EDGE_POST_PRE_APPROVAL_REJECT;
                            config.setEdgeRef(edge);
                            AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                            proceedToNextFlow(config);
                        }
                        break;
                    // Checks run in order: rejection first, then a pending soft pull, then
                    // success. For example, status SUCCESS with soft pull required and not
                    // complete takes EDGE_SOFT_PULL. The soft-pull branch does not wait for the
                    // adapter to finish animating; the other two do.
                    case VERTEX_PRE_APPLICATION_STATUS_V2:
                        if ((LoanStatus.REJECTED.equals(preferences.getPreApprovalStatus()) || LoanStatus.NO_HIT.equals(preferences.getPreApprovalStatus()))) {
                            if (!mAdapter.isDataAddingInProgress()) {
                                edge = EDGE_POST_PRE_APPLICATION_REJECT_V2;
                                config.setEdgeRef(edge);
                                AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                                proceedToNextFlow(config);
                            }
                        } else if (preferences.getSoftPullRequired() && !preferences.getSoftPullComplete()) {
                            // launch Soft Pull
                            edge = EDGE_SOFT_PULL;
                            config.setEdgeRef(edge);
                            AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                            proceedToNextFlow(config);
                        } else if (LoanStatus.SUCCESS.equals(preferences.getPreApprovalStatus()) || LoanStatus.APPROVED.equals(preferences.getPreApprovalStatus())) {
                            if (!mAdapter.isDataAddingInProgress()) {
                                // For example, a path graph version of 17 with bank statements
                                // waived takes the statement-bypass edge, while version 16, or no
                                // stored loan response, takes the net-banking edge.
                                if (ConfigurationManager.getInstance().getPathGraphVersion() >= 17 && preferences.getLastKnownLoanResponse() != null && preferences.getLastKnownLoanResponse().getBankStatementsWaived()) {
                                    edge = EDGE_POST_PRE_APPLICATION_SUCCESS_NET_BANKING_NOT_REQUIRED_V2;
                                } else {
                                    edge = EDGE_POST_PRE_APPLICATION_SUCCESS_NET_BANKING_REQUIRED_V2;
                                }
                                config.setEdgeRef(edge);
                                AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                                proceedToNextFlow(config);
                            }
                        }
                        break;
                    case VERTEX_PRE_APPROVAL_STATUS_V2:
                        if ((LoanStatus.REJECTED.equals(preferences.getLoanStatus()) || LoanStatus.NO_HIT.equals(preferences.getLoanStatus())) && !mAdapter.isDataAddingInProgress()) {
                            edge = EDGE_POST_PRE_APPROVAL_REJECT_V2;
                            config.setEdgeRef(edge);
                            AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                            proceedToNextFlow(config);
                        }
                        break;
                    // On rejection the rating edge is followed without logging a milestone, unlike
                    // the approved branch.
                    case VERTEX_FINAL_APPROVAL:
                        if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                            edge = EDGE_POST_FINAL_APPROVAL;
                            config.setEdgeRef(edge);
                            AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                            proceedToNextFlow(config);
                        } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                            edge = EDGE_POST_FINAL_APPROVAL_RATING;
                            config.setEdgeRef(edge);
                            proceedToNextFlow(config);
                        }
                        break;
                    case VERTEX_KYC_PROG:
                        // While the check flag is unset, handleBankersApprovalStatus has already
                        // followed the decision edge through checkKycFlow.
                        if (!preferences.getCheckKycStatusUpdate()) {
                            break;
                        }
                        if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                            edge = EDGE_POST_KYC_APPROVED;
                            config.setEdgeRef(edge);
                            AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                            proceedToNextFlow(config);
                        } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                            edge = EDGE_POST_KYC_REJECTED;
                            config.setEdgeRef(edge);
                            proceedToNextFlow(config);
                        }
                        break;
                    // Always moves on, and moves on at once, without checking any status.
                    case VERTEX_LOAN_CONGRATS:
                        edge = EDGE_POST_LOAN_CONGRATS;
                        config.setEdgeRef(edge);
                        AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                        proceedToNextFlow(config);
                        break;
                    // Any other generic form moves on only when its own config names an edge;
                    // otherwise it waits for the user.
                    default:
                        GenericFormConfig genericFormConfig = (GenericFormConfig) vertex.getRefConfig();
                        if (!TextUtils.isEmpty(genericFormConfig.getEdgeRef())) {
                            config.setEdgeRef(genericFormConfig.getEdgeRef());
                            AppGraphFlowUtils.logMilestoneEvent(vertex.getRefConfig());
                            proceedToNextFlow(config);
                        }
                        break;
                }
            }
        }
    }

    /**
     * The vertex is always set on the action view. Its buttons are added and shown only in
     * interactive mode or when the config forces display, so a non-animated replay does not pop
     * them up.
     */
    private void showAction(Vertex vertex) {
        ActionConfig config = (ActionConfig) vertex.getRefConfig();
        mActionView.setVertex(vertex);
        if (mInteractiveMode || config.isForceShow()) {
            mActionView.addAction(config.getActions());
            mActionView.show();
        }
    }

    /**
     * Salary and income vertices additionally get an income details sub-view inside the editor.
     */
    private void showInlineEditor(Vertex vertex) {
        InlineConfig config = (InlineConfig) vertex.getRefConfig();
        mEditorView.setConfig(config);
        mEditorView.show();
        if (VERTEX_SALARY.equals(vertex.getId()) || VERTEX_INCOME.equals(vertex.getId())) {
            IncomeDetailsView incomeView = new IncomeDetailsView(getActivity());
            mEditorView.addProfileSubView(incomeView);
        }
    }

    /**
     * Reached from the upgrade button of the out-of-date dialog. It clears the local path, builds
     * a fresh one stamped with the current graph version and MODE_DEFAULT, and sends it to the
     * server. On success the flow is rebuilt. On failure the toast is shown and the dialog
     * reopens, so the user stays in that loop until an upgrade succeeds or they exit.
     */
    private void clearPathInfo() {
        EventLogger.logEventNow("V1 Graph Upgrade Initiated");
        MTApplication.getInstance().getPreferences().setInteractivePath(null);
        mGraph = ConfigurationManager.getInstance().getGraph();
        PathInfo pathInfo = new PathInfo();
        pathInfo.setCreated(new Date());
        pathInfo.setGraphVersionCode(mGraph.getVersionCode());
        pathInfo.setMode("MODE_DEFAULT");
        PathInfoModel model = new PathInfoModel();
        model.setPathInfo(AppUtils.serializeJson(pathInfo));
        mPathInfoService.update(model, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                Toast.makeText(mActivity, "Unable to upgrade.", Toast.LENGTH_SHORT).show();
                showGraphSupportErrorDialog();
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                EventLogger.logEventNow("V1 Graph Upgrade Completed");
                initGraph(true);
            }
        });
    }

    /**
     * For example, a saved path with version 8 shows the upgrade dialog and stops initGraph; no
     * saved path, or version 10 or above, passes.
     */
    private boolean checkSupportedGraphVersion() {
        PathInfo pathInfo = MTApplication.getInstance().getPreferences().getInteractivePath();
        if (pathInfo != null && pathInfo.getGraphVersionCode() < 10) {
            showGraphSupportErrorDialog();
            return false;
        }
        return true;
    }

    /**
     * Exit finishes the hosting activity, so no flow is shown on an unsupported path.
     */
    private void showGraphSupportErrorDialog() {
        MTAlertDialogFragment.showDoubleAction(mActivity, getFragmentManager(),
                R.string.error_flow_out_of_date_title, R.string.error_flow_out_of_date,
                R.string.upgrade, R.string.exit, R.drawable.ic_error_black_24dp, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        clearPathInfo();
                    }

                    @Override
                    public void onCancel() {
                        getActivity().finish();
                    }
                });
    }

    /**
     * Updates the breadcrumb from the current path edge. With usePostInfo the target vertex
     * supplies section and progress, the place the flow is heading; without it the source vertex
     * does. Show or hide is always decided by the target's ProgressConfig. For example, section 1
     * with progress 0.5 updates the second model.
     */
    private void notifyProgressChange(boolean usePostInfo) {
        Edge edge = getProgressItem();
        if (edge == null) {
            return;
        }
        Vertex vertex = edge.getVrtSource();
        Vertex postInfoVertex = edge.getVrtTarget();
        if (usePostInfo) {
            vertex = postInfoVertex;
        }
        if (vertex != null && vertex.getProgressConfig() != null) {
            ProgressConfig config = vertex.getProgressConfig();
            setBreadcrumb(config.getSection(), config.getProgress());
            if (mPostSubmissionVertices.contains(vertex.getId())) {
                MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
                if (LoanStatus.APPROVED.equals(preferences.getLoanStatus()) || (LoanStatus.SUCCESS.equals(preferences.getLoanStatus()))) {
                    setBreadcrumb(0, 3.0);
                }
            }

        }
        if (postInfoVertex != null && postInfoVertex.getProgressConfig() != null) {
            if (postInfoVertex.getProgressConfig().isShow()) {
                mBreadcrumb.show();
            } else {
                mBreadcrumb.hide();
            }
        }
    }

    /**
     * Handles a tapped action button. The edge is added to the graph first so notifyProgressChange
     * sees it as the current edge, then the path is force-saved before the new items are appended.
     * The action view is hidden once addFlow has been started. An action with an empty edge ref
     * does nothing.
     */
    @Override
    public void onAction(Context context, Action action, Object... params) {
        String edgeRef = action.getEdgeRef();
        if (!TextUtils.isEmpty(edgeRef)) {
            List<GraphEntity> futureItems = mGraph.addFlow(edgeRef);
            notifyProgressChange(true);
            savePathInfo(true);
            AppGraphFlowUtils.logMilestoneEvent(action);
            addFlow(futureItems, true);
            mActionView.hide(true);
        }
    }

    public void startLoanStatus(){
    }

    /**
     * Only FormConfigs naming an activity class are launched. The config travels under both extra
     * keys, and request code 12 routes the result to handleFormActivityResult. An unknown class
     * name is ignored.
     */
    public void launchFormActivity(Config config) {
        if (config == null) {
            return;
        }
        if (config instanceof FormConfig) {
            String classRef = ((FormConfig) config).getClassRef();
            if (classRef != null) {
                try {
                    Class<?> formActivityClass = Class.forName(classRef);
                    Intent intent = new Intent(mActivity, formActivityClass);
                    intent.putExtra("EXTRA_FORM_CONFIG", config);
                    intent.putExtra("EXTRA_CONFIG", config);
                    startActivityForResult(intent, 12);
                } catch (ClassNotFoundException e) {
                }
            }
        }
    }

    /**
     * Does nothing when the current activity name equals the approved-details activity's full
     * class name, so the page is not opened twice. A consumer finance line opens the first page,
     * anything else the V2 page, both with request code 13, which goes to
     * handleGenericActivityResult.
     */
    public void launchLoanInfoActivity(String extra) {
        String approvedDetailsActivityName = ApprovedDetailsPageActivity.class.getPackage().getName().concat(".")
                .concat(ApprovedDetailsPageActivity.class.getSimpleName());
        if (!MTApplication.getInstance().getActivityName().equals(approvedDetailsActivityName)) {
            if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                getActivity().startActivityForResult(ApprovedDetailsPageActivity.createIntent(getActivity(), extra), 13);
            } else {
                getActivity().startActivityForResult(ApprovedDetailsPageActivityV2.createIntent(getActivity(), extra), 13);
            }
        }
    }

    /**
     * Advances past the current vertex. Progress is updated first, even when config is null. Each
     * config type supplies edgeRef in interactive mode and altEdgeRef otherwise. An ActionConfig
     * only supplies an edge outside interactive mode, because interactive actions advance through
     * onAction. Forms also notify their adapter class through completeForm. An empty edge ref
     * leaves the flow where it is.
     */
    public void proceedToNextFlow(Config config) {
        notifyProgressChange(true);
        if (config == null) {
            return;
        }
        mAdapter.notifyFormDataChanged();
        String edgeRef = null;
        if (config instanceof FormConfig) {
            FormConfig formConfig = (FormConfig) config;
            if (mInteractiveMode) {
                edgeRef = formConfig.getEdgeRef();
            } else {
                edgeRef = formConfig.getAltEdgeRef();
            }
            addEdge(edgeRef);
            completeForm(formConfig, edgeRef);
        }
        if (config instanceof InfoCardConfig) {
            InfoCardConfig formConfig = (InfoCardConfig) config;
            if (mInteractiveMode) {
                edgeRef = formConfig.getEdgeRef();
            } else {
                edgeRef = formConfig.getAltEdgeRef();
            }
            addEdge(edgeRef);
        }
        if (config instanceof ActionConfig) {
            ActionConfig actionConfig = (ActionConfig) config;
            if (!mInteractiveMode) {
                edgeRef = actionConfig.getAltEdgeRef();
            }
            addEdge(edgeRef);
        }
        if (config instanceof SelectedEdgeConfig) {
            SelectedEdgeConfig edgeConfig = (SelectedEdgeConfig) config;
            if (mInteractiveMode) {
                edgeRef = edgeConfig.getEdgeRef();
            } else {
                edgeRef = edgeConfig.getAltEdgeRef();
            }
            addEdge(edgeRef);
        }
        // Trigger phone OTP verification for edges that need it (e.g. after sign-up)
        if (!TextUtils.isEmpty(edgeRef) && mOtpVerificationAttemptEdges.contains(edgeRef)) {
            PhoneVerificationIntentService.attemptPhoneVerification(MTApplication.getInstance());
        }
    }

    /**
     * While qual-block milestones exist, every result is ignored and the flow is rebuilt from the
     * saved path. Otherwise only RESULT_OK, 2003 and 998 are routed by request code (9, 12 or 13);
     * any other result code just redraws the list, so the user stays on the same vertex.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (MTApplication.getInstance().getPreferences().hasQualBlockMilestones()){
            mActionView.hide(true);
            initGraph(true);
            return;
        }
        if (resultCode == Activity.RESULT_OK || resultCode == 2003 || resultCode == 998) {
            switch (requestCode) {
                case 9:
                    handlePinSetActivityResult(requestCode, resultCode, data);
                    break;
                case 12:
                    handleFormActivityResult(requestCode, resultCode, data);
                    break;
                case 13:
                    handleGenericActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only result code 998 advances, using the SelectedEdgeConfig returned by the launched screen.
     */
    public void handlePinSetActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 998) {
            SelectedEdgeConfig config = (SelectedEdgeConfig) data.getSerializableExtra("EXTRA_SELECTED_EDGE_CONFIG");
            proceedToNextFlow(config);
        }
    }

    /**
     * Reads back the FormConfig that launchFormActivity put under the same key, so the flow
     * continues along that form's edge.
     */
    public void handleFormActivityResult(int requestCode, int resultCode, Intent data) {
        FormConfig formConfig = (FormConfig) data.getSerializableExtra("EXTRA_FORM_CONFIG");
        proceedToNextFlow(formConfig);
    }

    /**
     * After login the saved path decides what comes next, through getPathInfo. After sign-up with
     * auto-login requested, LoginActivity is opened with request code 13 and its result returns
     * through this same method, so the sign-up edge is not followed yet. Any other edge is
     * followed directly.
     */
    public void handleGenericActivityResult(int requestCode, int resultCode, Intent data) {
        SelectedEdgeConfig edgeConfig = (SelectedEdgeConfig) data.getSerializableExtra("EXTRA_SELECTED_EDGE_CONFIG");
        if (EDGE_POST_LOGIN.equals(edgeConfig.getEdgeRef())) {
            AppUtils.registerGcm(mActivity);
            getPathInfo(edgeConfig);
        }
        else {
            if (EDGE_POST_SIGN_UP.equals(edgeConfig.getEdgeRef())) {
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("EXTRA_AUTO_LOGIN", false)) {
                    startActivityForResult(LoginActivity.createIntent(getContext(), true), 13);
                    return;
                }
                AppUtils.registerGcm(mActivity);
            }
            proceedToNextFlow(edgeConfig);
        }
    }

    /**
     * A returning user with a non-empty saved path has that path replayed instead of following the
     * login edge; with no saved path, the login edge is followed. Both panels are hidden first so
     * no stale actions remain.
     */
    private void getPathInfo(SelectedEdgeConfig edgeConfig) {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        mActionView.hide(true);
        mEditorView.hide(true);
        PathInfo pathInfo = preferences.getInteractivePath();
        if (pathInfo != null && pathInfo.getSize() > 0) {
            initGraph(false);
        } else {
            proceedToNextFlow(edgeConfig);
        }

    }

    /**
     * Switching off interactive mode immediately advances a non-form current vertex along its alt
     * edge; forms wait. The adapter is told afterwards, so items added by that advance are created
     * before the mode changes there.
     */
    public void setInteractiveMode(boolean interactiveMode) {
        mInteractiveMode = interactiveMode;
        GraphEntity item = Graph.getCurrentItem(mFlow);
        if (item instanceof Vertex) {
            Vertex vertex = (Vertex) item;
            if (!mInteractiveMode) {
                if (!"TYPE_FORM".equals(vertex.getType())) {
                    proceedToNextFlow(vertex.getRefConfig());
                }
            }
        }
        mAdapter.setInteractive(interactiveMode);
    }

    public void setMessageContext(String key, String value) {
        mMsgContextMap.put(key, value);
    }

    /**
     * A null language shows a failure toast and records an exception. Otherwise the graph
     * configuration is fetched for the language, and both success and failure hide the panels and
     * rebuild the flow from the saved path before dismissing the progress dialog. Exceptions
     * thrown while starting the fetch are caught and recorded.
     */
    public void translateToLanguage(Language language) {
        Timber.d("translateToLanguage:%s", language);
        if (language == null) {
            ViewUtils.showInfoToast(mActivity, R.string.translate_failure);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Bad Argument to InteractiveFragment#translateToLanguage"));
            return;
        }
        try {
            final Activity activity = getActivity();
            final ProgressDialog progressDialog = ViewUtils.getProgressDialog(activity, getString(R.string.translate_progress, language.getDisplayName()));
            progressDialog.show();
            mGraphConfigService.fetch(new Actionable.ActionCallback() {
                @Override
                public void onSuccess(Object config) {
                    mActionView.hide(true);
                    mEditorView.hide(true);
                    initGraph(true);
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Object data) {
                    mActionView.hide(true);
                    mEditorView.hide(true);
                    initGraph(true);
                    progressDialog.dismiss();
                    ViewUtils.showInfoToast(mActivity, R.string.translate_failure);
                }
            }, true, language);
        } catch (Exception e) {
            ViewUtils.showInfoToast(mActivity, R.string.translate_failure);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Caught exception in InteractiveFragment#translateToLanguage : " + e.getMessage()));
        }
    }

    /**
     * Saves without forcing, and unregisters from EventBus, matching the registration in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPathInfoService != null) {
            savePathInfo(false);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * checkKycFlow runs before subscribing, so a banker decision stored while the fragment was
     * paused is followed even though its event was missed.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkKycFlow();
        EventBus.getDefault().register(this);
    }

    /**
     * A saved path marked MODE_FORCE_SERVER_INITIAL triggers a replay from that path. Location
     * sync starts each time the fragment starts while the user is marked interested.
     */
    @Override
    public void onStart() {
        super.onStart();
        PathInfo pathInfo = MTApplication.getInstance().getPreferences().getInteractivePath();
        if (pathInfo != null) {
            if ("MODE_FORCE_SERVER_INITIAL".equals(pathInfo.getMode())) {
                mActionView.hide(true);
                mEditorView.hide(true);
                initGraph(false);
            }
        }

        if(MTApplication.getInstance().getPreferences().isUserInterested()){
            GeoLocationSyncService.start(getContext());
        }
    }

    /**
     * Sections beyond the two models are ignored.
     */
    private void setBreadcrumb(int section, double progress) {
        if (section < mBreadcrumbModel.length) {
            BreadcrumbModel model = mBreadcrumbModel[section];
            model.setProgress(progress);
            mBreadcrumb.setModel(model);
        }
    }

    /**
     * Scrolling to the end on show and hide keeps the newest item visible as the breadcrumb
     * changes height. Both models are built from the section string arrays, and the breadcrumb
     * starts at section 0 with progress 0.
     */
    private void initBreadcrumb() {
        mBreadcrumb.setOnDisplayChangeListener(new BreadcrumbView.OnDisplayChangeListener() {
            @Override
            public void onShow() {
                mAdapter.scrollToEnd(true);
            }

            @Override
            public void onHide() {
                mAdapter.scrollToEnd(true);
            }
        });
        String[][] breadcrumbs = new String[][]{
                this.getResources().getStringArray(R.array.breadcrumb_section_1),
                this.getResources().getStringArray(R.array.breadcrumb_section_2)};

        BreadcrumbModel model1 = BreadcrumbModel.create(breadcrumbs[0]);
        BreadcrumbModel model2 = BreadcrumbModel.create(breadcrumbs[1]);
        mBreadcrumbModel[0] = model1;
        mBreadcrumbModel[1] = model2;
        setBreadcrumb(0, 0.0);
    }

    /**
     * Same scroll-to-end behaviour as the breadcrumb, for the action view.
     */
    private void initActionView() {
        mActionView.setOnDisplayChangeListener(new ActionView.OnDisplayChangeListener() {
            @Override
            public void onShow() {
                mAdapter.scrollToEnd(true);
            }

            @Override
            public void onHide() {
                mAdapter.scrollToEnd(true);
            }
        });
    }

    /**
     * The config is attached to the item so the adapter can reach it later; hasQualBlockVertex,
     * for example, inspects the attached config.
     */
    private void addInfoCard(InfoCardConfig config, List<InteractiveData> data) {
        InteractiveData card = new InteractiveData();
        card.setType(InteractiveData.TYPE_INFO_CARD);
        card.setData(config.getTitle());
        card.setConfig(config);
        data.add(card);
    }

    private void addForm(FormConfig config, List<InteractiveData> data) {
        InteractiveData formData = new InteractiveData();
        formData.setType(InteractiveData.TYPE_DOCUMENT);
        formData.setData(config.getTitle());
        formData.setConfig(config);
        data.add(formData);
    }

    /**
     * Generic forms also carry their form type as the category.
     */
    private void addGenericForm(GenericFormConfig config, List<InteractiveData> data) {
        InteractiveData formData = new InteractiveData();
        formData.setType(InteractiveData.TYPE_GENERIC_FORM);
        formData.setData(config.getTitle());
        formData.setCategory(config.getFormType());
        formData.setConfig(config);
        data.add(formData);
    }

    /**
     * Messages of type TYPE_SENT become sent bubbles; every other type, including null, becomes a
     * received bubble. Template messages are rendered with Chunk using the preferences message
     * context, so their placeholders take the values stored there when the item is built.
     */
    private void addMessage(Message message, List<InteractiveData> data) {
        InteractiveData messageItem = new InteractiveData();
        if ("TYPE_SENT".equals(message.getType())) {
            messageItem.setType(InteractiveData.TYPE_CHAT_SENT);
        } else {
            messageItem.setType(InteractiveData.TYPE_CHAT_RECEIVED);
        }
        String messageText = message.getMessage();
        boolean isTemplate = message.isTemplate();
        if(isTemplate){
            MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
            Chunk chunk = new Chunk();
            chunk.append(messageText);
            chunk.putAll(preferences.getMessageContext());
            messageText = chunk.toString();
        }
        messageItem.setData(messageText);
        data.add(messageItem);
    }

    /**
     * A null list adds nothing; the for loop keeps the messages in their given order.
     */
    private void addMessageList(List<Message> messages, List<InteractiveData> data) {
        if (messages == null) {
            return;
        }
        for (Message message : messages) addMessage(message, data);
    }

    /**
     * Empty edge names are ignored. Graph.addFlow returns the newly reachable entities. When there
     * are any, both panels are hidden and a milestone is logged for each edge among them. The path
     * is force-saved and addFlow runs whether or not anything new was returned.
     */
    private void addEdge(String edgeName) {
        if (!TextUtils.isEmpty(edgeName)) {
            List<GraphEntity> futureItems = mGraph.addFlow(edgeName);
            if (futureItems != null && futureItems.size() > 0) {
                mActionView.hide(true);
                mEditorView.hide(true);
                for (GraphEntity e : futureItems) {
                    if (e instanceof Edge) {
                        AppGraphFlowUtils.logMilestoneEvent(((Edge) e).getEdgeConfig());
                    }
                }
            }
            savePathInfo(true);
            addFlow(futureItems, true);
        }
    }

    /**
     * Shown until the preferences record that the reject dialog was dismissed.
     * FLAG_ACTIVITY_SINGLE_TOP stops repeated triggers from stacking another copy when that screen
     * is already on top.
     */
    private void handleTelePdNegative(){
        if(!MTApplication.getInstance().getPreferences().getTelePdRejectDialogDismissed()) {
            Intent intent = TelePdRejectActivity.createIntent(getActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * The current item is taken from the new entities only. When animated, showCurrentItem waits
     * until the adapter has finished adding the items. Otherwise it runs right away, which is how
     * initGraph's non-animated replay immediately evaluates the restored position.
     */
    private void addFlow(List<GraphEntity> futureItems, boolean animated) {
        mFlow.addAll(futureItems);
        final GraphEntity currentItem = Graph.getCurrentItem(futureItems);
        List<InteractiveData> futureFlow = denormalizeFlow(futureItems);
        if (animated) {
            mAdapter.addDataInteractive(futureFlow, new InteractiveListAdapter.OnInteractionCompletionListener() {
                @Override
                public void onInteractionCompleted() {
                    showCurrentItem(currentItem);
                }
            });
        } else {
            mAdapter.addData(futureFlow);
            showCurrentItem(currentItem);
        }
    }

    /**
     * Hands the completed form and the chosen edge to the form's adapter class, created by
     * reflection. A null classRef, or a failure to load or create the class, skips the
     * notification without interrupting the flow.
     */
    private void completeForm(FormConfig formConfig, String edgeName) {
        if (formConfig == null) {
            return;
        }
        String classRef = formConfig.getClassRef();
        if (classRef != null) {
            try {
                CardInfoAdapter adapter = (CardInfoAdapter) Class.forName(classRef).newInstance();
                adapter.onFormCompletion(getActivity(), formConfig, edgeName);
            } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            }
        }
    }

}
