package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belleria.qualification.R;

/**
 * Typed view holder for R.layout.activity_qual_landing. It covers the toolbar, the welcome block,
 * three MaterialCardView cards, the drawer with its NavigationView and the progress views. It
 * declares no data variables, only final view references set once in the constructor.
 */
public abstract class ActivityQualLandingBinding extends ViewDataBinding {

  public final LinearProgressIndicator applicationProgress;

  public final TextView applicationProgressText;

  public final LinearLayout cardCta;

  public final TextView cardCtaText;

  public final TextView cardDesc;

  public final TextView cardTitle;

  public final ImageView cardTypeImage;

  public final MaterialCardView cardviewCreditCard;

  public final MaterialCardView cardviewCreditLine;

  public final MaterialCardView cardviewUcl;

  public final View ccGradientView;

  public final LinearLayout clImg;

  public final MaterialCardView clInitiatedCard;

  public final TextView clNameTxt;

  public final LinearLayout creditCardCta;

  public final TextView creditCardCtaText;

  public final TextView creditCardDesc;

  public final ImageView creditCardImage;

  public final TextView creditCardTitle;

  public final ImageView creditCtaIcon;

  public final ImageView ctaIcon;

  public final DrawerLayout drawerLayoutPreAip;

  public final FloatingActionButton fabActionBarMenuItem;

  public final ImageView goToClState;

  public final View gradientView;

  public final View gradientViewUcl;

  public final ImageView imgCardLeft;

  public final ImageView imgUclPartner;

  public final LinearLayout initialCreditLineLl;

  public final LinearLayout initialUclLl;

  public final NavigationView navigationViewPreAip;

  public final LinearLayout qualLandingToolbar;

  /**
   * Here toolbarTitle is an ImageView, unlike the TextView of the same name in the other bindings.
   * Code shared across these bindings cannot treat it as text.
   */
  public final ImageView toolbarTitle;

  /**
   * The tvUcl* views come in label/value pairs: tvUclPrice and tvUclPriceValue, and likewise for
   * description, merchant code and product id. Each pair is two separate TextViews that are set
   * independently.
   */
  public final TextView tvUclDescription;

  public final TextView tvUclDescriptionValue;

  public final TextView tvUclMerchantCode;

  public final TextView tvUclMerchantCodeValue;

  public final TextView tvUclPrice;

  public final TextView tvUclPriceValue;

  public final TextView tvUclProductId;

  public final TextView tvUclProductIdValue;

  public final TextView tvWelcome;

  public final TextView tvWelcomeDesc;

  public final LinearLayout uclCta;

  public final ImageView uclCtaIcon;

  public final TextView uclCtaText;

  public final ConstraintLayout uclDetailsContainer;

  public final LinearLayout welcomeLl;

  /**
   * This constructor is used by the binding components to allocate the binding object but does
   * not bind any data to it. Prefer using one of the {@code inflate} functions to get a fully
   * bound and ready to use instance of this class.
   * @param bindingComponent The binding component responsible for this binding.
   * @param root The root of the layout that is being bound.
   * @param localFieldCount The number of fields that need to be bound directly within this layout.
   */
  public ActivityQualLandingBinding(Object bindingComponent, View root, int localFieldCount,
      LinearProgressIndicator applicationProgress, TextView applicationProgressText,
      LinearLayout cardCta, TextView cardCtaText, TextView cardDesc, TextView cardTitle,
      ImageView cardTypeImage, MaterialCardView cardviewCreditCard,
      MaterialCardView cardviewCreditLine, MaterialCardView cardviewUcl, View ccGradientView,
      LinearLayout clImg, MaterialCardView clInitiatedCard, TextView clNameTxt,
      LinearLayout creditCardCta, TextView creditCardCtaText, TextView creditCardDesc,
      ImageView creditCardImage, TextView creditCardTitle, ImageView creditCtaIcon,
      ImageView ctaIcon, DrawerLayout drawerLayoutPreAip, FloatingActionButton fabActionBarMenuItem,
      ImageView goToClState, View gradientView, View gradientViewUcl, ImageView imgCardLeft,
      ImageView imgUclPartner, LinearLayout initialCreditLineLl, LinearLayout initialUclLl,
      NavigationView navigationViewPreAip, LinearLayout qualLandingToolbar, ImageView toolbarTitle,
      TextView tvUclDescription, TextView tvUclDescriptionValue, TextView tvUclMerchantCode,
      TextView tvUclMerchantCodeValue, TextView tvUclPrice, TextView tvUclPriceValue,
      TextView tvUclProductId, TextView tvUclProductIdValue, TextView tvWelcome,
      TextView tvWelcomeDesc, LinearLayout uclCta, ImageView uclCtaIcon, TextView uclCtaText,
      ConstraintLayout uclDetailsContainer, LinearLayout welcomeLl) {
    // The parameters follow field-name order. More than twenty of them are TextView, and several
    // are ImageView, LinearLayout or MaterialCardView, so two swapped arguments of the same type
    // compile without error and silently cross-wire the views.
    super(bindingComponent, root, localFieldCount);
    this.applicationProgress = applicationProgress;
    this.applicationProgressText = applicationProgressText;
    this.cardCta = cardCta;
    this.cardCtaText = cardCtaText;
    this.cardDesc = cardDesc;
    this.cardTitle = cardTitle;
    this.cardTypeImage = cardTypeImage;
    this.cardviewCreditCard = cardviewCreditCard;
    this.cardviewCreditLine = cardviewCreditLine;
    this.cardviewUcl = cardviewUcl;
    this.ccGradientView = ccGradientView;
    this.clImg = clImg;
    this.clInitiatedCard = clInitiatedCard;
    this.clNameTxt = clNameTxt;
    this.creditCardCta = creditCardCta;
    this.creditCardCtaText = creditCardCtaText;
    this.creditCardDesc = creditCardDesc;
    this.creditCardImage = creditCardImage;
    this.creditCardTitle = creditCardTitle;
    this.creditCtaIcon = creditCtaIcon;
    this.ctaIcon = ctaIcon;
    this.drawerLayoutPreAip = drawerLayoutPreAip;
    this.fabActionBarMenuItem = fabActionBarMenuItem;
    this.goToClState = goToClState;
    this.gradientView = gradientView;
    this.gradientViewUcl = gradientViewUcl;
    this.imgCardLeft = imgCardLeft;
    this.imgUclPartner = imgUclPartner;
    this.initialCreditLineLl = initialCreditLineLl;
    this.initialUclLl = initialUclLl;
    this.navigationViewPreAip = navigationViewPreAip;
    this.qualLandingToolbar = qualLandingToolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvUclDescription = tvUclDescription;
    this.tvUclDescriptionValue = tvUclDescriptionValue;
    this.tvUclMerchantCode = tvUclMerchantCode;
    this.tvUclMerchantCodeValue = tvUclMerchantCodeValue;
    this.tvUclPrice = tvUclPrice;
    this.tvUclPriceValue = tvUclPriceValue;
    this.tvUclProductId = tvUclProductId;
    this.tvUclProductIdValue = tvUclProductIdValue;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeDesc = tvWelcomeDesc;
    this.uclCta = uclCta;
    this.uclCtaIcon = uclCtaIcon;
    this.uclCtaText = uclCtaText;
    this.uclDetailsContainer = uclDetailsContainer;
    this.welcomeLl = welcomeLl;
  }

  /**
   * The view must be the root of an inflated activity_qual_landing layout; a view from another
   * layout cannot be cast to this type.
   */
  public static ActivityQualLandingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityQualLandingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params whether or not attachToParent is true. Only true
    // adds the root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Binds the given view using the given binding component. Prefer calling
   * {@link #bind(View view)} if the binding component is not required.
   *
   * @param view The root view of the layout.
   * @param bindingComponent The binding component to use.
   * @return The specific binding implementation for this layout.
   */
  @Deprecated
  public static ActivityQualLandingBinding bind(View view,
      Object bindingComponent) {
    // Both bind overloads end here; the default-component overload only fills in the component
    // argument.
    return (ActivityQualLandingBinding)bind(bindingComponent, view, R.layout.activity_qual_landing);
  }

  /**
   * Inflates this layout using the given binding component. Prefer calling
   * {@link #inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)} if the
   * binding component is not required.
   *
   * @param inflater The LayoutInflater used to inflate the View that will be bound.
   * @param parent The parent that this layout will eventually be attached to.
   * @param attachToParent Whether the inflated View should be attached to the given parent.
   * @param bindingComponent The binding component to use.
   * @return The specific binding implementation for this layout.
   */
  @Deprecated
  public static ActivityQualLandingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The result is cast to the abstract type, and the instance returned is the concrete binding
    // registered for this layout.
    return (ActivityQualLandingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_qual_landing, parent, attachToParent, bindingComponent);
  }

  /**
   *
   * Uses the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the View that will be bound.
   * @return The specific binding implementation for this layout.
   */
  public static ActivityQualLandingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes take no effect until the view is
    // attached to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout without a parent using the given binding component. Prefer calling
   * {@link #inflate(LayoutInflater inflater)} if the binding component is not required.
   *
   * @param inflater The LayoutInflater used to inflate the View that will be bound.
   * @param bindingComponent The binding component to use.
   * @return The specific binding implementation for this layout.
   */
  @Deprecated
  public static ActivityQualLandingBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityQualLandingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_qual_landing, null, false, bindingComponent);
  }

}
