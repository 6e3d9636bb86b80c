/*
 * Maps each contract event to one use case call, launched in viewModelScope on the IO dispatcher.
 * GetAccessToken stores the returned token. The expire, invalidate and restore handlers read that
 * token's authType and skip the call while either is null, so they act only after a GetAccessToken
 * call has finished. FetchBigCookie discards the fetched data, and no handler here changes the UI
 * state from its initial Idle.
 */
package com.belleria.qualification.oauthtestdummy

import androidx.lifecycle.viewModelScope
import com.belleria.models.oauth.OAuthToken
import com.belleria.qualification.oauthtestdummy.domain.OAuthTestContract
import com.belleria.qualification.oauthtestdummy.domain.OAuthTestUseCase
import com.belleria.repository.base.AppDispatchers
import com.belleria.supplements.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OAuthTestViewModel(
  private val oAuthTestUseCase: OAuthTestUseCase,
  private val dispatchers: AppDispatchers
) : BaseViewModel<OAuthTestContract.Event, OAuthTestContract.State, OAuthTestContract.Effect>() {

  /**
   * Written by getAccessToken on an IO thread and read by the other handlers' coroutines.
   */
  private var oAuthToken: OAuthToken? = null
  var validToken: String = ""
  val invalidToken = ""

  override fun createInitialState(): OAuthTestContract.State {
    return OAuthTestContract.State(state = OAuthTestContract.OAuthTestUiState.Idle)
  }

  override fun handleEvent(event:OAuthTestContract.Event) {
    // The when covers all five events and discards the Job each handler returns.
    when(event) {
      is OAuthTestContract.Event.FetchBigCookie -> getCustomerData()
      is OAuthTestContract.Event.InvalidateAccessToken -> invalidateAccessToken()
      is OAuthTestContract.Event.RestoreAccessToken -> restoreAccessToken()
      is OAuthTestContract.Event.GetAccessToken -> getAccessToken()
      is OAuthTestContract.Event.ExpireAccessToken -> expireAccessTokenTime()
    }
  }

 /**
  * The safe-call chain makes this a no-op until a token with a non-null authType is held.
  */
 private fun expireAccessTokenTime() = viewModelScope.launch(dispatchers.io) {
     oAuthToken?.authType?.let { oAuthTestUseCase.expireAccessTokenTime(it) }
  }

 private fun invalidateAccessToken() = viewModelScope.launch(dispatchers.io) {
    oAuthToken?.authType?.let { oAuthTestUseCase.invalidateAccessToken(it)  }
  }

  private fun restoreAccessToken() = viewModelScope.launch(dispatchers.io) {
    oAuthToken?.authType?.let { oAuthTestUseCase.restoreAccessToken(it) }
  }

  private fun getAccessToken(): Job {
    return viewModelScope.launch(dispatchers.io) {
      // Each call replaces any earlier token, which later expire, invalidate and restore calls
      // then use.
      oAuthToken = oAuthTestUseCase.getAccessToken()
    }
  }

  private fun getCustomerData(): Job {
    return viewModelScope.launch(dispatchers.io) {
      // The result is neither stored nor turned into a state or effect.
      oAuthTestUseCase.fetchCustomerData()
    }
  }

}
