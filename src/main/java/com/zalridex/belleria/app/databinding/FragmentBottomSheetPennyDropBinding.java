/*
 * Inflates or accepts a FrameLayout-rooted layout and resolves its seventeen required children,
 * among them two Spinners, a ProgressBar and a Lottie animation view, into final fields. Both
 * inflate overloads end in bind, which looks up each child in a fixed order and throws on the
 * first one it cannot find. The lookup order decides which id is reported when several are absent.
 * A bound instance holds only the view references and makes no choice about which of them is
 * shown.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;

/**
 * Construction needs all seventeen children, so a partial layout never yields an instance.
 */
public final class FragmentBottomSheetPennyDropBinding {
  /**
   * Returned by getRoot typed as FrameLayout; bind requires the layout root to be exactly this
   * type or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckEligibleLoans;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnErrorAction;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout llPennyDrop;

  @NonNull
  public final LinearLayout llSpinnerContainer;

  /**
   * Typed as the Lottie library's view, so a plain ImageView under this id fails the implicit cast
   * in bind.
   */
  @NonNull
  public final LottieAnimationView lottieViewIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both Spinners are bound as separate required fields; bind reports either one by id if it is
   * absent.
   */
  @NonNull
  public final Spinner spinnerPaisa;

  @NonNull
  public final Spinner spinnerRupees;

  @NonNull
  public final TextView tvAttemptsLeft;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvHintMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvTitleMessage;

  /**
   * Private; only bind invokes it, after every argument has passed its null check.
   */
  private FragmentBottomSheetPennyDropBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckEligibleLoans, @NonNull Button btnCloseDialog,
      @NonNull Button btnErrorAction, @NonNull ImageView errorIcon,
      @NonNull LinearLayout errorLayout, @NonNull LinearLayout llPennyDrop,
      @NonNull LinearLayout llSpinnerContainer, @NonNull LottieAnimationView lottieViewIcon,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinnerPaisa,
      @NonNull Spinner spinnerRupees, @NonNull TextView tvAttemptsLeft,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvHintMessage, @NonNull TextView tvNote,
      @NonNull TextView tvSuccessMessage, @NonNull TextView tvTitleMessage) {
    this.rootView = rootView;
    this.btnCheckEligibleLoans = btnCheckEligibleLoans;
    this.btnCloseDialog = btnCloseDialog;
    this.btnErrorAction = btnErrorAction;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.llPennyDrop = llPennyDrop;
    this.llSpinnerContainer = llSpinnerContainer;
    this.lottieViewIcon = lottieViewIcon;
    this.progressBar = progressBar;
    this.spinnerPaisa = spinnerPaisa;
    this.spinnerRupees = spinnerRupees;
    this.tvAttemptsLeft = tvAttemptsLeft;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHintMessage = tvHintMessage;
    this.tvNote = tvNote;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvTitleMessage = tvTitleMessage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetPennyDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetPennyDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose: with attach true the inflater would return the parent instead
    // of this layout's root.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_penny_drop, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetPennyDropBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup first stores its id, so when one breaks out the code after the block still
    // knows which view failed.
    missingId: {
      id = R.id.btn_check_eligible_loans;
      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break.
      Button btnCheckEligibleLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEligibleLoans == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btn_error_action;
      Button btnErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorAction == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ll_penny_drop;
      LinearLayout llPennyDrop = ViewBindings.findChildViewById(rootView, id);
      if (llPennyDrop == null) {
        break missingId;
      }

      id = R.id.ll_spinner_container;
      LinearLayout llSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.lottie_view_icon;
      // The assignment casts the found view to LottieAnimationView; a mismatched type throws
      // ClassCastException here rather than reaching the missing-view message.
      LottieAnimationView lottieViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_paisa;
      // The two Spinners are checked paisa first, then rupees, so if both are absent only
      // spinner_paisa is reported.
      Spinner spinnerPaisa = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaisa == null) {
        break missingId;
      }

      id = R.id.spinner_rupees;
      Spinner spinnerRupees = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRupees == null) {
        break missingId;
      }

      id = R.id.tv_attempts_left;
      TextView tvAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_hint_message;
      TextView tvHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMessage == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_message;
      TextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, for instance when bind is
      // passed a view inflated from another layout.
      return new FragmentBottomSheetPennyDropBinding((FrameLayout) rootView, btnCheckEligibleLoans,
          btnCloseDialog, btnErrorAction, errorIcon, errorLayout, llPennyDrop, llSpinnerContainer,
          lottieViewIcon, progressBar, spinnerPaisa, spinnerRupees, tvAttemptsLeft, tvErrorMessage,
          tvHintMessage, tvNote, tvSuccessMessage, tvTitleMessage);
    }
    // For example, if tv_note is the only absent view, fourteen lookups pass, the fifteenth breaks
    // with id equal to R.id.tv_note, and the message ends in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception, so callers either get a fully bound object or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
