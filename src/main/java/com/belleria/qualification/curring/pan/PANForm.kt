/*
 * Base fragment for a form whose input survives leaving the screen. On every pause it reads the
 * view into a T and saves it when the result is not null. When the view is created, it displays
 * any previously saved T. Subclasses supply the reading, saving, loading and display.
 */
package com.belleria.qualification.curring.pan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import timber.log.Timber

abstract class PANForm<T> : Fragment() {

    private var model: T? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val savedFormData = getSavedFormData()
        if (savedFormData != null) {
            displayFormData(savedFormData)
        }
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

    abstract fun getSavedFormData(): T?

    abstract fun displayFormData(formData: T?)

}
