package com.belleria.qualification.residencedetails

import com.belleria.qualification.common.FormFieldState

/**
 * Holds the current status of the residence details form fields on UI
 */
class ResidenceDetailsFormState() : FormFieldState()
