/*
 * Returns the hosting activity's default view-model factory on each call, so view models scoped to
 * the activity are built by that factory.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

}
