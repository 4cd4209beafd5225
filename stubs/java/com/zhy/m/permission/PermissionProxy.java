// Stand-in for MPermissions (com.zhy:mpermission, not served by Maven Central).
package com.zhy.m.permission;

/**
 * Stand-in for MPermissions (com.zhy:mpermission, not served by Maven Central): the interface of the
 * generated "&lt;Activity&gt;$$PermissionProxy" classes, which route a request code to the
 * activity's annotated methods.
 */
public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
