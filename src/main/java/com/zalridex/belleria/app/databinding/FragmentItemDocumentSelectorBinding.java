/*
 * Binds the fragment_item_document_selector layout, a RelativeLayout root holding a proceed button
 * and a CheckSelectorListView, to two typed fields. inflate hands the new root to bind, and bind
 * stops with a NullPointerException at the first child id it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView;

public final class FragmentItemDocumentSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckSelectorListView checkSelectorList;

  private FragmentItemDocumentSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceed, @NonNull CheckSelectorListView checkSelectorList) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.checkSelectorList = checkSelectorList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDocumentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDocumentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root, not parent, reaches bind.
    // Any attaching happens by hand, and only when the caller also passes a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_document_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDocumentSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      // Here btn_proceed must be a plain Button. The credit profile bindings type the same id as
      // FormButton, so the two layouts' views under this id need not match.
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.check_selector_list;
      CheckSelectorListView checkSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectorList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException after
      // both lookups pass.
      return new FragmentItemDocumentSelectorBinding((RelativeLayout) rootView, btnProceed,
          checkSelectorList);
    }
    // Reached only after a break, so id holds R.id.btn_proceed or R.id.check_selector_list,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
