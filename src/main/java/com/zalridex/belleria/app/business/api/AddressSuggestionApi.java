package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.AddressSuggestion;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The addresses that the backend knows for the customer, to choose from.
 */
public interface AddressSuggestionApi {
    @GET("/v1/customer/address_suggestion")
    Call<AddressSuggestion> fetchAddressSuggestions(@Query("pincode") String pincode);
}
