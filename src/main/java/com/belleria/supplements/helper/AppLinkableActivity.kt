/*
 * Contract for activities that build an in-app URI from arbitrary parameters.
 */
package com.belleria.supplements.helper

import android.content.Context
import android.net.Uri

interface AppLinkableActivity {

    fun getInAppUri(context: Context, vararg params: Any?): Uri.Builder
}
