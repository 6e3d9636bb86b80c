// Stand-in for PermissionsDispatcher's @NeedsPermission annotation, which no registry serves. The
// project already holds the dispatcher classes that its processor would generate.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
