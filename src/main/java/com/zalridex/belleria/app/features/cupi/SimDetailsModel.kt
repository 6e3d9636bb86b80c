/*
 * Mutable domain model for one SIM: operator name, ID, slot index and subscription ID.
 */
package com.zalridex.belleria.app.features.cupi

import com.zalridex.common.framework.model.DomainModel

class SimDetailsModel(
    var mSimOperatorName: String,
    var mSimID: String,
    var mSimSlotIndex: Int,
    var mSimSubsciptionId: Int
) : DomainModel
