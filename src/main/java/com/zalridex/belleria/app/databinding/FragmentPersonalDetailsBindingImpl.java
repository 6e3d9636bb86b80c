/*
 * Binds the personal-details screen's layout to typed view references. The screen has father and
 * mother name fields, a residence section with a view flipper and address options, an address
 * form, a residence-type radio group and a submit button. The public constructor has mapBindings
 * fill a 67-slot array from the inflated tree, using the static id-to-slot table. The private
 * constructor casts each slot into the matching superclass field, keeps the root, and marks the
 * binding dirty. No data variables or observable fields are bound, and executeBindings only clears
 * the dirty mask, so callers reach the views only through the inherited fields.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R.ViewIds;

public class FragmentPersonalDetailsBindingImpl extends FragmentPersonalDetailsBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * these ids take slots 1 through 66, each used once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view from slot 0, kept here because no superclass field holds it.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * Dirty bit mask, read and written only under the lock on this. It starts with every bit set
     * (-1), so a new binding counts as pending. invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        // Slot numbers must stay in step with the indexes cast in the private constructor. Moving
        // a view to another slot without changing both places hands the wrong view, or a wrong
        // type, to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.section_personal_details, 1);
        sViewsWithIds.put(ViewIds.txt_personal_details_title, 2);
        sViewsWithIds.put(ViewIds.container_tool_tip_personal_section, 3);
        sViewsWithIds.put(ViewIds.img_tool_tip_personal_section, 4);
        sViewsWithIds.put(ViewIds.txt_tool_tip_title_personal, 5);
        sViewsWithIds.put(ViewIds.container_personal_details, 6);
        sViewsWithIds.put(ViewIds.form_field_father_name, 7);
        sViewsWithIds.put(ViewIds.field_father_name, 8);
        sViewsWithIds.put(ViewIds.img_father_name, 9);
        sViewsWithIds.put(ViewIds.edt_txt_father_name, 10);
        sViewsWithIds.put(ViewIds.form_field_mother_name, 11);
        sViewsWithIds.put(ViewIds.field_mother_name, 12);
        sViewsWithIds.put(ViewIds.img_mother_name, 13);
        sViewsWithIds.put(ViewIds.edt_txt_mother_name, 14);
        sViewsWithIds.put(ViewIds.section_separator_view, 15);
        sViewsWithIds.put(ViewIds.section_residence_details, 16);
        sViewsWithIds.put(ViewIds.txt_residence_info_title, 17);
        sViewsWithIds.put(ViewIds.txt_address_pre_fetched_title, 18);
        sViewsWithIds.put(ViewIds.container_tool_tip_residence_section, 19);
        sViewsWithIds.put(ViewIds.img_tool_tip_residence_section, 20);
        sViewsWithIds.put(ViewIds.txt_tool_tip_title_residence_section, 21);
        sViewsWithIds.put(ViewIds.view_flipper_residence_details, 22);
        sViewsWithIds.put(ViewIds.container_address_pre_fetched, 23);
        sViewsWithIds.put(ViewIds.container_address_options, 24);
        sViewsWithIds.put(ViewIds.recycler_view_address_options, 25);
        sViewsWithIds.put(ViewIds.btn_view_linked_addresses, 26);
        sViewsWithIds.put(ViewIds.container_address_options_added, 27);
        sViewsWithIds.put(ViewIds.txt_address_options_added_title, 28);
        sViewsWithIds.put(ViewIds.layout_address_options_added, 29);
        sViewsWithIds.put(ViewIds.radio_btn_address_option, 30);
        sViewsWithIds.put(ViewIds.txt_address_option, 31);
        sViewsWithIds.put(ViewIds.txt_edit_address, 32);
        sViewsWithIds.put(ViewIds.btn_delete_address_option, 33);
        sViewsWithIds.put(ViewIds.divider_view, 34);
        sViewsWithIds.put(ViewIds.txt_address_option_divider, 35);
        sViewsWithIds.put(ViewIds.btn_add_new_address, 36);
        sViewsWithIds.put(ViewIds.img_add_new_address, 37);
        sViewsWithIds.put(ViewIds.txt_add_new_address, 38);
        sViewsWithIds.put(ViewIds.container_address_details, 39);
        sViewsWithIds.put(ViewIds.form_field_address_line_one, 40);
        sViewsWithIds.put(ViewIds.field_address_line_one, 41);
        sViewsWithIds.put(ViewIds.img_address_line_one, 42);
        sViewsWithIds.put(ViewIds.edt_txt_address_line_one, 43);
        sViewsWithIds.put(ViewIds.form_field_address_line_two, 44);
        sViewsWithIds.put(ViewIds.field_address_line_two, 45);
        sViewsWithIds.put(ViewIds.img_address_line_two, 46);
        sViewsWithIds.put(ViewIds.edt_txt_address_line_two, 47);
        sViewsWithIds.put(ViewIds.form_field_address_pin_code, 48);
        sViewsWithIds.put(ViewIds.field_address_pin_code, 49);
        sViewsWithIds.put(ViewIds.img_address_pin_code, 50);
        sViewsWithIds.put(ViewIds.edt_txt_address_pin_code, 51);
        sViewsWithIds.put(ViewIds.form_field_address_city, 52);
        sViewsWithIds.put(ViewIds.field_address_city, 53);
        sViewsWithIds.put(ViewIds.img_address_city, 54);
        sViewsWithIds.put(ViewIds.txt_address_city, 55);
        sViewsWithIds.put(ViewIds.form_field_address_state, 56);
        sViewsWithIds.put(ViewIds.field_address_state, 57);
        sViewsWithIds.put(ViewIds.img_address_state, 58);
        sViewsWithIds.put(ViewIds.txt_address_state, 59);
        sViewsWithIds.put(ViewIds.form_field_residence_type, 60);
        sViewsWithIds.put(ViewIds.field_residence_type, 61);
        sViewsWithIds.put(ViewIds.img_residence_type, 62);
        sViewsWithIds.put(ViewIds.rg_residence_type, 63);
        sViewsWithIds.put(ViewIds.rb_self_owned, 64);
        sViewsWithIds.put(ViewIds.rb_rented, 65);
        sViewsWithIds.put(ViewIds.btn_submit_personal_info, 66);
    }

    /**
     * The array size of 67 is the root slot plus the 66 ids in the table, so the highest index, 66
     * for the submit button, still fits.
     */
    public FragmentPersonalDetailsBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass parameter order, not in slot order. The first view
     * argument is slot 36 and the Button is slot 66. Each cast must match the view's real class in
     * the layout, or this call throws ClassCastException. The 0 is the local field count: no
     * observable fields are tracked.
     */
    private FragmentPersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[36]
            , (ImageView) bindings[33]
            , (Button) bindings[66]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[39]
            , (CardView) bindings[24]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[19]
            , (View) bindings[34]
            , (EditText) bindings[43]
            , (EditText) bindings[47]
            , (EditText) bindings[51]
            , (EditText) bindings[10]
            , (EditText) bindings[14]
            , (RelativeLayout) bindings[53]
            , (RelativeLayout) bindings[41]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[49]
            , (RelativeLayout) bindings[57]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[61]
            , (FormItemViewGroupLayout) bindings[52]
            , (FormItemViewGroupLayout) bindings[40]
            , (FormItemViewGroupLayout) bindings[44]
            , (FormItemViewGroupLayout) bindings[48]
            , (FormItemViewGroupLayout) bindings[56]
            , (FormItemViewGroupLayout) bindings[7]
            , (FormItemViewGroupLayout) bindings[11]
            , (FormItemViewGroupLayout) bindings[60]
            , (ImageView) bindings[37]
            , (ImageView) bindings[54]
            , (ImageView) bindings[42]
            , (ImageView) bindings[46]
            , (ImageView) bindings[50]
            , (ImageView) bindings[58]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[62]
            , (ImageView) bindings[4]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[29]
            , (RadioButton) bindings[30]
            , (RadioButton) bindings[65]
            , (RadioButton) bindings[64]
            , (RecyclerView) bindings[25]
            , (RadioGroup) bindings[63]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[16]
            , (View) bindings[15]
            , (TextView) bindings[38]
            , (TextView) bindings[55]
            , (TextView) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[28]
            , (TextView) bindings[18]
            , (TextView) bindings[59]
            , (TextView) bindings[32]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (ViewFlipper) bindings[22]
            );
        // Slot 0 always holds the root of the mapped tree, here a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, which includes right after construction, because
     * invalidateAll left the mask at 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the mask under the lock, then calls requestRebind outside the lock to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so no change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the mask to 0, which makes hasPendingBindings false. No view is written, so
     * views keep what the layout and callers set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
