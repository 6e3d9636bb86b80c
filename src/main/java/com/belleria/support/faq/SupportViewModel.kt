/*
 * Turns support-screen events into one-shot effects or UI states, and loads FAQ data, partner
 * contact mails and support tickets for those screens. Every FAQ lookup goes through getFaqConfig,
 * which reuses the configuration stored by the init coroutine or fetches it itself if that has not
 * happened yet. Ticket calls return flows, and each flow is collected by a collector object that
 * is handed this view model. Some results are published through StateFlows that the UI observes
 * after calling the matching fetch method. Others are returned directly from suspend functions.
 */
package com.belleria.support.faq

import androidx.lifecycle.viewModelScope

import com.belleria.models.support.Category
import com.belleria.models.support.Channel
import com.belleria.models.support.EmailConfig
import com.belleria.models.support.FAQConfiguration
import com.belleria.models.support.Media
import com.belleria.models.support.Question
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.models.support.freshdesk.TicketConversationReply
import com.belleria.repository.applicationstate.AppMode
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.session.UserManager
import com.belleria.sharedfeature.support.SupportMailUseCase
import com.belleria.supplements.viewmodel.BaseViewModel
import com.belleria.support.analytics.SupportInteractor
import com.belleria.support.di.SupportActionListener
import com.belleria.support.domain.SupportConfigUseCase
import com.belleria.support.faq.domain.SupportContract.Effect
import com.belleria.support.faq.domain.SupportContract.Event
import com.belleria.support.faq.domain.SupportContract.Event.*
import com.belleria.support.faq.domain.SupportContract.State
import com.belleria.support.faq.domain.SupportContract.SupportUiState
import com.belleria.support.freshDesk.domain.TicketsUseCase

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SupportViewModel(
    private val supportConfigUseCase: SupportConfigUseCase,
    private val applicationStateUseCase: ApplicationStateUseCase,
    dispatchers: AppDispatchers,
    private val ticketsUseCase: TicketsUseCase,
    private val supportMailUseCase: SupportMailUseCase,
    actionListener: SupportActionListener,
    private val analytics: SupportInteractor,
    private val userManager: UserManager
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Assigned by the init coroutine and by getFaqConfig. Reading it before either has assigned it
     * throws UninitializedPropertyAccessException. If getFaqConfig runs before init finishes, both
     * fetch and the later assignment wins.
     */
    lateinit var faqConfiguration: FAQConfiguration

    /**
     * Starts as an empty list rather than null. A null value after fetchCategoriesList means no
     * channel matched channelMode.
     */
    private val _categoriesList = MutableStateFlow<List<Category>?>(listOf())
    val categoriesList: StateFlow<List<Category>?> = _categoriesList

    /**
     * Null until getEmailConfig completes. After that it is never null, because a default
     * EmailConfig replaces a missing partner entry.
     */
    private val _contactEmails = MutableStateFlow<EmailConfig?>(null)
    val contactEmails: StateFlow<EmailConfig?> = _contactEmails

    /**
     * Null until getAllMediaList runs, and it stays null if the configuration has no media.
     */
    private val _mediaList = MutableStateFlow<List<Media>?>(null)
    val mediaList: StateFlow<List<Media>?> = _mediaList

    /**
     * Read once at construction, and it seeds channelMode.
     */
    private val defaultChannelMode: String = actionListener.getChannelMode()
    // for mode to set the current channel

    init {
        // Starts loading on the IO dispatcher at creation so that later FAQ calls usually find the
        // configuration ready.
        viewModelScope.launch(dispatchers.io) {
            faqConfiguration = supportConfigUseCase.getFAQConfiguration()
        }
    }

    private suspend fun getFaqConfig(): FAQConfiguration {
        // Covers calls made before the init coroutine has stored the configuration.
        if (!this::faqConfiguration.isInitialized) {
            faqConfiguration = supportConfigUseCase.getFAQConfiguration()
        }

        return faqConfiguration
    }

    var channelMode: String? = defaultChannelMode
        set(value) {
            // A null assignment is ignored. For example, if channelMode is "A" and null is
            // assigned, it stays "A".
            if (value != null) {
                field = value
            }
        }

    /**
     * Null means not yet resolved. faqChatSupportEnabled caches its partner lookup here.
     */
    var chatSupportEnabled: Boolean? = null

    /**
     * When null, no partner lookup is made, and chat support defaults to enabled.
     */
    var approvedPartner: String? = actionListener.getApprovedPartner()

    override fun createInitialState(): State {
        return State(SupportUiState.Idle)
    }

    var lastSelectedCategory: Category? = null

    var lastSelectedQuestion: Question? = null

    /**
     * Most events become one-shot effects. Only UpdateTicketConversationUi and SetIdleUiState
     * change the persistent state.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            NavigateToCategoriesList -> setEffect(HandleEventNavigateToCategories)

            is NavigateToQuestionList -> setEffect(NavigateToQuestionListEffect(event))

            is NavigateToAnswer -> setEffect(NavigateToAnswerEffect(event))

            is SearchFaqs -> setEffect(SearchFaqsEffect(event))

            BackArrowClicked -> setEffect(BackArrowClickedEffect)

            GoBackToSupportHome -> setEffect(GoBackToSupportHomeEffect)

            is RaiseQuery -> setEffect(RaiseQueryEffect(event))

            is OpenTicketHistory -> setEffect(OpenTicketHistoryEffect(event))

            is OpenTicketConversation -> setEffect(OpenTicketConversationEffect(event))

            is NewQueryRaiseSuccessfully -> setEffect(HandleEventNewQueryRaised(event))

            is UpdateTicketConversationUi -> setState(HandleEventUpdateConversationState(event))

            is RerouteToTicketConversationBs -> setEffect(HandleEventReRouteConversationBs(event))

            is ShowSupportRatingBs -> setEffect(HandleEventShowSupportRatingBs(event))

            is RatingSubmitted -> setEffect(HandleEventNavigateToRatingResponse(event))

            is ShowContactInformation -> setEffect(HandleEventShowContactInformation)

            // Returns the UI to Idle, the same state createInitialState starts with.
            SetIdleUiState -> setState(SupportViewModelSetIdleState)

            is NavigateToDialPad -> setEffect(NavigateToDialPadEffect(event))
        }
    }

    // For Faq features
    suspend fun getChannelForId(channelId: String?): Channel? {
        // A null channelId is passed through unchanged to the use case.
        return supportConfigUseCase.getChannelForId(channelId, getFaqConfig())
    }

    suspend fun getCategoriesListForChannelMode(channelId: String?): List<Category>? {
        // Returns null without loading categories when no channel matches the id.
        val channel = getChannelForId(channelId) ?: return null
        return supportConfigUseCase.getCategoriesForChannel(channel, getFaqConfig())
    }

    suspend fun getSupportMailId(): String {
        return supportMailUseCase.getSupportMailId()
    }

    fun getEmailConfig() = viewModelScope.launch {
        // approvedPartner may be null here. Any null partner result falls back to the default
        // below.
        val partnerBank = supportConfigUseCase.getPartnerBankConfig().getPartnerBank(approvedPartner)
        _contactEmails.value = partnerBank?.contactMails ?: EmailConfig()
    }

    fun trackFAQCategoriesScreen() {
        analytics.trackFAQCategoriesView()
    }

    fun fetchCategoriesList() = viewModelScope.launch {
        // Uses channelMode as it is at call time, so set the mode before calling this.
        _categoriesList.value = getCategoriesListForChannelMode(channelMode)
    }

    /**
     * Filters by the current channelMode, like fetchCategoriesList.
     */
    suspend fun getAllQuestionsForChannel(): ArrayList<Question> {
        return supportConfigUseCase.getAllQuestionsForChannel(channelMode, getFaqConfig())
    }

    suspend fun getQuestionsForIds(ids: List<String>?): List<Question>? {
        return supportConfigUseCase.getQuestionsForIds(ids, getFaqConfig())
    }

    fun trackFAQQuestionsView() {
        analytics.trackFAQQuestionsView()
    }

    fun trackFAQAnswerView() {
        analytics.trackFAQAnswerView()
    }

    fun getAllMediaList() = viewModelScope.launch {
        _mediaList.value = getMediaList()
    }

    /**
     * Suspends only if the configuration must still be fetched.
     */
    suspend fun getMediaList(): List<Media>? = getFaqConfig().media

    // For tickets feature
    fun createTicket(request: SupportTicketRequest, attachmentList: ArrayList<File>) =
        viewModelScope.launch {
            // Each value the flow emits goes to the collector, in the order emitted, until the
            // flow completes or viewModelScope is cancelled.
            ticketsUseCase.createTicket(request, attachmentList).collect(CreateTicketCollector<Unit>(this@SupportViewModel))
        }

    /**
     * Unlike createTicket, the attachment list may be null here.
     */
    fun createReplyToTicket(request: TicketConversationReply, attachmentList: ArrayList<File>?) =
        viewModelScope.launch {
            ticketsUseCase.createReplyToTicket(request, attachmentList).collect(ReplyToTicketCollector<Unit>(this@SupportViewModel))
        }

    /**
     * Same use-case call as updateTicket. Only the collector that maps the result to a state
     * differs.
     */
    fun updateTicketResolvedStatus(request: SupportTicket) = viewModelScope.launch {
        ticketsUseCase.updateTicket(request).collect(ResolvedStatusCollector(this@SupportViewModel))
    }

    /**
     * Only the collector passed to collect differs from updateTicketResolvedStatus.
     */
    fun updateTicket(request: SupportTicket) = viewModelScope.launch {
        ticketsUseCase.updateTicket(request).collect(UpdateTicketCollector(this@SupportViewModel))
    }

    /**
     * Same use-case call as createUserReplyToTicketStatusNotClosed. The two differ only in which
     * collector turns each result into a state.
     */
    fun createUserReplyToTicketStatusClosed(
        request: TicketConversationReply,
        attachmentList: ArrayList<File>?
    ) = viewModelScope.launch {
        ticketsUseCase.createUserReplyToTicketStatus(request, attachmentList).collect(StatusClosedCollector<Unit>(this@SupportViewModel))
    }

    fun createUserReplyToTicketStatusNotClosed(
        request: TicketConversationReply,
        attachmentList: ArrayList<File>?
    ) = viewModelScope.launch {
        ticketsUseCase.createUserReplyToTicketStatus(request, attachmentList).collect(StatusNotClosedCollector<Unit>(this@SupportViewModel))
    }

    fun submitUserRatingForSupportTicket(ratingModel: SupportTicketRating) =
        viewModelScope.launch {
            ticketsUseCase.submitUserRating(ratingModel).collect(SubmitRatingCollector(this@SupportViewModel))
        }

    /**
     * Both checks run on every call. faqChatSupportEnabled may hit the partner config if no result
     * is cached.
     */
    suspend fun getTicketsList(): Flow<SupportUiState> {
        // Without chat support or a logged-in user, the tickets backend is not queried. A single
        // Idle state is emitted instead.
        return if (faqChatSupportEnabled() && userManager.isLoggedIn) {
            ticketsUseCase.getTicketsList()
        } else {
            flow {
                emitTicketsListIdle()
            }
        }
    }

    /**
     * Suspends the caller until the conversation flow completes. Each emission is turned into a
     * state.
     */
    suspend fun getTicketConversationHistory(ticketId: String?) {
        // A null ticketId returns at once without starting any request.
        ticketsUseCase.getConversationsHistory(ticketId ?: return)
            .collect(ConversationHistoryCollector<Unit>(this))
    }

    /**
     * Returns the cached value when one exists. Otherwise it asks the partner config, but only if
     * a partner is set.
     */
    suspend fun faqChatSupportEnabled(): Boolean {
        // cache value for the app session time
        chatSupportEnabled?.let { return it }
        if (approvedPartner != null) {
            val partnerBankDetail = supportConfigUseCase.getPartnerBankConfig()
                .getPartnerBank(approvedPartner)
            // Stays null if the partner is not found or the call yields null, so the lookup
            // repeats on the next call. For example, with no partner entry, each call queries
            // again and returns true.
            chatSupportEnabled = partnerBankDetail?.isFaqChatSupportEnabled()
        }
        // default is true
        return chatSupportEnabled ?: true
    }

    /**
     * Read from the app configuration on every call, with no caching.
     */
    suspend fun getCallSupportContact(): String {
        return supportConfigUseCase.getAppConfiguration().callSupportContact
    }

    suspend fun showCallSupport(): Boolean {
        // Both conditions are required. With call support enabled but any mode other than
        // POST_AIP, the result is false.
        if (supportConfigUseCase.getAppConfiguration().isCallSupportEnabled()) {
            if (applicationStateUseCase.getCurrentAppMode() == AppMode.POST_AIP) {
                return true
            }
        }
        return false
    }

    /**
     * The tracking methods from here to the end forward directly to the analytics interactor, with
     * no state change.
     */
    fun trackCreateSupportTicketView() {
        analytics.trackCreateSupportTicketView()
    }

    fun trackSupportTicketRaisedView() {
        analytics.trackSupportTicketRaisedView()
    }

    fun trackOpenSupportTicketHistoryView() {
        analytics.trackOpenSupportTicketHistoryView()
    }

    fun trackSupportChatView() {
        analytics.trackSupportChatView()
    }

    fun trackCreateSupportReplyView() {
        analytics.trackCreateSupportReplyView()
    }

    fun trackClosedSupportTicketHistoryView() {
        analytics.trackClosedSupportTicketHistoryView()
    }
}
