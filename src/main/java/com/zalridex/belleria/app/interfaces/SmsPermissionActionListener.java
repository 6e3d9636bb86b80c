/*
 * Callbacks for the result of an SMS permission action: success or denial.
 */
package com.zalridex.belleria.app.interfaces;

public interface SmsPermissionActionListener {
    void onSuccess();

    void onDeny();
}
