/*
 * Lists the documents a user can pick for the KYC document group selected by the host
 * KycDocumentPageActivity, then passes the choice on. onCreateView sets the title by group and
 * fills the list from DocumentModel. For groups other than id_proof, pan_card and
 * residence_address_proof, it puts a bank-statement entry at the top when the stored finance
 * report has an address. Proceed saves the chosen key in preferences. It then either sends a
 * group-specific action or, for the bank-statement entry, asks for confirmation and uploads a
 * generated text file as residence proof. onViewCreated restores the last saved choice, and both
 * the home button and onReady go back to a selector that depends on the group.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.KycDocumentPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.model.FinanceReport;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView;
import com.zalridex.belleria.app.common.ui.view.SelectorListItemView;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentModel;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.pages.DefaultPageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentSelectorFragment extends HostFragment<Entity> {

    private static final String TAG = "s";

    private CheckSelectorListView documentList;

    private Button proceedButton;
    private ProgressDialog progressDialog;

    public static DocumentSelectorFragment newInstance() {
        return new DocumentSelectorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_document_selector, container, false);
        documentList = (CheckSelectorListView) view.findViewById(R.id.check_selector_list);
        // The cast means the fragment must be hosted by a KycDocumentPageActivity.
        String documentGroupId = ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();

        // Any group not named here, such as pan_card or self_current_address_proof, gets the
        // "current" title.
        if ("self_permanent_address_proof".equals(documentGroupId)) {
            documentList.setTitle(getString(R.string.doc_upload_documents_list_title_permanent));
        } else if ("id_proof".equals(documentGroupId)) {
            documentList.setTitle(getString(R.string.doc_upload_documents_list_title_id));
        } else if ("residence_address_proof".equals(documentGroupId)) {
            documentList.setTitle(getString(R.string.doc_upload_documents_list_title_residence_address));
        } else {
            documentList.setTitle(getString(R.string.doc_upload_documents_list_title_current));
        }

        List<DocumentModel> docList = DocumentModel.createDocumentsForGroups(documentGroupId);

        // Three parallel lists, with the same index referring to the same document in each.
        List<String> docIds = new ArrayList<>();
        List<String> docTitles = new ArrayList<>();
        List<String> docDescriptions = new ArrayList<>();

        for (DocumentModel model : docList) {
            docIds.add(model.getId());
            docTitles.add(model.getTitle());
            docDescriptions.add(model.getDescription(documentGroupId));
        }

        documentList.setData(docTitles, docIds, docDescriptions, false);

        // The bank-statement option is offered only outside these groups. For example,
        // "self_permanent_address_proof" passes the check while "pan_card" and "id_proof" do not.
        // It also needs a finance report that reports an address.
        if (!("id_proof".equals(documentGroupId) || "pan_card".equals(documentGroupId)) &&
                !"residence_address_proof".equals(documentGroupId)) {

            FinanceReport report = MTApplication.getInstance().getPreferences().getFinanceReport();

            if (report != null && report.hasAddress()) {
                String addressStatementTitle = getString(R.string.doc_upload_bank_statements_key);
                CheckSelectorListItem.CheckSelectorData statementItem = new CheckSelectorListItem.CheckSelectorData(
                        addressStatementTitle,
                        getString(R.string.doc_upload_bank_statements));
                // The subtitle uses the permanent wording only for the permanent address group,
                // and the current wording for every other group that reaches here.
                statementItem.setSubtitleText(getString("self_permanent_address_proof"
                                .equals(documentGroupId)
                                ?
                                R.string.doc_upload_bank_statements_subtitle_permanent
                                :
                                R.string.doc_upload_bank_statements_subtitle_current
                        )
                );
                // Inserted at position 0 so it appears first, above the documents from
                // DocumentModel.
                documentList.addDataAtPosition(statementItem, 0);
            }
        }
        // Refreshes the list after the possible insertion.
        documentList.notifyDataSetChanged();
        // The proceed button is enabled and shown only while an item is selected. A null selection
        // hides and disables it.
        documentList.setCheckSelectorListListener(new CheckSelectorListView.CheckSelectorListListener() {
            @Override
            public void onItemSelected(CheckSelectorListItem.CheckSelectorData selectorItem) {
                if (selectorItem == null) {
                    UiUtils.hideWithAnimation(proceedButton);
                    proceedButton.setEnabled(false);
                } else {
                    proceedButton.setEnabled(true);
                    UiUtils.showWithAnimation(proceedButton);
                }
            }
        });
        // The listener above reads proceedButton only when a selection event arrives, so it must
        // not fire before this assignment.
        proceedButton = (Button) view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save the value here...
                if ("id_proof".equals(((KycDocumentPageActivity) getActivity()).getSelectedGroupId())) {
                    // id_proof keeps its own saved selection, separate from the other groups, and
                    // onViewCreated reads it back from the same slot.
                    MTApplication.getInstance().getPreferences().setDocUploadLastSelectedIdProof(documentList.getSelectedData().getKey());
                } else {
                    MTApplication.getInstance().getPreferences().setDocUploadLastSelectedDocument(documentList.getSelectedData().getKey());
                }
                // The bank-statement entry is recognised by its key string resource, the same one
                // used as its key when it was inserted.
                if (documentList.getSelectedData().getKey().equals(getString(R.string.doc_upload_bank_statements_key))) {
                    showBankStatementDialog(MTApplication.getInstance().getPreferences().getFinanceReport());
                } else {
                    String action = null;
                    // Each group maps to its own action. The residence and relative groups go to
                    // "show residence proof" actions instead of a "document selected" action.
                    switch (((KycDocumentPageActivity) getActivity()).getSelectedGroupId()) {
                        case "self_permanent_address_proof":
                            action = "ACTION_DOCUMENT_SELECTED_PERMANENT";
                            break;
                        case "id_proof":
                            action = "ACTION_DOCUMENT_SELECTED_ID_PROOF";
                            break;
                        case "pan_card":
                            action = "ACTION_DOCUMENT_SELECTED_PAN_CARD";
                            break;
                        case "residence_address_proof":
                            action = "ACTION_SHOW_RESIDENCE_PROOF_SELF";
                            break;
                        case "self_current_address_proof":
                            action = "ACTION_DOCUMENT_SELECTED_SELF";
                            break;
                        case "relative_current_address_proof":
                            action = "ACTION_SHOW_RESIDENCE_PROOF_RELATIVE";
                            break;
                    }

                    CheckSelectorListItem.CheckSelectorData selected = documentList.getSelectedData();
                    // The chosen key and display text go with the action as a SelectorItem.
                    getActionHandler().doAction(action,
                            new SelectorListItemView.SelectorItem(selected.getKey(), selected.getDisplayText()), null);
                }
            }
        });

        return view;
    }

    /**
     * The detail text formats the report's address into the permanent or current wording, chosen
     * by the selected group.
     */
    private void showBankStatementDialog(final FinanceReport report) {
        String text = getString(R.string.doc_upload_bank_statements_dialog_title);
        int seTextResId = "self_permanent_address_proof"
                .equals(((KycDocumentPageActivity) getActivity()).getSelectedGroupId())
                ?
                R.string.doc_upload_bank_statements_dialog_detail_permanent
                :
                R.string.doc_upload_bank_statements_dialog_detail_current;
        String detailText = getString(
                seTextResId,
                report.getAddress());

        AlertDialogFragment fragment = AlertDialogFragment.newInstance(
                text,
                detailText,
                getString(R.string.yes),
                getString(R.string.close),
                0);

        // On confirm, the report's residence-proof message is written to a temporary text file,
        // which is then uploaded as residence proof.
        fragment.setCancelListener(new InfoDialog.CancelListener() {
            @Override
            public void onConfirm() {
                final String fileName = "BANK_STATEMENT_ADDRESS.txt";
                File file = FileUtils.writeTextFile(fileName, report.getKycResidenceProofMessage());
                // If writing the file fails (null), a generic error toast appears and nothing is
                // uploaded.
                if (file == null) {
                    UiUtils.showToastResource(getActivity(), R.string.error_generic);
                    return;
                }
                FileMetaData bankStatement = new FileMetaData(
                        file.getName(),
                        getString(R.string.doc_upload_bank_statements_key));
                // Tags the upload with the requirement ID for the current group and the fixed
                // purpose "RESIDENCE_PROOF".
                bankStatement.setRequirement(getResidenceProofDocumentId());
                bankStatement.setPurpose("RESIDENCE_PROOF");

                // Show progress
                if (progressDialog == null) {
                    // The dialog is created once and reused across repeated confirms.
                    progressDialog = createProgressDialog(getActivity());
                }
                progressDialog.show();

                // Now upload the file
                FileUploadService uploadService = new FileUploadService(getActivity());

                uploadService.uploadFile(file, bankStatement, new EntityCallback() {
                    public void handleFailure(Failure failure) {
                        // Failure only hides the dialog, so it stays available for a retry, and
                        // shows a bank-statement error toast.
                        progressDialog.hide();
                        UiUtils.showToastResource(getActivity(), R.string.error_bank_statement_kyc);
                    }

                    public void handleSuccess(Entity entity) {
                        // Success dismisses the dialog, records that net banking was submitted,
                        // deletes the temporary file by name and completes the section.
                        progressDialog.dismiss();
                        MTApplication.getInstance().getPreferences().setNetBankingSubmitted(true);
                        FileUtils.deleteFile(fileName);

                        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
                    }

                    // The EntityCallback entry points just delegate to the handlers above.
                    @Override
                    public void onFailure(Failure result) {
                        handleFailure(result);
                    }

                    @Override
                    public void onSuccess(Entity result) {
                        handleSuccess(result);
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });

        fragment.show(getFragmentManager(), TAG);
    }

    /**
     * Goes back to the document selector from residence_address_proof and id_proof, and to the
     * residence proof selector from every other group. The action is sent with the PREVIOUS
     * direction.
     */
    private void navigateBack() {
        String action = null;
        switch (((KycDocumentPageActivity) getActivity()).getSelectedGroupId()) {
            case "residence_address_proof":
            case "id_proof":
                action = "ACTION_SHOW_DOCUMENT_SELECTOR";
                break;
            default:
                action = "ACTION_SHOW_RESIDENCE_PROOF_SELECTOR";
                break;
        }

        getActionHandler().doAction(action, DefaultPageFragment.Direction.PREVIOUS, null);
    }

    /**
     * Builds the group name plus ".document". For example, "self_current_address_proof" gives
     * "self_current_address_proof.document", while id_proof and every unlisted group use the
     * bank-statement key string in front of ".document".
     */
    private String getResidenceProofDocumentId() {
        String subGroupValue = null;

        switch (((KycDocumentPageActivity) getActivity()).getSelectedGroupId()) {
            case "self_current_address_proof":
                subGroupValue = "self_current_address_proof";
                break;
            case "self_permanent_address_proof":
                subGroupValue = "self_permanent_address_proof";
                break;
            case "id_proof":
            default:
                subGroupValue = getString(R.string.doc_upload_bank_statements_key);
        }

        return subGroupValue + ".document";
    }

    /**
     * An indeterminate progress dialog with the loading message and a custom circular drawable.
     */
    private ProgressDialog createProgressDialog(Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading_progress));
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular);
        progressDialog.setIndeterminateDrawable(drawable);
        return progressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the page view, sets the host's back-press override and enables the options menu.
        // Without the menu enabled, onOptionsItemSelected would not receive the home item.
        AnalyticsEvents.logPageView("Residence Proof Selector List - Document");
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button uses the same group-based back navigation instead of the default.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String selected = null;

        // Restores the last saved key from the same preference slot that proceed wrote to. A null
        // or empty value leaves the list unselected.
        if ("id_proof".equals(((KycDocumentPageActivity) getActivity()).getSelectedGroupId())) {
            selected = MTApplication.getInstance().getPreferences().getDocUploadLastSelectedIdProof();
        } else {
            selected = MTApplication.getInstance().getPreferences().getDocUploadLastSelectedDocument();
        }
        if (!TextUtils.isEmpty(selected)) {
            documentList.selectKey(selected);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        // Readiness leads straight back to the previous selector, after the base handling.
        navigateBack();
    }

    /**
     * Nothing is bound, because the content comes from the host's group and from preferences.
     */
    @Override
    public void bindModel(Entity model) {

    }

    /**
     * The fragment produces no model.
     */
    @Override
    public Entity createModel() {
        return null;
    }
}
