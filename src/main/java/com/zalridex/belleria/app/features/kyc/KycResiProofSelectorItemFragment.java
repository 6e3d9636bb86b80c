/*
 * Shows a radio choice among three residence proof options and routes the KYC flow to the matching
 * next step. onCreateView wires the views and the Proceed click. onViewCreated then builds the
 * list of option ids and reselects the option whose index was saved in preferences; that check
 * also enables Proceed through the change listener. On Proceed, the chosen index is saved, a
 * document group id is set on the host KycDocumentPageActivity, and an action is sent through the
 * Actionable taken in onCreate.
 */
package com.zalridex.belleria.app.features.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import java.util.ArrayList;

public class KycResiProofSelectorItemFragment extends MTPageItemFragment<DomainModel> {

    private RadioGroup mRgResidenceProofType;
    private LinearLayout mPaneWarning;
    private Button mBtnProceed;
    /**
     * The position in this list is the value stored as the selector choice: my-name is 0, relative
     * is 1, and no-proof is 2 when it is included.
     */
    private ArrayList<Integer> mRadioButtonIds;
    private Actionable mActionable;
    private TextView mTxtDocListAadhaar;

    @Override
    public String getScreenId() {
        return "KYC_RESIDENCE_PROOF_SELECTOR";
    }

    public static KycResiProofSelectorItemFragment newInstance() {
        // Create a new fragment instance
        KycResiProofSelectorItemFragment fragment = new KycResiProofSelectorItemFragment();
        return fragment;
    }

    /**
     * False only on the flavor that Build.isRblFlavor() flags; it controls whether the Aadhaar
     * entry in the document list is shown.
     */
    public boolean isAadhaarFieldEnabled() {
        return !Build.isRblFlavor();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the document selector instead of the default behavior; onCreate turns on
        // the activity's back override so this runs.
        mActionable.doAction("ACTION_SHOW_DOCUMENT_SELECTOR", MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("Residence Proof Selector");
        mActionable = getActionable();
        // The host must be a DefaultPageActivity, or this cast throws ClassCastException.
        DefaultPageActivity myActivity = (DefaultPageActivity) getActivity();
        myActivity.setOverrideBackPress(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_selector, container, false);
        mRgResidenceProofType = rootView.findViewById(ViewIds.rg_residence_proof_type);
        mPaneWarning = rootView.findViewById(ViewIds.pane_doc_upload_no_proof_warning);

        // Fires for a user check and for the restore in onViewCreated, enabling Proceed and hiding
        // the warning pane either way.
        mRgResidenceProofType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mBtnProceed.setEnabled(true);
                mPaneWarning.setVisibility(View.GONE);
            }
        });

        if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
            View noProofOption = rootView.findViewById(ViewIds.rb_doc_upload_selector_no_proof);
            noProofOption.setVisibility(View.GONE);
        }

        mBtnProceed = rootView.findViewById(R.id.btn_proceed);
        // Starts disabled, so Proceed needs a checked option first.
        mBtnProceed.setEnabled(false);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the checked option's index in mRadioButtonIds. With nothing checked, the
                // id is -1 and indexOf gives -1, which onViewCreated skips because it restores
                // only indices from 0.
                MTApplication.getInstance().getPreferences().setResidenceProofSelectorChoice(mRadioButtonIds.indexOf(mRgResidenceProofType.getCheckedRadioButtonId()));

                // Each option sets the document group used by the host activity and then sends a
                // NEXT action; the host must be a KycDocumentPageActivity for these casts.
                switch (mRgResidenceProofType.getCheckedRadioButtonId()) {
                    case ViewIds.rb_doc_upload_selector_my_name:
                        ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("self_current_address_proof");
                        mPaneWarning.setVisibility(View.GONE);
                        mActionable.doAction("ACTION_SELECT_DOCUMENT_RESIDENCE_SELF", MTDefaultPageFragment.NavigationAction.NEXT, null);
                        break;
                    case ViewIds.rb_doc_upload_selector_relative_name:
                        ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("relative_current_address_proof");
                        mPaneWarning.setVisibility(View.GONE);
                        mActionable.doAction("ACTION_SHOW_RESIDENCE_PROOF_RELATIVE", MTDefaultPageFragment.NavigationAction.NEXT, null);
                        break;
                    case ViewIds.rb_doc_upload_selector_no_proof:
                        ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("self_permanent_address_proof");
                        mPaneWarning.setVisibility(View.GONE);
                        mActionable.doAction("ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT", MTDefaultPageFragment.NavigationAction.NEXT, null);
                        break;
                    // Reached when the checked id matches none of the three options; shows an
                    // error and does not navigate.
                    default:
                        Toast.makeText(getActivity(), getString(R.string.error_doc_upload_empty_selection), Toast.LENGTH_LONG).show();
                }
            }
        });

        mTxtDocListAadhaar = rootView.findViewById(ViewIds.txt_doc_list_aadhaar_card);
        mTxtDocListAadhaar.setVisibility(isAadhaarFieldEnabled() ? View.VISIBLE : View.GONE);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, after onCreateView has found the views, and rebuilt on each view creation.
        mRadioButtonIds = new ArrayList<>();
        mRadioButtonIds.add(ViewIds.rb_doc_upload_selector_my_name);
        mRadioButtonIds.add(ViewIds.rb_doc_upload_selector_relative_name);
        boolean isSelfEmployed = MTApplication.getInstance().getPreferences().getLockedBusinessCard().isSelfEmployed();
        // no-proof is added as index 2 unless both the partner check matches and the user is
        // self-employed; in that case it is hidden and left out.
        if (!BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank()) || !isSelfEmployed) {
            mRadioButtonIds.add(ViewIds.rb_doc_upload_selector_no_proof);
        } else {
            View noProofOption = view.findViewById(ViewIds.rb_doc_upload_selector_no_proof);
            noProofOption.setVisibility(View.GONE);
        }

        // Example: a saved 1 checks the relative option. A saved 2 when no-proof was left out
        // fails 2 < size 2, so nothing is preselected and Proceed stays disabled.
        int selection = MTApplication.getInstance().getPreferences().getResidenceProofSelectorChoice();
        if (selection >= 0 && selection < mRadioButtonIds.size()) {
            mRgResidenceProofType.check(mRadioButtonIds.get(selection));
        }
    }

    // no kyc model needed for this.
    @Override
    public void bindDataToView(DomainModel dataModel) {

    }

    /**
     * Returns null; the choice is kept in preferences and the host activity rather than in a
     * model.
     */
    @Override
    public DomainModel getDataFromView() {
        return null;
    }

}
