/*
 * Custom view that shows an APR line and a link to a KFS web page. Callers switch between
 * setLoadingState, which plays the Lottie animation, and setAprValue, which hides it and shows the
 * rate. setKfsLink stores the base URL, and setQueryParams builds the token-bearing parameters and
 * wires up the link. The URL is assembled only at click time, so setKfsLink must come before the
 * tap.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.belleria.repository.session.UserManager
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.webview.WebViewActivity
import com.zalridex.belleria.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class APRView : Hilt_APRView {
    /**
     * Stays null until setQueryParams runs, and queryParams yields an empty string until then.
     */
    private var map: Map<String, Any>? = null
    private var link: String? = null
    @Inject
    lateinit var userManager: UserManager

    /**
     * Joins entries as key=value pairs separated by '&', using each value's toString form. mapOf
     * keeps insertion order, so amount 5000.0 with insurance true yields
     * token=…&source=ANDROID&amount=5000.0&emiPlanId=…&insurance=true.
     */
    private val queryParams: String
        get() {
            val parameterString = StringBuilder()
            val iterator: Iterator<*>? = map?.entries?.iterator()
            while (iterator != null && iterator.hasNext()) {
                if (parameterString.isNotEmpty()) {
                    parameterString.append('&')
                }
                val entry: Map.Entry<*, *> = iterator.next() as Map.Entry<*, *>
                parameterString.append(entry.key).append("=").append(entry.value)
            }
            return parameterString.toString()
        }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    /**
     * Both constructors inflate the layout into this view itself, so the findViewById calls below
     * resolve its children.
     */
    private fun init() {
        inflate(context, R.layout.item_apr_view, this)
    }

    private fun initClickListeners(parameterString: String) {
        val applicationState = MTApplication.getInstance().preferences.applicationState
        val linkText: String
        val linkTitle: String
        // A null application state is treated as not in credit management and gets the AIP link
        // text and title.
        if (applicationState != null && applicationState.isInCreditManagement) {
            linkText = context.getString(R.string.kfs_link_cm)
            linkTitle = context.getString(R.string.kfs_page_cm_title)
            findViewById<TextView>(R.id.tv_kfs_link)
                .text = context.getString(R.string.kfs_link_cm_text)
        } else {
            linkText = context.getString(R.string.kfs_link_aip)
            linkTitle = context.getString(R.string.kfs_page_aip_title)
            findViewById<TextView>(R.id.tv_kfs_link)
                .text = context.getString(R.string.kfs_link_aip_text)
        }

        // The link span and a click anywhere on the text both open the same page. If no link was
        // set, the intent gets a null URL.
        ViewUtils.addLinkToTextView(findViewById<TextView>(R.id.tv_kfs_link), linkText) {
            context.startActivity(
                WebViewActivity.createIntent(
                    context,
                    link?.let { "$it?$queryParams" },
                    linkTitle
                )
            )
        }
        findViewById<TextView>(R.id.tv_kfs_link).setOnClickListener {
            context.startActivity(
                WebViewActivity.createIntent(
                    context,
                    link?.let { "$it?$queryParams" },
                    linkTitle
                )
            )
        }
    }

    fun setAprValue(apr: Double) {
        findViewById<LottieAnimationView>(R.id.apr_lottie_anim).visibility = View.GONE
        findViewById<TextView>(R.id.tv_apr_desc).visibility = View.VISIBLE
        // apr.toString() prints the Double as is, for example 24.5 or 24.0, and Html.fromHtml
        // renders markup in the string resource.
        findViewById<TextView>(R.id.tv_apr_desc).text =
            Html.fromHtml(context.getString(R.string.apr_desc, apr.toString()))

    }

    fun setKfsLink(kfsLink: String) {
        link = kfsLink
    }

    fun setLoadingState() {
        findViewById<LottieAnimationView>(R.id.apr_lottie_anim).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.apr_lottie_anim).playAnimation()
        findViewById<TextView>(R.id.tv_apr_desc).visibility = View.GONE
    }

    fun setQueryParams(amount: Double, emiPlanId: String, insurance: Boolean) {
        // A missing access token is sent as an empty token value rather than omitted.
        val accessToken = userManager.accessToken
        map = mapOf(
            "token" to (accessToken ?: ""),
            "source" to "ANDROID",
            "amount" to amount,
            "emiPlanId" to emiPlanId,
            "insurance" to insurance
        )
        initClickListeners(queryParams)
    }

}
