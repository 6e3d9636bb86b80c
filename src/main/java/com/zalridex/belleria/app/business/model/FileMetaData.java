/*
 * Describes one uploaded or pending document: server fields such as name, purpose, requirement,
 * creation date and URL, plus transient client-side state for an attached image and its
 * modification flags. A new instance takes the current customer id from preferences and marks
 * itself as uploaded by the app user. compareTo orders documents newest first, and
 * getUploadPurposeForGroupId maps a group id to one of two purposes. The isInServer and
 * isUnmodifiedFromServer checks combine the URL with the file name or the image state.
 */
package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.application.MTApplication;

import java.util.Date;

public class FileMetaData implements Entity, Comparable<FileMetaData> {

    /**
     * Uploader tag that FileMetaDataList also uses to keep only documents uploaded from the app.
     */
    public static final String UPLOAD_SOURCE = "APPUSER";

    public static final class UploadPurpose {
        public static final String ID_PROOF = "ID_PROOF";
        public static final String RESIDENCE_PROOF = "RESIDENCE_PROOF";
    }

    public static final class DocumentType {
        public static final String PAN_CARD = "PAN Card";
    }

    private String customerId;
    private String fileName;
    private String fileExtension;
    private String mimeType;
    private String purpose; // RESIDENCE_PROOF, ID_PROOF etc.
    private String requirement;
    private Date createdAt;
    private String documentType;
    private String uploadedBy;
    private String url;
    private boolean status;

    // Transient variables
    private transient ImageModel mImageModel;
    private transient boolean mDidModifyMetaData;
    private transient boolean mDidModifyImage;

    public FileMetaData() {
        // Reads preferences at construction time, so the application instance must exist and the
        // id reflects whichever customer is stored at that moment.
        setCustomerId(MTApplication.getInstance().getPreferences().getCustomerId());
        setUploadedBy(UPLOAD_SOURCE);
    }

    public FileMetaData(String fileName, String fileType) {
        this();
        this.fileName = fileName;
        this.documentType = fileType;
    }

    @Override
    public int compareTo(FileMetaData another) {
        // Reversed ordering: if this was created earlier than another it returns 1, so a sorted
        // list runs newest first. Both createdAt values must be non-null.
        if (this.createdAt.before(another.createdAt)) return 1;
        if (this.createdAt.after(another.createdAt)) return -1;
        return 0;
    }

    public boolean didModify() {
        // A change to either the metadata or the image counts as modified.
        return didModifyMetaData() || didModifyImage();
    }

    public boolean didModifyImage() {
        return mDidModifyImage;
    }

    public boolean didModifyMetaData() {
        return mDidModifyMetaData;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileName() {
        return fileName;
    }

    public ImageModel getImage() {
        return mImageModel;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getUploadPurposeForGroupId(String groupId) {
        // Null or empty group ids fall back to residence proof, as does any id other than
        // "id_proof" or "pan_card".
        if (TextUtils.isEmpty(groupId)) {
            return UploadPurpose.RESIDENCE_PROOF;
        }

        switch (groupId) {
            case "id_proof":
            case "pan_card":
                return UploadPurpose.ID_PROOF;
            default:
                return UploadPurpose.RESIDENCE_PROOF;
        }
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getUrl() {
        if (!TextUtils.isEmpty(url)) {
            // Rewrites the stored field, so a URL such as "a b.jpg" becomes "a%20b.jpg" and stays
            // encoded for later reads; only spaces are encoded.
            url = this.url.replace(" ", "%20");
        }
        return url;
    }

    public boolean isInServer() {
        // Reads the raw field, so the space encoding done in getUrl makes no difference here.
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(fileName);
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isUnmodifiedFromServer() {
        // True when a server URL exists and either no image model is attached or the attached one
        // reports isSet false.
        return !TextUtils.isEmpty(url) && (mImageModel == null || !mImageModel.isSet());
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDidModifyImage(boolean didModifyImage) {
        mDidModifyImage = didModifyImage;
    }

    public void setDidModifyMetaData(boolean didModifyMetaData) {
        mDidModifyMetaData = didModifyMetaData;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImage(ImageModel imageModel) {
        mImageModel = imageModel;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
