// Stand-in for the referral SDK's campaign screen (com.cyveria.appviralityui.activities), which
// the project does not hold and no registry serves: a plain screen with the first campaign's
// title, description and the user's referral code, and a button that shares them.
package com.cyveria.appviralityui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveria.CampaignDetail;

import java.util.ArrayList;

public class GrowthHackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<CampaignDetail> campaigns =
                (ArrayList<CampaignDetail>) getIntent().getSerializableExtra("campaign_details");
        if (campaigns == null || campaigns.isEmpty()) {
            finish();
            return;
        }
        CampaignDetail campaign = campaigns.get(0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[]{campaign.campaignTitle, campaign.campaignDescription, campaign.referralCode}) {
            if (text != null) {
                TextView view = new TextView(this);
                view.setText(text);
                layout.addView(view);
            }
        }
        Button share = new Button(this);
        share.setText("Share");
        share.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, join(campaign.campaignDescription, campaign.referralCode, campaign.shareUrl));
            startActivity(Intent.createChooser(send, campaign.campaignTitle));
        });
        layout.addView(share);
        setContentView(layout);
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        return text.toString();
    }
}
