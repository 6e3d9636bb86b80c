/*
 * A bottom sheet where the user writes a support query, attaches up to three documents from the
 * system document picker, and submits them as a new ticket or as a reply to an existing one,
 * depending on the QUERY_FLOW_TYPE argument. Each picked file is copied into the cache directory
 * through filesUseCase and stored in attachedMediaMap under its absolute path. That same path is
 * the tag on its attachment row, so removing a row drops the matching file. Submissions go to the
 * activity-scoped SupportViewModel, and initObservers reacts to its uiState by stopping the
 * progress bar, dismissing the sheet, or, in the reopen flow, sending a status update after a
 * successful reply. onCreateView must set the binding before onViewCreated wires the listeners,
 * and onDestroyView returns the view model to idle and clears the binding.
 */
package com.belleria.support.freshDesk.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belleria.models.support.Question
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.models.support.freshdesk.TicketConversationReply
import com.belleria.support.R
import com.belleria.support.databinding.FragmentCreateNewticketBsBinding
import com.belleria.support.domain.FilesUseCase
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.domain.SupportContract
import com.belleria.uicomponent.helper.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class TicketConversationBottomSheet : Hilt_TicketConversationBottomSheet() {
    /**
     * Non-null only between onCreateView and onDestroyView, and viewBinding throws outside that
     * window.
     */
    private var _viewBinding: FragmentCreateNewticketBsBinding? = null

    private val viewBinding get() = _viewBinding!!

    /**
     * activityViewModels shares this instance with the host activity, so the events set here are
     * visible outside this sheet.
     */
    private val supportViewModel: SupportViewModel by activityViewModels()

    @Inject
    lateinit var filesUseCase: FilesUseCase
    /**
     * Keyed by absolute path, the same string stored as each row's tag, which is how
     * removeAttachment finds the entry to drop.
     */
    private var attachedMediaMap = HashMap<String, File>()

    private fun addAttachment(file: File) {
        val mediaItemView = createAttachmentView(file)
        mediaItemView.tag = file.absolutePath
        viewBinding.containerAttachedMedia.addView(mediaItemView)
        attachedMediaMap[file.absolutePath] = file
    }

    private fun addListeners() {
        // Hides the error banner with a slide-out. Submit is re-enabled only after the animation
        // ends, and only if the trimmed text is non-empty, the same rule the text watcher applies.
        viewBinding.btnActionDismissError.setOnClickListener {
            val animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom)
            animation.setAnimationListener(object :
                Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    viewBinding.containerErrorLimitExceeded.visibility = View.GONE
                    if (viewBinding.txtQueryDetail.text.trim()
                            .isNotEmpty()
                    ) viewBinding.btnActionSubmitQuery.isEnabled = true
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })
            viewBinding.containerErrorLimitExceeded.startAnimation(animation)
        }
        viewBinding.txtQueryDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Blank input keeps submit disabled, so text of only spaces cannot be sent.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.btnActionSubmitQuery.isEnabled =
                    s.toString().trim().isNotEmpty()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Starts disabled because the field is empty when the sheet opens.
        viewBinding.btnActionSubmitQuery.isEnabled = false
        viewBinding.btnActionSubmitQuery.setOnClickListener {
            // The combined size is checked at submit time because onActivityResult checks each
            // file alone. Three files of 4,000,000 bytes each pass that check but total 12,000,000
            // here.
            if (validateAttachmentSizeLimit()) routeToSuitableTicketFlow() else configureErrorAttachments()
        }
        viewBinding.containerAttachMedia.setOnClickListener {
            // The cap counts attachment rows, so a fourth tap shows a toast instead of opening the
            // picker.
            if (viewBinding.containerAttachedMedia.childCount < 3) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                val mimetypes = arrayOf("application/pdf", "image/*", "audio/*", "video/*")
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                // Request code 100 is what onActivityResult matches to recognise this picker's
                // result.
                startActivityForResult(intent, 100)
            } else {
                if (isAdded) showErrorToast(getString(R.string.error_max_attachments))
            }
        }
    }

    /**
     * Runs when the combined size check fails: it hides progress, slides in the banner with the 10
     * limit text, and disables submit again once the animation ends.
     */
    private fun configureErrorAttachments() {
        viewBinding.btnActionSubmitQuery.isEnabled = false
        viewBinding.progressBar.visibility = View.GONE
        viewBinding.txtErrorLimitExceeded.text =
            getString(R.string.error_limit_exceeded, "10")
        viewBinding.containerErrorLimitExceeded.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                viewBinding.btnActionSubmitQuery.isEnabled = false
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        viewBinding.containerErrorLimitExceeded.startAnimation(animation)
    }

    private fun createAttachmentView(file: File): View {
        val view =
            layoutInflater.inflate(R.layout.item_attached_media, viewBinding.containerAttachedMedia, false)
        view.tag = file.absolutePath
        val txtExtension = view.findViewById<TextView>(R.id.txt_media_extension)
        txtExtension.text = file.extension.uppercase()
        view.findViewById<TextView>(R.id.txt_media_filename).text = file.name
        // Sizes of 1 MB or more show whole megabytes truncated by toInt, so 2.7 MB shows "2 MB".
        // Smaller files use the KB figure instead.
        view.findViewById<TextView>(R.id.txt_media_size).text =
            if (filesUseCase.getFileSizeInMB(file) >= 1) {
                "${filesUseCase.getFileSizeInMB(file).toInt()} MB"
            } else {
                "${filesUseCase.getFileSizeInKB(file).toInt()} KB"
            }
        // Removes this exact row and, through its tag, its map entry.
        view.findViewById<Button>(R.id.btn_detach_media).setOnClickListener {
            removeAttachment(view)
        }
        return view
    }

    /**
     * A reply needs ARG_TICKET_ID. Without it no request is sent and an error toast is shown, but
     * the keyboard is hidden in both cases.
     */
    private fun createReply() {
        arguments?.getString(
            "ARG_TICKET_ID"
        )?.let {
            val replyRequestBody =
                TicketConversationReply(it, queryContent)
            supportViewModel.createReplyToTicket(replyRequestBody, mediaAttachmentList)

        }
        if (arguments?.getString("ARG_TICKET_ID") == null) {
            showErrorToast(getString(R.string.fetch_detail_failed))
        }
        KeyboardUtils.hideKeyboard(viewBinding.txtQueryDetail)
    }

    private fun createTicket() {
        arguments?.getStringArrayList("TICKET_TAGS")
        val questionModel = arguments?.getParcelable<Question>("QUESTION_FOR_TICKET")
        // The subject falls back to a single space when no question was passed, and cfTag is
        // always "Others".
        val ticketForCreate = SupportTicketRequest(
            subject = questionModel?.query ?: " ",
            description = queryContent,
            cfTag = "Others",
            subTag = questionModel?.subTag ?: "",
            subTag2 = questionModel?.subTag2 ?: ""
        )
        KeyboardUtils.hideKeyboard(viewBinding.txtQueryDetail)
        supportViewModel.createTicket(
            ticketForCreate,
            mediaAttachmentList
        )
    }

    /**
     * Builds a fresh list on every access, so callers get a snapshot of the current attachments in
     * HashMap iteration order.
     */
    private val mediaAttachmentList: ArrayList<File> get() = ArrayList(attachedMediaMap.values)

    /**
     * Read at submit time and again when the reply succeeds, so the conversation update uses the
     * field's current text.
     */
    private val queryContent: String get() = viewBinding.txtQueryDetail.text.toString()

    private fun initObservers() {
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launchWhenStarted {
            supportViewModel.uiState.collect {
                when (val supportUiState = it.state) {
                    is SupportContract.SupportUiState.NewTicketRaised -> {
                        stopLoading()
                        dialog?.dismiss()
                        // Passes the created ticket's data on through an event after the sheet
                        // closes.
                        supportViewModel.setEvent(
                            SupportContract.Event.NewQueryRaiseSuccessfully(
                                supportUiState.ticketData
                            )
                        )
                    }

                    SupportContract.SupportUiState.ShowError -> {
                        stopLoading()
                        showErrorToast(getString(R.string.fetch_detail_failed))
                    }

                    SupportContract.SupportUiState.ShowLoading -> {
                        showLoading()
                    }

                    is SupportContract.SupportUiState.TicketReplyGenerated -> {
                        stopLoading()
                        // Reopening takes two steps. The reply is sent first, and only after it
                        // succeeds does reopenTicket send the status update, whose TicketReopened
                        // state then closes the sheet.
                        if (arguments?.getString("QUERY_FLOW_TYPE") == "REOPEN_CLOSED_TICKET") {
                            reopenTicket()
                        } else {
                            val ticketReply = supportUiState.replyData

                            // Hands the posted text and the attachments returned by the server to
                            // the conversation screen before dismissing.
                            supportViewModel.setEvent(
                                SupportContract.Event.UpdateTicketConversationUi(
                                    "", queryContent, ticketReply.attachments
                                )
                            )
                            dialog?.dismiss()
                        }
                    }

                    SupportContract.SupportUiState.TicketReopened -> {
                        stopLoading()
                        dialog?.dismiss()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Relies on the row's tag being the absolute path used as the map key.
     */
    private fun removeAttachment(view: View) {
        viewBinding.containerAttachedMedia.removeView(view)
        attachedMediaMap.remove(view.tag)
    }

    private fun reopenTicket() {
        // Starts from a default SupportTicket and sets only the ticket id and status, so the
        // update carries no other fields from this sheet.
        val formMap = SupportTicket().copy(
            ticketId = (arguments?.getString("ARG_TICKET_ID")), status = 2
        )
        supportViewModel.updateTicket(formMap)
    }

    private fun routeToSuitableTicketFlow() {
        // Any other or missing flow type submits nothing, and the progress bar is not shown.
        when (arguments?.getString("QUERY_FLOW_TYPE")) {
            "CREATE_NEW_TICKET" -> createTicket()
            "REOPEN_CLOSED_TICKET" -> createReply()
            "UPDATE_EXISTING_TICKET" -> createReply()

        }
    }

    private fun setPeekHeight(view: View) {
        // post defers the work until after layout, so measuredHeight is set. The height is floored
        // at 500, treated as dp and converted to pixels: a measured 400 becomes 500 dp, which is
        // 1000 px at density 2.
        view.post {
            try {
                val contentHeight = if (view.measuredHeight >= 500) view.measuredHeight else 500
                val peekHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    contentHeight.toFloat(),
                    requireContext().resources.displayMetrics
                ).toInt()
                (view.parent as View).layoutParams.apply {
                    (this as CoordinatorLayout.LayoutParams).behavior?.let {
                        if (it is BottomSheetBehavior<*>) {
                            it.peekHeight = peekHeight
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both texts use "10", matching the 10,000,000-byte limits checked in onActivityResult and
     * validateAttachmentSizeLimit.
     */
    private fun setUpSheet() {
        viewBinding.txtMediaSizeLimit.text = getString(
            R.string.max_attachment_size,
            "10"
        )
        viewBinding.txtErrorLimitExceeded.text =
            getString(R.string.error_limit_exceeded, "10")
    }

    private fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun showLoading() {
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        viewBinding.progressBar.visibility = View.GONE
    }

    private fun attachmentFileName(displayName: String): String {
        // Keeps only the last path segment, so "docs/report.pdf" becomes "report.pdf" and the copy
        // lands directly in the cache directory. A bare "." or ".." becomes an empty string.
        val name = File(displayName).name
        return if (name == "." || name == "..") "" else name
    }

    private fun validateAttachmentSizeLimit(): Boolean {
        // The comparison is strict, so a total of exactly 10,000,000 bytes fails. An empty list
        // sums to 0 and passes.
        return mediaAttachmentList.sumOf { it.length() } < 10_000_000
    }

    /**
     * Reads the display name and size from the first row the provider returns for the picked URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val uri = intent?.data
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && uri != null) {
            var fileName: String
            var fileSize: String
            val contentResolver = context?.contentResolver
            val cursor = contentResolver?.query(uri, null, null, null, null, null)
            fileName = ""
            // Stays "Unknown" when the cursor is null, empty, or has a null size, and such a file
            // is rejected below.
            fileSize = "Unknown"
            cursor?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    fileName = it.getString(index)
                    val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                    if (!it.isNull(sizeIndex)) {
                        fileSize = it.getString(sizeIndex)
                    }
                }
            }
            cursor?.close()
            // A file of unknown size or over 10,000,000 bytes is never copied. Instead the banner
            // appears without animation and submit is disabled.
            if (fileSize == "Unknown" || fileSize.toLong() > 10_000_000) {
                viewBinding.btnActionSubmitQuery.isEnabled = false
                viewBinding.txtErrorLimitExceeded.text = getString(R.string.error_attachment_too_large)
                viewBinding.containerErrorLimitExceeded.visibility = View.VISIBLE
            } else {
                // The copy into the cache directory happens only after the size check passes.
                addAttachment(
                    filesUseCase.getFileFromUri(
                        requireContext().contentResolver,
                        uri,
                        requireContext().cacheDir,
                        attachmentFileName(fileName)
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCreateNewticketBsBinding.inflate(layoutInflater)
        // Lets the data-bound layout observe lifecycle-aware values through this fragment.
        binding.lifecycleOwner = this
        this._viewBinding = binding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is activity-scoped and outlives this sheet, so its UI state is returned
        // to idle here.
        supportViewModel.setEvent(SupportContract.Event.SetIdleUiState)
        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Logs a view event on every resume. Both reply flows log the same reply view event.
        when (arguments?.getString("QUERY_FLOW_TYPE")) {
            "CREATE_NEW_TICKET" -> supportViewModel.trackCreateSupportTicketView()
            "REOPEN_CLOSED_TICKET" -> supportViewModel.trackCreateSupportReplyView()
            "UPDATE_EXISTING_TICKET" -> supportViewModel.trackCreateSupportReplyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Peek height is only posted here and runs after layout, while observers, listeners and
        // the limit texts are set at once in this order.
        setPeekHeight(view)
        initObservers()
        addListeners()
        setUpSheet()
    }
}
