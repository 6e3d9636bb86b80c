/*
 * Holds the details of one loan application response and copies them across an Android Parcel by
 * hand. writeToParcel writes every field in one fixed order, and the nested Creator reads them
 * back in that same order. Booleans travel as 1/0 ints. Lists are preceded by their size, and each
 * nullable nested object is preceded by a presence marker. Any field that is added, removed or
 * reordered must change in the writer, the reader and the positional constructor call together, or
 * every later value is read from the wrong offset.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 * financeReportRequiredPostAip is a private var, so outside code cannot read it, yet it is still
 * parcelled.
 */
data class LoanResponseDetails(
    val id: Int = 0,
    val refId: String? = null,
    val preApprovalStatus: String? = null,
    val loanStatus: String? = null,
    val applicationId: String? = null,
    val statusMessage: String? = null,
    val loanAmount: Double = 0.0,
    val bankName: String? = null,
    val goNogoStatus: Boolean = false,
    val tuRequestStatus: Boolean = false,
    val tuCompleteStatus: Boolean = false,
    val loanUpdateNumber: String? = null,
    val customerId: String? = null,
    val saRemarks: String? = null,
    val saStatus: String? = null,
    val haRemarks: String? = null,
    val haStatus: String? = null,
    val opsStatus: String? = null,
    val approvalStatus: String? = null,
    val raw: String? = null,
    val selectedAmount: Double = 0.0,
    val loanAccepted: Boolean = false,
    val bankerApprovedAmount: Double = 0.0,
    val bankStatementsWaived: Boolean = false,
    val loanTerms: List<LoanTerm> = emptyList(),
    val applicationState: ApplicationState? = null,
    val creditLineInfo: List<CreditLineInfo> = emptyList(),
    val creditLineOptions: CreditLineOptions? = null,
    val userDataErrors: List<UserDataErrors> = emptyList(),
    val isSoftPullRequired: Boolean = false,
    val bankStatementsOptional: Boolean = false,
    val expectedMaximumLoanAmount: Double = 0.0,
    val creditInquiry: CreditBureauInquiry? = null,
    val isCustomerInteractionReqd: Boolean = false,
    private var financeReportRequiredPostAip: Boolean = false,
    val tenures: List<Int> = emptyList()
) : Parcelable {

    // Strings go through writeString, which accepts null, so nullable strings need no marker of
    // their own. Nested objects are written inline through their own writeToParcel rather than
    // writeParcelable, so no class name is stored and the reader must know each type in advance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(refId)
        parcel.writeString(preApprovalStatus)
        parcel.writeString(loanStatus)
        parcel.writeString(applicationId)
        parcel.writeString(statusMessage)
        parcel.writeDouble(loanAmount)
        parcel.writeString(bankName)
        // The reader tests for nonzero, so any value other than 0 would come back as true, not
        // only the 1 written here.
        parcel.writeInt(if (goNogoStatus) 1 else 0)
        parcel.writeInt(if (tuRequestStatus) 1 else 0)
        parcel.writeInt(if (tuCompleteStatus) 1 else 0)
        parcel.writeString(loanUpdateNumber)
        parcel.writeString(customerId)
        parcel.writeString(saRemarks)
        parcel.writeString(saStatus)
        parcel.writeString(haRemarks)
        parcel.writeString(haStatus)
        parcel.writeString(opsStatus)
        parcel.writeString(approvalStatus)
        parcel.writeString(raw)
        parcel.writeDouble(selectedAmount)
        parcel.writeInt(if (loanAccepted) 1 else 0)
        parcel.writeDouble(bankerApprovedAmount)
        parcel.writeInt(if (bankStatementsWaived) 1 else 0)
        // The count comes first so the reader knows how many LoanTerm blocks follow. An empty list
        // writes just 0 and skips the loop.
        parcel.writeInt(loanTerms.size)
        for (term in loanTerms) {
            term.writeToParcel(parcel, flags)
        }
        // Nullable objects are preceded by a 0/1 presence marker
        if (applicationState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            applicationState.writeToParcel(parcel, flags)
        }
        parcel.writeInt(creditLineInfo.size)
        for (info in creditLineInfo) {
            info.writeToParcel(parcel, flags)
        }
        if (creditLineOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditLineOptions.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userDataErrors.size)
        for (errors in userDataErrors) {
            errors.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSoftPullRequired) 1 else 0)
        parcel.writeInt(if (bankStatementsOptional) 1 else 0)
        parcel.writeDouble(expectedMaximumLoanAmount)
        if (creditInquiry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditInquiry.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCustomerInteractionReqd) 1 else 0)
        // The private flag is written like the public ones, so a round trip keeps it even though
        // callers cannot see it.
        parcel.writeInt(if (financeReportRequiredPostAip) 1 else 0)
        parcel.writeInt(tenures.size)
        for (tenure in tenures) {
            // Tenures are bare ints after their count, with no per-element marker.
            parcel.writeInt(tenure)
        }
    }

    // Returns 0 because no field carries a file descriptor.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LoanResponseDetails> {
        /**
         * Reads must mirror the writes exactly. For example, two loan terms and a null
         * applicationState are written as 2, two LoanTerm blocks, then 0. Here the reader gets 2,
         * loops twice, then reads 0 and yields null.
         */
        override fun createFromParcel(parcel: Parcel): LoanResponseDetails {
            val id = parcel.readInt()
            val refId = parcel.readString()
            val preApprovalStatus = parcel.readString()
            val loanStatus = parcel.readString()
            val applicationId = parcel.readString()
            val statusMessage = parcel.readString()
            val loanAmount = parcel.readDouble()
            val bankName = parcel.readString()
            val goNogoStatus = parcel.readInt() != 0
            val tuRequestStatus = parcel.readInt() != 0
            val tuCompleteStatus = parcel.readInt() != 0
            val loanUpdateNumber = parcel.readString()
            val customerId = parcel.readString()
            val saRemarks = parcel.readString()
            val saStatus = parcel.readString()
            val haRemarks = parcel.readString()
            val haStatus = parcel.readString()
            val opsStatus = parcel.readString()
            val approvalStatus = parcel.readString()
            val raw = parcel.readString()
            val selectedAmount = parcel.readDouble()
            val loanAccepted = parcel.readInt() != 0
            val bankerApprovedAmount = parcel.readDouble()
            val bankStatementsWaived = parcel.readInt() != 0
            val loanTermsSize = parcel.readInt()
            // The stored count sizes the ArrayList up front. A count of 0 gives an empty list and
            // the loop does not run.
            val loanTerms = ArrayList<LoanTerm>(loanTermsSize)
            for (i in 0 until loanTermsSize) {
                loanTerms.add(LoanTerm.CREATOR.createFromParcel(parcel))
            }
            // This marker read must sit exactly where the writer put it, right after the loan
            // terms, or ApplicationState would start reading at the wrong place.
            val applicationState =
                if (parcel.readInt() == 0) null else ApplicationState.CREATOR.createFromParcel(parcel)
            val creditLineInfoSize = parcel.readInt()
            val creditLineInfo = ArrayList<CreditLineInfo>(creditLineInfoSize)
            for (i in 0 until creditLineInfoSize) {
                creditLineInfo.add(CreditLineInfo.CREATOR.createFromParcel(parcel))
            }
            val creditLineOptions =
                if (parcel.readInt() == 0) null else CreditLineOptions.CREATOR.createFromParcel(parcel)
            val userDataErrorsSize = parcel.readInt()
            val userDataErrors = ArrayList<UserDataErrors>(userDataErrorsSize)
            for (i in 0 until userDataErrorsSize) {
                // Unlike the other nested types, UserDataErrors' creator is obtained through
                // kotlinx.parcelize's parcelableCreator instead of a CREATOR field. It must still
                // consume exactly what UserDataErrors.writeToParcel produced.
                userDataErrors.add(parcelableCreator<UserDataErrors>().createFromParcel(parcel))
            }
            val isSoftPullRequired = parcel.readInt() != 0
            val bankStatementsOptional = parcel.readInt() != 0
            val expectedMaximumLoanAmount = parcel.readDouble()
            val creditInquiry =
                if (parcel.readInt() == 0) null else CreditBureauInquiry.CREATOR.createFromParcel(parcel)
            val isCustomerInteractionReqd = parcel.readInt() != 0
            // The private flag is restored here and passed back through the constructor, the only
            // way to set it from outside the class.
            val financeReportRequiredPostAip = parcel.readInt() != 0
            val tenuresSize = parcel.readInt()
            val tenures = ArrayList<Int>(tenuresSize)
            for (i in 0 until tenuresSize) {
                tenures.add(parcel.readInt())
            }
            // Arguments are positional, so their order must follow the constructor declaration.
            // Two adjacent parameters of the same type, such as the several String? statuses,
            // would compile even if swapped.
            return LoanResponseDetails(
                id,
                refId,
                preApprovalStatus,
                loanStatus,
                applicationId,
                statusMessage,
                loanAmount,
                bankName,
                goNogoStatus,
                tuRequestStatus,
                tuCompleteStatus,
                loanUpdateNumber,
                customerId,
                saRemarks,
                saStatus,
                haRemarks,
                haStatus,
                opsStatus,
                approvalStatus,
                raw,
                selectedAmount,
                loanAccepted,
                bankerApprovedAmount,
                bankStatementsWaived,
                loanTerms,
                applicationState,
                creditLineInfo,
                creditLineOptions,
                userDataErrors,
                isSoftPullRequired,
                bankStatementsOptional,
                expectedMaximumLoanAmount,
                creditInquiry,
                isCustomerInteractionReqd,
                financeReportRequiredPostAip,
                tenures
            )
        }

        /**
         * The array is filled with nulls, as the Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<LoanResponseDetails?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanResponseDetails> = Creator()
    }
}
