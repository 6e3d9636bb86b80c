// Stand-in for the capture SDK's FaceCaptureCompletionHandler (co.belrabex.hypersnapsdk.listeners), which the project
// does not hold and no registry serves: answered once with an error or a response.
package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.ApiError;
import co.belrabex.hypersnapsdk.objects.ApiResponse2;

public interface FaceCaptureCompletionHandler {

    void onResult(ApiError error, ApiResponse2 response);
}
