/*
 * Assigns a VerifyOTPUseCase to a BaseOtpReceiver's verifyOTPUseCase field. injectMembers pulls
 * the value from the provider, while the static method assigns a given value directly without one.
 */
package com.belleria.onboarding.login.receiver;

import com.belleria.onboarding.login.domain.mobile.VerifyOTPUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpReceiverMembersInjector implements MembersInjector<BaseOtpReceiver> {

    private final Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

    public OtpReceiverMembersInjector(Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider) {
        this.verifyOTPUseCaseProvider = verifyOTPUseCaseProvider;
    }

    @Override
    public void injectMembers(BaseOtpReceiver instance) {
        // get() is called on every injection, so whether receivers share one use case depends on
        // how the provider is scoped.
        injectMobileLoginHandler(instance, verifyOTPUseCaseProvider.get());
    }

    public static void injectMobileLoginHandler(BaseOtpReceiver baseOtpReceiver,
                                                VerifyOTPUseCase mobileLoginHandler) {
        baseOtpReceiver.verifyOTPUseCase = mobileLoginHandler;
    }
}
