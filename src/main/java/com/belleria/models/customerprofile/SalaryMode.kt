/*
 * Marks strings holding a salary mode and lists the three values as constants.
 */
package com.belleria.models.customerprofile

@Retention(AnnotationRetention.RUNTIME)
annotation class SalaryMode {
    companion object {
        const val BANK_TRANSFER = "NETBANKING"
        const val CASH = "CASH"
        const val CHEQUE = "CHEQUE"
    }
}
