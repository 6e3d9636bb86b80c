/*
 * Holds a customer's uploaded document metadata alongside a transient list of pending wrappers,
 * and answers queries by filtering the uploaded list. Every public filter first keeps only
 * documents uploaded by the app user. It then narrows by purpose, by residence-proof requirement,
 * or by both in that order, building a new list each time. Any null input along the chain makes
 * the result null rather than empty.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.business.model.ui.FileMetaDataWrapper;
import com.zalridex.belleria.app.presentation.model.ResidenceProofType;

import java.util.ArrayList;
import java.util.List;

public class FileMetaDataList implements Entity {

    private ArrayList<FileMetaData> uploadedDocuments;
    /**
     * Transient, so it is never part of the serialized form; only the constructors create it.
     */
    private transient ArrayList<FileMetaDataWrapper> pendingDocuments;

    public FileMetaDataList() {
        this.uploadedDocuments = new ArrayList<>();
        this.pendingDocuments = new ArrayList<>();
    }

    public FileMetaDataList(ArrayList<FileMetaData> documents) {
        // Keeps the given list itself rather than a copy, so later changes through either
        // reference are shared; a null list makes the add methods throw.
        this.uploadedDocuments = documents;
        this.pendingDocuments = new ArrayList<>();
    }

    private ArrayList<FileMetaData> baseFilter() {
        // A null here propagates through every public filter, so callers must handle a null
        // result.
        if (uploadedDocuments == null) return null;

        ArrayList<FileMetaData> list = new ArrayList<>();
        for (FileMetaData metaData : uploadedDocuments) {
            if (FileMetaData.UPLOAD_SOURCE.equals(metaData.getUploadedBy())) {
                list.add(metaData);
            }
        }

        return list;
    }

    private ArrayList<FileMetaData> filter(ArrayList<FileMetaData> parent, ResidenceProofType residenceProofType) {
        if (parent == null || residenceProofType == null) return null;

        ArrayList<FileMetaData> list = new ArrayList<>();
        for (FileMetaData metaData : parent) {
            // Matches the type's value against each document's requirement field; documents with a
            // null requirement are skipped.
            if (residenceProofType.getValue().equals(metaData.getRequirement())) {
                list.add(metaData);
            }
        }
        return list;
    }

    private ArrayList<FileMetaData> filter(ArrayList<FileMetaData> parent, String purpose) {
        if (parent == null || purpose == null) return null;

        ArrayList<FileMetaData> list = new ArrayList<>();
        for (FileMetaData metaData : parent) {
            if (purpose.equals(metaData.getPurpose())) {
                list.add(metaData);
            }
        }
        return list;
    }

    public void addDocument(FileMetaData metaData) {
        uploadedDocuments.add(metaData);
    }

    public void addDocuments(List<FileMetaData> metaDataList) {
        uploadedDocuments.addAll(metaDataList);
    }

    public void addPendingDocument(FileMetaDataWrapper metaData) {
        pendingDocuments.add(metaData);
    }

    public void addPendingDocuments(List<FileMetaDataWrapper> metaDataList) {
        pendingDocuments.addAll(metaDataList);
    }

    public ArrayList<FileMetaData> filter(ResidenceProofType residenceProofType) {
        return filter(baseFilter(), residenceProofType);
    }

    public ArrayList<FileMetaData> filter(String purpose) {
        return filter(baseFilter(), purpose);
    }

    public ArrayList<FileMetaData> filter(String purpose, ResidenceProofType residenceProofType) {
        // Purpose is applied first, and a null purpose or type yields null. For example, purpose
        // "ID_PROOF" keeps app-user ID documents, and then only those whose requirement equals the
        // type's value remain.
        return filter(filter(purpose), residenceProofType);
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

    public void setUploadedDocuments(ArrayList<FileMetaData> documents) {
        this.uploadedDocuments = documents;
    }

}
