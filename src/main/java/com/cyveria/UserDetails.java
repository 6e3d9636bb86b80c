/*
 * Holds profile fields that a host app supplies for a user update. Each string setter trims its
 * input and keeps it only when it is not empty and not the word null or na in any case; otherwise
 * the earlier value stays. The fields are public, so direct assignment skips this filter.
 */
package com.cyveria;

public class UserDetails {
    /**
     * Fields left unset stay null. The update request skips most null fields but passes
     * profileImage and appUserId as given.
     */
    public String userName, userEmail, profileImage, appUserId, mobileNo, pushToken, referralCode, city, country, state;
    public boolean existingUser;

    /**
     * For example, " NA " trims to NA, lowercases to na and is ignored, while " 42 " is stored as
     * 42.
     */
    public void setAppUserId(String appUserId) {
        if (appUserId != null) {
            String appUserIdNew = appUserId.trim();
            if (!(appUserIdNew.equals("") || appUserIdNew.toLowerCase().equals("null") || appUserIdNew.toLowerCase().equals("na"))) {
                this.appUserId = appUserIdNew;
            }
        }
    }

    public void setCity(String city) {
        if (city != null) {
            String cityNew = city.trim();
            if (!(cityNew.equals("") || cityNew.toLowerCase().equals("null") || cityNew.toLowerCase().equals("na"))) {
                this.city = cityNew;
            }
        }
    }
    public void setCountry(String country) {
        if (country != null) {
            String countryNew = country.trim();
            if (!(countryNew.equals("") || countryNew.toLowerCase().equals("null") || countryNew.toLowerCase().equals("na"))) {
                this.country = countryNew;
            }
        }
    }
    /**
     * This setter does no filtering. The update request sends isExistingUser only when the flag is
     * true.
     */
    public void setExistingUser(boolean isExistingUser) {
        existingUser = isExistingUser;
    }
    public void setMobileNo(String mobileNo) {
        if (mobileNo != null) {
            String mobileNoNew = mobileNo.trim();
            if (!(mobileNoNew.equals("") || mobileNoNew.toLowerCase().equals("null") || mobileNoNew.toLowerCase().equals("na"))) {
                this.mobileNo = mobileNoNew;
            }
        }
    }
    public void setProfileImage(String profileImage) {
        if (profileImage != null) {
            String profileImageNew = profileImage.trim();
            if (!(profileImageNew.equals("") || profileImageNew.toLowerCase().equals("null") || profileImageNew.toLowerCase().equals("na"))) {
                this.profileImage = profileImageNew;
            }
        }
    }
    /**
     * A token that passes the filter is compared with the stored one when an update is built.
     */
    public void setPushToken(String pushToken) {
        if (pushToken != null) {
            String pushTokenNew = pushToken.trim();
            if (!(pushTokenNew.equals("") || pushTokenNew.toLowerCase().equals("null") || pushTokenNew.toLowerCase().equals("na"))) {
                this.pushToken = pushTokenNew;
            }
        }
    }
    public void setReferralCode(String referralCode) {
        if (referralCode != null) {
            String referralCodeNew = referralCode.trim();
            if (!(referralCodeNew.equals("") || referralCodeNew.toLowerCase().equals("null") || referralCodeNew.toLowerCase().equals("na"))) {
                this.referralCode = referralCodeNew;
            }
        }
    }
    public void setState(String state) {
        if (state != null) {
            String stateNew = state.trim();
            if (!(stateNew.equals("") || stateNew.toLowerCase().equals("null") || stateNew.toLowerCase().equals("na"))) {
                this.state = stateNew;
            }
        }
    }
    /**
     * An email set here is also written to preferences when an update is built.
     */
    public void setUserEmail(String userEmail) {
        if (userEmail != null) {
            String userEmailNew = userEmail.trim();
            if (!(userEmailNew.equals("") || userEmailNew.toLowerCase().equals("null") || userEmailNew.toLowerCase().equals("na"))) {
                this.userEmail = userEmailNew;
            }
        }
    }
    /**
     * The name is URL-encoded later, when the update is built.
     */
    public void setUserName(String userName) {
        if (userName != null) {
            String userNameNew = userName.trim();
            if (!(userNameNew.equals("") || userNameNew.toLowerCase().equals("null") || userNameNew.toLowerCase().equals("na"))) {
                this.userName = userNameNew;
            }
        }
    }
}
