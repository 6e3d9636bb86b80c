/*
 * Carries one customer's application record as a single immutable value that Android can pass
 * between components inside a Parcel. writeToParcel flattens the fields in constructor order. Each
 * nullable nested model or nullable list gets a 0/1 presence int first, lists get a length prefix,
 * and booleans become 0/1 ints. Creator.createFromParcel reads that same sequence back and feeds
 * it positionally into the constructor. The two sides share no state but must stay in lockstep,
 * because one extra, missing or reordered read misaligns every value after it.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Defaults let callers build partial records: most nested models start as null, and lists start
 * empty. officeAddressRequired defaults to true and qualFlow defaults to 1. Whether a list
 * property is nullable decides its wire format, so changing a property's nullability means
 * changing both the writer and the Creator.
 */
data class BigCookie(
    val customerId: String? = "",
    val aadhaarDetails: AadhaarDetails? = null,
    val businessDetails: BusinessDetails? = null,
    val homeDetails: HomeDetails? = null,
    val customerDetails: CustomerDetails? = null,
    val panDetails: PanDetails? = null,
    val bankDetails: List<BankDetails> = emptyList(),
    val esignInfo: ESignInfo? = null,
    val monthlyIncomeDetails: MonthlyIncomeDetails? = null,
    val annualIncomeDetails: AnnualIncomeDetails? = null,
    val loanRequestDetails: LoanRequestDetails? = null,
    val loanResponseDetails: LoanResponseDetails? = null,
    val financeHistoryModel: FinanceHistory? = null,
    val beneficiaryInfoModel: BankInfo? = null,
    val passCodeModel: Passcode? = null,
    val physicalVisitDetails: PhysicalVisit? = null,
    val clientData: String? = null,
    val residenceProofDocuments: List<FileMetaData>? = emptyList(),
    val uploadedDocuments: List<FileMetaData>? = emptyList(),
    val financeReportModel: FinanceReport? = null,
    val creditProfileModel: CreditProfile? = null,
    val customerProfileModel: CustomerProfile? = null,
    val appInstallCallbackModel: InstallSource? = null,
    val applicationModel: ApplicationModel? = null,
    val applicationState: ApplicationState? = null,
    val actionables: List<ActionableItem>? = emptyList(),
    val features: List<Feature>? = emptyList(),
    val canReApply: Boolean = false,
    val canReRoute: Boolean = false,
    val officeAddressRequired: Boolean = true,
    val incomeInfo: IncomeInfo? = null,
    val fulfillmentReferenceModel: FulfillmentModel? = null,
    val upiModel: UPIModel? = null,
    val moengageIdType: String? = null,
    val customerReferences: List<CustomerReferences> = emptyList(),
    val appPermissions: List<AppPermissionModel> = listOf(),
    val cpvDecisionModel: CPVDecisionModel? = null,
    val insuranceDetails: LoanInsuranceDetails? = null,
    val canBeneficiaryUpdate: Boolean = false,
    val preApprovedOffer: PreApprovedOffer? = null,
    val daysToReApply: Int = 0,
    val withdrawalRestrictions: List<WithdrawalRestriction> = listOf(),
    val paylaterModel: PayLaterModel? = null,
    val cardInfoModel: CardInfoModel? = null,
    val creditLineOptions: CreditLineOptions? = null,
    val creditLineInfo: List<CreditLineInfo>? = emptyList(),
    val restructureCompleted: Boolean = false,
    val applicationId: String? = null,
    val applicationCreatedOn: String? = null,
    val qualFlow: Int = 1,
    val customerExists: Boolean = false,
    val phoneAvailable: Boolean = false,
    val phoneVerified: Boolean = false,
    val emailAvailable: Boolean = false,
    val emailVerified: Boolean = false,
    val mobileChangeRequired: Boolean = false,
    val rblSdkEnabled: Boolean = false
) : Parcelable {

    // Writes fields strictly in constructor order, because the Creator rebuilds the object by
    // position and has no field names to match on.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null and records it itself, so strings need no separate
        // presence flag here or later.
        out.writeString(customerId)
        // A leading 0 means the model is absent and nothing else follows for it; a 1 is followed
        // by the model's own serialized body. For example, a null aadhaarDetails costs one int,
        // while a present one costs one int plus its full payload.
        if (aadhaarDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            aadhaarDetails.writeToParcel(out, flags)
        }
        if (businessDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            businessDetails.writeToParcel(out, flags)
        }
        if (homeDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            homeDetails.writeToParcel(out, flags)
        }
        if (customerDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customerDetails.writeToParcel(out, flags)
        }
        if (panDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            panDetails.writeToParcel(out, flags)
        }
        // bankDetails is non-nullable, so there is no presence flag, only a count and then each
        // entry. Two accounts write 2 and then two records; an empty list writes a single 0.
        out.writeInt(bankDetails.size)
        bankDetails.forEach { it.writeToParcel(out, flags) }
        if (esignInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            esignInfo.writeToParcel(out, flags)
        }
        if (monthlyIncomeDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            monthlyIncomeDetails.writeToParcel(out, flags)
        }
        if (annualIncomeDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            annualIncomeDetails.writeToParcel(out, flags)
        }
        if (loanRequestDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            loanRequestDetails.writeToParcel(out, flags)
        }
        if (loanResponseDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            loanResponseDetails.writeToParcel(out, flags)
        }
        if (financeHistoryModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            financeHistoryModel.writeToParcel(out, flags)
        }
        if (beneficiaryInfoModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            beneficiaryInfoModel.writeToParcel(out, flags)
        }
        if (passCodeModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            passCodeModel.writeToParcel(out, flags)
        }
        if (physicalVisitDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            physicalVisitDetails.writeToParcel(out, flags)
        }
        out.writeString(clientData)
        // Nullable lists get both a flag and a count, which keeps null distinct from empty after a
        // round trip: null writes 0, and an empty list writes 1 then 0.
        if (residenceProofDocuments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(residenceProofDocuments.size)
            residenceProofDocuments.forEach { it.writeToParcel(out, flags) }
        }
        if (uploadedDocuments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(uploadedDocuments.size)
            uploadedDocuments.forEach { it.writeToParcel(out, flags) }
        }
        if (financeReportModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            financeReportModel.writeToParcel(out, flags)
        }
        if (creditProfileModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creditProfileModel.writeToParcel(out, flags)
        }
        if (customerProfileModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customerProfileModel.writeToParcel(out, flags)
        }
        if (appInstallCallbackModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appInstallCallbackModel.writeToParcel(out, flags)
        }
        if (applicationModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            applicationModel.writeToParcel(out, flags)
        }
        if (applicationState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            applicationState.writeToParcel(out, flags)
        }
        // Same flag-then-count layout as the document lists, so a null actionables or features
        // list comes back as null rather than empty.
        if (actionables == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(actionables.size)
            actionables.forEach { it.writeToParcel(out, flags) }
        }
        if (features == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(features.size)
            features.forEach { it.writeToParcel(out, flags) }
        }
        // Booleans travel as ints (1 for true, 0 for false); the reader treats any nonzero value
        // as true.
        out.writeInt(if (canReApply) 1 else 0)
        out.writeInt(if (canReRoute) 1 else 0)
        out.writeInt(if (officeAddressRequired) 1 else 0)
        if (incomeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            incomeInfo.writeToParcel(out, flags)
        }
        if (fulfillmentReferenceModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fulfillmentReferenceModel.writeToParcel(out, flags)
        }
        if (upiModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            upiModel.writeToParcel(out, flags)
        }
        // Nullable string, written directly for the same reason as customerId.
        out.writeString(moengageIdType)
        // customerReferences and appPermissions are non-nullable lists, so each writes only its
        // size followed by its entries, with no presence flag.
        out.writeInt(customerReferences.size)
        customerReferences.forEach { it.writeToParcel(out, flags) }
        out.writeInt(appPermissions.size)
        appPermissions.forEach { it.writeToParcel(out, flags) }
        if (cpvDecisionModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cpvDecisionModel.writeToParcel(out, flags)
        }
        if (insuranceDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            insuranceDetails.writeToParcel(out, flags)
        }
        // Boolean written between two nullable models; its position must match the reader's single
        // readInt at the same spot.
        out.writeInt(if (canBeneficiaryUpdate) 1 else 0)
        if (preApprovedOffer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preApprovedOffer.writeToParcel(out, flags)
        }
        // Plain int with no flag, so any value, including 0 and negatives, is written and read
        // back unchanged.
        out.writeInt(daysToReApply)
        // Non-nullable list: count then entries, like bankDetails.
        out.writeInt(withdrawalRestrictions.size)
        withdrawalRestrictions.forEach { it.writeToParcel(out, flags) }
        if (paylaterModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paylaterModel.writeToParcel(out, flags)
        }
        if (cardInfoModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cardInfoModel.writeToParcel(out, flags)
        }
        if (creditLineOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creditLineOptions.writeToParcel(out, flags)
        }
        // Nullable list: flag, then count and entries only when present.
        if (creditLineInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(creditLineInfo.size)
            creditLineInfo.forEach { it.writeToParcel(out, flags) }
        }
        // From here to the end come only scalars and strings, in a fixed order that the tail of
        // createFromParcel mirrors one to one.
        out.writeInt(if (restructureCompleted) 1 else 0)
        out.writeString(applicationId)
        out.writeString(applicationCreatedOn)
        // qualFlow is a raw int read back with a plain readInt, unlike the boolean ints around it.
        out.writeInt(qualFlow)
        out.writeInt(if (customerExists) 1 else 0)
        out.writeInt(if (phoneAvailable) 1 else 0)
        out.writeInt(if (phoneVerified) 1 else 0)
        out.writeInt(if (emailAvailable) 1 else 0)
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeInt(if (mobileChangeRequired) 1 else 0)
        // The last value written; it must pair with the last constructor argument the Creator
        // reads.
        out.writeInt(if (rblSdkEnabled) 1 else 0)
    }

    // Returns a zero bit mask, so this object reports no special contents such as file descriptors
    // of its own.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a BigCookie from the exact int/string/model sequence that writeToParcel produces.
    class Creator : Parcelable.Creator<BigCookie> {
        /**
         * Each constructor argument consumes its values from the parcel as it is evaluated. Kotlin
         * evaluates arguments left to right, which makes the positional order here line up with
         * the write order. Reordering the arguments, or using named arguments in a different
         * order, would read values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): BigCookie {
            return BigCookie(
                parcel.readString(),
                if (parcel.readInt() == 0) null else AadhaarDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HomeDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CustomerDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel),
                mutableListOf<BankDetails>().apply {
                    // The count is read once before the loop, and exactly that many entries are
                    // decoded; a count of 0 yields an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(BankDetails.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcelableCreator<ESignInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MonthlyIncomeDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AnnualIncomeDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LoanRequestDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LoanResponseDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FinanceHistory.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BankInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Passcode.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PhysicalVisit.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<FileMetaData>().apply {
                    // This block runs only after the presence int was nonzero. In that case the
                    // next int is the count, so a written 1,0 becomes an empty list and a written
                    // 0 becomes null.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(FileMetaData.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<FileMetaData>().apply {
                    // Decodes uploadedDocuments with the same flag-then-count layout as
                    // residenceProofDocuments just above.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(FileMetaData.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else FinanceReport.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CreditProfile.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CustomerProfile.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else InstallSource.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ApplicationModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ApplicationState.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<ActionableItem>().apply {
                    // Reads the actionables list only when its flag was nonzero, then reads the
                    // count and that many entries.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(ActionableItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<Feature>().apply {
                    // Reads features the same way, but obtains the creator through
                    // parcelableCreator instead of a CREATOR field.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<Feature>().createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else IncomeInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FulfillmentModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<UPIModel>().createFromParcel(parcel),
                parcel.readString(),
                mutableListOf<CustomerReferences>().apply {
                    // Non-nullable list: no flag is read, only the count, matching the writer.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CustomerReferences.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<AppPermissionModel>().apply {
                    // Same count-then-entries decoding for appPermissions.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(AppPermissionModel.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else CPVDecisionModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LoanInsuranceDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PreApprovedOffer.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                mutableListOf<WithdrawalRestriction>().apply {
                    // parcelableCreator from kotlinx.parcelize looks up the Parcelable.Creator for
                    // the given type at runtime, here used per entry.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<WithdrawalRestriction>().createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else PayLaterModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CardInfoModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CreditLineOptions.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<CreditLineInfo>().apply {
                    // Nullable creditLineInfo: a flag, then a count and entries only when present.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CreditLineInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Supplies a null-filled array of the requested size, for example 3 gives [null, null,
         * null], for the framework to fill.
         */
        override fun newArray(size: Int): Array<BigCookie?> {
            return arrayOfNulls(size)
        }
    }

    // The companion holds the single Creator instance exposed as CREATOR.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigCookie> = Creator()
    }
}
