/*
 * A KYC page that lists the documents accepted for the group chosen in KycDocumentPageActivity.
 * onCreateView builds the list from DocumentModel for that group and sets its title. For groups
 * other than id_proof, pan_card and residence_address_proof, it also puts a bank statement option
 * first when the stored finance report has an address. Proceeding stores the chosen key, then
 * either confirms and uploads the bank statement address as a text file or sends a group-specific
 * action. Back and home both go through backAction, and onViewCreated preselects the last stored
 * choice.
 */
package com.zalridex.belleria.app.features.kyc;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.api.DocumentUploadService;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.FinanceReport;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentSelectorItemFragment extends PageItemFragment<DomainModel> {

  private static final String TAG = DocumentSelectorItemFragment.class.getSimpleName();

  private CheckSelectorListView mListView; // Checkbox selection view
  private Button mBtnProceed;
  private ProgressDialog mLoadingProgress;

  /**
   * Create new instance of document selector item fragment
   */
  public static DocumentSelectorItemFragment newInstance() {
    return new DocumentSelectorItemFragment();
  }

  private void backAction() {
    KycDocumentPageActivity activity = (KycDocumentPageActivity) getActivity();
    int docGroup = -1;
    String groupId = activity.getSelectedGroupId();
    // The host must be a KycDocumentPageActivity, and the group id must be non-null, because a
    // switch on a null String throws. Any unlisted group leaves docGroup at -1.
    switch (groupId) {
      case "id_proof":
        docGroup = 1;
        break;

      case "self_permanent_address_proof":
        docGroup = 0;
        break;

      case "self_current_address_proof":
        docGroup = 3;
        break;

      case "residence_address_proof":
        docGroup = 2;
        break;
    }
    // Group 0 goes to the residence proof selector, and groups 1 and 2 go to the document
    // selector. Group 3 or -1 goes to the document selector unless the partner is RBL. For
    // example, self_current_address_proof with RBL gives ACTION_SHOW_RESIDENCE_PROOF_SELECTOR.
    String navigateToRoute;
    // Permanent address proofs, and other groups for RBL, go back to the residence proof selector
    if (docGroup != 0 && (docGroup == 1
      || docGroup == 2 || !MTApplication.getInstance().getPartnerBank().equals(BelleRiaPartner.RBL))) {
      navigateToRoute = "ACTION_SHOW_DOCUMENT_SELECTOR";
    } else {
      navigateToRoute = "ACTION_SHOW_RESIDENCE_PROOF_SELECTOR";
    }
    getActionable().doAction(navigateToRoute, MTDefaultPageFragment.NavigationAction.PREVIOUS,
      null);
  }

  /**
   * The two self address groups use their own id, and any other group uses the bank statements key
   * string. Then ".document" is appended, so self_current_address_proof becomes
   * self_current_address_proof.document.
   */
  private String getBankStatementAddressUploadRequirement() {
    String requirement;
    String selectedGroupId = ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();
    switch (selectedGroupId) {
      case "self_permanent_address_proof":
        requirement = "self_permanent_address_proof";
        break;

      case "self_current_address_proof":
        requirement = "self_current_address_proof";
        break;

      default:
        requirement = getString(R.string.doc_upload_bank_statements_key);
    }
    return requirement + ".document";
  }

  /**
   * Builds a loading dialog with the circular progress drawable; the caller caches it in
   * mLoadingProgress, so later uploads reuse it.
   */
  private ProgressDialog getProgressDialog(final Context ctx) {
    ProgressDialog dialog = new ProgressDialog(ctx);
    dialog.setMessage(ctx.getString(R.string.loading_progress));
    Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.bg_progress_bar_circular);
    dialog.setIndeterminateDrawable(drawable);
    return dialog;
  }

  /**
   * The message names the permanent address only for self_permanent_address_proof; every other
   * group gets the current-address text. The finance report's address is filled into either one.
   */
  private void showBankStatementsConfirmationDialog(final FinanceReport financeReport) {
    int dialogMessageResId = R.string
      .doc_upload_bank_statements_dialog_detail_current;
    if ("self_permanent_address_proof".equals(
      ((KycDocumentPageActivity) getActivity()).getSelectedGroupId())) {
      dialogMessageResId = R.string
        .doc_upload_bank_statements_dialog_detail_permanent;
    }

    MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(
      getString(R.string.doc_upload_bank_statements_dialog_title),
      getString(dialogMessageResId, financeReport.getAddress()),
      getString(R.string.yes), getString(R.string.close), 0
    );
    dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
      @Override
      public void onCancel() {
        // Do nothing
      }

      @Override
      public void onConfirm() {
        // The residence proof message goes to a fixed file name. A null result means the write
        // failed, so an error toast is shown and nothing is uploaded.
        final File file = FileUtils.writeTextFile(
          "BANK_STATEMENT_ADDRESS.txt", financeReport.getKycResidenceProofMessage());
        if (file == null) {
          ViewUtils.showErrorToast(getActivity(), R.string.error_generic);

        } else {
          FileMetaData fileMetaData = new FileMetaData(file.getName(),
            getString(R.string.doc_upload_bank_statements_key));
          fileMetaData.setRequirement(getBankStatementAddressUploadRequirement());
          fileMetaData.setPurpose("RESIDENCE_PROOF");
          // Created lazily on the first confirmed upload and reused afterwards.
          if (mLoadingProgress == null) {
            mLoadingProgress = getProgressDialog(getActivity());
          }
          mLoadingProgress.show();
          DocumentUploadService service = new DocumentUploadService(getActivity());
          service.createTextFile(file, fileMetaData, new DomainCallback() {

            @Override
            public void onFailure(final DomainErrors error) {
              // hide() keeps the dialog for reuse; the written file is deleted here as well.
              mLoadingProgress.hide();
              file.delete();
              ViewUtils.showErrorToast(getActivity(), R.string.error_bank_statement_kyc);
            }

            @Override
            public void onSuccess(final DomainModel data) {
              // On success, the residence proof is marked as uploaded, the file is removed by its
              // fixed name, and the section is completed. On failure the user stays on this page.
              mLoadingProgress.hide();
              MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(
                true);
              // Delete the file which was written to the disk
              FileUtils.deleteFile("BANK_STATEMENT_ADDRESS.txt");
              getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
          });
        }
      }
    });
    dialogFragment.show(getFragmentManager(), TAG);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    backAction();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host must be a DefaultPageActivity for the next cast, and a KycDocumentPageActivity for
    // the later casts, so it has to be both.
    AnalyticsManager.trackPageEvent("Residence Proof Selector List - Document");
    ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
    // Reporting that this fragment would want to populate menu items
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
    final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_item_document_selector, container, false);
    mListView = view.findViewById(R.id.check_selector_list);

    String selectedGroupId = ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();
    // Each document adds its id as key, its title as value and a group-dependent subtitle, in
    // three parallel lists at matching indices.
    List<DocumentModel> documents = DocumentModel.createDocumentsForGroups(selectedGroupId);
    // Segregating keys, values and subtitles list
    List<String> keys = new ArrayList<>();
    List<String> values = new ArrayList<>();
    List<String> subtitles = new ArrayList<>();
    for (DocumentModel document : documents) {
      keys.add(document.getId());
      values.add(document.getTitle());
      subtitles.add(document.getDescription(selectedGroupId));
    }
    // Load the documents
    mListView.setData(values, keys, subtitles, false);
    // Apply a title
    boolean isSelfEmployed = MTApplication.getInstance()
      .getPreferences().getLockedBusinessCard().isSelfEmployed();
    // The order of these checks matters. A self-employed user in self_permanent_address_proof
    // skips the first branch and ends in the final one, so they see the current-address title.
    if ("self_permanent_address_proof"
      .equals(selectedGroupId) && !isSelfEmployed) {
      mListView.setTitle(getString(R.string.doc_upload_documents_list_title_permanent));
    } else if ("id_proof".equals(selectedGroupId)) {
      mListView.setTitle(getString(R.string.doc_upload_documents_list_title_id));
    } else if ("residence_address_proof".equals(selectedGroupId)) {
      mListView.setTitle(
        getString(R.string.doc_upload_documents_list_title_residence_address));
    } else {
      mListView.setTitle(getString(R.string.doc_upload_documents_list_title_current));
    }

    // The option is added only when the stored finance report exists and has an address; otherwise
    // the list holds just the DocumentModel entries.
    if (!"id_proof".equals(selectedGroupId)
      && !"pan_card".equals(selectedGroupId)
      && !"residence_address_proof".equals(selectedGroupId)) {
      FinanceReport financeReport = MTApplication.getInstance().getPreferences()
        .getFinanceReport();
      if (financeReport != null && financeReport.hasAddress()) {
        // Adding an option for bank statements
        CheckSelectorListItem.CheckSelectorData bankStatementData = new CheckSelectorListItem
          .CheckSelectorData(
          getString(R.string.doc_upload_bank_statements_key),
          getString(R.string.doc_upload_bank_statements));
        String subtitleRes;
        // Only the permanent group gets the permanent subtitle; every other eligible group,
        // including relative_current_address_proof, gets the current one.
        if ("self_permanent_address_proof".equals(selectedGroupId)) {
          subtitleRes = getString(R.string.doc_upload_bank_statements_subtitle_permanent);
        } else {
          subtitleRes = getString(R.string.doc_upload_bank_statements_subtitle_current);
        }
        bankStatementData.setSubtitleText(subtitleRes);
        // Add the bank statement item at the top
        mListView.addDataAtPosition(bankStatementData, 0);
      }
    }
    // Notifying list change
    mListView.notifyDataSetChanged();
    // Setting up click listener on all the list items
    mListView.setCheckSelectorListListener(new CheckSelectorListView.CheckSelectorListListener() {

      @Override
      public void onItemSelected(final CheckSelectorListItem.CheckSelectorData selectedData) {
        // Hiding and disabling the button while nothing is selected keeps onClick from reading a
        // null selection.
        if (selectedData == null) {
          // Hide the button
          ViewUtils.hideViewAnimated(mBtnProceed);
          mBtnProceed.setEnabled(false);
        } else {
          mBtnProceed.setEnabled(true);
          ViewUtils.showViewAnimated(mBtnProceed);
        }
      }
    });
    mBtnProceed = view.findViewById(R.id.btn_proceed);
    mBtnProceed.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(final View v) {
        // Saving the last selected document
        String group = ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();
        // ID proofs and other documents are kept in separate preference slots, so picking an ID
        // proof does not replace the last address document. onViewCreated reads back the matching
        // slot.
        if ("id_proof".equals(group)) {
          MTApplication.getInstance().getPreferences().setDocUploadLastSelectedIdProof(
            mListView.getSelectedData().getKey());
        } else {
          MTApplication.getInstance().getPreferences().setDocUploadLastSelectedDocument(
            mListView.getSelectedData().getKey());
        }
        FinanceReport financeReport = MTApplication.getInstance().getPreferences()
          .getFinanceReport();
        String action;
        // The bank statement path needs both the bank statement key and a finance report with an
        // address; the report is read again from preferences rather than reused from onCreateView.
        if (mListView.getSelectedData().getKey().equals(
          getString(R.string.doc_upload_bank_statements_key))
          && financeReport != null && financeReport.hasAddress()) {
          showBankStatementsConfirmationDialog(MTApplication.getInstance()
            .getPreferences().getFinanceReport());
        } else {
          // Each group maps to its own next action; for example, relative_current_address_proof
          // leads to ACTION_SHOW_RESIDENCE_PROOF_RELATIVE. An unlisted group gives a null action,
          // which is passed on as is.
          switch (((KycDocumentPageActivity) getActivity()).getSelectedGroupId()) {
            case "id_proof":
              action = "ACTION_DOCUMENT_SELECTED_ID_PROOF";
              break;
            case "pan_card":
              action = "ACTION_DOCUMENT_SELECTED_PAN_CARD";
              break;
            case "self_permanent_address_proof":
              action = "ACTION_DOCUMENT_SELECTED_PERMANENT";
              break;
            case "self_current_address_proof":
              action = "ACTION_DOCUMENT_SELECTED_SELF";
              break;
            case "relative_current_address_proof":
              action = "ACTION_SHOW_RESIDENCE_PROOF_RELATIVE";
              break;
            case "residence_address_proof":
              action = "ACTION_SHOW_RESIDENCE_PROOF_SELF";
              break;
            default:
              action = null;
          }
          getActionable().doAction(action, mListView.getSelectedData(), null);
        }
      }
    });

    return view;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      backAction();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void bindDataToView(final DomainModel model) {
    // Fragment will not do anything with data
  }

  @Override
  public DomainModel getDataFromView() {
    // Fragment will not do anything with data
    return null;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Uses the same slot the proceed button writes for this group, so the earlier choice is
    // checked again when the page reopens.
    String lastSelectedId;
    // Fetching the last selected document
    if ("id_proof".equals(
      ((KycDocumentPageActivity) getActivity()).getSelectedGroupId())) {
      lastSelectedId = MTApplication.getInstance().getPreferences()
        .getDocUploadLastSelectedIdProof();
    } else {
      lastSelectedId = MTApplication.getInstance().getPreferences()
        .getDocUploadLastSelectedDocument();
    }
    // An empty or missing stored key leaves the list with nothing selected and the button
    // untouched.
    if (!TextUtils.isEmpty(lastSelectedId)) {
      mListView.selectKey(lastSelectedId);
    }
  }
}
