/*
 * Abstract base for profile pages. It creates a ProfileService in onCreate and passes the
 * application's partner to the onPartnerSelected hook once the activity exists. doAction handles
 * profile updates after the framework superclass has seen the action. Subclasses call
 * super.doAction first and then handle their own actions.
 */
package com.zalridex.belleria.app.kyc.page;

import android.os.Bundle;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultListenerAdapter;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.service.ProfileService;
import com.zalridex.belleria.app.pages.DefaultPageFragment;

/**
 * Partner Page.
 */
public abstract class PartnerProfilePage extends DefaultPageFragment<MTProfile> {

    private ProfileService profileService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileService = new ProfileService(getActivity());
    }

    /**
     * The partner lookup waits until the activity is created; the hook receives whatever the
     * application returns.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final BelleRiaPartner partner = MTApplication.getInstance().getPartnerBank();
        onPartnerSelected(partner);
    }

    /**
     * model must be an MTProfile for the update action, and the result goes to the handler through
     * the adapter.
     */
    @Override
    public void doAction(final String action, final Object model, final ResultHandler handler) {
        super.doAction(action, model, handler);
        switch (action) {
            case "ACTION_UPDATE_PROFILE":
                profileService.updateProfile((MTProfile) model, new ResultListenerAdapter(handler));
                break;
        }
    }

    public void onItemSelected(final MTProfile item, final EntityCallback onChange) {

    }

    public void onItemRemoved(final MTProfile object, final EntityCallback onChange) {

    }

    public void onItemUpdated(final MTProfile object, final EntityCallback onChange) {

    }

    /**
     * Empty by default; subclasses override it to react to the partner.
     */
    protected void onPartnerSelected(final BelleRiaPartner partner) {

    }
}
