/*
 * Shows a bottom-anchored prompt dialog in one of two states, ActivateCard or NewTransaction,
 * carried through the fragment arguments. show() stores the state in a Bundle, onCreate reads it
 * back, and onCreateView sets the title and button texts. In the NewTransaction state it also
 * starts a countdown to the nearest future due time. The positive button opens the cards module
 * through BelleRiaCard and closes the dialog, and onDestroyView cancels any running timer.
 */
package com.zalridex.belleria.app.features.cards.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.cards.BelleRiaCard
import com.zalridex.belleria.app.utils.doubleDigitFormatted
import com.zalridex.belleria.app.utils.now
import java.util.Date

class CardPromptDialog : DialogFragment() {
	/**
	 * Optional host callback. Every call to it is null-safe, so a dialog with no listener still
	 * dismisses.
	 */
	var listener: CardPromptViewListener? = null

	enum class CardPromptState {
		ActivateCard, NewTransaction
	}

	/**
	 * Null until onCreate reads ARG_STATE. While it is null, onCreateView leaves the layout's own
	 * texts and the positive button does nothing.
	 */
	var state: CardPromptState? = null

	/**
	 * Kept so onDestroyView can cancel it.
	 */
	private var countdownTimer: CountDownTimer? = null

	companion object {
		const val ARG_STATE = "state"

		fun newInstance(): CardPromptDialog {
			return CardPromptDialog()
		}
	}

	private fun showCountdown(dueAt: Date) {
		// Time left from now until dueAt. The timer below ticks once a second.
		val milliSeconds = dueAt.time - Date().time
		countdownTimer = object : CountDownTimer(milliSeconds, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				// Split the remaining time into hours, minutes and seconds
				val totalSeconds = millisUntilFinished / 1000
				// For 3,725,000 ms left, totalSeconds is 3725, which gives 1 hour, 2 minutes (125
				// / 60) and 5 seconds, each shown as two digits.
				val hour = (totalSeconds / 3600).toInt()
				val min = (totalSeconds % 3600 / 60).toInt()
				val sec = (totalSeconds % 60).toInt()
				// The view may already be gone, hence the safe calls.
				view?.findViewById<TextView>(R.id.txt_card_prompt_negative)?.text = resources.getString(R.string.transaction_emi_countdown, hour.doubleDigitFormatted(),
					min.doubleDigitFormatted(), sec.doubleDigitFormatted())
			}

			override fun onFinish() {
				view?.findViewById<TextView>(R.id.txt_card_prompt_negative)?.text = resources.getString(R.string.transaction_emi_countdown, "00", "00", "00")
				// When the time runs out, the prompt closes itself.
				dismiss()
			}
		}.start()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// Restores the state that show() placed under ARG_STATE.
			state = it.getSerializable(ARG_STATE) as CardPromptState
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// Removes the title bar. requestFeature has to run before the dialog content is set.
		dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.layout_card_prompt, container, false)

		rootView.findViewById<Button>(R.id.btn_card_prompt_positive).setOnClickListener {
			listener?.onCardsModuleLaunchRequested()
		}

		when (state) {
			CardPromptState.ActivateCard -> {
				rootView.findViewById<TextView>(R.id.txt_card_prompt_title).setText(R.string.activate_card_title)
				rootView.findViewById<TextView>(R.id.txt_card_prompt_negative).setText(R.string.activate_card_negative)
				rootView.findViewById<TextView>(R.id.txt_card_prompt_negative).setOnClickListener {
					dismiss()
					listener?.onDismissRequested()
				}
			}
			CardPromptState.NewTransaction -> {
				val transactions = MTApplication.getInstance().preferences.cardsPendingTransactions
				// Only TRANSACTED entries count here, without the due-date check that
				// hasNewTransactions applies, so overdue ones are included in the title count.
				val pendingTransactions = transactions.filter { "TRANSACTED" == it.amortizationStatus }
				rootView.findViewById<TextView>(R.id.txt_card_prompt_title).text = when (pendingTransactions.size) {
					0 -> resources.getString(R.string.new_transactions_none)
					1 -> resources.getString(R.string.new_transactions_one)
					else -> resources.getString(R.string.new_transactions_many, pendingTransactions.size)
				}
				if (pendingTransactions.isNotEmpty()) {
					// Picks the earliest due time still after Date().now(), and keeps the first
					// entry when none is later. With now = 100 and dues 50, 300, 200: it starts at
					// 50, then 300 replaces it because 50 has passed, then 200 replaces 300 as
					// earlier.
					var minDueBy = pendingTransactions.first().amortizationDueBy
					for (transaction in pendingTransactions) {
						if (transaction.amortizationDueBy > Date().now() && (minDueBy < Date().now() || transaction.amortizationDueBy < minDueBy)) minDueBy = transaction.amortizationDueBy
					}
					rootView.findViewById<Button>(R.id.btn_card_prompt_positive).text = resources.getString(R.string.new_transaction_positive)
					showCountdown(minDueBy)
				}
				// Clears click handling on the negative text, so in this state it only shows the
				// countdown.
				rootView.findViewById<TextView>(R.id.txt_card_prompt_negative).setOnClickListener(null)
			}
			null -> {}
		}

		// For either state this opens the cards module and closes the dialog.
		rootView.findViewById<Button>(R.id.btn_card_prompt_positive).setOnClickListener {
			when (state) {
				CardPromptState.NewTransaction, CardPromptState.ActivateCard -> {
					BelleRiaCard.launchCardsModule(requireContext())
					dismiss()
				}
				null -> {}
			}
		}

		return rootView
	}

	override fun onDestroyView() {
		// Stops later ticks from touching the view or dismissing after it is destroyed.
		countdownTimer?.cancel()
		countdownTimer = null
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		dialog?.let {
			val window = it.window
			window?.let { win ->
				win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				with(win) {
					val layoutParams = attributes
					// Dims whatever lies behind the dialog to a quarter.
					layoutParams.dimAmount = 0.25f
					attributes = layoutParams
					addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
					setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
					// Anchors the dialog to the bottom of the screen.
					setGravity(Gravity.BOTTOM)
					setBackgroundDrawableResource(R.drawable.dialog_inset_default)
				}
			}
		}
	}

	fun show(manager: FragmentManager?, state: CardPromptState) {
		// Builds and shows a fresh dialog rather than this instance. Nothing is shown when manager
		// is null.
		val instance = newInstance()
		instance.arguments = Bundle().apply {
			putSerializable(ARG_STATE, state)
		}
		manager?.let {
			instance.show(it, CardPromptDialog::class.java.simpleName)
		}
	}

	interface CardPromptViewListener {
		fun onCardsModuleLaunchRequested()
		fun onDismissRequested()
	}
}
