/*
 * Holds direct references to the views of one form layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated tree straight to bind. bind looks up
 * the thirty-two child views by resource id in a fixed order. Only when every lookup succeeds does
 * it call the private constructor, which stores them in public final fields. The root must be a
 * ScrollView, and getRoot hands that same root back to the caller.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root through
 * getRoot. Instances are immutable once built: every field is final and is assigned exactly once,
 * in the private constructor.
 */
public final class FragmentItemOtherDetails2EditBinding implements ViewBinding {
  /**
   * Kept private because callers reach it through getRoot, which returns it typed as ScrollView
   * rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields like this one are non-null by construction, because bind throws before the
   * constructor is reached if any lookup returns null.
   */
  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final EditText edtProfileAadhaar;

  @NonNull
  public final FormFieldLayout fieldHistoryChequeBounced;

  @NonNull
  public final FormFieldLayout fieldHistoryLoanDefaulted;

  @NonNull
  public final FormFieldLayout fieldHistoryLoanRejected;

  @NonNull
  public final FormFieldLayout fieldHistoryLoanTaken;

  @NonNull
  public final FormFieldLayout fieldMaritalStatus;

  @NonNull
  public final FormFieldLayout fieldProfileAadhaar;

  @NonNull
  public final RelativeLayout formProfileAadhaar;

  @NonNull
  public final ImageView imgMaritalStatus;

  @NonNull
  public final ImageView imgProfileAadhaar;

  /**
   * Looked up like every other child, so it must carry its own id in the layout; the root itself
   * is not searched for by id.
   */
  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RadioButton rbHistoryChequeBouncedNo;

  @NonNull
  public final RadioButton rbHistoryChequeBouncedYes;

  @NonNull
  public final RadioButton rbHistoryLoanDefaultedNo;

  @NonNull
  public final RadioButton rbHistoryLoanDefaultedYes;

  @NonNull
  public final RadioButton rbHistoryLoanRejectedNo;

  @NonNull
  public final RadioButton rbHistoryLoanRejectedYes;

  @NonNull
  public final RadioButton rbHistoryLoanTakenNo;

  @NonNull
  public final RadioButton rbHistoryLoanTakenYes;

  @NonNull
  public final RadioButton rbMaritalStatusMarried;

  @NonNull
  public final RadioButton rbMaritalStatusUnmarried;

  /**
   * Each RadioGroup reference here is a separate lookup from the RadioButton fields above. Holding
   * one does not replace holding the other; code can read a group's checked id or toggle a button
   * directly.
   */
  @NonNull
  public final RadioGroup rgHistoryChequeBounced;

  @NonNull
  public final RadioGroup rgHistoryLoanDefaulted;

  @NonNull
  public final RadioGroup rgHistoryLoanRejected;

  @NonNull
  public final RadioGroup rgHistoryLoanTaken;

  @NonNull
  public final RadioGroup rgMaritalStatus;

  @NonNull
  public final TextView txtHistoryChequeBounced;

  @NonNull
  public final TextView txtHistoryLoanDefaulted;

  @NonNull
  public final TextView txtHistoryLoanRejected;

  @NonNull
  public final TextView txtHistoryLoanTaken;

  @NonNull
  public final TextView txtMaritalStatusQuestion;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only references it has
   * already checked for null. The parameter order must match the argument order in bind. Many
   * parameters share a type, so a swapped pair would still compile but would wire the wrong view
   * to a field.
   */
  private FragmentItemOtherDetails2EditBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull EditText edtProfileAadhaar,
      @NonNull FormFieldLayout fieldHistoryChequeBounced,
      @NonNull FormFieldLayout fieldHistoryLoanDefaulted,
      @NonNull FormFieldLayout fieldHistoryLoanRejected,
      @NonNull FormFieldLayout fieldHistoryLoanTaken,
      @NonNull FormFieldLayout fieldMaritalStatus, @NonNull FormFieldLayout fieldProfileAadhaar,
      @NonNull RelativeLayout formProfileAadhaar, @NonNull ImageView imgMaritalStatus,
      @NonNull ImageView imgProfileAadhaar, @NonNull LinearLayout paneFormRoot,
      @NonNull RadioButton rbHistoryChequeBouncedNo, @NonNull RadioButton rbHistoryChequeBouncedYes,
      @NonNull RadioButton rbHistoryLoanDefaultedNo, @NonNull RadioButton rbHistoryLoanDefaultedYes,
      @NonNull RadioButton rbHistoryLoanRejectedNo, @NonNull RadioButton rbHistoryLoanRejectedYes,
      @NonNull RadioButton rbHistoryLoanTakenNo, @NonNull RadioButton rbHistoryLoanTakenYes,
      @NonNull RadioButton rbMaritalStatusMarried, @NonNull RadioButton rbMaritalStatusUnmarried,
      @NonNull RadioGroup rgHistoryChequeBounced, @NonNull RadioGroup rgHistoryLoanDefaulted,
      @NonNull RadioGroup rgHistoryLoanRejected, @NonNull RadioGroup rgHistoryLoanTaken,
      @NonNull RadioGroup rgMaritalStatus, @NonNull TextView txtHistoryChequeBounced,
      @NonNull TextView txtHistoryLoanDefaulted, @NonNull TextView txtHistoryLoanRejected,
      @NonNull TextView txtHistoryLoanTaken, @NonNull TextView txtMaritalStatusQuestion) {
    // Plain field assignments with no further lookup or validation; all checking has already
    // happened in bind.
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.edtProfileAadhaar = edtProfileAadhaar;
    this.fieldHistoryChequeBounced = fieldHistoryChequeBounced;
    this.fieldHistoryLoanDefaulted = fieldHistoryLoanDefaulted;
    this.fieldHistoryLoanRejected = fieldHistoryLoanRejected;
    this.fieldHistoryLoanTaken = fieldHistoryLoanTaken;
    this.fieldMaritalStatus = fieldMaritalStatus;
    this.fieldProfileAadhaar = fieldProfileAadhaar;
    this.formProfileAadhaar = formProfileAadhaar;
    this.imgMaritalStatus = imgMaritalStatus;
    this.imgProfileAadhaar = imgProfileAadhaar;
    this.paneFormRoot = paneFormRoot;
    this.rbHistoryChequeBouncedNo = rbHistoryChequeBouncedNo;
    this.rbHistoryChequeBouncedYes = rbHistoryChequeBouncedYes;
    this.rbHistoryLoanDefaultedNo = rbHistoryLoanDefaultedNo;
    this.rbHistoryLoanDefaultedYes = rbHistoryLoanDefaultedYes;
    this.rbHistoryLoanRejectedNo = rbHistoryLoanRejectedNo;
    this.rbHistoryLoanRejectedYes = rbHistoryLoanRejectedYes;
    this.rbHistoryLoanTakenNo = rbHistoryLoanTakenNo;
    this.rbHistoryLoanTakenYes = rbHistoryLoanTakenYes;
    this.rbMaritalStatusMarried = rbMaritalStatusMarried;
    this.rbMaritalStatusUnmarried = rbMaritalStatusUnmarried;
    this.rgHistoryChequeBounced = rgHistoryChequeBounced;
    this.rgHistoryLoanDefaulted = rgHistoryLoanDefaulted;
    this.rgHistoryLoanRejected = rgHistoryLoanRejected;
    this.rgHistoryLoanTaken = rgHistoryLoanTaken;
    this.rgMaritalStatus = rgMaritalStatus;
    this.txtHistoryChequeBounced = txtHistoryChequeBounced;
    this.txtHistoryLoanDefaulted = txtHistoryLoanDefaulted;
    this.txtHistoryLoanRejected = txtHistoryLoanRejected;
    this.txtHistoryLoanTaken = txtHistoryLoanTaken;
    this.txtMaritalStatusQuestion = txtMaritalStatusQuestion;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ScrollView. Code holding this
   * concrete class can then use scroll-specific calls without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same instance that was passed to bind, not a copy, so changes made through it
    // show on screen.
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params generated from a parent, and it
   * is not added to any hierarchy; the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentItemOtherDetails2EditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and attachToParent false, so there
    // is only one inflation path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentItemOtherDetails2EditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build the root's layout params. Attaching is left to the next step because
    // LayoutInflater.inflate returns the parent, not the inflated view, when it attaches, and bind
    // needs the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_item_other_details_2_edit, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params produced during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child surfaces as the exception from bind, after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout and must be a ScrollView. A tree of another
   * type passes every lookup that finds its ids but then fails with ClassCastException at the cast
   * before the constructor.
   */
  @NonNull
  public static FragmentItemOtherDetails2EditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path. The variable id is assigned before each lookup, so after a break it still holds
    // the id that failed.
    missingId: {
      id = R.id.btn_proceed;
      // ViewBindings.findChildViewById searches the tree beneath rootView for the id. The generic
      // return is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first failure is reported. For example, if
      // btn_proceed is found but edt_profile_aadhaar is not, id holds R.id.edt_profile_aadhaar at
      // the break. Later ids are never tried, even if they are missing too.
      id = R.id.edt_profile_aadhaar;
      EditText edtProfileAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileAadhaar == null) {
        break missingId;
      }

      id = R.id.field_history_cheque_bounced;
      FormFieldLayout fieldHistoryChequeBounced = ViewBindings.findChildViewById(rootView, id);
      if (fieldHistoryChequeBounced == null) {
        break missingId;
      }

      id = R.id.field_history_loan_defaulted;
      FormFieldLayout fieldHistoryLoanDefaulted = ViewBindings.findChildViewById(rootView, id);
      if (fieldHistoryLoanDefaulted == null) {
        break missingId;
      }

      id = R.id.field_history_loan_rejected;
      FormFieldLayout fieldHistoryLoanRejected = ViewBindings.findChildViewById(rootView, id);
      if (fieldHistoryLoanRejected == null) {
        break missingId;
      }

      id = R.id.field_history_loan_taken;
      FormFieldLayout fieldHistoryLoanTaken = ViewBindings.findChildViewById(rootView, id);
      if (fieldHistoryLoanTaken == null) {
        break missingId;
      }

      id = R.id.field_marital_status;
      FormFieldLayout fieldMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (fieldMaritalStatus == null) {
        break missingId;
      }

      id = R.id.field_profile_aadhaar;
      FormFieldLayout fieldProfileAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileAadhaar == null) {
        break missingId;
      }

      id = R.id.form_profile_aadhaar;
      RelativeLayout formProfileAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (formProfileAadhaar == null) {
        break missingId;
      }

      id = R.id.img_marital_status;
      ImageView imgMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMaritalStatus == null) {
        break missingId;
      }

      id = R.id.img_profile_aadhaar;
      ImageView imgProfileAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAadhaar == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      // The ten radio-button lookups follow the same pattern. Each has its own id, so both buttons
      // of a pair must be present for the bind to succeed.
      id = R.id.rb_history_cheque_bounced_no;
      RadioButton rbHistoryChequeBouncedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryChequeBouncedNo == null) {
        break missingId;
      }

      id = R.id.rb_history_cheque_bounced_yes;
      RadioButton rbHistoryChequeBouncedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryChequeBouncedYes == null) {
        break missingId;
      }

      id = R.id.rb_history_loan_defaulted_no;
      RadioButton rbHistoryLoanDefaultedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryLoanDefaultedNo == null) {
        break missingId;
      }

      id = R.id.rb_history_loan_defaulted_yes;
      RadioButton rbHistoryLoanDefaultedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryLoanDefaultedYes == null) {
        break missingId;
      }

      id = R.id.rb_history_loan_rejected_no;
      RadioButton rbHistoryLoanRejectedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryLoanRejectedNo == null) {
        break missingId;
      }

      id = R.id.rb_history_loan_rejected_yes;
      RadioButton rbHistoryLoanRejectedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryLoanRejectedYes == null) {
        break missingId;
      }

      id = R.id.rb_history_loan_taken_no;
      RadioButton rbHistoryLoanTakenNo = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryLoanTakenNo == null) {
        break missingId;
      }

      id = R.id.rb_history_loan_taken_yes;
      RadioButton rbHistoryLoanTakenYes = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryLoanTakenYes == null) {
        break missingId;
      }

      id = R.id.rb_marital_status_married;
      RadioButton rbMaritalStatusMarried = ViewBindings.findChildViewById(rootView, id);
      if (rbMaritalStatusMarried == null) {
        break missingId;
      }

      id = R.id.rb_marital_status_unmarried;
      RadioButton rbMaritalStatusUnmarried = ViewBindings.findChildViewById(rootView, id);
      if (rbMaritalStatusUnmarried == null) {
        break missingId;
      }

      // Each group is found by its own id rather than reached through a button's parent, so the
      // layout must give every group an id.
      id = R.id.rg_history_cheque_bounced;
      RadioGroup rgHistoryChequeBounced = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryChequeBounced == null) {
        break missingId;
      }

      id = R.id.rg_history_loan_defaulted;
      RadioGroup rgHistoryLoanDefaulted = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryLoanDefaulted == null) {
        break missingId;
      }

      id = R.id.rg_history_loan_rejected;
      RadioGroup rgHistoryLoanRejected = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryLoanRejected == null) {
        break missingId;
      }

      id = R.id.rg_history_loan_taken;
      RadioGroup rgHistoryLoanTaken = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryLoanTaken == null) {
        break missingId;
      }

      id = R.id.rg_marital_status;
      RadioGroup rgMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgMaritalStatus == null) {
        break missingId;
      }

      id = R.id.txt_history_cheque_bounced;
      TextView txtHistoryChequeBounced = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryChequeBounced == null) {
        break missingId;
      }

      id = R.id.txt_history_loan_defaulted;
      TextView txtHistoryLoanDefaulted = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryLoanDefaulted == null) {
        break missingId;
      }

      id = R.id.txt_history_loan_rejected;
      TextView txtHistoryLoanRejected = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryLoanRejected == null) {
        break missingId;
      }

      id = R.id.txt_history_loan_taken;
      TextView txtHistoryLoanTaken = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryLoanTaken == null) {
        break missingId;
      }

      id = R.id.txt_marital_status_question;
      TextView txtMaritalStatusQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtMaritalStatusQuestion == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The cast assumes the layout
      // root is a ScrollView, and the argument order must line up with the constructor's parameter
      // list.
      return new FragmentItemOtherDetails2EditBinding((ScrollView) rootView, btnProceed,
          edtProfileAadhaar, fieldHistoryChequeBounced, fieldHistoryLoanDefaulted,
          fieldHistoryLoanRejected, fieldHistoryLoanTaken, fieldMaritalStatus, fieldProfileAadhaar,
          formProfileAadhaar, imgMaritalStatus, imgProfileAadhaar, paneFormRoot,
          rbHistoryChequeBouncedNo, rbHistoryChequeBouncedYes, rbHistoryLoanDefaultedNo,
          rbHistoryLoanDefaultedYes, rbHistoryLoanRejectedNo, rbHistoryLoanRejectedYes,
          rbHistoryLoanTakenNo, rbHistoryLoanTakenYes, rbMaritalStatusMarried,
          rbMaritalStatusUnmarried, rgHistoryChequeBounced, rgHistoryLoanDefaulted,
          rgHistoryLoanRejected, rgHistoryLoanTaken, rgMaritalStatus, txtHistoryChequeBounced,
          txtHistoryLoanDefaulted, txtHistoryLoanRejected, txtHistoryLoanTaken,
          txtMaritalStatusQuestion);
    }
    // Reached only by a break, so id is the resource that failed to resolve. getResourceName turns
    // it into the full package:type/entry name so the message names the view, not a bare integer.
    // It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a different exception type will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
