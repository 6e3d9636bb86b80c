/*
 * Shows a repayment summary, made of the transaction count plus the date and amount of the first
 * listed transaction, and opens the full repayment list on tap. onViewCreated shows a note for a
 * set of partner banks, then getAllRepayments fetches data. It uses the partner SDK helper when
 * that SDK is enabled and the user is registered there, and MyTransactionService otherwise. Both
 * paths end in an AllStatementModel passed to bindData, and failures swap the content for the
 * error pane. The progress dialog made in onCreateView is shown when a request starts, and is
 * dismissed by the callbacks and on view teardown.
 */
package com.zalridex.belleria.app.libs.transaction.v2;

import android.app.ProgressDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes;
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback;
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel;
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper;
import com.zalridex.belleria.app.flutter.rbl.RblSdkModelConvertor;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse;

import java.util.HashMap;
import java.util.Map;

public class TransactionRepaymentsFragment extends AppBaseFragment {

  private TextView mLastPaymentDate;
  private TextView mLastAmountRecieved;

  private TextView mErrorText;
  private Button   mNeedHelpButton;
  private View     mContentView;
  private View     mErrorPane;
  private TextView mRepaymentsCountLabel;

  private ProgressDialog mProgressDialog;
  private View mRepaymentsView;
  /**
   * Hidden unless onViewCreated finds the current partner bank among the listed ones.
   */
  private TextView mRepaymentNote;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_transaction_repayments, container, false);

    mLastPaymentDate = (TextView) rootView.findViewById(R.id.last_payment_date);
    mLastAmountRecieved = (TextView) rootView.findViewById(R.id.amount_received);
    mErrorText = (TextView) rootView.findViewById(R.id.txt_transactions_error);
    mRepaymentNote = (TextView) rootView.findViewById(R.id.dmi_repayment_note);
    mNeedHelpButton = (Button) rootView.findViewById(R.id.repayments_need_help_button);
    mRepaymentsView = rootView.findViewById(R.id.view_repayments);
    mContentView = rootView.findViewById(R.id.content_view);
    mErrorPane = rootView.findViewById(R.id.pane_error_transactions_list);
    mRepaymentsCountLabel = (TextView) rootView.findViewById(R.id.repayments_count_label);

    mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading_progress);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calling equals on the constant means a null partner bank just fails every comparison. The
    // note appears if any one of the nine constants matches.
    if (BelleRiaPartner.DMI.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.INCRED.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.CREDITSAISON.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.HDBFS.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.TAPSTART.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.LENDBOX.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.CHOLAMANDALAM.equals(MTApplication.getInstance().getPartnerBank())
            || BelleRiaPartner.FULLERTON.equals(MTApplication.getInstance().getPartnerBank())) {
      mRepaymentNote.setVisibility(View.VISIBLE);
    }
    getAllRepayments();

    // mutate() gives this button its own copy, so changing the corner radius does not alter other
    // views drawn from the same resource. The cast requires the resource to be a shape drawable.
    GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(),R.drawable.bg_button_hollow_dark).mutate();
    drawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.button_default_radius));
    mNeedHelpButton.setBackground(drawable);

    mNeedHelpButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(FaqInit.repaymentDetailsFaqIntent(requireContext()));
      }
    });
  }

  private void getAllRepayments() {
    mProgressDialog.show();
    // The helper exists only when the partner condition and the stored preference both hold;
    // otherwise it is null and the service path runs.
    RBLSdkHelper rblSdkHelper = (PartnerSpecific.condition(BelleRiaPartner.RBL) && MTApplication.getInstance().getPreferences().isRblSdkEnabled()) ? (new RBLSdkHelper()) : null;
    // If any of the three checks fails, the request falls through to MyTransactionService.
    if (rblSdkHelper != null && rblSdkHelper.isUserRegistered() && rblSdkHelper.isSdkEnabled()) {
      Map<String, Object> eventProps = new HashMap<>();
      eventProps.put("event_origin", "platform_android");
      eventProps.put("event_name", "getRepaymentData");
      AnalyticsManager.trackRblSdkApi(eventProps);
      // Requests the window from twelve months ago up to today.
      rblSdkHelper.getRepaymentData(DateUtils.get12MonthOldDate(), DateUtils.getTodayDate(), new RBLMethodCallback() {
        @Override
        public void onSuccess(Object response) {
          mProgressDialog.dismiss();
          // Converting the SDK response to AllStatementModel lets bindData serve both sources.
          // bindData checks isAdded itself, because this callback does not.
          AllStatementModel allStatementModel = RblSdkModelConvertor.convertRepaymentModel((ViewPaymentHistoryResponse) response);
          bindData(allStatementModel);
        }

        @Override
        public void onFailure(Object error) {
          mErrorText.setText(R.string.error_repayments);
          mProgressDialog.dismiss();
          showErrorPane();
          // Offers the logout dialog only while attached, and only for a session-expired error
          // code.
          if (isAdded() && error instanceof RBLResponseModel && ((RBLResponseModel) error).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED) {
            rblSdkHelper.showLogoutUserDialog(requireActivity());
          }
          Map<String, Object> failureEventProps = new HashMap<>();
          failureEventProps.put("event_origin", "platform_android");
          failureEventProps.put("event_name", "getRepaymentData");
          if (error instanceof RBLResponseModel) {
            // Serialises the error with Gson only when it is an RBLResponseModel. Other errors are
            // logged with origin and name alone.
            failureEventProps.put("event_properties", new Gson().toJson(error));
          }
          AnalyticsManager.trackRblSdkFailure(failureEventProps);
        }
      });
    } else {
      MyTransactionService myTransactionService = new MyTransactionService(getActivity());
      myTransactionService.getAllRepayments(new DomainCallback() {
        @Override
        public void onFailure(DomainErrors domainError) {
          // the fragment may no longer be attached when the request finishes
          if (!isAdded()) return;

          mErrorText.setText(R.string.error_repayments);
          mProgressDialog.dismiss();
          showErrorPane();
        }

        @Override
        public void onSuccess(DomainModel response) {
          // When detached, the dialog is left for onDestroyView to dismiss.
          if (!isAdded()) return;

          // Treats any successful response as an AllStatementModel.
          AllStatementModel allStatementModel = (AllStatementModel) response;
          bindData(allStatementModel);
          mProgressDialog.dismiss();
        }
      });
    }
  }

  private void bindData(final AllStatementModel response) {
    // Guards the SDK path, which calls this without checking attachment.
    if(!isAdded()) return;

    if(response == null) return;

    // The reported count, not the list size, decides; a count of 0 shows the error pane.
    if(response.getCount() == 0) {
      showErrorPane();
      return;
    }
    mRepaymentsCountLabel.setText(getString(R.string.transactions_count, response.getCount()));
    // The first element is presented as the last payment. This relies on the order the source
    // returns, and on a nonzero count meaning the list has at least one element.
    StatementDetailsModel transaction = response.getTransactions().get(0);

    // Builds a date pattern that carries the day's suffix, then formats the same date with it.
    String dateFormat = getContext().getString(R.string.repayments_date_format,DateUtils.getDateFormatWithSuffix(transaction.getTransactionDate()));
    mLastPaymentDate.setText(DateUtils.getFormattedDate(transaction.getTransactionDate(),dateFormat));
    // Formats the amount in Indian currency style with the currency symbol.
    mLastAmountRecieved.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(transaction.getTransactionAmount()));

    mRepaymentsView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the list 200 ms after the tap, and re-checks isAdded because the fragment may
        // detach during that wait.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!isAdded()) return;
            TransactionListFragment fragment =
                TransactionListFragment.newInstance(MyTransactionsActivity.MyTransactionTab.PAYMENTS, response, getString(R.string.all_repayments_title), 0.0, false);
            FragmentUtils.addFragment(getFragmentManager(), "", fragment);
          }
        }, 200);
      }
    });
  }

  /**
   * Builds an AllStatementModel from my_transactions_repayments.json through AppUtils.parseFile,
   * with a Jackson TypeReference giving the type.
   */
  private AllStatementModel getMockRepaymentsResponse() {
    return AppUtils.parseFile(getContext(), "my_transactions_repayments.json",
            new TypeReference<AllStatementModel>() {});
  }

  /**
   * Called from both failure callbacks and from bindData when the count is zero. The content is
   * never shown again afterwards.
   */
  private void showErrorPane() {
    mContentView.setVisibility(View.GONE);
    mErrorPane.setVisibility(View.VISIBLE);
  }
}
