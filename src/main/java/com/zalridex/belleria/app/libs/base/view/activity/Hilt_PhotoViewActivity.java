/*
 * Base class for PhotoViewActivity that performs Hilt field injection as soon as a context is
 * available, which is during ComponentActivity's onCreate, before the subclass's own onCreate body
 * continues. The activity component is created lazily and at most once, through double-checked
 * locking on componentManager. inject() casts that component to
 * PhotoViewActivity_GeneratedInjector to fill the activity's fields. Default ViewModel creation is
 * also routed through Hilt's activity factory.
 */
package com.zalridex.belleria.app.libs.base.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PhotoViewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the unlocked null check in getComponentManager sees a fully constructed
     * instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice if the context-available callback fires more than once.
     */
    private boolean injected = false;

    public Hilt_PhotoViewActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Both constructors register this listener, so injection happens whichever one the
        // activity is built with.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default, so ViewModels requested without an explicit factory go
        // through Hilt's activity-level factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injection call, so a re-entrant call does nothing.
        if (!injected) {
            injected = true;
            ((PhotoViewActivity_GeneratedInjector) generatedComponent())
                    .injectPhotoViewActivity(UnsafeCasts.<PhotoViewActivity>unsafeCast(this));
        }
    }

    public Hilt_PhotoViewActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
