/*
 * Sealed camera face states; only FaceCapture carries data, two nullable image URI strings.
 */
package co.belrabex.hypersnapsdk.components.camera.model

sealed class FaceStateUIFlow {
    object NotDetected : FaceStateUIFlow()
    object Detected : FaceStateUIFlow()
    data class FaceCapture(val fullImageUri: String?, val cropImageUri: String?) : FaceStateUIFlow()
    object CameraClosed : FaceStateUIFlow()
}
