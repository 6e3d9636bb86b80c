// Stand-in for the capture SDK's response object (co.belrabex.hypersnapsdk.objects), which the
// project does not hold and no registry serves: the result JSON of a capture or an API call.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

public class ApiResponse2 {

    private final JSONObject apiResult;

    public ApiResponse2(JSONObject apiResult) {
        this.apiResult = apiResult;
    }

    public JSONObject getApiResult() {
        return apiResult;
    }
}
