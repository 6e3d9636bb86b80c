package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * The type Fragment upi sim choose binding.
 */
public final class FragmentUpiSimChooseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast applied to the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Recycler view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentUpiSimChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment upi sim choose binding.
   *
   * @param inflater the inflater
   * @return the fragment upi sim choose binding
   */
  @NonNull
  public static FragmentUpiSimChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment upi sim choose binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment upi sim choose binding
   */
  @NonNull
  public static FragmentUpiSimChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still picks up the parent's layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_upi_sim_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment upi sim choose binding.
   *
   * @param rootView the root view
   * @return the fragment upi sim choose binding
   */
  @NonNull
  public static FragmentUpiSimChooseBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is recycler_view. A miss breaks out to the error below with id still set to
    // it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new FragmentUpiSimChooseBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
