/*
 * Holds direct references to the views of the fragment_fund_transfer_emi_selection_item_old layout
 * so callers avoid repeated findViewById calls. Either inflate method builds the view tree and
 * passes its root to bind. bind looks up each required child by ID, stops at the first one that is
 * absent, and otherwise hands all of them to the private constructor. Every field is final and set
 * once, so the holder never changes after bind returns. The root must be a NestedScrollView,
 * because bind casts it to that type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.PrefixEditText;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.TransactionAmountDetailsView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.steps.StepView;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads reach it
 * through bind.
 */
public final class FragmentFundTransferEmiSelectionItemOldBinding {

  /**
   * Root of the bound tree, exposed as its own type through getTypedRoot and as a plain View
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PrefixEditText edtGetCashAmount;

  @NonNull
  public final MTViewFlipper flipperFundTransferValueSection;

  @NonNull
  public final TransactionAmountDetailsView ftesAmountDetailsView;

  @NonNull
  public final Button ftesButtonChooseEmi;

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final NestedScrollView ftesParentNestedScrollview;

  @NonNull
  public final RadioGroup ftesRadioGroup;

  @NonNull
  public final ImageView imgChannelPartnerLogo;

  @NonNull
  public final LinearLayout llScrollviewHolder;

  @NonNull
  public final RadioButton radioFixedPlan;

  @NonNull
  public final RadioButton radioFlexiPlan;

  @NonNull
  public final SeekBar skbTransferAmount;

  @NonNull
  public final StepView stepViewFixedEmi;

  @NonNull
  public final TextView txtAmountCardTitle;

  @NonNull
  public final TextView txtEmiFixAmount;

  @NonNull
  public final TextView txtFtesTitleDescription;

  @NonNull
  public final TextView txtTransactionEmiAmount;

  /**
   * Holds the ViewStub itself; once the stub is inflated and replaced in the hierarchy, this field
   * still points at the stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub vsFixedAmountTutorial;

  /**
   * Stores each argument unchanged; every argument must be non-null, which bind ensures by
   * checking each lookup before it gets here.
   */
  private FragmentFundTransferEmiSelectionItemOldBinding(@NonNull NestedScrollView rootView,
      @NonNull PrefixEditText edtGetCashAmount, @NonNull MTViewFlipper flipperFundTransferValueSection,
      @NonNull TransactionAmountDetailsView ftesAmountDetailsView, @NonNull Button ftesButtonChooseEmi,
      @NonNull NestedScrollView ftesParentNestedScrollview, @NonNull RadioGroup ftesRadioGroup,
      @NonNull ImageView imgChannelPartnerLogo, @NonNull LinearLayout llScrollviewHolder,
      @NonNull RadioButton radioFixedPlan, @NonNull RadioButton radioFlexiPlan,
      @NonNull SeekBar skbTransferAmount, @NonNull StepView stepViewFixedEmi,
      @NonNull TextView txtAmountCardTitle, @NonNull TextView txtEmiFixAmount,
      @NonNull TextView txtFtesTitleDescription, @NonNull TextView txtTransactionEmiAmount,
      @NonNull ViewStub vsFixedAmountTutorial) {
    this.rootView = rootView;
    this.edtGetCashAmount = edtGetCashAmount;
    this.flipperFundTransferValueSection = flipperFundTransferValueSection;
    this.ftesAmountDetailsView = ftesAmountDetailsView;
    this.ftesButtonChooseEmi = ftesButtonChooseEmi;
    this.ftesParentNestedScrollview = ftesParentNestedScrollview;
    this.ftesRadioGroup = ftesRadioGroup;
    this.imgChannelPartnerLogo = imgChannelPartnerLogo;
    this.llScrollviewHolder = llScrollviewHolder;
    this.radioFixedPlan = radioFixedPlan;
    this.radioFlexiPlan = radioFlexiPlan;
    this.skbTransferAmount = skbTransferAmount;
    this.stepViewFixedEmi = stepViewFixedEmi;
    this.txtAmountCardTitle = txtAmountCardTitle;
    this.txtEmiFixAmount = txtEmiFixAmount;
    this.txtFtesTitleDescription = txtFtesTitleDescription;
    this.txtTransactionEmiAmount = txtTransactionEmiAmount;
    this.vsFixedAmountTutorial = vsFixedAmountTutorial;
  }

  /**
   * Widens the typed root to View, so callers that only need a View need not know the root's
   * class.
   */
  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public NestedScrollView getTypedRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created detached, with no parent to derive
   * layout parameters from.
   */
  @NonNull
  public static FragmentFundTransferEmiSelectionItemOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundTransferEmiSelectionItemOldBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent, and a non-null
    // parent still supplies layout parameters; attaching is done by hand below. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fund_transfer_emi_selection_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the tree has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID, in lookup order, that has no
   * matching view under rootView; throws ClassCastException if rootView is not a NestedScrollView.
   */
  @NonNull
  public static FragmentFundTransferEmiSelectionItemOldBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the lookup that failed; reaching the return
    // means all sixteen lookups found their views.
    missingId: {
      id = R.id.edt_get_cash_amount;
      // findChildViewById returns null when no view with this ID exists under rootView; the result
      // is assigned to the declared type, so a view of another class with this ID fails with
      // ClassCastException.
      PrefixEditText edtGetCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtGetCashAmount == null) {
        break missingId;
      }

      // Example: if edt_get_cash_amount is found but this ID is not, id stays at
      // flipper_fund_transfer_value_section when the break fires, so the message names that
      // resource.
      id = R.id.flipper_fund_transfer_value_section;
      MTViewFlipper flipperFundTransferValueSection = ViewBindings.findChildViewById(rootView, id);
      if (flipperFundTransferValueSection == null) {
        break missingId;
      }

      id = R.id.ftes_amount_details_view;
      TransactionAmountDetailsView ftesAmountDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (ftesAmountDetailsView == null) {
        break missingId;
      }

      id = R.id.ftes_button_choose_emi;
      Button ftesButtonChooseEmi = ViewBindings.findChildViewById(rootView, id);
      if (ftesButtonChooseEmi == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup, so no ID is set and this step cannot break out
      // of the block.
      NestedScrollView ftesParentNestedScrollview = (NestedScrollView) rootView;

      id = R.id.ftes_radio_group;
      RadioGroup ftesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ftesRadioGroup == null) {
        break missingId;
      }

      id = R.id.img_channel_partner_logo;
      ImageView imgChannelPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelPartnerLogo == null) {
        break missingId;
      }

      id = R.id.ll_scrollview_holder;
      LinearLayout llScrollviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (llScrollviewHolder == null) {
        break missingId;
      }

      id = R.id.radio_fixed_plan;
      RadioButton radioFixedPlan = ViewBindings.findChildViewById(rootView, id);
      if (radioFixedPlan == null) {
        break missingId;
      }

      id = R.id.radio_flexi_plan;
      RadioButton radioFlexiPlan = ViewBindings.findChildViewById(rootView, id);
      if (radioFlexiPlan == null) {
        break missingId;
      }

      id = R.id.skb_transfer_amount;
      SeekBar skbTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (skbTransferAmount == null) {
        break missingId;
      }

      id = R.id.step_view_fixed_emi;
      StepView stepViewFixedEmi = ViewBindings.findChildViewById(rootView, id);
      if (stepViewFixedEmi == null) {
        break missingId;
      }

      id = R.id.txt_amount_card_title;
      TextView txtAmountCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountCardTitle == null) {
        break missingId;
      }

      id = R.id.txt_emi_fix_amount;
      TextView txtEmiFixAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiFixAmount == null) {
        break missingId;
      }

      id = R.id.txt_ftes_title_description;
      TextView txtFtesTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFtesTitleDescription == null) {
        break missingId;
      }

      id = R.id.txt_transaction_emi_amount;
      TextView txtTransactionEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionEmiAmount == null) {
        break missingId;
      }

      id = R.id.vs_fixed_amount_tutorial;
      ViewStub vsFixedAmountTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vsFixedAmountTutorial == null) {
        break missingId;
      }

      // rootView is cast again here, so the root field and ftesParentNestedScrollview end up
      // referring to the same view.
      return new FragmentFundTransferEmiSelectionItemOldBinding((NestedScrollView) rootView,
          edtGetCashAmount, flipperFundTransferValueSection, ftesAmountDetailsView,
          ftesButtonChooseEmi, ftesParentNestedScrollview, ftesRadioGroup, imgChannelPartnerLogo,
          llScrollviewHolder, radioFixedPlan, radioFlexiPlan, skbTransferAmount, stepViewFixedEmi,
          txtAmountCardTitle, txtEmiFixAmount, txtFtesTitleDescription, txtTransactionEmiAmount,
          vsFixedAmountTutorial);
    }
    // Turns the failing numeric ID into its package:type/name form; for example, a missing
    // radio_flexi_plan gives a name ending in id/radio_flexi_plan.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that a view the layout must contain is absent, not that an
    // argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
