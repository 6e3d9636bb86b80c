package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.model.CompanyList;

public class CompanyListService extends BaseApiCall<CompanyList> {

    public CompanyListService(Context context) {
        super(context);
    }

    /**
     * The names of the employers the backend lists; a null filter asks for all of them.
     */
    public void fetchCompanies(String filter, EntityCallback callback) {
        ApiClient.createService(RestProvider.class).getCompanyNameList(filter)
                .enqueue(new ResponseCallback<>(callback));
    }
}
