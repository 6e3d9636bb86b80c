/*
 * Collects company names; add throws until companyNames is assigned, and toArray returns null in
 * that state.
 */
package com.belleria.models.qualification

class CompanyListModel {
    var companyNames: MutableList<String>? = null

    fun add(companyName: String) {
        companyNames!!.add(companyName)
    }

    fun toArray(): Array<String>? =
        companyNames?.let { names -> Array(names.size) { names[it] } }
}
