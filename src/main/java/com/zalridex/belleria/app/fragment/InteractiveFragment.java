/*
 * Drives an interactive, chat-like flow built from a Graph of vertices and edges and shows it in a
 * RecyclerView through InteractiveListAdapter. loadGraph reads the saved PathInfo and asks the
 * graph for its flow entities. buildItems turns each entity into InteractiveData rows such as
 * messages, form cards, info cards and status rows, and processCurrentEntity then acts on the
 * entity that Graph.getCurrentItem picks: it shows action buttons or the inline editor, or it
 * advances on its own by choosing an edge id from loan and approval statuses held in the
 * preferences singleton. Advancing always passes through proceed or onAction into graph.addFlow,
 * which saves the path and appends the new entities, so the same cycle runs again. Activity
 * results, EventBus status events, onStart and onResume re-enter this cycle, and they share graph,
 * flowItems and primaryPath. onCreate must set activity before onCreateView builds the views and
 * PathInfoService, because loadGraph can reach savePathInfo.
 */
package com.zalridex.belleria.app.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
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
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.LoginActivity;
import com.zalridex.belleria.app.activity.TelePdRejectActivity;
import com.zalridex.belleria.app.activity.page.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.event.GraphEntityEvent;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.Language;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.model.PathInfoModel;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;
import com.zalridex.belleria.app.business.service.InteractiveGraphConfig;
import com.zalridex.belleria.app.business.service.PathInfoService;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.dialog.RatingDialog;
import com.zalridex.belleria.app.common.ui.helper.InteractiveLayoutManager;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.ui.view.InlineEditorView;
import com.zalridex.belleria.app.common.ui.view.breadcrumb.BreadcrumbModel;
import com.zalridex.belleria.app.common.ui.view.breadcrumb.BreadcrumbView;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.FormCardInfoProvider;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.presentation.model.adapter.InteractiveListAdapter;
import com.zalridex.belleria.app.presentation.model.msg.KycStatusChangeMessageTask;
import com.zalridex.belleria.app.presentation.model.msg.LoanStatusChangeMessageTask;
import com.zalridex.belleria.app.presentation.model.msg.MessageModel;
import com.zalridex.belleria.app.presentation.model.msg.MessageTask;
import com.zalridex.belleria.app.presentation.model.msg.PreApplicationStatusChangeMessageTask;
import com.zalridex.belleria.app.jobs.GeoLocationSyncService;
import com.x5.template.Chunk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractiveFragment extends RecyclerAnimationFragment implements ActionView.OnActionListener {
    /**
     * Log tag used by most Log calls in this class; the banker polling and path saving lines use
     * their own literal tags instead.
     */
    private static String TAG = "h";
    private View rootView;
    private RecyclerView recyclerView;
    private InlineEditorView inlineEditor;
    private InteractiveListAdapter listAdapter;
    /**
     * Captured from getActivity() in onCreate and used as the Context for the layout manager,
     * PathInfoService, toasts and intents; it is null until onCreate runs.
     */
    private Activity activity;
    private ActionView actionView;
    /**
     * When true, forms, info cards and SimpleConfigs follow their main edge (edgeRef or id) and
     * action buttons are shown. When false, they follow altEdgeRef or label, action configs
     * advance by their alt edge inside proceed, and loadGraph starts without animation.
     */
    private boolean primaryPath = true;
    /**
     * The same list instance is handed to the adapter constructor in onCreateView; this class
     * never adds to it itself.
     */
    private List<InteractiveData> formItems = new ArrayList<>();
    /**
     * Every graph entity appended by addFlowEntities, in order; getCurrentEntity and
     * applyStatusEdge pass it to Graph.getCurrentItem to find where the flow stands.
     */
    private List<GraphEntity> flowItems = new ArrayList<>();
    private Map<String, String> params = new HashMap<>();
    private PathInfoService pathInfoSaver;
    private BreadcrumbView breadcrumbView;
    /**
     * One model per breadcrumb section, filled by setupBreadcrumb; setBreadcrumbProgress ignores
     * any section index of 2 or more.
     */
    private BreadcrumbModel[] breadcrumbModels = new BreadcrumbModel[2];
    /**
     * Replaced from MTApplication on each loadGraph and upgradeGraph; every flow step extends it
     * through addFlow, and its PathInfo is what savePathInfo persists.
     */
    private Graph graph;
    /**
     * Singleton used only by translateToLanguage to refetch the graph configuration.
     */
    private InteractiveGraphConfig graphLoader;
    private InteractiveLayoutManager layoutManager;

    /**
     * Builds one type 6 row per form vertex, carrying the vertex's FormConfig and title; loadGraph
     * hands the result to the adapter as future items. A null list gives an empty list, and every
     * vertex's ref config must be a FormConfig or the cast throws.
     */
    private List<InteractiveData> toFormItems(List<Vertex> vertices) {
        List<InteractiveData> items = new ArrayList<>();
        if (vertices == null) {
            return items;
        }

        for (Vertex v : vertices) {
            FormConfig formConfig = (FormConfig) v.getRefConfig();
            InteractiveData data = new InteractiveData();
            data.setType(6);
            data.setData(formConfig.getTitle());
            data.setConfig(formConfig);
            items.add(data);
        }
        return items;
    }

    /**
     * Precondition: setupBreadcrumb has filled breadcrumbModels. The model is updated in place and
     * then handed back to the view so that it redraws; for example, section 0 with progress 3
     * updates the first section only.
     */
    private void setBreadcrumbProgress(int section, double progress) {
        if (section < breadcrumbModels.length) {
            final BreadcrumbModel model = breadcrumbModels[section];
            model.setProgress(progress);
            breadcrumbView.setModel(model);
        }
    }

    /**
     * Builds the rows shown for a step along an edge, in a fixed order: first the post messages of
     * the source vertex when it is a form, generic form or info card, then the edge's own
     * messages, then the source's post messages when it is an action, and last its post messages
     * when it is an inline vertex.
     */
    private void addEdgeItems(Edge edge, List<InteractiveData> items) {
        Vertex refVertex = edge.getVrtSource();
        addFormPostMessages(refVertex, items);

        if (edge != null && edge.getEdgeConfig() != null) {
            addMessages(edge.getEdgeConfig().getMessages(), items);
        }

        addPostMessages(refVertex, items);
        addInlinePostMessages(refVertex, items);
    }

    /**
     * Creates the form's classRef through its no-arg constructor by reflection and lets it react
     * to the chosen edge id, which proceed has already passed through resolveAadhaarEdge. A null
     * config or class name does nothing. A missing class or a failed construction is only logged,
     * so the flow has already advanced by then.
     */
    private void invokeFormCompletion(FormConfig formConfig, String edge) {
        if (formConfig == null) {
            return;
        }

        String className = formConfig.getClassRef();
        if (className == null) {
            return;
        }

        try {
            FormCardInfoProvider provider = (FormCardInfoProvider) Class.forName(className).newInstance();
            provider.onFormCompletion(getActivity(), formConfig, edge);
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            Log.w(TAG, "Unable to instantiate the class", e);
        }
    }

    /**
     * Adds the form card row with type 1; addFormItems writes the pre-messages before it.
     */
    private void addFormItem(FormConfig formConfig, List<InteractiveData> items) {
        InteractiveData data = new InteractiveData();
        data.setType(1);
        data.setData(formConfig.getTitle());
        data.setConfig(formConfig);
        items.add(data);
    }

    /**
     * Adds a type 9 row whose label is the generic form type, so the row keeps both the title and
     * which kind of generic form it is.
     */
    private void addGenericFormItem(GenericFormConfig genericFormConfig, List<InteractiveData> items) {
        InteractiveData data = new InteractiveData();
        data.setType(9);
        data.setData(genericFormConfig.getTitle());
        data.setLabel(genericFormConfig.getFormType());
        data.setConfig(genericFormConfig);
        items.add(data);
    }

    /**
     * Reacts to the entity the flow stopped on. updateProgress(false) runs for every entity,
     * including edges, and then only vertices go further. handleVertexStatus runs before the type
     * dispatch and can already call proceed through applyStatusEdge. After that, each vertex type
     * shows an input, advances by itself through proceed, or returns and waits for a later event
     * or user action.
     */
    private void processCurrentEntity(GraphEntity currentEntity) {
        boolean needEdge = currentEntity instanceof Vertex;
        updateProgress(false);
        if (!needEdge) {
            return;
        }

        Vertex curVertex = (Vertex) currentEntity;
        handleVertexStatus(curVertex);

        if ("TYPE_ACTION".equals(curVertex.getType())) {
            // Action vertices wait for the user: onAction is the path forward for the buttons
            // added here.
            setupActionView(curVertex);

            String vtxId = curVertex.getId();

            // Application rating dialog
            if (vtxId.equals("va_account_details")
                    && MTApplication.getInstance().getPreferences().getUserFeedback() == null) {
                RatingDialog.newInstance(getString(R.string.rating_title), R.drawable.ic_star_black_24dp).show(getFragmentManager(), RatingDialog.class.getSimpleName());
            }
        } else if ("TYPE_INLINE".equals(curVertex.getType())) {
            setupInlineEditor(curVertex);
        } else if ("TYPE_FORM".equals(curVertex.getType())) {
            // Maps the vertex id to a small index. The hash comparison is a quick filter and
            // equals confirms the match; any other form id keeps -1, so the switch below does
            // nothing and the form waits for the user.
            String vtxId = curVertex.getId();
            int vtxIdInt = -1;
            if ("vf_profile".hashCode() == vtxId.hashCode() && vtxId.equals("vf_profile"))
                vtxIdInt = 0;
            else if ("vf_kyc_docs".hashCode() == vtxId.hashCode() && vtxId.equals("vf_kyc_docs"))
                vtxIdInt = 1;

            switch (vtxIdInt) {
                case 0:
                    // The profile form advances without user input only when the data it needs is
                    // already stored and the provider does not block. Each break inside the try
                    // leaves the form card waiting for the user to open and complete it.
                    FormConfig config = (FormConfig) curVertex.getRefConfig();
                    String className = config.getClassRef();

                    if (className != null) {
                        try {
                            FormCardInfoProvider provider = (FormCardInfoProvider) Class.forName(className).newInstance();
                            // Graph version V2 needs a stored customer, a stored Aadhaar card and
                            // a non-empty image URL; V1 needs only a stored profile. In both cases
                            // shouldBlockInteractive on that object must return false.
                            if (MTApplication.GraphVersion.V2.equals(MTApplication.getInstance().getGraphVersion())) {
                                Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                                AadhaarCard aadhaar = MTApplication.getInstance().getPreferences().getAadhaarCard();

                                if (customer == null || aadhaar == null || provider.shouldBlockInteractive(customer) || TextUtils.isEmpty(customer.getImageUrl())) {
                                    break;
                                }
                            } else {
                                Profile profile = MTApplication.getInstance().getPreferences().getProfile();
                                if (profile == null || provider.shouldBlockInteractive(profile)) {
                                    break;
                                }
                            }

                            // Treats the stored profile as a finished form, so proceed follows the
                            // form's edge exactly as onFormResult would.
                            proceed(config);
                        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                            Log.w(TAG, "Unable to instantiate the class", e);
                        }
                    }

                    break;
                case 1:
                    // The KYC documents vertex does not advance here; it posts the entity on the
                    // EventBus for subscribers and falls out of the switch.
                    EventBus.getDefault().post(new GraphEntityEvent(currentEntity));
            }

        } else if ("TYPE_INFO_CARD".equals(curVertex.getType())) {
            // Info cards never wait: each one advances on its edge as soon as it becomes current.
            InfoCardConfig config = (InfoCardConfig) curVertex.getRefConfig();
            proceed(config);
        } else if ("TYPE_GENERIC_FORM".equals(curVertex.getType())) {
            // For generic forms the edge is chosen from stored statuses and wrapped in a
            // SimpleConfig, so proceed uses its id. Each return means the status is not final yet,
            // and the vertex is processed again later when a status event arrives.
            MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
            SimpleConfig config = new SimpleConfig();
            switch (curVertex.getId()) {
                case "vx_pre_application_status":
                    // A rejected or no-hit pre-approval goes to the reject edge. Checking
                    // isDataAddingInProgress keeps the flow from advancing while the adapter is
                    // still adding rows, and in that case nothing happens until the next call.
                    if (LoanStatus.REJECTED.equals(preferences.getPreApprovalStatus()) || LoanStatus.NO_HIT.equals(preferences.getPreApprovalStatus())) {
                        if (!listAdapter.isDataAddingInProgress()) {
                            config.setId("ex_post_pre_appln_reject");
                            AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                        } else {
                            return;
                        }
                    } else if (LoanStatus.SUCCESS.equals(preferences.getPreApprovalStatus()) || LoanStatus.APPROVED.equals(preferences.getPreApprovalStatus())) {
                        if (listAdapter.isDataAddingInProgress()) {
                            return;
                        }

                        // A path graph version of 17 or more, a stored loan response and waived
                        // bank statements together pick the statement bypass edge. For example,
                        // version 17 with waived statements gives ex_post_pre_appln_stmt_bypass,
                        // while version 16 with the same response gives
                        // ex_post_pre_application_status.
                        if (MTApplication.getInstance().getPathGraphVersion() >= 17 && preferences.getLoanResponse() != null && preferences.getLoanResponse().getBankStatementsWaived()) {
                            config.setId("ex_post_pre_appln_stmt_bypass");
                        } else {
                            config.setId("ex_post_pre_application_status");
                        }

                        AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                    } else {
                        return;
                    }

                    break;
                case "vx_pre_approval_status":
                    // Unlike the other cases, this one always ends in the return below. A
                    // rejection calls proceed right here, and the approved screen check and the
                    // banker polling still run afterwards, so the proceed at the end of the method
                    // is never reached for this vertex.
                    if (LoanStatus.REJECTED.equals(preferences.getLoanStatus()) || LoanStatus.NO_HIT.equals(preferences.getLoanStatus())) {
                        if (!listAdapter.isDataAddingInProgress()) {
                            config.setId("ex_post_pre_approval_reject");
                            AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                            proceed(config);
                        }
                    }
                    // The bank-waiver flag is read from the loan response and stays false when
                    // there is no stored response.
                    LoanStatus loanStatus = preferences.getLoanStatus();
                    LoanResponse loanResponse = MTApplication.getInstance().getPreferences().getLoanResponse();
                    boolean isBankWaived = false;
                    if (loanResponse != null)
                        isBankWaived = loanResponse.getBankStatementsWaived();

                    // The approved screen opens at most once, gated by the isLoanDetailsFormVisited
                    // flag. A waived bank statement is enough even without an approved status.
                    if (!preferences.isLoanDetailsFormVisited() && (LoanStatus.SUCCESS.equals(loanStatus) || LoanStatus.APPROVED.equals(loanStatus) || isBankWaived)) {
                        // The Handler is bound to the calling thread's looper and runs the screen
                        // after 1000 ms, if the fragment is still in its activity then.
                        // openApprovedDetails also skips the launch if that activity is already in
                        // front.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    openApprovedDetails("LOAN_STATUS_FORM_V2");
                                }
                            }
                        }, 1000);
                    }
                    // Restarts banker status polling whenever the stored polling flag is set, for
                    // example after handleVertexStatus set it for this vertex.
                    if (preferences.isBankerApprovalPolling()) {
                        Log.d("CHECK KYC", "startPollingForBankerApproval(getActivity())");
                        startBankerPolling(getActivity());
                    }
                    return;

                case "vx_kyc_prog":
                    // Only a final banker decision picks an edge; approvals are also tracked for
                    // analytics.
                    if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                        config.setId("ex_post_kyc_prog_approved");
                        AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                    } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                        config.setId("ex_post_kyc_prog_rejected");
                    } else {
                        return;
                    }
                    break;
                // Same rule as the KYC progress vertex, but a rejection leads to the rating edge.
                case "vx_final_approval":
                    if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                        config.setId("ex_post_final_approval");
                        AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                    } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                        config.setId("ex_post_final_approval_rating");
                    } else {
                        return;
                    }
                    break;
                // Congratulations always advances, with no status check.
                case "vx_loan_congrats":
                    config.setId("ex_post_loan_congrats");
                    AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                    break;
                case "vx_loan_status":
                    // Only a rejected or no-hit loan status moves on, to the rating edge, and only
                    // when the adapter is idle; any other status keeps the vertex waiting.
                    if (LoanStatus.REJECTED.equals(preferences.getLoanStatus()) || LoanStatus.NO_HIT.equals(preferences.getLoanStatus())) {
                        if (!listAdapter.isDataAddingInProgress()) {
                            config.setId("ex_post_loan_rating");
                            AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                default:
                    // Any other generic form id advances on the edgeRef of its config when that is
                    // set, and the ref config must be a GenericFormConfig. With an empty edgeRef
                    // the vertex waits.
                    GenericFormConfig genericFormConfig = (GenericFormConfig) curVertex.getRefConfig();
                    if (!TextUtils.isEmpty(genericFormConfig.getEdgeRef())) {
                        config.setId(genericFormConfig.getEdgeRef());
                        AnalyticsTracker.trackConfig(curVertex.getRefConfig());
                    } else {
                        return;
                    }
            }

            // Every case that breaks out of the switch reaches this call with a chosen edge id.
            proceed(config);
        }
    }

    /**
     * Picks the row builder by vertex type; an edge gets its transition messages instead. An
     * unknown vertex type, a null entity or a null list adds nothing.
     */
    private void addEntityItems(GraphEntity entity, List<InteractiveData> items) {
        if (entity == null || items == null) {
            return;
        }

        if (entity instanceof Vertex) {
            Vertex vertex = (Vertex) entity;
            if ("TYPE_ACTION".equals(vertex.getType())) {
                addActionPreMessages(vertex, items);
            } else if ("TYPE_FORM".equals(vertex.getType())) {
                addFormItems(vertex, items);
            } else if ("TYPE_GENERIC_FORM".equals(vertex.getType())) {
                addGenericFormItems(vertex, items);
            } else if ("TYPE_INLINE".equals(vertex.getType())) {
                addInlinePreMessages(vertex, items);
            } else if ("TYPE_INFO_CARD".equals(vertex.getType())) {
                addInfoCardItems(vertex, items);
            } else if ("TYPE_LOAN_STATUS".equals(vertex.getType())) {
                addLoanStatusItem(vertex, items);
            }
        } else if (entity instanceof Edge) {
            Edge edge = (Edge) entity;
            addEdgeItems(edge, items);
        }
    }

    /**
     * Info card row with type 5; the title and config travel with the row.
     */
    private void addInfoCardItem(InfoCardConfig config, List<InteractiveData> items) {
        InteractiveData data = new InteractiveData();
        data.setType(5);
        data.setData(config.getTitle());
        data.setConfig(config);
        items.add(data);
    }

    /**
     * Builds one chat row per message. Template messages are first rendered with the Chunk
     * template engine, using the message context map stored in the preferences, so the row holds
     * the final text.
     */
    private void addMessageItem(Message msg, List<InteractiveData> items) {
        InteractiveData data = new InteractiveData();
        // 3: sent message, 2: received message
        data.setType("TYPE_SENT".equals(msg.getType()) ? 3 : 2);
        String text = msg.getMessage();
        if (msg.isTemplate()) {
            MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
            Chunk chunk = new Chunk();
            chunk.append(text);
            chunk.putAll(preferences.getMessageContext());
            text = chunk.toString();
        }
        data.setData(text);
        items.add(data);
    }

    /**
     * Runs only for the listed status-dependent vertices and manages banker approval polling. When
     * polling is off and no final decision (APPROVED or REJECTED) is stored, the polling flag is
     * turned on; when a final decision is stored, the matching edge is applied at once. For
     * example, APPROVED with polling off on vx_kyc_prog reaches applyStatusEdge, which proceeds
     * along ex_post_kyc_prog_approved. Once the flag is on, later calls skip this check and rely
     * on the banker status event to apply the edge.
     */
    private void handleVertexStatus(Vertex v) {
        if (v == null) {
            return;
        }

        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        switch (v.getId()) {
            case "vx_pre_approval_status":
            case "vx_kyc_prog":
            case "vx_final_approval_status":
            case "vf_resi_proof":
            case "vf_kyc_docs":
            case "vf_other_details1":
            case "vf_other_details2":
                LoanStatus loanStatus = preferences.getBankersApprovalStatus();
                if (!preferences.isBankerApprovalPolling()) {
                    if (loanStatus == null || !(LoanStatus.APPROVED == loanStatus || LoanStatus.REJECTED == loanStatus)) {
                        preferences.setBankerApprovalPolling(true);
                    } else {
                        applyStatusEdge();
                    }
                }

                // A negative tele-PD status applies the status edge, which opens the reject
                // screen, and keeps polling on.
                if (loanStatus != null && LoanStatus.TELE_PD_NEGATIVE == loanStatus) {
                    applyStatusEdge();
                    preferences.setBankerApprovalPolling(true);
                }

                // Starts polling in every case where the flag is on after the steps above,
                // including when it was already set before this call.
                if (preferences.isBankerApprovalPolling()) {
                    Log.d("CHECK KYC", "startPollingForBankerApproval(getActivity())");
                    startBankerPolling(getActivity());
                }

                break;
        }
    }

    /**
     * Action vertices add only their pre-messages as rows, because their buttons live in the
     * ActionView and not in the list.
     */
    private void addActionPreMessages(Vertex v, List<InteractiveData> items) {
        ActionConfig config = (ActionConfig) v.getRefConfig();
        if (!v.isHidePreMessages()) {
            addMessages(config.getPreMessages(), items);
        }
    }

    /**
     * Entry point after login. Both input panels are hidden first. If a non-empty path is already
     * saved, the graph is rebuilt from it, because loadGraph(false) still applies a saved path.
     * Otherwise the flow advances along the given edge.
     */
    public void startFlowConfig(SimpleConfig config) {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        actionView.hide(true);
        inlineEditor.hide(true);

        PathInfo pathInfo = preferences.getInteractivePath();
        if (pathInfo != null && pathInfo.getSize() > 0) {
            loadGraph(false);
        } else {
            proceed(config);
        }
    }

    /**
     * A null list is allowed and adds nothing.
     */
    private void addMessages(List<Message> messages, List<InteractiveData> items) {
        if (messages == null) {
            return;
        }

        for (Message message : messages) {
            addMessageItem(message, items);
        }
    }

    /**
     * Appends the entities to flowItems before building their rows, so buildItems and later
     * lookups see them. The current entity is taken from the new entities only. With animation on,
     * processCurrentEntity waits for the adapter's completion callback, so buttons or automatic
     * steps come only after the rows finish appearing; without animation it runs at once.
     */
    private void addFlowEntities(final List<GraphEntity> entities, boolean enableGraphAnimation) {
        flowItems.addAll(entities);

        final GraphEntity current = Graph.getCurrentItem(entities);
        List<InteractiveData> items = buildItems(entities);

        if (enableGraphAnimation) {
            listAdapter.addDataInteractive(items, new InteractiveListAdapter.OnInteractionCompletionListener() {
                @Override
                public void onInteractionCompleted() {
                    processCurrentEntity(current);
                }
            });
        } else {
            listAdapter.addData(items);
            processCurrentEntity(current);
        }
    }

    /**
     * Saves only after the path has passed a login, signup or registration edge and a customer id
     * is stored; before that nothing is saved. Forward steps pass true to push to the server,
     * while onStop passes false.
     */
    private void savePathInfo(boolean forceServerPush) {
        PathInfo pathInfo = graph.getPathInfo();
        String customerRefId = MTApplication.getInstance().getPreferences().getCustomerId();
        if (isPostAuthPath(pathInfo) && !TextUtils.isEmpty(customerRefId)) {
            Log.d("PATH_INFO", "Saving path info. forceServerPush=" + forceServerPush);
            pathInfoSaver.savePathInfo(pathInfo, null, forceServerPush);
        }
    }

    /**
     * Only the null check uses the argument; the edge checks read the graph's own path.
     */
    private boolean isPostAuthPath(PathInfo pathInfo) {
        if (pathInfo == null) {
            return false;
        } else {
            return graph.pathContainsEdge("ea_post_login") ||
                    graph.pathContainsEdge("ea_post_signup") ||
                    graph.pathContainsEdge("ec_post_reg") ||
                    graph.pathContainsEdge("doc_ec_reg_profile");
        }
    }

    /**
     * Opens the tele-PD reject screen unless its dialog was already dismissed.
     * FLAG_ACTIVITY_SINGLE_TOP reuses that screen if it is already on top, which matters because
     * status events and onStart can call this again.
     */
    private void openRejectScreen() {
        // redirect to reject page
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        if (!preferences.isTelepdRejectDialogDismissed()) {
            Intent intent = TelePdRejectActivity.createIntent(getActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Returns null before any graph has been loaded.
     */
    private GraphEntity getCurrentEntity() {
        if (graph == null || flowItems == null) {
            return null;
        }
        return Graph.getCurrentItem(flowItems);
    }

    /**
     * Gets the edge of the path's current item, so the result is null before the first step. It
     * needs graph to be set.
     */
    private Edge getCurrentEdge() {
        PathInfo currentPath = graph.getPathInfo();
        if (currentPath == null || currentPath.getCurrentItem() == null) {
            return null;
        } else {
            return currentPath.getCurrentItem().getEdge();
        }
    }

    /**
     * Keeps the last row visible whenever the action panel appears or disappears.
     */
    private void setupActionViewListener() {
        actionView.setOnDisplayChangeListener(new ActionView.OnDisplayChangeListener() {
            @Override
            public void onShow() {
                listAdapter.scrollToEnd(true);
            }

            @Override
            public void onHide() {
                listAdapter.scrollToEnd(true);
            }
        });
    }

    /**
     * Builds one breadcrumb model from each of the two string arrays and shows section 0 at
     * progress 0. It runs from onCreateView, before loadGraph can call updateProgress.
     */
    private void setupBreadcrumb() {
        breadcrumbView.setOnDisplayChangeListener(new BreadcrumbView.BreadcrumbDisplayListener() {
            @Override
            public void onShown() {
                listAdapter.scrollToEnd(true);
            }

            @Override
            public void onHidden() {
                listAdapter.scrollToEnd(true);
            }
        });
        // Each string array lists the steps shown in its breadcrumb section.
        String[][] breadcrumbSections = new String[][]{
                getResources().getStringArray(R.array.breadcrumb_section_1),
                getResources().getStringArray(R.array.breadcrumb_section_2)
        };
        BreadcrumbModel model1 = BreadcrumbModel.create(breadcrumbSections[0]);
        BreadcrumbModel model2 = BreadcrumbModel.create(breadcrumbSections[1]);
        breadcrumbModels[0] = model1;
        breadcrumbModels[1] = model2;
        setBreadcrumbProgress(0, 0);
    }

    /**
     * A saved path created under a graph version code below 10 cannot continue, so the dialog is
     * shown and false is returned. For example, code 9 shows the dialog and returns false, while
     * no saved path returns true.
     */
    private boolean checkGraphVersion() {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        PathInfo pathInfo = preferences.getInteractivePath();
        if (pathInfo != null && pathInfo.getGraphVersionCode() < 10) {
            showOutOfDateDialog();
            return false;
        }
        return true;
    }

    /**
     * Exiting finishes the host activity. Upgrading starts upgradeGraph, whose failure path shows
     * this dialog again, so the user stays here until one of the two succeeds.
     */
    private void showOutOfDateDialog() {
        int icon = R.drawable.ic_error_black_24dp;
        AlertDialogFragment.showWithIcon(activity, getFragmentManager(), R.string.error_flow_out_of_date_title, R.string.error_flow_out_of_date, R.string.upgrade, R.string.exit, icon, new InfoDialog.CancelListener() {
            @Override
            public void onCancel() {
                getActivity().finish();
            }

            @Override
            public void onConfirm() {
                upgradeGraph();
            }
        });
    }

    /**
     * Discards the saved path, asks for a fresh graph fetch and uploads an empty default-mode
     * PathInfo stamped with the current graph's version code. Success reloads the flow with reset,
     * and failure shows a toast and offers the dialog again.
     */
    private void upgradeGraph() {
        EventlyFacade.logMilestone("V1 Graph Upgrade Initiated");

        // clear the existing path and load new graph
        MTApplication.getInstance().getPreferences().setInteractivePath((PathInfo) null);

        InteractiveGraphConfig.getInstance().setFetchNeeded(true);
        graph = MTApplication.getInstance().getGraph();
        PathInfo pathInfo = new PathInfo();
        pathInfo.setCreated(new Date());
        pathInfo.setGraphVersionCode(graph.getVersionCode());
        pathInfo.setMode("MODE_DEFAULT");
        PathInfoModel pathInfoModel = new PathInfoModel();
        pathInfoModel.setPathInfo(AppUtils.toCompactJson(pathInfo));

        // The extra helper methods inside the callback only forward from onFailure and onSuccess.
        pathInfoSaver.uploadPathInfo(pathInfoModel, new EntityCallback() {
            public void showFailure(Failure failure) {
                Toast.makeText(activity, "Unable to upgrade.", Toast.LENGTH_SHORT).show();
                showOutOfDateDialog();
            }

            public void completeUpgrade(Entity entity) {
                EventlyFacade.logMilestone("V1 Graph Upgrade Completed");
                loadGraph(true);
            }

            @Override
            public void onFailure(Failure error) {
                showFailure(error);
            }

            @Override
            public void onSuccess(Entity object) {
                completeUpgrade(object);
            }
        });
    }

    /**
     * Maps the current vertex and the stored banker approval status to an edge id. For example,
     * vx_final_approval_status with APPROVED gives ex_post_final_approval_success. A negative
     * tele-PD status opens the reject screen and picks no edge. Pending statuses and other
     * vertices do nothing, and so does a call before the graph is loaded or while the current
     * entity is an edge.
     */
    private void applyStatusEdge() {
        if (graph == null) return;
        if (flowItems == null) return;

        GraphEntity entity = Graph.getCurrentItem(flowItems);
        if (entity == null || !(entity instanceof Vertex)) {
            return;
        }

        Vertex vertex = (Vertex) entity;
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();

        String edgeId = null;
        switch (vertex.getId()) {
            case "vx_kyc_prog":
                if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                    edgeId = "ex_post_kyc_prog_approved";
                } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                    edgeId = "ex_post_kyc_prog_rejected";
                } else if (LoanStatus.TELE_PD_NEGATIVE.equals(preferences.getBankersApprovalStatus())) {
                    openRejectScreen();
                }
                break;
            case "vx_final_approval_status":
                if (LoanStatus.APPROVED.equals(preferences.getBankersApprovalStatus())) {
                    edgeId = "ex_post_final_approval_success";
                } else if (LoanStatus.REJECTED.equals(preferences.getBankersApprovalStatus())) {
                    edgeId = "ex_post_final_approval_reject";
                } else if (LoanStatus.TELE_PD_NEGATIVE.equals(preferences.getBankersApprovalStatus())) {
                    openRejectScreen();
                }
                break;
            case "vx_pre_approval_status":
            case "vf_resi_proof":
            case "vf_kyc_docs":
            case "vf_other_details1":
            case "vf_other_details2":
                if (LoanStatus.TELE_PD_NEGATIVE.equals(preferences.getBankersApprovalStatus())) {
                    openRejectScreen();
                }
                break;
        }

        // The edge is followed through proceed as a SimpleConfig, so primaryPath chooses between
        // id and label.
        if (edgeId != null) {
            SimpleConfig config = new SimpleConfig();
            config.setId(edgeId);
            proceed(config);
        }
    }

    public static InteractiveFragment newInstance() {
        return new InteractiveFragment();
    }

    /**
     * Turns entities into rows in order. When the preferences report qual block milestones, the
     * global rejection vertex is appended, but only if neither the new rows nor the rows already
     * in the adapter hold it; this keeps a reload or a later step from adding it twice.
     */
    private List<InteractiveData> buildItems(List<GraphEntity> entities) {
        List<InteractiveData> items = new ArrayList<>();
        for (GraphEntity entity : entities) {
            addEntityItems(entity, items);
        }

        // Add this vertex only once
        if (MTApplication.getInstance().getPreferences().hasQualBlockMilestones()
                && !containsGlobalRejection(items) && !containsGlobalRejection(listAdapter.getItems())) {
            // When the graph has no such vertex, addEntityItems receives null and adds nothing.
            addEntityItems(graph.findVertexById("vx_global_rejection"), items);
        }
        return items;
    }

    /**
     * Starts the MessageTask polling for banker approval status changes; the result comes back as
     * the BankerApprovalStatusNotificationEvent handled below.
     */
    private void startBankerPolling(Context c) {
        MessageModel model = MessageModel.create("MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE", null);
        MessageTask.startPolling(c, model);
    }

    /**
     * Post messages added here come only from action vertices; the other vertex types are handled
     * by addFormPostMessages and addInlinePostMessages.
     */
    private void addPostMessages(GraphEntity entity, List<InteractiveData> items) {
        if (entity == null || items == null) {
            return;
        }

        if (entity instanceof Vertex) {
            Vertex refVertex = (Vertex) entity;
            if (!refVertex.isHidePostMessages()) {
                if ("TYPE_ACTION".equals(refVertex.getType())) {
                    ActionConfig actionConf = (ActionConfig) refVertex.getRefConfig();
                    addMessages(actionConf.getPostMessages(), items);
                }
            }
        }
    }

    /**
     * The vertex is always set on the ActionView, but buttons are added and shown only on the
     * primary path or when the config forces them.
     */
    private void setupActionView(Vertex curVertex) {
        ActionConfig actionConf = (ActionConfig) curVertex.getRefConfig();
        actionView.setVertex(curVertex);

        if (primaryPath || actionConf.isForceShow()) {
            List<Action> actions = actionConf.getActions();
            actionView.addAction(actions);
            actionView.show();
        }
    }

    /**
     * Inline vertices add only their pre-messages; the input itself is shown by setupInlineEditor.
     */
    private void addInlinePreMessages(Vertex v, List<InteractiveData> items) {
        InlineConfig config = (InlineConfig) v.getRefConfig();
        if (!v.isHidePreMessages()) {
            addMessages(config.getPreMessages(), items);
        }
    }

    /**
     * Rebuilds the list from the application's graph. The version check comes first and can stop
     * the load. When reset is true or a non-empty path is saved, the edge rules are applied to
     * that path, existing rows are cleared and the path is set on the graph, all without
     * animation. Any exception is logged and reported to Crashlytics, and the list is left as it
     * was.
     */
    private void loadGraph(boolean reset) {
        List<GraphEntity> entities;

        try {
            graph = MTApplication.getInstance().getGraph();
            if (!checkGraphVersion()) {
                return;
            }

            // Graph version codes below 10 mean V1, and 10 or more mean V2; processCurrentEntity
            // reads this when it checks the profile form.
            if (graph.getVersionCode() < 10) {
                MTApplication.getInstance().setGraphVersion(MTApplication.GraphVersion.V1);
            } else {
                MTApplication.getInstance().setGraphVersion(MTApplication.GraphVersion.V2);
            }

            MTApplication.getInstance().getPreferences().setGraphOptions(graph.getOptions());

            Log.i(TAG, "GRAPH STRUCTURE");
            Log.i(TAG, graph.toString());
            // Animation is used only for a fresh start on the primary path; restoring a saved path
            // shows all rows at once.
            boolean animate = primaryPath;

            // Get the submitted data so far
            PathInfo currentPath = MTApplication.getInstance().getPreferences().getInteractivePath();
            if ((reset || ((currentPath != null) && (currentPath.getSize() > 0)))) {
                AppUtils.applyEdgeRules(currentPath);
                listAdapter.clearItems();
                graph.setPathInfo(currentPath);
                animate = false;
            }

            // The path's own version code wins over the graph's. For example, a path saved at 15
            // on a graph at 18 records 15, so the version 17 statement bypass in
            // processCurrentEntity is not taken.
            int graphVer = graph.getPathInfo() != null ? graph.getPathInfo().getGraphVersionCode() : graph.getVersionCode();
            MTApplication.getInstance().setPathGraphVersion(graphVer);
            MTApplication.getInstance().setGraphVersionCode(graph.getVersionCode());

            List<Vertex> verticesForm = graph.getAllFormVertex();
            List<InteractiveData> futureItems = toFormItems(verticesForm);
            // Every form vertex is handed to the adapter ahead of time as a future item, whether
            // or not the flow has reached it yet.
            listAdapter.setFutureItems(futureItems);
            entities = graph.getFlow();
            Log.i(TAG, "FLOW");
            Log.i(TAG, "----");
            for (GraphEntity I_entity : entities) {
                Log.i(TAG, I_entity.toString());
            }

            // This both renders the rows and processes the current entity, which can advance the
            // flow further.
            addFlowEntities(entities, animate);
        } catch (Exception e) {
            Log.e(TAG, "Unable to open the file", e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Only inline vertices contribute here, and only when their post messages are not hidden.
     */
    private void addInlinePostMessages(GraphEntity entity, List<InteractiveData> items) {
        if (entity == null || items == null) {
            return;
        }

        if (entity instanceof Vertex) {
            Vertex refVertex = (Vertex) entity;
            if (!refVertex.isHidePostMessages()) {
                if ("TYPE_INLINE".equals(refVertex.getType())) {
                    InlineConfig inlineConf = (InlineConfig) refVertex.getRefConfig();
                    addMessages(inlineConf.getPostMessages(), items);
                }
            }
        }
    }

    /**
     * The editor gets the vertex's InlineConfig and is shown. The global layout listener from
     * onCreateView then pads the list by the editor's height.
     */
    private void setupInlineEditor(Vertex curVertex) {
        InlineConfig config = (InlineConfig) curVertex.getRefConfig();
        inlineEditor.setConfig(config);
        inlineEditor.show();
    }

    /**
     * Pre-messages come before the form card so that the card appears last in the conversation.
     */
    private void addFormItems(Vertex v, List<InteractiveData> items) {
        FormConfig config = (FormConfig) v.getRefConfig();
        if (!v.isHidePreMessages()) {
            addMessages(config.getPreMessages(), items);
        }
        addFormItem(config, items);
    }


    /**
     * Same order as forms: pre-messages first, then the card.
     */
    private void addInfoCardItems(Vertex v, List<InteractiveData> items) {
        InfoCardConfig config = (InfoCardConfig) v.getRefConfig();
        if (!v.isHidePreMessages()) {
            addMessages(config.getPreMessages(), items);
        }
        addInfoCardItem(config, items);
    }

    /**
     * With isForward false, the progress comes from the current edge's source vertex; with
     * isForward true, it comes from the edge's target, meaning the vertex being completed.
     * Breadcrumb visibility always follows the target's progress config, and a null edge means no
     * step has been taken yet.
     */
    private void updateProgress(boolean isForward) {
        Edge edge = getCurrentEdge();
        if (edge == null) {
            return; // Not yet started
        }

        Vertex src = edge.getVrtSource();
        Vertex dest = edge.getVrtTarget();

        if (isForward) {
            src = dest;
        }

        if (src != null && src.getProgressConfig() != null) {
            ProgressConfig config = src.getProgressConfig();
            setBreadcrumbProgress(config.getSection(), config.getProgress());

            // On these status and submit vertices, an approved or successful loan status overrides
            // the configured progress and sets section 0 to 3.
            if ("vx_pre_approval_status".equals(src.getId()) || "vx_pre_application_status".equals(src.getId())
                    || "va_appln_submit".equals(src.getId()) || "va_appln_submit_repeat".equals(src.getId())) {
                com.zalridex.belleria.app.common.preferences.MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
                if (LoanStatus.APPROVED.equals(preferences.getLoanStatus()) || LoanStatus.SUCCESS.equals(preferences.getLoanStatus())) {
                    setBreadcrumbProgress(0, 3);
                }
            }
        }

        if (dest != null && dest.getProgressConfig() != null) {
            if (dest.getProgressConfig().isShow()) {
                breadcrumbView.show();
            } else {
                breadcrumbView.hide();
            }
        }
    }

    /**
     * Matches rows whose config is a GenericFormConfig for the vx_global_rejection vertex. An
     * empty or null list gives false.
     */
    private boolean containsGlobalRejection(List<InteractiveData> items) {
        if (items == null || items.size() == 0) {
            return false;
        }

        for (InteractiveData item : items) {
            Config config = item.getConfig();
            if (config != null && config instanceof GenericFormConfig && "vx_global_rejection".equals(((GenericFormConfig) config).getVertexId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds post messages for form, generic form and info card sources. A form has no other type
     * match, so it reaches the else branch, which only returns after the form's messages were
     * already added.
     */
    private void addFormPostMessages(GraphEntity entity, List<InteractiveData> items) {
        if (entity == null || items == null) {
            return;
        }

        if (entity instanceof Vertex) {
            Vertex refVertex = (Vertex) entity;
            if (!refVertex.isHidePostMessages()) {
                if ("TYPE_FORM".equals(refVertex.getType())) {
                    FormConfig formConf = (FormConfig) refVertex.getRefConfig();
                    addMessages(formConf.getPostMessages(), items);
                }

                if ("TYPE_GENERIC_FORM".equals(refVertex.getType())) {
                    GenericFormConfig genericFormConfig = (GenericFormConfig) refVertex.getRefConfig();
                    addMessages(genericFormConfig.getPostMessages(), items);
                } else if ("TYPE_INFO_CARD".equals(refVertex.getType())) {
                    InfoCardConfig infoCardConfig = (InfoCardConfig) refVertex.getRefConfig();
                    addMessages(infoCardConfig.getPostMessages(), items);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Pre-messages first, then the generic form row.
     */
    private void addGenericFormItems(Vertex v, List<InteractiveData> items) {
        GenericFormConfig config = (GenericFormConfig) v.getRefConfig();
        if (!v.isHidePreMessages()) {
            addMessages(config.getPreMessages(), items);
        }
        addGenericFormItem(config, items);
    }

    /**
     * Extends the graph along one edge and shows the result. An empty id returns before saving or
     * changing anything. When new entities come back, both input panels are hidden and every edge
     * among them is tracked. The path is then saved with a server push, and the entities are
     * appended with animation.
     */
    private void addFlow(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        List<GraphEntity> entities = graph.addFlow(id);
        if (entities != null && entities.size() > 0) {
            actionView.hide(true);
            inlineEditor.hide(true);

            for (GraphEntity entity : entities) {
                if (entity instanceof Edge) {
                    Edge e = (Edge) entity;
                    AnalyticsTracker.trackEdgeConfig(e.getEdgeConfig());
                }
            }
        }

        savePathInfo(true);
        addFlowEntities(entities, true);
    }

    /**
     * Stores the loan status as it is when the row is built; later changes reach the row through
     * notifyLoanStatusChanged on the adapter.
     */
    private void addLoanStatusItem(Vertex v, List<InteractiveData> items) {
        InteractiveData data = new InteractiveData();
        data.setType(7);
        data.setData(MTApplication.getInstance().getPreferences().getLoanStatus());
        items.add(data);
    }

    /**
     * Applies any status that changed while the fragment was stopped before subscribing to events.
     * On the very first start the graph is already loaded, because onCreateView runs before
     * onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        applyStatusEdge();
        EventBus.getDefault().register(this);
    }

    /**
     * Saves the path locally without a server push and stops receiving status events. The null
     * check covers the case where no PathInfoService exists yet.
     */
    @Override
    public void onStop() {
        super.onStop();

        // saving the current path info
        if (pathInfoSaver != null) {
            savePathInfo(false);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the views, the adapter and the listeners, then loads the graph last, since loading can
     * process entities that need every one of them.
     */
    @Override
    public View onCreateView(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
        graphLoader = InteractiveGraphConfig.getInstance();
        rootView = li.inflate(R.layout.fragment_interactive, container, false);
        recyclerView = rootView.findViewById(R.id.list_interactive);
        actionView = rootView.findViewById(R.id.action_view);
        inlineEditor = rootView.findViewById(R.id.inline_editor_view);
        breadcrumbView = rootView.findViewById(R.id.breadcrumb);

        listAdapter = new InteractiveListAdapter(recyclerView, formItems, this);
        layoutManager = new InteractiveLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setItemAnimator(createItemAnimator());
        actionView.setOnActionListener(this);
        actionView.setFragment(this);
        inlineEditor.setFragment(this);

        setupActionViewListener();
        setupBreadcrumb();

        // Pads the bottom of the list by the height of whichever input panel is visible, the
        // action view first, and scrolls to the end. When neither panel is visible, the bottom
        // padding is set equal to the top padding and no scroll happens.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (actionView.getVisibility() == View.VISIBLE) {
                    recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, actionView.getMeasuredHeight());
                } else if (inlineEditor.getVisibility() == View.VISIBLE) {
                    recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, inlineEditor.getMeasuredHeight());
                } else {
                    recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, recyclerView.getPaddingTop());
                    return;
                }
                listAdapter.scrollToEnd(true);
            }
        };

        actionView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        inlineEditor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Must exist before loadGraph, because loading can lead through processCurrentEntity and
        // proceed to addFlow and savePathInfo.
        pathInfoSaver = new PathInfoService(activity);

        // Load the graph into the adapter
        loadGraph(false);
        return rootView;
    }

    /**
     * When qual block milestones are set, every result reloads the whole flow with reset and
     * returns without calling super. Otherwise an OK result or the codes 2003 and 998 are routed
     * by request code: 12 is a form, 9 is edge selection and 13 is login. Any other result only
     * refreshes the list. For example, request 9 with RESULT_OK reaches onSelectedEdgeResult,
     * which does nothing because it acts only on 998.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (MTApplication.getInstance().getPreferences().hasQualBlockMilestones()) {
            actionView.hide(true);
            loadGraph(true);
            return;
        } else {
            if (resultCode == Activity.RESULT_OK || resultCode == 2003 || resultCode == 998) {
                // 12: form, 9: edge selection, 13: login
                switch (requestCode) {
                    case 12:
                        onFormResult(requestCode, resultCode, data);
                        break;
                    case 9:
                        onSelectedEdgeResult(requestCode, resultCode, data);
                        break;
                    case 13:
                        onLoginResult(requestCode, resultCode, data);
                        break;
                }
            } else {
                listAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Moves the flow forward for a finished config. Progress is updated first, even when config is
     * null, using the current edge's target. Each config type then supplies its edge id, chosen by
     * primaryPath, and a config that matches none of the types only refreshes progress and form
     * data.
     */
    public void proceed(Config config) {
        updateProgress(true);

        if (config == null) {
            return;
        }

        listAdapter.notifyFormDataChanged();

        String edgeId;
        if (config instanceof FormConfig) {
            FormConfig frmConfig = (FormConfig) config;
            // The Aadhaar substitution is applied before addFlow, and the form completion hook
            // receives the same resolved id that the flow used.
            edgeId = resolveAadhaarEdge(primaryPath ? frmConfig.getEdgeRef() : frmConfig.getAltEdgeRef());
            addFlow(edgeId);
            invokeFormCompletion(frmConfig, edgeId);
        }

        if (config instanceof InfoCardConfig) {
            InfoCardConfig frmConfig = (InfoCardConfig) config;
            edgeId = resolveAadhaarEdge(primaryPath ? frmConfig.getEdgeRef() : frmConfig.getAltEdgeRef());
            addFlow(edgeId);
        }

        if (config instanceof ActionConfig) {
            ActionConfig actionConf = (ActionConfig) config;
            // On the primary path action configs add nothing here, since their buttons advance
            // through onAction; only the alt edge is followed here.
            edgeId = !primaryPath ? actionConf.getAltEdgeRef() : null;
            addFlow(resolveAadhaarEdge(edgeId));
        }

        if (config instanceof SimpleConfig) {
            SimpleConfig simpleConfig = (SimpleConfig) config;
            // On the alternate path the label is used as the edge id. addFlow ignores an empty
            // label, so in that case nothing happens.
            edgeId = primaryPath ? simpleConfig.getId() : simpleConfig.getLabel();
            addFlow(edgeId);
        }
    }

    /**
     * Refetches the graph in the new language with a progress dialog. Success and failure both
     * hide the panels, reload with reset and dismiss the dialog, and failure also shows a toast. A
     * null language, or an exception while starting, shows the failure toast and reports to
     * Crashlytics.
     */
    public void translateToLanguage(final Language l) {
        if (l == null) {
            UiUtils.showLongToastResource(activity, R.string.translate_failure);
            Crashlytics.logException(new Exception("Bad Argument to InteractiveFragment#translateToLanguage"));
            return;
        }
        try {
            final ProgressDialog dialog = UiUtils.createProgressDialogWithMessage(getActivity(), getString(R.string.translate_progress, l.getDisplayName()));
            dialog.show();
            graphLoader.fetch(new ActionHandler.ResultHandler() {
                @Override
                public void onFailure(Object error) {
                    Log.d(TAG, "[LANG] Re-initializing graph as language is changed to " + l.getDisplayName() + " (" + l.getId() + ")");
                    actionView.hide(true);
                    inlineEditor.hide(true);
                    loadGraph(true);
                    dialog.dismiss();
                    UiUtils.showLongToastResource(activity, R.string.translate_failure);
                }

                @Override
                public void onSuccess(Object data) {
                    Log.d(TAG, "[LANG] Re-initializing graph as language is changed to " + l.getDisplayName() + " (" + l.getId() + ")");
                    actionView.hide(true);
                    inlineEditor.hide(true);
                    loadGraph(true);
                    dialog.dismiss();
                }
            }, true);
        } catch (Exception e) {
            UiUtils.showLongToastResource(activity, R.string.translate_failure);
            Crashlytics.logException(new Exception("Caught exception in InteractiveFragment#translateToLanguage : " + e.getMessage()));
        }
    }

    // Swaps the edge for its aadhaar variant when aadhaar was bypassed and no aadhaar details exist
    public String resolveAadhaarEdge(String edgeRef) {
        // Only substitute for these edges
        if (!Arrays.asList("ec_milestone_fourth", "doc_ec_netbank_loan", "doc_ei_msfourth_loan").contains(edgeRef)) {
            return edgeRef;
        }

        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        AadhaarCard aadhaarCard = preferences.getAadhaarCard();
        if (aadhaarCard == null) {
            return edgeRef;
        }

        String aadhaarNumber = aadhaarCard.getAadhaarNumber();
        String displayableAadhaar = aadhaarCard.getDisplayableAadhaar();
        String status = preferences.getAadhaarCard().getStatus();
        boolean isBypass = "BY_PASS".equals(status);

        // Substitution needs both Aadhaar numbers empty and the card status BY_PASS. For example,
        // ec_milestone_fourth becomes ext_ei_msfourth_aadhaar. With a stored number, or with
        // another status, the edge is kept.
        if (TextUtils.isEmpty(aadhaarNumber) && TextUtils.isEmpty(displayableAadhaar) && isBypass) {
            if ("ec_milestone_fourth".equals(edgeRef)) {
                edgeRef = "ext_ei_msfourth_aadhaar";
            } else if ("doc_ec_netbank_loan".equals(edgeRef)) {
                edgeRef = "ext_doc_ec_netbank_aadhaar";
            } else if ("doc_ei_msfourth_loan".equals(edgeRef)) {
                edgeRef = "ext_doc_ei_msfourth_aadhaar";
            }

            // The stored bypass preference is cleared after substituting; the decision itself
            // rests on the card's status, not on this preference.
            preferences.setAadhaarBypass(false);
        }

        return edgeRef;
    }

    /**
     * The form activity returns its FormConfig under the same key that launchFormActivity sends,
     * and proceed then follows that form's edge.
     */
    public void onFormResult(int requestCode, int resultCode, Intent data) {
        FormConfig config = (FormConfig) data.getSerializableExtra("EXTRA_FORM_CONFIG");
        proceed(config);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The service start is attempted here and again after login or signup in onLoginResult.
        AppUtils.startGcmServiceIfAllowed(activity);
    }

    /**
     * Only a FormConfig with a class name opens an activity, and other configs are ignored.
     * Request code 12 routes the result back to onFormResult through onActivityResult. A missing
     * class is only logged.
     */
    public void launchFormActivity(Config config) {
        if (config == null) {
            return;
        }

        Class<?> clazz;
        Intent intent;
        if (config instanceof FormConfig) {
            String className = ((FormConfig) config).getClassRef();
            if (className != null) {
                try {
                    clazz = Class.forName(className);
                    intent = new Intent(activity, clazz);
                    intent.putExtra("EXTRA_FORM_CONFIG", config);
                    intent.putExtra("EXTRA_CONFIG", config);
                    startActivityForResult(intent, 12);
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "Unable to launch the form activity. Form class not found", e);
                }
            }
        }
    }

    /**
     * After a login, the service start is attempted and the flow resumes from the saved path or
     * follows the login edge. After a signup with auto-login, the login screen opens under request
     * 13 and its result returns here. Every other case proceeds along the selected edge.
     */
    public void onLoginResult(int requestCode, int resultCode, Intent result) {
        SimpleConfig selectedEdge = (SimpleConfig) result.getSerializableExtra("EXTRA_SELECTED_EDGE_CONFIG");
        if ("ea_post_login".equals(selectedEdge.getId())) {
            AppUtils.startGcmServiceIfAllowed(activity);
            startFlowConfig(selectedEdge);
            return;
        } else if ("ea_post_signup".equals(selectedEdge.getId())) {
            if (resultCode == Activity.RESULT_OK && result.getBooleanExtra("EXTRA_AUTO_LOGIN", false)) {
                Context context = getContext();
                Intent intent = LoginActivity.createIntent(context, true);
                startActivityForResult(intent, 13);
                return;
            } else {
                AppUtils.startGcmServiceIfAllowed(activity);
            }
        }
        proceed(selectedEdge);
    }

    /**
     * Builds the fully qualified class name and compares it with the activity name the application
     * records, so the screen is not launched on top of itself. Request 13 sends its result back
     * through onLoginResult.
     */
    public void openApprovedDetails(String edgeId) {
        //check if ApprovedDetailsPageActivity is already running
        String packageName = ApprovedDetailsPageActivity.class.getPackage().getName();
        String activityClassName = ApprovedDetailsPageActivity.class.getSimpleName();
        String className = packageName.concat(".").concat(activityClassName);

        if (!MTApplication.getInstance().getActivityName().equals(className)) {
            startActivityForResult(ApprovedDetailsPageActivity.createIntent(activity, edgeId), 13);
        }
    }

    /**
     * True while the adapter is still adding rows; processCurrentEntity uses the same check to
     * hold back automatic steps.
     */
    public boolean isAddingData() {
        return listAdapter.isDataAddingInProgress();
    }

    /**
     * Only the result code 998 carries a selected edge to follow; every other code is ignored.
     */
    public void onSelectedEdgeResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 998) {
            SimpleConfig config = (SimpleConfig) data.getSerializableExtra("EXTRA_SELECTED_EDGE_CONFIG");
            proceed(config);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        PathInfo currentPath = preferences.getInteractivePath();
        // A path marked MODE_FORCE_SERVER_INITIAL makes the flow reload on every resume. It
        // reloads without reset, but a non-empty saved path is still applied.
        if (currentPath != null && "MODE_FORCE_SERVER_INITIAL".equals(currentPath.getMode())) {
            Log.d(TAG, "[PATH_INFO] Re-initializing graph as path info mode is MODE_FORCE_SERVER_INITIAL");
            actionView.hide(true);
            inlineEditor.hide(true);
            loadGraph(false);
        }

        // Starts location sync only when the stored application status says the user is
        // interested; the client data must be present for this call.
        UserApplicationStatus userApplication = preferences.getClientData().getUserApplicationStatus();
        if (userApplication != null && userApplication.isInterested()) {
            GeoLocationSyncService.start(getContext());
        }
    }

    /**
     * Advances along the tapped action's edge; an action without an edge ref does nothing.
     * Progress is updated right after the graph grows, so the current edge is already the new one,
     * and the path is saved before the new rows are added.
     */
    @Override
    public void onAction(Context source, Action action, Object... args) {
        String edgeId = action.getEdgeRef();

        if (!TextUtils.isEmpty(edgeId)) {
            List<GraphEntity> entities = graph.addFlow(edgeId);
            updateProgress(true);
            savePathInfo(true);
            AnalyticsTracker.trackAction(action);
            addFlowEntities(entities, true);
            actionView.hide(true);
        }
    }

    /**
     * A banker decision arrived. The e-sign status polling is stopped, the status rows are
     * refreshed, and then the edge matching the decision is applied.
     */
    @Subscribe
    public void onEvent(KycStatusChangeMessageTask.BankerApprovalStatusNotificationEvent event) {
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getBankersApprovalStatus();
        Log.i(TAG, "[onEvent] Receive Bankers Approval Status : " + loanStatus);
        MessageModel messageModel = MessageModel.create("MSG_TYPE_ESIGN_STATUS_CHANGE", null);
        MessageTask.stopPolling(getActivity(), messageModel);
        listAdapter.notifyLoanStatusChanged();
        applyStatusEdge(); // Keep this at the end, after notify the loan status
    }

    @Subscribe
    public void onEvent(LoanStatusChangeMessageTask.LoanStatusNotificationEvent event) {
        if (listAdapter == null) {
            return;
        }

        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        Log.i(TAG, "[onEvent] Received loan response : " + loanStatus);

        // An approved or successful loan starts e-sign status polling; the banker status event
        // stops it again.
        if (LoanStatus.APPROVED.equals(loanStatus) || LoanStatus.SUCCESS.equals(loanStatus)) {
            MessageModel messageModel = MessageModel.create("MSG_TYPE_ESIGN_STATUS_CHANGE", null);
            MessageTask.startPolling(getContext(), messageModel);
        }

        // The current entity is read before the rows are refreshed, and it is processed again so
        // that waiting generic form vertices can pick their edge under the new status.
        GraphEntity curItem = getCurrentEntity();
        listAdapter.notifyLoanStatusChanged();
        processCurrentEntity(curItem);
    }

    @Subscribe
    public void onEvent(PreApplicationStatusChangeMessageTask.PreApplicationStatusNotificationEvent event) {
        if (listAdapter == null) {
            return;
        }

        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus();
        Log.i(TAG, "[onEvent] Received pre-approval response : " + loanStatus);

        GraphEntity curItem = getCurrentEntity();
        listAdapter.notifyLoanStatusChanged();
        processCurrentEntity(curItem);
    }

}
