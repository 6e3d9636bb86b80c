// Stand-in for MoEngage's AppStatus (com.moengage.core.model), which no registry serves: whether
// the user is new to the app or an existing one.
package com.moengage.core.model

enum class AppStatus {
    INSTALL,
    UPDATE
}
