/*
 * Copies a freshly received BigCookie, the server snapshot of a customer's application, into the
 * app's preference store so that later screens can read it offline. A single static entry point
 * writes each section of the cookie through MTPreferencesManager, then derives extra values: the
 * PAN image URL, lock states for PAN/income and profile, the locked screen list, message-context
 * strings, the processing fee, and per-document rejection flags. Crashlytics records non-fatal
 * reports for a missing customer or missing credit lines. Once all writes are done, the cookie is
 * posted on the default EventBus.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.ui.PanIncome;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BigCookieManager {


    /**
     * Expects a non-null bigCookie, since getters are called on it at once. Sections that can be
     * null are stored as they come, except where a branch below checks for null, in which case the
     * stored value is left as it was.
     */
    public static void updateLocalStore(BigCookie bigCookie) {
        MTPreferencesManager mPreferencesManager = MTApplication.getInstance().getPreferences();
        mPreferencesManager.setQualFlow(bigCookie.getQualFlow());
        mPreferencesManager.setCustomerId(bigCookie.getCustomerId());

        // With no customer, the earlier saved customer stays in preferences, and only a non-fatal
        // exception that carries the customerId is recorded.
        if (bigCookie.getCustomer() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("customer == null in BigCookie#updateLocalStore() for customerId = " + bigCookie.getCustomerId()));
        } else {
            FirebaseCrashlytics.getInstance().log("Saving customer details");
            mPreferencesManager.setCustomer(bigCookie.getCustomer());
        }

        mPreferencesManager.setApplicationModel(bigCookie.getApplicationModel());
        AnalyticsManager.trackApplicationState(bigCookie.getApplicationState());

        mPreferencesManager.setLockedAadhaarCard(bigCookie.getAadhaarCard());
        mPreferencesManager.setLockedBusinessCard(bigCookie.getBusinessCard());

        mPreferencesManager.setLockedResidence(bigCookie.getResidence());
        mPreferencesManager.setLockedPanCard(bigCookie.getPanCard());
        mPreferencesManager.setLockedMonthlyIncome(bigCookie.getMonthlyGrossIncome());
        mPreferencesManager.setLockedAnnualIncome(bigCookie.getAnnualGrossIncome());

        mPreferencesManager.setLockedLoanRequest(bigCookie.getLoanRequest());

        mPreferencesManager.setLockedBankDetail(bigCookie.getBankDetail());
        mPreferencesManager.setLockedFinanceHistory(bigCookie.getFinanceHistory());

        mPreferencesManager.setSelfieAvailable(bigCookie.isSelfieAvailable());

        mPreferencesManager.setLockedBankInfo(bigCookie.getBankInfo());
        mPreferencesManager.setCardInfo(bigCookie.getCardInfo());
        mPreferencesManager.setLockedCreditProfile(bigCookie.getCreditProfileModel());

        //update passcode
        mPreferencesManager.setPasscode(bigCookie.getPassCode());
        if (bigCookie.getCpvDecisionModel() != null) {
            mPreferencesManager.setCpvDocumentRequired(bigCookie.getCpvDecisionModel().isCpvDocumentRequired());
        }

        mPreferencesManager.setAppPermissions(bigCookie.getAppPermissions());
        mPreferencesManager.setClientData(bigCookie.getClientData());
        // The same client data is saved as both the current and the last synced copy, so the two
        // match right after a sync.
        mPreferencesManager.setLastSyncedClientData(bigCookie.getClientData());

        mPreferencesManager.setBeneficiaryUpdateAllowed(bigCookie.isPostCMBeneficiaryUpdateAllowed());
        mPreferencesManager.setFinanceReport(bigCookie.getFinanceReportModel());
        mPreferencesManager.setGetMoneyModel(bigCookie.getGetMoneyModel());

        mPreferencesManager.setLockedResidenceProofDocumentUpload(bigCookie.getResidenceProofDocument());
        mPreferencesManager.setUploadedDocuments(bigCookie.getUploadedDocuments());


        mPreferencesManager.setLockedCustomerProfile(bigCookie.getCustomerProfileModel());

        mPreferencesManager.setLastKnownLoanResponse(bigCookie.getLoanResponse());
        mPreferencesManager.setCreditLineOptions(bigCookie.getCreditLineOptions());
        mPreferencesManager.setApplicationState(bigCookie.getApplicationState());

        mPreferencesManager.setLastKnownProfile(new MTProfile(bigCookie));
        mPreferencesManager.setCanReApply(bigCookie.getCanReApply());
        // A missing waiver flag counts as true: null or TRUE stores true, and only an explicit
        // FALSE stores false.
        mPreferencesManager.setOfficeAddressWavier(bigCookie.getOfficeAddressWaiver() == null || bigCookie.getOfficeAddressWaiver());
        mPreferencesManager.setCanReRoute(bigCookie.getCanReRoute());
        mPreferencesManager.setLockedIncomeInfo(bigCookie.getIncomeInfo());

        mPreferencesManager.setUpiModel(bigCookie.getUpiModel());

        mPreferencesManager.setPayLaterModel(bigCookie.getPayLaterModel());

        mPreferencesManager.setCardInfoModel(bigCookie.getCardInfoModel());

        mPreferencesManager.setFulfillmentModel(bigCookie.getFulfillmentReferenceModel());

        mPreferencesManager.setLoanInsuranceDetails(bigCookie.getLoanInsuranceDetails());
        mPreferencesManager.setPreApprovedOffer(bigCookie.getPreApprovedOffer());
        mPreferencesManager.setLoanRestructureComplete(bigCookie.isLoanRestructureComplete());

        mPreferencesManager.setESignInfo(bigCookie.getESignInfo());
        mPreferencesManager.setMobileChangeRequired(bigCookie.isMobileChangeRequired());

        // Take the PAN image from the first uploaded PAN card document in sorted order
        if (bigCookie.getUploadedDocuments() != null && bigCookie.getUploadedDocuments().getUploadedDocuments() != null) {
            // Sorts a copy, so the order of the cookie's own document list does not change. The
            // order comes from FileMetaData's compareTo, and the loop picks the first entry of
            // type "PAN Card" in that order.
            List<FileMetaData> uploadedDocs = new ArrayList<>(bigCookie.getUploadedDocuments().getUploadedDocuments());
            Collections.sort(uploadedDocs);

            for (FileMetaData m : uploadedDocs) {
                if ("PAN Card".equals(m.getDocumentType())) {
                    // The PAN image URL is stored even when the cookie has no PAN card. When a PAN
                    // card exists, the later write from getPanCard().getImageUrl() stores the same
                    // URL again.
                    MTApplication.getInstance().getPreferences().setPanImageUrl(m.getUrl());
                    if (bigCookie.getPanCard() != null) {
                        bigCookie.getPanCard().setImageUrl(m.getUrl());
                        // The PAN card was already saved earlier, before the image URL was set on
                        // it, so it is saved again here to store the updated URL.
                        mPreferencesManager.setLockedPanCard(bigCookie.getPanCard());
                    }
                    break;
                }
            }
        }

        // A known loan response means net banking was already submitted
        if (bigCookie.getLoanResponse() != null) {
            // This flag is only ever set to true here. A cookie without a loan response leaves any
            // earlier value in place.
            MTApplication.getInstance().getPreferences().setNetBankingSubmitted(true);
        }

        PanIncome panIncome = new PanIncome();
        panIncome.setPanCard(bigCookie.getPanCard());
        panIncome.setMonthlyGrossIncome(bigCookie.getMonthlyGrossIncome());
        panIncome.setAnnualGrossIncome(bigCookie.getAnnualGrossIncome());
        // The PanIncome is saved before its lock state is decided below.
        mPreferencesManager.setSavedIncome(panIncome);
        // Under graph V2, a PAN card alone is enough to lock the PAN/income pair. Otherwise the
        // code also needs at least one monthly income entry. For example, PAN present with an
        // empty income list locks under V2 but unlocks under other versions.
        if (ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
            if (panIncome.getPanCard() != null) {
                panIncome.lock();
            } else {
                panIncome.unlock();
            }
        } else {
            if (panIncome.getMonthlyGrossIncome() != null && panIncome.getMonthlyGrossIncome().getMonthlyIncomes() != null && panIncome.getMonthlyGrossIncome().getMonthlyIncomes().size() > 0 && panIncome.getPanCard() != null) {
                panIncome.lock();
            } else {
                panIncome.unlock();
            }
        }

        if (bigCookie.getApplicationModel() != null) {
            mPreferencesManager.setPreferredLineType(bigCookie.getApplicationModel().getPreferredLineType());
            AnalyticsManager.trackMerchantInfo(bigCookie.getApplicationModel());
        }
        // Builds a Profile and locks it, without saving it to preferences here. Under V2 it needs
        // only the Aadhaar card and the customer. Other versions also need a non-empty marital
        // status, current city and customer image URL, and also copy the marital status.
        if (ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
            if (bigCookie.getAadhaarCard() != null && bigCookie.getCustomer() != null) {
                Profile profile = new Profile();
                profile.setCurrentCity(bigCookie.getCustomer().getCurrentCity());
                profile.setAadhaarCard(bigCookie.getAadhaarCard());
                profile.lock();
            }
        } else if (bigCookie.getAadhaarCard() != null && bigCookie.getCustomer() != null && !TextUtils.isEmpty(bigCookie.getCustomer().getMaritalstatus()) && !TextUtils.isEmpty(bigCookie.getCustomer().getCurrentCity()) && !TextUtils.isEmpty(bigCookie.getCustomer().getImageUrl())) {
            Profile profile = new Profile();
            profile.setMaritalStatus(bigCookie.getCustomer().getMaritalstatus());
            profile.setCurrentCity(bigCookie.getCustomer().getCurrentCity());
            profile.setAadhaarCard(bigCookie.getAadhaarCard());
            profile.lock();
        }
        if (bigCookie.getPanCard() != null)
            mPreferencesManager.setPanImageUrl(bigCookie.getPanCard().getImageUrl());

        // The locked screen list is recomputed when nothing is stored yet. It is also recomputed
        // when a pre-approval status exists and the stored list is shorter than
        // LOCKED_SCREENS_POST_LOAN_STATUS. For example, 3 stored entries against an array of 5
        // with a status present leads to a recompute, while 5 stored entries are kept as they are.
        ArrayList<String> lockedScreens = MTApplication.getInstance().getPreferences().getLockedScreensList();
        if (lockedScreens == null || lockedScreens.isEmpty()
                || (MTApplication.getInstance().getPreferences().getPreApprovalStatus() != null && lockedScreens.size() < LockManager.LOCKED_SCREENS_POST_LOAN_STATUS.length)) {
            MTApplication.getInstance().getPreferences().setLockedScreensList(LockManager.getInstance().getComputedLockedScreensList());
        }

        if (bigCookie.getAadhaarCard() != null && !TextUtils.isEmpty(bigCookie.getAadhaarCard().getFirstName())) {
            MTApplication.getInstance().getPreferences().putMessageContext("user_first_name", bigCookie.getAadhaarCard().getFirstName());
        }

        if (bigCookie.getMonthlyGrossIncome() != null && bigCookie.getMonthlyGrossIncome().hasMonthlyIncomes()) {
            // Only the first monthly income entry is formatted as rupees and exposed as
            // "monthly_salary".
            String monthlySalary = StringUtils.getFormattedIndianCurrencyWithSymbol(bigCookie.getMonthlyGrossIncome().getMonthlyIncomes().get(0).getAmount());
            MTApplication.getInstance().getPreferences().putMessageContext("monthly_salary", monthlySalary);
        }
        if (bigCookie.getCustomer() != null) {
            MTApplication.getInstance().getPreferences().setInviteCode(bigCookie.getCustomer().getInviteCode());
        }
        if (bigCookie.getActionableItems() != null) {
            MTApplication.getInstance().getPreferences().setActionableItemList(bigCookie.getActionableItems());
        }
        if (bigCookie.getFeatures() != null) {
            MTApplication.getInstance().getPreferences().setFeatureList(bigCookie.getFeatures());
        }
        // Credit line info is overwritten only when the list is non-empty. A null or empty list
        // keeps the stored list, and in credit management mode it also records a non-fatal report
        // that includes the value it got.
        if (bigCookie.getCreditLinesInfo() != null && !bigCookie.getCreditLinesInfo().isEmpty()) {
            MTApplication.getInstance().getPreferences().setCreditLineInfoList(bigCookie.getCreditLinesInfo());
            AnalyticsManager.trackCreditLineInfo();
        } else {
            if (AppMode.isCreditManagement()) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("updateLocalStore:getCreditLinesInfo returns null|empty" + " :" + bigCookie.getCreditLinesInfo()));
            }
        }

        //populate card info
        if (bigCookie.getCardInfoModel() != null) {
            if (bigCookie.getCardInfoModel().getCustomerInfo() != null) {
                mPreferencesManager.setCardsCustomerInfo(bigCookie.getCardInfoModel().getCustomerInfo());
            }

            if (bigCookie.getCardInfoModel().getPendingTransactions() != null) {
                mPreferencesManager.setCardsPendingTransactions(bigCookie.getCardInfoModel().getPendingTransactions());
            }

            if (bigCookie.getCardInfoModel().getCardInfo() != null) {
                mPreferencesManager.setCardsCardInfo(bigCookie.getCardInfoModel().getCardInfo());
            }
        }


        // Populate processing fees
        double processingFees = 0;
        String processingFeesText = "";
        // Fees are saved only when there is an active channel. With no channel, neither the fee
        // nor its text is written.
        ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();

        if (channelPartner != null) {
            ArrayList<CreditBalanceTerm> creditBalanceTerms = channelPartner.getTenureList();

            // When the "proc_fee_reduction_perc" option is present and applied, each term's base
            // fee values are used instead of its regular processing fee values.
            CreditLineOptions.Options dealScoreJson = null;
            if (bigCookie.getCreditLineOptions() != null) {
                dealScoreJson = bigCookie.getCreditLineOptions().getOptionDataForCode("proc_fee_reduction_perc");
            }

            if (creditBalanceTerms != null) {
                // Keeps the largest fee over all tenure terms, starting from 0, so a result below
                // zero is never stored. For example, percentage fees of 1.5 and 2.0 give 2.0 and
                // the text "2.0 %". Flat fees of 299.0 and 499.0 give the rupee sign followed by
                // "499.0". The text is rebuilt on every pass, so its format follows the branch
                // taken for the last term.
                for (CreditBalanceTerm term : creditBalanceTerms) {
                    if (CreditLineManager.getInstance().isFastCash() && PartnerSpecific.negativeCondition(BelleRiaPartner.HDBFS)) {
                        if (dealScoreJson != null && dealScoreJson.isApplied()) {
                            processingFees = Math.max(processingFees, term.getBaseProcessingFeeFlat());
                        } else {
                            processingFees = Math.max(processingFees, term.getProcessingFeeFlat());
                        }
                        processingFeesText = "\u20b9 " + processingFees;
                    } else {
                        if (dealScoreJson != null && dealScoreJson.isApplied()) {
                            processingFees = Math.max(processingFees, term.getBaseProcessingFeePercentage());
                        } else {
                            processingFees = Math.max(processingFees, term.getProcessingFeePercentage());
                        }
                        processingFeesText = processingFees + " %";
                    }
                }
            }

            // A channel with no terms, or a null term list, stores a fee of 0 and an empty text.
            mPreferencesManager.setProcessingFee(processingFees);
            mPreferencesManager.setProcFee(processingFeesText);
        }

        ArrayList<FileMetaData> fileMetaDataList = bigCookie.getUploadedDocsList();
        if (fileMetaDataList != null && !fileMetaDataList.isEmpty()) {
            // Finds the latest document ID for each purpose once before the loop. Each uploaded
            // document is then compared with these IDs, and only the matching entry sets that
            // purpose's rejection flag and reason.
            String idProofDocID = DocumentModel.findLatestIdProofDocumentId(fileMetaDataList);
            String panCardDocID = DocumentModel.findLatestDocumentPanCardId(fileMetaDataList);
            String selfieDocID = DocumentModel.findLatestSelfie(fileMetaDataList);
            String permanentAddressProofDocID = DocumentModel.findLatestDocumentIDByPurpose(fileMetaDataList, "self_permanent_address_proof");
            String currentAddressProofDocID = DocumentModel.findLatestDocumentIDByPurpose(fileMetaDataList, "self_current_address_proof");
            String currentCpvDocType = DocumentModel.findLatestDocumentIDByPurpose(fileMetaDataList, "CPV_PROOF");
            String relativeCurrentAddressProofDocID = DocumentModel.findLatestDocumentIDByPurpose(fileMetaDataList, "relative_current_address_proof");
            String relationshipProofDocID = DocumentModel.findLatestDocumentIDByPurpose(fileMetaDataList, "relationship_proof");
            String residenceProofDocID = DocumentModel.findLatestDocumentIDByPurpose(fileMetaDataList, "RESIDENCE_PROOF");

            FileMetaDataList uploadedDocs = new FileMetaDataList(fileMetaDataList);
            if (uploadedDocs.hasUploadedDocuments()) {
                for (FileMetaData metaData : uploadedDocs.getUploadedDocuments()) {
                    if (metaData != null) {
                        String docID = metaData.getId();
                        // A match on any one of the current address, permanent address or
                        // residence proof IDs writes the same residence proof flags. When several
                        // of them match, the document that comes last in the list wins.
                        if (docID.equals(currentAddressProofDocID) || docID.equals(permanentAddressProofDocID) || docID.equals(residenceProofDocID)) {
                            MTApplication.getInstance().getPreferences().setResidenceProofRejected(metaData.isRejected());
                            MTApplication.getInstance().getPreferences().setResidenceProofRejectedReason(metaData.getReason());
                        }

                        if (docID.equals(relativeCurrentAddressProofDocID)) {
                            MTApplication.getInstance().getPreferences().setRelativeProofRejectedReason(metaData.getReason());
                        }
                        if (docID.equals(relationshipProofDocID)) {
                            MTApplication.getInstance().getPreferences().setRelationProofRejectedReason(metaData.getReason());
                        }
                        if (docID.equals(idProofDocID)) {
                            MTApplication.getInstance().getPreferences().setIDProofDocumentRejected(metaData.isRejected());
                            MTApplication.getInstance().getPreferences().setIdProofRejectedReason(metaData.getReason());
                        }

                        // This check and the one at the StringUtils.isEmpty call do not depend on
                        // the current document. With an empty PAN ID, every pass marks the PAN as
                        // not uploaded and not uploaded as a document, and this needs at least one
                        // non-null entry to run.
                        if (panCardDocID.isEmpty()) {
                            MTApplication.getInstance().getPreferences().setPanCardNotUploaded(true);
                        }

                        if (docID.equals(panCardDocID)) {
                            // The PAN counts as uploaded only if its latest document was not
                            // rejected. The rejection flag, the reason and the not-uploaded flag
                            // are kept in step with that.
                            MTApplication.getInstance().getPreferences().setPanCardDocumentUploaded(!metaData.isRejected());
                            MTApplication.getInstance().getPreferences().setPanRejected(metaData.isRejected());
                            MTApplication.getInstance().getPreferences().setPanRejectedReason(metaData.getReason());
                            MTApplication.getInstance().getPreferences().setPanCardNotUploaded(false);
                        }

                        if (StringUtils.isEmpty(panCardDocID)) {
                            MTApplication.getInstance().getPreferences().setPanCardDocumentUploaded(false);
                        }

                        if (docID.equals(currentCpvDocType)) {
                            // The CPV proof is matched by the latest document ID found for purpose
                            // "CPV_PROOF", and its uploaded and rejected flags are set as
                            // opposites of each other.
                            MTApplication.getInstance().getPreferences().setCpvProofUploaded(!metaData.isRejected());
                            MTApplication.getInstance().getPreferences().setCpvProofRejected(metaData.isRejected());
                            MTApplication.getInstance().getPreferences().setCpvRejectedReason(metaData.getReason());
                        }

                        if (docID.equals(selfieDocID)) {
                            MTApplication.getInstance().getPreferences().setSelfieRejected(metaData.isRejected());
                            MTApplication.getInstance().getPreferences().setSelfieRejectedReason(metaData.getReason());
                        }
                    }
                }
            }
        }
        if (bigCookie.getMoengageIdType() != null) {
            MTApplication.getInstance().getPreferences().setMoengageIdType(bigCookie.getMoengageIdType());
        }

        // Posted only after every preference write above. Subscribers that react to the cookie by
        // reading preferences therefore see the values from this cookie.
        EventBus.getDefault().post(bigCookie);

        if (bigCookie.getApplicationState() != null) {
            bigCookie.getApplicationState().getCurrentPartnerCode();
        }

    }

}
