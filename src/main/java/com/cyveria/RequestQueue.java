/*
 * Process-wide queue of pending ApiRequest objects, capped at 25, that also reloads requests saved
 * after failures. Saved entries are JSON objects with id, request_type and post_data. parseRequest
 * rebuilds each one into the matching request class and stores the id as its retry count. The
 * request classes later use that count to delete the saved copy and to avoid saving the request
 * again. The list is a synchronized LinkedList, so each single call locks it, while loops over it
 * take the list's own lock.
 */
package com.cyveria;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RequestQueue {
    private static RequestQueue instance = null;
    private UserPreferences session;
    /**
     * This field is public and is also handed out by getRequests, so outside code can add to it
     * without the cap in addRequest.
     */
    public List<ApiRequest> requests;


    private RequestQueue(Context context) {
        this.session = UserPreferences.getInstance(context);
        this.requests = Collections.synchronizedList(new LinkedList<ApiRequest>());
        // Loading runs on the executor, so the queue can still be empty for a while after the
        // constructor returns.
        loadSavedRequests(context);
    }

    /**
     * The first call builds the queue and loads the saved requests. Later calls return the same
     * instance.
     */
    public static RequestQueue getInstance(Context context) {
        synchronized (RequestQueue.class) {
            if (instance == null) {
                instance = new RequestQueue(context);
            }
            return instance;
        }
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    public final ApiRequest getRequest(int index) {
        try {
            return this.requests.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }
    /**
     * Fills in the session user key when post_data lacks one or has it empty. Returns null when
     * parsing fails, when request_type names an endpoint with no case here, or for product
     * attribution while no user key is stored.
     */
    public final ApiRequest parseRequest(final Context context, JSONObject request){
        ApiRequest apiRequest = null;
        try {
            int id = request.getInt("id");
            String requestType = request.getString("request_type");
            JSONObject postData = request.getJSONObject("post_data");
            Constants.ApiEndpoint requestEnum = Constants.ApiEndpoint.valueOf(requestType);
            if(!postData.has("userkey") || TextUtils.isEmpty(postData.optString("userkey"))){
                postData.put("userkey", session.getUserKey());
            }
            switch (requestEnum){
                case SaveConversionEvent:
                    apiRequest = new SaveConversionEventRequest(context, postData);
                    break;
                case SetReferrerCode:
                    apiRequest = new SetReferrerCodeRequest(context, null, postData);
                    break;
                case UpdateAppUserInfo:
                    apiRequest = new UpdateUserInfoRequest(context, postData);
                    break;
                case SetClickId:
                    apiRequest = new SetClickIdRequest(context, postData);
                    break;
                case RecordSocialActions:
                    apiRequest = new SocialActionsRequest(context, postData);
                    break;
                case RecordImpressionsClicks:
                    apiRequest = new ImpressionsClicksRequest(context, postData);
                    break;

                case RecordProductShares:
                    apiRequest = new ProductSharesRequest(context, postData);
                    break;

                case RecordProductAttribution:
                    if(!TextUtils.isEmpty(session.getUserKey())) {
                        apiRequest = new ProductAttributionRequest(context, postData);
                    }
                    break;

                default:
                    break;
            }
            // The saved entry's id becomes the retry count, which marks the request as a replay of
            // that entry.
            apiRequest.setRetryCount(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiRequest;
    }

    public final void clearRequests() {
        try {
            this.requests.clear();
        } catch (UnsupportedOperationException e) {
        }
    }

    /**
     * With 25 already queued, the head is dropped before appending, so the size stays at 25. A
     * null request is ignored.
     */
    public final void addRequest(ApiRequest request) {
        if (request == null) {
            return;
        }
        try {
            if(getRequestCount()>=25){
                requests.remove(0);
            }
            this.requests.add(request);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
        }
    }

    /**
     * Returns the head without removing it, or null when the queue is empty.
     */
    public final ApiRequest peekRequest() {
        try {
            return this.requests.get(0);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public final int getRequestCount() {
        return this.requests.size();
    }

    /**
     * Iteration must hold the list's lock because a synchronized list does not lock its iterator.
     * isInstance also matches subclasses, and null entries are skipped.
     */
    public final boolean containsRequest(Class requestType) {
        boolean containsRequest;
        synchronized (this.requests) {
            containsRequest = false;
            for (ApiRequest apiRequest :this.requests) {
                if (apiRequest == null) {
                    continue;
                }else if (requestType.isInstance(apiRequest)) {
                    containsRequest = true;
                    break;
                }
                containsRequest = false;
            }
        }
        return containsRequest;
    }

    public static List getRequests(RequestQueue x0) {
        return x0.requests;
    }
    /**
     * Nothing happens when no requests are stored or the stored text is the empty array. Only the
     * first 25 entries are read. A malformed entry ends the load but keeps the entries added
     * before it, and entries that rebuild to null are dropped. Entries go straight into the list
     * rather than through addRequest.
     */
    public final void loadSavedRequests(final Context context){
        synchronized (this.requests) {
            final String failedRequests = session.getFailedRequests();
            if(!TextUtils.isEmpty(failedRequests) && ! failedRequests.equalsIgnoreCase("[]")){
                CyveRia.getExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            JSONArray requestsJson = new JSONArray(failedRequests);
                            for(int i=0; i<Math.min(requestsJson.length(),25); i++){
                                JSONObject requestJson = requestsJson.getJSONObject(i);
                                ApiRequest request = parseRequest(context, requestJson);
                                if(request != null){
                                    getRequests(RequestQueue.this).add(request);
                                }
                            }
                        } catch (Exception e){
                        }
                    }
                });
            }
        }
    }

    /**
     * Takes the first entry of the given class out of the list and reinserts it at index 0,
     * because end changes only for a negative count. If 25 or more entries remain after the
     * removal, the head is removed first. The loop breaks right after, because the list has
     * changed under the for-each iterator.
     */
    public final void moveToFront(Class impressionsClicksRequestClass) {
        synchronized (this.requests) {
            for (ApiRequest apiRequest : this.requests) {
                if (apiRequest == null) {
                    continue;
                }
                if (impressionsClicksRequestClass.isInstance(apiRequest)) {
                    requests.remove(apiRequest);
                    int end = 0;
                    if(getRequestCount()<0){
                        end = getRequestCount();
                    }
                    try {
                        if(getRequestCount()>=25){
                            requests.remove(0);
                        }
                        requests.add(end, apiRequest);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
}
