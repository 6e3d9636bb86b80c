/*
 * Page fragment for an MTProfile that leaves create, get and update empty and handles one action,
 * profile update, by sending the profile to the REST service. Once the activity is created, it
 * hands the application's partner to the onPartnerSet hook, which subclasses may override.
 */
package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;

import timber.log.Timber;

public abstract class MTProfileDefaultPageFragment extends MTDefaultPageFragment<MTProfile> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so an override of onPartnerSet can already
        // reach this fragment's views.
        onPartnerSet(MTApplication.getInstance().getPartnerBank());
    }

    public void onPartnerSet(BelleRiaPartner belleRiaPartner) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doCreate(MTProfile modelPlaceHolder, DomainCallback domainCallback) {}

    @Override
    public void doGet(MTProfile modelPlaceHolder, DomainCallback domainCallback) {}

    @Override
    public void doUpdate(MTProfile modelPlaceHolder, DomainCallback domainCallback) {}

    @Override
    public void doAction(String actionId, Object action, Actionable.ActionCallback actionCallback) {
        // The base handling runs first for every id. Only ACTION_UPDATE_PROFILE adds the REST
        // call, whose result reaches actionCallback through DomainCallbackAdapter, and for that id
        // the action object must be an MTProfile.
        super.doAction(actionId, action, actionCallback);
        switch (actionId) {
            case "ACTION_UPDATE_PROFILE":
                Timber.i("Update user profile");
                new RestService(getActivity()).updateProfile((MTProfile) action, new Actionable.DomainCallbackAdapter(actionCallback));
                break;
        }
    }
}
