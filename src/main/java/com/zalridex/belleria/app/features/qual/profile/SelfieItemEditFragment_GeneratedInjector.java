/*
 * Declares the one method through which a SelfieItemEditFragment instance receives its injected
 * dependencies.
 */
package com.zalridex.belleria.app.features.qual.profile;

public interface SelfieItemEditFragment_GeneratedInjector {
    void injectSelfieItemEditFragment(SelfieItemEditFragment selfieItemEditFragment);
}
