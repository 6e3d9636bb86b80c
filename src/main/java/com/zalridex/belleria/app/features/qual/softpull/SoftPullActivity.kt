/*
 * Shows credit bureau verification questions taken from the last stored loan response and posts
 * the user's answers back. onCreate loads the questions into mData and builds the list, and the
 * submit button runs adapter validation before submitForm. Whatever the post returns,
 * getLoanResponse queries the loan again: it either shows a new round of questions or marks the
 * soft pull complete and hands the form config back to the caller through doAction. The shared
 * softPullComplete preference records this state and also drives the status shown by getCardInfo.
 */
package com.zalridex.belleria.app.features.qual.softpull

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zalridex.common.framework.graph.model.FormConfig
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.ActivitySoftPullBinding
import com.zalridex.belleria.app.features.aip.api.LoanApplyService
import com.zalridex.belleria.app.legacy.CardInfoModel
import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.model.creditline.CreditBureauInquiry
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.activity.DefaultPageActivity

class SoftPullActivity : DefaultPageActivity () {

    private lateinit var binding: ActivitySoftPullBinding
    val TAG = SoftPullActivity::class.java.simpleName
    /**
     * Current inquiry; its question list feeds the adapter and the same object is posted by
     * submitForm. Null until a response with an inquiry is loaded.
     */
    private var mData: CreditBureauInquiry? = null
    /**
     * Stays null when no questions were loaded, which makes the submit click do nothing.
     */
    private var mListAdapter: AssessmentQuestionListAdapter? = null
    /**
     * Created in onCreate, shown by submitForm and dismissed in both getLoanResponse callbacks.
     */
    private lateinit var progressDialog: ProgressDialog

    private val mOtpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent != null && intent.hasExtra("ARG_SMS_DATA")) {
                Gson().toJson(intent.getSerializableExtra("ARG_SMS_DATA"))
            }
        }
    }

    /**
     * Requests the loan again using the last stored loan response and decides whether another
     * round of questions is needed.
     */
    private fun getLoanResponse(){

        LoanApplyService(this).get(
            MTPreferencesManager.getInstance(this).lastKnownLoanResponse,
            object : DomainCallback {
                override fun onSuccess(model: DomainModel?) {
                    progressDialog.dismiss()
                    val loanResponse = model as LoanResponse
                    // More interaction is required, so mData is replaced with the new inquiry and
                    // the list is rebuilt while the section stays marked incomplete.
                    if (loanResponse.isCustomerInteractionReqd) {
                        mData = loanResponse.creditInquiry
                        MTApplication.getInstance().preferences.softPullComplete = false
                        setUpListAdapter()
                    } else {
                        // No further questions are needed, so the section is marked complete and
                        // the activity finishes through the same path as a closed section.
                        MTApplication.getInstance().preferences.softPullComplete = true
                        doAction("ACTION_SECTION_COMPLETE", null, null)
                    }
                }

                override fun onFailure(errors: DomainErrors?) {
                    progressDialog.dismiss()
                    // A failed lookup still marks the section complete but does not finish the
                    // activity. The toast appears only when a server message can be extracted from
                    // the errors.
                    MTApplication.getInstance().preferences.softPullComplete = true
                    val serverErrorMessage = WebServiceResponse.getServerErrorMessage(errors)
                    if (serverErrorMessage != null) {
                        ViewUtils.showErrorToast(this@SoftPullActivity, serverErrorMessage)
                    }
                }
            })
    }

    /**
     * Builds an inquiry from inline JSON and hands it to MockServerCall. Its callback stores the
     * result, enables submit and builds the list.
     */
    private fun getMockQuestionList() {
        val responseMsg = "{\n" +
                "  \"partnerCustomerId\":\"12sdf231\",\n" +
                " \"qAndA\":[\n" +
                "   {\n" +
                "    \"question\":\"Please Enter OTP\",\n" +
                "    \"questionKey\":121,\n" +
                "    \"answerKey\":212,\n" +
                "    \"answer\":\"\",\n" +
                "    \"answerType\":\"T\"\n" +
                "   },\n" +
                "{\n" +
                "  \"question\": \"This is a new quation\",\n" +
                "  \"questionKey\": 123,\n" +
                "  \"answerKey\": 122,\n" +
                "  \"answer\": \"\",\n" +
                "  \"answerType\": \"R\",\n" +
                "  \"options\": [\n" +
                "    \"One\",\n" +
                "    \"Two\",\n" +
                "    \"Three\"\n" +
                "  ]\n" +
                "},   {\n" +
                "    \"question\":\"What is your name?\",\n" +
                "    \"questionKey\":122,\n" +
                "    \"answerKey\":213,\n" +
                "    \"answer\":\"\",\n" +
                "    \"answerType\":\"T\"\n" +
                "   },\n" +
                "   {\n" +
                "    \"question\":\"What is your birth place?\",\n" +
                "    \"questionKey\":123,\n" +
                "    \"answerKey\":214,\n" +
                "    \"answer\":\"\",\n" +
                "    \"answerType\":\"T\"\n" +
                "   },\n" +
                "   {\n" +
                "    \"question\":\"Do you watch BigBoss?\",\n" +
                "    \"questionKey\":124,\n" +
                "    \"answerKey\":215,\n" +
                "    \"answer\":\"\",\n" +
                "    \"answerType\":\"T\"\n" +
                "   }\n" +
                "  ]\n" +
                "}"

        val inquiry: CreditBureauInquiry = Gson().fromJson(responseMsg, CreditBureauInquiry::class.java)
        MockServerCall(this, inquiry, { data ->
            mData = data as CreditBureauInquiry
            binding.btnSubmit.isEnabled = true
            setUpListAdapter()
         },  2000, true).execute()
    }

    private fun getQnAList() {

        // Either the stored loan response or its inquiry may be null, which leaves mData null.
        val loanResponse = MTPreferencesManager.getInstance(this).lastKnownLoanResponse
        mData = loanResponse?.creditInquiry

        // Submit stays disabled unless the question list exists and is non-empty. This guard
        // matters because setUpListAdapter forces the list non-null with !!.
        if (mData?.getqAndA() != null && !mData?.getqAndA().isNullOrEmpty()) {
            setUpListAdapter()
            binding.btnSubmit.isEnabled = true
        }
    }

    /**
     * Replaces the adapter and layout manager every time it runs. Callers must make sure mData has
     * a non-null question list, or the !! throws.
     */
    private fun setUpListAdapter() {
        mListAdapter = AssessmentQuestionListAdapter(mData?.getqAndA()!!, this)
        binding.rvAssesmentList.adapter = mListAdapter
        binding.rvAssesmentList.layoutManager = LinearLayoutManager(this)
    }

    private fun submitForm() {

        // The dialog is closed only inside getLoanResponse's callbacks, and both outcomes below
        // reach them.
        progressDialog.show()
        val service = LoanApplyService(this)
        // Success and failure both lead to getLoanResponse, so the next step depends on the fresh
        // loan response rather than on the result of the post.
        service.postCreditBureauInquiry(mData, object : DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                getLoanResponse()
            }

            override fun onFailure(errors: DomainErrors?) {
                getLoanResponse()
            }
        })
    }

    override fun doAction(action: String?, data: Any?, callback: Actionable.ActionCallback?) {
        when (action) {

            "ACTION_SECTION_COMPLETE", "ACTION_SECTION_CLOSED" -> {
                // The cast fails unless the launching intent carries a FormConfig under this key.
                // The edge ref is set on it before it is returned.
                val sectionData = intent.getSerializableExtra("EXTRA_FORM_CONFIG") as FormConfig
                sectionData.setEdgeRef("ef_soft_pull_submit")
                // The activity's own launching intent is reused as the result and carries the
                // updated config back with RESULT_OK.
                val intent = intent
                intent.putExtra("EXTRA_FORM_CONFIG", sectionData)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else ->
                // For other actions, uses base DefaultPageActivity handling
                super.doAction(action, data, callback)
        }
    }

    /**
     * Adds a verification card to the base class's cards. The card's status follows the
     * softPullComplete preference, so it reflects the last outcome of getLoanResponse.
     */
    override fun getCardInfo(context: Context, vertexId: String): List<CardInfoModel> {
        val cardList = super.getCardInfo(context, vertexId)

        cardList.add(
            CardInfoModel.create(context, R.string.verification,
            if (MTApplication.getInstance().preferences.softPullComplete) "STATUS_COMPLETE" else "STATUS_INCOMPLETE")
        )
        return cardList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_soft_pull)
        progressDialog = ViewUtils.getProgressDialog(this, getString(R.string.please_wait))
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.verification)
        getQnAList()
        binding.btnSubmit.setOnClickListener {
            // Submits only when an adapter exists and its validate() returns true.
            if (mListAdapter != null && mListAdapter?.let { it1 -> it1.validate() }!!) {
                Gson().toJson(mData)
                submitForm()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver listens for this local action from onResume until onStop unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mOtpReceiver,
                IntentFilter("retrieve-otp_message_event"))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mOtpReceiver)
        super.onStop()
    }

}
