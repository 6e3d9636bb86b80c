/*
 * Fills a navigation drawer header with a version label, a profile image and a settings pane, and
 * a referral card. The profile image and the settings pane both open the settings screen. The card
 * is shown only when a user manager is present and logged in, the graph options allow the referral
 * code everywhere or in settings, an active campaign exists and the build flavor check passes.
 */
package com.zalridex.belleria.app.features.postaip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.widget.CircularImageView;

public class PostAipNavHeaderView extends LinearLayout {

	/**
	 * Public so the members injector can assign it; it is read only inside init.
	 */
	public UserManager userManager;

	private TextView mTxtVersion;
	private CircularImageView mImgProfile;
	private RelativeLayout mPaneSettings;

	/**
	 * With this constructor userManager is still null when init runs, so the referral card starts
	 * hidden.
	 */
	public PostAipNavHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Sets userManager before init, because init reads it once to decide the referral card's
	 * visibility.
	 */
	public PostAipNavHeaderView(Context context, UserManager userManager) {
		super(context);

		this.userManager = userManager;
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.layout_post_aip_nav_header, this);

		mTxtVersion = findViewById(R.id.txt_post_aip_nav_header_app_version);
		mTxtVersion.setText("v 4.5.0");

		mImgProfile = findViewById(R.id.img_post_aip_nav_header);
		ViewBinder.bindProfileImage(mImgProfile);
		mImgProfile.setOnClickListener(mLaunchSettingsClickListener);

		mPaneSettings = findViewById(R.id.pane_post_aip_settings);
		mPaneSettings.setOnClickListener(mLaunchSettingsClickListener);

		LinearLayout layoutCardRefer = findViewById(R.id.nav_card_refer);

		GraphOptions graphOptions = ConfigurationManager.getInstance().getGraph().getOptions();

		// A null graphOptions short-circuits to false before its display mode is read.
		boolean show = userManager != null && userManager.isLoggedIn() && graphOptions != null
				&& ("ALL".equals(graphOptions.getReferralCodeDisplayMode())
				|| "SETTINGS".equals(graphOptions.getReferralCodeDisplayMode()))
				&& CyveRiaManager.getInstance().activeCampaignExists() && Build.isBelleRiaFlavor();

		layoutCardRefer.setVisibility(show ? VISIBLE : GONE);
		layoutCardRefer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				CyveRiaManager.getInstance().startGrowthHackActivity(getContext(), "Credit Management Dashboard", null);
			}
		});
	}

	/**
	 * Open Settings screen
	 */
	private View.OnClickListener mLaunchSettingsClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			getContext().startActivity(SettingsActivity.createIntent(getContext()));
		}
	};
}
