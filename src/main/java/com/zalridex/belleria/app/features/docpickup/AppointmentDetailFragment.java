/*
 * Shows the details of a document pickup appointment that is already scheduled. Once the view
 * exists it asks AppointmentService for the appointment. On success it fills in the pickup
 * address, address type, formatted start date and a numbered list of documents, then shows the
 * content and the Done button. Views are looked up in onCreateView and the service is built in
 * onCreate, so both exist before the fetch starts in onViewCreated. Back and Done both finish the
 * hosting activity.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.AppointmentService;
import com.zalridex.belleria.app.features.docpickup.model.AppointmentDetailsModel;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppointmentDetailFragment extends PageItemFragment {

    /**
     * Built in onCreate with the hosting activity as context, and used only by
     * getAppointmentDetails.
     */
    private AppointmentService mAppointmentService;
    /**
     * Holds the last successful response; setUiData reads it and assumes it is set.
     */
    private AppointmentDetailsModel mAppointmentData;
    private TextView tvAddressLine;
    private TextView tvAddressType;
    private TextView tvAppointmentDate;
    private LinearLayout llDocumentContainer;

    private ProgressBar progressBar;

    private Button btnDone;

    private LinearLayout contentView;

    /**
     * Shows the spinner, then starts an asynchronous request whose callback only touches views
     * while the fragment is still added.
     */
    private void getAppointmentDetails() {
        progressBar.setVisibility(View.VISIBLE);
        mAppointmentService
                .getScheduledAppointmentDetail(new DomainCallback() {
                    @Override
                    public void onFailure(DomainErrors errors) {
                        // When errors is null or the fragment is detached nothing happens, because
                        // views and context may no longer be usable.
                        if (errors == null || !isAdded()) return;
                        progressBar.setVisibility(View.GONE);
                        ViewUtils.showInfoToast(getContext(), R.string.lr_error_title);
                    }

                    @Override
                    public void onSuccess(DomainModel response) {
                        // The response is cast to AppointmentDetailsModel, so the service must
                        // deliver that type to this callback.
                        if (response == null || !isAdded()) return;
                        mAppointmentData = (AppointmentDetailsModel) response;
                        setUiData();
                    }
                });
    }

    public static AppointmentDetailFragment newInstance() {
        AppointmentDetailFragment appointmentDetailFragment = new AppointmentDetailFragment();
        return appointmentDetailFragment;
    }

    /**
     * Fills every section from mAppointmentData. If the time slot is missing, it toasts and
     * finishes the activity before the date and documents are filled, so the content, Done button
     * and spinner keep their earlier visibility.
     */
    private void setUiData() {
        if(mAppointmentData.getPickupAddress() != null) {
            Address mPickupAddress = mAppointmentData.getPickupAddress();
            StringBuffer addressLine = new StringBuffer();

            String addressLine1 = mPickupAddress.getAddressLine1();
            String addressLine2 = mPickupAddress.getAddressLine2();
            String division = mPickupAddress.getCity();
            String subDivision = mPickupAddress.getPincode();
            String district = mPickupAddress.getState();

            // Pieces are joined as "line1, line2, city-pincode, state", and each null piece after
            // line1 is skipped. For example, line1 "12 Main St", city "Pune", pincode "411001",
            // with line2 and state null, gives "12 Main St, Pune-411001".
            addressLine.append(addressLine1);

            if (addressLine2 != null) {
                addressLine.append(", ").append(addressLine2);
            }

            if (division != null) {
                addressLine.append(", ").append(division);
            }

            if (subDivision != null) {
                // The pincode is attached to the city with a hyphen rather than a comma.
                addressLine.append("-").append(subDivision);
            }

            if (district != null) {
                addressLine.append(", ").append(district);
            }

            tvAddressLine.setText(addressLine);
        }

        tvAddressType.setText(mAppointmentData.getAddressType());

        // Without a selected time slot there is no start date to show, so the whole screen is
        // abandoned.
        if(mAppointmentData.getSelectedTimeSlot() == null) {
            if (getActivity() != null) {
                ViewUtils.showInfoToast(getActivity(), R.string.lr_error_title);
                getActivity().finish();
            }
            return;
        }
        Date mAppointmentDate = mAppointmentData.getSelectedTimeSlot().getStart();

        // The start date is first rendered in the user's default date format from
        // MTPreferencesManager. DateUtils then reformats that string using
        // scheduled_appointment_date_format, which is filled with the suffixed form of the same
        // date.
        String dateFormatWithoutSuffix = new SimpleDateFormat(MTPreferencesManager.getInstance(getContext()).getDefaultDateFormat()).format(mAppointmentDate);
        dateFormatWithoutSuffix = DateUtils.getFormattedDate(dateFormatWithoutSuffix, getString(R.string.scheduled_appointment_date_format, DateUtils.getDateFormatWithSuffix(dateFormatWithoutSuffix)));
        tvAppointmentDate.setText(dateFormatWithoutSuffix);

        if(mAppointmentData.getDocuments() != null) {
            // Duplicates are removed so each document is listed once. The container is cleared so
            // that a repeated call does not stack rows.
            List<AppointmentDetailsModel.DocumentInfoModel> selectedDocList = AppointmentDetailsModel.DocumentInfoModel.removeDuplicates(mAppointmentData.getDocuments());

            int size = selectedDocList.size();
            llDocumentContainer.removeAllViews();

            // count only advances for types that DocumentModel resolves, so numbering has no gaps.
            // For example, types [A, unknown, B] give "1. A" and "2. B".
            int count = 0;
            for (int i = 0; i < size; i++) {

                StringBuilder stringBuilder = new StringBuilder();
                DocumentModel documentData = DocumentModel.createDocumentById(selectedDocList.get(i).getDocumentType());
                if (documentData != null) {
                    stringBuilder.append(++count);
                    stringBuilder.append(". ");
                    // Any document whose id contains "selfie" gets the localized selfie label
                    // instead of its configured title.
                    if (documentData.getId().contains("selfie")) {
                        stringBuilder.append(getString(R.string.selfie));
                    } else {
                        stringBuilder.append(documentData.getTitle());
                    }

                    TextView tvDocumentTitle = new TextView(getContext());
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes raw pixels, so the top gap is 8px, while the text size
                    // below is set in sp.
                    mLayoutParams.setMargins(0, 8, 0, 0);
                    tvDocumentTitle.setLayoutParams(mLayoutParams);

                    tvDocumentTitle.setText(stringBuilder);
                    tvDocumentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tvDocumentTitle.setTextColor(getResources().getColor(R.color.text_color_default));
                    llDocumentContainer.addView(tvDocumentTitle);
                }
            }
        } else {
            // With no documents, both the list and its header view are hidden.
            llDocumentContainer.setVisibility(View.GONE);
            getView().findViewById(R.id.headdocument).setVisibility(View.GONE);
        }

        // Reached only when a time slot exists: the spinner is replaced by the filled content and
        // the Done button.
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.VISIBLE);


    }

    /**
     * Back leaves the whole flow instead of returning to an earlier step.
     */
    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_detail, container, false);
        tvAddressLine = view.findViewById(R.id.tvAddressLine);
        tvAddressType = view.findViewById(R.id.tvAddressType);
        llDocumentContainer = view.findViewById(R.id.llDocumentContainer);
        tvAppointmentDate = view.findViewById(R.id.tvAppointmentDate);
        contentView = view.findViewById(R.id.contentView);
        progressBar = view.findViewById(R.id.progress_Bar_appointment_detail);
        btnDone = view.findViewById(R.id.btnDone);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts before the click listener is set; the button stays hidden until
        // setUiData shows it.
        getAppointmentDetails();
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppointmentService = new AppointmentService(getActivity());
    }

    /**
     * Page data binding is not used, because this screen loads its own data through the service.
     */
    @Override
    public void bindDataToView(DomainModel pageData) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }
}
