/*
 * Binds one benefits item layout, a ConstraintLayout with an image, a title, a description and a
 * connector view, to typed fields. inflate builds the layout and hands its root to bind. bind
 * looks up the four children in a fixed order and fails with the resource name of the first one
 * missing. The container field is the root itself rather than a separate child.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutUpiBenefitsItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitItemDescription;

  @NonNull
  public final ImageView benefitItemImg;

  @NonNull
  public final TextView benefitItemTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemConnector;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  private LayoutUpiBenefitsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitItemDescription, @NonNull ImageView benefitItemImg,
      @NonNull TextView benefitItemTitle, @NonNull View itemConnector,
      @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.benefitItemDescription = benefitItemDescription;
    this.benefitItemImg = benefitItemImg;
    this.benefitItemTitle = benefitItemTitle;
    this.itemConnector = itemConnector;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens separately so that bind always sees
    // the item's own root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_upi_benefits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiBenefitsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several views are missing. With both the
    // image and the title absent, id is benefit_item_img, because that check breaks first.
    missingId: {
      id = R.id.benefit_item_description;
      TextView benefitItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (benefitItemDescription == null) {
        break missingId;
      }

      id = R.id.benefit_item_img;
      ImageView benefitItemImg = ViewBindings.findChildViewById(rootView, id);
      if (benefitItemImg == null) {
        break missingId;
      }

      id = R.id.benefit_item_title;
      TextView benefitItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitItemTitle == null) {
        break missingId;
      }

      id = R.id.item_connector;
      View itemConnector = ViewBindings.findChildViewById(rootView, id);
      if (itemConnector == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since findChildViewById checks only
      // descendants. The cast runs after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      return new LayoutUpiBenefitsItemBinding((ConstraintLayout) rootView, benefitItemDescription,
          benefitItemImg, benefitItemTitle, itemConnector, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
