/*
 * Binds the application review layout to the typed fields of ActivityReviewApplicationBinding,
 * with no data variables or expressions. A static table maps 36 view ids to slots 1 to 36 of a
 * 37-slot array that mapBindings fills from the view tree, with slot 0 being the root
 * ConstraintLayout. The private constructor casts the slots in the superclass's parameter order
 * and keeps the root in a private field, which the base class does not expose. Rebinding is
 * tracked by one dirty flag under the instance lock, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class ActivityReviewApplicationBindingImpl extends ActivityReviewApplicationBinding  {

    /**
     * Null because this layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must stay within 1 to 36, since 37 is passed as the array size and 0
        // belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_toolbar, 1);
        sViewsWithIds.put(R.id.btn_back_review, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_review_help, 4);
        sViewsWithIds.put(R.id.scrollview_review_form, 5);
        sViewsWithIds.put(R.id.tv_work_details_title, 6);
        sViewsWithIds.put(R.id.btn_edit_work_details, 7);
        sViewsWithIds.put(R.id.tv_company_name_title, 8);
        sViewsWithIds.put(R.id.tv_company_name_value, 9);
        sViewsWithIds.put(R.id.tv_designation_title, 10);
        sViewsWithIds.put(R.id.tv_designation_value, 11);
        sViewsWithIds.put(R.id.tv_office_email_title, 12);
        sViewsWithIds.put(R.id.tv_office_email_value, 13);
        sViewsWithIds.put(R.id.tv_mode_of_salary_title, 14);
        sViewsWithIds.put(R.id.tv_mode_of_salary_value, 15);
        sViewsWithIds.put(R.id.tv_bank_name_title, 16);
        sViewsWithIds.put(R.id.tv_bank_name_value, 17);
        sViewsWithIds.put(R.id.tv_current_job_duration_title, 18);
        sViewsWithIds.put(R.id.tv_current_job_duration_value, 19);
        sViewsWithIds.put(R.id.tv_total_work_exp_title, 20);
        sViewsWithIds.put(R.id.tv_total_work_exp_value, 21);
        sViewsWithIds.put(R.id.tv_residence_details_title, 22);
        sViewsWithIds.put(R.id.btn_edit_residence_details, 23);
        sViewsWithIds.put(R.id.tv_current_residence_addr_title, 24);
        sViewsWithIds.put(R.id.tv_current_residence_addr_value, 25);
        sViewsWithIds.put(R.id.tv_residence_type_title, 26);
        sViewsWithIds.put(R.id.tv_residence_type_value, 27);
        sViewsWithIds.put(R.id.tv_years_in_current_residence_title, 28);
        sViewsWithIds.put(R.id.tv_years_in_current_residence_value, 29);
        sViewsWithIds.put(R.id.tv_years_in_current_city_title, 30);
        sViewsWithIds.put(R.id.tv_years_in_current_city_value, 31);
        sViewsWithIds.put(R.id.fragment_container, 32);
        sViewsWithIds.put(R.id.review_shadow, 33);
        sViewsWithIds.put(R.id.btn_submit_application, 34);
        sViewsWithIds.put(R.id.card_submitting_application, 35);
        sViewsWithIds.put(R.id.submit_application_animation, 36);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root once; any id from the table that is not found leaves
     * its slot null.
     */
    public ActivityReviewApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The order of casts is fixed by the superclass constructor, not by slot number. For example,
     * btnBackReview comes first but is read from slot 2, and btnEditResidenceDetails comes second
     * from slot 23.
     */
    private ActivityReviewApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (android.widget.FrameLayout) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 is always the root view passed in; it is held here because no public field covers
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, where
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 flag bits, leaving only bit 0 and
        // queuing the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling rather than binding inline means hasPendingBindings stays true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until the next bind pass clears the
            // flags.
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
        // Clearing under the same lock as invalidateAll makes the write of the 64-bit flag atomic
        // and visible to the other synchronized methods.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
