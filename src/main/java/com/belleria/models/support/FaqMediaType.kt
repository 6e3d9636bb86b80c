/*
 * Maps each media kind to the lowercase string that identifies it.
 */
package com.belleria.models.support

enum class FaqMediaType(val type: String) {
    GIF("gif"),
    VIDEO("video"),
    AE_JSON("ae_json"),
    IMAGE("image")
}
