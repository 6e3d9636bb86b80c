/*
 * Tracks how many authentication failures each API URL has had, stored as a JSON map string in the
 * preferences. setApiAuthenticationFailure reads the map, increments that URL's count and writes
 * it back. hasExceededAuthenticationFailureCountLimit reads the same map and compares the count
 * with the limit, and resetApiAuthenticationFailureCountLimit clears the stored string. Every call
 * re-reads the preferences, so no counts are held in memory between calls.
 */
package com.zalridex.belleria.app.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class ApiManager {

    // Per app launch count limit
    public static final int API_AUTHENTICATION_FAILURE_COUNT_LIMIT = 2;


    private static ApiManager sInstance;

    private ApiManager() {

    }

    public static ApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ApiManager();
        }
        return sInstance;
    }

    public static void resetApiAuthenticationFailureCountLimit() {
        MTPreferencesManager.getInstance(MTApplication.getInstance()).setApiAuthenticationFailureCount(null);
    }

    @SuppressWarnings("serial")
    public Map<String, Integer> getApiAuthenticationFailureCounts() {
        String apiAuthenticationFailureCountMapStr = MTPreferencesManager.getInstance(MTApplication.getInstance()).getApiAuthenticationFailureCount();
        Map<String, Integer> apiAuthenticationFailureCountMap = new Gson().fromJson(apiAuthenticationFailureCountMapStr, new TypeToken<HashMap<String, Integer>>() {
        }.getType());

        if (apiAuthenticationFailureCountMap == null) {
            apiAuthenticationFailureCountMap = new HashMap<>();
        }

        return apiAuthenticationFailureCountMap;
    }

    /**
     * With the limit at 2, a URL recorded once gives false and a URL recorded twice or more gives
     * true. A URL never recorded gives false.
     */
    public boolean hasExceededAuthenticationFailureCountLimit(String apiUrl) {
        Map<String, Integer> apiAuthenticationFailureCounts = getApiAuthenticationFailureCounts();

        Integer apiAuthenticationFailureCount = apiAuthenticationFailureCounts.get(apiUrl);

        return apiAuthenticationFailureCount != null && apiAuthenticationFailureCount >= API_AUTHENTICATION_FAILURE_COUNT_LIMIT;
    }

    public void setApiAuthenticationFailure(String apiUrl) {
        Map<String, Integer> apiAuthenticationFailureCounts = getApiAuthenticationFailureCounts();

        // A URL that is not yet in the map starts from 0, and the pre-increment stores the new
        // value, so the first failure stores 1.
        int apiAuthenticationFailureCount = apiAuthenticationFailureCounts.containsKey(apiUrl) ? apiAuthenticationFailureCounts.get(apiUrl) : 0;
        apiAuthenticationFailureCounts.put(apiUrl, ++apiAuthenticationFailureCount);

        MTPreferencesManager.getInstance(MTApplication.getInstance()).setApiAuthenticationFailureCount(new Gson().toJson(apiAuthenticationFailureCounts));
    }
}
