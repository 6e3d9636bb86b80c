// Stand-in for the capture SDK's error object (co.belrabex.hypersnapsdk.objects), which the
// project does not hold and no registry serves: a code and a message.
package co.belrabex.hypersnapsdk.objects;

public class ApiError {

    private final int errorCode;
    private final String errorMessage;

    public ApiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
