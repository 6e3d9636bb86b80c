/*
 * Gives callers typed, final references to the views of the fragment_personal_details layout, plus
 * static factories that produce an instance by inflating that layout or by binding an already
 * inflated root view. The view fields fall into families that share a name suffix. For example,
 * AddressCity appears as a RelativeLayout, a FormItemViewGroupLayout, an ImageView and a TextView,
 * while FatherName pairs an EditText with the same wrappers. The constructor stores each reference
 * once, so the binding keeps the same view objects for its whole life. The plain inflate and bind
 * overloads add DataBindingUtil's default component and delegate to the deprecated ones, which
 * hand the layout id to ViewDataBinding so the library creates the concrete subclass.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R;

/**
 * Abstract: instances come only from the factories below, which resolve the subclass from the
 * layout id, so callers hold this type.
 */
public abstract class FragmentPersonalDetailsBinding extends ViewDataBinding {
  /**
   * The four btn-prefixed fields have different types: a LinearLayout, an ImageView, a Button and
   * a TextView. Only btnSubmitPersonalInfo exposes Button methods, and code that treats all four
   * alike must work through View, for example setOnClickListener.
   */
  @NonNull
  public final LinearLayout btnAddNewAddress;

  @NonNull
  public final ImageView btnDeleteAddressOption;

  @NonNull
  public final Button btnSubmitPersonalInfo;

  @NonNull
  public final TextView btnViewLinkedAddresses;

  @NonNull
  public final ConstraintLayout containerAddressDetails;

  /**
   * Typed as the AndroidX CardView, so card styling such as corner radius and elevation is changed
   * through its own methods, such as setRadius and setCardElevation.
   */
  @NonNull
  public final CardView containerAddressOptions;

  @NonNull
  public final ConstraintLayout containerAddressOptionsAdded;

  @NonNull
  public final ConstraintLayout containerAddressPreFetched;

  @NonNull
  public final ConstraintLayout containerPersonalDetails;

  /**
   * The tooltip views come in per-section sets: containerToolTipPersonalSection,
   * imgToolTipPersonalSection and txtToolTipTitlePersonal for one section, and the matching
   * ResidenceSection trio for the other.
   */
  @NonNull
  public final ConstraintLayout containerToolTipPersonalSection;

  @NonNull
  public final ConstraintLayout containerToolTipResidenceSection;

  /**
   * Both dividerView and sectionSeparatorView are typed only as View, so any subclass API needs a
   * cast, which throws ClassCastException at run time if the layout uses another class.
   */
  @NonNull
  public final View dividerView;

  /**
   * The EditText fields hold the view, not its text. Read input with getText() at the moment it is
   * needed, since the value changes as the user types and is not cached here.
   */
  @NonNull
  public final EditText edtTxtAddressLineOne;

  @NonNull
  public final EditText edtTxtAddressLineTwo;

  @NonNull
  public final EditText edtTxtAddressPinCode;

  @NonNull
  public final EditText edtTxtFatherName;

  @NonNull
  public final EditText edtTxtMotherName;

  /**
   * Each field-prefixed RelativeLayout shares its suffix with a formField, an img and one
   * input-side field. That field is an edtTxt for LineOne, LineTwo, PinCode, FatherName and
   * MotherName, a txt for AddressCity and AddressState, and rgResidenceType for ResidenceType.
   */
  @NonNull
  public final RelativeLayout fieldAddressCity;

  @NonNull
  public final RelativeLayout fieldAddressLineOne;

  @NonNull
  public final RelativeLayout fieldAddressLineTwo;

  @NonNull
  public final RelativeLayout fieldAddressPinCode;

  @NonNull
  public final RelativeLayout fieldAddressState;

  @NonNull
  public final RelativeLayout fieldFatherName;

  @NonNull
  public final RelativeLayout fieldMotherName;

  @NonNull
  public final RelativeLayout fieldResidenceType;

  /**
   * FormItemViewGroupLayout comes from a separate UI component package; this binding only holds
   * the reference and sets nothing on it.
   */
  @NonNull
  public final FormItemViewGroupLayout formFieldAddressCity;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressLineOne;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressLineTwo;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressPinCode;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressState;

  @NonNull
  public final FormItemViewGroupLayout formFieldFatherName;

  @NonNull
  public final FormItemViewGroupLayout formFieldMotherName;

  @NonNull
  public final FormItemViewGroupLayout formFieldResidenceType;

  @NonNull
  public final ImageView imgAddNewAddress;

  @NonNull
  public final ImageView imgAddressCity;

  @NonNull
  public final ImageView imgAddressLineOne;

  @NonNull
  public final ImageView imgAddressLineTwo;

  @NonNull
  public final ImageView imgAddressPinCode;

  @NonNull
  public final ImageView imgAddressState;

  @NonNull
  public final ImageView imgFatherName;

  @NonNull
  public final ImageView imgMotherName;

  @NonNull
  public final ImageView imgResidenceType;

  @NonNull
  public final ImageView imgToolTipPersonalSection;

  @NonNull
  public final ImageView imgToolTipResidenceSection;

  @NonNull
  public final LinearLayout layoutAddressOptionsAdded;

  /**
   * A checked RadioButton is not unchecked by tapping it again, so clearing this one takes
   * setChecked(false) from code.
   */
  @NonNull
  public final RadioButton radioBtnAddressOption;

  @NonNull
  public final RadioButton rbRented;

  @NonNull
  public final RadioButton rbSelfOwned;

  /**
   * A RecyclerView lays out and shows nothing until the caller sets both a LayoutManager and an
   * adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerViewAddressOptions;

  /**
   * getCheckedRadioButtonId returns -1 when no button is checked, so a read made before any
   * selection must handle that value.
   */
  @NonNull
  public final RadioGroup rgResidenceType;

  @NonNull
  public final ConstraintLayout sectionPersonalDetails;

  @NonNull
  public final ConstraintLayout sectionResidenceDetails;

  @NonNull
  public final View sectionSeparatorView;

  @NonNull
  public final TextView txtAddNewAddress;

  /**
   * Both txtAddressCity and txtAddressState are TextViews, while the other address lines use
   * EditTexts, so these two are not editable by default.
   */
  @NonNull
  public final TextView txtAddressCity;

  @NonNull
  public final TextView txtAddressOption;

  @NonNull
  public final TextView txtAddressOptionDivider;

  @NonNull
  public final TextView txtAddressOptionsAddedTitle;

  @NonNull
  public final TextView txtAddressPreFetchedTitle;

  @NonNull
  public final TextView txtAddressState;

  @NonNull
  public final TextView txtEditAddress;

  @NonNull
  public final TextView txtPersonalDetailsTitle;

  @NonNull
  public final TextView txtResidenceInfoTitle;

  @NonNull
  public final TextView txtToolTipTitlePersonal;

  @NonNull
  public final TextView txtToolTipTitleResidenceSection;

  /**
   * A ViewFlipper shows one child at a time; which child is visible is changed by calling
   * setDisplayedChild or showNext on this reference.
   */
  @NonNull
  public final ViewFlipper viewFlipperResidenceDetails;

  /**
   * Every view argument is stored unchanged in the field of the same name. Many share a type, so
   * an argument swapped in the subclass call would still compile and point a field at the wrong
   * view. _localFieldCount sizes the base class's table of observed objects.
   */
  public FragmentPersonalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddNewAddress, ImageView btnDeleteAddressOption,
      Button btnSubmitPersonalInfo, TextView btnViewLinkedAddresses,
      ConstraintLayout containerAddressDetails, CardView containerAddressOptions,
      ConstraintLayout containerAddressOptionsAdded, ConstraintLayout containerAddressPreFetched,
      ConstraintLayout containerPersonalDetails, ConstraintLayout containerToolTipPersonalSection,
      ConstraintLayout containerToolTipResidenceSection, View dividerView,
      EditText edtTxtAddressLineOne, EditText edtTxtAddressLineTwo, EditText edtTxtAddressPinCode,
      EditText edtTxtFatherName, EditText edtTxtMotherName, RelativeLayout fieldAddressCity,
      RelativeLayout fieldAddressLineOne, RelativeLayout fieldAddressLineTwo,
      RelativeLayout fieldAddressPinCode, RelativeLayout fieldAddressState,
      RelativeLayout fieldFatherName, RelativeLayout fieldMotherName,
      RelativeLayout fieldResidenceType, FormItemViewGroupLayout formFieldAddressCity,
      FormItemViewGroupLayout formFieldAddressLineOne,
      FormItemViewGroupLayout formFieldAddressLineTwo,
      FormItemViewGroupLayout formFieldAddressPinCode,
      FormItemViewGroupLayout formFieldAddressState, FormItemViewGroupLayout formFieldFatherName,
      FormItemViewGroupLayout formFieldMotherName, FormItemViewGroupLayout formFieldResidenceType,
      ImageView imgAddNewAddress, ImageView imgAddressCity, ImageView imgAddressLineOne,
      ImageView imgAddressLineTwo, ImageView imgAddressPinCode, ImageView imgAddressState,
      ImageView imgFatherName, ImageView imgMotherName, ImageView imgResidenceType,
      ImageView imgToolTipPersonalSection, ImageView imgToolTipResidenceSection,
      LinearLayout layoutAddressOptionsAdded, RadioButton radioBtnAddressOption,
      RadioButton rbRented, RadioButton rbSelfOwned, RecyclerView recyclerViewAddressOptions,
      RadioGroup rgResidenceType, ConstraintLayout sectionPersonalDetails,
      ConstraintLayout sectionResidenceDetails, View sectionSeparatorView,
      TextView txtAddNewAddress, TextView txtAddressCity, TextView txtAddressOption,
      TextView txtAddressOptionDivider, TextView txtAddressOptionsAddedTitle,
      TextView txtAddressPreFetchedTitle, TextView txtAddressState, TextView txtEditAddress,
      TextView txtPersonalDetailsTitle, TextView txtResidenceInfoTitle,
      TextView txtToolTipTitlePersonal, TextView txtToolTipTitleResidenceSection,
      ViewFlipper viewFlipperResidenceDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewAddress = btnAddNewAddress;
    this.btnDeleteAddressOption = btnDeleteAddressOption;
    this.btnSubmitPersonalInfo = btnSubmitPersonalInfo;
    this.btnViewLinkedAddresses = btnViewLinkedAddresses;
    this.containerAddressDetails = containerAddressDetails;
    this.containerAddressOptions = containerAddressOptions;
    this.containerAddressOptionsAdded = containerAddressOptionsAdded;
    this.containerAddressPreFetched = containerAddressPreFetched;
    this.containerPersonalDetails = containerPersonalDetails;
    this.containerToolTipPersonalSection = containerToolTipPersonalSection;
    this.containerToolTipResidenceSection = containerToolTipResidenceSection;
    this.dividerView = dividerView;
    this.edtTxtAddressLineOne = edtTxtAddressLineOne;
    this.edtTxtAddressLineTwo = edtTxtAddressLineTwo;
    this.edtTxtAddressPinCode = edtTxtAddressPinCode;
    this.edtTxtFatherName = edtTxtFatherName;
    this.edtTxtMotherName = edtTxtMotherName;
    this.fieldAddressCity = fieldAddressCity;
    this.fieldAddressLineOne = fieldAddressLineOne;
    this.fieldAddressLineTwo = fieldAddressLineTwo;
    this.fieldAddressPinCode = fieldAddressPinCode;
    this.fieldAddressState = fieldAddressState;
    this.fieldFatherName = fieldFatherName;
    this.fieldMotherName = fieldMotherName;
    this.fieldResidenceType = fieldResidenceType;
    this.formFieldAddressCity = formFieldAddressCity;
    this.formFieldAddressLineOne = formFieldAddressLineOne;
    this.formFieldAddressLineTwo = formFieldAddressLineTwo;
    this.formFieldAddressPinCode = formFieldAddressPinCode;
    this.formFieldAddressState = formFieldAddressState;
    this.formFieldFatherName = formFieldFatherName;
    this.formFieldMotherName = formFieldMotherName;
    this.formFieldResidenceType = formFieldResidenceType;
    this.imgAddNewAddress = imgAddNewAddress;
    this.imgAddressCity = imgAddressCity;
    this.imgAddressLineOne = imgAddressLineOne;
    this.imgAddressLineTwo = imgAddressLineTwo;
    this.imgAddressPinCode = imgAddressPinCode;
    this.imgAddressState = imgAddressState;
    this.imgFatherName = imgFatherName;
    this.imgMotherName = imgMotherName;
    this.imgResidenceType = imgResidenceType;
    this.imgToolTipPersonalSection = imgToolTipPersonalSection;
    this.imgToolTipResidenceSection = imgToolTipResidenceSection;
    this.layoutAddressOptionsAdded = layoutAddressOptionsAdded;
    this.radioBtnAddressOption = radioBtnAddressOption;
    this.rbRented = rbRented;
    this.rbSelfOwned = rbSelfOwned;
    this.recyclerViewAddressOptions = recyclerViewAddressOptions;
    this.rgResidenceType = rgResidenceType;
    this.sectionPersonalDetails = sectionPersonalDetails;
    this.sectionResidenceDetails = sectionResidenceDetails;
    this.sectionSeparatorView = sectionSeparatorView;
    this.txtAddNewAddress = txtAddNewAddress;
    this.txtAddressCity = txtAddressCity;
    this.txtAddressOption = txtAddressOption;
    this.txtAddressOptionDivider = txtAddressOptionDivider;
    this.txtAddressOptionsAddedTitle = txtAddressOptionsAddedTitle;
    this.txtAddressPreFetchedTitle = txtAddressPreFetchedTitle;
    this.txtAddressState = txtAddressState;
    this.txtEditAddress = txtEditAddress;
    this.txtPersonalDetailsTitle = txtPersonalDetailsTitle;
    this.txtResidenceInfoTitle = txtResidenceInfoTitle;
    this.txtToolTipTitlePersonal = txtToolTipTitlePersonal;
    this.txtToolTipTitleResidenceSection = txtToolTipTitleResidenceSection;
    this.viewFlipperResidenceDetails = viewFlipperResidenceDetails;
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with a null parent and attachToRoot false, so the
    // caller must attach getRoot() itself, for example by returning it from a fragment's
    // onCreateView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_personal_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_personal_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_personal_details, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentPersonalDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is required because the base bind returns ViewDataBinding; the layout id tells the
    // library which binding class to build.
    return (FragmentPersonalDetailsBinding)bind(bindingComponent, view, R.layout.fragment_personal_details);
  }
}
