/*
 * A provider whose get() builds a new OTPSmsRetriever on every call, through newInstance, and
 * takes no dependencies.
 */
package com.belleria.onboarding.login.receiver;

import javax.inject.Provider;

public final class OtpSmsRetrieverFactory implements Provider<OTPSmsRetriever> {

    @Override
    public OTPSmsRetriever get() {
        return newInstance();
    }

    public static OTPSmsRetriever newInstance() {
        return new OTPSmsRetriever();
    }
}
