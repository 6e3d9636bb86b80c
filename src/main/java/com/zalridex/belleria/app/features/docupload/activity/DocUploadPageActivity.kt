/*
 * Hosts the document upload flow: createInstance packs the chosen document type into the DOC_TYPE
 * extra, and onCreate hands that type to a DocUploadPageFragment. Back presses go to that fragment
 * instead of the default handling.
 */
package com.zalridex.belleria.app.features.docupload.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.features.docupload.fragment.DocUploadPageFragment
import com.zalridex.belleria.app.view.activity.DefaultPageActivity

class DocUploadPageActivity : DefaultPageActivity() {

    private lateinit var mPageFragment: DocUploadPageFragment

    companion object {
        const val ITR_FORM_16_DOCUMENT = "itr_form_16"
        const val SALARY_SLIP_DOCUMENT = "salary_statement"
        const val UPLOAD_PURPOSE = "FINANCIAL_REPORT"

        @JvmStatic
        fun createInstance(context: Context, type: String): Intent {
            val intent = Intent(context, DocUploadPageActivity::class.java)
            intent.putExtra("DOC_TYPE", type)
            return intent
        }
    }

    override fun doAction(action: String?, data: Any?, callback: Actionable.ActionCallback?) {
        super.doAction(action, data, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mPageFragment is assigned only when DOC_TYPE is present, and setPageFragment below needs
        // it to be set; createInstance always supplies the extra.
        intent.getStringExtra("DOC_TYPE")?.let {
            mPageFragment = DocUploadPageFragment.newInstance(it)
        }
        setPageFragment(mPageFragment)
        setOverrideBackPress(true)
    }

    /**
     * Does not call super, so back behaviour is left entirely to the page fragment.
     */
    override fun onBackPressed() {
        mPageFragment.onBackPressed()
    }
}
