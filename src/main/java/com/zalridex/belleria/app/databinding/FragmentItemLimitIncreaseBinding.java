/*
 * Wraps the fragment_item_limit_increase layout, rooted in a ScrollView, in an object holding four
 * required child views. Inflation through either inflate overload leads into bind, which is also
 * usable on its own with a prebuilt tree. bind resolves the children one by one and throws on the
 * first that cannot be found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentItemLimitIncreaseBinding implements ViewBinding {
  /**
   * Handed back by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * Both paneFormRoot and paneFormRootParent are separate required lookups; if either ID is
   * absent, bind throws rather than leaving one of them null.
   */
  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final LinearLayout paneFormRootParent;

  @NonNull
  public final TextView txtLimitIncreaseHeader;

  /**
   * Private, so only bind creates instances, after every view was located.
   */
  private FragmentItemLimitIncreaseBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProceed, @NonNull LinearLayout paneFormRoot,
      @NonNull LinearLayout paneFormRootParent, @NonNull TextView txtLimitIncreaseHeader) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.paneFormRoot = paneFormRoot;
    this.paneFormRootParent = paneFormRootParent;
    this.txtLimitIncreaseHeader = txtLimitIncreaseHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemLimitIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemLimitIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, if given, only informs the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_item_limit_increase, parent, false);
    // Attaches only on request, and a null parent would make this call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves four children in a fixed order and casts the root to ScrollView, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentItemLimitIncreaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks to the shared error code below with id still holding the
    // failing lookup.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.pane_form_root_parent;
      LinearLayout paneFormRootParent = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRootParent == null) {
        break missingId;
      }

      id = R.id.txt_limit_increase_header;
      TextView txtLimitIncreaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitIncreaseHeader == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new FragmentItemLimitIncreaseBinding((ScrollView) rootView, btnProceed, paneFormRoot,
          paneFormRootParent, txtLimitIncreaseHeader);
    }
    // For example, when only txt_limit_increase_header is missing, the first three lookups pass,
    // id ends as that header's ID, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
