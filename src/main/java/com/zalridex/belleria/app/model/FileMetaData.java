/*
 * Describes one document that has been uploaded or is to be uploaded: who uploaded it, its type,
 * purpose, requirement, status, server URLs and an optional local image. New instances take the
 * customer id from the application's preferences and mark themselves as uploaded by the app user,
 * the value FileMetaDataList filters on. Transient flags track whether the local image or the
 * metadata changed, and didModify combines them. compareTo orders by creation time with the newest
 * first.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;

import java.util.Date;
import java.util.Set;

public class FileMetaData implements DomainModel, Comparable<FileMetaData> {

    /**
     * The constructor writes this into uploadedBy. FileMetaDataList matches it when it keeps only
     * documents uploaded from the app.
     */
    public static final String UPLOAD_SOURCE = "APPUSER";

    private Date createdAt;
    private String customerId;
    private String documentType;
    private String fileExtension;
    private String fileName;
    private String id;

    /**
     * Holds the local image state. It is transient, so serializers that honor the modifier leave
     * it out. isUnmodifiedFromServer reads it.
     */
    private transient ImageModel mImageModel;
    private boolean isLastDocument;
    private String mimeType;
    private String password;
    private String purpose;
    public Set<String> purposes;
    private String requirement;
    private String signedUrl;
    private Date signedUrlExpiry;
    private String status;
    private String uploadedBy;
    private String url;

    private String reason;

    private transient boolean mDidModifyImage;

    private transient boolean mDidModifyMetaData;

    public FileMetaData() {
        // The application instance and its preferences must be available whenever an instance is
        // created.
        setCustomerId(MTApplication.getInstance().getPreferences().getCustomerId());
        setUploadedBy(UPLOAD_SOURCE);
    }

    public FileMetaData(final String imagePath, final String doc) {
        // Runs the base constructor first, so customer id and uploader are set before file name
        // and document type.
        this();
        this.fileName = imagePath;
        this.documentType = doc;
    }

    /**
     * Maps a group id to an upload purpose. Null or empty gives RESIDENCE_PROOF, id_proof and
     * pan_card give ID_PROOF, and any other id falls back to RESIDENCE_PROOF.
     */
    public static String getUploadPurposeForGroupId(String groupId) {
        String uploadedPurpose = FileMetaData.UploadPurpose.RESIDENCE_PROOF;

        if (TextUtils.isEmpty(groupId)) {
            return uploadedPurpose;
        }

        switch (groupId) {
            case "id_proof":
            case "pan_card":
                uploadedPurpose = UploadPurpose.ID_PROOF;
                break;

            default:
                break;
        }
        return uploadedPurpose;
    }


    /**
     * These are the status strings held in the status field. isRejected compares against the
     * rejected one.
     */
    public @interface StatusType {
        String STATUS_UPLOADED = "UPLOADED";
        String STATUS_REJECTED = "REJECTED";
    }


    public boolean didModify() {
        return (didModifyMetaData() || didModifyImage());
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

    public String getId() {
        return id;
    }

    public ImageModel getImage() {
        return mImageModel;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getPassword() {
        return password;
    }

    public String getPurpose() {
        return purpose;
    }

    public Set<String> getPurposes() {
        return purposes;
    }

    public String getReason() {
        // When an app configuration is loaded, the raw reason is passed to it to get the text to
        // return. Otherwise the raw reason is returned as stored.
        AppConfiguration appConfiguration =
                ConfigurationManager.getInstance().getAppConfiguration();
        if (appConfiguration != null) {
            return appConfiguration.getKycRejectedReason(reason);
        }
        return reason;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getUrl() {
        // Returns the signed URL, not the url field. isInServer and isUnmodifiedFromServer read
        // the url field set by setUrl.
        return getSignedUrl();
    }

    public boolean isInServer() {
        // Needs both a url and a file name. If either is null or empty, the result is false.
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(fileName);
    }

    public boolean isRejected() {
        return StatusType.STATUS_REJECTED.equals(status);
    }

    public boolean isUnmodifiedFromServer() {
        // True when the document has a server url and no local image has been picked, meaning the
        // image model is absent or has no file path.
        return !TextUtils.isEmpty(url) &&
                (mImageModel == null || !mImageModel.isSet());
    }

    public void setCreatedAt(final Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    public void setDidModifyImage(final boolean isModified) {
        mDidModifyImage = isModified;
    }

    public void setDidModifyMetaData(final boolean isModified) {
        mDidModifyMetaData = isModified;
    }

    public void setDocumentType(final String documentType) {
        this.documentType = documentType;
    }

    public void setFileExtension(final String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setImage(final ImageModel imageModel) {
        this.mImageModel = imageModel;
    }

    public void setLastDocument(final boolean lastDocument) {
        isLastDocument = lastDocument;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setPurpose(final String filePurpose) {
        this.purpose = filePurpose;
    }

    public void setPurposes(final Set<String> purposes) {
        this.purposes = purposes;
    }

    public void setRequirement(final String requirement) {
        this.requirement = requirement;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setUploadedBy(final String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    @Override
    public int compareTo(final FileMetaData fileMetaData) {
        // The order is reversed so that sorting puts newer documents first: when this one is older
        // the result is 1. Both createdAt values must be non-null.
        if (createdAt.before(fileMetaData.createdAt)) {
            return 1;
        } else if (createdAt.after(fileMetaData.createdAt)) {
            return -1;
        }
        return 0;
    }

    public static final class UploadPurpose {
        public static final String ID_PROOF = "ID_PROOF";
        public static final String RESIDENCE_PROOF = "RESIDENCE_PROOF";
        public static final String SELF_CURRENT_ADDRESS_PROOF = "SELF_CURRENT_ADDRESS_PROOF";
        public static final String GROUP_CPV_PROOF = "CPV_PROOF";
        public static final String SELFIE = "selfie";
        public static final String SELFIE_UPLOAD = "SELFIE_UPLOAD";
    }

    public static final class DocumentType {
        public static final String PAN_CARD = "PAN Card";
    }
}
