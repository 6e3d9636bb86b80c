// Stand-in for the CreditVidya TrustScore SDK's registration settings (com.cv.trustscore), which no
// registry serves: the customer to register and the listener that hears the answer.
package com.cv.trustscore;

public class RegistrationConfig {

    private final String customerId;
    private final TrustScoreHelper.RegistrationListener registrationListener;

    private RegistrationConfig(Builder builder) {
        customerId = builder.customerId;
        registrationListener = builder.registrationListener;
    }

    public String getCustomerId() {
        return customerId;
    }

    public TrustScoreHelper.RegistrationListener getRegistrationListener() {
        return registrationListener;
    }

    public static class Builder {

        private String customerId;
        private TrustScoreHelper.RegistrationListener registrationListener;

        public Builder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder setRegistrationListener(TrustScoreHelper.RegistrationListener registrationListener) {
            this.registrationListener = registrationListener;
            return this;
        }

        public RegistrationConfig build() {
            return new RegistrationConfig(this);
        }
    }
}
