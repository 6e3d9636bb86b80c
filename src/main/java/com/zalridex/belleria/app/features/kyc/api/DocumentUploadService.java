/*
 * Uploads files for the current customer through the legacy document REST client and fetches
 * stored file metadata. Each upload builds two multipart parts: the file content, and the caller's
 * FileMetaData serialized to JSON after its createdAt is cleared. The request is tagged with the
 * source APPUSER, and its outcome is enqueued to the caller's DomainCallback through
 * DomainCallbackAdapter. createTextFile sends at once, while uploadDocument and create post the
 * send on a Handler after a short delay.
 */
package com.zalridex.belleria.app.features.kyc.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.belleria.remote.client.legacy.RestClientLegacyForDocApi;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DocumentUploadService extends AppService<FileMetaData> {
    private static final String TAG = "DocumentUploadService";

    /**
     * Read once when the service is constructed. A customer id stored later is not seen by this
     * instance.
     */
    private String mCustomerId = MTApplication.getInstance().getPreferences().getCustomerId();

    public DocumentUploadService(Context context) {
        super(context);
    }

    /**
     * Mutates the passed model: its file name becomes the local file's name and createdAt is
     * cleared before the model is serialized. The file part is sent as text/plain.
     */
    public void createTextFile(File localFile, FileMetaData model, final DomainCallback domainCallback) {
        model.setFileName(localFile.getName());
        model.setCreatedAt(null);

        final RequestBody requestBodyFile = RequestBody.create(MediaType.parse("text/plain"), localFile);

        RequestBody findSojuRequestModelRequestBody = RequestBody.create(MediaType.parse("application/json"), AppUtils.convertObjectToJson(model));
        final MultipartBody.Part multipartBodyFile = MultipartBody.Part.createFormData("file", localFile.getName(), requestBodyFile);
        // The metadata part gets the fixed part file name "model". The other two upload paths pass
        // null here instead.
        final MultipartBody.Part multipartMetaData = MultipartBody.Part.createFormData(
                "metadata", "model",
                findSojuRequestModelRequestBody);

        getRestClientLegacyForDocApi().createKycUploadService(RestProvider.class)
                .createDocument(mCustomerId, multipartBodyFile, multipartMetaData,"APPUSER")
                    .enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * Looked up through the app dependencies on every call rather than cached in this service.
     */
    public RestClientLegacyForDocApi getRestClientLegacyForDocApi() {
        return getAppDependencies(getContext()).getRestClientForDocUpload();
    }

    /**
     * Unlike createTextFile, this keeps the model's existing file name in the metadata JSON. The
     * form part still uses file.getName() as its file name.
     */
    public void uploadDocument(final FileMetaData model, final File file, final DomainCallback domainCallback){

        final RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        model.setCreatedAt(null);
        RequestBody requestMetaData = RequestBody.create(MediaType.parse("application/json"), AppUtils.convertObjectToJson(model));
        final MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBodyFile);
        final MultipartBody.Part multipartMetaData = MultipartBody.Part.createFormData("metadata", null, requestMetaData);

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The request is enqueued 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getRestClientLegacyForDocApi().createKycUploadService(RestProvider.class)
                        .createDocument(mCustomerId, multipartBody, multipartMetaData,"APPUSER")
                        .enqueue(new DomainCallbackAdapter<>(domainCallback));
        }
        }, 200);
    }

    /**
     * Acts only when purpose[0] is an ImageModel. Otherwise nothing is sent and domainCallback is
     * never called, and an empty purpose array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void create(final FileMetaData model, final DomainCallback domainCallback,final Object... purpose) {

        if((purpose[0] instanceof ImageModel)) {
            String imageUrl = ((ImageModel) purpose[0]).getFilePath();
            Uri imageFilee=  Uri.parse(imageUrl);
            File file;
           // A content-scheme URI is turned into a File by FileUtils, using the cache directory
           // and the model's current file name. Any other value is used as a plain path, so a path
           // such as /storage/a.jpg with no scheme goes to new File.
           if ("content".equalsIgnoreCase(imageFilee.getScheme())) {
             file = FileUtils.
                    getFileFromUri(getContext().getContentResolver(), imageFilee, getContext().getCacheDir(),  model.getFileName());
        } else {
              file = new File(imageUrl);
        }
            final RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // The model's file name is then overwritten with the name of the resolved file.
            model.setFileName(file.getName());
            model.setCreatedAt(null);
            RequestBody requestMetaData = RequestBody.create(MediaType.parse("application/json"), AppUtils.convertObjectToJson(model));
            final MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBodyFile);
            final MultipartBody.Part multipartMetaData = MultipartBody.Part.createFormData("metadata", null, requestMetaData);

            // Same Looper requirement as uploadDocument, but with a 500 ms delay instead of 200
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRestClientLegacyForDocApi().createKycUploadService(RestProvider.class)
                            .createDocument(mCustomerId, multipartBody, multipartMetaData, "APPUSER")
                            .enqueue(new DomainCallbackAdapter<>(domainCallback));
                }
            }, 500);
        }
    }

    @Override
    public void update(FileMetaData model, DomainCallback domainCallback, Object... purpose) {

    }

    /**
     * purpose[0] must be a String, or the cast throws ClassCastException. It is sent as the
     * purposes filter, with sources fixed to APPUSER, and the model argument is not used.
     */
    @Override
    public void get(FileMetaData model, DomainCallback domainCallback, Object... purpose) {
        String filename= (String) purpose[0];
        getRestClientLegacyForDocApi().createKycUploadService(RestProvider.class)
                .getDocument(mCustomerId,"APPUSER",filename)
                .enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

}
