/*
 * Base fragment for the qualification forms. onCreate starts fetchFormData, onViewCreated calls
 * subscribeForFormData, and each pause saves the view's data unless getDataFromView returns null.
 * displayFormData is never called here, so subclasses decide when to call it.
 */
package com.belleria.qualification.eligibility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import timber.log.Timber

abstract class BaseQualificationFragment<T> : Fragment() {

    private var model: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchFormData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeForFormData()
    }

    override fun onPause() {
        super.onPause()
        val dataFromView = getDataFromView()
        Timber.d("##viewData:$dataFromView")
        if (dataFromView != null) {
            saveFormData(dataFromView)
        }
    }

    abstract fun getDataFromView(): T?

    abstract fun saveFormData(formData: T)

    abstract fun fetchFormData()

    abstract fun displayFormData(formData: T?)

    abstract fun subscribeForFormData()

}
