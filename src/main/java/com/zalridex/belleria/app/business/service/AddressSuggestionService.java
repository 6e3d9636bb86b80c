package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.business.api.AddressSuggestionApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.AddressSuggestion;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class AddressSuggestionService extends BaseApiCall<AddressSuggestion> {

    public AddressSuggestionService(Context context) {
        super(context);
    }

    /**
     * The first extra argument goes to the backend as the query (the address kind the caller
     * asks for). The model argument is not used.
     */
    public void fetchAddressSuggestions(Object model, EntityCallback callback, Object... args) {
        ApiClient.createService(AddressSuggestionApi.class).fetchAddressSuggestions(String.valueOf(args[0]))
                .enqueue(new ResponseCallback<>(callback));
    }
}
