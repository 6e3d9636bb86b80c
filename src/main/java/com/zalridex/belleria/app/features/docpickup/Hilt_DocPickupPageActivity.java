/*
 * Base activity that injects DocPickupPageActivity's dependencies through the component obtained
 * by casting this activity to GeneratedComponentManagerHolder. The constructor registers a
 * context-available listener, so injection runs when the activity first gets its context during
 * creation, not in the constructor itself.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DocPickupPageActivity extends DefaultPageActivity {
    private boolean injected = false;

    public Hilt_DocPickupPageActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            }
        );
    }

    @Override
    public void inject() {
        // The flag makes injection happen at most once, even if inject() is also called by a
        // subclass or the listener fires again.
        if (!injected) {
            injected = true;
            ((DocPickupPageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(
                    this)).generatedComponent())
                    .injectDocPickupPageActivity(UnsafeCasts.<DocPickupPageActivity>unsafeCast(
                            this));
        }
    }
}
