/*
 * Fills SplashActivity's activityNavigator field. injectMembers takes one ActivityNavigator from
 * the stored provider and hands it to the static injectActivityNavigator, which writes the field
 * directly.
 */
package com.zalridex.belleria.app.features.splash;

import com.belleria.onboarding.login.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<ActivityNavigator> activityNavigatorProvider;

    public SplashActivity_MembersInjector(Provider<ActivityNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<ActivityNavigator> activityNavigatorProvider) {
        return new SplashActivity_MembersInjector(activityNavigatorProvider);
    }

    public void injectMembers(SplashActivity splashActivity) {
        // Calls the provider on every injection; whether the same navigator comes back depends on
        // how the binding is scoped.
        injectActivityNavigator(splashActivity, this.activityNavigatorProvider.get());
    }

    public static void injectActivityNavigator(SplashActivity splashActivity, ActivityNavigator activityNavigator) {
        splashActivity.activityNavigator = activityNavigator;
    }
}
