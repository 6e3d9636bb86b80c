package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.legacy.SoftNachRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.features.nach.softnach.SoftNachResponseModel;
import com.zalridex.belleria.app.model.ImageModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The soft NACH mandate: its form, the customer's signature on it, and the confirmation. Each
 * callback gets a SoftNachResponseModel (the form image with the signature once signed).
 */
public class SoftNachService extends MTService<SoftNachResponseModel> {

    public SoftNachService(Context context) {
        super(context);
    }

    private SoftNachRestService rest() {
        return getRestClientLegacy().createService(SoftNachRestService.class);
    }

    /**
     * The mandate form; the first argument is not used.
     */
    public void getDocument(Object unused, DomainCallback callback) {
        rest().getDocument().enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * Sends the photo of the signature (the image's file) to be put on the form.
     */
    public void putSignature(Object unused, DomainCallback callback, ImageModel signature) {
        rest().putSignature(signatureBody(signature)).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * Confirms the signed form with the same signature.
     */
    public void confirm(Object unused, DomainCallback callback, ImageModel signature) {
        rest().confirmNach(signatureBody(signature)).enqueue(new DomainCallbackAdapter<>(callback));
    }

    private static RequestBody signatureBody(ImageModel signature) {
        return RequestBody.create(MediaType.parse("image/jpeg"), new File(signature.getFilePath()));
    }
}
