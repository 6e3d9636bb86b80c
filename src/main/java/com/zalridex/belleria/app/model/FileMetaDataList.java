/*
 * Keeps documents known to the server alongside pending local ones, and returns filtered views of
 * the first list. Each public filter starts from baseFilter, which keeps only documents uploaded
 * by the app user. It then narrows by purpose, by requirement group, or by purpose and then group.
 * Filters build new lists and leave the stored list unchanged. A null stored list, purpose or
 * group makes them return null.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.legacy.DocumentType;
import com.zalridex.belleria.app.manager.ui.FileMetaDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class FileMetaDataList implements DomainModel {

    private ArrayList<FileMetaData> uploadedDocuments;
    /**
     * Transient, so serializers that honor the modifier drop pending documents.
     */
    private transient ArrayList<FileMetaDataWrapper> pendingDocuments;

    public FileMetaDataList() {
        uploadedDocuments = new ArrayList<>();
        pendingDocuments = new ArrayList<>();
    }

    public FileMetaDataList(ArrayList<FileMetaData> uploadedDocuments) {
        // The given list is kept as is, not copied, so later changes by the caller show here. It
        // must be non-null before addDocument or addDocuments is used.
        this.uploadedDocuments = uploadedDocuments;
        pendingDocuments = new ArrayList<>();
    }

    private ArrayList<FileMetaData> baseFilter() {
        if (uploadedDocuments == null) {
            return null;
        }

        ArrayList<FileMetaData> filteredDocuments = new ArrayList<>();
        for (FileMetaData document : uploadedDocuments) {
            if (FileMetaData.UPLOAD_SOURCE.equals(document.getUploadedBy())) {
                filteredDocuments.add(document);
            }
        }

        return filteredDocuments;
    }

    private ArrayList<FileMetaData> filter(ArrayList<FileMetaData> documents, DocumentType group) {
        if (documents == null || group == null) {
            return null;
        }

        ArrayList<FileMetaData> filteredDocuments = new ArrayList<>();
        for (FileMetaData document : documents) {
            // Compares the group's key with each document's requirement. A document with a null
            // requirement never matches.
            if (group.getKey().equals(document.getRequirement())) {
                filteredDocuments.add(document);
            }
        }
        return filteredDocuments;
    }

    private ArrayList<FileMetaData> filter(ArrayList<FileMetaData> documents, String purpose) {
        if (documents == null || purpose == null) {
            return null;
        }

        ArrayList<FileMetaData> filteredDocuments = new ArrayList<>();
        for (FileMetaData document : documents) {
            if (purpose.equals(document.getPurpose())) {
                filteredDocuments.add(document);
            }
        }
        return filteredDocuments;
    }


    public void addDocument(FileMetaData metaData) {
        uploadedDocuments.add(metaData);
    }

    public void addDocuments(List<FileMetaData> metaDataList) {
        uploadedDocuments.addAll(metaDataList);
    }

    public void addPendingDocument(FileMetaDataWrapper wrapper) {
        pendingDocuments.add(wrapper);
    }

    public void addPendingDocuments(List<FileMetaDataWrapper> metaDataList) {
        pendingDocuments.addAll(metaDataList);
    }

    public ArrayList<FileMetaDataWrapper> getPendingDocuments() {
        return pendingDocuments;
    }

    public ArrayList<FileMetaData> getUploadedDocuments() {
        return uploadedDocuments;
    }

    public boolean hasUploadedDocuments() {
        // False for both a null list and an empty one.
        return uploadedDocuments != null && uploadedDocuments.size() > 0;
    }

    public void setUploadedDocuments(ArrayList<FileMetaData> mFilesMetaData) {
        this.uploadedDocuments = mFilesMetaData;
    }

    public ArrayList<FileMetaData> filter(DocumentType group) {
        final ArrayList<FileMetaData> filteredDocuments = baseFilter();
        return filter(filteredDocuments, group);
    }

    public ArrayList<FileMetaData> filter(String purpose) {
        final ArrayList<FileMetaData> filteredDocuments = baseFilter();
        return filter(filteredDocuments, purpose);
    }

    public ArrayList<FileMetaData> filter(String purpose, DocumentType group) {
        // Filters by purpose first and then by group. An app-user document with the right purpose
        // but another requirement is dropped in the second step. A null from the first step passes
        // through as null.
        final ArrayList<FileMetaData> filteredDocuments = filter(purpose);
        return filter(filteredDocuments, group);
    }
}
