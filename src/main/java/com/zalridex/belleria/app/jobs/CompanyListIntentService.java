/*
 * Fetches the company name list for the stored customer id and saves it as JSON in internal
 * storage. fetch enqueues the job. onHandleWork calls RestService, and on an accepted CompanyList
 * response, persistCompanyList hands the list to writeCompanyList. That method serialises it with
 * Gson and writes COMPANY_LIST.txt on an AsyncTask thread. A failed request leaves storage
 * unchanged.
 */
package com.zalridex.belleria.app.jobs;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.CompanyList;
import com.zalridex.belleria.app.utils.FileUtils;

/**
 * Fetch and persist company list
 */

public class CompanyListIntentService extends JobIntentService {

    private static final String TAG = CompanyListIntentService.class.getSimpleName();
    /**
     * Fixed id for this service class, distinct from the registration job's 1001.
     */
    private static final int JOB_ID = 1005;

    public static void fetch(Context context) {

        // A null context queues nothing.
        if (context == null) {
            return;
        }

        // The work needs no input, so the intent carries no extras.
        Intent intent = new Intent();
        JobIntentService.enqueueWork(context, CompanyListIntentService.class, JOB_ID, intent);

    }

    @Override
    public void onHandleWork(Intent intent) {

        RestService restService = new RestService(this);

        // Read each time the job runs, so it uses the currently stored customer.
        String customerId = MTPreferencesManager.getInstance(getApplicationContext()).getCustomerId();
        restService.getCompanyNameList(customerId,
                new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel model) {
                        // The cast below runs only after WebServiceResponse.assertResponse accepts
                        // the model for CompanyList.
                        if (WebServiceResponse.assertResponse(model, CompanyList.class)) {
                            persistCompanyList(CompanyListIntentService.this, (CompanyList) model);
                        }
                    }

                    @Override
                    public void onFailure(DomainErrors errors) {
                        //fail quietly and nothing is changed in storage
                    }
                });
    }

    private void writeCompanyList(CompanyList companyList) {

        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] objects) {
                // Both the Gson serialisation and the file write run on the background thread.
                FileUtils.writeTextFileToInternalStorage("COMPANY_LIST.txt",
                        new Gson().toJson(companyList));
                return null;
            }
        }.execute();

    }

    /**
     * Static entry that routes to the given service's writeCompanyList, so fn must be non-null.
     */
    public static void persistCompanyList(CompanyListIntentService fn, CompanyList companyList) {
        fn.writeCompanyList(companyList);
    }




}
