/*
 * Shows one FAQ answer: the question passed in the arguments, its formatted answer text with
 * clickable links, and a two-column grid of the answer's media chosen from a shared media list.
 * onCreate asks the view model to load all media and reads the question; once the view exists, a
 * collector redraws the answer on each media-list emission. "Yes" sends a back-arrow event, while
 * "No" raises a chat query for the question or opens an email draft to the support address,
 * depending on whether FAQ chat support is enabled. Each resume records an answer view.
 */
package com.belleria.support.faq.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belleria.models.support.Answer
import com.belleria.models.support.Media
import com.belleria.models.support.Question
import com.belleria.support.databinding.FragmentFaqAnswerBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.adapters.MediaAdapter
import com.belleria.support.faq.domain.SupportContract
import com.belleria.uicomponent.helper.toSpanned
import kotlinx.coroutines.launch

class AnswerFragment : Fragment() {
    private var _viewBinding: FragmentFaqAnswerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Scoped to the hosting activity, so this instance is shared with its other fragments.
     */
    private val supportViewModel : SupportViewModel by activityViewModels()

    var question: Question? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportViewModel.getAllMediaList()
        // A missing argument under this key leaves question null, and showAnswer then draws
        // nothing.
        question = arguments?.getParcelable<Question>("ANSWER_OF_THE_QUESTION")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentFaqAnswerBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
        }
        return viewBinding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy.
        _viewBinding = null

    }

    override fun onResume() {
        super.onResume()
        supportViewModel.trackFAQAnswerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        addListeners()

    }

    private fun addListeners() {
        viewBinding.btnYes.setOnClickListener {
            supportViewModel.setEvent(SupportContract.Event.BackArrowClicked)
        }
        viewBinding.btnNo.setOnClickListener {
            // Uses the fragment's lifecycleScope, so this work is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                val isChatEnabled = supportViewModel.faqChatSupportEnabled()
              if (isChatEnabled) {
                  question?.let { it1 -> supportViewModel.setEvent(SupportContract.Event.RaiseQuery(it1)) }
              } else {
                  //Send Email
                  var subject = "FAQ:${question?.query}"
                  val supportMailId = supportViewModel.getSupportMailId()
                  openComposedEmail(subject, supportMailId)
              }
            }
        }
    }
    private fun initObservers() {
        // Tied to the view lifecycle, so collection pauses below STARTED and ends with the view;
        // each onViewCreated starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            supportViewModel.mediaList.collect {
                showAnswer(question, it)
            }
        }
    }

    fun openComposedEmail(subject: String, addressTo: String) {

        // Encoding keeps characters such as spaces or '?' in the question from breaking the URI;
        // for example, "FAQ:How to pay?" becomes "FAQ%3AHow%20to%20pay%3F".
        val encodedAddressTo = Uri.encode(addressTo)
        val encodedSubject = Uri.encode(subject)


        val uriText = StringBuilder()
            .append("mailto:" + encodedAddressTo)
            .append("?subject=" +encodedSubject)
        val uri = Uri.parse(uriText.toString())

        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
        // A null result means no installed app handles a mailto SENDTO, so the toast is shown
        // instead.
        if(emailIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            requireContext().startActivity(emailIntent)
        } else {
            Toast.makeText(requireContext(), "Unable to find email app", Toast.LENGTH_SHORT).show()
        }
    }

    fun showAnswer(question: Question?, mediaList: List<Media>?) {
        question?.let {
            // Both states are set explicitly, so a redraw always matches the current flag.
            if (it.feedbackEnabled){
                viewBinding.tvFeedback.visibility = View.VISIBLE
                viewBinding.llFeedbackAction.visibility = View.VISIBLE
            }
            if (!it.feedbackEnabled){
                viewBinding.tvFeedback.visibility = View.GONE
                viewBinding.llFeedbackAction.visibility = View.GONE
            }
            viewBinding.txtFaqAnswerQuestion.text = it.query
            showMediaList(it.answer, mediaList)
        }

    }

    private fun showMediaList(answer: Answer?, mediaList: List<Media>?) {
        answer?.let {
            viewBinding.txtFaqAnswerAnswer.text = it.text?.toSpanned()
            viewBinding.txtFaqAnswerAnswer.movementMethod = LinkMovementMethod.getInstance()

            val mediaListToDisplay = arrayListOf<Media>()

            // Keeps list entries whose id equals a non-empty answer id, ignoring case, in answer
            // order. For example, ids "a1" and "B2" against list ids "A1", "b2" and "c3" select A1
            // and b2.
            answer.media?.forEach {
                mediaList?.forEach { media ->
                    if (it.isNotEmpty() && it.equals(media.id, true)){
                        mediaListToDisplay.add(media)
                    }
                }
            }

            if (mediaListToDisplay.isNotEmpty()){
                // A new adapter is built on every emission, replacing the previous one.
                val adapter = MediaAdapter(
                    requireContext(),
                    mediaListToDisplay,
                    lifecycle
                )
                viewBinding.mediaRecyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
                viewBinding.mediaRecyclerview.adapter = adapter
                viewBinding.mediaRecyclerview.visibility = View.VISIBLE
            } else {
                // Also hidden when mediaList is null or no ids match.
                viewBinding.mediaRecyclerview.visibility = View.GONE
            }
        }
    }


}
