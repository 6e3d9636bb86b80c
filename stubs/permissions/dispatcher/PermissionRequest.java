// Stand-in for PermissionsDispatcher's PermissionRequest, which no registry serves: the request
// that a rationale dialog goes on with or cancels.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
