/*
 * Shows the upload success screen with a 15 second countdown. When the countdown runs out, or when
 * the pending-steps button is tapped, the host receives ACTION_SECTION_COMPLETE. The timer runs
 * only while the fragment is resumed: onResume starts it and onPause cancels it.
 */
package com.zalridex.belleria.app.features.docupload.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class DocUploadSuccessItemFragment : MTPageItemFragment<DomainModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): DocUploadSuccessItemFragment {
            return DocUploadSuccessItemFragment()
        }
    }

    private lateinit var btnOpenPendingSteps: Button
    private lateinit var txtTimer: TextView

    /**
     * Runs 15000 ms with 1000 ms ticks; the label shows whole seconds left by integer division, so
     * 9400 ms remaining reads 9.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(15000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            txtTimer.text = getString(R.string.pending_steps_timer, millisUntilFinished / 1000)
        }

        override fun onFinish() {
            getActionable().doAction("ACTION_SECTION_COMPLETE", null, null)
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
        val view = inflater.inflate(R.layout.fragment_doc_upload_success, container, false)
        btnOpenPendingSteps = view.findViewById(R.id.btn_open_pending_steps)
        txtTimer = view.findViewById(R.id.txt_time_remaining)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the ticks and the completion action while paused; a later onResume
        // calls start again, which restarts the full 15 seconds rather than continuing.
        countDownTimer.cancel()

    }

    override fun onResume() {
        super.onResume()
        countDownTimer.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnOpenPendingSteps.setOnClickListener {
            getActionable().doAction("ACTION_SECTION_COMPLETE", null, null)
        }
        // Matches the timer's starting length, so the label reads 15 before the first tick.
        txtTimer.text = getString(R.string.pending_steps_timer, 15)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
