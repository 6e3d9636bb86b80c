/*
 * Maps the qualification module's 22 binding layouts to their generated binding classes. A layout
 * resource id is first turned into a local index from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag, such as layout/fragment_polling_0, then selects the binding class and is
 * checked against it. InnerLayoutIdLookup maps the same tags back to resource ids for getLayoutId,
 * and InnerBrLookup knows only _all. Layouts not listed here yield null, leaving them to the ten
 * mappers from collectDependencies.
 */
package com.belleria.qualification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.databinding.ActivityDataErrorCurringBindingImpl;
import com.belleria.qualification.databinding.ActivityPerfiosBindingImpl;
import com.belleria.qualification.databinding.ActivityQualLandingBindingImpl;
import com.belleria.qualification.databinding.ActivityReviewApplicationBindingImpl;
import com.belleria.qualification.databinding.ActivityUserProfileQualificationBindingImpl;
import com.belleria.qualification.databinding.FragmentAddAddressBottomSheetBindingImpl;
import com.belleria.qualification.databinding.FragmentAddressCurringBindingImpl;
import com.belleria.qualification.databinding.FragmentAddressSelectionBindingImpl;
import com.belleria.qualification.databinding.FragmentBottomSheetDismissConfirmationDialogBindingImpl;
import com.belleria.qualification.databinding.FragmentDataCurringBindingImpl;
import com.belleria.qualification.databinding.FragmentEligibilityCheckPendingBindingImpl;
import com.belleria.qualification.databinding.FragmentEligibilitySuccessBindingImpl;
import com.belleria.qualification.databinding.FragmentEligibleStateBindingImpl;
import com.belleria.qualification.databinding.FragmentEmploymentTypeConfirmationDialogBindingImpl;
import com.belleria.qualification.databinding.FragmentPerfiosStartupBindingImpl;
import com.belleria.qualification.databinding.FragmentPollingBindingImpl;
import com.belleria.qualification.databinding.FragmentPreAipResidenceDetailsBindingImpl;
import com.belleria.qualification.databinding.FragmentRecommendationsListBottomSheetBindingImpl;
import com.belleria.qualification.databinding.FragmentResidenceDetailsBindingImpl;
import com.belleria.qualification.databinding.FragmentVerifyFormDataBindingImpl;
import com.belleria.qualification.databinding.LayoutEligibilityFragmentBindingImpl;
import com.belleria.qualification.databinding.LayoutWorkDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module. Each value must be unique and must match a case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDATAERRORCURRING = 1;

  private static final int LAYOUT_ACTIVITYPERFIOS = 2;

  private static final int LAYOUT_ACTIVITYQUALLANDING = 3;

  private static final int LAYOUT_ACTIVITYREVIEWAPPLICATION = 4;

  private static final int LAYOUT_ACTIVITYUSERPROFILEQUALIFICATION = 5;

  private static final int LAYOUT_FRAGMENTADDADDRESSBOTTOMSHEET = 6;

  private static final int LAYOUT_FRAGMENTADDRESSCURRING = 7;

  private static final int LAYOUT_FRAGMENTADDRESSSELECTION = 8;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDISMISSCONFIRMATIONDIALOG = 9;

  private static final int LAYOUT_FRAGMENTDATACURRING = 10;

  private static final int LAYOUT_FRAGMENTELIGIBILITYCHECKPENDING = 11;

  private static final int LAYOUT_FRAGMENTELIGIBILITYSUCCESS = 12;

  private static final int LAYOUT_FRAGMENTELIGIBLESTATE = 13;

  private static final int LAYOUT_FRAGMENTEMPLOYMENTTYPECONFIRMATIONDIALOG = 14;

  private static final int LAYOUT_FRAGMENTPERFIOSSTARTUP = 15;

  private static final int LAYOUT_FRAGMENTPOLLING = 16;

  private static final int LAYOUT_FRAGMENTPREAIPRESIDENCEDETAILS = 17;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONSLISTBOTTOMSHEET = 18;

  private static final int LAYOUT_FRAGMENTRESIDENCEDETAILS = 19;

  private static final int LAYOUT_FRAGMENTVERIFYFORMDATA = 20;

  private static final int LAYOUT_LAYOUTELIGIBILITYFRAGMENT = 21;

  /**
   * The highest index, 22, equals the number of layouts. A new layout needs a new index here, an
   * entry in both lookups and a case in the switch.
   */
  private static final int LAYOUT_LAYOUTWORKDETAILS = 22;

  /**
   * The capacity of 22 matches the number of entries put below; it is only a sizing hint.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Mapping resource ids to these private constants lets getDataBinder switch on compile-time
    // constants rather than on R.layout values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_error_curring, LAYOUT_ACTIVITYDATAERRORCURRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfios, LAYOUT_ACTIVITYPERFIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qual_landing, LAYOUT_ACTIVITYQUALLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_application, LAYOUT_ACTIVITYREVIEWAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_qualification, LAYOUT_ACTIVITYUSERPROFILEQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address_bottom_sheet, LAYOUT_FRAGMENTADDADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_curring, LAYOUT_FRAGMENTADDRESSCURRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_selection, LAYOUT_FRAGMENTADDRESSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_dismiss_confirmation_dialog, LAYOUT_FRAGMENTBOTTOMSHEETDISMISSCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_curring, LAYOUT_FRAGMENTDATACURRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eligibility_check_pending, LAYOUT_FRAGMENTELIGIBILITYCHECKPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eligibility_success, LAYOUT_FRAGMENTELIGIBILITYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eligible_state, LAYOUT_FRAGMENTELIGIBLESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employment_type_confirmation_dialog, LAYOUT_FRAGMENTEMPLOYMENTTYPECONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_perfios_startup, LAYOUT_FRAGMENTPERFIOSSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_polling, LAYOUT_FRAGMENTPOLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_aip_residence_details, LAYOUT_FRAGMENTPREAIPRESIDENCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendations_list_bottom_sheet, LAYOUT_FRAGMENTRECOMMENDATIONSLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_residence_details, LAYOUT_FRAGMENTRESIDENCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_form_data, LAYOUT_FRAGMENTVERIFYFORMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eligibility_fragment, LAYOUT_LAYOUTELIGIBILITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_details, LAYOUT_LAYOUTWORKDETAILS);
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding instance. It returns null
   * only when the layout is not one of this module's 22.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: a view inflated from fragment_polling gives index 16. A resource id from another
    // module gives 0, which skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this module owns, the tag is the only input that selects and checks the
      // binding class, so an untagged root throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals against one exact string. Any other tag, whether a
      // different string or a non-String object, throws IllegalArgumentException with the received
      // tag rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDATAERRORCURRING: {
          // equals is called on the literal, so a non-String tag fails the match instead of
          // throwing ClassCastException.
          if ("layout/activity_data_error_curring_0".equals(tag)) {
            // The binding is built on the view as given, and component is passed through
            // unchanged.
            return new ActivityDataErrorCurringBindingImpl(component, view);
          }
          // The message builds the received tag in through string concatenation, so a non-String
          // tag appears through its toString.
          throw new IllegalArgumentException("The tag for activity_data_error_curring is invalid. Received: " + tag);
        }
        // Index 2. In every case, the tag string and the class must agree with the entries for the
        // same layout in both lookup tables, or a correctly inflated view throws here.
        case  LAYOUT_ACTIVITYPERFIOS: {
          if ("layout/activity_perfios_0".equals(tag)) {
            return new ActivityPerfiosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfios is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUALLANDING: {
          if ("layout/activity_qual_landing_0".equals(tag)) {
            return new ActivityQualLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qual_landing is invalid. Received: " + tag);
        }
        // Index 4. The cases are listed in index order, but the switch dispatches on value, so
        // that order is not needed for correctness.
        case  LAYOUT_ACTIVITYREVIEWAPPLICATION: {
          if ("layout/activity_review_application_0".equals(tag)) {
            return new ActivityReviewApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILEQUALIFICATION: {
          if ("layout/activity_user_profile_qualification_0".equals(tag)) {
            return new ActivityUserProfileQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile_qualification is invalid. Received: " + tag);
        }
        // Index 6, the first fragment layout. Its tag carries the resource name, including the
        // fragment_ prefix.
        case  LAYOUT_FRAGMENTADDADDRESSBOTTOMSHEET: {
          if ("layout/fragment_add_address_bottom_sheet_0".equals(tag)) {
            return new FragmentAddAddressBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_address_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSCURRING: {
          if ("layout/fragment_address_curring_0".equals(tag)) {
            return new FragmentAddressCurringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_curring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSSELECTION: {
          if ("layout/fragment_address_selection_0".equals(tag)) {
            return new FragmentAddressSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_selection is invalid. Received: " + tag);
        }
        // Index 9. Long tag strings are matched in full, so a shortened tag or one with a
        // different suffix throws.
        case  LAYOUT_FRAGMENTBOTTOMSHEETDISMISSCONFIRMATIONDIALOG: {
          if ("layout/fragment_bottom_sheet_dismiss_confirmation_dialog_0".equals(tag)) {
            return new FragmentBottomSheetDismissConfirmationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dismiss_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATACURRING: {
          if ("layout/fragment_data_curring_0".equals(tag)) {
            return new FragmentDataCurringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_curring is invalid. Received: " + tag);
        }
        // Index 11. Every case body either returns or throws, so no case falls through into the
        // next.
        case  LAYOUT_FRAGMENTELIGIBILITYCHECKPENDING: {
          if ("layout/fragment_eligibility_check_pending_0".equals(tag)) {
            return new FragmentEligibilityCheckPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eligibility_check_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELIGIBILITYSUCCESS: {
          if ("layout/fragment_eligibility_success_0".equals(tag)) {
            return new FragmentEligibilitySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eligibility_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELIGIBLESTATE: {
          if ("layout/fragment_eligible_state_0".equals(tag)) {
            return new FragmentEligibleStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eligible_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYMENTTYPECONFIRMATIONDIALOG: {
          if ("layout/fragment_employment_type_confirmation_dialog_0".equals(tag)) {
            return new FragmentEmploymentTypeConfirmationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employment_type_confirmation_dialog is invalid. Received: " + tag);
        }
        // Index 15. The message names the layout by its resource name, without the layout/ prefix
        // and _0 suffix the tag carries.
        case  LAYOUT_FRAGMENTPERFIOSSTARTUP: {
          if ("layout/fragment_perfios_startup_0".equals(tag)) {
            return new FragmentPerfiosStartupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_perfios_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLLING: {
          if ("layout/fragment_polling_0".equals(tag)) {
            return new FragmentPollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_polling is invalid. Received: " + tag);
        }
        // Index 17. Example: a root tagged layout/fragment_residence_details_0 but looked up as
        // fragment_pre_aip_residence_details reaches this case through the resource id. It then
        // throws, because the tag names the layout of index 19.
        case  LAYOUT_FRAGMENTPREAIPRESIDENCEDETAILS: {
          if ("layout/fragment_pre_aip_residence_details_0".equals(tag)) {
            return new FragmentPreAipResidenceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_aip_residence_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONSLISTBOTTOMSHEET: {
          if ("layout/fragment_recommendations_list_bottom_sheet_0".equals(tag)) {
            return new FragmentRecommendationsListBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendations_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENCEDETAILS: {
          if ("layout/fragment_residence_details_0".equals(tag)) {
            return new FragmentResidenceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_residence_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYFORMDATA: {
          if ("layout/fragment_verify_form_data_0".equals(tag)) {
            return new FragmentVerifyFormDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_form_data is invalid. Received: " + tag);
        }
        // Index 21, one of the two layout_-prefixed entries. Dispatch depends only on the resource
        // id, not on the naming.
        case  LAYOUT_LAYOUTELIGIBILITYFRAGMENT: {
          if ("layout/layout_eligibility_fragment_0".equals(tag)) {
            return new LayoutEligibilityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_eligibility_fragment is invalid. Received: " + tag);
        }
        // Index 22, the last. A new layout needs a case after this one, with a new index constant.
        case  LAYOUT_LAYOUTWORKDETAILS: {
          if ("layout/layout_work_details_0".equals(tag)) {
            return new LayoutWorkDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_work_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup (index 0), because every index from 1
    // to 22 returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts with several root views. After the tag check it always returns null, so
   * none of this module's layouts are bound here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. For a layout this module owns, a missing tag throws a
    // RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks: it maps a root view's tag to its layout resource id, or to 0
   * for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: layout/fragment_polling_0 yields R.layout.fragment_polling. An unknown tag yields
    // null from the map, which is returned as 0 rather than unboxed, because unboxing null would
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten dependency mappers, matching the initial capacity of 10. A new instance of each is
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belleria.analytics.DataBinderMapperImpl());
    result.add(new com.belleria.messenger.DataBinderMapperImpl());
    result.add(new com.belleria.models.DataBinderMapperImpl());
    result.add(new com.belleria.passcode.DataBinderMapperImpl());
    result.add(new com.belleria.repository.DataBinderMapperImpl());
    result.add(new com.belleria.sharedfeature.DataBinderMapperImpl());
    result.add(new com.belleria.supplements.DataBinderMapperImpl());
    result.add(new com.belleria.uicomponent.DataBinderMapperImpl());
    result.add(new com.belleria.validator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-resource ids to names. This module declares only _all, at id 0, matching BR._all.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps this class a holder of static data only.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 matches the entries below. Each key is a root tag string and each value a
     * layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each tag here must equal, character for character, the literal its case compares against,
      // so that a tag resolved by getLayoutId also passes getDataBinder.
      sKeys.put("layout/activity_data_error_curring_0", R.layout.activity_data_error_curring);
      sKeys.put("layout/activity_perfios_0", R.layout.activity_perfios);
      sKeys.put("layout/activity_qual_landing_0", R.layout.activity_qual_landing);
      sKeys.put("layout/activity_review_application_0", R.layout.activity_review_application);
      sKeys.put("layout/activity_user_profile_qualification_0", R.layout.activity_user_profile_qualification);
      sKeys.put("layout/fragment_add_address_bottom_sheet_0", R.layout.fragment_add_address_bottom_sheet);
      sKeys.put("layout/fragment_address_curring_0", R.layout.fragment_address_curring);
      sKeys.put("layout/fragment_address_selection_0", R.layout.fragment_address_selection);
      sKeys.put("layout/fragment_bottom_sheet_dismiss_confirmation_dialog_0", R.layout.fragment_bottom_sheet_dismiss_confirmation_dialog);
      sKeys.put("layout/fragment_data_curring_0", R.layout.fragment_data_curring);
      sKeys.put("layout/fragment_eligibility_check_pending_0", R.layout.fragment_eligibility_check_pending);
      sKeys.put("layout/fragment_eligibility_success_0", R.layout.fragment_eligibility_success);
      sKeys.put("layout/fragment_eligible_state_0", R.layout.fragment_eligible_state);
      sKeys.put("layout/fragment_employment_type_confirmation_dialog_0", R.layout.fragment_employment_type_confirmation_dialog);
      sKeys.put("layout/fragment_perfios_startup_0", R.layout.fragment_perfios_startup);
      sKeys.put("layout/fragment_polling_0", R.layout.fragment_polling);
      sKeys.put("layout/fragment_pre_aip_residence_details_0", R.layout.fragment_pre_aip_residence_details);
      sKeys.put("layout/fragment_recommendations_list_bottom_sheet_0", R.layout.fragment_recommendations_list_bottom_sheet);
      sKeys.put("layout/fragment_residence_details_0", R.layout.fragment_residence_details);
      sKeys.put("layout/fragment_verify_form_data_0", R.layout.fragment_verify_form_data);
      sKeys.put("layout/layout_eligibility_fragment_0", R.layout.layout_eligibility_fragment);
      sKeys.put("layout/layout_work_details_0", R.layout.layout_work_details);
    }

    /**
     * The private constructor keeps this class a holder of static data only.
     */
    private InnerLayoutIdLookup() {}
  }
}
