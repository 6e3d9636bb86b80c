/*
 * Builds a document-view request as a list of entries, each carrying a document index, file name,
 * download location and volume id. Unlike the other requests here, the setters store plain values
 * and the transform happens at serialization. Each entry's toJson puts CryptoHelper.encrypt
 * results for docIndex and VolumeId into an org.json object, and the outer toJson wraps a
 * caller-supplied JSONArray under "ViewDocumentsRequestBody".
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.presenter.MyCardSdk;
import com.melveren.utils.utils.DeviceUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewDocumentRequest extends BaseRequest {

    @SerializedName("ViewDocumentsRequestBody")
    private List<ViewDocumentsRequestBody> viewDocumentsRequestBody = null;

    public List<ViewDocumentsRequestBody> getViewDocumentsRequestBody() {
        return viewDocumentsRequestBody;
    }

    public void setViewDocumentsRequestBody(List<ViewDocumentsRequestBody> viewDocumentsRequestBody) {
        this.viewDocumentsRequestBody = viewDocumentsRequestBody;
    }

    /**
     * The output depends only on the argument, not on the stored list. An empty array gives
     * {"ViewDocumentsRequestBody":[]}, and a null argument throws NullPointerException at
     * toString.
     */
    public String toJson(JSONArray viewDocumentsRequestBody) {
        return "{\"ViewDocumentsRequestBody\":" + viewDocumentsRequestBody.toString() + "}";
    }

    public static class ViewDocumentsRequestBody {

        @SerializedName("docIndex")
        private String docIndex;
        @SerializedName("downloadLocation")
        private String downloadLocation;
        @SerializedName("fileName")
        private String fileName;
        @SerializedName("VolumeId")
        private String volumeId;
        
        public String getDocIndex() {
            return docIndex;
        }

        public String getDownloadLocation() {
            return downloadLocation;
        }

        public String getFileName() {
            return fileName;
        }

        public String getVolumeId() {
            return volumeId;
        }

        public void setDocIndex(String docIndex) {
            this.docIndex = docIndex;
        }

        public void setDownloadLocation(String downloadLocation) {
            this.downloadLocation = downloadLocation;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setVolumeId(String volumeId) {
            this.volumeId = volumeId;
        }

        /**
         * docIndex and VolumeId are transformed again on every call, so their getters still return
         * the plain values. fileName and downloadLocation are written as given.
         */
        public JSONObject toJson() {
            try {
                JSONObject object = new JSONObject();
                CryptoHelper.getInstance();
                // The device ID is looked up but its value is not used here
                DeviceUtils.getInstance().getDeviceID(MyCardSdk.getContext().getApplicationContext());
                object.put("docIndex", CryptoHelper.encrypt(docIndex));
                object.put("fileName", fileName);
                object.put("downloadLocation", downloadLocation);
                CryptoHelper.getInstance();
                DeviceUtils.getInstance().getDeviceID(MyCardSdk.getContext().getApplicationContext());
                object.put("VolumeId", CryptoHelper.encrypt(volumeId));
                return object;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
