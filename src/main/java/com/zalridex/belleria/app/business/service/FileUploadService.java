/*
 * Sends files to the file API. uploadAvatar and uploadFile each pair the file body with a JSON
 * copy of its FileMetaData and send them under the customer id read at construction.
 * uploadProfilePhoto instead sends named multipart parts under the given customer's id. Every
 * request is enqueued, and its response goes to the supplied callback.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;
import android.util.Log;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.FileApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadService extends BaseApiCall<FileMetaData> {

    private static final String logTag = "p";

    /**
     * Read once in the constructor; later changes to the stored id are not seen by this instance.
     */
    private String customerId;

    public FileUploadService(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    /**
     * The image comes from the first extra argument, which must exist and be an ImageModel. When
     * it is some other object, only an error is logged and the callback is never called.
     */
    public void uploadAvatar(FileMetaData file, EntityCallback entityCallback, Object... objs) {
        if (objs[0] instanceof ImageModel) {
            ImageModel model = (ImageModel) objs[0];
            final File imageFile = new File(model.getFilePath());
            RequestBody body =
                    RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            // The metadata object is changed in place: its name becomes the file's name and its
            // creation time is cleared before serialization, so the caller's object is left with
            // createdAt null.
            file.setFileName(imageFile.getName());

            file.setCreatedAt(null);
            RequestBody filedes =
                    RequestBody.create(MediaType.parse("application/json"), AppUtils.toGsonJson(file));

            ApiClient.createService(FileApi.class).uploadFile(customerId, body, filedes, "APPUSER")
                    .enqueue(new ResponseCallback<>(entityCallback));
        } else {
            Log.e(logTag, "Bad args to Avatar Service");
        }
    }

    /**
     * Same two-part upload as uploadAvatar, but the file body is typed text/plain. fileMetaData is
     * changed in place the same way.
     */
    public void uploadFile(File fileForUpload, FileMetaData fileMetaData, EntityCallback callback) {

        fileMetaData.setFileName(fileForUpload.getName());

        fileMetaData.setCreatedAt(null);

        RequestBody fileRequestBody =
                RequestBody.create(MediaType.parse("text/plain"), fileForUpload);
        RequestBody metaData =
                RequestBody.create(MediaType.parse("application/json"), AppUtils.toGsonJson(fileMetaData));

        ApiClient.createService(FileApi.class).uploadFile(customerId, fileRequestBody, metaData, "APPUSER")
                .enqueue(new ResponseCallback<>(callback));
    }

    /**
     * Sends the image as the customer's profile photo. The model argument is not used.
     */
    public void uploadProfilePhoto(Object model, EntityCallback callback, ImageModel image, Customer customer) {
        File file = new File(image.getFilePath());
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "BelleRia_Profile_Photo");

        // The parts are named file, which carries the file name, and description, which carries
        // none. The id comes from the customer argument, not from the stored one.
        ApiClient.createService(FileApi.class).uploadAvatar(customer.getCustomerId(),
                MultipartBody.Part.createFormData("file", file.getName(), filePart),
                MultipartBody.Part.createFormData("description", null, description))
                .enqueue(new ResponseCallback<>(callback));
    }
}
