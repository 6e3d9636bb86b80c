/*
 * Base activity that injects UserProfileQualificationActivity once its context becomes available.
 * The constructor registers a listener that calls inject, which treats this as a generated
 * component manager and passes itself to the generated injector.
 */
package com.belleria.qualification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belleria.sharedfeature.base.FeatureActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserProfileQualificationActivity extends FeatureActivity {

    private boolean injected = false;

    public Hilt_UserProfileQualificationActivity() {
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
        if (!injected) {
            // The flag is set before injecting, so any later call does nothing, even if the first
            // injection threw.
            injected = true;
            ((UserProfileQualificationActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserProfileQualificationActivity((UserProfileQualificationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
