// Stand-in for MoEngage's FcmConfig (com.moengage.core.config), which no registry serves: whether
// the SDK registers for FCM itself.
package com.moengage.core.config

class FcmConfig(val isRegistrationEnabled: Boolean)
