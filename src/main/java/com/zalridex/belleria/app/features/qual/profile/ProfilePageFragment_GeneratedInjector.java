/*
 * Declares the one method through which a ProfilePageFragment instance receives its injected
 * dependencies.
 */
package com.zalridex.belleria.app.features.qual.profile;

public interface ProfilePageFragment_GeneratedInjector {
    void injectProfilePageFragment(ProfilePageFragment profilePageFragment);
}
