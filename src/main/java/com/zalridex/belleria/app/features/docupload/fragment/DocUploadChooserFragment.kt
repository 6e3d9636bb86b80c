/*
 * Shows the choice between uploading an ITR and a Form 16, labelling both options with the year
 * from DateUtils.getLastItrYear. A tap opens nothing itself: it sends ACTION_OPEN_ITR_UPLOAD_VIEW
 * or ACTION_OPEN_FORM_16_UPLOAD_VIEW to the Actionable host. DocUploadPageFragment handles these
 * by swapping in the matching upload fragment. Views are looked up in onCreateView and used in
 * onViewCreated, so that order must hold.
 */
package com.zalridex.belleria.app.features.docupload.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class DocUploadChooserFragment : MTPageItemFragment<DomainModel>() {

    private lateinit var itrChooserView: LinearLayout
    private lateinit var form16ChooserView: LinearLayout
    private lateinit var txtUploadItr: TextView
    private lateinit var txtUploadForm16: TextView

    companion object {
        @JvmStatic
        fun newInstance(): DocUploadChooserFragment {
            return DocUploadChooserFragment()
        }
    }

    override fun bindDataToView(model: DomainModel) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_choose_income_proof, container, false)
        // These lateinit fields are read in onViewCreated; any access before onCreateView runs
        // throws.
        itrChooserView = view.findViewById(R.id.itr_chooser_view)
        form16ChooserView = view.findViewById(R.id.form_16_chooser_view)
        txtUploadItr = view.findViewById(R.id.txt_upload_itr)
        txtUploadForm16 = view.findViewById(R.id.txt_upload_form_16)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both labels take the same year argument, each inserted into its own string resource.
        txtUploadItr.text = getString(R.string.upload_itr_btn, DateUtils.getLastItrYear(requireContext()))
        txtUploadForm16.text = getString(R.string.upload_form_16_btn, DateUtils.getLastItrYear(requireContext()))
        // If getActionable() returns null, the tap is ignored.
        itrChooserView.setOnClickListener {
            getActionable()?.doAction(DocUploadPageFragment.ACTION_OPEN_ITR_UPLOAD_VIEW, null, null)
        }
        form16ChooserView.setOnClickListener {
            getActionable()?.doAction(DocUploadPageFragment.ACTION_OPEN_FORM_16_UPLOAD_VIEW, null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
