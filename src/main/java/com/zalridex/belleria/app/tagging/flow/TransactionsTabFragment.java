/*
 * Loads the user's transactions through TransactionService and shows those of one tab (credit
 * card, IMPS or payment) in a pull-to-refresh list. onCreate reads the tab index from the
 * arguments before onCreateView uses it for the adapter's type, the dismissible delay header and
 * the error texts. Each load narrows the fetched list to the tab's type and re-applies the sort
 * selected in TransactionsActivity. sortTransactions and applyFilter then work on that stored
 * list. An IMPS status event received between onStart and onStop triggers a full refresh.
 */
package com.zalridex.belleria.app.tagging.flow;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.v2.TransactionsActivity;
import com.zalridex.belleria.app.business.model.CMTransactionList;
import com.zalridex.belleria.app.business.service.TransactionService;
import com.zalridex.belleria.app.common.ui.view.SortTabView;
import com.zalridex.belleria.app.common.ui.view.base.FixedRecyclerView;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.adapter.TransactionListAdapter;
import com.zalridex.belleria.app.presentation.model.msg.ImpsStatusMessageTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the user's transactions of one tab of {@link TransactionsActivity} in a list.
 */
public class TransactionsTabFragment
		extends BaseFragment {

	/**
	 * Created in onCreate, before onViewCreated starts the first load.
	 */
	private TransactionService transactionService;

	private TextView headerText;
	private LinearLayout headerLayout;
	private ImageButton headerCloseButton;

	private FixedRecyclerView transactionsList;
	private TransactionListAdapter adapter;
	/**
	 * Holds the last successful response, filtered to this tab. It stays null until a load
	 * succeeds, and sortTransactions and applyFilter do nothing while it is null.
	 */
	private CMTransactionList transactionList;

	private SwipeRefreshLayout swipeRefresh;
	private RelativeLayout emptyPane;
	private TextView errorText;

	/**
	 * 0, 1 or 2 selects credit card, IMPS or payment. Any other value gets no type filter and an
	 * empty type name in messages.
	 */
	private int tabIndex;

	/**
	 * The tab index travels in the arguments under "ARG_TRANSACTION_TAB", so it survives
	 * re-creation; onCreate() reads it back with the same key.
	 */
	public static TransactionsTabFragment newInstance(@TransactionsActivity.TransactionTab int transactionTab) {
		TransactionsTabFragment instance = new TransactionsTabFragment();

		Bundle args = new Bundle();
		args.putInt("ARG_TRANSACTION_TAB", transactionTab);
		instance.setArguments(args);

		return instance;
	}

	/**
	 * Example: tab 1 returns "IMPS", and an index outside 0 to 2 returns null.
	 */
	private String getTabFilter(@TransactionsActivity.TransactionTab int tabIndex) {
		String transactionTypeFilter = null;

		switch (tabIndex) {
			case 0:
				transactionTypeFilter = "CREDIT_CARD";
				break;
			case 1:
				transactionTypeFilter = "IMPS";
				break;
			case 2:
				transactionTypeFilter = "PAYMENT";
				break;
			default:
				break;
		}

		return transactionTypeFilter;
	}

	/**
	 * Fills the tab's type name into a string resource template. For example, the fetch error for
	 * tab 0 gets the title-cased form of "CREDIT_CARD".
	 */
	private String getErrorMessage(int errorResTemplate) {
		String transactionType = "";

		switch (tabIndex) {
			case 0:
				transactionType = TextFormatUtils.toTitleCase("CREDIT_CARD");
				break;

			case 1:
				// IMPS is an acronym and is shown in upper case
				transactionType = TextFormatUtils.toTitleCase("IMPS").toUpperCase();
				break;

			case 2:
				transactionType = TextFormatUtils.toTitleCase("PAYMENT");
				break;
			default:
				break;
		}

		return getString(errorResTemplate, transactionType);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration here is undone in onStop(), so ImpsStatusNotificationEvent only reaches this
		// fragment between those two calls.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_transactions_tabbed, container, false);

		transactionsList = (FixedRecyclerView) view.findViewById(R.id.list_transactions);
		adapter = new TransactionListAdapter(getActivity());
		adapter.setTransactionType(getTabFilter(tabIndex));

		headerLayout = (LinearLayout) view.findViewById(R.id.transaction_list_header);
		headerCloseButton = (ImageButton) view.findViewById(R.id.btn_transactions_list_header_close);
		headerText = (TextView) view.findViewById(R.id.txt_transactions_list_header);
		// Only the credit card and payment tabs show the delay header. Each has its own stored
		// closed flag, so closing one does not hide the other.
		if (tabIndex == 0) {

			if (!MTApplication.getInstance().getPreferences().isTransactionListHeaderClosed()) {
				headerText.setText(R.string.transactions_list_header_delay_warning_transactions);
				UiUtils.showWithReverseAnimation(headerLayout);
			} else {
				headerLayout.setVisibility(View.GONE);
			}

			headerCloseButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					UiUtils.hideWithReverseAnimation(headerLayout);
					// The flag is stored so the header stays hidden the next time this view is
					// built.
					MTApplication.getInstance().getPreferences().setTransactionListHeaderClosed(true);
				}
			});
		} else if (tabIndex == 2) {

			if (!MTApplication.getInstance().getPreferences().isPaymentsListHeaderClosed()) {
				headerText.setText(R.string.transactions_list_header_delay_warning_repayments);
				UiUtils.showWithReverseAnimation(headerLayout);
			} else {
				headerLayout.setVisibility(View.GONE);
			}

			headerCloseButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					UiUtils.hideWithReverseAnimation(headerLayout);
					MTApplication.getInstance().getPreferences().setPaymentsListHeaderClosed(true);
				}
			});
		} else {
			// The IMPS tab, and any other index, never shows the header.
			headerLayout.setVisibility(View.GONE);
		}

		transactionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
		transactionsList.setAdapter(adapter);


		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_transactions);
		swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshTransactions();
			}
		});

		emptyPane = (RelativeLayout) view.findViewById(R.id.pane_error_transactions_list);
		errorText = (TextView) view.findViewById(R.id.txt_transactions_error);

		return view;
	}

	public void refreshTransactions() {
		// Resets the activity's stored filter criterion to 0, to match the reload below. That
		// reload applies only the tab filter and the selected sort.
		swipeRefresh.setRefreshing(true);
		((TransactionsActivity)getActivity()).setLastSelectedFilterCriterion(0);
		loadTransactions();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The load starts only once the views exist, because its callbacks use swipeRefresh,
		// emptyPane, errorText and the adapter.
		loadTransactions();
	}

	private void loadTransactions() {

		swipeRefresh.setRefreshing(true);

		transactionService.fetchTransactions(new EntityCallback()
		{
			public void handleFailure(Failure failure)
			{
				// Views are touched only when isAdded() returns true.
				if (!isAdded()) {
					return;
				}

				swipeRefresh.setRefreshing(false);
				emptyPane.setVisibility(View.VISIBLE);
				// The error pane is made visible in both cases. If items are already shown, they
				// stay and a toast reports that the update failed; if there are none, the pane
				// text shows the fetch error.
				if (adapter != null && adapter.getItemCount() > 0) {
					errorText.setText("");
					UiUtils.showLongToast(getActivity(), getErrorMessage(R.string.error_transaction_update_formatted));
				} else {
					errorText.setText(getErrorMessage(R.string.error_transaction_fetch_formatted));
				}
			}

			public void handleEntity(Entity entity)
			{
				// The refresh spinner stops for every response, before the isAdded check.
				swipeRefresh.setRefreshing(false);
				if (ResponseErrors.checkResponseClass(entity, CMTransactionList.class)) {
					// The list is stored before the isAdded() check, so sortTransactions and applyFilter
					// work on the new data even when the views are skipped. A response of any
					// other class leaves everything as it was.
					transactionList = ((CMTransactionList) entity);

					if (!isAdded()) {
						return;
					}

					// Narrows the fetched list to the tab's type; for tab 2, for example, only
					// payment entries remain.
					switch (tabIndex) {
						case 0:
							transactionList.filter("CREDIT_CARD");
							break;
						case 1:
							transactionList.filter("IMPS");
							break;
						case 2:
							transactionList.filter("PAYMENT");
							break;
						default:
							break;
					}

					if (transactionList.hasTransactions()) {
						transactionsList.setVisibility(View.VISIBLE);
						emptyPane.setVisibility(View.GONE);
						adapter.setItems(transactionList);
						SortTabView selectedTab = ((TransactionsActivity) getActivity()).getSelectedTab();
						if (selectedTab != null) {
							// The sort selected in the activity is re-applied to the fresh list.
							// With no selected tab, the list keeps the order left by the filter.
							sortTransactions(selectedTab.getSortCriterion(), selectedTab.getSortOrder());
						}
						errorText.setText("");
					} else {
						emptyPane.setVisibility(View.VISIBLE);
						errorText.setText(getErrorMessage(R.string.cm_transaction_list_formatted_empty));
					}
				}
			}

			@Override
			public void onFailure(Failure failure) {
				handleFailure(failure);
			}

			@Override
			public void onSuccess(Entity entity) {
				handleEntity(entity);
			}
		});
	}

	public void sortTransactions(String sortCriterion, int sortOrder) {
		if (transactionList != null) {
			// An empty list is left as it is, and the adapter is not touched.
			if (!transactionList.hasTransactions()) {
				return;
			}
			transactionList.sort(sortCriterion, sortOrder);
			adapter.setItems(transactionList);
		}
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// Read here so that onCreateView, which runs later, can use it.
		tabIndex = getArguments().getInt("ARG_TRANSACTION_TAB");

		AppUtils.startGcmServiceIfAllowed(getActivity());

		transactionService = new TransactionService(getActivity());
	}

	public void applyFilter(@CMTransactionList.FilterCriterion int filterCriterion) {
		if (transactionList == null) {
			return;
		}
		boolean emptyResults = false;
		// Criterion 0 reloads from the service instead of filtering. The adapter is still set from
		// the current list right away, and the reload updates it later if it succeeds with
		// transactions.
		if(filterCriterion == 0){
			refreshTransactions();
		} else {
			// Any other criterion is applied to the stored list. An empty result is reported with
			// a toast after the adapter is updated.
			transactionList.filter(filterCriterion);
			emptyResults  = !transactionList.hasTransactions();
		}

		adapter.setItems(transactionList);
		if (emptyResults) {
			UiUtils.showLongToast(getActivity(), getString(R.string.error_transaction_filter_empty));
		}
	}

	@Subscribe
	public void onEvent(ImpsStatusMessageTask.ImpsStatusNotificationEvent impsStatusNotificationEvent) {
		// EventBus may deliver the event on the thread that posted it, so the refresh, which
		// touches views, is moved to the UI thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshTransactions();
			}
		});
	}
}
