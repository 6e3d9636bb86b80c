/*
 * Holds an appsflyerId string alongside a map of arbitrary metadata values.
 */
package com.zalridex.belleria.app.flutter

data class AppsFlyerConversionDataModel(val appsflyerId: String, val metadataMap: Map<String, Any>)
