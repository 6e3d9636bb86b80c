/*
 * Event names for the review step: two page view events and four click actions, all sent through
 * ReviewInteractor.
 */
package com.belleria.qualification.analytics

object ReviewEvents {
    const val REVIEW_VIEW_SHOWN = "review_view_shown"
    const val EDIT_ADDRESS_DETAILS = "edit_addr_details"
    const val EDIT_WORK_DETAILS = "edit_work_details"
    const val REVIEW_SUBMIT_APPLICATION = "review_submit_application"
    const val PERFIOS_VIEW_SHOWN = "perfios_view_shown"
    const val PERFIOS_INITIATED = "perfios_initiated"
}
