/*
 * Builds AppComponent instances. builder() returns a fresh Builder whose setters take the four
 * external dependencies, reject null at once and return the builder for chaining. build() checks
 * that all four were set before creating AppComponentImpl, and calling a setter twice keeps the
 * last value. The appModule setter only null-checks its argument because AppModule's providers are
 * static.
 */
package com.zalridex.belleria.app.di;

import android.content.Context;

import com.belleria.remote.di.RemoteModuleAppDependencies;
import com.belleria.repository.di.RepositoryModuleAppDependencies;

import dagger.internal.Preconditions;

public final class DaggerAppComponent {
  /**
   * Private so the class serves only as the holder of builder().
   */
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AppComponent.Builder {
    private AppDependencies appDependencies;

    private RemoteModuleAppDependencies remoteModuleAppDependencies;

    private Context context;

    private RepositoryModuleAppDependencies repositoryModuleAppDependencies;

    private Builder() {
    }

    @Override
    public Builder appDependencies(AppDependencies appDependencies) {
      // Nulls are refused here rather than at build(), so the stack trace points at the caller
      // that passed them.
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    @Override
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public Builder remoteDependencies(RemoteModuleAppDependencies appDependencies) {
      this.remoteModuleAppDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder repoDependencies(RepositoryModuleAppDependencies appParent) {
      this.repositoryModuleAppDependencies = Preconditions.checkNotNull(appParent);
      return this;
    }

    @Override
    public AppComponent build() {
      // Checks run in this order and each throws IllegalStateException naming the missing type, so
      // the first unset one is reported; for example builder().context(ctx).build() fails on
      // RepositoryModuleAppDependencies even if appDependencies is also missing.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(repositoryModuleAppDependencies, RepositoryModuleAppDependencies.class);
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      Preconditions.checkBuilderRequirement(remoteModuleAppDependencies, RemoteModuleAppDependencies.class);
      return new AppComponentImpl(appDependencies, repositoryModuleAppDependencies, remoteModuleAppDependencies, context);
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(AppDependencies appDependencies,
        RepositoryModuleAppDependencies repositoryModuleAppDependencies,
        RemoteModuleAppDependencies remoteModuleAppDependencies, Context context) {
    }
  }
}
