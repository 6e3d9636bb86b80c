/*
 * Declares typed handles for the residence address form in the fragment_address_curring layout.
 * The form has three free-text fields, a city auto-complete, a state spinner, a save button and a
 * progress bar, each inside a container and form item wrapper. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with this layout id, using the
 * default component when none is given. The constructor only stores what it receives, so the
 * subclass decides which inflated view fills each field.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;

public abstract class FragmentAddressCurringBinding extends ViewDataBinding {
  /**
   * City input that can offer suggestions as the user types. Any adapter must be attached by the
   * code that owns this binding.
   */
  @NonNull
  public final AutoCompleteTextView autoTxtCity;

  /**
   * Save button for the residence form. Its handler is attached elsewhere.
   */
  @NonNull
  public final Button btnSaveResidenceDetails;

  /**
   * RelativeLayout containers that pair each input with its icon, one per address part.
   */
  @NonNull
  public final RelativeLayout containerAddressFirstLine;

  @NonNull
  public final RelativeLayout containerAddressSecondLine;

  @NonNull
  public final RelativeLayout containerResidencePincode;

  @NonNull
  public final RelativeLayout containerUserCity;

  @NonNull
  public final RelativeLayout containerUserState;

  /**
   * LinearLayout that holds the whole form below the intro text.
   */
  @NonNull
  public final LinearLayout curringForm;

  /**
   * First line, second line and pin code are plain EditTexts. City and state use the auto-complete
   * and spinner instead.
   */
  @NonNull
  public final EditText edtTxtAddressFirstLine;

  @NonNull
  public final EditText edtTxtAddressSecondLine;

  @NonNull
  public final EditText edtTxtResidencePincode;

  /**
   * Outer form item wrappers. Fields are in alphabetical order, so formIntroText, a TextView, sits
   * between them.
   */
  @NonNull
  public final FormItemViewGroupLayout formAddressFirstLine;

  @NonNull
  public final FormItemViewGroupLayout formAddressSecondLine;

  @NonNull
  public final TextView formIntroText;

  @NonNull
  public final FormItemViewGroupLayout formResidencePincode;

  @NonNull
  public final FormItemViewGroupLayout formUserCity;

  @NonNull
  public final FormItemViewGroupLayout formUserState;

  /**
   * Leading icons for each address row, numbered 1 and 2 for the two address lines.
   */
  @NonNull
  public final ImageView icAddress1;

  @NonNull
  public final ImageView icAddress2;

  @NonNull
  public final ImageView icUserCity;

  @NonNull
  public final ImageView icUserPincode;

  @NonNull
  public final ImageView icUserState;

  /**
   * ProgressBar stored alongside the form. Its visibility is driven by whoever owns the binding.
   */
  @NonNull
  public final ProgressBar progressResidenceCurring;

  /**
   * State is chosen from a Spinner, so it comes from a fixed list rather than free text.
   */
  @NonNull
  public final Spinner spnTxtState;

  /**
   * Parameter order matches field order, and callers must follow it exactly, or views are assigned
   * to the wrong fields.
   */
  public FragmentAddressCurringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoTxtCity, Button btnSaveResidenceDetails,
      RelativeLayout containerAddressFirstLine, RelativeLayout containerAddressSecondLine,
      RelativeLayout containerResidencePincode, RelativeLayout containerUserCity,
      RelativeLayout containerUserState, LinearLayout curringForm,
      EditText edtTxtAddressFirstLine, EditText edtTxtAddressSecondLine,
      EditText edtTxtResidencePincode, FormItemViewGroupLayout formAddressFirstLine,
      FormItemViewGroupLayout formAddressSecondLine, TextView formIntroText,
      FormItemViewGroupLayout formResidencePincode, FormItemViewGroupLayout formUserCity,
      FormItemViewGroupLayout formUserState, ImageView icAddress1, ImageView icAddress2,
      ImageView icUserCity, ImageView icUserPincode, ImageView icUserState,
      ProgressBar progressResidenceCurring, Spinner spnTxtState) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTxtCity = autoTxtCity;
    this.btnSaveResidenceDetails = btnSaveResidenceDetails;
    this.containerAddressFirstLine = containerAddressFirstLine;
    this.containerAddressSecondLine = containerAddressSecondLine;
    this.containerResidencePincode = containerResidencePincode;
    this.containerUserCity = containerUserCity;
    this.containerUserState = containerUserState;
    this.curringForm = curringForm;
    this.edtTxtAddressFirstLine = edtTxtAddressFirstLine;
    this.edtTxtAddressSecondLine = edtTxtAddressSecondLine;
    this.edtTxtResidencePincode = edtTxtResidencePincode;
    this.formAddressFirstLine = formAddressFirstLine;
    this.formAddressSecondLine = formAddressSecondLine;
    this.formIntroText = formIntroText;
    this.formResidencePincode = formResidencePincode;
    this.formUserCity = formUserCity;
    this.formUserState = formUserState;
    this.icAddress1 = icAddress1;
    this.icAddress2 = icAddress2;
    this.icUserCity = icUserCity;
    this.icUserPincode = icUserPincode;
    this.icUserState = icUserState;
    this.progressResidenceCurring = progressResidenceCurring;
    this.spnTxtState = spnTxtState;
  }

  @NonNull
  public static FragmentAddressCurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressCurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressCurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to select and build the matching binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_curring, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddressCurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_curring, null, false, component);
  }

  public static FragmentAddressCurringBinding bind(@NonNull View view) {
    // Binds a view tree that was inflated from this layout by other code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressCurringBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from fragment_address_curring.
    return (FragmentAddressCurringBinding)bind(component, view, R.layout.fragment_address_curring);
  }
}
