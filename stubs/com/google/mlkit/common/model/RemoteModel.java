// Stand-in for ML Kit's RemoteModel (com.google.mlkit.common.model), which no registry here
// serves: the base of the project's model class, with no members that the code calls.
package com.google.mlkit.common.model;

public class RemoteModel {
}
