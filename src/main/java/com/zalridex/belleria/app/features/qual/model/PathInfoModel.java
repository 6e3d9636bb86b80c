/*
 * Plain domain model carrying two strings, a path value and a status value, read and written
 * through getters and setters with no checks or defaults.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.zalridex.common.framework.model.DomainModel;

public class PathInfoModel implements DomainModel {
    private String pathInfo;
    private String status;


    public String getPathInfo() {
        return pathInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setPathInfo(String pathInfo) {
        this.pathInfo = pathInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
