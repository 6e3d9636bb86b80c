/*
 * The one setting that points the app at the backend stand-in: when the system property
 * belleria.backend holds an address (e.g. http://127.0.0.1:8080), every base URL the app builds its
 * clients with keeps its path but takes that scheme, host and port. Unset, the code's own URLs stand.
 */
package com.belleria.backend;

public final class BackendUrl {

    public static final String PROPERTY = "belleria.backend";

    private BackendUrl() {
    }

    /** The URL with its scheme, host and port replaced by the stand-in's when the setting is made. */
    public static String of(String url) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        int pathStart = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return backend.replaceAll("/+$", "") + path;
    }
}
