/*
 * Holds the configured document templates and a list of address-proof cities, and hands out
 * per-use copies of a template found by id.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.docs;

import android.text.TextUtils;

import com.zalridex.belleria.app.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class DocumentConfigModel implements Serializable {

    private static final long     serialVersionUID = 1L;
    private              List<String> addressProofCitiesList;
    private List<DocumentModel> documentList;

    /**
     * Finds the template and copies it with AppUtils.cloneObject. It then sets each copied page's
     * documentId to the copy's id, so the page can build its group.document.page key and file
     * name. Returns null when the id is unknown or the copy is null.
     */
    public DocumentModel createDocumentById(String id) {
        DocumentModel document = findDocumentById(id);
        if (document != null) {
            DocumentModel cloneDocument = AppUtils .cloneObject(document);
            if (cloneDocument != null) {
                if (cloneDocument.getPages() != null) {
                    for (DocumentPageModel page : cloneDocument.getPages()) {
                        page.setDocumentId(cloneDocument.getId());
                    }
                }

            }
            return cloneDocument;
        }
        return null;
    }

    public DocumentModel findDocumentById(String id) {
        // A null or empty id returns null without scanning; otherwise the first template with an
        // equal id wins.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (documentList != null) {
            for (DocumentModel document : documentList) {
                if (id.equals(document.getId())) {
                    return document;
                }
            }
        }
        return null;
    }

    public List<String> getAddressProofCitiesList() {
        return addressProofCitiesList;
    }

    public List<DocumentModel> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<DocumentModel> documentList) {
        this.documentList = documentList;
    }

}
