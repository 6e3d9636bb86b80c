/*
 * Callbacks for a referral flow: URL update, loading state and error messages.
 */
package com.zalridex.belleria.app.interfaces;

public interface ReferralManagerListener {
    void updateUI(String url);

    void showLoading();

    void hideLoading(boolean success);

    void showErrorMessage(int id,String message);
}
