/*
 * Holds typed references to the five views found in the fragment_bottom_sheet_address_selection
 * layout, under a FrameLayout root. Both inflate overloads load that layout and pass its root to
 * bind. bind looks up each child by id and builds the binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find. After
 * construction the fields never change, and callers read them directly or reach the root through
 * getRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBottomSheetAddressSelectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinueAddressSelection;

  @NonNull
  public final ProgressBar progressLoadingRotateLoading;

  @NonNull
  public final TextView progressLoadingText;

  @NonNull
  public final RecyclerView recyclerAddressList;

  @NonNull
  public final TextView txtTitleAddressSelection;

  private FragmentBottomSheetAddressSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnContinueAddressSelection,
      @NonNull ProgressBar progressLoadingRotateLoading,
      @NonNull TextView progressLoadingText, @NonNull RecyclerView recyclerAddressList,
      @NonNull TextView txtTitleAddressSelection) {
    this.rootView = rootView;
    this.btnContinueAddressSelection = btnContinueAddressSelection;
    this.progressLoadingRotateLoading = progressLoadingRotateLoading;
    this.progressLoadingText = progressLoadingText;
    this.recyclerAddressList = recyclerAddressList;
    this.txtTitleAddressSelection = txtTitleAddressSelection;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as a plain View for callers that need no
    // FrameLayout methods.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, so bind
    // receives the right view. Adding it to parent afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetAddressSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed. Lookups run in field order, so if both the button and the list
    // are missing, only the button is reported.
    missingId: {
      id = R.id.btn_continue_address_selection;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. A view of the wrong class would fail the assignment instead.
      Button btnContinueAddressSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAddressSelection == null) {
        break missingId;
      }

      id = R.id.progress_loading_rotate_loading;
      ProgressBar progressLoadingRotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingRotateLoading == null) {
        break missingId;
      }

      id = R.id.progress_loading_text;
      TextView progressLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingText == null) {
        break missingId;
      }

      id = R.id.recycler_address_list;
      RecyclerView recyclerAddressList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddressList == null) {
        break missingId;
      }

      id = R.id.txt_title_address_selection;
      TextView txtTitleAddressSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAddressSelection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentBottomSheetAddressSelectionBinding((FrameLayout) rootView,
          btnContinueAddressSelection, progressLoadingRotateLoading, progressLoadingText,
          recyclerAddressList, txtTitleAddressSelection);
    }
    // This is reached only after a null lookup. getResourceName turns the numeric id into a
    // readable name such as package:id/recycler_address_list for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
