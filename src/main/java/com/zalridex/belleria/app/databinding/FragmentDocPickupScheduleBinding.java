/*
 * Gives fragment code typed, final references to the views of the document pickup schedule layout.
 * These include an address type spinner, a document list area, date and time spinners, primary and
 * secondary address entry groups, locked pincode, city and state labels, a reset label and a
 * proceed button. Each static inflate or bind entry point ends in a ViewDataBinding call carrying
 * R.layout.fragment_doc_pickup_schedule, and the library picks the concrete subclass for that
 * layout, so the result is cast to this type. Fields are assigned once, in the constructor, by a
 * subclass that has mapped the inflated views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R;

/**
 * Abstract; the root RelativeLayout has no field here, so code that needs the root uses getRoot().
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDocPickupScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addressApartment;

  @NonNull
  public final RelativeLayout addressHouseWing;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextView cityLocked;

  @NonNull
  public final LinearLayout docPickupSchedulerView;

  @NonNull
  public final ScrollView docPickupScrollview;

  @NonNull
  public final LinearLayout documentListContainer;

  @NonNull
  public final TextView documentNeededTitle;

  @NonNull
  public final LinearLayout documentsNeededView;

  /**
   * edtAddressPrimary and edtAddressSecondary are the only text-entry views in this binding;
   * pincode, city and state are plain TextViews.
   */
  @NonNull
  public final EditText edtAddressPrimary;

  @NonNull
  public final EditText edtAddressSecondary;

  /**
   * Typed as FormItemViewGroupLayout, so changing the layout to another view class also means
   * changing this field and the matching constructor parameter.
   */
  @NonNull
  public final FormItemViewGroupLayout formFieldPrimaryAddress;

  @NonNull
  public final FormItemViewGroupLayout formFieldSecondaryAddress;

  @NonNull
  public final ImageView imgAddressPrimary;

  @NonNull
  public final ImageView imgAddressSecondary;

  @NonNull
  public final LinearLayout locationDetailsView;

  @NonNull
  public final LinearLayout locationSelectedView;

  @NonNull
  public final TextView pincodeLocked;

  @NonNull
  public final TextView primaryAddressHint;

  @NonNull
  public final TextView resetLocation;

  @NonNull
  public final TextView secondaryAddressHint;

  @NonNull
  public final TextView selectedAddressLocked;

  @NonNull
  public final TextView selectedAddressType;

  /**
   * Three Spinners cover address type, schedule date and schedule time; their adapters and
   * selections are set outside this binding.
   */
  @NonNull
  public final Spinner spinnerAddressType;

  @NonNull
  public final Spinner spinnerScheduleDate;

  @NonNull
  public final Spinner spinnerScheduleTime;

  @NonNull
  public final TextView stateLocked;

  @NonNull
  public final TextView txtDocPickupHeader;

  /**
   * Parameters follow the alphabetical order of the field names. Many share a type (ten TextViews,
   * five LinearLayouts), so a mis-ordered call still compiles.
   */
  public FragmentDocPickupScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addressApartment, RelativeLayout addressHouseWing,
      Button btnProceed, TextView cityLocked, LinearLayout docPickupSchedulerView,
      ScrollView docPickupScrollview, LinearLayout documentListContainer,
      TextView documentNeededTitle, LinearLayout documentsNeededView, EditText edtAddressPrimary,
      EditText edtAddressSecondary, FormItemViewGroupLayout formFieldPrimaryAddress,
      FormItemViewGroupLayout formFieldSecondaryAddress, ImageView imgAddressPrimary,
      ImageView imgAddressSecondary, LinearLayout locationDetailsView,
      LinearLayout locationSelectedView, TextView pincodeLocked, TextView primaryAddressHint,
      TextView resetLocation, TextView secondaryAddressHint, TextView selectedAddressLocked,
      TextView selectedAddressType, Spinner spinnerAddressType, Spinner spinnerScheduleDate,
      Spinner spinnerScheduleTime, TextView stateLocked, TextView txtDocPickupHeader) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressApartment = addressApartment;
    this.addressHouseWing = addressHouseWing;
    this.btnProceed = btnProceed;
    this.cityLocked = cityLocked;
    this.docPickupSchedulerView = docPickupSchedulerView;
    this.docPickupScrollview = docPickupScrollview;
    this.documentListContainer = documentListContainer;
    this.documentNeededTitle = documentNeededTitle;
    this.documentsNeededView = documentsNeededView;
    this.edtAddressPrimary = edtAddressPrimary;
    this.edtAddressSecondary = edtAddressSecondary;
    this.formFieldPrimaryAddress = formFieldPrimaryAddress;
    this.formFieldSecondaryAddress = formFieldSecondaryAddress;
    this.imgAddressPrimary = imgAddressPrimary;
    this.imgAddressSecondary = imgAddressSecondary;
    this.locationDetailsView = locationDetailsView;
    this.locationSelectedView = locationSelectedView;
    this.pincodeLocked = pincodeLocked;
    this.primaryAddressHint = primaryAddressHint;
    this.resetLocation = resetLocation;
    this.secondaryAddressHint = secondaryAddressHint;
    this.selectedAddressLocked = selectedAddressLocked;
    this.selectedAddressType = selectedAddressType;
    this.spinnerAddressType = spinnerAddressType;
    this.spinnerScheduleDate = spinnerScheduleDate;
    this.spinnerScheduleTime = spinnerScheduleTime;
    this.stateLocked = stateLocked;
    this.txtDocPickupHeader = txtDocPickupHeader;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentDocPickupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentDocPickupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static FragmentDocPickupScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept an explicit binding component; the forms above pass the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentDocPickupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentDocPickupScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_doc_pickup_schedule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDocPickupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false matches the single-argument inflate above.
    return (FragmentDocPickupScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_doc_pickup_schedule, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDocPickupScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's protected bind helper builds the subclass mapped to this layout id for the
    // given view.
    return (FragmentDocPickupScheduleBinding)bind(component, view, R.layout.fragment_doc_pickup_schedule);
  }
}
