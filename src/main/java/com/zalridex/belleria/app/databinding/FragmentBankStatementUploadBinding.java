/*
 * Binds the views of the fragment_bank_statement_upload layout to typed fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up five child views by id and
 * gives them, with the root, to the private constructor. A binding is built only when every lookup
 * succeeds, so each public field is non-null, and the root must be a LinearLayout for the final
 * cast to pass. If any child is missing, bind throws a NullPointerException that names the first
 * missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBankStatementUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeferBankStatement;

  @NonNull
  public final LinearLayout limitLockedView;

  @NonNull
  public final LinearLayout netbankingLoginView;

  @NonNull
  public final LinearLayout statementUploadView;

  @NonNull
  public final TextView txtDeferStatementUpload;

  private FragmentBankStatementUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeferBankStatement, @NonNull LinearLayout limitLockedView,
      @NonNull LinearLayout netbankingLoginView, @NonNull LinearLayout statementUploadView,
      @NonNull TextView txtDeferStatementUpload) {
    this.rootView = rootView;
    this.btnDeferBankStatement = btnDeferBankStatement;
    this.limitLockedView = limitLockedView;
    this.netbankingLoginView = netbankingLoginView;
    this.statementUploadView = statementUploadView;
    this.txtDeferStatementUpload = txtDeferStatementUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankStatementUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankStatementUploadBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs for its cast, while a non-null parent still supplies layout params. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_statement_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankStatementUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so the
    // message below names the first missing view in lookup order. A full set of views returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_defer_bank_statement;
      TextView btnDeferBankStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnDeferBankStatement == null) {
        break missingId;
      }

      id = R.id.limit_locked_view;
      LinearLayout limitLockedView = ViewBindings.findChildViewById(rootView, id);
      if (limitLockedView == null) {
        break missingId;
      }

      id = R.id.netbanking_login_view;
      LinearLayout netbankingLoginView = ViewBindings.findChildViewById(rootView, id);
      if (netbankingLoginView == null) {
        break missingId;
      }

      id = R.id.statement_upload_view;
      LinearLayout statementUploadView = ViewBindings.findChildViewById(rootView, id);
      if (statementUploadView == null) {
        break missingId;
      }

      id = R.id.txt_defer_statement_upload;
      TextView txtDeferStatementUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtDeferStatementUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new FragmentBankStatementUploadBinding((LinearLayout) rootView, btnDeferBankStatement,
          limitLockedView, netbankingLoginView, statementUploadView, txtDeferStatementUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
