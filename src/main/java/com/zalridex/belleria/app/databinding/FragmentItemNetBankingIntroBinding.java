/*
 * Holds typed references to six required views of the fragment_item_net_banking_intro layout,
 * whose root is a RelativeLayout. Either inflate overload inflates the layout and then calls bind,
 * while bind alone can wrap a root inflated elsewhere. bind looks up each child by ID in a fixed
 * order. It builds the object only if all are found and otherwise throws, naming the missing one.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentItemNetBankingIntroBinding implements ViewBinding {
  /**
   * Surfaced through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three button fields and the remaining view fields are final and set only by the
   * constructor; bind guarantees none of them is null.
   */
  @NonNull
  public final Button btnNeedHelp;

  @NonNull
  public final Button btnNetbankingHow;

  @NonNull
  public final Button btnNetbankingProceed;

  @NonNull
  public final LinearLayout paneNetbankingIntroButton;

  @NonNull
  public final TextView txtContactIssues;

  @NonNull
  public final TextView txtNetbankingHow;

  /**
   * Called solely from bind, once all six views are known to exist.
   */
  private FragmentItemNetBankingIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNeedHelp, @NonNull Button btnNetbankingHow,
      @NonNull Button btnNetbankingProceed, @NonNull LinearLayout paneNetbankingIntroButton,
      @NonNull TextView txtContactIssues, @NonNull TextView txtNetbankingHow) {
    this.rootView = rootView;
    this.btnNeedHelp = btnNeedHelp;
    this.btnNetbankingHow = btnNetbankingHow;
    this.btnNetbankingProceed = btnNetbankingProceed;
    this.paneNetbankingIntroButton = paneNetbankingIntroButton;
    this.txtContactIssues = txtContactIssues;
    this.txtNetbankingHow = txtNetbankingHow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemNetBankingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemNetBankingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root whether or
    // not a parent is given.
    View root = inflater.inflate(R.layout.fragment_item_net_banking_intro, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the three buttons, the button pane and the two text views in that order; if the root
   * is not a RelativeLayout, the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentItemNetBankingIntroBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labeled block and skips construction.
    missingId: {
      // id always tracks the lookup in progress; if btn_netbanking_how is missing, the block exits
      // at that check and that ID is the one reported.
      id = R.id.btn_need_help;
      Button btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btn_netbanking_how;
      Button btnNetbankingHow = ViewBindings.findChildViewById(rootView, id);
      if (btnNetbankingHow == null) {
        break missingId;
      }

      id = R.id.btn_netbanking_proceed;
      Button btnNetbankingProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnNetbankingProceed == null) {
        break missingId;
      }

      id = R.id.pane_netbanking_intro_button;
      LinearLayout paneNetbankingIntroButton = ViewBindings.findChildViewById(rootView, id);
      if (paneNetbankingIntroButton == null) {
        break missingId;
      }

      id = R.id.txt_contact_issues;
      TextView txtContactIssues = ViewBindings.findChildViewById(rootView, id);
      if (txtContactIssues == null) {
        break missingId;
      }

      id = R.id.txt_netbanking_how;
      TextView txtNetbankingHow = ViewBindings.findChildViewById(rootView, id);
      if (txtNetbankingHow == null) {
        break missingId;
      }

      // All six lookups returned a view, so every constructor argument is non-null.
      return new FragmentItemNetBankingIntroBinding((RelativeLayout) rootView, btnNeedHelp,
          btnNetbankingHow, btnNetbankingProceed, paneNetbankingIntroButton, txtContactIssues,
          txtNetbankingHow);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
