/*
 * Shows bank details either as an editable form or as a read-only page, and passes saving and
 * loading to BankInfoService. onCreate reads the origin argument and builds the service and both
 * pages. It then chooses edit mode when the host activity forces editing or the stored bank info
 * is not locked, and view mode otherwise.
 */
package com.zalridex.belleria.app.pages;

import android.os.Bundle;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.BankInfo;
import com.zalridex.belleria.app.business.service.BankInfoService;
import com.zalridex.belleria.app.emi.conversion.BankInfoEditFragment;
import com.zalridex.belleria.app.emi.conversion.BankInfoViewFragment;

public class BankInfoFragment extends DefaultPageFragment<BankInfo> {

    private BankInfoService bankInfoService;
    private BankInfoViewFragment bankInfoPage;
    private BankInfoEditFragment bankDetailsPage;
    private String origin;

    public static BankInfoFragment newInstance(String origin) {
        BankInfoFragment instance = new BankInfoFragment();
        Bundle args = new Bundle();
        args.putString("ARG_ORIGIN", origin);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_bank_info);
    }

    @Override
    public void save(BankInfo bankInfo, EntityCallback callback) {
        // The origin "interactive_view" is sent as an empty string, and any other value, null
        // included, is passed on unchanged. Calling equals on the constant keeps a null origin
        // from throwing.
        String updateOrigin = "interactive_view".equals(origin)
                ? "" : origin;
        bankInfoService.saveBankInfo(bankInfo, callback, updateOrigin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service and both pages are set up before the mode choice below, since enterEditMode
        // and enterViewMode show these fields.
        bankInfoService = new BankInfoService(getActivity());
        origin = getArguments().getString("ARG_ORIGIN");
        bankInfoPage = BankInfoViewFragment.newInstance();
        bankDetailsPage = BankInfoEditFragment.newInstance();
        ((DefaultPageActivity)getActivity()).setTitle(getTitle());

        // The host must be a DefaultPageActivity, or these casts throw ClassCastException.
        if(((DefaultPageActivity)getActivity()).shouldForceEdit()
                || !MTApplication.getInstance().getPreferences().isBankInfoLocked()){
            enterEditMode();
        } else {
            enterViewMode();
        }
    }

    @Override
    public void fetch(BankInfo bankInfo, EntityCallback callback) {
        bankInfoService.prepareBankInfo(bankInfo, callback);
    }

    @Override
    public void enterViewMode() {
        super.enterViewMode();
        showPage(bankInfoPage);
    }

    @Override
    public void remove(BankInfo bankInfo, EntityCallback callback) {
        bankInfoService.fetchBankInfo(bankInfo, callback);
    }

    @Override
    public void enterEditMode() {
        super.enterEditMode();
        showPage(bankDetailsPage);
    }
}
