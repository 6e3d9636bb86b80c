package com.zalridex.belleria.app.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.InviteCodeService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.interfaces.ReferralManagerListener;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;

import timber.log.Timber;

/**
 * Invite codes: a code typed by the customer is checked with the backend and kept, and the kept
 * code is saved to the customer after sign-up.
 */
public class ReferralManager {

    /**
     * A valid code is kept in the preferences and shown; the listener hears of the loading, its end
     * and any error. The source names where the code was entered.
     */
    public static void applyReferral(Activity activity, String source, String inviteCode, ReferralManagerListener listener) {
        listener.showLoading();
        new InviteCodeService(activity).validateInviteCode(inviteCode, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
                MTApplication.getInstance().getPreferences().setInviteCode(inviteCode);
                Timber.d("invite code applied from %s", source);
                listener.hideLoading(true);
                listener.updateUI(inviteCode);
            }

            @Override
            public void onFailure(DomainErrors errors) {
                listener.hideLoading(false);
                listener.showErrorMessage(-1, WebServiceResponse.getErrorMessage(activity, errors, R.string.invite_code_validation_error));
            }
        });
    }

    /**
     * Saves the kept invite code to the signed-up customer; nothing is sent when none is kept.
     */
    public static void saveInviteCode(Activity activity) {
        String inviteCode = MTApplication.getInstance().getPreferences().getInviteCode();
        if (activity == null || TextUtils.isEmpty(inviteCode)) {
            return;
        }
        new InviteCodeService(activity).saveInviteCode(inviteCode, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
            }

            @Override
            public void onFailure(DomainErrors errors) {
                Timber.w("invite code not saved");
            }
        });
    }
}
