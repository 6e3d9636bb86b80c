package com.belleria.qualification.domain

/**
 * Sealed, so a when over these states can cover every case without an else.
 */
sealed class CompanyListApiState {

    /**
     * State when we are trying to fetch the company list
     */
    object FetchingCompanyList: CompanyListApiState()

    /**
     * State when we finished fetching company list
     */
    data class CompanyListFetched(val companyList : List<String>): CompanyListApiState()

    /**
     * State when we failed to fetch company list
     */
    object FailedToFetchCompanyList: CompanyListApiState()
}
