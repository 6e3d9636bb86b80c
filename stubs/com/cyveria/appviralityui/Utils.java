// Stand-in for the referral SDK's UI helper (com.cyveria.appviralityui), which the project does
// not hold and no registry serves. The stand-in referral screen shows no campaign images, so
// there are none to fetch ahead.
package com.cyveria.appviralityui;

import android.content.Context;

import com.cyveria.CampaignDetail;

public class Utils {

    public Utils(Context context) {
    }

    public void refreshImages(CampaignDetail campaignDetail) {
    }
}
