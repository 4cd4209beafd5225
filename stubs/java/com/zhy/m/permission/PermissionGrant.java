// Stand-in for MPermissions (com.zhy:mpermission, not served by Maven Central).
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for MPermissions (com.zhy:mpermission, not served by Maven Central): marks the method to
 * call when the permissions of a request code are granted. The calls go through the
 * "$$PermissionProxy" class generated for the activity (already in the tree).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}
