// Stand-in for the capture SDK's FaceConfig (co.belrabex.hypersnapsdk.objects), which the project does
// not hold and no registry serves: only named as a parameter type of the analytics callbacks.
package co.belrabex.hypersnapsdk.objects;

public class FaceConfig {
}
