// Stand-in for the capture SDK's LivenessResult (co.belrabex.hypersnapsdk.model), which the
// project does not hold and no registry serves: only named as a parameter type of the analytics
// callbacks.
package co.belrabex.hypersnapsdk.model;

public class LivenessResult {
}
