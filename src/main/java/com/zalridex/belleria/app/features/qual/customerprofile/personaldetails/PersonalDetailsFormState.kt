/*
 * Own form state type for personal details; adds no members.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import com.zalridex.belleria.app.features.qual.customerprofile.common.FormFieldState

class PersonalDetailsFormState : FormFieldState()
