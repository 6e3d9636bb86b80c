/*
 * Runs a two-step employment section: the employment form, then the credit profile form. Each step
 * picks its edit or view fragment by completeness. Normally the steps move with navigate, a
 * direction and a title. When the activity forces editing, the edit fragments are shown directly
 * with showPage. Going back from the employment step finishes the whole activity.
 */
package com.zalridex.belleria.app.kyc.page;

import android.os.Bundle;

import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.aadhaar.view.CreditProfileEditFragment;
import com.zalridex.belleria.app.aadhaar.view.CreditProfileViewFragment;
import com.zalridex.belleria.app.aadhaar.view.EmploymentEditFragment;
import com.zalridex.belleria.app.aadhaar.view.EmploymentViewFragment;
import com.zalridex.belleria.app.aadhaar.view.ProfileFormFragment;
import com.zalridex.belleria.app.pages.DefaultPageFragment;

public class EmploymentPage extends PartnerProfilePage {

    private EmploymentEditFragment employmentEdit;
    private EmploymentViewFragment employmentView;
    private CreditProfileEditFragment creditProfileEdit;
    private CreditProfileViewFragment creditProfileView;

    public static EmploymentPage create() {
        return new EmploymentPage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_employment_details);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        // Unlike BankFormalitiesPage, there is no null check here, so this relies on onCreate
        // having already shown the employment page.
        getPage().onReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        employmentEdit = EmploymentEditFragment.newInstance();
        employmentView = EmploymentViewFragment.newInstance();
        // The page is shown before the credit profile fragments exist; they are only needed once a
        // credit profile action arrives.
        showPage(((DefaultPageActivity)getActivity()).shouldForceEdit() || !employmentEdit.isComplete() ? employmentEdit : employmentView);

        creditProfileEdit = CreditProfileEditFragment.newInstance();
        creditProfileView = CreditProfileViewFragment.newInstance();
    }

    @Override
    public void doAction(String action, Object data, ActionHandler.ResultHandler result) {
        super.doAction(action, data, result);

        switch (action) {
            case "ACTION_CREDIT_PROFILE_BACK":
                // When editing is forced, showPage swaps in the edit form with no direction or
                // title change; otherwise navigate moves back with the employment title.
                if(((DefaultPageActivity)getActivity()).shouldForceEdit()) {
                    showPage(employmentEdit);
                }
                else {
                    ProfileFormFragment page = employmentEdit.isComplete() ? employmentView : employmentEdit;
                    navigate(page, DefaultPageFragment.Direction.PREVIOUS, R.string.title_employment_details);
                }
                break;

            case "ACTION_EMPLOYMENT_BACK":
               // Back from employment finishes getActivity() rather than stepping back within this page.
               getActivity().finish();
               break;

            case "ACTION_CREDIT_PROFILE":
                if(((DefaultPageActivity)getActivity()).shouldForceEdit()) {
                    showPage(creditProfileEdit);
                }
                else {
                    // The credit profile view is used only once its edit form is complete, and it
                    // moves forward with the credit profile title.
                    ProfileFormFragment page = creditProfileEdit.isComplete() ? creditProfileView : creditProfileEdit;
                    navigate(page, DefaultPageFragment.Direction.NEXT, R.string.title_credit_profile);
                }
                break;
        }
    }
}
