/*
 * Domain model carrying a single APR value, defaulting to zero.
 */
package com.zalridex.belleria.app.libs.base.model.creditline

import com.zalridex.common.framework.model.DomainModel

class OverallCostDetails : DomainModel {
    val apr = 0.0
}
