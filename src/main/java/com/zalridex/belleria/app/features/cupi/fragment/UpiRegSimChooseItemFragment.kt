/*
 * Lets the user pick one of the device's active SIM subscriptions and passes the chosen one to the
 * host as an "ACTION_UPI_SETUP" action. After the view is created, the fragment asks for the
 * phone-state permission through the dispatcher extension. Once the permission is granted,
 * askPermission reads the active subscriptions, adds one SimDetailsModel per subscription to
 * mSimList and binds that list to the RecyclerView. Tapping row N sends mSimList[N] to the host's
 * actionable. If no subscription is active, or the platform is older than M, an alert is shown,
 * and confirming it finishes the activity.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.cupi.SimDetailsModel
import com.zalridex.belleria.app.features.cupi.adapter.UpiSimListAdapter
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class UpiRegSimChooseItemFragment() : MTPageItemFragment<DomainModel>(),
    BaseRecyclerAdapter.OnItemClickListener {

    private val TAG = UpiRegSimChooseItemFragment::class.java.simpleName

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: UpiSimListAdapter
    /**
     * Starts empty in onCreateView and is filled only by askPermission. The adapter is built on
     * this same list and onItemClick indexes into it by row, so they must stay in step.
     */
    private lateinit var mSimList: ArrayList<SimDetailsModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_upi_sim_choose, container, false)

        mRecyclerView = view.findViewById(R.id.recycler_view)
        // A new list is made each time the view is inflated, so a recreated view does not keep
        // rows added for a previous view.
        mSimList = ArrayList()

        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): UpiRegSimChooseItemFragment {
            return UpiRegSimChooseItemFragment()
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // The position is the adapter row; for example, row 0 is the first subscription added in
        // askPermission.
        val simDetailsModel = mSimList[position]
        actionable.doAction("ACTION_UPI_SETUP", simDetailsModel, null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Calls the dispatcher's two-argument extension, which checks the request code and routes
        // to askPermission, onPermissionsDenied or onNeverAskAgain.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    override fun bindDataToView(domainModel: DomainModel?) {
        TODO("not implemented")
    }

    override fun getScreenId(): String {
        TODO("not implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView because askPermission writes to mRecyclerView, which is assigned
        // there.
        askPermissionWithPermissionCheck()
    }

    /**
     * In the shown code this is reached only through the dispatcher, once READ_PHONE_STATE is held
     * or has been granted.
     */
    @SuppressLint("MissingPermission")
    fun askPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //perform all the work with subscription manager
            val subscriptionManager = SubscriptionManager.from(context)
            val subscriptionInfoList: List<SubscriptionInfo>? =
                subscriptionManager.activeSubscriptionInfoList
            // A null list and an empty list both show the no-SIM dialog; the adapter below is
            // still built, with no rows.
            if (subscriptionInfoList == null || subscriptionInfoList.size == 0) {
                showNoSimError(
                    getString(R.string.upi_no_sim_title),
                    getString(R.string.upi_no_sim_title)
                )

            } else {
                // Adds one row per active subscription, in the order the list returns them; for
                // example, two active SIMs give two rows.
                for (subInfo in subscriptionInfoList!!) {

                    SmsManager.getSmsManagerForSubscriptionId(
                        subInfo.subscriptionId
                    )

                    mSimList.add(
                        SimDetailsModel(
                            subInfo.carrierName.toString(),
                            subInfo.iccId,
                            subInfo.simSlotIndex,
                            subInfo.subscriptionId
                        )
                    )
                }
            }
        } else {
            // Below API level M no subscriptions are read, so the list stays empty behind the
            // error dialog.
            showNoSimError(
                getString(R.string.upi_generic_error),
                getString(R.string.upi_generic_error_desc)
            )
        }

        // Passing this fragment as the listener is how row taps reach onItemClick.
        mAdapter = UpiSimListAdapter(context, mSimList!!, this)
        mRecyclerView.layoutManager = LinearLayoutManager(
            getContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mRecyclerView.setAdapter(mAdapter)
    }

    private fun showNoSimError(title: String, message: String) {

        // Confirming the dialog closes the hosting activity, leaving the SIM screen; cancelling
        // leaves everything as it is.
        MTAlertDialogFragment.show(
            fragmentManager,
            title,
            message,
            getString(R.string.okay),
            "", 0, object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
                override fun onConfirm() {
                    activity?.finish()
                }

                override fun onCancel() {

                }

            })
    }

    fun onNeverAskAgain() {

    }

    override fun getDataFromView(): DomainModel {
        TODO("not implemented")
    }

    fun onPermissionsDenied() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
