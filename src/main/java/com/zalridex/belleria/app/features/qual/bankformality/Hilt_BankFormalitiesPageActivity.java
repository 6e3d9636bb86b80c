/*
 * Adds Hilt injection to BankFormalitiesPageActivity: the constructor registers a listener that
 * calls inject once the activity has a context.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BankFormalitiesPageActivity extends DefaultPageActivity {
    private boolean injected;

    public Hilt_BankFormalitiesPageActivity() {
        super();
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        }
        );
    }

    /**
     * Injects only once, through this object's component. The cast needs this activity to
     * implement GeneratedComponentManagerHolder.
     */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((BankFormalitiesPageActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBankFormalitiesPageActivity((BankFormalitiesPageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
