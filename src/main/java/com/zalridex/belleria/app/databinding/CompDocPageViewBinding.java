/*
 * Binds the document page layout, which has no named children. inflate adds the layout into a
 * required parent and binds that parent as root, while bind on its own only checks for null.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class CompDocPageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CompDocPageViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompDocPageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CompDocPageViewBinding(rootView);
  }

  @NonNull
  public static CompDocPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent" instead of reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is ignored because, when it attaches, that value is parent
    // itself.
    inflater.inflate(R.layout.comp_doc_page_view, parent);
    return bind(parent);
  }
}
