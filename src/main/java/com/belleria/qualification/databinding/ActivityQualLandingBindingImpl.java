/*
 * Binds the qual landing screen's layout to typed view references, with no data variables or
 * expressions. A static table maps 47 view ids to slots 1 to 47 of a 48-slot array. mapBindings
 * fills that array by walking the inflated tree, and slot 0 holds the root DrawerLayout. The
 * private constructor casts each slot and hands it to the superclass in that class's parameter
 * order. A single dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings reports true only between those two calls.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class ActivityQualLandingBindingImpl extends ActivityQualLandingBinding  {

    /**
     * No other layouts are included, so mapBindings gets null here and only resolves views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. Slot numbers must stay
        // unique and below the 48 passed to mapBindings, and slot 0 is left out because the root
        // always takes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qual_landing_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.welcome_ll, 3);
        sViewsWithIds.put(R.id.tv_welcome, 4);
        sViewsWithIds.put(R.id.tv_welcome_desc, 5);
        sViewsWithIds.put(R.id.cl_initiated_card, 6);
        sViewsWithIds.put(R.id.cl_img, 7);
        sViewsWithIds.put(R.id.img_card_left, 8);
        sViewsWithIds.put(R.id.cl_name_txt, 9);
        sViewsWithIds.put(R.id.go_to_cl_state, 10);
        sViewsWithIds.put(R.id.application_progress_text, 11);
        sViewsWithIds.put(R.id.application_progress, 12);
        sViewsWithIds.put(R.id.cardview_credit_line, 13);
        sViewsWithIds.put(R.id.initial_credit_line_ll, 14);
        sViewsWithIds.put(R.id.card_type_image, 15);
        sViewsWithIds.put(R.id.card_title, 16);
        sViewsWithIds.put(R.id.card_desc, 17);
        sViewsWithIds.put(R.id.card_cta, 18);
        sViewsWithIds.put(R.id.card_cta_text, 19);
        sViewsWithIds.put(R.id.cta_icon, 20);
        sViewsWithIds.put(R.id.gradient_view, 21);
        sViewsWithIds.put(R.id.cardview_credit_card, 22);
        sViewsWithIds.put(R.id.credit_card_image, 23);
        sViewsWithIds.put(R.id.credit_card_title, 24);
        sViewsWithIds.put(R.id.credit_card_desc, 25);
        sViewsWithIds.put(R.id.credit_card_cta, 26);
        sViewsWithIds.put(R.id.credit_card_cta_text, 27);
        sViewsWithIds.put(R.id.credit_cta_icon, 28);
        sViewsWithIds.put(R.id.cc_gradient_view, 29);
        sViewsWithIds.put(R.id.cardview_ucl, 30);
        sViewsWithIds.put(R.id.initial_ucl_ll, 31);
        sViewsWithIds.put(R.id.img_ucl_partner, 32);
        sViewsWithIds.put(R.id.ucl_details_container, 33);
        sViewsWithIds.put(R.id.tv_ucl_merchant_code, 34);
        sViewsWithIds.put(R.id.tv_ucl_merchant_code_value, 35);
        sViewsWithIds.put(R.id.tv_ucl_product_id, 36);
        sViewsWithIds.put(R.id.tv_ucl_product_id_value, 37);
        sViewsWithIds.put(R.id.tv_ucl_price, 38);
        sViewsWithIds.put(R.id.tv_ucl_price_value, 39);
        sViewsWithIds.put(R.id.tv_ucl_description, 40);
        sViewsWithIds.put(R.id.tv_ucl_description_value, 41);
        sViewsWithIds.put(R.id.ucl_cta, 42);
        sViewsWithIds.put(R.id.ucl_cta_text, 43);
        sViewsWithIds.put(R.id.ucl_cta_icon, 44);
        sViewsWithIds.put(R.id.gradient_view_ucl, 45);
        sViewsWithIds.put(R.id.fab_action_bar_menu_item, 46);
        sViewsWithIds.put(R.id.navigation_view_pre_aip, 47);
    }

    /**
     * Public entry point: mapBindings searches the view tree under root once and returns an array
     * where slot n holds the view whose id maps to n, or null if that id was not found.
     */
    public ActivityQualLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below must match both the view types in the layout and the superclass
     * constructor's parameter order; a wrong index throws a ClassCastException or binds a field to
     * the wrong view. The leading 0 means no observable fields are tracked, which is why
     * onFieldChange never has work to do.
     */
    private ActivityQualLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[46]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[45]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.navigation.NavigationView) bindings[47]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so the binding can
        // later be looked up from the root view.
        this.drawerLayoutPreAip.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit by this point; this call narrows
        // them to bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the 64-bit write atomic and visible to hasPendingBindings and
        // executeBindings, which synchronize on the same object.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so the flag stays
        // set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or any invalidateAll until the next executeBindings, which
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a bind pass only has to clear the flag so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
