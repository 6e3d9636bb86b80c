// Stand-in for PermissionsDispatcher's GrantableRequest, which no registry serves: a request that
// runs its method with the arguments it kept once the permission is granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
