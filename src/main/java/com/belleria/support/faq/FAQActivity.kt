/*
 * Hosts the support help flow, with its FAQ categories, questions, answers, search, contact
 * details and tickets, in a single fragment container under one toolbar. The navigation effects
 * that SupportViewModel emits are collected while the activity is resumed, and each is sent to a
 * show* method. Each show* method either replaces the container and pushes a back-stack entry
 * named after the fragment class, or opens a bottom sheet as a dialog. Every time the back stack
 * changes, the toolbar's visibility and title are re-derived from the fragment on top. The back
 * key finishes the activity at the first entry and does nothing on the ticket-confirmation and
 * rating-response screens.
 */
package com.belleria.support.faq

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.belleria.models.support.Category
import com.belleria.models.support.Question
import com.belleria.models.support.freshdesk.NewSupportTicketResponse
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.support.R
import com.belleria.support.databinding.ActivityUserFaqSupportBinding
import com.belleria.support.faq.domain.SupportContract
import com.belleria.support.faq.fragments.AnswerFragment
import com.belleria.support.faq.fragments.CategoriesListFragment
import com.belleria.support.faq.fragments.ContactUsInfoFragment
import com.belleria.support.faq.fragments.QuestionsListFragment
import com.belleria.support.faq.fragments.SearchQuestionsFragment
import com.belleria.support.freshDesk.fragments.NewQueryRaisedFragment
import com.belleria.support.freshDesk.fragments.ResponseToRatingFragment
import com.belleria.support.freshDesk.fragments.SupportRatingBottomSheetFragment
import com.belleria.support.freshDesk.fragments.TicketConversationBottomSheet
import com.belleria.support.freshDesk.fragments.TicketConversationsFragment
import com.belleria.support.freshDesk.fragments.TicketHistoryFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FAQActivity : Hilt_FAQActivity() {

    /**
     * Scoped to this activity. It is the source of navigation effects and also holds the channel
     * mode and the last selected category, which the toolbar titles read.
     */
    private val supportViewModel : SupportViewModel by viewModels()
    /**
     * Assigned in onCreate before the observers and listeners are set up, because every show*
     * method and the back-stack callback touch its toolbar.
     */
    private lateinit var viewBinding : ActivityUserFaqSupportBinding
    /**
     * Read from the launch intent and checked once by setInitialScreen. True opens the first
     * category's question list instead of the category list.
     */
    private var showQuestionsList: Boolean = false

    private fun addListeners() {
        // Keeps the toolbar in sync with the fragment on top of the back stack
        supportFragmentManager.addOnBackStackChangedListener(FAQActivityBackStackListener(this))
    }

    /**
     * Pops entries until only the first remains, which is the initial screen. With 4 entries,
     * indexes 4, 3 and 2 each pop once, leaving 1. The range is computed once, and
     * popBackStackImmediate runs synchronously, so each pass removes exactly one entry.
     */
    internal fun clearAllBackStack() {
        for (index in supportFragmentManager.backStackEntryCount downTo 2) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Collection runs only while the activity is RESUMED and suspends below that state. Fragment
     * transactions are therefore never committed after the state has been saved.
     */
    private fun initObservers() {
        lifecycleScope.launchWhenResumed {

            supportViewModel.effect.collect {effect ->

                when(effect) {

                    SupportContract.Effect.NavigateToCategoriesList -> {
                        showCategoriesList()
                    }

                    is SupportContract.Effect.NavigateToQuestionList -> {
                        showQuestionList(effect.category)
                    }

                    is SupportContract.Effect.NavigateToAnswer -> {
                        showAnswer(effect.question)
                    }
                    is SupportContract.Effect.SearchFaqs -> {
                        showSearchResults(effect.channelId)
                    }

                    // Goes through onBackPressed so that the finish-at-first-entry rule and the
                    // blocked screens apply here too.
                    SupportContract.Effect.BackArrowClicked -> {
                        onBackPressed()
                    }

                    // Returns to whichever screen setInitialScreen pushed first, either the
                    // category list or a question list.
                    SupportContract.Effect.GoBackToSupportHome -> {
                        clearAllBackStack()
                    }

                    is SupportContract.Effect.RaiseQuery -> {
                        showRaiseNewTicketBottomSheet(effect.question)
                    }

                    is SupportContract.Effect.OpenTicketHistory -> {
                        showTicketsHistory(effect.openTickets,effect.closedTickets,effect.tabIndex)
                    }

                    is SupportContract.Effect.OpenTicketConversation -> {
                        showTicketConversation(effect.id,effect.status,effect.subject)
                    }

                    is SupportContract.Effect.ReRouteTicketConversationBs -> {
                        showReopenTicketBottomSheet(effect.ticketId,effect.queryType)
                    }

                    is SupportContract.Effect.NavigateToNewQueryRaised ->{
                        showNewQueryRaised(effect.ticketData)
                    }

                    is SupportContract.Effect.ShowSupportRatingBs -> {
                        showSupportRatingBs(effect.ticketId)
                    }

                    is SupportContract.Effect.NavigateToResponseToRating -> {
                        showResponseToRating(effect.ticketId,effect.rating)
                    }

                    is SupportContract.Effect.ShowContactInformation -> {
                        showContactInformation()
                    }

                    is SupportContract.Effect.NavigateToDialPad -> {
                        navigateToDialPad(effect.contactInfo)
                    }
                }
            }

        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number already filled in, so no call permission
     * is needed. The user still has to place the call.
     */
    internal fun navigateToDialPad(number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    /**
     * If there are no extras, channelMode becomes null and showQuestionsList becomes false, so the
     * category list opens.
     */
    private fun parseIntentData() {
        val intentBundle = intent.extras
        val channelMode = intentBundle?.getString("EXTRA_CHANNEL_MODE")
        supportViewModel.channelMode = channelMode
        showQuestionsList = intentBundle?.getBoolean("EXTRA_SHOW_FAQ_CATEGORY") ?: false
    }

    /**
     * Called only on a fresh start. Waits until the activity is resumed, then pushes the first
     * entry, which clearAllBackStack and onBackPressed treat as home.
     */
    private fun setInitialScreen() {
        lifecycleScope.launchWhenResumed {
            if(!showQuestionsList) {
                showCategoriesList()
            } else {
                val channelMode = supportViewModel.channelMode
                // The first category returned for the channel mode becomes the start screen. If
                // the call returns null, nothing is pushed.
                val category = supportViewModel.getCategoriesListForChannelMode(channelMode)
                category?.let {
                    showQuestionList(category[0])
                }
            }
        }
    }

    /**
     * The question travels as a Parcelable argument under a key that AnswerFragment reads back.
     * The toolbar title here uses the last selected category, but when the back stack changes
     * later, the generic FAQ title is used instead.
     */
    internal fun showAnswer(question : Question) {
        val fragmentManager : FragmentManager = supportFragmentManager
        val bundle  = Bundle()
        bundle.putParcelable("ANSWER_OF_THE_QUESTION", question)
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            AnswerFragment::class.java,
            bundle,
            null
        )
        transaction.addToBackStack(AnswerFragment::class.java.simpleName)
        transaction.commit()
        // The toolbar is the support action bar, set in onCreate. Setting the title through the
        // binding and through supportActionBar therefore changes the same view.
        viewBinding.faqSupportToolbar.visibility = View.VISIBLE
        viewBinding.faqSupportToolbar.title = supportViewModel.lastSelectedCategory?.title ?: this.getString(R.string.title_faq)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Takes no arguments. The category list gets its data from elsewhere, so the only setup here
     * is the toolbar.
     */
    internal fun showCategoriesList() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            CategoriesListFragment::class.java,
            null,
            null,
        )
        transaction.addToBackStack(CategoriesListFragment::class.java.simpleName)
        transaction.commit()
        viewBinding.faqSupportToolbar.visibility = View.VISIBLE
        supportActionBar?.title = this.getString(R.string.title_home_page)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Unlike the FAQ screens, this method does not turn on the up arrow. The arrow stays as the
     * previous screen left it.
     */
    internal fun showContactInformation() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            ContactUsInfoFragment::class.java,
            null,
            null
        )
        transaction.addToBackStack(ContactUsInfoFragment::class.java.simpleName)
        transaction.commit()
        viewBinding.faqSupportToolbar.visibility = View.VISIBLE
        viewBinding.faqSupportToolbar.title = this.getString(R.string.action_contact)
    }


    /**
     * If ticketData is null, ARG_DUE_DAYS is left out of the bundle, so the fragment sees the key
     * as absent, not as zero.
     */
    internal fun showNewQueryRaised(ticketData: NewSupportTicketResponse?) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val bundle = Bundle()
        ticketData?.let {
            bundle.putInt("ARG_DUE_DAYS", it.dueDays)
        }
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            NewQueryRaisedFragment::class.java,
            bundle,
            null
        )
        transaction.addToBackStack(NewQueryRaisedFragment::class.java.simpleName)
        transaction.commit()
        // The toolbar is hidden on this screen, and onBackPressed ignores the back key here, so
        // the user can only leave through the fragment's own actions.
        viewBinding.faqSupportToolbar.visibility = View.GONE
    }

    /**
     * The category is passed as an argument and its title becomes the toolbar title. The
     * back-stack callback later takes the title from the view model's lastSelectedCategory.
     */
    internal fun showQuestionList(category : Category) {
        val fragmentManager : FragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putParcelable("QUESTIONS_CATEGORY", category)
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            QuestionsListFragment::class.java,
            bundle,
            null
        )
        transaction.addToBackStack(QuestionsListFragment::class.java.simpleName)
        transaction.commit()
        viewBinding.faqSupportToolbar.visibility = View.VISIBLE
        viewBinding.faqSupportToolbar.title = category.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts the create-new-ticket flow in the shared conversation bottom sheet. QUERY_FLOW_TYPE
     * tells the sheet which flow to run.
     */
    internal fun showRaiseNewTicketBottomSheet(question: Question) {
        val bottomSheetBal = TicketConversationBottomSheet()
        val bundle = Bundle()
        bundle.putParcelable("QUESTION_FOR_TICKET", question)
        bundle.putString("QUERY_FLOW_TYPE","CREATE_NEW_TICKET")
        // If ticketTags is null, an empty list is stored instead, so TICKET_TAGS is always present
        // in the arguments.
        bundle.putStringArrayList("TICKET_TAGS",ArrayList(question.ticketTags ?: emptyList()))
        bottomSheetBal.arguments = bundle
        bottomSheetBal.show(supportFragmentManager,TicketConversationBottomSheet::class.java.simpleName)
    }

    /**
     * Uses the same bottom sheet as ticket creation. The caller's queryType chooses the flow, and
     * ticketId may be null.
     */
    internal fun showReopenTicketBottomSheet(ticketId: String?, queryType: String) {
        val bottomSheetBal = TicketConversationBottomSheet()
        val bundle = Bundle()
        bundle.putString("ARG_TICKET_ID",ticketId)
        bundle.putString("QUERY_FLOW_TYPE",queryType)
        bottomSheetBal.arguments = bundle
        bottomSheetBal.show(supportFragmentManager,TicketConversationBottomSheet::class.java.simpleName)
    }

    /**
     * Together with NewQueryRaisedFragment, this is one of the two screens where onBackPressed
     * ignores the back key.
     */
    internal fun showResponseToRating(ticketId: String?,rating: Int) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putString("ARG_TICKET_ID", ticketId)
        bundle.putInt("ARG_RATING",rating)
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            ResponseToRatingFragment::class.java,
            bundle,
            null
        )
        transaction.addToBackStack(ResponseToRatingFragment::class.java.simpleName)
        transaction.commit()
        // The toolbar is hidden, and the back-stack callback also keeps it hidden for this
        // fragment.
        viewBinding.faqSupportToolbar.visibility = View.GONE
    }

    /**
     * The search screen uses no activity toolbar and hides it. The channel id is passed on so the
     * search covers that channel's FAQs.
     */
    internal fun showSearchResults(channelId: String) {
        val fragmentManager : FragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putString("CHANNEL_ID_FOR_FAQS", channelId)
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            SearchQuestionsFragment::class.java,
            bundle,
            null
        )
        transaction.addToBackStack(SearchQuestionsFragment::class.java.simpleName)
        transaction.commit()
        viewBinding.faqSupportToolbar.visibility = View.GONE
    }

    /**
     * Opens the rating sheet as a dialog, so the ticket screen below stays on the back stack.
     */
    internal fun showSupportRatingBs(ticketId: String?) {
        val bottomSheetFragment = SupportRatingBottomSheetFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putString("ARG_TICKET_ID", ticketId)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(fragmentManager,
            SupportRatingBottomSheetFragment::class.java.simpleName)
    }

    /**
     * ARG_TICKET_TITLE is stored in the fragment's arguments so that onBackStackChanged can show
     * this title again when the user comes back to this entry.
     */
    internal fun showTicketConversation(ticketId: String, ticketStatus: Int, title: String) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putString("ARG_TICKET_ID", ticketId)
        bundle.putInt("ARG_TICKET_STATUS", ticketStatus)
        bundle.putString("ARG_TICKET_TITLE", title)
        val transaction : FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.support_fragment_container,
            TicketConversationsFragment::class.java,
            bundle,
            null,
        )
        transaction.addToBackStack(TicketConversationsFragment::class.java.simpleName)
        transaction.commit()
        viewBinding.faqSupportToolbar.visibility = View.VISIBLE
        viewBinding.faqSupportToolbar.title = title
    }

    /**
     * Null lists become empty ArrayLists, so both list keys always exist. tabIndex chooses the tab
     * that opens first.
     */
    internal fun showTicketsHistory(openTickets: List<SupportTicket>?,
                                    closedTickets: List<SupportTicket>?,
                                    tabIndex: Int) {

        val fragmentManager : FragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "ARG_OPEN_TICKET_LIST",ArrayList(openTickets ?: emptyList()))
        bundle.putParcelableArrayList(
            "ARG_CLOSED_TICKET_LIST",ArrayList(closedTickets ?: emptyList()))
        bundle.putInt("CURRENT_TAB_INDEX",tabIndex)

        val transaction = fragmentManager.beginTransaction()

        transaction.replace(
            R.id.support_fragment_container,
            TicketHistoryFragment::class.java,
            bundle,
            null
        )
        transaction.addToBackStack(TicketHistoryFragment::class.java.simpleName)
        transaction.commit()

        viewBinding.faqSupportToolbar.title = this.getString(R.string.tickets_title)
        viewBinding.faqSupportToolbar.visibility = View.VISIBLE
    }

    /**
     * The binding is inflated and set as content before setSupportActionBar, which needs the
     * toolbar view to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val supportBinding = ActivityUserFaqSupportBinding.inflate(layoutInflater)
        // Lets data-binding expressions in the layout observe LiveData against this activity's
        // lifecycle.
        supportBinding.lifecycleOwner = this
        setContentView(supportBinding.root)
        viewBinding = supportBinding
        setSupportActionBar(viewBinding.faqSupportToolbar)
        parseIntentData()
        initObservers()
        addListeners()
        // When the activity is recreated, the fragment manager restores the back stack by itself.
        // Pushing the initial screen again would add a second first entry.
        if (savedInstanceState == null) {
            setInitialScreen()
        }
    }

    /**
     * Three cases. With one entry or none, the activity finishes, so the container is never popped
     * empty. On the confirmation and rating-response screens, the key is ignored. Otherwise the
     * default back handling pops the top entry.
     */
    override fun onBackPressed() {
       // The last item in the fragments list is taken as the visible screen, and it is compared by
       // simple class name.
       val currentFragment = supportFragmentManager.fragments.lastOrNull()
        if(supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else if (currentFragment?.javaClass?.simpleName ==
            NewQueryRaisedFragment::class.java.simpleName ||
                       currentFragment?.javaClass?.simpleName ==
                       ResponseToRatingFragment::class.java.simpleName) {
            // Back navigation is blocked on these screens
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar's up arrow (android.R.id.home) goes through onBackPressed, so it follows the
     * same finish and blocking rules as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
          android.R.id.home -> {
              onBackPressed()
              true
          }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Static so it can be called with an explicit activity. It takes the fragment at the end
         * of the manager's list and, matching by simple class name, sets the toolbar's visibility
         * and title for that screen. If there are no fragments, it returns early. A name that
         * matches no branch leaves the toolbar unchanged.
         */
        @JvmStatic
        fun onBackStackChanged(activity: FAQActivity): Unit = with(activity) {
            val currentFragment = supportFragmentManager.fragments.lastOrNull()
            val simpleName = currentFragment?.javaClass?.simpleName ?: return

            when (simpleName) {
                CategoriesListFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.VISIBLE
                    supportActionBar?.title =
                        getString(R.string.title_home_page)
                }

                // The title comes from the view model, not from the fragment's arguments. If no
                // category has been selected, it falls back to the generic FAQ title.
                QuestionsListFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.VISIBLE
                    supportActionBar?.title =
                        supportViewModel.lastSelectedCategory?.title
                            ?: getString(R.string.title_faq)
                }

                AnswerFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.VISIBLE
                    supportActionBar?.title = getString(R.string.title_faq)
                }

                // The search, new-query and rating-response screens hide the toolbar and leave its
                // title unchanged.
                SearchQuestionsFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.GONE
                }

                NewQueryRaisedFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.GONE
                }

                // Reads back the title that showTicketConversation stored, so returning to a
                // conversation shows its own subject again. If the argument is missing, the FAQ
                // title is used.
                TicketConversationsFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.VISIBLE
                    viewBinding.faqSupportToolbar.title =
                        currentFragment.arguments?.getString("ARG_TICKET_TITLE")
                            ?: getString(R.string.title_faq)
                }

                ResponseToRatingFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.GONE
                }

                ContactUsInfoFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.VISIBLE
                    viewBinding.faqSupportToolbar.title =
                        getString(R.string.action_contact)
                }

                // Matches the title that showTicketsHistory sets, so coming back from a
                // conversation restores the tickets heading.
                TicketHistoryFragment::class.java.simpleName -> {
                    viewBinding.faqSupportToolbar.visibility = View.VISIBLE
                    supportActionBar?.title =
                        getString(R.string.tickets_title)
                }
            }
        }
    }
}
