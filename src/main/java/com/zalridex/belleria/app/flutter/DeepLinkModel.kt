/*
 * Pairs a Flutter route name with a string of arguments for that route.
 */
package com.zalridex.belleria.app.flutter

data class DeepLinkModel(
    val route: String,
    val args: String
)
