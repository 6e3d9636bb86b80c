package com.zalridex.belleria.app.features.qual.customerprofile.models

/**
 * The e-sign (or key-facts statement) link as the app keeps it in the customer's data: the
 * document's page is the base URL followed by its path.
 */
data class ESignInfo(
    var status: String? = null,
    var url: String? = null,
    var baseUrl: String? = null
) {
    val eSignUrl: String
        get() = "${baseUrl.orEmpty()}${url.orEmpty()}"
}
