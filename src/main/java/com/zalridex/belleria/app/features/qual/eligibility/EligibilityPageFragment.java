/*
 * Chooses which eligibility item fragment the page shows and routes section actions. onCreate
 * builds both the edit and the view item fragments. It shows the edit fragment when the host
 * forces editing or the edit fragment is not locked, and the read-only view otherwise. doAction
 * forwards the qualification-block action upward and sends PAN image uploads through a
 * DocumentUploadService created from the host activity. Activity results are handed to the edit
 * fragment.
 */
package com.zalridex.belleria.app.features.qual.eligibility;

import android.content.Intent;
import android.os.Bundle;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.api.DocumentUploadService;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

public class EligibilityPageFragment extends MTProfileDefaultPageFragment {
    public static final String ACTION_UPLOAD_PAN_IMAGE = "ACTION_UPLOAD_PAN_IMAGE";


    private static final String TAG = EligibilityPageFragment.class.getSimpleName();

    private DocumentUploadService mDocumentUploadService;
    private EligibilityItemEditFragment mEligibilityItemEditFragment;
    private EligibilityItemViewFragment mEligibilityItemViewFragment;

    @Override
    public String getPageTitle() {
        return getString(R.string.title_eligibility);
    }

    public static EligibilityPageFragment newInstance() {
        return new EligibilityPageFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mEligibilityItemEditFragment = EligibilityItemEditFragment.newInstance();
        this.mEligibilityItemViewFragment = EligibilityItemViewFragment.newInstance();
        mDocumentUploadService = new DocumentUploadService(getActivity());
        // The cast assumes the host is a DefaultPageActivity. The fragment must already be
        // attached here, since both the upload service and this check use getActivity().
        final boolean shouldForceEdit = ((DefaultPageActivity) getActivity()).shouldForceEdit();
        if (shouldForceEdit) {
            this.setItemFragment(mEligibilityItemEditFragment);
        } else {
            this.setItemFragment(mEligibilityItemEditFragment.isLocked() ?
                                         mEligibilityItemViewFragment : mEligibilityItemEditFragment);
        }
    }

    @Override
    public void doAction(final String action, final Object params, final Actionable.ActionCallback callback) {
        super.doAction(action, params, callback);
        switch (action) {
            case EligibilityPageActivity.ACTION_ELIGIBILITY_QUAL_BLOCK:
                // Forwards the block action unchanged to getActionable();
                // EligibilityPageActivity.doAction is the handler shown for this action.
                getActionable().doAction(action, params, callback);
                break;
            case ACTION_UPLOAD_PAN_IMAGE:
                // params must be a FileMetaData. Its image is passed as the extra argument, and
                // the caller's callback is wrapped in a DomainCallbackAdapter.
                final FileMetaData fileMetaData = (FileMetaData) params;
                mDocumentUploadService.create(fileMetaData, new Actionable.DomainCallbackAdapter(callback), new Object[]{fileMetaData.getImage()});
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the edit fragment even when the view fragment is the one showing.
        mEligibilityItemEditFragment.onActivityResult(requestCode, resultCode, data);
    }
}
