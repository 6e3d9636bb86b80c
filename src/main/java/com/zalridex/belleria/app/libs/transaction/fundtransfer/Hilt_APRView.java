/*
 * Base layout view that injects its dependencies from each of its four constructors, right after
 * the LinearLayout super call returns. Injection goes through a ViewComponentManager that is built
 * lazily. Its component is cast to APRView_GeneratedInjector and receives this view cast to
 * APRView, so any concrete subclass must be an APRView.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_APRView extends LinearLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    /**
     * Set by inject so that the injector runs at most once, however many times inject is called.
     */
    private boolean injected;

    public Hilt_APRView(Context context) {
        super(context);
        inject();
    }

    public Hilt_APRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_APRView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @TargetApi(21)
    public Hilt_APRView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public final ViewComponentManager viewComponentManager() {
        // Built on first use, which is the inject call inside the constructor, so
        // createComponentManager can be overridden to supply a different manager.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested call to inject during injection
            // returns at once.
            this.injected = true;
            ((APRView_GeneratedInjector) generatedComponent()).injectAPRView((APRView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public GeneratedComponentManager<?> componentManager() {
        return viewComponentManager();
    }
}
