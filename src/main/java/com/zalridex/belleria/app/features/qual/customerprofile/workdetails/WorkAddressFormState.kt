/*
 * Reuses FormFieldState unchanged as the work address form's state type.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import com.zalridex.belleria.app.features.qual.customerprofile.common.FormFieldState

class WorkAddressFormState : FormFieldState()
