/*
 * Shows a screen offering two KYC routes: a physical or uploaded KYC and an OKYC flow.
 * onCreateView logs an analytics event, inflates the layout and caches four views. onViewCreated
 * then reads the partner bank configuration to pick the manual-KYC button label and the address
 * title and description texts. Both buttons only log an event and forward an action string through
 * getActionable(), so the host decides what happens next. The cached views must be set in
 * onCreateView before onViewCreated uses them.
 */
package com.zalridex.belleria.app.features.kyc.okyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

@Deprecated
public class OKycDetailsItemFragment extends MTPageItemFragment<DomainModel> {

    private Button mSubmitKycBtn;
    private Button mStartOkycBtn;
    private TextView mAddressTxt;
    private TextView mAddressDesc;

    public static OKycDetailsItemFragment newInstance() {
        return new OKycDetailsItemFragment();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the whole hosting activity rather than returning to an earlier page.
        getActivity().finish();

    }

    @Override
    public void bindDataToView(DomainModel model) {

    }

    @Override
    public DomainModel getDataFromView() {
        // The screen collects no input, so no model is produced.
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logged on every view creation, so a recreated view logs the event again.
        AnalyticsManager.trackEventWithPartnerName("Okyc Details page");
        View view = inflater.inflate(R.layout.fragment_okyc_layout, container, false);
        mSubmitKycBtn = view.findViewById(R.id.submit_kyc_physically);
        mStartOkycBtn = view.findViewById(R.id.start_okyc);
        mAddressTxt = view.findViewById(R.id.address_title);
        mAddressDesc = view.findViewById(R.id.address_desc);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        // A null configuration keeps the layout's default label; the upload label is used only
        // when a configuration exists and allows upload.
        if (partnerBankConfiguration != null && partnerBankConfiguration.getKycConfig().isUploadAllowed()) {
            mSubmitKycBtn.setText(R.string.upload_kyc);
        }
        mSubmitKycBtn.setOnClickListener(view1 -> {
            AnalyticsManager.trackKycContinueClicked("Manual Kyc");
            // Extras are null; only the action name tells the host which route was picked.
            getActionable().doAction("ACTION_START_PHYSICAL_KYC", null, null);
        });
        mStartOkycBtn.setOnClickListener(view12 -> {
            AnalyticsManager.trackKycContinueClicked("okyc");
            getActionable().doAction("ACTION_START_OKYC", null, null);
        });

        // Title and description use the same condition, so they always come as a pair:
        // address-proof texts when required, residence texts otherwise, including when the
        // configuration is null.
        mAddressTxt.setText(partnerBankConfiguration != null && partnerBankConfiguration.isCurrentAddressProofRequired() ? R.string.address_details_title : R.string.residence_address_hint);
        mAddressDesc.setText(partnerBankConfiguration != null && partnerBankConfiguration.isCurrentAddressProofRequired() ? R.string.address_details_desc : R.string.resi_address_details_desc);
    }

    @Override
    public String getScreenId() {
        // No screen id is reported for this page.
        return null;
    }
}
