// Stand-in for MoEngage's LogConfig (com.moengage.core.config), which no registry serves: the SDK's
// log level.
package com.moengage.core.config

class LogConfig(val level: Int)
