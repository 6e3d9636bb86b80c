/*
 * Binds the views of the application-status error layout, whose root is a ScrollView, and yields a
 * binding only when every required child is found. The inflate overloads inflate that layout and
 * hand the root to bind, which checks the ring, the linear container and the error text in that
 * order and throws with the first missing one's resource name. The scrollPostAipChild field is not
 * a separate lookup but the root itself.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTRingView;

public final class FragmentApplicationStatusErrorBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MTRingView ringApplicationStatusError;

  @NonNull
  public final LinearLayout rootViewPostAip;

  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final TextView txtApplicationStatusError;

  private FragmentApplicationStatusErrorBinding(@NonNull ScrollView rootView,
      @NonNull MTRingView ringApplicationStatusError, @NonNull LinearLayout rootViewPostAip,
      @NonNull ScrollView scrollPostAipChild, @NonNull TextView txtApplicationStatusError) {
    this.rootView = rootView;
    this.ringApplicationStatusError = ringApplicationStatusError;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
    this.txtApplicationStatusError = txtApplicationStatusError;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation; when attachToParent is true it is added
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentApplicationStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_application_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationStatusErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ring_application_status_error;
      MTRingView ringApplicationStatusError = ViewBindings.findChildViewById(rootView, id);
      if (ringApplicationStatusError == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // Taken from the root by cast, so one ScrollView serves as both scrollPostAipChild and
      // getRoot; a root of another type fails here with ClassCastException before the text lookup
      // runs.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      id = R.id.txt_application_status_error;
      TextView txtApplicationStatusError = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusError == null) {
        break missingId;
      }

      return new FragmentApplicationStatusErrorBinding((ScrollView) rootView,
          ringApplicationStatusError, rootViewPostAip, scrollPostAipChild,
          txtApplicationStatusError);
    }
    // Because the ring is checked first, a layout missing both the ring and the error text reports
    // ring_application_status_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
