package com.belleria.models.config.app.docconfig;

import java.io.Serializable;

/**
 * A group of KYC proof documents as a partner bank lists them: a title to show and the groupId of
 * the documents it holds.
 */
public class KycDocumentCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String groupId;

    public String getTitle() {
        return title;
    }

    public String getGroupId() {
        return groupId;
    }
}
