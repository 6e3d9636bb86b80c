/*
 * Binds the inline editor layout into a parent view group and exposes six required children: a
 * FloatingActionButton, a Button, an AnalyticsEditText, an ImageView, a LinearLayout and a
 * TextView. inflate adds the layout's views into the parent and binds that parent, so the lookups
 * search the parent's whole subtree. bind checks the children in declaration order and throws for
 * the first one missing, naming it by resource name. Callers get a binding only when all six
 * exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.AnalyticsEditText;

public final class CompInlineEditorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton btnInlineSend;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final AnalyticsEditText edtInlineMessage;

  @NonNull
  public final ImageView imgInlineIcon;

  @NonNull
  public final LinearLayout paneInlineSubviews;

  @NonNull
  public final TextView txtInlineTitle;

  private CompInlineEditorViewBinding(@NonNull View rootView,
      @NonNull FloatingActionButton btnInlineSend, @NonNull Button btnProceed,
      @NonNull AnalyticsEditText edtInlineMessage, @NonNull ImageView imgInlineIcon,
      @NonNull LinearLayout paneInlineSubviews, @NonNull TextView txtInlineTitle) {
    this.rootView = rootView;
    this.btnInlineSend = btnInlineSend;
    this.btnProceed = btnProceed;
    this.edtInlineMessage = edtInlineMessage;
    this.imgInlineIcon = imgInlineIcon;
    this.paneInlineSubviews = paneInlineSubviews;
    this.txtInlineTitle = txtInlineTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompInlineEditorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups below follows one pattern: search, and on null record the id and
    // break. The order decides which id is reported when several are missing. For example, with
    // btn_proceed and txt_inline_title both absent, only btn_proceed appears in the message.
    missingId: {
      // findChildViewById returns the first match it finds while walking the root's children in
      // order. Because the root is the caller's parent, any descendant of that parent with this id
      // can be the one bound.
      FloatingActionButton btnInlineSend = ViewBindings.findChildViewById(rootView,
          R.id.btn_inline_send);
      if (btnInlineSend == null) {
        id = R.id.btn_inline_send;
        break missingId;
      }
      Button btnProceed = ViewBindings.findChildViewById(rootView, R.id.btn_proceed);
      if (btnProceed == null) {
        id = R.id.btn_proceed;
        break missingId;
      }
      // The generic lookup infers AnalyticsEditText from the assignment. A view with this id of
      // another type fails with ClassCastException rather than with the missing-view error.
      AnalyticsEditText edtInlineMessage = ViewBindings.findChildViewById(rootView,
          R.id.edt_inline_message);
      if (edtInlineMessage == null) {
        id = R.id.edt_inline_message;
        break missingId;
      }
      ImageView imgInlineIcon = ViewBindings.findChildViewById(rootView, R.id.img_inline_icon);
      if (imgInlineIcon == null) {
        id = R.id.img_inline_icon;
        break missingId;
      }
      LinearLayout paneInlineSubviews = ViewBindings.findChildViewById(rootView,
          R.id.pane_inline_subviews);
      if (paneInlineSubviews == null) {
        id = R.id.pane_inline_subviews;
        break missingId;
      }
      TextView txtInlineTitle = ViewBindings.findChildViewById(rootView, R.id.txt_inline_title);
      if (txtInlineTitle == null) {
        id = R.id.txt_inline_title;
        break missingId;
      }
      // Reached only after all six lookups succeed. rootView is stored as is, without a cast,
      // because it is the parent given to inflate.
      return new CompInlineEditorViewBinding(rootView, btnInlineSend, btnProceed, edtInlineMessage,
          imgInlineIcon, paneInlineSubviews, txtInlineTitle);
    }
    // id holds the first missing view's id here, and it is turned into package:type/name text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompInlineEditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the annotation is not enforced; without it a null parent
    // would reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This is the attaching overload. The inflater adds the layout's views to parent and returns
    // parent, so its result is not needed.
    inflater.inflate(R.layout.comp_inline_editor_view, parent);
    return bind(parent);
  }
}
