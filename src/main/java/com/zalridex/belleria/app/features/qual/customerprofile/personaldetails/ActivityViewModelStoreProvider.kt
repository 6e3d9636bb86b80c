/*
 * Returns the hosting activity's view-model store on each call, so view models obtained through it
 * are activity-scoped.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
