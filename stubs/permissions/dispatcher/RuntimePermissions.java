// Stand-in for PermissionsDispatcher's @RuntimePermissions annotation, which no registry serves. The
// project already holds the dispatcher classes that its processor would generate.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {}
