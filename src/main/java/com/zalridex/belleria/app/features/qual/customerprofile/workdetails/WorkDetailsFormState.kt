/*
 * Declares a form state type that adds nothing to FormFieldState.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import com.zalridex.belleria.app.features.qual.customerprofile.common.FormFieldState

class WorkDetailsFormState : FormFieldState() {
}
