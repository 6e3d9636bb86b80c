/*
 * Acts as the page controller of the document upload flow, switching its single item fragment in
 * response to action strings. Child fragments and onCreate itself call doAction. doAction first
 * passes the action to the superclass, then sets the activity title and installs the matching
 * chooser, upload or success fragment. The first screen depends on the DOC_TYPE argument set by
 * newInstance, and back presses go to whichever item fragment is current.
 */
package com.zalridex.belleria.app.features.docupload.fragment

import android.os.Bundle
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment

class DocUploadPageFragment : MTDefaultPageFragment<DomainModel>() {

    companion object {
        const val ACTION_OPEN_DOC_CHOOSER_VIEW = "ACTION_OPEN_DOC_CHOOSER_VIEW"
        const val ACTION_OPEN_ITR_UPLOAD_VIEW = "ACTION_OPEN_ITR_UPLOAD_VIEW"
        const val ACTION_OPEN_FORM_16_UPLOAD_VIEW = "ACTION_OPEN_FORM_16_UPLOAD_VIEW"
        const val ACTION_OPEN_SALARY_SLIP_UPLOAD = "ACTION_OPEN_SALARY_SLIP_UPLOAD"
        const val ACTION_UPLOAD_SUCCESS = "ACTION_UPLOAD_SUCCESS"
        const val ACTION_UPLOAD_CANCELLED = "ACTION_UPLOAD_CANCELLED"

        @JvmStatic
        fun newInstance(type: String): DocUploadPageFragment {
            val fragment = DocUploadPageFragment()
            val bundle = Bundle()
            bundle.putString("DOC_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the last upload fragment created for ITR, Form 16 or salary slip; each of those
     * actions replaces it.
     */
    private lateinit var docUploadItemFragment: DocUploadItemFragment

    override fun doAction(action: String?, data: Any?, callback: Actionable.ActionCallback?) {
        super.doAction(action, data, callback)
        when (action) {
            ACTION_OPEN_DOC_CHOOSER_VIEW -> {
                (activity as DefaultPageActivity).setTitle(getString(R.string.verify_income))
                setItemFragment(DocUploadChooserFragment.newInstance())
            }
            ACTION_OPEN_ITR_UPLOAD_VIEW -> {
                (activity as DefaultPageActivity).setTitle(getString(R.string.upload_itr))
                docUploadItemFragment = DocUploadItemFragment.newInstance("ITR")
                setItemFragment(docUploadItemFragment)
            }

            ACTION_OPEN_FORM_16_UPLOAD_VIEW -> {
                (activity as DefaultPageActivity).setTitle(getString(R.string.upload_form_16))
                docUploadItemFragment = DocUploadItemFragment.newInstance("FORM_16")
                setItemFragment(docUploadItemFragment)
            }

            ACTION_OPEN_SALARY_SLIP_UPLOAD -> {
                docUploadItemFragment = DocUploadItemFragment.newInstance("SALARY_SLIP")
                (activity as DefaultPageActivity).setTitle(getString(R.string.upload_salary_slip))
                setItemFragment(docUploadItemFragment)
            }

            // Cancelling an upload re-enters doAction to show the chooser again, which also resets
            // the title to verify_income.
            ACTION_UPLOAD_CANCELLED -> {
                doAction(ACTION_OPEN_DOC_CHOOSER_VIEW, null, null)
            }

            // Success replaces the upload view without setting a title, so the last upload title
            // stays.
            ACTION_UPLOAD_SUCCESS -> {
                setItemFragment(DocUploadSuccessItemFragment.newInstance())
            }
        }
    }

    override fun doCreate(model: DomainModel, callback: DomainCallback) {
        TODO("Not yet implemented")
    }

    override fun doGet(model: DomainModel, callback: DomainCallback) {
        TODO("Not yet implemented")
    }

    override fun doUpdate(model: DomainModel, callback: DomainCallback) {
        TODO("Not yet implemented")
    }

    /**
     * The visible titles come from the setTitle calls in doAction.
     */
    override fun getPageTitle(): String {
        return ""
    }

    /**
     * The superclass runs first, then the current item fragment gets the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        getItemFragment().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the exact value SALARY_SLIP jumps straight to the salary slip upload; any other or
        // missing type opens the chooser. For example, DOC_TYPE itr_form_16 shows the chooser.
        if ("SALARY_SLIP" == arguments?.getString("DOC_TYPE")) {
            doAction(ACTION_OPEN_SALARY_SLIP_UPLOAD, null, null)
        } else {
            doAction(ACTION_OPEN_DOC_CHOOSER_VIEW, null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
