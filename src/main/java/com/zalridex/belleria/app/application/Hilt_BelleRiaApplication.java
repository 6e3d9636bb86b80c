/*
 * Abstract application base that builds the singleton dependency component and injects the
 * application's fields before the rest of startup runs. componentManager holds a supplier that
 * builds DaggerBelleRiaApplication_HiltComponents_SingletonC with an ApplicationContextModule over
 * this application, and generatedComponent returns that component. hiltInternalInject casts the
 * component to BelleRiaApplication_GeneratedInjector to fill the fields.
 */
package com.zalridex.belleria.app.application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BelleRiaApplication extends MTApplication implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBelleRiaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BelleRiaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  public void hiltInternalInject() {
    // The injected flag turns repeat calls into no-ops, so fields are set at most once.
    if (!injected) {
      injected = true;
      ((BelleRiaApplication_GeneratedInjector) generatedComponent()).injectBelleRiaApplication(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection must come before super.onCreate, because MTApplication.onCreate starts background
    // work that reads localDataSource and registers for logout events handled through
    // userSessionProvider.
    hiltInternalInject();
    super.onCreate();
  }
}
