/*
 * Fills the pickup schedule binding's fields from the inflated layout and tracks whether a rebind
 * is pending. mapBindings uses the id table to walk the view tree into a 29-slot array. The
 * private constructor hands those slots to the parent constructor in the parent's parameter order,
 * and the root RelativeLayout at slot 0 is kept privately. With no variables or observable fields,
 * executeBindings only clears the dirty flag.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R;

public class FragmentDocPickupScheduleBindingImpl extends FragmentDocPickupScheduleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means a rebind is pending; it is read and written only under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  /**
   * Root view from slot 0; the parent has no field for it.
   */
  private final RelativeLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because 0 holds the root; for example, btn_proceed maps to 28, so
    // bindings[28] becomes btnProceed.
    sViewsWithIds.put(R.id.doc_pickup_scrollview, 1);
    sViewsWithIds.put(R.id.txt_doc_pickup_header, 2);
    sViewsWithIds.put(R.id.spinner_address_type, 3);
    sViewsWithIds.put(R.id.selected_address_type, 4);
    sViewsWithIds.put(R.id.documents_needed_view, 5);
    sViewsWithIds.put(R.id.document_needed_title, 6);
    sViewsWithIds.put(R.id.document_list_container, 7);
    sViewsWithIds.put(R.id.doc_pickup_scheduler_view, 8);
    sViewsWithIds.put(R.id.spinner_schedule_date, 9);
    sViewsWithIds.put(R.id.spinner_schedule_time, 10);
    sViewsWithIds.put(R.id.location_selected_view, 11);
    sViewsWithIds.put(R.id.selected_address_locked, 12);
    sViewsWithIds.put(R.id.reset_location, 13);
    sViewsWithIds.put(R.id.location_details_view, 14);
    sViewsWithIds.put(R.id.form_field_primary_address, 15);
    sViewsWithIds.put(R.id.address_house_wing, 16);
    sViewsWithIds.put(R.id.img_address_primary, 17);
    sViewsWithIds.put(R.id.edt_address_primary, 18);
    sViewsWithIds.put(R.id.primary_address_hint, 19);
    sViewsWithIds.put(R.id.form_field_secondary_address, 20);
    sViewsWithIds.put(R.id.address_apartment, 21);
    sViewsWithIds.put(R.id.img_address_secondary, 22);
    sViewsWithIds.put(R.id.edt_address_secondary, 23);
    sViewsWithIds.put(R.id.secondary_address_hint, 24);
    sViewsWithIds.put(R.id.pincode_locked, 25);
    sViewsWithIds.put(R.id.city_locked, 26);
    sViewsWithIds.put(R.id.state_locked, 27);
    sViewsWithIds.put(R.id.btn_proceed, 28);
  }

  public FragmentDocPickupScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 slots: 28 id'd views plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private FragmentDocPickupScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's alphabetical parameter order, not slot order: addressApartment
    // comes first and is slot 21, and addressHouseWing comes second at slot 16.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[21], (RelativeLayout) bindings[16], (Button) bindings[28], (TextView) bindings[26], (LinearLayout) bindings[8], (ScrollView) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[6], (LinearLayout) bindings[5], (EditText) bindings[18], (EditText) bindings[23], (FormItemViewGroupLayout) bindings[15], (FormItemViewGroupLayout) bindings[20], (ImageView) bindings[17], (ImageView) bindings[22], (LinearLayout) bindings[14], (LinearLayout) bindings[11], (TextView) bindings[25], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[24], (TextView) bindings[12], (TextView) bindings[4], (Spinner) bindings[3], (Spinner) bindings[9], (Spinner) bindings[10], (TextView) bindings[27], (TextView) bindings[2]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    // Clears the tag that inflation left on the root after mapBindings has read it; setRootTag
    // then attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // Requested after the lock is released, so the scheduling in requestRebind does not run while
    // holding this monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is written to views; clearing the flag makes hasPendingBindings return false until
      // the next invalidateAll.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so nothing is
    // reported as changed.
    return false;
  }


}
