/*
 * Read-only Aadhaar confirmation screen that shows the locked card's displayable number and lets
 * the user continue. bindDataToView takes the card from the application preferences, not from the
 * passed profile, which it only checks for null. onViewCreated sets the title and calls
 * notifyDataChanged. Proceed dispatches ACTION_AADHAAR_CONFIRMATION_VIEW_COMPLETE, and back reuses
 * the edit fragment's BACK action. getDataFromView returns null because this screen collects no
 * input.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class AadhaarConfirmationItemViewFragment extends MTProfilePageItemFragment {
    
    
    public static final String ACTION_AADHAAR_CONFIRMATION_VIEW_COMPLETE = "ACTION_AADHAAR_CONFIRMATION_VIEW_COMPLETE";
    private final static String TAG = AadhaarConfirmationItemViewFragment.class.getSimpleName();


    private TextView mTxtAadhaarNumber;
    private FormButton mBtnProceed;
    
    
    public AadhaarConfirmationItemViewFragment() {
        
    }
    
    public static AadhaarConfirmationItemViewFragment newInstance() {
        AadhaarConfirmationItemViewFragment fragment = new AadhaarConfirmationItemViewFragment();
        return fragment;
    }
    
    @Override
    public String getAnalyticsPageEvent() {
        return "Aadhaar Confirmation View";
    }

    @Override
    public MTProfile getDataFromView() {
        // Nothing is editable here, so there is no profile data to return.
        return null;
    }
    
    @Override
    public void bindDataToView(MTProfile profile) {
        if (profile == null) {
            return;
        }
        
       // The number comes from the locked card in preferences. With no locked card, the text view
       // keeps whatever the layout set.
       AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();

       if(aadhaarCard !=null) {
           ViewBinder.bindData(aadhaarCard.getDisplayableAadhaar(), mTxtAadhaarNumber);
       }
        
    }
    
    @Override
    public String getScreenId() {
        return "AADHAAR_CONFIRMATION_VIEW";
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_item_aadhaar_confirmation_view, container, false);
        mTxtAadhaarNumber = contentView.findViewById(R.id.txt_aadhaar);
        mBtnProceed      = contentView.findViewById(R.id.btn_proceed);

        mBtnProceed  .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transition();
            }
        });
        return contentView;
    }
    
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires a DefaultPageActivity host, as in the edit fragment.
        DefaultPageActivity activity = (DefaultPageActivity)getActivity();
        activity.setTitle(getString(R.string.title_aadhaar_confirmation));

        notifyDataChanged();
        
    }
    
    
    @Override
    public void onBackPressed() {
        // Sends the edit fragment's BACK action, so both screens share one back route.
        getActionable().doAction(AadhaarConfirmationItemEditFragment.ACTION_AADHAAR_CONFIRMATION_BACK, null, null);
    }
    
    
    @Override
    public void transition() {
        // Unlike the edit fragment, no request is made and lock() is not called before
        // dispatching.
        getActionable().doAction(ACTION_AADHAAR_CONFIRMATION_VIEW_COMPLETE, null, null);
    }
    
    
}
