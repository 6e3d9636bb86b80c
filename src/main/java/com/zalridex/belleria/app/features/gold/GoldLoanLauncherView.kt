/*
 * Inflates a gold loan launcher layout and records a SHOWN analytics event each time the view is
 * constructed. Taps on the whole view and on its button both go to one listener, which opens the
 * configured external URL.
 */
package com.zalridex.belleria.app.features.gold

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager

class GoldLoanLauncherView : LinearLayout {
  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  constructor(context: Context?) : super(context) {
    init()
  }

  /**
   * The URL is read from config at tap time, so config changes after inflation still apply. A null
   * or empty URL makes the tap do nothing and logs no click event.
   */
  private val onClickListener: (View) -> Unit = { _ ->
    val externalUrl =
      ConfigurationManager.getInstance().appConfiguration?.goldLoanConfig?.externalUrl
    if (externalUrl != null && externalUrl.isNotEmpty()) {
      context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl))
      )
      AnalyticsManager.trackGoldLoan("BUTTON_CLICKED")
    }
  }

  private fun init() {
    inflate(context, R.layout.layout_gold_loan_launcher, this)
    AnalyticsManager.trackGoldLoan("SHOWN")
    setOnClickListener(onClickListener)
    findViewById<Button>(R.id.btn_gold_loan_launcher).setOnClickListener(onClickListener)
  }
}
