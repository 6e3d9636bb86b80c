/*
 * Lets the user pick PDF files for one financial document type, attach a password to each through
 * a bottom sheet, list them, and upload them all after a confirmation dialog. The document type
 * arrives as a fragment argument and selects the title, the info panel, the file limit, the
 * document id and the confirmation text. A picked file goes from onActivityResult through
 * getFileName, which resolves a File and a display name, to processFile, which opens
 * GetFilePasswordBottomSheetFragment. The file joins docList and docNameList only when that sheet
 * reports back through onBottomSheetClick with state 1. docList is shared with DocUploadAdapter,
 * and uploadDocs sends one service call per entry and reports the outcome to actionable.
 */
package com.zalridex.belleria.app.features.docupload.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.docupload.adapter.DocUploadAdapter
import com.zalridex.belleria.app.features.docupload.model.DocUploadModel
import com.zalridex.belleria.app.features.kyc.api.DocumentUploadService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.api.model.ValidationFailedResponseError
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.model.FileMetaData
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.FileUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

import java.io.File

/**
 * Implements BottomSheetClickListener so the password bottom sheet can hand the edited
 * DocUploadModel back through onBottomSheetClick.
 */
class DocUploadItemFragment : MTPageItemFragment<DomainModel>(),
    BottomSheetClickListener {
    private lateinit var uploadTitleTxt: TextView
    private lateinit var uploadDocView: LinearLayout
    private lateinit var btnSubmitDocument: Button
    /**
     * Holds the file from the latest pick; getFileName overwrites it on every result.
     */
    private var myFile: File? = null
    private var adapter: DocUploadAdapter? = null

    @JvmField
    var docType: String? = null
    /**
     * The same list instance is handed to the adapter, so row positions reported by the adapter
     * index straight into it.
     */
    private var docList = ArrayList<DocUploadModel>()
    /**
     * Display names of accepted files, used to reject a second pick with the same name; entries
     * are added in onBottomSheetClick and removed in onRemoveItem.
     */
    private var docNameList = ArrayList<String>()
    private lateinit var uploadDocRecyclerView: RecyclerView
    private lateinit var dividerView: View
    private lateinit var txtUploadFile: TextView
    private lateinit var infoLayout: View
    private lateinit var progressDialog: ProgressDialog

    /**
     * Row callbacks from DocUploadAdapter, each given the row's index in docList.
     */
    private val listener = object : DocUploadAdapter.OnDocUploadItemClick {
        override fun onRemoveItem(position: Int) {
            // The name is read before removeAt, because afterwards the position points at the next
            // item or past the end.
            val fileName = docList?.get(position)?.fileMetaData?.fileName
            docNameList?.remove(fileName)
            docList?.removeAt(position)
            adapter?.setDocList(docList)
            adapter?.notifyItemRemoved(position)
            showHideViews()
        }

        // Reopens the password sheet for an existing row; passing the real index as POSITION makes
        // onBottomSheetClick replace that entry instead of appending.
        override fun onPasswordChange(position: Int) {
            val docUploadModel = docList?.get(position)
            val bundle = Bundle()
            bundle.putSerializable("DOC_UPLOAD_MODEL", docUploadModel)
            bundle.putInt("POSITION", position)
            GetFilePasswordBottomSheetFragment.newInstance()
                .setBottomSheetClickListener(this@DocUploadItemFragment)
                .showDialog(requireActivity(), bundle)
        }
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun bindDataToView(domainModel: DomainModel?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Only views and the progress dialog are set up here; listeners and the adapter are wired
        // in onViewCreated, once docType is known.
        val view = inflater.inflate(R.layout.fragment_doc_upload, container, false)
        uploadTitleTxt = view.findViewById(R.id.doc_upload_title)
        uploadDocView = view.findViewById(R.id.upload_document_view)
        btnSubmitDocument = view.findViewById(R.id.btn_submit_document)
        uploadDocRecyclerView = view.findViewById(R.id.upload_doc_recyclerview)
        dividerView = view.findViewById(com.belleria.support.R.id.divider)
        txtUploadFile = view.findViewById(R.id.txt_upload_file)
        infoLayout = view.findViewById(R.id.info_layout)
        progressDialog = ViewUtils.getProgressDialog(requireActivity(), R.string.loading)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // docType has to be set before the title, the info panel and the click handlers below read
        // it.
        docType = arguments?.getString(ARG_DOC_TYPE)
        uploadTitleTxt.text = HtmlCompat.fromHtml(getTitleByDocType(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
        uploadDocView.setOnClickListener {
            // For salary slips up to 8 files may be listed, otherwise 1; with one ITR file already
            // listed, 1 > 1 is false and the toast is shown instead of the picker.
            if (getMaxFilesAllowed() > docList.size) {
                val chooseFile = Intent()
                chooseFile.action = Intent.ACTION_GET_CONTENT
                // The picker offers only PDFs, and its result comes back to onActivityResult under
                // FILE_UPLOAD_RESULT.
                chooseFile.type = "application/pdf"
                startActivityForResult(chooseFile, FILE_UPLOAD_RESULT)
            } else {
                // The limit is passed twice because the string resource takes two format
                // arguments.
                ViewUtils.showNewErrorToast(requireActivity(),
                    getString(R.string.max_files_failure, getMaxFilesAllowed(), getMaxFilesAllowed()),
                    false)
            }
        }
        showHideInfoView()
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        uploadDocRecyclerView.layoutManager = layoutManager
        uploadDocRecyclerView.addItemDecoration(DividerItemDecoration(
            uploadDocRecyclerView.context,
            DividerItemDecoration.VERTICAL))
        // After this, every change to docList is followed by setDocList and a matching notify
        // call.
        adapter = DocUploadAdapter(requireContext(), docList, listener)
        uploadDocRecyclerView.adapter = adapter

        // showHideViews enables this button only while docList has at least one file.
        btnSubmitDocument.setOnClickListener {
            val confirmBackDialogFragment = showConfirmDialog(getDescByDocType(),
                getString(R.string.submit_btn))
            confirmBackDialogFragment?.setListener(object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
                override fun onConfirm() {
                    uploadDocs()
                }

                override fun onCancel() {
                    confirmBackDialogFragment.dismiss()
                }
            })
            confirmBackDialogFragment?.show(requireFragmentManager(), "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and other request codes are passed to super without being handled here.
        if (requestCode == FILE_UPLOAD_RESULT && resultCode == Activity.RESULT_OK) {
            getFileName(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Works out a File and a display name for the picked uri, then rejects a duplicate name or
     * forwards both to processFile.
     */
    private fun getFileName(data: Intent?) {
        val intentData: Uri? = data!!.data
        val filePath = intentData.toString()
        // Starting value taken from the uri path, kept for file uris and replaced for content
        // uris.
        myFile = File(intentData?.path ?: filePath)
        var displayName: String? = null
        if (filePath.startsWith("content://")) {
            // Uses the content resolver and passes the activity cache directory as the target
            // directory.
            myFile = FileUtils.getFileFromUri(requireActivity().contentResolver,
                intentData, requireActivity().cacheDir, "")
            // The display name of a content uri comes from its provider
            var cursor: Cursor? = null
            try {
                cursor = if (intentData != null) requireActivity().contentResolver.query(intentData, null, null,
                    null, null) else null
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex returns -1 when the provider lacks DISPLAY_NAME, in which
                    // case the name stays null.
                    if (index >= 0) displayName = cursor.getString(index)
                }
            } finally {
                // Closed in finally so the cursor is released even if the query or read throws.
                cursor?.close()
            }
        } else if (filePath.startsWith("file://")) {
            // For a file uri the display name is the last path segment; any other scheme leaves it
            // null.
            displayName = myFile?.name
        }
        // Files are compared by display name only, so two different files sharing a name are
        // treated as duplicates.
        if (docNameList?.contains(displayName) == true) {
            ViewUtils.showNewErrorToast(requireActivity(), R.string.duplicate_file_error, true)
        } else {
            processFile(myFile, getFileMetaData(myFile, displayName))
        }
    }

    /**
     * Builds metadata from the display name and the document id, with a fixed purpose and a
     * time-stamped requirement string.
     */
    private fun getFileMetaData(file: File?, displayName: String?): FileMetaData {
        // getDocumentId returns one of two literals, so the non-null assertion holds.
        val fileMetaData = FileMetaData(displayName, getDocumentId()!!)
        fileMetaData.setPurpose("FINANCIAL_REPORT")
        fileMetaData.setRequirement(getDocRequirement())
        return fileMetaData
    }


    /**
     * Nothing is added to docList here; POSITION -1 tells onBottomSheetClick to append the model
     * once the sheet confirms.
     */
    private fun processFile(file: File?, fileMetaData: FileMetaData) {
        val docUploadModel = if (file != null) DocUploadModel(file, fileMetaData) else null
        val bundle = Bundle()
        bundle.putSerializable("DOC_UPLOAD_MODEL", docUploadModel)
        bundle.putInt("POSITION", -1)
        GetFilePasswordBottomSheetFragment.newInstance().setBottomSheetClickListener(this)
            .showDialog(requireActivity(), bundle)
    }

    private fun getMaxFilesAllowed(): Int {
        // FORM_16, ITR, an unknown value and null all get the single-file limit.
        return if (DOC_SALARY_SLIP == docType) MAX_SALARY_FILES_ALLOWED else MAX_ITR_FILES_ALLOWED
    }

    fun uploadDocs() {
        progressDialog.show()
        // Only the final entry of docList is flagged as the last document, and the flag is set
        // before any call starts.
        docList?.get(docList?.lastIndex!!)?.fileMetaData?.setLastDocument(true)
        // Each file gets its own service call, and the calls start back to back without waiting
        // for one another. The dialog is dismissed and ACTION_UPLOAD_SUCCESS reported once every
        // call has succeeded.
        var remaining = docList.size
        // Shared by all callbacks: once any call fails, later successes no longer dismiss the
        // dialog or report success.
        var failed = false
        for (docModel: DocUploadModel in docList) {
            DocumentUploadService(requireContext())
                .uploadDocument(docModel.fileMetaData, docModel.file,
                    object : DomainCallback {
                        override fun onSuccess(domainModel: DomainModel?) {
                            // With 3 files, remaining goes 3, 2, 1, 0; if the second call failed,
                            // the count still reaches 0 but failed keeps ACTION_UPLOAD_SUCCESS
                            // from being sent.
                            remaining--
                            if (remaining == 0 && !failed) {
                                progressDialog.dismiss()
                                actionable?.doAction("ACTION_UPLOAD_SUCCESS", null, null)
                            }
                        }

                        override fun onFailure(domainErrors: DomainErrors?) {
                            remaining--
                            failed = true
                            if (activity != null && isAdded) {
                                progressDialog.dismiss()
                                // The server message is used when getErrorMessage finds one, else
                                // upload_failure; the last argument is true for every error except
                                // ValidationFailedResponseError.
                                ViewUtils.showNewErrorToast(requireActivity(),
                                    WebServiceResponse.getErrorMessage(domainErrors,
                                        getString(R.string.upload_failure)),
                                    domainErrors !is ValidationFailedResponseError)
                            }
                        }
                    })
        }
    }

    private fun getDocumentId(): String? {
        // Every type other than salary slip, FORM_16 and ITR included, maps to itr_form_16.
        return if (DOC_SALARY_SLIP == docType) "salary_statement" else "itr_form_16"
    }

    private fun getDocRequirement(): String {
        // For a salary slip this yields "FINANCIAL_REPORT.salary_statement." followed by the
        // current epoch milliseconds, so files picked at different moments get different
        // requirements.
        return "FINANCIAL_REPORT." + getDocumentId() + "." + System.currentTimeMillis().toString()
    }

    /**
     * Unknown or null types fall back to the salary slip title; onViewCreated parses the result as
     * HTML.
     */
    private fun getTitleByDocType(): String {
        var headerTitle = ""
        when (docType) {
            DOC_SALARY_SLIP -> {
                headerTitle = getString(R.string.salary_slip_title,
                    DateUtils.getMonthsForSalarySlip(requireContext()))
            }
            DOC_FORM_16 -> {
                headerTitle = getString(R.string.form_16_title,
                    DateUtils.getLastItrYear(requireContext()))
            }

            DOC_ITR -> {
                headerTitle = getString(R.string.itr_title, DateUtils.getLastItrYear(requireContext()))
            }

            else -> {
                headerTitle = getString(R.string.salary_slip_title,
                    DateUtils.getMonthsForSalarySlip(requireContext()))
            }
        }
        return headerTitle
    }

    private fun getDescByDocType(): String {
        var desc = ""
        when (docType) {
            DOC_SALARY_SLIP -> {
                // Only the salary slip text is run through Html.fromHtml and flattened with
                // toString, which drops its markup; the other branches return the resource string
                // as it is.
                desc = Html.fromHtml(getString(R.string.confirm_dialog_salary_slip)).toString()
            }

            DOC_FORM_16 -> {
                desc = getString(
                    R.string.confirm_dialog_form_16,
                    DateUtils.getLastItrYear(requireContext())
                )
            }

            DOC_ITR -> {
                desc = getString(R.string.confirm_dialog_itr, DateUtils.getLastItrYear(requireContext()))
            }

            else -> {
                desc = getString(R.string.confirm_dialog_salary_slip)
            }
        }
        return desc
    }

    /**
     * State 1 is the sheet's confirm result; any other state leaves the list untouched.
     */
    override fun onBottomSheetClick(state: Int, saveData: Bundle?) {
        if (state == 1) {
            // The sheet is expected to return the model under the same key and POSITION it was
            // opened with.
            val docUploadModel: DocUploadModel =
                saveData?.getSerializable("DOC_UPLOAD_MODEL") as DocUploadModel
            val itemPosition = saveData!!.getInt("POSITION")
            // Position -1 marks a newly picked file, otherwise an existing item is replaced
            if (itemPosition == -1) {
                // The name is recorded only when appending; replacing an entry leaves docNameList
                // as it was.
                docNameList?.add(docUploadModel.fileMetaData.fileName)
                docList.add(docUploadModel)
                adapter?.setDocList(docList)
                adapter?.notifyItemInserted(docList.lastIndex)
            } else {
                docList[itemPosition] = docUploadModel
                adapter?.setDocList(docList)
                adapter?.notifyItemChanged(itemPosition)
            }
            // Runs after both branches so the label, divider and submit button follow the new list
            // size.
            showHideViews()
        }
    }

    /**
     * Asks for confirmation first; on confirm a salary slip closes its section while other types
     * report the upload as cancelled.
     */
    override fun onBackPressed() {
        val confirmBackDialogFragment =
            showConfirmDialog(getString(R.string.confirm_back_desc),
                getString(R.string.confirm_back))
        confirmBackDialogFragment?.setListener(object :
            MTInfoDialogFragment.MTInfoDialogConfirmationListener {
            override fun onConfirm() {
                if (DOC_SALARY_SLIP == docType) {
                    actionable?.doAction("ACTION_SECTION_CLOSED", null, null)
                } else {
                    actionable?.doAction("ACTION_UPLOAD_CANCELLED", null, null)
                }
                confirmBackDialogFragment.dismiss()
            }

            override fun onCancel() {
                confirmBackDialogFragment.dismiss()
            }
        })
        confirmBackDialogFragment?.show(requireFragmentManager(), "")
    }

    /**
     * Builds the dialog but does not show it, so callers attach a listener first and then call
     * show.
     */
    private fun showConfirmDialog(description: String, positiveText: String): MTAlertDialogFragment? {
        val confirmBackDialogFragment =
            MTAlertDialogFragment.newInstance(getString(R.string.attention_title),
                description, positiveText, getString(R.string.cancel), 0)
        // Not cancelable, so only its two buttons close it.
        confirmBackDialogFragment.isCancelable = false
        return confirmBackDialogFragment
    }

    /**
     * Switches label, divider and submit button between the empty and non-empty states; called
     * after every add, replace and remove.
     */
    private fun showHideViews() {
        if (docList.isEmpty()) {
            txtUploadFile.text = getString(R.string.upload_file)
            dividerView.visibility = View.GONE
            btnSubmitDocument.isEnabled = false
        } else {
            dividerView.visibility = View.VISIBLE
            btnSubmitDocument.isEnabled = true
            txtUploadFile.text = getString(R.string.upload_another_file)
        }
    }

    private fun showHideInfoView() {
        if (DOC_SALARY_SLIP == docType) {
            // The info panel is hidden for salary slips and shown for every other type.
            infoLayout.visibility = View.GONE
        } else {
            infoLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DOC_FORM_16 = "FORM_16"
        const val DOC_SALARY_SLIP = "SALARY_SLIP"
        const val DOC_ITR = "ITR"
        const val ARG_DOC_TYPE = "DOC_TYPE"
        /**
         * Request code matched in onActivityResult to recognize the picker's result.
         */
        const val FILE_UPLOAD_RESULT = 1212
        const val MAX_SALARY_FILES_ALLOWED = 8
        const val MAX_ITR_FILES_ALLOWED = 1


        /**
         * Stores the given type under ARG_DOC_TYPE; callers are expected to pass one of the DOC_
         * constants above.
         */
        @JvmStatic
        fun newInstance(type: String): DocUploadItemFragment {
            val docUploadItemFragment = DocUploadItemFragment()
            val bundle = Bundle()
            bundle.putString(ARG_DOC_TYPE, type)
            docUploadItemFragment.arguments = bundle
            return docUploadItemFragment
        }
    }
}
