/*
 * Shows the FAQ category list and previews of the user's support tickets, and forwards every user
 * action to an activity-scoped SupportViewModel as an event. Categories are requested once in
 * onCreate and rendered when the view model's category flow emits a non-null list. Ticket lists
 * arrive as UI states from a second flow and are kept in fields, so the history buttons can pass
 * both lists along later. The binding exists only between onCreateView and onDestroyView, and all
 * collectors run on the view lifecycle, so none of them touch a cleared binding.
 */
package com.belleria.support.faq.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.models.support.Category
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.support.R
import com.belleria.support.databinding.FragmentFaqCategoriesListBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.adapters.CategoriesListAdapter
import com.belleria.support.faq.domain.SupportContract
import com.belleria.support.freshDesk.view.TicketItemView
import com.belleria.uicomponent.helper.toDate
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class CategoriesListFragment : Hilt_CategoriesListFragment() {

    /**
     * Nullable backing field for the binding; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _viewBinding : FragmentFaqCategoriesListBinding? =null
    /**
     * Throws if read outside the view's lifetime, so only view-lifecycle code may call it.
     */
    private val viewBinding : FragmentFaqCategoriesListBinding get() = _viewBinding!!

    private val supportViewModel : SupportViewModel by activityViewModels()

    /**
     * Stays false until an open-ticket list arrives, and decides whether the closed-ticket preview
     * may show.
     */
    var openTicketsExist = false

    /**
     * Null until the matching fetch state arrives; passed as-is to the ticket history event.
     */
    private var openTicketsList : List<SupportTicket>? = null
    private var closedTicketsList : List<SupportTicket>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flows are collected under viewLifecycleOwner, so they are cancelled with the view
        // and start again when it is recreated.
        setUpData()
        initObservers()
        disableSwipeFresh()
        addListeners()
    }

    private fun disableSwipeFresh(){
        viewBinding.containerPageLayout.isEnabled = false
        viewBinding.containerPageLayout.isRefreshing = false
    }

    private fun addListeners(){
        viewBinding.layoutSearchBar.setOnClickListener {

            // Falls back to "REGISTRATION" when the fragment has no arguments or the key is
            // absent.
            val channelId: String = arguments?.getString("CHANNEL_ID_FOR_FAQS") ?: "REGISTRATION"

            supportViewModel.setEvent(
                SupportContract.Event.SearchFaqs(channelId)
            )


        }

        viewBinding.btnActionViewTicketsOpen.setOnClickListener {
            // Tab 0 opens the open-tickets tab of the history; both lists go along so either tab
            // can render, even if one is still null.
            val selectedTabPosition = 0
            supportViewModel.setEvent(SupportContract.Event.OpenTicketHistory(openTicketsList, closedTicketsList, selectedTabPosition))
        }


        viewBinding.btnActionViewTicketsClosed.setOnClickListener {
            // Tab 1 selects the closed-tickets tab.
            val selectedTabPosition = 1
            supportViewModel.setEvent(SupportContract.Event.OpenTicketHistory(openTicketsList, closedTicketsList, selectedTabPosition))
        }
    }

    private fun initObservers(){

        // launchWhenStarted suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            supportViewModel.getTicketsList().collect { uiState ->

                when (uiState){
                    SupportContract.SupportUiState.ShowLoading -> {
                        showLoading()

                    }

                    SupportContract.SupportUiState.StopLoading -> {
                        stopLoading()
                    }

                    is SupportContract.SupportUiState.OpenTicketsListFetched -> {

                        stopLoading()
                        openTicketsList = uiState.ticketsList
                        // The check at the closed branch reads this value, so a closed list that
                        // arrives before the open list sees the default false.
                        openTicketsExist = uiState.ticketsList.isNotEmpty()

                        if (openTicketsExist)
                            showOpenTicketsContainer(uiState.ticketsList)
                    }

                    is SupportContract.SupportUiState.ClosedTicketsListFetched -> {

                        stopLoading()
                        closedTicketsList = uiState.ticketsList

                        // The closed ticket preview is shown only when there is no open ticket
                        if (uiState.ticketsList.isNotEmpty() && !openTicketsExist)
                            showClosedTicketsContainer(uiState.ticketsList)
                    }

                    // On error, only the spinner is hidden and the previews already shown are
                    // kept; the other states are ignored.
                    SupportContract.SupportUiState.ShowError -> {
                        stopLoading()

                    }

                    else -> {}
                }
            }
        }

    }

    private fun setUpData(){

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            supportViewModel.categoriesList.collect {

                if (it != null) {
                    showCategoriesList(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {


            // Both calls run in a coroutine, because they are invoked from a suspend context here.
            if (supportViewModel.showCallSupport()){
                val contactNumber = supportViewModel.getCallSupportContact()
                showCallSupportFooter(contactNumber)
            }

        }
    }

    /**
     * Makes only the number inside the footer sentence bold and tappable. Example: with
     * contactInfo "1800" and a formatted text of "Reach us at 1800", indexOf gives 12, so both
     * spans cover 12 to 16.
     */
    private fun showCallSupportFooter(contactInfo : String){

        viewBinding.containerContactInfo.visibility = View.VISIBLE

        val fullText = String.format(getString(R.string.call_support_reach_us_faq), contactInfo)

        val spannable = SpannableString(fullText)
        val startIndex = spannable.indexOf(contactInfo)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                supportViewModel.setEvent(SupportContract.Event.NavigateToDialPad(contactInfo))
            }

            override fun updateDrawState(ds: TextPaint) {
                // The base class sets the link colour and underline; only the underline is turned
                // off again.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        spannable.setSpan(clickableSpan, startIndex, startIndex + contactInfo.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + contactInfo.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
        viewBinding.txtCallSupportContactInfo.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.txtCallSupportContactInfo.text = spannable
    }

    private fun showErrorToast(error: String) {

        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    fun showLoading(){
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    fun stopLoading(){
        viewBinding.progressBar.visibility = View.GONE
    }

    fun showCategoriesList(categoriesList : List<Category>){

        // A new adapter is built on every emission, so the list shown is always the last one
        // emitted.
        val adapter = CategoriesListAdapter(requireContext(), categoriesList) {

            // The item is matched by comparing its id with a string resource; this item shows
            // contact info instead of a question list.
            if (it.id == getString(R.string.category_contact_us))
                supportViewModel.setEvent(SupportContract.Event.ShowContactInformation)
            else {
                // The category is stored before the event is sent, so whatever handles navigation
                // can read it from the view model.
                supportViewModel.lastSelectedCategory = it
                supportViewModel.setEvent(SupportContract.Event.NavigateToQuestionList(it))
            }
        }

        viewBinding.recyclerFaqCategories.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerFaqCategories.adapter = adapter
    }

     fun showOpenTicketsContainer(ticketsList : List<SupportTicket>){

        // Only the first ticket is previewed; the caller passes only non-empty lists, so indexing
        // is in range.
        val ticket = ticketsList[0]

        val previewView = TicketItemView(requireContext(), ticket.subject, "#${ticket.id}",
            ticket.createdAt?.toDate() ?: Date(), ticket.status)

         // Later fetches leave an existing preview child in place instead of stacking another one.
         if (viewBinding.containerOpenTickets.childCount == 0)
            viewBinding.containerOpenTickets.addView(previewView)

        viewBinding.containerOpenTicketsPreview.visibility = View.VISIBLE

        previewView.setOnClickListener {

            supportViewModel.setEvent(SupportContract.Event.OpenTicketConversation(ticket.id, ticket.status, ticket.subject))
        }

    }

    fun showClosedTicketsContainer(ticketsList : List<SupportTicket>){

        // Same layout as the open preview, but it fills the closed-ticket container.
        val ticket = ticketsList[0]

        val previewView = TicketItemView(requireContext(), ticket.subject, "#${ticket.id}",
            ticket.createdAt?.toDate() ?: Date(), ticket.status)

        if (viewBinding.containerClosedTickets.childCount == 0)
            viewBinding.containerClosedTickets.addView(previewView)

        viewBinding.containerClosedTicketsPreview.visibility = View.VISIBLE

        previewView.setOnClickListener {

            supportViewModel.setEvent(SupportContract.Event.OpenTicketConversation(ticket.id, ticket.status, ticket.subject))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than in a view callback, so a recreated view reuses the list
        // the view model already holds instead of fetching again.
        supportViewModel.fetchCategoriesList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates without a parent, so the container argument is unused.
        _viewBinding = FragmentFaqCategoriesListBinding.inflate(layoutInflater)
        viewBinding.setLifecycleOwner(this)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so its UI state is set back to idle before the
        // binding is released.
        supportViewModel.setEvent(SupportContract.Event.SetIdleUiState)
        _viewBinding = null
    }


    override fun onResume() {
        super.onResume()

        // Runs on each resume, including returns from screens opened from here.
        supportViewModel.trackFAQCategoriesScreen()
    }
}
