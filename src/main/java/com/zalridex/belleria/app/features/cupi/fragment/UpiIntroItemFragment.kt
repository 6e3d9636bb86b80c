/*
 * Shows an auto-advancing intro carousel of `UpiBenefits` taken from app configuration, choosing
 * the list by the `FLOW_TYPE` argument ("ACTIVATION" or "BNPL"). `onCreateView` binds the views
 * and reads the flow type. `onViewCreated` then installs the adapter, a page listener that
 * cross-fades the foreground image, a fading page transformer and a 3-second timer. Each timer
 * tick advances the page, and the skip text or reaching the last page asks the host `actionable`
 * to open a benefits action. The timer lives in a field so `onDestroyView` can cancel it, and a
 * reflected scroller makes every page move take 1500 ms.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Scroller
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource
import com.zalridex.belleria.app.libs.base.config.app.model.UpiBenefits
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic
import kotlin.math.abs

class UpiIntroItemFragment : MTPageItemFragment<DomainModel?>() {

    val TAG = UpiIntroItemFragment::class.java.simpleName
    private lateinit var dotsIndicator: DotsIndicator
    private lateinit var viewPager: ViewPager
    private lateinit var skipTxt: TextView
    private lateinit var imgBackground: ImageView
    private lateinit var imgForeground: ImageView
    private lateinit var upiAdapter: UpiIntroAdapter
    private var flowType: String? = null
    private var timer: Timer? = null

    private fun changeImageWithAnimation(upiBenefits: UpiBenefits) {
        // The image is swapped only once the fade-out ends, so the change happens while the view
        // is hidden and then fades back in.
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_image)
        imgForeground.startAnimation(fadeOutAnimation)
        // The resource is parsed before the animation finishes, and the cast throws if `img` does
        // not parse to an `ImageResource`.
        val imageResource =
            Resource.parse(context, upiBenefits.img) as ImageResource
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                loadImage(imageResource)
                val fadeInAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.fade_in_image)
                imgForeground.startAnimation(fadeInAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    /**
     * Replaces the ViewPager's internal scroller to slow down page transitions.
     */
    private fun changePagerScroller() {
        try {
            val duration = viewPager.context
            val mScroller = ViewPagerScroller(duration)
            // `mScroller` is a private field of `ViewPager`, reached by reflection. If that fails,
            // the exception is swallowed and the pager keeps its default scroller.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.setAccessible(true)
            scroller.set(viewPager, mScroller)
        } catch (ignored: Exception) {
        }
    }

    private fun loadImage(imageResource: ImageResource?) {
        // A null resource leaves the current image as it is.
        imageResource?.load(imgForeground, R.drawable.mt_logo_grey, null)
    }

    private fun openUpiBenefitsFragment() {
        // A null or unrecognised flow type makes both skip and auto-finish do nothing.
        when (flowType) {
            "ACTIVATION" -> actionable.doAction("ACTION_UPI_BENEFITS", null, null)
            "BNPL" -> actionable.doAction("ACTION_BNPL_BENEFITS", null, null)
        }
    }

    override fun getScreenId(): String? {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_upi_intro, container, false)
        val arguments = arguments
        // Read here so that `onViewCreated`, which runs afterwards, can choose the screen list.
        flowType = arguments?.getString("FLOW_TYPE")
        dotsIndicator = view.findViewById(R.id.dots_indicator)
        viewPager = view.findViewById(R.id.upi_intro_pager)
        skipTxt = view.findViewById(R.id.skip_txt)
        imgBackground = view.findViewById<ImageView>(R.id.upi_intro_background)
        imgForeground = view.findViewById<ImageView>(R.id.upi_intro_foreground)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgBackground.setImageResource(R.drawable.ic_bg_upi)
        var upiIntroScreens: ArrayList<UpiBenefits>? = null
        val appConfiguration = ConfigurationManager.getInstance().appConfiguration
        // Missing configuration or an unknown flow type leaves the list null, so no adapter,
        // listener or timer is set up; the dots indicator is still attached.
        if (appConfiguration != null && appConfiguration.upiConfig != null ) {
            when (flowType) {
                "ACTIVATION" -> {
                    upiIntroScreens = appConfiguration.upiConfig.upiIntroScreens
                }
                "BNPL" -> {
                    upiIntroScreens = appConfiguration.upiConfig.bnplIntroScreens
                }
            }
        }
        if (upiIntroScreens != null) {
            // The first image is loaded directly because `onPageSelected` only fires when the page
            // changes.
            val imageResource =
                Resource.parse(context, upiIntroScreens!![0].img) as ImageResource
            loadImage(imageResource)
            upiAdapter = UpiIntroAdapter(upiIntroScreens, context)
            viewPager.adapter = upiAdapter
            viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    changeImageWithAnimation(upiIntroScreens!![position])
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // Alpha is ||position|-1|. The centred page (0) gets 1, a page halfway off (±0.5) gets
            // 0.5, and a page fully beside it (±1) gets 0, so pages fade as they slide.
            viewPager.setPageTransformer(false) { page, position -> page.alpha = abs(abs(position) - 1) }
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    // The task runs on the timer's thread, so view work is posted to the UI
                    // thread. It is skipped when the fragment has no activity.
                    activity?.runOnUiThread {
                        // With 3 screens the last index is 2: ticks move 0→1→2, and the tick that
                        // finds index 2 opens the benefits action instead of advancing.
                        if (viewPager.currentItem == upiIntroScreens!!.size - 1) {
                            openUpiBenefitsFragment()
                        } else {
                            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                        }
                    }
                }
            }
            val timer = Timer()
            this.timer = timer
            // The first tick comes 3000 ms after setup, then one every 3000 ms until cancelled.
            timer.schedule(timerTask, 3000, 3000)
        }
        dotsIndicator.setViewPager(viewPager)
        skipTxt.setOnClickListener {
            openUpiBenefitsFragment()
        }
        changePagerScroller()
    }

    override fun bindDataToView(domainModel: DomainModel?) {
    }

    override fun getDataFromView(): DomainModel? {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        // Cancelling stops future ticks, which would otherwise keep touching the pager after its
        // view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    class ViewPagerScroller(context: Context) : Scroller(context) {
        /**
         * Both `startScroll` overloads ignore any requested duration and always use this value.
         */
        private val mScrollDuration = 1500
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration)
        }

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration)
        }
    }

    internal class UpiIntroAdapter : PagerAdapter {
        private var upiBenefits: ArrayList<UpiBenefits>? = null
        private var context: Context? = null

        constructor() {}
        constructor(upiBenefits: ArrayList<UpiBenefits>?, context: Context?) {
            this.upiBenefits = upiBenefits
            this.context = context
        }

        override fun getCount(): Int {
            // No list means no pages.
            return if (upiBenefits != null) upiBenefits!!.size else 0
        }

        override fun isViewFromObject(
            view: View,
            `object`: Any
        ): Boolean {
            // The page view itself is the key object returned by `instantiateItem`.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.layout_upi_intro, container, false)
            val title = layout.findViewById<TextView>(R.id.upi_intro_title)
            // A missing entry, title or description shows as empty text.
            val titleText = upiBenefits?.get(position)?.title ?: ""
            title.text = titleText
            val desc = layout.findViewById<TextView>(R.id.upi_intro_desc)
            val descText = upiBenefits?.get(position)?.description ?: ""
            desc.text = descText
            // The view is both added to the container and returned, so `isViewFromObject` can
            // match it and `destroyItem` can remove it.
            container.addView(layout)
            return layout
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(`object` as View)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): UpiIntroItemFragment {
            // No arguments are set, so `flowType` stays null and neither the carousel nor skip
            // does anything.
            return UpiIntroItemFragment()
        }

        @JvmStatic
        fun newInstance(bundle: Bundle): UpiIntroItemFragment {
            val fragment = UpiIntroItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
