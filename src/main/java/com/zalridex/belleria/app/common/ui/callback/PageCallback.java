package com.zalridex.belleria.app.common.ui.callback;

/**
 * Host of a page: the page sets the title it shows.
 */
public interface PageCallback {

    void setTitle(String title);
}
