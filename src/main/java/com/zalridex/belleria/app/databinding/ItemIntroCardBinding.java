/*
 * Binds the item_intro_card layout, a LinearLayout root holding one MediaView. inflate builds the
 * tree and passes it to bind, which looks the MediaView up by id and throws, naming that id, if it
 * is not found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;

public final class ItemIntroCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediaView mediaView;

  private ItemIntroCardBinding(@NonNull LinearLayout rootView, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below so the returned
    // view is always the layout's root and the same bind path serves both cases.
    View root = inflater.inflate(R.layout.item_intro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_view;
      // Searches the root's children rather than the root itself, so the MediaView must sit
      // beneath the LinearLayout.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      return new ItemIntroCardBinding((LinearLayout) rootView, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
