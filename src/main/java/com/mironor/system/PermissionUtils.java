/*
 * Passes permission results to PermissionHelp unchanged, so all request state stays there.
 */
package com.mironor.system;

import com.mironor.camera.PermissionHelp;

/**
 * Entry for forwarded permission results (CameraHelp.onRequestPermissionsResult); the requests
 * themselves are made and answered by PermissionHelp.
 */
public class PermissionUtils {

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with other request codes are ignored inside PermissionHelp.
        PermissionHelp.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
