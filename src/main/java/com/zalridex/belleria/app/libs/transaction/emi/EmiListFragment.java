/*
 * Shows the user's EMI list in a pull-to-refresh RecyclerView, with a progress bar and an error
 * pane sharing one screen. onCreate keeps the host activity, onCreateView binds every view and
 * wires the listeners, and onViewCreated starts the first fetch through RestService. Each fetch,
 * first or from a swipe, runs getEmiList, whose callbacks switch visibility between list, progress
 * bar and error pane and pass an accepted result to setData, which fills EmiListAdapter or shows
 * the empty message. The static helpers give the anonymous callbacks and listeners access to the
 * fragment's private views and methods.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.transaction.model.CMEmiList;
import com.zalridex.belleria.app.utils.AppUtils;

public class EmiListFragment extends AppBaseFragment {
    /**
     * Used as the fragment tag when the detail dialog is shown.
     */
    private static String TAG = EmiListFragment.class.getSimpleName();
    private static final String ERROR_VALUE = "---";
    /**
     * Created in onCreateView and filled by setData; null until the view exists.
     */
    private EmiListAdapter mAdapter;
    /**
     * Taken in onCreate, which runs before onCreateView, so it is set by the time the adapter,
     * layout manager and RestService use it.
     */
    private Activity mActivity;

    private View mRootView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mListView;
    private TextView mTxtEmiTotal;
    private TextView mTxtEmiTotalDesc;
    private TextView mTxtEmiDueDate;
    private TextView mTxtEmiDueDateDesc;

    private LinearLayout mPaneKnowMoreList;
    private LinearLayout mPaneKnowMoreDetail;

    private RelativeLayout mPaneError;
    private ProgressBar mProgressBar;
    private TextView mTxtError;
    private Button mBtnAction;

    /**
     * Shared by both know-more panes, so either tap opens the same fixed calculation dialog.
     */
    private View.OnClickListener mKnowMoreOnClickListener = new View.OnClickListener () {
        @Override
        public void onClick (View v) {
            showDetailDialog(null);
        }
    };


    /**
     * Starts one fetch: the swipe spinner stops at once and the progress bar shows instead until a
     * callback hides it. It needs the views bound in onCreateView, so it runs only from
     * onViewCreated or a swipe.
     */
    private void getEmiList () {
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.VISIBLE);
        new RestService(mActivity).getEmiList(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
                // The cast below relies on assertResponse accepting the model as a CMEmiList; any
                // other result falls to the error pane.
                if (WebServiceResponse.assertResponse(model, CMEmiList.class)) {

                    // Callbacks can arrive after the fragment is detached; views and getString are
                    // then left alone, since getString throws without an attached context.
                    if (!isAdded()) {
                        return;
                    }

                    // A refresh after an earlier error must bring the list back; setData then
                    // hides the error pane if there are EMIs.
                    getListView(EmiListFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(EmiListFragment.this).setVisibility(View.GONE);
                    applyEmiList(EmiListFragment.this, (CMEmiList) model);
                } else if (isAdded()) {
                    getListView(EmiListFragment.this).setVisibility(View.GONE);
                    getProgressBar(EmiListFragment.this).setVisibility(View.GONE);
                    getPaneError(EmiListFragment.this).setVisibility(View.VISIBLE);
                    getErrorText(EmiListFragment.this).setText(getString(R.string.error_emi_fetch));
                }
            }

            // Network or server errors end in the same error text as a rejected response.
            @Override
            public void onFailure(DomainErrors errors) {
                if (!isAdded()) {
                    return;
                }
                getListView(EmiListFragment.this).setVisibility(View.GONE);
                getProgressBar(EmiListFragment.this).setVisibility(View.GONE);
                getPaneError(EmiListFragment.this).setVisibility(View.VISIBLE);
                getErrorText(EmiListFragment.this).setText(getString(R.string.error_emi_fetch));

            }
        });
    }

    // Loads a canned EMI list through a simulated server call.
    private void getMockEmiList () {

        CMEmiList listItem = new Gson().fromJson("{\n  \"requestedEmis\": [\n    {\n      \"emiId\": \"AJ0002\",\n      \"principalAmount\": 3000,\n      \"emiAmount\": 1533,\n      \"emiDetails\": {\n        \"numberOfInstallments\": 2,\n        \"currentInstallmentNumber\": null,\n        \"rateOfInterest\": 18,\n        \"requestedAt\": \"2016-04-15T12:00:00Z\",\n        \"bookedAt\": \"2016-04-15T12:00:00Z\",\n        \"planNumber\": \"80302\",\n        \"transactionReferenceNumber\": \"TR-003672\"\n      },\n      \"status\": \"APPLIED\",\n      \"statusMessage\": \"Waiting for confirmation\",\n      \"infoMessage\": \"EMI's are confirmed on 22nd of every month.\"\n    },\n    {\n      \"emiId\": \"AJ0001\",\n      \"principalAmount\": 5000,\n      \"emiAmount\": 2556,\n      \"emiDetails\": {\n        \"numberOfInstallments\": 2,\n        \"currentInstallmentNumber\": null,\n        \"rateOfInterest\": 18,\n        \"requestedAt\": \"2016-04-15T12:00:00Z\",\n        \"bookedAt\": \"2016-04-15T12:00:00Z\",\n        \"planNumber\": \"80502\",\n        \"transactionReferenceNumber\": \"TR-000336\"\n      },\n      \"status\": \"BOOKED\",\n      \"statusMessage\":  \"EMI booked on 22/10/2016\",\n      \"infoMessage\": null\n    }\n  ]\n}",
            CMEmiList.class);

        MockServerCall<CMEmiList> callBack = new MockServerCall<>(getActivity(), listItem,
            new MockServerCall.ServerCallback<CMEmiList>() {

            @Override
            public void onResult(CMEmiList result) {

                if (WebServiceResponse.assertResponse(result, CMEmiList.class)) {

                    if (!isAdded()) {
                        return;
                    }

                    getProgressBar(EmiListFragment.this).setVisibility(View.GONE);
                    applyEmiList(EmiListFragment.this, result);
                }

            }
        }, 2000, true);
        callBack.execute();


    }

    /**
     * Static accessors let the anonymous callbacks reach private views through the fragment
     * instance; they return null before onCreateView has run.
     */
    public static RecyclerView getListView (EmiListFragment fragment) {
        return fragment.mListView;
    }

    public static RelativeLayout getPaneError (EmiListFragment fragment) {
        return fragment.mPaneError;
    }

    public static ProgressBar getProgressBar (EmiListFragment fragment) {
        return fragment.mProgressBar;
    }

    public static TextView getErrorText (EmiListFragment fragment) {
        return fragment.mTxtError;
    }

    public static EmiListFragment newInstance () {
        return new EmiListFragment();
    }

    /**
     * Called by the swipe listener; runs a full fetch, including the progress bar.
     */
    public static void refreshEmiList (EmiListFragment fragment) {
        fragment.getEmiList();
    }

    /**
     * setData reads the list without a null check, so callers pass a response already accepted by
     * assertResponse.
     */
    public static void applyEmiList (EmiListFragment fragment, CMEmiList value) {
        fragment.setData(value);
    }

    public static void showDetailDialogFor (EmiListFragment fragment, CMEmiList value) {
        fragment.showDetailDialog(value);
    }

    /**
     * Expects a non-null list. With EMIs, the error pane is hidden and the adapter gets the items.
     * With none, the error pane shows the empty-list message and the list is hidden.
     */
    private void setData (CMEmiList list) {
        if (list.hasEMIs()) {
            mPaneError.setVisibility(View.GONE);
            mAdapter.setItems(list.getEmiList());
        } else {
            mListView.setVisibility(View.GONE);
            mPaneError.setVisibility(View.VISIBLE);
            mTxtError.setText(getString(R.string.cm_emi_list_empty));
        }
    }

    /**
     * Builds the dialog only from string resources and shows it under TAG; getFragmentManager
     * needs the fragment to be attached.
     */
    private void showDetailDialog (CMEmiList emiList) {
        MTAlertDialogFragment.newInstance(
            getString(R.string.cm_bill_calculation_dialog_title),
            getString(R.string.cm_bill_calculation_dialog_detail),
            getString(R.string.ok_got_it), null, 0)
            .show(getFragmentManager(), TAG);

    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the later lifecycle steps that need a context before the view exists.
        mActivity = getActivity();
        AppUtils.registerGcm(mActivity);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        mRootView = inflater.inflate(R.layout.fragment_emi_list, container, false);

        mListView = (RecyclerView) mRootView.findViewById (R.id.list_emi);

        mTxtEmiTotal = (TextView) mRootView.findViewById (R.id.txt_cm_emi_total_payable);
        mTxtEmiTotalDesc = (TextView) mRootView.findViewById (R.id.txt_cm_emi_total_payable_desc);
        mTxtEmiDueDate = (TextView) mRootView.findViewById (R.id.txt_cm_emi_due_date);
        mTxtEmiDueDateDesc = (TextView) mRootView.findViewById (R.id.txt_cm_emi_due_date_desc);

        // The adapter is installed before any data arrives; setData later hands it the items.
        mAdapter = new EmiListAdapter(mActivity);
        mListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mListView.setAdapter(mAdapter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById (R.id.swipe_refresh_emi);

        // The refresh spinner is tinted with the app's primary color.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(),
                R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshEmiList(EmiListFragment.this);
            }
        });

        mProgressBar = (ProgressBar) mRootView.findViewById (R.id.progress_bar);

        // The error pane, its text and its button serve both the fetch-failure and the empty-list
        // cases.
        mPaneError   = (RelativeLayout) mRootView.findViewById (R.id.pane_error_emi_list);
        mTxtError    = (TextView)        mRootView.findViewById (R.id.txt_emi_error);
        mBtnAction   = (Button)          mRootView.findViewById (R.id.btn_emi_list_action);


        mRootView.findViewById(R.id.pane_tad_detail).setOnClickListener(mKnowMoreOnClickListener);
        mRootView.findViewById(R.id.pane_calculation_list).setOnClickListener(mKnowMoreOnClickListener);
        // Closes the host activity with RESULT_OK and an empty intent, so the caller gets a
        // success result with no extras.
        mBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });

        return mRootView;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts here, after onCreateView has bound every view that getEmiList touches.
        getEmiList();
    }

}
