/*
 * Mock server callback that, when a result arrives, checks the BigCookie given at construction
 * against the web service response check and saves it to the local store if it passes.
 */
package com.zalridex.belleria.app.features.splash.domain

import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.model.BigCookie
import com.zalridex.belleria.app.model.BigCookieManager

class GetCustomerDataMockCallback (private val bigCookie: BigCookie): MockServerCall.ServerCallback<BigCookie>{
    override fun onResult(cookie: BigCookie?) {
        // If the check fails, the local store is left unchanged and nothing else is reported.
        if(WebServiceResponse.assertResponse(bigCookie, BigCookie::class.java))
            BigCookieManager.updateLocalStore(bigCookie)
    }
}
