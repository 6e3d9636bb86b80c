package com.zalridex.belleria.app.di;

import android.content.Context;

import com.belleria.remote.di.RemoteModuleAppDependencies;
import com.belleria.repository.di.RepositoryModuleAppDependencies;

/**
 * Built only through Builder. build() needs the context and all three dependency sets, while
 * appModule is optional.
 */
public interface AppComponent {

    /**
     * Builder of the component that takes its dependencies at runtime.
     * Calling the method `build()` returns the fully built component.
     */
    interface Builder {
        Builder context(Context context);

        Builder repoDependencies(RepositoryModuleAppDependencies appParent);

        Builder appModule(AppModule appModule);

        Builder appDependencies(AppDependencies appDependencies);

        Builder remoteDependencies(RemoteModuleAppDependencies appDependencies);

        AppComponent build();
    }
}
