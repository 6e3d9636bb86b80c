/*
 * Chooses what the apply button on the post-rejection screen does, based on flags read from the
 * application preferences. onLayoutInflated binds the button and then calls startAfterRejectFlow,
 * which sets exactly one click listener. That listener either starts a reroute or reapply through
 * ReapplyManager, opens a product bottom sheet that reapplies from its listener, or opens an info
 * screen of rejection reasons.
 */
package com.zalridex.belleria.app.features.postaip.fragment

import android.view.View
import android.widget.Button
import com.belleria.models.qualification.PreferredLineType
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFIntentProductBottomSheet
import com.zalridex.belleria.app.legacy.ProductSelectionBottomSheet
import com.zalridex.belleria.app.manager.ReapplyManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.view.activity.InfoActivity

class AipReapplyFragment : PostAipItemFragment() {

    /**
     * Assigned in onLayoutInflated just before startAfterRejectFlow uses it, so reading it earlier
     * throws for an uninitialised lateinit property.
     */
    lateinit var applyNowBtn: Button
    private fun startAfterRejectFlow() {
        // The flags are read once, here, and captured by the listeners below, so preference
        // changes after the layout is inflated do not change what a click does.
        val applicationState = MTApplication.getInstance().preferences.applicationState
        val preApprovedOffer = MTApplication.getInstance().preferences.preApprovedOffer
        val canReRoute = MTApplication.getInstance().preferences.canReRoute
        val canReApply = MTApplication.getInstance().preferences.canReApply
        // Branch order sets priority: with an offer and both flags, reroute wins. For example, an
        // offer with canReRoute false and canReApply true reapplies at once, without the product
        // sheet of the third branch.
        if (preApprovedOffer != null && (canReApply || canReRoute)) {
            applyNowBtn.setOnClickListener {
                if (canReRoute) {
                    ReapplyManager(activity).reroute()
                } else {
                    ReapplyManager(activity).reapply()
                }
            }
        } else if (canReRoute) {
            applyNowBtn.setOnClickListener {
                ReapplyManager(activity).reroute()
            }
        } else if (canReApply) {
            applyNowBtn.setOnClickListener {
                // Unlike the flags above, this preference is read at click time.
                if (MTPreferencesManager.getInstance(context).isCfIntentReapply) {
                    CFIntentProductBottomSheet.newInstance().apply {
                        setListener {
                            // The consumer-finance line type is stored before reapply is started,
                            // so it is already saved when the reapply runs.
                            MTPreferencesManager.getInstance(this@AipReapplyFragment.context).setPreferredLineTypeForReApply(PreferredLineType.CONSUMER_FINANCE.name)
                            ReapplyManager(this@AipReapplyFragment.activity).reapply()
                        }
                    }.showDialog(activity, null)
                } else {
                    ProductSelectionBottomSheet.newInstance().apply {
                        setListener {
                            ReapplyManager(this@AipReapplyFragment.activity).reapply()
                        }
                    }.showDialog(activity, null)
                }
            }
        } else {
            applyNowBtn.setOnClickListener {
                startActivity(
                    InfoActivity.createIntent(
                        context,
                        R.string.title_rejection_reasons,
                        intArrayOf(
                            R.string.rejection_reasons_title_1,
                            R.string.rejection_reasons_title_2,
                            R.string.rejection_reasons_title_3,
                            R.string.rejection_reasons_title_4,
                            R.string.rejection_reasons_title_5
                        ),
                        intArrayOf(
                            R.string.rejection_reasons_detail_1,
                            R.string.rejection_reasons_detail_2,
                            R.string.rejection_reasons_detail_3,
                            R.string.rejection_reasons_detail_4,
                            R.string.rejection_reasons_detail_5
                        ),
                        intArrayOf(
                            R.drawable.ic_receipt_black_24dp,
                            R.drawable.ic_event_busy_black_24dp,
                            R.drawable.ic_account_balance_wallet_black_24dp,
                            R.drawable.ic_account_balance_black_24dp,
                            R.drawable.rupee))
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * If the view is null, the button is never bound and no listener is set.
     */
    override fun onLayoutInflated(verView: View?) {
        verView?.let {
            applyNowBtn = it.findViewById(R.id.apply_now_btn)
            startAfterRejectFlow()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_aip_reapply

    companion object {

        fun newInstance(): AipReapplyFragment {
            return AipReapplyFragment()
        }
    }
}
