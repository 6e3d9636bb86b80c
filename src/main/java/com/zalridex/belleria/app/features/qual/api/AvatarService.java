/*
 * Uploads a customer's avatar image as a multipart request. create reads an ImageModel and a
 * Customer from its extras and builds a file part from the image's local path plus a fixed
 * description part. It then enqueues the upload through the legacy REST client and hands the
 * asynchronous result to the caller's DomainCallback through an adapter. get and update have empty
 * bodies.
 */
package com.zalridex.belleria.app.features.qual.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.model.FileUploadResponse;
import com.zalridex.belleria.app.model.ImageModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AvatarService extends AppService<FileUploadResponse> {
    private static final String TAG = AvatarService.class.getSimpleName();

    public AvatarService(Context context) {
        super(context);
    }

    @Override
    public void create(FileUploadResponse model, DomainCallback callback, Object... extras) {
        // Expects extras[0] to be the ImageModel and extras[1] the Customer. A null or wrongly
        // typed extra fails the instanceof test, and the method then returns without ever invoking
        // the callback.
        if(!(extras[0] instanceof ImageModel) || !(extras[1] instanceof Customer)) {
            return;
        }
        ImageModel im = (ImageModel) extras[0];
        Customer cus = (Customer) extras[1];
        RequestBody descriptionPart = RequestBody.create(MediaType.parse("Text/plain"), "BelleRia_Profile_Photo");
        File file = new File(im.getFilePath());
        // The file is read from the path stored in the ImageModel, so that path must point to a
        // readable local file.
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's file name comes from file.getName(), so only the last path segment is sent;
        // for example, /data/x/photo.jpg goes up as photo.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), filePart);

        // Passing a null file name makes the description a plain form field rather than a file.
        MultipartBody.Part descPart = MultipartBody.Part.createFormData("description", null, descriptionPart);
        getRestClientLegacy().createService(RestProvider.class)
                .uploadAvatarImage(body, cus.getCustomerId(), descPart)
                .enqueue(new DomainCallbackAdapter<FileUploadResponse>(callback));
    }

    @Override
    public void get(FileUploadResponse model, DomainCallback callback, Object... extraArgs) {

    }

    @Override
    public void update(FileUploadResponse model, DomainCallback callback, Object... extraArgs) {

    }
}
