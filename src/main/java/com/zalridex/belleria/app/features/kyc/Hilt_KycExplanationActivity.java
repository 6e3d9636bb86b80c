/*
 * Injects KycExplanationActivity's dependencies through Hilt. The constructor registers a listener
 * that calls inject as soon as the activity's context becomes available, which happens before
 * onCreate.
 */
package com.zalridex.belleria.app.features.kyc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_KycExplanationActivity extends AppActivity {

    private boolean injected;
    public Hilt_KycExplanationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag turns later calls into no-ops, so injection happens at most once per instance
        // even if inject is also called directly.
        if (!injected) {
            injected = true;
            ((KycExplanationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectKycExplanationActivity((KycExplanationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
