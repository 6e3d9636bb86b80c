/*
 * Shows a two-scene rating dialog that either sends the user to the store or switches to a
 * feedback scene. onCreateView inflates the start scene and makes the dialog non-cancelable
 * without a title. onViewCreated hides the scene, posts a delayed bounce-in and clones two
 * ConstraintSets: the start constraints from the inflated layout and the end constraints from a
 * second layout. Hate and go-back clicks call animateConstraintView, which applies one set or the
 * other, flips shouldSwipeLayout and refreshes the texts and fades. Love and close mark the dialog
 * dismissed in preferences, log an event and may show the SMS permission rationale.
 */
package com.zalridex.belleria.app.features.postaip.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.DialogAppRatingSceneStartBinding
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.model.UserFeedback
import com.zalridex.belleria.app.utils.AnimationUtils
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.view.fragment.SMSPermissionRationaleDialogFragment
import org.json.JSONObject

class AppRatingDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Duration in milliseconds of the ChangeBounds transition between the two scenes.
     */
    private val MOTION_ANIMATION_DURATION = 400L
    private val KEY_ACTION = "action"
    private var TAG: String? = tag
    /**
     * Holds the start-scene constraints, so applying it undoes the switch to the end scene.
     */
    private val mConstraintSetOld = ConstraintSet()
    private val mConstraintSetNew = ConstraintSet()
    private val KEY_VERSION = "version"
    private val KEY_SOURCE = "source"
    /**
     * False while the start scene is shown and true after switching to the end scene. It is
     * flipped only in animateConstraintView.
     */
    private var shouldSwipeLayout = false
    private var dialogView: View? = null
    private lateinit var binding: DialogAppRatingSceneStartBinding

    companion object {

        @JvmStatic
        fun newInstance(): AppRatingDialogFragment {
            return AppRatingDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppRatingSceneStartBinding.inflate(inflater, container, false)
        dialogView = binding.root
        // isCancelable false stops back presses and outside touches from closing the dialog, so
        // only the buttons dismiss it. requestFeature has to run before the window content is set,
        // which is why it is called while the view is being created.
        dialog?.run {
            window?.attributes?.windowAnimations = R.style.MTAlertDialog
            isCancelable = false
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialogView
    }

    /**
     * Plays a 900 ms bounce on the scene layout and makes the layout visible only when that
     * animation ends.
     */
    private val mBottomSheetPeekHeightAnimation = Runnable {
        AnimationUtils.animate(binding.parentSceneLayout, 900, R.anim.bounce_translate_bottom_top, object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(aim: Animation?) {
                aim?.cancel()
                binding.parentSceneLayout.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden first, so the layout does not show in its final position before the delayed
        // bounce starts.
        view.findViewById<View>(R.id.parentSceneLayout)?.visibility = View.INVISIBLE
        // The no-argument Handler uses the calling thread's looper, here the main thread, and runs
        // the bounce 110 ms later.
        Handler().postDelayed(mBottomSheetPeekHeightAnimation, 110)
        // Must run after inflation, since it copies the constraints the inflated start layout
        // currently has.
        mConstraintSetOld.clone(view.findViewById<View>(R.id.parentSceneLayout) as ConstraintLayout)
        // The end layout supplies constraints only; its view ids must match those in the start
        // layout for applyTo to move them.
        mConstraintSetNew.clone(activity, R.layout.dialog_app_rating_scene_end)
        binding.cvHateEmotion.setTitle(getString(R.string.hate_it))
        binding.cvLoveEmotion.setTitle(getString(R.string.love_it))
        binding.cvHateEmotion.setImageResource(R.drawable.ic_hate)
        binding.cvLoveEmotion.setImageResource(R.drawable.ic_love)
        binding.cvHateEmotion.setOnClickListener(this)
        binding.cvLoveEmotion.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnGoBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cvLoveEmotion -> {
                // Records a rating of 5 and opens the store before marking the dialog dismissed
                // and closing it. activity!! throws if the fragment is detached.
                AnalyticsManager.trackRating(UserFeedback(5, null))
                AppUtils.launchMarket(activity!!)
                MTApplication.getInstance().preferences.ratingDialogDismissed = true
                logEvent("Love It")
                showSMSPermissionDialog()
                dialog?.dismiss()
            }
            R.id.cvHateEmotion -> {
                // Once the end scene is shown, further hate clicks are ignored, so they cannot
                // toggle back to the start scene.
                if (!shouldSwipeLayout) {
                    animateConstraintView()
                    logEvent("Hate It")
                }
            }
            R.id.btnGoBack -> {
                // Toggles unconditionally; after a hate click shouldSwipeLayout is true, so this
                // restores the start scene.
                animateConstraintView()
            }
            R.id.btnClose -> {
                // The permission dialog is shown from the host activity's fragment manager, so it
                // stays up after this dialog is dismissed.
                showSMSPermissionDialog()
                dialog?.dismiss()
                MTApplication.getInstance().preferences.ratingDialogDismissed = true
                logEvent("Dismiss")
            }
        }
    }

    private fun showSMSPermissionDialog() {
        // Shown only while SMS permission is not granted.
        if (!AppUtils.checkSMSPermission(activity)) {
            val smsPermissionDialogFragment = SMSPermissionRationaleDialogFragment.newInstance(getString(R.string.sms_permission_line_title), getString(R.string.sms_permission_line_message), true, "LINE_ISSUED")
            smsPermissionDialogFragment.show((activity as AppCompatActivity).supportFragmentManager, SMSPermissionRationaleDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Logs one event whose JSON has the action name, the fragment tag as source and a fixed
     * version of "v2".
     */
    private fun logEvent(eventName: String) {
        JSONObject().apply {
            put(KEY_ACTION, eventName)
            // The tag is read when the event is logged, so it reflects the tag the dialog was
            // shown with.
            put(KEY_SOURCE, tag)
            put(KEY_VERSION, "v2")
        }.apply { EventLogger.logEvent("PlayStore Rating Dialog", this) }
    }

    private fun animateConstraintView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val changeBounds = ChangeBounds()
            changeBounds.interpolator = LinearInterpolator()
            changeBounds.duration = MOTION_ANIMATION_DURATION
            // beginDelayedTransition has to run before applyTo so the constraint change below
            // animates instead of jumping.
            TransitionManager.beginDelayedTransition(binding.parentSceneLayout, changeBounds)
        }
        // Trace from the start: false applies the new set, the flag becomes true and
        // refreshLayoutData(true) fades the close button in, fades the star out and shows the
        // thank-you texts.
        if (shouldSwipeLayout)
            mConstraintSetOld.applyTo(binding.parentSceneLayout)
        else mConstraintSetNew.applyTo(binding.parentSceneLayout)
        shouldSwipeLayout = !shouldSwipeLayout
        refreshLayoutData(shouldSwipeLayout)
    }

    /**
     * The parameter shadows the field of the same name; callers pass the already flipped value.
     */
    private fun refreshLayoutData(shouldSwipeLayout: Boolean) {
        AnimationUtils.animate(binding.btnClose, 400, if (shouldSwipeLayout) R.anim.fade_in else R.anim.fade_out, null)
        AnimationUtils.animate(binding.ivStarCongrats, 400, if (shouldSwipeLayout) R.anim.fade_out else R.anim.fade_in, null)
        if (shouldSwipeLayout) {
            binding.tvViewHeading.text = resources.getString(R.string.thanks_for_feedback)
            binding.tvDescriptionText.text = resources.getString(R.string.feedback_appreciation_message)
        } else {
            binding.tvViewHeading.text = resources.getString(R.string.rating_play_store_prompt_congratulations)
            binding.tvDescriptionText.text = resources.getString(R.string.received_final_approval)
        }
    }
}
