/*
 * Shows a list of EMIs in a pull-to-refresh list, loaded through TransactionService when the view
 * is created and on every swipe. One loading routine feeds three outcomes: a filled list, an empty
 * message, or an error message, all through the same error pane and text view. The calculation
 * panes open a fixed explanation dialog, and the action button finishes the host activity with
 * RESULT_OK.
 */
package com.zalridex.belleria.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMEmiList;
import com.zalridex.belleria.app.business.service.TransactionService;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.presentation.model.adapter.EmiListAdapter;

public class EmiListFragment extends BaseFragment
{
    private static String TAG = "f";
    private RecyclerView emiRecyclerView;
    private EmiListAdapter emiListAdapter;
    /**
     * Stored in onCreate and used afterwards for the adapter, the layout manager and each
     * TransactionService, so onCreate must run before onCreateView.
     */
    private Activity activity;
    private View rootView;
    private TextView totalPayableView;
    private TextView totalPayableDescView;
    private TextView dueDateView;
    private TextView dueDateDescView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private RelativeLayout errorPane;
    private Button actionButton;
    private TextView errorTextView;

    /**
     * Shared by the two calculation panes, so both open the same dialog.
     */
    private View.OnClickListener calculationClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            showCalculationDialog(null);
        }
    };

    public static EmiListFragment newInstance()
    {
        return new EmiListFragment();
    }

    private void showEmiList(CMEmiList emiList)
    {
        // With no EMIs the error pane shows the empty message and the list view is hidden.
        if (emiList.hasEMIs())
        {
            // The list view is made visible by the caller before this runs, so only the error pane
            // needs hiding here.
            errorPane.setVisibility(View.GONE);
            emiListAdapter.setItems(emiList.getEmiList());
        }
        else
        {
            emiRecyclerView.setVisibility(View.GONE);
            errorPane.setVisibility(View.VISIBLE);
            errorTextView.setText(getString(R.string.cm_emi_list_empty));
        }
    }

    /**
     * Stops the swipe indicator at once and shows the progress bar in its place; each call creates
     * a new TransactionService.
     */
    private void loadEmiList()
    {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        TransactionService transactionService = new TransactionService(activity);
        transactionService.fetchTransactions(new EntityCallback()
        {
            @Override
            public void onSuccess(Entity entity)
            {
                // A response of another class is handled like a failure and shows the fetch error
                // message.
                if (ResponseErrors.checkResponseClass(entity, CMEmiList.class))
                {
                    // The response can arrive after the fragment is detached, and then no view is
                    // touched.
                    if (!isAdded())
                    {
                        return;
                    }
                    emiRecyclerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    showEmiList((CMEmiList) entity);
                }
                else if (isAdded())
                {
                    emiRecyclerView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    errorPane.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.error_emi_fetch));
                }
            }

            @Override
            public void onFailure(Failure failure)
            {
                if (!isAdded())
                {
                    return;
                }
                emiRecyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                errorPane.setVisibility(View.VISIBLE);
                errorTextView.setText(getString(R.string.error_emi_fetch));
            }
        });
    }

    /**
     * Shows the same fixed title, detail and single button on every call, whatever the argument.
     */
    private void showCalculationDialog(CMEmiList emiList)
    {
        AlertDialogFragment alert = AlertDialogFragment.newInstance(
                getString(R.string.cm_bill_calculation_dialog_title),
                getString(R.string.cm_bill_calculation_dialog_detail),
                getString(R.string.ok_got_it), null, 0);
        alert.show(getFragmentManager(), TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_emi_list, container, false);
        emiRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_emi);
        totalPayableView = (TextView) rootView.findViewById(R.id.txt_cm_emi_total_payable);
        totalPayableDescView = (TextView) rootView.findViewById(R.id.txt_cm_emi_total_payable_desc);
        dueDateView = (TextView) rootView.findViewById(R.id.txt_cm_emi_due_date);
        dueDateDescView = (TextView) rootView.findViewById(R.id.txt_cm_emi_due_date_desc);
        // Depends on activity having been set in onCreate.
        emiListAdapter = new EmiListAdapter(activity);
        emiRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        emiRecyclerView.setAdapter(emiListAdapter);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_emi);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadEmiList();
            }
        });
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        errorPane = (RelativeLayout) rootView.findViewById(R.id.pane_error_emi_list);
        errorTextView = (TextView) rootView.findViewById(R.id.txt_emi_error);
        actionButton = (Button) rootView.findViewById(R.id.btn_emi_list_action);
        rootView.findViewById(R.id.pane_tad_detail).setOnClickListener(calculationClickListener);
        rootView.findViewById(R.id.pane_calculation_list).setOnClickListener(calculationClickListener);
        // Returns RESULT_OK with an empty intent to whoever started the host activity, then closes
        // it.
        actionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK , intent);
                getActivity().finish();
            }
        });
        return rootView;
    }

    /**
     * Starts the first load only after all views are bound in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        loadEmiList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Starts the GCM service through AppUtils when that allows it, each time the fragment is
        // created.
        AppUtils.startGcmServiceIfAllowed(activity);
    }
}
