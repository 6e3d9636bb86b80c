/*
 * Two employment categories; declaration order gives SELF_EMPLOYED ordinal 0.
 */
package com.belleria.models.state.ui

enum class EmploymentType{
    SELF_EMPLOYED,SALARIED
}
