/*
 * Runs the splash screen: it plays a logo animation, then shows a circular loader and slides in
 * two footer panes while the view model starts the app flow and sends back effects. Navigation
 * needs both animations to have finished and a NavigateToAppFlow effect. If the effect comes
 * first, shouldTransition is set, and the end of the footer animation sends CheckIfCanTransit back
 * to the view model. Network, server and upgrade effects cancel the loader and show dialogs. Their
 * buttons either re-send an event or finish the activity.
 */
package com.zalridex.belleria.app.features.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.belleria.onboarding.login.ActivityNavigator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.splash.domain.SplashContract.Effect
import com.zalridex.belleria.app.features.splash.domain.SplashContract.Event
import com.zalridex.belleria.app.libs.base.analytics.AnalyticsProviderManager
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.manager.social.CyveRiaManager
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
  /**
   * Set only by the animation end listeners and read together when NavigateToAppFlow arrives.
   */
  internal var mtLoaderAnimationFinished = false
  internal var mtLogoAnimationFinished = false
  /**
   * True when NavigateToAppFlow arrived before both animations finished, so the end of the footer
   * animation must ask the view model again.
   */
  internal var shouldTransition = false
  /**
   * Guards transition() so that registration, social init and startActivity run once, even if
   * NavigateToAppFlow is delivered more than once.
   */
  private var mStartedTransition = false
  @Inject
  lateinit var activityNavigator: ActivityNavigator

  private val splashViewModel: SplashViewModel by viewModels()

  private lateinit var mtCircularLoader: LottieAnimationView
  private lateinit var mtLogoAnimation: LottieAnimationView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)
    // The effect collector is launched here, before the view model receives InitializeAppFlow at
    // the end of onCreate.
    initObservers()
    val providerManager: AnalyticsProviderManager? = AnalyticsManager.getProviderManager()
    Timber.i("analyticsProviderManager :$providerManager")
    // Analytics is initialised only when no provider manager exists yet, so an existing one is
    // kept when the splash is recreated.
    if (providerManager == null) {
      AnalyticsManager.init(applicationContext)
    }
    Timber.i("analyticsProviderManager#2 :${AnalyticsManager.getProviderManager()}")
    mtLogoAnimation = findViewById(R.id.mt_logo_animation)
    mtCircularLoader = findViewById(R.id.four_dot_circular_loader)
    mtLogoAnimation.playAnimation()
    mtLogoAnimation.addAnimatorListener(object : Animator.AnimatorListener {

      override fun onAnimationStart(animator: Animator) {}

      // The logo end is the trigger for the rest of the sequence: it shows the loader and starts
      // the footer slide-in.
      override fun onAnimationEnd(animator: Animator) {
        mtLogoAnimationFinished = true

        mtCircularLoader.visibility = View.VISIBLE
        mtCircularLoader.playAnimation()

        animateViewIntoLayout()
      }

      override fun onAnimationCancel(animator: Animator) {
      }

      override fun onAnimationRepeat(animator: Animator) {
      }
    })
    // finish() does not return early, so InitializeAppFlow below is still sent even when this
    // activity is being closed.
    finishIfNotTaskRoot()
    splashViewModel.setEvent(Event.InitializeAppFlow)
  }

  private fun animateViewIntoLayout() {
    val inAnimationSet = AnimatorSet()
    // Timing of the footer sequence: 500 ms delay, then 1000 ms for the first pane and 1000 ms for
    // the second, so mtLoaderAnimationFinished becomes true about 2500 ms after the logo ends.
    inAnimationSet.startDelay = 500
    inAnimationSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        mtLoaderAnimationFinished = true
        if (shouldTransition) {
          splashViewModel.setEvent(Event.CheckIfCanTransit)
        }
      }
    })
    // Negative, so the panes move up. With 24 dp at density 2.0 this gives -48 px, and each
    // one-value translationY animator goes from the current offset to -48.
    val mDisplayMetricsDistance = -AppUtils.convertDpToPixels(24)

    val craftedInIndiaLayout = findViewById<FrameLayout>(R.id.crafted_in_india_view)
    val partnerLogoLayout = findViewById<LinearLayout>(R.id.pane_partner_logo)

    val cAnimSlide = ObjectAnimator.ofFloat(craftedInIndiaLayout, "translationY",
        mDisplayMetricsDistance.toFloat()).also {
      it.duration = 1000
    }
    val cAnimFade = ObjectAnimator.ofFloat(craftedInIndiaLayout, "alpha", 0f, 1f).also {
      it.duration = 1000
    }
    val c = AnimatorSet().also {
      it.play(cAnimSlide).with(cAnimFade)
    }

    val pAnimSlide =
      ObjectAnimator.ofFloat(partnerLogoLayout, "translationY", mDisplayMetricsDistance.toFloat())
        .also {
          it.duration = 1000
        }
    val pAnimFade = ObjectAnimator.ofFloat(partnerLogoLayout, "alpha", 0f, 1f).also {
      it.duration = 1000
    }
    val p = AnimatorSet().also {
      it.play(pAnimSlide).with(pAnimFade)
    }
    // c is ordered before p, so the partner-logo pane starts only after the other pane has
    // finished sliding and fading in.
    inAnimationSet.play(c).before(p)
    inAnimationSet.play(p)
    inAnimationSet.start()
  }

  override fun onStop() {
    super.onStop()
  }

  private fun finishIfNotTaskRoot() {
    // A launcher MAIN intent reaching a splash that is not the task root means the app task
    // already exists. Finishing here returns the user to that task instead of restarting the flow
    // on top of it.
    if (!isTaskRoot) {
      val intent = intent
      //Intent.CATEGORY_LAUNCHER :: "android.intent.category.LAUNCHER"
      //Intent.ACTION_MAIN :: "android.intent.action.MAIN"
      if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
        finish()
      }
    }
  }


  private fun initObservers() {
    lifecycleScope.launch {
      splashViewModel.effect.collect { effect ->
        when (effect) {
          Effect.ShowNetworkErrorDialog -> {
            showNetworkErrorDialog()
          }
          Effect.ShowServerErrorDialog -> {
            showServerSupportStatusErrorDialog()
          }
          Effect.NavigateToAppFlow -> {
            Timber.d("mtLogoAnimationFinished:%s mtLoaderAnimationFinished:%s",
                mtLogoAnimationFinished, mtLoaderAnimationFinished)
            // Example: the effect arrives while the logo is done but the footer animation is still
            // running. The transition is then deferred through shouldTransition.
            if (mtLogoAnimationFinished && mtLoaderAnimationFinished) {
              transition()
            } else {
              shouldTransition = true
            }
          }
          is Effect.ShowAppUpgradeDialog -> {
            // A null upgrade URL becomes an empty string, which onConfirm ignores.
            showAppUpgradeDialog(effect.upgradeUrl ?: "")
          }
          else -> Unit
        }
      }
    }
  }


  private fun showAppUpgradeDialog(updateUrl: String) {
    mtCircularLoader.cancelAnimation()
    MTAlertDialogFragment.showDoubleAction(this@SplashActivity, supportFragmentManager,
        R.string.error_app_out_of_date_title, R.string.error_app_out_of_date, R.string.upgrade,
        R.string.exit, R.drawable.ic_action_bar_mt_white,
        object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
          override fun onCancel() {
            finish()
          }

          override fun onConfirm() {
            if (TextUtils.isEmpty(updateUrl)) {
              return
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
            startActivity(intent)
          }
        })
  }

  private fun showNetworkErrorDialog() {
    mtCircularLoader.cancelAnimation()
    MTAlertDialogFragment.showNetworkAlertDialog(this, supportFragmentManager,
        object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
          override fun onCancel() {
            finish()
          }

          override fun onConfirm() {
            // Retry sends StartAppFlow only when connectivity is back; otherwise the same dialog
            // is shown again, so the user loops until online or exit.
            if (NetworkUtils.isConnectivityAvailable(this@SplashActivity)) {
              splashViewModel.setEvent(Event.StartAppFlow)
            } else {
              showNetworkErrorDialog()
            }
          }
        })
  }

  private fun showServerSupportStatusErrorDialog() {
    mtCircularLoader.cancelAnimation()
    // The loader is cancelled before this check, so a repeated server error stops it even when an
    // alert dialog is already in the back stack and no new one is shown.
    if(FragmentUtils.isFragmentInBackstack(supportFragmentManager, MTAlertDialogFragment::class.java)){
      return
    }
    MTAlertDialogFragment.showDoubleAction(this, supportFragmentManager,
        R.string.error, R.string.server_connection_error, R.string.retry,
        R.string.exit, R.drawable.ic_error_black_24dp, object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
      override fun onCancel() {
        finish()
      }

      // Retry without connectivity switches to the network dialog, whose own retry sends
      // StartAppFlow rather than FetchServerSupportStatus.
      override fun onConfirm() {
        if (NetworkUtils.isConnectivityAvailable(this@SplashActivity)) {
          splashViewModel.setEvent(Event.FetchServerSupportStatus)
        } else {
          showNetworkErrorDialog()
        }
      }
    })
  }


  /**
   * Registers for push, initialises the social manager, then starts the activity resolved from
   * this activity's own launch intent and finishes the splash so it is not left in the back stack.
   */
  private suspend fun transition() {
    if (mStartedTransition) {
      return
    }
    mStartedTransition = true
    AppUtils.registerGcm(this)
    CyveRiaManager.getInstance().init()
    val navigatorIntent = activityNavigator.resolveActivityTransitionIntent(this, intent)
    Timber.d("navigatorIntent:$navigatorIntent")
    startActivity(navigatorIntent)
    Timber.d("EndTime:${System.currentTimeMillis()}")
    finish()
  }
}
