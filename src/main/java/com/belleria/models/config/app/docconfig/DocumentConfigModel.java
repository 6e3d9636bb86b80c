/*
 * Holds the configured list of documents and a list of city names, and looks up a document by its
 * id.
 */
package com.belleria.models.config.app.docconfig;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DocumentConfigModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DocumentModel> documentList;

    private List<String> addressProofCitiesList;

    /**
     * Returns the first document whose id equals the given one exactly. A null or empty id, a null
     * list or no match all give null.
     */
    public DocumentModel findDocumentById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (documentList != null) {
            for (DocumentModel d : documentList) {
                if (id.equals(d.getId())) {
                    return d;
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
