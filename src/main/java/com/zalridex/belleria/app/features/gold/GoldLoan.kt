package com.zalridex.belleria.app.features.gold

import android.content.Context
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import kotlin.jvm.JvmStatic

class GoldLoan {

  /**
   * This method checks if gold loan is enabled for user's current city.
   *
   * @param context App context is required to fetch user's current city and config.
   *
   * @return boolean result indicating if gold loan is enabled for user's current city.
   */
  companion object {

    @JvmStatic
    fun isEligibleForGoldLoan(context: Context?): Boolean {
      if (context == null) {
        return false
      }

      val customer = MTPreferencesManager.getInstance(context).customer
      val currentCity = customer?.currentCity ?: return false

      val config = ConfigurationManager.getInstance().appConfiguration?.goldLoanConfig
      config ?: return false

      return config.isEnabled && config.enabledCities.contains(currentCity)
    }
  }
}
