/*
 * Shows a support ticket's conversation as a chat by adding message, attachment and status views
 * one by one into containerTicketChat, driven by the activity-scoped SupportViewModel.
 * onViewCreated starts initObservers, which asks for the ticket history and collects uiState; each
 * state routes to a renderer such as showConversations for the full history,
 * updateTicketConversation for a newly sent customer message, or the resolved/not-resolved
 * handlers. messageDateList is shared by all renderers so a date header appears only once per
 * calendar day. For a resolved ticket, checkTicketStatus decides whether to show a "query
 * resolved?" prompt whose buttons send replies, and the view model's later states close the ticket
 * and ask for a rating.
 */
package com.belleria.support.freshDesk.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketAttachment
import com.belleria.models.support.freshdesk.SupportTicketMediaAttachment
import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.models.support.freshdesk.TicketConversationReply
import com.belleria.support.R
import com.belleria.support.databinding.FragmentTicketConversationBinding
import com.belleria.support.databinding.LayoutCsResponseMessageItemBinding
import com.belleria.support.domain.FilesUseCase
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.domain.SupportContract
import com.belleria.uicomponent.helper.parseIsoDate
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class TicketConversationsFragment : Hilt_TicketConversationsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading viewBinding outside that window
     * throws through the !! operator.
     */
    private var _viewBinding: FragmentTicketConversationBinding? = null
    /**
     * Inflated with no parent in onCreateView. It stays detached until initQueryResolvedContainer
     * appends it, and showResolvedState/showNotResolvedState change it afterwards.
     */
    private lateinit var csReplyLayoutBinding: LayoutCsResponseMessageItemBinding
    private val viewBinding: FragmentTicketConversationBinding get() = _viewBinding!!
    /**
     * Scoped to the host activity, so this instance and its uiState outlive this fragment's view.
     */
    private val supportViewModel by activityViewModels<SupportViewModel>()
    @Inject
    lateinit var filesUseCase: FilesUseCase
    /**
     * Midnight-truncated dates that already got a date header. Lookups use Date equality down to
     * the millisecond, so every entry must be truncated the same way. The list is cleared with the
     * view so a rebuilt view shows its headers again.
     */
    private val messageDateList = mutableListOf<Date>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater with no container; the lifecycle owner
        // lets data binding observe lifecycle-aware values in the layout.
        _viewBinding = FragmentTicketConversationBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@TicketConversationsFragment
        }
        csReplyLayoutBinding = LayoutCsResponseMessageItemBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so its UI state is moved back to idle when the view
        // goes away.
        supportViewModel.setEvent(SupportContract.Event.SetIdleUiState)
        messageDateList.clear()
        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        supportViewModel.trackSupportChatView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start before listeners; initObservers also starts the history request.
        initObservers()
        addListeners()
        viewBinding.run {
            // The page container is disabled and not refreshing, so this screen is never reloaded
            // through it.
            containerPageLayout.apply {
                isEnabled = false
                isRefreshing = false
            }
        }
    }

    /**
     * Shows the resolved/not-resolved buttons and appends the shared csReplyLayoutBinding root to
     * the chat. The root gets a parent on the first addView, so this may run only once per view;
     * checkTicketStatus is its only caller.
     */
    private fun initQueryResolvedContainer() {
        csReplyLayoutBinding.apply {
            containerQueryResolved.visibility = View.VISIBLE

            txtTicketClosedPositive.setOnClickListener {
                // The ticket id is read at click time. The reply body is the button's own label
                // text.
                val id = arguments?.getString(ARG_TICKET_ID)
                if (id != null) {
                    supportViewModel.createUserReplyToTicketStatusClosed(
                        TicketConversationReply(
                            ticketId = id,
                            body = txtTicketClosedPositive.text.toString()
                        ),
                        null
                    )
                }
                // Without a ticket id no reply is sent and only the error toast appears.
                if (id == null) {
                    showErrorToast(getString(R.string.fetch_detail_failed))
                }
            }

            // Mirrors the positive button but calls the not-closed reply.
            txtTicketClosedNegative.setOnClickListener {
                val id = arguments?.getString(ARG_TICKET_ID)
                if (id != null) {
                    supportViewModel.createUserReplyToTicketStatusNotClosed(
                        TicketConversationReply(
                            ticketId = id,
                            body = txtTicketClosedNegative.text.toString()
                        ),
                        null
                    )
                }
                if (id == null) {
                    showErrorToast(getString(R.string.fetch_detail_failed))
                }
            }

        }
        // Added after any messages already in the chat, so the prompt ends up below the
        // conversation.
        viewBinding.containerTicketChat.addView(csReplyLayoutBinding.root)

    }

    /**
     * Wires the footer buttons. Reopen and raise-query send the same reroute event and differ only
     * in the queryType string; need-help returns to the support home.
     */
    private fun addListeners() {
        viewBinding.run {

            btnActionReopen.setOnClickListener {
                // ticketId is passed as is, so it is null when the argument is missing.
                supportViewModel.setEvent(
                    SupportContract.Event.RerouteToTicketConversationBs(
                        ticketId = arguments?.getString(ARG_TICKET_ID),
                        queryType = "REOPEN_CLOSED_TICKET"
                    )
                )
            }

            btnActionRaiseQuery.setOnClickListener {
                supportViewModel.setEvent(
                    SupportContract.Event.RerouteToTicketConversationBs(
                        ticketId = arguments?.getString(ARG_TICKET_ID),
                        queryType = "UPDATE_EXISTING_TICKET"
                    )
                )
            }

            btnActionNeedHelp.setOnClickListener {
                supportViewModel.setEvent(
                    SupportContract.Event.GoBackToSupportHome
                )
            }
        }

    }


    /**
     * Uses a fresh layout instance, separate from csReplyLayoutBinding, showing only the reopen
     * section. It is appended at the end of the chat, so on TicketNotResolved it sits below the
     * "not resolved" message.
     */
    internal fun initReopenTicketContainer(){
        val cBinding = LayoutCsResponseMessageItemBinding.inflate(layoutInflater)
        cBinding.run{
            containerReopenTicket.visibility = View.VISIBLE
            containerChatMessage.visibility = View.GONE
            btnActionReopenTicket.setOnClickListener {
                supportViewModel.setEvent(
                    SupportContract.Event.RerouteToTicketConversationBs(
                        ticketId = arguments?.getString(ARG_TICKET_ID),
                        queryType = "REOPEN_CLOSED_TICKET"
                    )
                )
            }

        }
        viewBinding.containerTicketChat.addView(cBinding.root)

    }

    internal fun stopLoading() {
        viewBinding.progressBar.visibility = View.GONE
    }

    internal fun showLoading() {
        viewBinding.progressBar.visibility = View.VISIBLE
    }
    /**
     * requireContext throws if the fragment is no longer attached.
     */
    internal fun showErrorToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
    /**
     * The bubble is built from the attachment's name and size; the URL is kept only so a tap can
     * download it.
     */
    private fun addAttachment(ticketMediaAttachmentModel: SupportTicketAttachment, agentOrCustomer: String?) {
        val completeFilename = filesUseCase.getFilenameFromURL(ticketMediaAttachmentModel.attachmentUrl)
        val fileExtension = filesUseCase.getExtensionFromFilename(completeFilename)
        val mimeType = filesUseCase.getMimeTypeFromExtension(fileExtension)
        val mediaAttachment = createFAQMediaAttachmentModel(ticketMediaAttachmentModel)
        addMediaMsg(ticketMediaAttachmentModel.attachmentUrl, mediaAttachment, agentOrCustomer)
    }

    /**
     * The extension returned by the use case is upper-cased with the default locale before it is
     * shown.
     */
    private fun createFAQMediaAttachmentModel(ticketMediaAttachment: SupportTicketAttachment): SupportTicketMediaAttachment {
        val name = ticketMediaAttachment.name
        val extension = filesUseCase.getExtensionFromFilename(ticketMediaAttachment.name).uppercase(Locale.getDefault())
        val size = ticketMediaAttachment.fileSize.toLong()

        return SupportTicketMediaAttachment(
            fileName = name,
            fileExtension = extension,
            fileSizeInBytes = size
        )
    }

    /**
     * The sender tag picks the layout: SENDER_CUSTOMER uses the user layout, and any other value,
     * null included, uses the agent layout. Both get the same bubble background.
     */
    private fun addMediaMsg(url: String, mediaAttachmentModel: SupportTicketMediaAttachment, agentOrCustomer: String?) {
        val view = if (agentOrCustomer == SENDER_CUSTOMER)
            View.inflate(context, R.layout.layout_user_response_message_item, null)
        else View.inflate(context, R.layout.layout_cs_response_message_item, null)

        val container = view.findViewById<LinearLayout>(R.id.container_chat_message)
        container.setBackgroundResource(R.drawable.bg_user_message_content)
        val containerParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Customer bubbles get a 120dp left and 16dp right margin and agent bubbles get 16dp and
        // 90dp, which pushes customer bubbles right and agent bubbles left. At density 2.0, 120dp
        // becomes 240px.
        val leftMargin = if (agentOrCustomer == SENDER_CUSTOMER) convertDpToPixels(requireContext(), 120)
        else convertDpToPixels(requireContext(), 16)
        // Agent bubbles get 10dp above them; customer bubbles get none. Both get 10dp below.
        val topMargin = if (agentOrCustomer == SENDER_CUSTOMER) convertDpToPixels(requireContext(), 0)
        else convertDpToPixels(requireContext(), 10)
        val rightMargin = if (agentOrCustomer == SENDER_CUSTOMER) convertDpToPixels(requireContext(), 16)
        else convertDpToPixels(requireContext(), 90)
        val bottomMargin = convertDpToPixels(requireContext(), 10)

        containerParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        container.layoutParams = containerParams

        // Tapping anywhere on the bubble downloads the file and opens it.
        container.setOnClickListener {
            downLoadFile(mediaAttachmentModel.fileName, url, mediaAttachmentModel.fileExtension)
        }

        val mediaView = View.inflate(context, R.layout.item_attached_media, null)
        mediaView.findViewById<TextView>(R.id.txt_media_filename).text = mediaAttachmentModel.fileName
        mediaView.findViewById<TextView>(R.id.txt_media_extension).text = mediaAttachmentModel.fileExtension

        // Whole megabytes are shown once the use case reports at least 1.0 MB, and whole kilobytes
        // otherwise; toInt truncates, so 2.7 becomes "2 MB" and 409.6 KB becomes "409 KB".
        val sizeText = if (filesUseCase.getFileSizeInMB(mediaAttachmentModel.fileSizeInBytes) >= 1.0)
            "${filesUseCase.getFileSizeInMB(mediaAttachmentModel.fileSizeInBytes).toInt()} MB"
        else
            "${filesUseCase.getFileSizeInKB(mediaAttachmentModel.fileSizeInBytes).toInt()} KB"

        mediaView.findViewById<TextView>(R.id.txt_media_size).text = sizeText
        mediaView.findViewById<ImageView>(R.id.bg_media_extension)
            .setColorFilter(Color.parseColor("#DFE5F2"))

        // The detach button and divider are hidden, so this item only shows an attachment and
        // offers no removal.
        mediaView.findViewById<Button>(R.id.btn_detach_media).visibility = View.GONE
        mediaView.findViewById<View>(R.id.divider_view).visibility = View.GONE

        container.addView(mediaView)
        // Appended last, after all earlier messages.
        viewBinding.containerTicketChat.addView(view)
    }

    /**
     * Builds one text bubble. The ticket id header appears only when isFirstTicketConversation is
     * true, and the date header only when the day is new and chatDate is not null.
     */
    private fun addTextMsg(msg: String?, isFirstTicketConversation: Boolean, isNewDateConversation: Boolean, chatDate: Date?, agentOrCustomer: String?) {

        val view = if (agentOrCustomer == SENDER_CUSTOMER
                )
            View.inflate(context, R.layout.layout_user_response_message_item, null)
        else View.inflate(context, R.layout.layout_cs_response_message_item, null)
        val container = view.findViewById<LinearLayout>(R.id.container_chat_message)

        val textMessage = TextView(context).apply {
            text = msg
            setTextColor(
                Color.parseColor(
                    if (agentOrCustomer == SENDER_CUSTOMER) "#3E475A" else "#9F5D2D"
                )
            )
        }

        if(isFirstTicketConversation){
            view.findViewById<TextView>(R.id.txt_ticket_id).also {
                it.text = getString(R.string.title_ticket_id, arguments?.getString(ARG_TICKET_ID))
                it.visibility = View.VISIBLE
            }
        }
        if(isNewDateConversation && chatDate != null){
            view.findViewById<TextView>(R.id.txt_chat_date).also {
                // The formatter uses the default locale and time zone, so a timestamp renders like
                // "Tue, 05 March" in local time.
                val date  =  SimpleDateFormat("EEE, dd MMMM")
                date.timeZone = TimeZone.getDefault()
                it.text = date.format(chatDate)
                it.visibility = View.VISIBLE
            }
        }

        container.addView(textMessage)
        viewBinding.containerTicketChat.addView(view)

    }

    /**
     * Appends a customer message the user has just sent. The date key is today's midnight, so a
     * header appears only if no earlier message today already added one.
     */
    private fun updateTicketConversation(
        title: String?,
        content: String?,
        attachments: List<SupportTicketAttachment>?,
    ) {
        if (content != null) {
            // Truncated like getDateWithoutTime, so 14:35:12.345 becomes 00:00:00.000 and equals
            // keys stored by populateChat for the same day.
            val currentDate = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            val isNewDateConvo =
                !messageDateList.contains(currentDate)
            if (isNewDateConvo) messageDateList.add(currentDate)
            addTextMsg(content, false, isNewDateConvo, currentDate, SENDER_CUSTOMER)
            // scrollToDescendant is only available from API 29
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The last child is the message just added, so the container is non-empty here.
                viewBinding.apply {
                    conversationScrollView.scrollToDescendant(
                        containerTicketChat.children.last()
                    )
                }
            }
        }


        // Attachments are appended after the text message, each as its own customer bubble.
        attachments?.forEach { attachment ->
            addAttachment(attachment, SENDER_CUSTOMER)
        }


    }

    /**
     * Reads the status argument. When the argument or the bundle is missing, the else branch runs,
     * because getInt returns 0 and when(null) matches no constant.
     */
    private fun checkTicketStatus(ticketConversations: List<TicketConversation>){
        when(arguments?.getInt(ARG_TICKET_STATUS)){
            TICKET_RESOLVED -> {
                viewBinding.containerReopenTicket.visibility = View.GONE
                viewBinding.btnActionRaiseQuery.isEnabled = false
                val currentDate = Calendar.getInstance()
                // Uses the latest updatedAt across the conversations. With TICKET_RESOLVED the list
                // must be non-empty, because maxOf() throws on an empty list.
                val latestTicketUpdate = ticketConversations.maxOf { parseIsoDate(it.updatedAt) }

                // The deadline is midnight at the start of the day after the latest update. The
                // calendar is lenient, so day 366 of a non-leap year rolls over to 1 January of
                // the next year.
                val ticketUpdateDue = Calendar.getInstance().apply {
                    time = latestTicketUpdate
                    set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) + 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }

                // Only the prompt part of the shared layout stays visible once it is added.
                csReplyLayoutBinding.containerChatMessage.visibility = View.GONE
                // The comparison is by instant. With a latest update of 10 March 18:00, the
                // deadline is 11 March 00:00: at 23:59 on the 10th the prompt shows, and at 00:01
                // on the 11th the need-help section shows.
                if (ticketUpdateDue > currentDate){
                    initQueryResolvedContainer()
                }else{
                    viewBinding.containerReopenTicket.visibility = View.GONE
                    viewBinding.btnActionRaiseQuery.visibility = View.GONE
                    viewBinding.containerTicketClosedNeedHelp.visibility = View.VISIBLE
                }
            }
            // Closed tickets hide reopen and raise-query and offer only need-help.
            TICKET_CLOSED -> {
                viewBinding.containerReopenTicket.visibility = View.GONE
                viewBinding.btnActionRaiseQuery.visibility = View.GONE
                viewBinding.containerTicketClosedNeedHelp.visibility = View.VISIBLE
            }
            else -> {
                // Any other status keeps raise-query enabled.
                viewBinding.containerReopenTicket.visibility = View.GONE
                viewBinding.btnActionRaiseQuery.isEnabled = true
            }
        }
    }

    /**
     * The date key is createdAt truncated to local midnight. The sender is the customer only when
     * the author is the requester.
     */
    private fun populateChat(ticketDetail: TicketConversation, isFirstConversation: Boolean, requesterId: String) {
        val isNewDateConvo =
            !messageDateList.contains(getDateWithoutTime(parseIsoDate(ticketDetail.createdAt)))

        if (isNewDateConvo) messageDateList.add(getDateWithoutTime(parseIsoDate(ticketDetail.createdAt)))

        // The sender counts as the customer when userId equals requesterId.
        val senderMe = if (requesterId == ticketDetail.userId)
            SENDER_CUSTOMER
        else
            SENDER_AGENT

        // A body that equals one of the two closing reply strings first adds an agent confirmation
        // bubble, so that confirmation sits above the replayed reply.
        when {

            (ticketDetail.bodyText == getString(R.string.ticket_closed_success)
                    ) || (ticketDetail.bodyText == getString(R.string.ticket_closed_failure)
                    ) -> {
                addTextMsg(
                getString(R.string.ticket_closed_confirmation),
                false,
                false,
                null,
                SENDER_AGENT
            )}

            else -> {}
        }

        // Empty bodies add no text bubble, but their attachments are still shown.
        if (ticketDetail.bodyText.isNotEmpty())
            addTextMsg(ticketDetail.bodyText, isFirstConversation, isNewDateConvo, parseIsoDate(ticketDetail.createdAt), senderMe)
        ticketDetail.attachments?.forEach { attachment ->
            addAttachment(attachment, senderMe)
        }

    }

    /**
     * Renders the history in list order. Only an element equal to the list's first element whose
     * author is the requester gets the ticket id header. checkTicketStatus runs after all messages
     * so any prompt lands at the end, and then the view scrolls to the last child.
     */
    internal fun showConversations(ticketConversations: List<TicketConversation>, requesterId: String) {
        for (conversation in ticketConversations) {
            val isFirstConversationDetail = conversation == ticketConversations[0] && requesterId == conversation.userId
            populateChat(conversation, isFirstConversationDetail, requesterId)
        }
        checkTicketStatus(ticketConversations)
        // scrollToDescendant is only available from API 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.apply {
                conversationScrollView.scrollToDescendant(
                    containerTicketChat.children.last()
                )
            }
        }
    }

    /**
     * Uses the default time zone, matching the keys built in updateTicketConversation.
     */
    private fun getDateWithoutTime(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Reset time fields to zero
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Hides the yes/no buttons, shrinks the prompt to its content, and adds a customer bubble
     * whose text populateChat recognises on a later history load. The date is passed, but no
     * header appears because isNewDateConversation is false.
     */
    internal fun showResolvedState() {
        csReplyLayoutBinding.containerBtnQueryResolved.visibility = View.GONE
        val newParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,  // Width
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        csReplyLayoutBinding.root.layoutParams = newParams
        addTextMsg(getString(R.string.ticket_closed_success), false, false, Calendar.getInstance().time, SENDER_CUSTOMER)
    }

    /**
     * Same as showResolvedState but uses the failure string, which populateChat also recognises.
     */
    internal fun showNotResolvedState() {
        csReplyLayoutBinding.containerBtnQueryResolved.visibility = View.GONE
        val newParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,  // Width
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        csReplyLayoutBinding.root.layoutParams = newParams
        addTextMsg(getString(R.string.ticket_closed_failure), false, false, Calendar.getInstance().time, SENDER_CUSTOMER)
    }

    /**
     * The history request runs in the fragment's lifecycleScope, while uiState is collected in the
     * view's scope, so collection stops when the view is destroyed and restarts with the next
     * view.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            arguments?.getString(ARG_TICKET_ID)?.let { supportViewModel.getTicketConversationHistory(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            supportViewModel.uiState.collect {
                when (val state = it.state) {
                    is SupportContract.SupportUiState.PopulateTicketConversationHistory -> {
                        stopLoading()
                        showConversations(state.conversationList, state.requesterId.orEmpty())
                    }
                    is SupportContract.SupportUiState.UpdateTicketConversationUi -> {
                        stopLoading()
                        updateTicketConversation(state.title, state.content, state.attachments)
                    }

                    SupportContract.SupportUiState.TicketResolvedReply -> {
                        stopLoading()
                        // A resolved reply is followed by a request to store the ticket with
                        // status TICKET_CLOSED; the TicketResolvedStatusUpdated branch below
                        // handles that state.
                        val ticketInfo = SupportTicket(
                            ticketId = arguments?.getString(ARG_TICKET_ID),
                            status = TICKET_CLOSED,
                        )
                        supportViewModel.updateTicketResolvedStatus(ticketInfo)
                    }
                    SupportContract.SupportUiState.TicketResolvedStatusUpdated -> {
                        // The resolved bubble is added before the rating event is sent.
                        stopLoading()
                        showResolvedState()
                        supportViewModel.setEvent(
                            SupportContract.Event.ShowSupportRatingBs(arguments?.getString(ARG_TICKET_ID))
                        )
                    }

                    SupportContract.SupportUiState.TicketNotResolved -> {
                        stopLoading()
                        // The not-resolved bubble comes first, so the reopen card is appended
                        // below it.
                        showNotResolvedState()
                        initReopenTicketContainer()
                    }

                    SupportContract.SupportUiState.ShowLoading -> {
                        showLoading()
                    }
                    // Errors only hide the progress bar and show a toast; the chat is left as it
                    // is.
                    SupportContract.SupportUiState.ShowError -> {
                        stopLoading()
                        showErrorToast(getString(R.string.fetch_detail_failed))
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * Shows progress and the overlay while awaiting the local URI, then hides both. A failed
     * Result opens nothing. The isAdded check guards startActivity, because the fragment may have
     * detached while the await was running.
     */
    private fun downLoadFile(fileName: String, url: String, fileExtension: String?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewBinding.progressBar.visibility = View.VISIBLE
            viewBinding.layoutOverlay.visibility = View.VISIBLE
            val localPath = filesUseCase.getFileUriAsync(requireContext(), fileUrl = url, fileName = fileName).await()
            val mimeType = filesUseCase.getMimeTypeFromExtension(fileExtension.orEmpty())
            viewBinding.progressBar.visibility = View.GONE
            viewBinding.layoutOverlay.visibility = View.GONE
            localPath.getOrNull()?.let {
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    setDataAndType(it, mimeType)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.also {
                    if (isAdded) {
                        startActivity(it)
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Compared with the ARG_TICKET_STATUS integer in checkTicketStatus; TICKET_CLOSED is also
         * sent when a ticket is marked resolved.
         */
        const val TICKET_RESOLVED = 4
        const val TICKET_CLOSED = 5
        /**
         * Sender tags are compared by string equality; only SENDER_CUSTOMER selects customer
         * styling.
         */
        const val SENDER_CUSTOMER = "SENDER_CUSTOMER"
        const val SENDER_AGENT = "SENDER_AGENT"
        /**
         * Argument keys read through arguments; the id is a String and the status is an Int.
         */
        const val ARG_TICKET_ID = "ARG_TICKET_ID"
        const val ARG_TICKET_STATUS = "ARG_TICKET_STATUS"
    }

    /**
     * applyDimension multiplies by the display density and toInt truncates, so at density 2.75,
     * 16dp becomes 44px and 90dp becomes 247.5, which truncates to 247px.
     */
    fun convertDpToPixels(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

}
