/*
 * Supplies maps from display labels to enum names for the employment type and salary mode choices.
 */
package com.belleria.qualification.common

import com.belleria.models.state.ui.EmploymentType
import com.belleria.models.state.ui.SalaryMode

object QualificationConstants {

    /**
     * Builds a new HashMap on every read, so iteration order does not follow insertion order; the
     * placeholder label maps to itself.
     */
    val employmentMap: Map<String, String>
        get() {
            val map = HashMap<String, String>()
            map["Select Employment Type"] = "Select Employment Type"
            map["Self-Employed"] = EmploymentType.SELF_EMPLOYED.name
            map["Salaried"] = EmploymentType.SALARIED.name
            return map
        }

    fun salaryModeMap(): Map<String, String> {
        val salaryModeType = HashMap<String, String>()
        salaryModeType["Netbanking"] = SalaryMode.NETBANKING.name
        salaryModeType["Cheque"] = SalaryMode.CHEQUE.name
        salaryModeType["Cash"] = SalaryMode.CASH.name
        return salaryModeType
    }
}
