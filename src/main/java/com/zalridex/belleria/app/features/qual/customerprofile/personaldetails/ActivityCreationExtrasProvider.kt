/*
 * Supplies view-model creation extras for a fragment: the given producer's result when one is
 * supplied, otherwise the hosting activity's defaults.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    /**
     * requireActivity throws when the fragment is detached, so this is only reached after
     * attachment.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras

}
