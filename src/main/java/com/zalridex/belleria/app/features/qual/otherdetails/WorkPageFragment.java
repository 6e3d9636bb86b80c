/*
 * Coordinates a two-step page: the other-details item, then the work address item, each shown as
 * either its edit or its view fragment. Moves between steps are driven by action names sent to
 * doAction; the edit fragment's lock state picks which variant to show. The fragment also sends
 * PAN image uploads to DocumentUploadService and handles the activity result for request code 6 by
 * rebuilding the edit fragment. All child fragments and the service are created in onCreate, so
 * doAction and onActivityResult depend on onCreate having run.
 */
package com.zalridex.belleria.app.features.qual.otherdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.api.DocumentUploadService;
import com.zalridex.belleria.app.features.qual.address.AddressItemEditFragment;
import com.zalridex.belleria.app.features.qual.address.AddressItemViewFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

public class WorkPageFragment extends MTProfileDefaultPageFragment {

    private static final String TAG = WorkPageFragment.class.getSimpleName();


    public static final String ACTION_OTHER_DETAILS_COMPLETE = "ACTION_OTHER_DETAILS_COMPLETE";
    public static final String ACTION_UPLOAD_PAN_IMAGE = "ACTION_UPLOAD_PAN_IMAGE";

    private OtherDetailsItemEditFragment mOtherDetailsItemEditFragment;
    private OtherDetailsItemViewFragment mOtherDetailsItemViewFragment;
    private AddressItemEditFragment mWorkAddressItemEditFragment;
    private AddressItemViewFragment mWorkAddressItemViewFragment;
    private DocumentUploadService mDocumentUploadService;

    public static WorkPageFragment newInstance() {

        return new WorkPageFragment();
    }

    @Override
    public void doAction(String actionName, Object object, Actionable.ActionCallback callback) {
        // The base class sees every action first, including the ones this switch re-dispatches
        // below.
        super.doAction(actionName, object, callback);
        switch (actionName) {
            case ACTION_OTHER_DETAILS_COMPLETE:
                // Moves forward to the work address step, showing the view fragment if the address
                // edit fragment is locked and the edit fragment otherwise.
                setPageItemNextAnimation(
                        mWorkAddressItemEditFragment.isLocked() ?
                                mWorkAddressItemViewFragment :
                                mWorkAddressItemEditFragment,
                        getChildFragmentManager());
                break;

            case "ACTION_ADDRESS_EDIT_COMPLETE":
                // Finishing the address edit completes the section, while finishing the address
                // view only closes it; both go back through doAction so the base class handles
                // them.
                doAction("ACTION_SECTION_COMPLETE", null, null);
                break;

            case "ACTION_ADDRESS_VIEW_COMPLETE":
                doAction("ACTION_SECTION_CLOSED", null, null);
                break;

            // Back from either address variant restores this page's title and animates back to the
            // other-details item, again choosing view or edit by lock state.
            case "ACTION_ADDRESS_EDIT_BACK":
            case "ACTION_ADDRESS_VIEW_BACK":
                ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
                setPageItemPreviousAnimation(
                        mOtherDetailsItemEditFragment.isLocked() ?
                                mOtherDetailsItemViewFragment :
                                mOtherDetailsItemEditFragment,
                        getChildFragmentManager());
                break;

            case ACTION_UPLOAD_PAN_IMAGE:
                // The object must be a FileMetaData, or the cast throws. The caller's callback is
                // wrapped so the upload result is reported back to it.
                FileMetaData imageMetaData = (FileMetaData) object;
                mDocumentUploadService.create(imageMetaData,
                        new Actionable.DomainCallbackAdapter(callback),
                        new Object[]{imageMetaData.getImage()});
                break;

        }
    }

    @Override
    public String getPageTitle() {
        // Uses the first title while the PAN image still needs submitting, and the second once it
        // has been uploaded.
        return getString(((WorkPageActivity) getActivity()).shouldSubmitPanImage() ?
                R.string.title_other_details_1 :
                R.string.title_other_details_1_v2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 6, the pin-lock trigger is reset and a fresh edit fragment replaces the
        // old one. On RESULT_OK the returned data URI is handed to it; any other result shows the
        // same error toast. Either way the new edit fragment becomes the current item.
        if (requestCode == 6) {
            PinLockManager.getInstance().setPinLockTrigger(false, false);
            mOtherDetailsItemEditFragment = OtherDetailsItemEditFragment.newInstance();

            if (resultCode == Activity.RESULT_OK) {
                // Assumes the result intent is present whenever the result is OK.
                mOtherDetailsItemEditFragment.setCapturedImageUri(data.getData());

            } else if (resultCode == 197) {
                Toast.makeText(getActivity(),
                        getString(R.string.error_pan_image_load), Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(getActivity(),
                        getString(R.string.error_pan_image_load), Toast.LENGTH_LONG).show();
            }

            setItemFragment(mOtherDetailsItemEditFragment);
        } else {
            // Other request codes are forwarded to the current edit fragment instance.
            mOtherDetailsItemEditFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOtherDetailsItemEditFragment = OtherDetailsItemEditFragment.newInstance();
        mOtherDetailsItemViewFragment = OtherDetailsItemViewFragment.newInstance();
        mWorkAddressItemEditFragment = AddressItemEditFragment.newInstance(AddressItemEditFragment.WORK_ADDRESS);
        mWorkAddressItemViewFragment = AddressItemViewFragment.newInstance(AddressItemEditFragment.WORK_ADDRESS);
        mDocumentUploadService = new DocumentUploadService(getActivity());

        // A forced edit always shows the edit fragment; otherwise a locked edit fragment means the
        // view fragment is shown first.
        setItemFragment(((DefaultPageActivity) getActivity()).shouldForceEdit() ?
                mOtherDetailsItemEditFragment :
                mOtherDetailsItemEditFragment.isLocked() ?
                        mOtherDetailsItemViewFragment :
                        mOtherDetailsItemEditFragment
        );
    }


}
