/*
 * Lists the method names used on the channel from the native side, pairing each constant with its
 * channel string. forMethodName does a linear, case-sensitive scan and returns null for unknown
 * names, which the incoming handler answers as not implemented.
 */
package com.zalridex.belleria.app.flutter

enum class NativeToFlutterMethod(val methodName: String) {
    RefreshConfig("refreshConfig"),
    SaveConfig("saveConfig"),
    OnActionComplete("onActionComplete"),
    DismissActionable("dismissActionable"),
    ResumeRentPayment("resumeRentPayment"),
    SelectBottomNavIndex("selectBottomNavIndex"),
    PushRootRoute("pushRootRoute"),
    PushRootRouteWithArgs("pushRootRouteWithArgs"),
    PopFlutterRoutes("popFlutterRoutes"),
    DisplayTransactionsTab("displayTransactionsTab"),
    PinLockTrigger("pinLockTrigger"),
    OnLogout("onLogout");

    companion object {

        fun forMethodName(methodName: String): NativeToFlutterMethod? {
            for (method in NativeToFlutterMethod.values()) {
                if (method.methodName == methodName) {
                    return method
                }
            }
            return null
        }
    }
}
