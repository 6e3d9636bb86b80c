/*
 * Domain model holding optional overall cost details, null when absent.
 */
package com.zalridex.belleria.app.libs.base.model.creditline

import com.zalridex.common.framework.model.DomainModel

class AprResponseModel : DomainModel {
    val overallCostDetails: OverallCostDetails? = null
}
