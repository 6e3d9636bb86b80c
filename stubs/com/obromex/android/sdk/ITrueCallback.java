// Stand-in for the phone-number verification SDK's ITrueCallback (com.obromex.android.sdk), which
// no registry serves: the answers to a profile-share request.
package com.obromex.android.sdk;

public interface ITrueCallback {

    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onOtpRequired();
}
