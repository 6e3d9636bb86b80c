/*
 * Runs a profile section of PAN and other-details steps followed by address steps, inside a
 * WorkPageActivity. onCreate builds the four step fragments and picks the first one. doAction lets
 * PartnerProfilePage handle shared actions first, then moves between steps based on each step's
 * isComplete(), and finally re-dispatches section-complete or section-closed actions.
 * onActivityResult either rebuilds the PAN step with a picked photo or forwards the result to the
 * PAN step.
 */
package com.zalridex.belleria.app.kyc.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultListenerAdapter;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.WorkPageActivity;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.aadhaar.view.AddressEditFragment;
import com.zalridex.belleria.app.aadhaar.view.AddressFragment;
import com.zalridex.belleria.app.aadhaar.view.OtherDetailsEditFragment;
import com.zalridex.belleria.app.aadhaar.view.OtherDetailsFragment;

/**
 * Profile Page.
 */
public class OtherDetailsPage2 extends PartnerProfilePage {

    private static final String TAG = "k";
    private FileUploadService panUploader;
    private OtherDetailsEditFragment panStep;
    private OtherDetailsFragment otherDetailsStep;
    private AddressEditFragment otherDetailsCompleteStep;
    private AddressFragment addressStep;

    public static OtherDetailsPage2 create() {
        return new OtherDetailsPage2();
    }

    /**
     * The title wording depends on whether the host activity wants a PAN image; the host must be a
     * WorkPageActivity.
     */
    @Override
    public String getTitle() {
        return getString(
                ((WorkPageActivity) getActivity()).shouldSubmitPanImage()
                        ? R.string.title_other_details_1
                        : R.string.title_other_details_1_v2
        );
    }

    /**
     * Request code 6 replaces panStep with a new edit screen, giving it the picked URI on
     * RESULT_OK or showing a toast otherwise, then shows it. Every other request code is forwarded
     * to the current panStep, which onCreate has set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6: PAN image picked
        if (requestCode == 6) {
            SessionManager.getInstance().setReady(false, false);
            panStep = OtherDetailsEditFragment.trackEditScreen();
            if (resultCode == Activity.RESULT_OK) {
                panStep.setPendingPhotoUri(data.getData());
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_pan_image_load), Toast.LENGTH_LONG).show();
            }
            showPage(panStep);
        } else {
            panStep.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four steps are created on every onCreate, so after recreation the fields point at
        // new fragments.
        panStep = OtherDetailsEditFragment.trackEditScreen();
        otherDetailsStep = OtherDetailsFragment.newInstance();
        otherDetailsCompleteStep = AddressEditFragment.newInstance(1);
        addressStep = AddressFragment.newInstance(1);
        panUploader = new FileUploadService(getActivity());

        // Forced edit or an incomplete PAN step opens the edit step; otherwise the read-only
        // details step opens.
        showPage(((DefaultPageActivity) getActivity()).shouldForceEdit() || !panStep.isComplete()
                ? panStep
                : otherDetailsStep
        );
    }

    @Override
    public void doAction(final String action, Object model, final ResultHandler handler) {
        super.doAction(action, model, handler);
        String nextAction;
        switch (action) {
            case "ACTION_UPLOAD_PAN_IMAGE":
                FileMetaData metaData = (FileMetaData) model;
                panUploader.uploadAvatar(metaData, new ResultListenerAdapter(handler), metaData.getImage());
                break;

            // Slides forward to the read-only address step when the address edit step is already
            // complete, otherwise to the address edit step.
            case "ACTION_OTHER_DETAILS_COMPLETE":
                final HostFragment oldDetails = otherDetailsCompleteStep.isComplete() ? addressStep : otherDetailsCompleteStep;
                slideInPage(oldDetails, getChildFragmentManager());
                break;

            // Both back actions reset the title, then slide back to the read-only details step if
            // the PAN step is complete, else to the PAN edit step.
            case "ACTION_ADDRESS_EDIT_BACK":
            case "ACTION_ADDRESS_VIEW_BACK":
                ((DefaultPageActivity) getActivity()).setTitle(getTitle());
                final HostFragment prevFragment = panStep.isComplete() ? otherDetailsStep : panStep;
                slideOutPage(prevFragment, getChildFragmentManager());
                break;

            // Re-enters doAction with a null model and handler; no case in this switch matches, so
            // only the superclass chain acts on it.
            case "ACTION_ADDRESS_EDIT_COMPLETE":
                nextAction = "ACTION_SECTION_COMPLETE";
                doAction(nextAction, null, null);
                break;

            case "ACTION_ADDRESS_VIEW_COMPLETE":
                nextAction = "ACTION_SECTION_CLOSED";
                doAction(nextAction, null, null);
                break;
        }
    }
}
