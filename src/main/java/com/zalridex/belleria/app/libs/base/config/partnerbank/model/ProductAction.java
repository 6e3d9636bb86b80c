package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A button a partner bank's product offers (e.g. "withdrawal", "interested"), found by its code:
 * the configuration's actionCode, as the data layer's ProductAction reads it.
 */
public class ProductAction implements Serializable {

    @SerializedName("actionCode")
    private String code;
    private String title;
    private String subtitle;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
