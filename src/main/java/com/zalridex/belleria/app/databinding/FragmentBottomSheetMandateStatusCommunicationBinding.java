/*
 * Holds typed references to six views of the fragment_bottom_sheet_mandate_status_communication
 * layout (three buttons, an image and two text views) and provides static factories that return
 * the binding. The short overloads fill in DataBindingUtil's default component and forward to
 * overloads that take one. Those call ViewDataBinding's bind or inflateInternal with this layout's
 * resource id and cast the result to this type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentBottomSheetMandateStatusCommunicationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnIssue;

  @NonNull
  public final Button btnMandateAction;

  @NonNull
  public final ImageView imgBlock;

  @NonNull
  public final TextView txtMandateStatusDesc;

  @NonNull
  public final TextView txtMandateStatusTitle;

  /**
   * Parameters follow alphabetical field order. Three share the Button type and two share
   * TextView, so a subclass must match positions exactly, because a swap still compiles.
   */
  public FragmentBottomSheetMandateStatusCommunicationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnCloseDialog, Button btnIssue,
      Button btnMandateAction, ImageView imgBlock, TextView txtMandateStatusDesc,
      TextView txtMandateStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.btnIssue = btnIssue;
    this.btnMandateAction = btnMandateAction;
    this.imgBlock = imgBlock;
    this.txtMandateStatusDesc = txtMandateStatusDesc;
    this.txtMandateStatusTitle = txtMandateStatusTitle;
  }

  @NonNull
  public static FragmentBottomSheetMandateStatusCommunicationBinding bind(@NonNull View view) {
    // Binds an already inflated root; the cast in the two-argument bind only succeeds when that
    // view came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetMandateStatusCommunicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root and root's layout params apply;
    // when it is false, root only supplies those params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetMandateStatusCommunicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetMandateStatusCommunicationBinding)bind(component, view, R.layout.fragment_bottom_sheet_mandate_status_communication);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetMandateStatusCommunicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentBottomSheetMandateStatusCommunicationBinding)inflateInternal(inflater, R.layout.fragment_bottom_sheet_mandate_status_communication,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetMandateStatusCommunicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetMandateStatusCommunicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and has no layout params
    // derived from a parent.
    return (FragmentBottomSheetMandateStatusCommunicationBinding)inflateInternal(inflater, R.layout.fragment_bottom_sheet_mandate_status_communication, null, false, component);
  }
}
