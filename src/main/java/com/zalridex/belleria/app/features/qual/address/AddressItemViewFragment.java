/*
 * Shows a read-only residence or work address taken from the locked profile stored in app
 * preferences. The address type is passed as a fragment argument: newInstance stores it and
 * onCreate reads it back. onViewCreated sets the page title and header for that type and then
 * calls notifyDataChanged. bindDataToView fills the five address text views. Back and proceed are
 * reported to the host as actions through getActionable. Before proceeding, the fragment asks the
 * hosting CardInfoAdapter whether the locked business card blocks interaction, and if so it closes
 * the activity instead.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.interfaces.CardInfoAdapter;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class AddressItemViewFragment extends MTProfilePageItemFragment {

  public static final String ACTION_ADDRESS_VIEW_BACK = "ACTION_ADDRESS_VIEW_BACK";
  public static final String ACTION_ADDRESS_VIEW_COMPLETE = "ACTION_ADDRESS_VIEW_COMPLETE";

  private static final String ARG_ADDRESS_TYPE = "ARG_ADDRESS_TYPE";

  private boolean mAadhaarAddressFieldEnabled;
  private int mAddressType;
  private TextView mTxtAddressLine1;
  private TextView mTxtAddressLine2;
  private TextView mTxtCity;
  private TextView mTxtState;
  private TextView mTxtPinCode;
  private TextView mTxtAddressTitle;
  private FormFieldLayout mFieldAadhaarAddress;
  private RadioGroup mRgAadhaarAddress;
  private FormButton mBtnProceed;

  // 0 = residence address, 1 = work address
  private Address getAddressModel() {
    // Reading preferences is wrapped, so a missing locked residence or card, or any other failure,
    // is recorded to Crashlytics and yields null instead of a crash. An unknown type also yields
    // null.
    Address address = null;

    try {
      if (mAddressType == AddressItemEditFragment.RESIDENCE_ADDRESS) {
        address = MTApplication.getInstance().getPreferences().getLockedResidence().getAddress();
      }
      else if (mAddressType == AddressItemEditFragment.WORK_ADDRESS) {

        address = MTApplication.getInstance().getPreferences().getLockedBusinessCard().getAddress();
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
    return address;
  }

  @Override public MTProfile getDataFromView() {
    return null;
  }

  /**
   * The no-argument factory defaults to the residence address.
   */
  public static AddressItemViewFragment newInstance() {
    return newInstance(AddressItemEditFragment.RESIDENCE_ADDRESS);
  }

  @Override
  public String getAnalyticsPageEvent() {
    // Any type other than residence or work gives null, both for the analytics event here and for
    // the screen id below.
    switch (mAddressType) {
      case AddressItemEditFragment.RESIDENCE_ADDRESS:
        return "Residence Address View";
      case AddressItemEditFragment.WORK_ADDRESS:
        return "Work Address View";
      default:
        return null;
    }
  }

  @Override public String getScreenId() {
    switch (mAddressType) {
      case AddressItemEditFragment.RESIDENCE_ADDRESS:
        return "ADDRESS_RESIDENCE_VIEW";
      case AddressItemEditFragment.WORK_ADDRESS:
        return "ADDRESS_WORK_VIEW";
      default:
        return null;
    }
  }

  @Override public void onBackPressed() {
    // Back is handed to the host as an action with no payload; this fragment pops nothing itself.
    getActionable().doAction(ACTION_ADDRESS_VIEW_BACK, null, null);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the arguments or the key are absent, mAddressType keeps its prior value: zero for a new
    // fragment, or whatever setAddressType assigned.
    if (getArguments() != null) {
      if (getArguments().containsKey(ARG_ADDRESS_TYPE)) {
        mAddressType = getArguments().getInt(ARG_ADDRESS_TYPE);
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View baseView = inflater.inflate(R.layout.fragment_item_address_view, container, false);
    mTxtAddressLine1 = baseView.findViewById(R.id.txt_work_address_line_1);
    mTxtAddressLine2 = baseView.findViewById(R.id.txt_work_address_line_2);
    mTxtCity = baseView.findViewById(R.id.txt_work_city);
    mTxtState = baseView.findViewById(R.id.txt_work_state);
    mTxtPinCode = baseView.findViewById(R.id.txt_work_pincode);
    mTxtAddressTitle = baseView.findViewById(R.id.txt_address_title);
    mFieldAadhaarAddress = baseView.findViewById(R.id.field_aadhaar_address);
    mRgAadhaarAddress = baseView.findViewById(R.id.rg_aadhaar_address);
    mBtnProceed = baseView.findViewById(R.id.btn_proceed);
    mBtnProceed.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // The check uses the locked business card whatever the address type is. A blocking result
        // finishes the activity and the complete action is never sent. The cast requires the host
        // activity to implement CardInfoAdapter.
        if (((CardInfoAdapter) getActivity()).shouldBlockInteractive(MTApplication.getInstance().getPreferences().getLockedBusinessCard())) {
          getActivity().finish();
          return;
        }
        getActionable().doAction(ACTION_ADDRESS_VIEW_COMPLETE, null, null);
      }
    });
    return baseView;
  }

  @Override public void onResume() {
    super.onResume();
    // Any type other than residence, work included, is tracked under the work address label.
    AnalyticsManager.trackView(mAddressType == AddressItemEditFragment.RESIDENCE_ADDRESS ? "Residence Locked" : "Work Address Locked");
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The cast requires a DefaultPageActivity host. For an unknown type, the title and header stay
    // unchanged but the data is still refreshed.
    switch (mAddressType) {
      case AddressItemEditFragment.RESIDENCE_ADDRESS:
        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_current_address));
        mTxtAddressTitle.setText(Html.fromHtml(getString(R.string.residence_address_title_v2)));
        break;
      case AddressItemEditFragment.WORK_ADDRESS:
        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_work_address));
        mTxtAddressTitle.setText(Html.fromHtml(getString(R.string.work_address_title_v2)));
        break;
      default:
        break;
    }
    notifyDataChanged();
  }

  public void setAddressType(int addressType) {
    mAddressType = addressType;
    // Setting the type also sets the Aadhaar address flag, which is true only for residence when
    // Build.isRblFlavor() is false.
    mAadhaarAddressFieldEnabled = addressType == AddressItemEditFragment.RESIDENCE_ADDRESS
        && !Build.isRblFlavor();
  }

  @Override public void transition() {
    getActionable().doAction("ACTION_SECTION_CLOSED", null, null);
  }

  public static AddressItemViewFragment newInstance(@AddressItemEditFragment.AddressType int addressType) {
    // Keeping the type in the arguments lets it survive fragment recreation, since onCreate reads
    // it back from there.
    AddressItemViewFragment fragment = new AddressItemViewFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_ADDRESS_TYPE, addressType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void bindDataToView(MTProfile data) {
    Address address = getAddressModel();
    // With no address available, the views keep their previous text. The data parameter is
    // ignored, because the values come from preferences through getAddressModel.
    if (address == null) {
      return;
    }
    ViewBinder.bindData(address.getAddressLine1(), mTxtAddressLine1);
    ViewBinder.bindData(address.getAddressLine2(), mTxtAddressLine2);
    ViewBinder.bindData(address.getCity(), mTxtCity);
    ViewBinder.bindData(address.getState(), mTxtState);
    ViewBinder.bindData(address.getPincode(), mTxtPinCode);
  }
}
