/*
 * Reads credit lines from local storage and derives the active line and active partner from them.
 * Every method goes back through getCreditLines, so nothing is cached between calls and each call
 * reflects what storage holds at that moment.
 */
package com.belleria.repository.creditline

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.ChannelPartner
import com.belleria.models.customerdata.CreditLineInfo

class CreditLineInfoRepositoryImpl(val localDataSource: LocalDataSource) :
    CreditLineInfoRepository {
    override suspend fun getActiveChannel(): ChannelPartner? {
        // Walks lines and their partners in stored order, not by priority, and returns the first
        // partner that is ACTIVE and not UPI.
        getCreditLines().forEach { creditLine ->
            //returns 1st line active
            creditLine.channelPartners.forEach { channelPartner ->
                if (channelPartner.activeStatus == ActiveStatus.ACTIVE.name && channelPartner.channel != Channel.UPI.name) {
                    return channelPartner
                }
            }
        }

        return null
    }

    override suspend fun getActiveCreditLine(): CreditLineInfo? {
        // Lowest priority value wins; sortedBy is stable, so equal priorities keep stored order,
        // and an empty list gives null.
        return getCreditLines().sortedBy { it.priority }.firstOrNull()
    }

    override suspend fun getCreditLines(): List<CreditLineInfo> {
        // Missing stored data is treated as no lines.
        return localDataSource.getCreditLineInfo() ?: emptyList()
    }

    override suspend fun isPosLine(): Boolean {
        val activeChannel = getActiveChannel()
        // With no active partner the left side is null, which never equals the POS name, so the
        // result is false.
        return activeChannel?.channel == Channel.POS.name
    }
}
