/*
 * Builds an explicit intent for an AddressableActivity in the calling app's package, merging every
 * non-null bundle into its extras.
 */
package com.belleria.supplements.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun intentTo(
    context: Context,
    addressableActivity: AddressableActivity,
    vararg arg: Bundle?
): Intent {
    return Intent().apply {
        setClassName(context.packageName, addressableActivity.getClassPath())
        // Bundles are merged in argument order, so a later bundle overwrites any key set by an
        // earlier one.
        arg.forEach { it?.let { extras -> putExtras(extras) } }
    }
}
