/*
 * Displays a guide page about setting up repayment, with no data model to bind or return. A link
 * inside the description text and a separate button both open a support email with the NACH
 * subject. Each one first logs an "action" event through BankInfoPageFragment.logEvent.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import org.json.JSONObject;

public class SetupRepaymentGuide extends PageItemFragment<DomainModel> {
    private TextView mContactTxt;
    private Button mEmailBtn;
    public static final String ACTION_WRITE_EMAIL = "ACTION_WRITE_EMAIL";

    public static SetupRepaymentGuide newInstance() {
        SetupRepaymentGuide pageFragment = new SetupRepaymentGuide();
        return pageFragment;
    }

    /**
     * Builds {"action": action} for the event log. Any exception is printed and swallowed, so a
     * logging failure never stops the email from opening.
     */
    private void logEvent(String action) {
        try {
            JSONObject object = new JSONObject();
            object.put("action", action);
            BankInfoPageFragment.logEvent(object);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void bindDataToView(DomainModel model) {

    }

    /**
     * Returns null because this page collects no input.
     */
    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_repayment_guide, container, false);
        mContactTxt = view.findViewById(R.id.setup_repayment_desc);
        mEmailBtn = view.findViewById(R.id.write_email_button);
        // Only the part of the description matching the contact email string becomes clickable,
        // and it runs the same log-then-email steps as the button.
        ViewUtils.addLinkToTextView(mContactTxt, getString(R.string.contact_email_id), () -> {
            logEvent(ACTION_WRITE_EMAIL);
            AppUtils.startSupportEmailActivity(getActivity(), getString(R.string.nach_email_subject));
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mEmailBtn was assigned in onCreateView, which runs before onViewCreated, so it is set
        // here.
        mEmailBtn.setOnClickListener(v -> {
            logEvent(ACTION_WRITE_EMAIL);
            AppUtils.startSupportEmailActivity(getActivity(), getString(R.string.nach_email_subject));
        });
    }
}
