/*
 * Picks the support e-mail address to show, from string resources, based on the app mode, the
 * active credit line's type and the customer's partner. The three suspend overloads differ only in
 * where the mode and partner come from. Each reads the line type from the active credit line and
 * hands off to getSupportMailIdForPartner, which chooses a base address by mode and then rewrites
 * it for the partner.
 */
package com.belleria.sharedfeature.support

import android.content.Context
import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.partner.BelleRiaPartner
import com.belleria.repository.applicationstate.AppMode
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.creditline.CreditLineInfoRepository
import com.belleria.repository.creditline.LineType
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.sharedfeature.R

class SupportMailUseCase constructor(
    private val context: Context,
    private val applicationStateUseCase: ApplicationStateUseCase,
    private val customerDataUseCase: CustomerDataUseCase,
    private val creditLineInfoRepository: CreditLineInfoRepository,
) {
    //Fetch Domain based on partner
    suspend fun getSupportMailId(): String {
        val savedCustomerData = customerDataUseCase.getSavedCustomerData()
        val resolvedAppMode = applicationStateUseCase.getCurrentAppMode()
        // An unrecognised line-type name makes valueOf throw, and that case is treated like having
        // no active line, so the non-consumer-finance address is used; other exceptions from the
        // repository propagate.
        val lineType = try {
            creditLineInfoRepository.getActiveCreditLine()?.lineType?.let {
                LineType.valueOf(it)
            }
        } catch (e: IllegalArgumentException) {
            null
        }
        val partner = try {
            // A missing partner code becomes an empty string, which valueOf rejects, so absent and
            // unknown codes both yield null and no partner rewrite; uppercasing lets lower-case
            // stored codes match.
            BelleRiaPartner.valueOf(
                savedCustomerData?.applicationState?.currentPartnerCode?.uppercase() ?: ""
            )
        } catch (e: IllegalArgumentException) {
            null
        }
        return getSupportMailIdForPartner(resolvedAppMode, lineType, partner)
    }

    fun getSupportMailIdForPartner(
        mode: AppMode,
        lineType: LineType?,
        partner: BelleRiaPartner?
    ): String {
        // Base address by mode; any mode other than the two below, including POST_AIP, starts from
        // the general support address.
        var supportMailId =
            when (mode) {
                AppMode.POST_SUBMIT -> {
                    if (lineType == LineType.CONSUMER_FINANCE)
                        context.getString(R.string.default_aip_to_line_cf_mail)
                    else
                        context.getString(R.string.default_aip_to_line_mail)
                }
                AppMode.CREDIT_MANAGEMENT -> {
                    if (lineType == LineType.CONSUMER_FINANCE)
                        context.getString(
                            R.string.default_cm_cf_mail
                        ) else
                        context.getString(
                            R.string.default_cm_mail
                        )
                }
                else ->
                    context.getString(
                        R.string.default_support_mail
                    )
            }
        partner?.let {
            supportMailId =
                when (it) {
                    // For this partner the base is first overridden: POST_AIP gets the post-submit
                    // address, and credit management drops any consumer-finance variant, before
                    // the domain is swapped.
                    BelleRiaPartner.TAPSTART -> {
                        if (mode == AppMode.POST_AIP)
                            supportMailId =
                                context.getString(R.string.default_aip_to_line_mail)
                        else if (mode == AppMode.CREDIT_MANAGEMENT)
                            supportMailId =
                                context.getString(R.string.default_cm_mail)
                        supportMailId.replace(
                            context.getString(R.string.belleria_domain),
                            context.getString(R.string.tapstart_domain)
                        )
                    }
                    else -> {
                        // Inserts an underscore and the partner's string form before every @, so
                        // with partner X, a@b becomes a_X@b.
                        supportMailId.replace("@", "_${partner}@")
                    }
                }
        }
        return supportMailId
    }

    /**
     * The caller supplies the partner, so saved customer data is not read.
     */
    suspend fun getSupportMailId(partner: BelleRiaPartner?): String {
        val resolvedAppMode = applicationStateUseCase.getCurrentAppMode()
        val lineType = try {
            creditLineInfoRepository.getActiveCreditLine()?.lineType?.let {
                LineType.valueOf(it)
            }
        } catch (e: IllegalArgumentException) {
            null
        }
        return getSupportMailIdForPartner(resolvedAppMode, lineType, partner)
    }

    suspend fun getSupportMailId(
        applicationState: ApplicationState?,
        partner: BelleRiaPartner?
    ): String {
        // The mode is resolved from the given application state rather than the stored one.
        val resolvedAppMode = applicationStateUseCase.getCurrentAppMode(applicationState)
        val lineType = try {
            creditLineInfoRepository.getActiveCreditLine()?.lineType?.let {
                LineType.valueOf(it)
            }
        } catch (e: IllegalArgumentException) {
            null
        }
        return getSupportMailIdForPartner(resolvedAppMode, lineType, partner)
    }
}
