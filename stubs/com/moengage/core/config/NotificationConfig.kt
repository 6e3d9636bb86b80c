// Stand-in for MoEngage's NotificationConfig (com.moengage.core.config), which no registry serves:
// the icons of the SDK's notifications.
package com.moengage.core.config

class NotificationConfig(val smallIcon: Int, val largeIcon: Int)
