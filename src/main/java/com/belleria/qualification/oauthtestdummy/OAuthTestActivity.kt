/*
 * Shows the landing layout, starts collectors on the view model's state and effect flows, and then
 * sends GetAccessToken so a token is requested as soon as the activity is created. Of the handled
 * cases, only the ShowBigCookieFetched state has a visible result, a debug log line.
 */
package com.belleria.qualification.oauthtestdummy

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.qualification.R
import com.belleria.qualification.oauthtestdummy.domain.OAuthTestContract
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class OAuthTestActivity : Hilt_OAuthTestActivity() {
  private val oAuthTestViewModel by viewModels<OAuthTestViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_qual_landing)
    // Collectors are launched before the first event is sent.
    initObservers()
    oAuthTestViewModel.setEvent(OAuthTestContract.Event.GetAccessToken)
  }

  private fun initObservers() {
    // Each flow gets its own coroutine because collect suspends until its flow ends, so a second
    // collect in the same coroutine would not start while the first runs.
    lifecycleScope.launch {
      oAuthTestViewModel.uiState.collect { state ->
        when(state.state) {
          OAuthTestContract.OAuthTestUiState.ShowBigCookieFetched -> Timber.d("BigCookie Fetched")
          OAuthTestContract.OAuthTestUiState.Idle -> {}
        }
      }
    }

    lifecycleScope.launch {
      oAuthTestViewModel.effect.collect { effect ->
        when(effect) {
          is OAuthTestContract.Effect.ShowToastWithMessage -> {}
        }
      }
    }
  }
}
