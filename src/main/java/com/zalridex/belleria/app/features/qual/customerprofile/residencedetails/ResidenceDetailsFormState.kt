/*
 * Subclasses FormFieldState without adding or overriding any members.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

import com.zalridex.belleria.app.features.qual.customerprofile.common.FormFieldState

class ResidenceDetailsFormState : FormFieldState()
