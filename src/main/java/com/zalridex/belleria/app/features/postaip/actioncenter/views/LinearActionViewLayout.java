/*
 * Builds one action center card from an ActionCenterItemModel by inflating a card layout into
 * itself and filling its title, description and icon. A green check marks the item when the
 * matching local state shows it is done. For the finance report action it may show an extra line
 * with two formatted currency amounts. Tapping the card looks up an ActionListener for the model's
 * action and passes it the context, the model and the parameter map. The Builder gathers these
 * inputs for the three-argument constructor, while the view-only constructors leave the model null
 * and only inflate the layout.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.StringUtils;

import java.util.Map;

public class LinearActionViewLayout extends FrameLayout implements View.OnClickListener {

  private static final String TAG = LinearActionViewLayout.class.getSimpleName();
  private ActionCenterItemModel itemModel;
  private Map<String, Object> param;
  private ImageView imageStatus;
  private TextView tvActionTitle, tvActionDescription,tvActionSubDescription;
  /**
   * Action type that enables the extra sub-description line; it is compared case-sensitively here,
   * while isItemComplete lowercases.
   */
  private String BANK_STATEMENT_SUBMIT = "submit_finance_report";

  public LinearActionViewLayout(@NonNull Context context) {
    super(context);
    init(context);
  }

  public LinearActionViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LinearActionViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public LinearActionViewLayout(Context context, ActionCenterItemModel itemModel, Map<String, Object> param) {
    super(context);
    // Both fields are set before init runs, because init reads itemModel to fill the card.
    this.itemModel = itemModel;
    this.param = param;
    init(context);
  }

  private void init(Context context) {
    // Inflating with this as the root attaches the card layout to this FrameLayout and returns
    // this view itself.
    View view = FrameLayout.inflate(context, R.layout.card_linear_action_item, this);
    imageStatus = view.findViewById(R.id.img_action_status_icon);
    tvActionTitle = view.findViewById(R.id.tv_linear_action_item_title);
    tvActionDescription = view.findViewById(R.id.tv_linear_action_item_description);
    tvActionSubDescription = view.findViewById(R.id.tv_linear_action_item_sub_description);
    // Since view is this layout, a tap anywhere on the card reaches onClick.
    view.setOnClickListener(this);
    if (itemModel != null) {
      tvActionTitle.setText(itemModel.getTitle());
      tvActionDescription.setText(itemModel.getDescription());

      // The parsed resource is cast to ImageResource, and nothing is loaded when parse returns
      // null.
      ImageResource icon = (ImageResource) Resource.parse(context, itemModel.getIcon());
      if (icon != null) {
        icon.load(imageStatus, -1, null);
      }

      // Set after the parsed icon is loaded, so completed items show the check in its place.
      if (isItemComplete()) {
        imageStatus.setImageResource(R.drawable.ic_ac_check_green_24dp);
      }
      // True only when a MAX_OUTSTANDING_PRINCIPAL restriction exists and its limit is above zero.
      boolean isWithdrawalRestrictionPresent=WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL") &&
        WithdrawalRestriction.getWithdrawalRestriction("MAX_OUTSTANDING_PRINCIPAL").getMaxOutstandingPrincipal()>0;
      LoanResponse loanResponse = MTPreferencesManager.getInstance(context).getLastKnownLoanResponse();
      // Stays false when no loan response has been stored.
      boolean financeReportRequired =false;
      if(loanResponse!=null){
      financeReportRequired = loanResponse.isFinanceReportRequiredPostAip();
      }
      // All three conditions must hold; otherwise the sub-description view is left as the layout
      // defines it.
      if(BANK_STATEMENT_SUBMIT.equals(itemModel.getActionType()) && isWithdrawalRestrictionPresent
        && financeReportRequired){
        tvActionSubDescription.setVisibility(VISIBLE);
        // Fills the string with the active credit line's sanctioned limit and the maximum
        // outstanding principal, each formatted as Indian currency with its symbol.
        tvActionSubDescription.setText(context.getString(R.string.bank_statement_required_optional, StringUtils.getFormattedIndianCurrencyWithSymbol(CreditLineManager.getInstance().getActiveCreditLine().getLimit().getSanctioned()), StringUtils.getFormattedIndianCurrencyWithSymbol(WithdrawalRestriction.getMaximumOutstandingPrincipal())));
      }
    }
  }

  private boolean isItemComplete() {

    // The action type is lowercased first, so KYC_UPLOAD_PENDING also matches, and any other type
    // counts as incomplete.
    switch (itemModel.getActionType().toLowerCase()) {
      case "bank_formalities_pending":
        return MTApplication.getInstance().getPreferences().getBankFormalitiesComplete();
      case "beneficiary_details_pending":
        // Beneficiary details count as done once locked bank info is stored.
        return MTApplication.getInstance().getPreferences().getLockedBankInfo() != null;
      case "kyc_upload_pending":
        return AppUtils.isKycDocumentUploadComplete();
      default:
        return false;
    }
  }

  @Override
  public void onClick(View v) {
    // Dispatch relies on ActionCenterUtils mapping the action, and a null listener makes the tap
    // do nothing.
    ActionCenterConfig.Action action = itemModel.getAction();
    ActionListener actionListener = ActionCenterUtils.getActionListener(action);
    if (actionListener != null) {
      actionListener.onAction(getContext(), itemModel, param);
    }
  }


  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Fields start as null and build passes them unchanged, so each call creates a new card from the
   * current values.
   */
  public static class Builder {
    private Context context;
    public ActionCenterItemModel itemModel;
    public Map<String, Object> param;

    public LinearActionViewLayout build() {
      return new LinearActionViewLayout(context, itemModel, param);
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder setItemModel(ActionCenterItemModel itemModel) {
      this.itemModel = itemModel;
      return this;
    }

    public Builder setParam(Map<String, Object> param) {
      this.param = param;
      return this;
    }
  }
}
