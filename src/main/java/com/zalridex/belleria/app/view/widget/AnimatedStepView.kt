/*
 * Shows a vertical list of steps and animates progress through them one at a time. addStepList
 * builds one AnimatedStepItem per model into the inflated container and makes the first one
 * active. Each animateToNextStep call then completes the current item and activates the next.
 * Completing an item grows its connector and swaps its title, icon and detail texts to their
 * post-animation values. The connector color, width and duration live on the outer view and are
 * read by the inner items when an animation runs, while currentStep and numOfSteps hold the shared
 * progress.
 */
package com.zalridex.belleria.app.view.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.model.AnimatedStepModel
import com.zalridex.belleria.app.utils.AppUtils

class AnimatedStepView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The inflated layout is attached to this view and step items go into its inner container, so
     * a child's index there matches its step index.
     */
    private val container: LinearLayout = inflate(context, R.layout.animated_step_view,this).findViewById<LinearLayout>(R.id.container)
    var connectorColor: Int? = Color.WHITE
    /**
     * Duration in milliseconds of the connector growth in startStepAnimation; init replaces it
     * with the XML value when one is given.
     */
    var connectorAnimationDuration = 500
    var connectorWidth: Int? = Color.WHITE
    private var stepModelList: ArrayList<AnimatedStepModel>? = null
    private var numOfSteps = 0;
    /**
     * Index of the step that the next animateToNextStep call completes; it runs from 0 up to
     * numOfSteps.
     */
    private var currentStep = 0
    /**
     * One animator shared by all steps that fades the newly active title from grey to black; its
     * update listener is swapped to point at each new title.
     */
    private var titleColorAnimator: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#D2D3D5"), Color.BLACK)

    init {
        // The duration is in ms, the color is a string and the width is in dp.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AnimatedStepView)
        try {
            // A missing connectorColor attribute leaves the color null, so no tint is applied to
            // the connector; a string Color.parseColor cannot read throws
            // IllegalArgumentException.
            connectorColor = if (attributes.getString(R.styleable.AnimatedStepView_connectorColor) != null) Color.parseColor(attributes.getString(R.styleable.AnimatedStepView_connectorColor)) else null
            connectorAnimationDuration = attributes.getInt(R.styleable.AnimatedStepView_connectorAnimationDuration, 500)
            // Falls back to -1 dp when the attribute is absent; startStepAnimation applies the
            // width only when the stored pixel value is above zero.
            connectorWidth = AppUtils.convertDpToPixels(attributes.getInt(R.styleable.AnimatedStepView_connectorWidth, -1))
        } finally {
            // The TypedArray is recycled even when parsing throws, hence the finally block.
            attributes.recycle()
        }
    }

    /**
     * Appends one item per model to the container. The first item starts active, with its spinner,
     * selected icon, visible details, black title and staggered detail entrance. The last item
     * hides its connector line because no step follows it. Run this before animateToNextStep,
     * which looks up items by child index and models by the same index.
     */
    fun addStepList(stepList: ArrayList<AnimatedStepModel>) {
        stepModelList = stepList
        numOfSteps = stepList.size
        for (i in 0 until numOfSteps) {
            val view: AnimatedStepItem = AnimatedStepItem(context)
            view.initStepItem(stepList[i])
            if (i == 0) {
                view.progressBar.visibility = View.VISIBLE
                view.imgStep.isSelected = true
                view.intermediateDetailsContainer.visibility = View.VISIBLE
                view.stepTitle.setTextColor(Color.BLACK)
                view.detailsAnimatorSet.start()
            }
            if (i == numOfSteps - 1) {
                view.connectorLineContainer.visibility = View.GONE
            }
            container.addView(view)
        }
    }

    fun animateToNextStep() {
        // Calls beyond the last step, or before any steps are added, do nothing. Example with
        // three steps: the first call completes item 0 and activates item 1, and the third call
        // completes item 2, activates nothing and leaves currentStep at 3.
        if (currentStep < numOfSteps) {
            val animatedStepItem: AnimatedStepItem = container.getChildAt(currentStep) as AnimatedStepItem
            // Post-increment: the current item completes with its own model, then currentStep
            // points at the item to activate.
            animatedStepItem.startStepAnimation(stepModelList!![currentStep++])
            if (currentStep < numOfSteps) {
                val nextAnimatedStepItem: AnimatedStepItem = container.getChildAt(currentStep) as AnimatedStepItem
                nextAnimatedStepItem.imgStep.isSelected = true
                nextAnimatedStepItem.progressBar.visibility = View.VISIBLE
                nextAnimatedStepItem.intermediateDetailsContainer.visibility = View.VISIBLE
                nextAnimatedStepItem.detailsAnimatorSet.start()
                // end() jumps any running fade on the previous title to black before its listener
                // is removed, so that title is not left part-way grey.
                titleColorAnimator.end()
                titleColorAnimator.removeAllUpdateListeners()
                titleColorAnimator.addUpdateListener { animator -> nextAnimatedStepItem.stepTitle.setTextColor(animator.animatedValue as Int) }
                titleColorAnimator.start()
            }
        }
    }

    /**
     * Declared inner so each item reads the outer view's connector color, width and duration at
     * the moment its animation runs.
     */
    inner class AnimatedStepItem(context: Context) : ConstraintLayout(context) {
        val connectorLineContainer: ConstraintLayout
        val intermediateDetailsContainer: LinearLayout
        val stepTitle: TextView
        var progressBar: ProgressBar
        var imgStep: ImageView
        private val preAnimationConnector: ImageView
        private val postAnimationConnector: ImageView
        private val animationSet : AnimatorSet = AnimatorSet()
        private var connectorAnimator: ValueAnimator? = null
        /**
         * Staggered entrance of the pre-animation detail lines; initStepItem builds it and the
         * outer view starts it when the step becomes active.
         */
        val detailsAnimatorSet : AnimatorSet = AnimatorSet()
        /**
         * Fades the detail text from grey to the success green once the step completes.
         */
        private var colorAnimator: ValueAnimator? = null
        private var preAnimIntermediateDetailsList: ArrayList<String>? = null

        init {
            val view = inflate(context, R.layout.animated_step_item, this)
            connectorLineContainer = view.findViewById<ConstraintLayout>(R.id.container_connector_line)
            intermediateDetailsContainer = view.findViewById<LinearLayout>(R.id.container_intermediate_details)
            stepTitle = view.findViewById<TextView>(R.id.txt_title_step)
            progressBar = view.findViewById<ProgressBar>(R.id.step_progress_bar)
            imgStep = view.findViewById<ImageView>(R.id.icon_step)
            preAnimationConnector = view.findViewById<ImageView>(R.id.pre_animated_connector)
            postAnimationConnector = view.findViewById<ImageView>(R.id.post_animated_connector)
            preAnimationConnector.isEnabled = false
            animationSet.interpolator = AccelerateDecelerateInterpolator()
            val preColor = Color.parseColor("#6F7D84")
            val postColor = ContextCompat.getColor(context, R.color.success_green)
            colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), preColor, postColor)
        }

        /**
         * Slides the view up from 24 dp below its place while fading it in, both over 200 ms,
         * played together as one set.
         */
        private fun animateDetailView(view: View): AnimatorSet {
            val translateAnim = ObjectAnimator.ofFloat(view, "translationY", AppUtils.convertDpToPixels(24).toFloat(), 0f)
            translateAnim.duration = 200
            val fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            fadeAnim.duration = 200
            val animSetXY = AnimatorSet()
            animSetXY.play(translateAnim).with(fadeAnim)
            return animSetXY
        }

        /**
         * Writes the pre-animation title and adds one grey TextView per detail string. Each view
         * starts at alpha 0 and gets an entrance animation chained into detailsAnimatorSet.
         */
        fun initStepItem(step: AnimatedStepModel) {
            stepTitle.text = step.preAnimationStepTitle
            if (step.preAnimIntermediateDetailsList != null) {
                preAnimIntermediateDetailsList = step.preAnimIntermediateDetailsList
                val animatorSet = AnimatorSet()
                for (detail in preAnimIntermediateDetailsList!!) {
                    val textView = TextView(context)
                    textView.text = detail
                    textView.setTextColor(Color.parseColor("#6F7D84"))
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, 5, 0, 5)
                    textView.layoutParams = params
                    intermediateDetailsContainer.addView(textView)
                    val lastView = intermediateDetailsContainer.getChildAt(intermediateDetailsContainer.childCount - 1)
                    lastView.alpha = 0f
                    val animator = animateDetailView(lastView)
                    // Number of entrance animations already chained; the newest of them is the one
                    // the next detail waits for.
                    val detailsAnimatorSetSize = detailsAnimatorSet.childAnimations.size
                    // Each detail animates after the previous one; a single detail starts after a short delay
                    when {
                        // With three details the first plays at once and each following one waits
                        // for the previous, so the last finishes after 600 ms.
                        detailsAnimatorSetSize > 0 -> detailsAnimatorSet.play(animator).after(detailsAnimatorSet.childAnimations[detailsAnimatorSetSize - 1])
                        preAnimIntermediateDetailsList!!.size > 1 -> detailsAnimatorSet.play(animator)
                        else -> detailsAnimatorSet.play(animator).after(200)
                    }
                }
            }
        }

        /**
         * Completes this step by growing the post-animation connector from 0 to the pre-animation
         * connector's current height. It then swaps the title and icon and replaces the detail
         * texts with the model's post-animation list, matched by index.
         */
        fun startStepAnimation(step: AnimatedStepModel) {
            postAnimationConnector.visibility = View.VISIBLE
            // The height is read at this moment, so the item must already be laid out; a height of
            // 0 gives a 0-to-0 animation.
            connectorAnimator = ValueAnimator.ofInt(0, preAnimationConnector.height).setDuration(connectorAnimationDuration.toLong())

            if (connectorAnimator != null) {
                connectorAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        if (connectorColor != null) {
                            ImageViewCompat.setImageTintList(postAnimationConnector, ColorStateList.valueOf(connectorColor!!))
                        }
                        // Every frame re-applies the tint and the width; the width goes on the
                        // connector's parent and only when it is positive. The spinner is hidden
                        // as soon as the connector starts growing.
                        if (connectorWidth!! > 0) {
                            val params: ViewGroup.LayoutParams = (postAnimationConnector.parent as View).layoutParams
                            params.width = connectorWidth!!
                        }
                        progressBar.visibility = View.INVISIBLE
                        val params: ViewGroup.LayoutParams = postAnimationConnector.layoutParams
                        params.height = animation.animatedValue as Int
                        postAnimationConnector.requestLayout()
                    }
                })
            }
            animationSet.play(connectorAnimator)
            animationSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Only after the connector finishes are the title and icon switched to the
                // completed state with the check drawable.
                override fun onAnimationEnd(animation: Animator) {
                    stepTitle.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
                    stepTitle.visibility = View.INVISIBLE
                    stepTitle.text = step.postAnimationStepTitle
                    stepTitle.visibility = View.VISIBLE
                    stepTitle.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                    imgStep.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
                    imgStep.visibility = View.INVISIBLE
                    imgStep.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_animated_step_check))
                    imgStep.visibility = View.VISIBLE
                    imgStep.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animationSet.start()
            for (i in 0 until intermediateDetailsContainer.childCount) {
                val view: TextView = intermediateDetailsContainer.getChildAt(i) as TextView
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
                view.visibility = View.INVISIBLE
                // The post-animation list needs at least as many entries as there are detail
                // views, otherwise this index throws.
                view.text = step.postAnimIntermediateDetailsList[i]
                view.visibility = View.VISIBLE
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                colorAnimator?.addUpdateListener { animator -> view.setTextColor(animator.animatedValue as Int) }
                colorAnimator?.start()
            }
        }
    }

    /**
     * Connector settings are read when a step animation starts, so changes affect later steps; the
     * width is given in dp and the color as a parseable string or a color int.
     */
    fun setConnectorAnimDuration(connectorAnimationDuration : Int) {
        this.connectorAnimationDuration = connectorAnimationDuration
    }

    fun setConnectorColor(color: String) {
        this.connectorColor = Color.parseColor(color)
    }

    fun setConnectorWidth(connectorWidth: Int) {
        this.connectorWidth = AppUtils.convertDpToPixels(connectorWidth)
    }

    fun setConnectorColor(connectorColor: Int) {
        this.connectorColor = connectorColor
    }
}
