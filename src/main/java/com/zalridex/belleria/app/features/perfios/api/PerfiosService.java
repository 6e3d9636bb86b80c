package com.zalridex.belleria.app.features.perfios.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.features.perfios.model.TransactionStatusPayload;
import com.zalridex.belleria.app.features.perfios.model.TransactionStatusResponse;
import com.zalridex.belleria.app.utils.PerfiosUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Legacy status lookup. It builds the status payload from string resources and the given
 * transaction id, signs it, and posts it.
 */
@Deprecated
public class PerfiosService extends MTService<TransactionStatusResponse> {

    public PerfiosService(Context context) {
        super(context);
    }

    /**
     * TransactionStatusResponse.checkCancelResponse compares against these copies, not the ones on
     * PerfiosRestService.
     */
    public static final String PERFIOS_FAILURE_STATUS = "failure";
    public static final String PERFIOS_PENDING_STATUS = "pending";
    
    public void get(TransactionStatusResponse model, final DomainCallback callback, Object... params) {

        // params[0] must be the transaction id as a String. An empty params array throws, and a
        // non-String throws ClassCastException.
        String transactionId = (String) params[0];
        TransactionStatusPayload statusPayload = new TransactionStatusPayload(getContext().getString(R.string.perfios_api_version),getContext().getString(R.string.perfios_vendor_id),transactionId );

        String statusPayloadSerialized = PerfiosUtils.serialize(statusPayload);

        // Stays null if signing throws, and then no request is sent.
        String statusPayloadSignature = null;
        try {
            statusPayloadSignature = PerfiosUtils.  getPayloadSignature(statusPayload, getRSAProvider().getPrivateKey());
        } catch (IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchProviderException | SignatureException | NoSuchPaddingException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // When signing failed, the callback is never invoked, so the caller gets neither success
        // nor failure.
        if (statusPayloadSignature != null) {
            getRestClientPerfios().createPerfiosService(RestProvider.class).getTransactionStatus(statusPayloadSerialized,statusPayloadSignature)
                    .enqueue(new DomainCallbackAdapter<TransactionStatusResponse>(callback));
        }
    }
}
