/*
 * Asks in whose name the residence proof is and routes to the matching upload step. Proceed stays
 * disabled until a radio button is checked. On proceed, the checked option's index in proofTypeIds
 * is saved to preferences, and onViewCreated checks that option again on return. Each choice sets
 * the host KycDocumentPageActivity's group id before navigating NEXT, and onReady goes back to the
 * document selector.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.KycDocumentPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;
import com.zalridex.belleria.app.pages.DefaultPageFragment;

import java.util.ArrayList;

public class ResidenceProofSelectorFragment extends LockableFragment<Entity> {

    private ActionHandler navigator;
    private RadioGroup proofTypeGroup;
    private LinearLayout noProofWarning;
    private Button proceedButton;
    private TextView aadhaarHintText;
    /**
     * The list order defines the persisted index: 0 is my name, 1 is the relative's name and 2 is
     * no proof. Reordering it changes what saved indexes mean.
     */
    private ArrayList<Integer> proofTypeIds;
    public static ResidenceProofSelectorFragment newInstance() {
        return new ResidenceProofSelectorFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_selector, container, false);
        proofTypeGroup = (RadioGroup) view.findViewById(R.id.rg_residence_proof_type);
        noProofWarning = (LinearLayout) view.findViewById(R.id.pane_doc_upload_no_proof_warning);
        // Any check enables proceed and hides the no-proof warning.
        proofTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                proceedButton.setEnabled(true);
                noProofWarning.setVisibility(View.GONE);
            }
        });
        proceedButton = (Button) view.findViewById(R.id.btn_proceed);
        proceedButton.setEnabled(false);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf returns -1 if nothing is checked, and onViewCreated treats a negative
                // stored index as no prior choice.
                MTApplication.getInstance().getPreferences().setResidenceProofSelectorChoice(proofTypeIds.indexOf(proofTypeGroup.getCheckedRadioButtonId()));
                switch (proofTypeGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_doc_upload_selector_my_name:
                        ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("self_current_address_proof");
                        noProofWarning.setVisibility(View.GONE);
                        navigator.doAction("ACTION_SELECT_DOCUMENT_RESIDENCE_SELF", DefaultPageFragment.Direction.NEXT, null);
                        break;
                    case R.id.rb_doc_upload_selector_relative_name:
                        ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("relative_current_address_proof");
                        noProofWarning.setVisibility(View.GONE);
                        navigator.doAction("ACTION_SHOW_RESIDENCE_PROOF_RELATIVE", DefaultPageFragment.Direction.NEXT, null);
                        break;
                    case R.id.rb_doc_upload_selector_no_proof:
                        ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("self_permanent_address_proof");
                        noProofWarning.setVisibility(View.GONE);
                        navigator.doAction("ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT", DefaultPageFragment.Direction.NEXT, null);
                        break;
                    // Reached when the checked id matches none of the three options, in which case
                    // the user sees an empty-selection error.
                    default:
                        Toast.makeText(getActivity(), getString(R.string.error_doc_upload_empty_selection), Toast.LENGTH_LONG).show();
                }

            }
        });
        aadhaarHintText = (TextView) view.findViewById(R.id.txt_doc_list_aadhaar_card);
        // The Aadhaar hint is hidden when MTApplication.isRblFlavor() returns true.
        aadhaarHintText.setVisibility(shouldShowAadhaarHint() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so the change listener is already attached, and checking
        // the saved option also enables proceed.
        final int selectedProofIndex = MTApplication.getInstance().getPreferences().getResidenceProofSelectorChoice();
        boolean showOptions = selectedProofIndex >= 0;
        if (showOptions) {
            proofTypeGroup.check(proofTypeIds.get(selectedProofIndex));
        }
    }

    @Override
    public void onReady() {
        navigator.doAction("ACTION_SHOW_DOCUMENT_SELECTOR", DefaultPageFragment.Direction.PREVIOUS, null);
    }

    @Override
    public String getLockKey() {
        return "KYC_RESIDENCE_PROOF_SELECTOR";
    }

    @Override
    public Entity createModel() {
        return null;
    }

    @Override
    public void bindModel(Entity model) {

    }

    public boolean shouldShowAadhaarHint() {
        return !MTApplication.isRblFlavor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logPageView("Residence Proof Selector");
        this.navigator = getActionHandler();
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
        // The list is filled in onCreate because both the proceed handler and onViewCreated read
        // it after this point.
        proofTypeIds = new ArrayList<>();
        proofTypeIds.add(R.id.rb_doc_upload_selector_my_name);
        proofTypeIds.add(R.id.rb_doc_upload_selector_relative_name);
        proofTypeIds.add(R.id.rb_doc_upload_selector_no_proof);
    }
}
