package com.zalridex.belleria.app.emi.conversion;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.features.qual.api.PathInfoService;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.squareup.picasso.Callback;

/**
 * Asks the user to confirm the signed-in account before the login completes (LoginActivity and
 * SignUpActivity open it for request code 17). Proceed starts the session and loads the user's
 * path info, then returns RESULT_OK; "wrong account" returns 50 so the caller shows the account
 * picker again. ARG_USER_INFO holds the BasicUserInfo; ARG_AUTO_LOGIN proceeds without a tap.
 */
public class AccountConfirmationFragment extends HostFragment<Entity> {

    private CircularImageView profileImage;
    private TextView emailText;
    private FormButton proceedButton;
    private ProgressLoadingLayout progressLayout;
    private boolean autoLogin;

    private View.OnClickListener proceedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            proceedButton.setVisibility(View.GONE);
            progressLayout.showLoading(getString(R.string.logging_in));
            SessionManager.getInstance().login((BasicUserInfo) getModel());
            new PathInfoService(getActivity()).getPathInfo(new Actionable.ActionCallback() {
                @Override
                public void onSuccess(Object data) {
                    if (!isAdded()) {
                        return;
                    }
                    AnalyticsEvents.startLogin();
                    getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                    getActivity().finish();
                }

                @Override
                public void onFailure(Object failure) {
                    if (!isAdded()) {
                        return;
                    }
                    progressLayout.hide();
                    proceedButton.setVisibility(View.VISIBLE);
                    proceedButton.showError(ResponseErrors.getErrorMessage(getActivity(), failure, R.string.error_login));
                }
            }, true, true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logAccountConfirmationPageView();
        setModel((BasicUserInfo) getArguments().getSerializable("ARG_USER_INFO"));
        autoLogin = getArguments().getBoolean("ARG_AUTO_LOGIN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_account_confirmation_login, container, false);
        profileImage = (CircularImageView) view.findViewById(R.id.img_profile_circular);
        emailText = (TextView) view.findViewById(R.id.txt_email_id);
        progressLayout = (ProgressLoadingLayout) view.findViewById(R.id.progress_loading_layout);
        view.findViewById(R.id.txt_wrong_account_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().setResult(50);
                getActivity().finish();
            }
        });
        proceedButton = (FormButton) view.findViewById(R.id.btn_account_confirmation_proceed);
        proceedButton.setOnClickListener(proceedClickListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rebindModel();
        if (autoLogin) {
            proceedClickListener.onClick(proceedButton);
        }
    }

    @Override
    public void bindModel(Entity model) {
        BasicUserInfo user = (BasicUserInfo) model;
        if (user == null) {
            return;
        }
        ViewBinder.setText(user.getEmailId(), emailText);
        ViewBinder.loadImageWithPlaceholder(getActivity(), user.getPhotoUrl(),
                R.drawable.ic_account_circle_placeholder, profileImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    public Entity createModel() {
        return getModel();
    }
}
