/*
 * The call HiltBroadcastReceiver makes on the generated component to inject a BaseOtpReceiver.
 */
package com.belleria.onboarding.login.receiver;

public interface ReceiverInjector {

    void injectHiltBroadcastReceiver(BaseOtpReceiver broadcastReceiver);
}
