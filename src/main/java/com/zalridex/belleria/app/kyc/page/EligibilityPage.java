/*
 * Shows the eligibility edit form or its read-only view using the usual forced-or-incomplete rule.
 * Activity results go to the edit form, a PAN image upload goes through FileUploadService, and a
 * qualification block action is handed up to the parent handler.
 */
package com.zalridex.belleria.app.kyc.page;

import android.content.Intent;
import android.os.Bundle;

import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.aadhaar.view.EligibilityEditFragment;
import com.zalridex.belleria.app.aadhaar.view.EligibilityViewFragment;

public class EligibilityPage extends PartnerProfilePage {

    private static final String TAG = "c";

    private EligibilityEditFragment eligibilityEdit;
    private EligibilityViewFragment eligibilityView;

    public static EligibilityPage create() {
        return new EligibilityPage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_eligibility);
    }

    /**
     * This service is created in onCreate with the host activity, and the shown code uses it only
     * for the PAN image upload.
     */
    private FileUploadService fileUploadService;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the edit fragment even while the view fragment is shown, and they must
        // arrive after onCreate has created it.
        eligibilityEdit.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eligibilityEdit = EligibilityEditFragment.newInstance();
        eligibilityView = EligibilityViewFragment.newInstance();

        fileUploadService = new FileUploadService(getActivity());

        showPage(((DefaultPageActivity)getActivity()).shouldForceEdit() || !eligibilityEdit.isComplete() ? eligibilityEdit : eligibilityView);
    }

    @Override
    public void doAction(String action, Object data, ActionHandler.ResultHandler result) {
        super.doAction(action, data, result);

        switch (action) {
            case "ACTION_UPLOAD_PAN_IMAGE": {
                // The data must be a non-null FileMetaData. Wrapping the caller's result in
                // ResultListenerAdapter lets the upload outcome reach that handler.
                FileMetaData file = (FileMetaData) data;
                fileUploadService.uploadAvatar(file, new ActionHandler.ResultListenerAdapter(result), file.getImage());
            } break;

            case "ACTION_ELIGIBILITY_QUAL_BLOCK":
                // After super.doAction has handled it, the same action, data and result are passed
                // unchanged to the parent handler.
                getParentHandler().doAction(action, data, result);
                break;
        }
    }
}
