/*
 * Contract for handling a deep link Uri, optionally with a previous Uri.
 */
package com.zalridex.belleria.app.interfaces;

import android.net.Uri;

public interface DeepLinkHandler {
    void handleDeepLink(Uri uri);

    void handleDeepLink(Uri oldUri, Uri uri);
}
