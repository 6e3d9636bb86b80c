/*
 * Shows the current bill summary for a credit line (amount due, minimum due, due date, billing
 * cycle and last payment) and opens the statement and transaction lists from it. Once the view
 * exists, it picks one of two data sources. If the partner condition and the SDK preference hold,
 * and RBLSdkHelper reports a registered, enabled user, it reads amounts from the SDK and then
 * chains the card-description and billing-cycle calls. Otherwise it loads the bill through
 * MyTransactionService and binds it with bindData. Both paths share the binding, the progress
 * dialog and one error pane, and the click handlers reuse the model stored in statements.
 */
package com.zalridex.belleria.app.libs.transaction.v2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.belleria.support.domain.FaqInit;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentTransactionsBillDetailsBinding;
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes;
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback;
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel;
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.melveren.helper.common.TransactionCycle;
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionBillDetailsFragment extends AppBaseFragment implements View.OnClickListener {
    public final static String UNBILLED = "UNBILLED";

    /**
     * Set in onCreateView and read by every later step, including async callbacks, so it must
     * exist before onViewCreated runs.
     */
    private FragmentTransactionsBillDetailsBinding mBinding;

    /**
     * Created hidden in onCreateView. The backend loads show it and their callbacks dismiss it;
     * onDestroyView also dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Kept after the unbilled list is opened so that refreshData can forward to that fragment; it
     * stays null until that click.
     */
    private TransactionListFragment mUnbilledListFragment;

    /**
     * Last model handed to bindData, possibly null; showNoBillDetails and the click handlers read
     * it, and it is never set on the SDK path.
     */
    private AllBillDetailsModel statements;
    private AllStatementModel mUnbilledStatement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself and the
        // container attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transactions_bill_details, container, false);
        // Only created here; it is not shown until a backend request starts.
        mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading_progress);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dismissing while the view is torn down keeps a showing dialog from outliving its window;
        // dismiss has no effect on a dialog that is not showing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.billedAmountDetails.setOnClickListener(this);
        mBinding.totalAmountDueView.setOnClickListener(this);
        mBinding.billingNeedHelpButton.setOnClickListener(this);
        mBinding.billingMakePaymentButton.setOnClickListener(this);
        mBinding.viewUnbilledTransactions.setOnClickListener(this);
        mBinding.viewTransactionHistory.setOnClickListener(this);

        int corner = getResources().getDimensionPixelSize(R.dimen.button_default_radius);
        // mutate() gives this button its own drawable state, so changing the corner radius does
        // not alter other views that load the same drawable resource.
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.bg_button_hollow_dark).mutate();
        shape.setCornerRadius(corner);
        mBinding.billingNeedHelpButton.setBackground(shape);

        // Same reason as above: the stroke is set on a mutated copy so the solid default
        // background elsewhere keeps its original border.
        shape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.bg_button_solid_default).mutate();
        shape.setStroke(getResources().getDimensionPixelSize(R.dimen.border_stroke_width), ContextCompat.getColor(getActivity(), R.color.button_base));
        mBinding.billingMakePaymentButton.setBackground(shape);

        // Partners without credit card support get statement and auto-debit labels, and the
        // payment button, unbilled link and minimum-due view are hidden. INVISIBLE on the button
        // keeps its layout space.
        if (!PartnerBankUtils.isCreditCardSupportedPartner()) {
            mBinding.billingDateLabel.setText(R.string.transaction_statement_generated_title);
            mBinding.billingDueDateLabel.setText(R.string.transaction_auto_debit_title);
            mBinding.billingMakePaymentButton.setVisibility(View.INVISIBLE);
            mBinding.viewUnbilledTransactions.setVisibility(View.GONE);
            mBinding.viewMinimumAmountDue.setVisibility(View.GONE);

            mBinding.txtAutoDebitMsg.setVisibility(View.VISIBLE);
            // The MUSKMELON partner overrides the branch above: it drops the auto-debit message
            // and uses the plain due-date label instead.
            if (BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank())) {
                mBinding.txtAutoDebitMsg.setVisibility(View.GONE);
                mBinding.billingDueDateLabel.setText(R.string.transaction_due_date);
            }

        } else {
            // For credit card partners the total-due label embeds the partner sync timestamp; when
            // no timestamp exists the label keeps its layout text.
            String syncDate = CreditLineManager.getInstance().getActiveChannel().getPartnerSyncedTs();
            if (syncDate != null) {
                String dueDateFormat = getString(R.string.statement_date_format, DateUtils.getDateFormatWithSuffix(syncDate));
                mBinding.totalDueLabel.setText(getString(R.string.transaction_total_amount_due_label, DateUtils.getFormattedDate(syncDate, dueDateFormat)));
            }
        }
        boolean isMelveRen = PartnerSpecific.condition(BelleRiaPartner.RBL) && MTApplication.getInstance().getPreferences().isRblSdkEnabled();
        RBLSdkHelper rblSdkHelper = isMelveRen ? new RBLSdkHelper() : null;
        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered() && rblSdkHelper.isSdkEnabled()) {
            Map<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("event_origin", "platform_android");
            eventProperties.put("event_name", "getAvailableCardLimit");
            AnalyticsManager.trackRblSdkApi(eventProperties);
            // On this path the progress dialog is never shown, so the dismiss in onFailure has no
            // visible effect. Success is handled through the static bindRblResponse.
            rblSdkHelper.getAvailableCardLimit(new RBLMethodCallback() {
                            @Override
                            public void onFailure(Object error) {
                                mProgressDialog.dismiss();
                                showErrorPaneFor(TransactionBillDetailsFragment.this);
                                // Only an RBLResponseModel error carries an error code. A
                                // session-expired code opens the logout dialog instead of the
                                // generic toast, and only such errors are serialised with Gson
                                // into the failure event.
                                boolean shouldSendErrorResponse = error instanceof RBLResponseModel;
                                if (shouldSendErrorResponse && ((RBLResponseModel) error).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED)
                                    rblSdkHelper.showLogoutUserDialog(TransactionBillDetailsFragment.this.requireActivity());
                                else
                                    ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
                                Map<String, Object> eventProperties = new HashMap<>();
                                eventProperties.put("event_origin", "platform_android");
                                eventProperties.put("event_name", "getAvailableCardLimit");
                                if (shouldSendErrorResponse)
                                    eventProperties.put("event_properties", new Gson().toJson(error));
                                AnalyticsManager.trackRblSdkFailure(eventProperties);
                            }

                            @Override
                            public void onSuccess(Object response) {
                                // Any response of another type is ignored, leaving the content as
                                // inflated with no error pane.
                                if (response instanceof DashboardAvailableLimitAndAmountResponse) {
                                    DashboardAvailableLimitAndAmountResponse limitResponse = (DashboardAvailableLimitAndAmountResponse) response;
                                    bindRblResponse(TransactionBillDetailsFragment.this, rblSdkHelper, limitResponse);
                                }
                            }
                        }
            );
        } else {
            getBillingDetails();
        }
    }

    /**
     * Shows the dialog, requests all statements, and on success binds the result through
     * bindBillDetails; any failure replaces the content with the error pane and its bill-details
     * message.
     */
    private void getBillingDetails() {
        mProgressDialog.show();
        new MyTransactionService(getActivity()).getAllStatements(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                // The callback can arrive after the fragment is detached; returning early avoids
                // touching resources and views that no longer belong to an activity.
                if (!isAdded()) {
                    return;
                }
                mProgressDialog.dismiss();
                mBinding.txtTransactionsError.setText(R.string.error_bill_details);
                showErrorPaneFor(TransactionBillDetailsFragment.this);
            }

            @Override
            public void onSuccess(DomainModel model) {
                if (!isAdded()) {
                    return;
                }
                // The dialog is dismissed after binding, so it covers the time bindData spends
                // formatting.
                bindBillDetails(TransactionBillDetailsFragment.this, (AllBillDetailsModel) model);
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Reads the bundled JSON file through AppUtils.parseFile. The anonymous TypeReference keeps
     * the target type for Jackson.
     */
    private AllBillDetailsModel getMockBillDetailsResponse() {
        AllBillDetailsModel allBillDetailsModel = AppUtils.parseFile(getContext(), "my_transactions_bill_details.json", new TypeReference<AllBillDetailsModel>() {
        });
        return allBillDetailsModel;
    }

    /**
     * Static forwarder so callers holding a fragment reference can bind a model; it needs the view
     * and binding to exist.
     */
    public static void bindBillDetails(TransactionBillDetailsFragment fragment, AllBillDetailsModel model) {
        fragment.bindData(model);
    }

    public static void bindRblResponse(TransactionBillDetailsFragment fragment, RBLSdkHelper rblSdkHelper, DashboardAvailableLimitAndAmountResponse response) {
        fragment.bindRblData(rblSdkHelper, response);
    }

    /**
     * Starts the async billing-cycle chain first, then fills the amounts and due date at once from
     * the SDK response.
     */
    private void bindRblData(RBLSdkHelper rblSdkHelper, DashboardAvailableLimitAndAmountResponse response) {
        getBillingCycles(rblSdkHelper);
        // The amounts arrive as strings; Double.parseDouble throws on null or non-numeric text, so
        // the SDK must send numbers here.
        mBinding.billingAmountDue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(Double.parseDouble(response.getTotalAmountDue())));
        mBinding.minimumAmountDue.setVisibility(View.VISIBLE);
        // Hiding the billed-amount entry on this path also removes the only trigger for
        // getStatementDetails.
        mBinding.billedAmountDetails.setVisibility(View.GONE);
        mBinding.minimumAmountDue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(Double.parseDouble(response.getMinimumAmount())));
        // The due date is first normalised to yyyy-MM-dd through DateUtils and then reformatted
        // for display as "MMM dd, yyyy".
        String paymentDueDate = DateUtils.getDateInDefaultFormat(response.getPaymentDueDate(), "yyyy-MM-dd");
        mBinding.dueDate.setText(DateUtils.getFormattedDate(paymentDueDate, "MMM dd, yyyy"));
    }

    /**
     * Two sequential SDK calls: billing cycles are requested only after getCardDescription
     * succeeds. A failure of the first call only logs out on session expiry and tracks analytics,
     * leaving the billing-cycle views as they were.
     */
    private void getBillingCycles(RBLSdkHelper rblSdkHelper) {
        Map<String, Object> eventPropertiesCard = new HashMap<>();
        eventPropertiesCard.put("event_origin", "platform_android");
        eventPropertiesCard.put("event_name", "getCardDescription");
        AnalyticsManager.trackRblSdkApi(eventPropertiesCard);
        rblSdkHelper.getCardDescription(new RBLMethodCallback() {
            @Override
            public void onFailure(Object error) {
                boolean shouldSendErrorResponse = error instanceof RBLResponseModel;
                if (shouldSendErrorResponse && ((RBLResponseModel) error).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED)
                    rblSdkHelper.showLogoutUserDialog(TransactionBillDetailsFragment.this.requireActivity());
                Map<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("event_origin", "platform_android");
                eventProperties.put("event_name", "getCardDescription");
                if (shouldSendErrorResponse)
                    eventProperties.put("event_properties", new Gson().toJson(error));
                AnalyticsManager.trackRblSdkFailure(eventProperties);
            }

            @Override
            public void onSuccess(Object response) {
                Map<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("event_origin", "platform_android");
                eventProperties.put("event_name", "getBillingCycles");
                AnalyticsManager.trackRblSdkApi(eventProperties);
                rblSdkHelper.getBillingCycles(new RBLMethodCallback() {
                    @Override
                    public void onFailure(Object error) {
                        // When the cycles cannot be read, the billing date label and cycle text
                        // are both hidden rather than left with layout placeholders.
                        mProgressDialog.dismiss();
                        mBinding.billingDateLabel.setVisibility(View.GONE);
                        mBinding.billingCycle.setVisibility(View.GONE);
                        boolean shouldSendErrorResponse = error instanceof RBLResponseModel;
                        if (shouldSendErrorResponse && ((RBLResponseModel) error).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED)
                            rblSdkHelper.showLogoutUserDialog(TransactionBillDetailsFragment.this.requireActivity());
                        else
                            ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
                        Map<String, Object> eventProperties = new HashMap<>();
                        eventProperties.put("event_origin", "platform_android");
                        eventProperties.put("event_name", "getBillingCycles");
                        if (shouldSendErrorResponse)
                            eventProperties.put("event_properties", new Gson().toJson(error));
                        AnalyticsManager.trackRblSdkFailure(eventProperties);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        List<TransactionCycle> transactionCycle = new ArrayList<>();
                        // The cast is accepted only when the response is an ArrayList whose first
                        // element is a TransactionCycle. An empty list or other type leaves
                        // transactionCycle empty.
                        if (response instanceof ArrayList<?>) {
                            ArrayList<?> arrayList = (ArrayList<?>) response;
                            if (arrayList.size() > 0 && arrayList.get(0) instanceof TransactionCycle)
                                transactionCycle = (ArrayList<TransactionCycle>) response;
                        }
                        // The second entry is displayed. For example, a list of three cycles shows
                        // the cycle at index 1, while a list of one hides the billing date label.
                        if (transactionCycle.size() >= 2) {
                            TransactionCycle billingCycleModel = transactionCycle.get(1);
                            mBinding.billingCycle.setText(billingCycleModel.getCurrentBillingCycleDates());
                        } else {
                            mBinding.billingDateLabel.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Static forwarder used by the anonymous callbacks to reach the private error pane.
     */
    public static void showErrorPaneFor(TransactionBillDetailsFragment fragment) {
        fragment.showErrorPane();
    }

    /**
     * The error pane replaces the whole content view, so every amount, date and button is hidden
     * together.
     */
    private void showErrorPane() {
        mBinding.contentView.setVisibility(View.GONE);
        mBinding.paneErrorTransactionsList.setVisibility(View.VISIBLE);
    }

    /**
     * The model is stored before any check, so even a null or incomplete model becomes the value
     * later clicks see.
     */
    private void bindData(AllBillDetailsModel statements) {
        this.statements = statements;
        // With a null model nothing is bound and no error pane is shown; the billed-amount click
        // then returns early.
        if (statements == null) {
            return;
        }

        // A bill missing either cycle date cannot produce a date range, so the error pane is shown
        // instead of partial data.
        if (statements.getStatementCycleEndDate() == null || statements.getStatementCycleStartDate() == null) {
            showErrorPane();
            return;
        }

        MTApplication.getInstance().getPartnerBank();
        // A statement id that is empty or the literal text "null", in any case, counts as no bill.
        boolean noBill = TextUtils.isEmpty(statements.getStatementId()) || "null".equalsIgnoreCase(statements.getStatementId());
        // Only partners without credit card support hide the billed-amount entry for a missing
        // bill; credit card partners keep it visible.
        if (!PartnerBankUtils.isCreditCardSupportedPartner() && noBill) {
            mBinding.billedAmountDetails.setVisibility(View.GONE);
        }
        mBinding.billingCycle.setText(MyTransactionsActivity.getBillDateRange(statements));
        // Negative amounts are shown as zero. For example, a bill amount of -250.0 displays as 0,
        // and a minimum due of -10.0 does the same below.
        double billedAmount = statements.getBillAmount() < 0 ? 0 : statements.getBillAmount();
        mBinding.billingAmountDue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(billedAmount));

        double minAmount = statements.getMadAmount() < 0 ? 0 : statements.getMadAmount();
        mBinding.minimumAmountDue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(minAmount));

        // The display pattern is built from the due date itself through getDateFormatWithSuffix
        // and then applied to that same date.
        String dueDateFormat = getString(R.string.statement_date_format, DateUtils.getDateFormatWithSuffix(statements.getPaymentDueDate()));
        mBinding.dueDate.setText(DateUtils.getFormattedDate(statements.getPaymentDueDate(), dueDateFormat));

        //Last Payment Details
        String lastPaymentAmount = String.valueOf(statements.getLastPaymentAmount());
        String lastPaymentDate = statements.getLastPaymentDate();
        // An empty or "null" amount text hides the last-payment pane. Otherwise the amount is
        // parsed back to a double and the date is formatted like the due date.
        if (!TextUtils.isEmpty(lastPaymentAmount) && !lastPaymentAmount.equalsIgnoreCase("null")) {
            String formatedLastPaymentDate = getString(R.string.statement_date_format, DateUtils.getDateFormatWithSuffix(lastPaymentDate));
            String lastPayment = StringUtils.getFormattedIndianCurrencyWithSymbol(Double.parseDouble(lastPaymentAmount));
            mBinding.tvLastPaymentDate.setText(DateUtils.getFormattedDate(lastPaymentDate, formatedLastPaymentDate));
            mBinding.tvLastPayment.setText(lastPayment);
            mBinding.paneLastPayment.setVisibility(View.VISIBLE);
        } else {
            mBinding.paneLastPayment.setVisibility(View.GONE);
        }

        // Runs last so its hiding of the payment button and billed-amount entry wins over the
        // visibility set earlier in this method.
        showNoBillDetails();
    }

    /**
     * Static access to the private dialog; it is null until onCreateView has run.
     */
    public static ProgressDialog getProgressDialog(TransactionBillDetailsFragment fragment) {
        return fragment.mProgressDialog;
    }

    /**
     * Static access to the private binding; it is null until onCreateView has run.
     */
    public static FragmentTransactionsBillDetailsBinding getBinding(TransactionBillDetailsFragment fragment) {
        return fragment.mBinding;
    }

    /**
     * When there is no bill amount, hides the payment button and the billed amount details.
     */
    private void showNoBillDetails() {
        // Compares the raw amount, not the clamped value, so a negative bill still keeps the
        // button visible; statements is non-null here because bindData returns before calling this
        // on null.
        if (statements.getBillAmount() == 0) {
            mBinding.billingMakePaymentButton.setVisibility(View.INVISIBLE);
            mBinding.billedAmountDetails.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null statement id is treated as the unbilled statement, titled from resources
     * with a zero total. Otherwise the title is the bill date range and the total is the bill
     * amount. The fetched model then opens a statement list.
     */
    private void getStatementDetails(String billingDate, String statementId) {
        final MyTransactionService service = new MyTransactionService(getActivity());
        final String title;
        final double totalAmount;
        // Not declared final, but it is assigned once in each branch, so the anonymous callback
        // can still capture it.
        boolean isUnbilled;

        if (TextUtils.isEmpty(statementId)) {
            title = getString(R.string.unbilled_statement_title);
            totalAmount = 0;
            isUnbilled = true;
        } else {
            title = MyTransactionsActivity.getBillDateRange(statements);
            totalAmount = statements.getBillAmount();
            isUnbilled = false;
        }

        mProgressDialog.show();

        service.getBillStatements(new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                if (!isAdded())
                    return;
                mProgressDialog.dismiss();
                ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
            }

            @Override
            public void onSuccess(DomainModel model) {
                if (!isAdded())
                    return;

                mProgressDialog.dismiss();

                // The list receives the fetched AllStatementModel together with the title, total
                // and unbilled flag chosen before the request.
                FragmentUtils.addFragment(getFragmentManager(), "", TransactionListFragment.newInstance(MyTransactionsActivity.MyTransactionTab.STATEMENTS, (AllStatementModel) model, title, totalAmount, isUnbilled));
            }
        }, billingDate, statementId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.view_unbilled_transactions:
                // The field keeps this instance so that refreshData can reach it later; each click
                // replaces it with a new fragment.
                mUnbilledListFragment = TransactionListFragment.newInstance(MyTransactionsActivity.MyTransactionTab.STATEMENTS, mUnbilledStatement, getString(R.string.unbilled_statement_title), 0, true);
                FragmentUtils.addFragment(getFragmentManager(), "", mUnbilledListFragment);
                break;
            case R.id.view_transaction_history:
                // The history list is built from the bound bill model, which is null if bindData
                // has not received one.
                FragmentUtils.addFragment(getFragmentManager(), "", TransactionListFragment.newInstance(MyTransactionsActivity.MyTransactionTab.BILL_DETAILS, statements, getString(R.string.all_bill_details_title)));
                break;
            case R.id.total_amount_due_view:
                // The minimum-due row toggles only for credit card partners; for others it was
                // hidden in onViewCreated and stays hidden.
                if (PartnerBankUtils.isCreditCardSupportedPartner()) {
                    if (mBinding.viewMinimumAmountDue.getVisibility() == View.GONE) {
                        mBinding.viewMinimumAmountDue.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.viewMinimumAmountDue.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.billing_need_help_button:
                startActivity(FaqInit.billingDetailsCategoryFaqIntent(requireContext()));
                break;
            case R.id.billing_make_payment_button:
                // Opens the payment page URL from a string resource with ACTION_VIEW, leaving the
                // choice of app to the system.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rbl_make_payment_url))));
                break;
            case R.id.billed_amount_details: {
                // No bill has been bound yet, or the load returned null, so there is no statement
                // id to request.
                if (statements == null) {
                    return;
                }
                // No billing date is sent; the statement id alone picks the bill, and an empty id
                // opens the unbilled view.
                getStatementDetails(null, statements.getStatementId());
            }
            break;
        }
    }

    /**
     * Reads the bundled statement JSON with the same parseFile and TypeReference approach used for
     * the bill-details file.
     */
    private AllStatementModel getMockUnbilledStatement() {
        AllStatementModel allStatementModel = AppUtils.parseFile(getContext(), "my_transactions_statement.json", new TypeReference<AllStatementModel>() {
        });
        return allStatementModel;
    }

    /**
     * Forwards only to the unbilled list opened from this screen; before that click the call does
     * nothing.
     */
    public void refreshData() {
        if (mUnbilledListFragment != null)
            mUnbilledListFragment.refreshData();
    }
}
