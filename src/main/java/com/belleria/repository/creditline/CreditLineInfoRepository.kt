/*
 * Suspend-based contract for reading stored credit lines and deriving from them the active line,
 * the active channel partner and whether that partner is POS.
 */
package com.belleria.repository.creditline

import com.belleria.models.customerdata.ChannelPartner
import com.belleria.models.customerdata.CreditLineInfo

interface CreditLineInfoRepository {
    suspend fun getActiveChannel(): ChannelPartner?
    suspend fun getActiveCreditLine(): CreditLineInfo?
    suspend fun getCreditLines(): List<CreditLineInfo>
    suspend fun isPosLine(): Boolean
}
