// Stand-in for the capture SDK's HyperSnapParams (co.belrabex.hypersnapsdk.objects), which the
// project does not hold and no registry serves: the face-match modes.
package co.belrabex.hypersnapsdk.objects;

public class HyperSnapParams {

    public enum FaceMatchMode { FACE_ID, FACE_ID_FACE_STRING, FACE_FACE }
}
