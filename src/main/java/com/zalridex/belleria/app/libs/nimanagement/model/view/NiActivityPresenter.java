/*
 * Builds a credit line status from the active credit line and posts it. updateActiveLineStatus
 * turns each channel partner into a CreditLine and hands the batch to postCreditLineStatus. That
 * method reports the outcome to the view only through the service callback. On success it first
 * resets the upload flags in the preferences and clears the locked screens, then stores the
 * returned BigCookie in both local stores, and only then tells the view. On failure it passes the
 * errors straight to the view.
 */
package com.zalridex.belleria.app.libs.nimanagement.model.view;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.api.service.legacy.CreditLineService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLine;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.creditline.MilestoneAttributes;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.utils.ModelConverter;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.EntryPoints;

public class NiActivityPresenter {
    /**
     * Used to build the service and, through its application context, to reach the local
     * repository.
     */
    private Context mContext;
    private NiActivityView mView;

    public NiActivityPresenter(Context context, NiActivityView view) {
        mContext = context;
        mView = view;
    }

    /**
     * The outcome is reported only through the callback, so mView must still accept calls when it
     * fires.
     */
    private void postCreditLineStatus(CreditLineStatus creditLineStatus) {

        CreditLineService creditLineService = new CreditLineService(mContext);

        creditLineService.saveCreditLineStatus(null, new DomainCallback() {

            @Override
            public void onFailure(DomainErrors errors) {
                mView.creditLinePostError(errors);

            }

            @Override
            public void onSuccess(DomainModel model) {
                // After a successful post, the selfie, ID proof, residence proof and PAN card
                // flags all read as not uploaded.
                MTApplication.getInstance().getPreferences().setSelfieUploaded(false);
                MTApplication.getInstance().getPreferences().setIdProofDocumentsUploaded(false);
                MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(false);
                MTApplication.getInstance().getPreferences().setPanCardDocumentUploaded(false);
                LockManager.getInstance().clearLockedScreens();

                // Assumes the success model is a BigCookie; any other type throws
                // ClassCastException here. Both local stores (the preferences and the customer
                // data the next screens read, as the dashboard keeps them) are updated before the
                // view is told.
                BigCookie bigCookie = (BigCookie)model;
                BigCookieManager.updateLocalStore(bigCookie);
                EntryPoints.get(mContext.getApplicationContext(), AppDependencies.class).getLocalRepo()
                        .saveCustomerDataFromJava(ModelConverter.convertOldBigCookieToNewBigCookie(bigCookie));
                mView.creditLinePostSuccess(bigCookie);

            }
        }, creditLineStatus);
    }

    /**
     * Reads the active credit line, so it throws NullPointerException if that line or its partner
     * list is null. An empty partner list still posts a status with no lines. Example: two channel
     * partners give two CreditLines, each copying its partner's line type, partner and channel and
     * carrying the same status code and options reference.
     */
    public void updateActiveLineStatus(@CreditLineManager.StatusCode String status, List<String> options, boolean needsInsurance) {
        CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
        CreditLineStatus creditLineStatus = new CreditLineStatus();
        List<ChannelPartner> channelPartners = creditLineInfo.getChannelPartners();

        List<CreditLine> creditLineList = new ArrayList<>();

        for (ChannelPartner channelPartner : channelPartners) {

            CreditLine creditLine = new CreditLine();
            creditLine.setLineType(channelPartner.getLineType());
            creditLine.setChannelPartner(channelPartner.getChannelPartner());
            creditLine.setChannel(channelPartner.getChannel());
            creditLine.setOptions(options);
            creditLine.setStatusCode(status);
            // Each line gets its own MilestoneAttributes naming the current loan insurance
            // provider. Without insurance, no milestone attributes are set.
            if (needsInsurance) {
                MilestoneAttributes attr = new MilestoneAttributes();
                attr.setInsuranceProvider(LoanInsurance.getProvider().getProviderName());
                creditLine.setMilestoneAttrs(attr);
            }
            creditLineList.add(creditLine);
        }

        creditLineStatus.setCreditLines(creditLineList);

        postCreditLineStatus(creditLineStatus);
    }

    /**
     * Posts without insurance attributes.
     */
    public void updateActiveLineStatus(@CreditLineManager.StatusCode String status, List<String> options) {
        updateActiveLineStatus(status, options, false);
    }
}
