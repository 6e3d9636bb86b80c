// Stand-in for the phone-number verification SDK's TrueProfile (com.obromex.android.sdk), which no
// registry serves: the user's name and verified phone number.
package com.obromex.android.sdk;

public class TrueProfile {

    public String firstName;

    public String lastName;

    public String phoneNumber;

    public static class Builder {

        private final TrueProfile profile = new TrueProfile();

        public Builder(String firstName, String lastName) {
            profile.firstName = firstName;
            profile.lastName = lastName;
        }

        public TrueProfile build() {
            return profile;
        }
    }
}
