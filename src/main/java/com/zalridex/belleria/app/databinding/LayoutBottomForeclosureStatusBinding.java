/*
 * Wraps one inflated copy of the bottom foreclosure status layout and keeps sixteen required child
 * views plus one nested binding in final fields, so callers need no repeated lookups. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by id in a
 * fixed order and wraps the important note section in its own binding. Only when every lookup
 * succeeds does it call the private constructor. If any child is absent, bind stops at the first
 * missing id and throws instead of returning a partly filled binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTCountdownTimerView;

public final class LayoutBottomForeclosureStatusBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetryForeclosure;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout containerActiveCounter;

  @NonNull
  public final LinearLayout containerRetryCounter;

  @NonNull
  public final ImageView icListDropDown;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imgCopyTransId;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found under the important note
   * id with ItemImportantNoteBinding.bind, and that section's children are reached through this
   * field.
   */
  @NonNull
  public final ItemImportantNoteBinding importantNote;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout loanListContainer;

  @NonNull
  public final TextView postPaymentMessage;

  @NonNull
  public final MTCountdownTimerView retryCountdownView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtNoOfLoans;

  @NonNull
  public final TextView txtTransactionID;

  @NonNull
  public final View viewSpacer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once to a
   * non-null value and cannot change afterwards.
   */
  private LayoutBottomForeclosureStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetryForeclosure, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout containerActiveCounter, @NonNull LinearLayout containerRetryCounter,
      @NonNull ImageView icListDropDown, @NonNull ImageView imageView13,
      @NonNull ImageView imgCopyTransId, @NonNull ItemImportantNoteBinding importantNote,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout loanListContainer,
      @NonNull TextView postPaymentMessage, @NonNull MTCountdownTimerView retryCountdownView,
      @NonNull TextView textView10, @NonNull TextView textView5, @NonNull TextView txtNoOfLoans,
      @NonNull TextView txtTransactionID, @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.btnRetryForeclosure = btnRetryForeclosure;
    this.constraintLayout2 = constraintLayout2;
    this.containerActiveCounter = containerActiveCounter;
    this.containerRetryCounter = containerRetryCounter;
    this.icListDropDown = icListDropDown;
    this.imageView13 = imageView13;
    this.imgCopyTransId = imgCopyTransId;
    this.importantNote = importantNote;
    this.linearLayout8 = linearLayout8;
    this.loanListContainer = loanListContainer;
    this.postPaymentMessage = postPaymentMessage;
    this.retryCountdownView = retryCountdownView;
    this.textView10 = textView10;
    this.textView5 = textView5;
    this.txtNoOfLoans = txtNoOfLoans;
    this.txtTransactionID = txtTransactionID;
    this.viewSpacer = viewSpacer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomForeclosureStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomForeclosureStatusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build layout parameters for the root. Attaching by hand below means
    // bind receives the inflated root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.layout_bottom_foreclosure_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here;
      // the single-argument overload never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomForeclosureStatusBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup writes id first and breaks on null, so the first absent child in written order
    // decides the error. For example, if the retry button is found but constraintLayout2 is not,
    // the break leaves id equal to R.id.constraintLayout2 and no later id is checked.
    missingId: {
      id = R.id.btn_retry_foreclosure;
      Button btnRetryForeclosure = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryForeclosure == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.container_active_counter;
      ConstraintLayout containerActiveCounter = ViewBindings.findChildViewById(rootView, id);
      if (containerActiveCounter == null) {
        break missingId;
      }

      id = R.id.container_retry_counter;
      LinearLayout containerRetryCounter = ViewBindings.findChildViewById(rootView, id);
      if (containerRetryCounter == null) {
        break missingId;
      }

      id = R.id.ic_list_drop_down;
      ImageView icListDropDown = ViewBindings.findChildViewById(rootView, id);
      if (icListDropDown == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.img_copy_trans_id;
      ImageView imgCopyTransId = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyTransId == null) {
        break missingId;
      }

      id = R.id.important_note;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call that follows.
      View importantNote = ViewBindings.findChildViewById(rootView, id);
      if (importantNote == null) {
        break missingId;
      }
      ItemImportantNoteBinding binding_importantNote = ItemImportantNoteBinding.bind(importantNote);

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.loan_list_container;
      LinearLayout loanListContainer = ViewBindings.findChildViewById(rootView, id);
      if (loanListContainer == null) {
        break missingId;
      }

      id = R.id.post_payment_message;
      TextView postPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (postPaymentMessage == null) {
        break missingId;
      }

      id = R.id.retry_countdown_view;
      MTCountdownTimerView retryCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (retryCountdownView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_no_of_loans;
      TextView txtNoOfLoans = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfLoans == null) {
        break missingId;
      }

      id = R.id.txt_transaction_ID;
      TextView txtTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionID == null) {
        break missingId;
      }

      id = R.id.view_spacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new LayoutBottomForeclosureStatusBinding((ConstraintLayout) rootView,
          btnRetryForeclosure, constraintLayout2, containerActiveCounter, containerRetryCounter,
          icListDropDown, imageView13, imgCopyTransId, binding_importantNote, linearLayout8,
          loanListContainer, postPaymentMessage, retryCountdownView, textView10, textView5,
          txtNoOfLoans, txtTransactionID, viewSpacer);
    }
    // Only reached through a break, so id is the first missing child's id; getResourceName turns
    // it into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time with the id named, rather than
    // later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
