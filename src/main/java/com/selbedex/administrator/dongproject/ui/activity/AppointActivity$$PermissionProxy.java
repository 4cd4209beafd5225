/*
 * Routes runtime-permission results for AppointActivity to its annotated handlers. MPermissions
 * calls this proxy with the request code of a finished permission request. Code 100 maps to
 * requestCallPhoneSuccess on grant and to requestCallPhoneFail on denial. Every other code is
 * ignored.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class AppointActivity$$PermissionProxy implements PermissionProxy<AppointActivity> {
    @Override
    public void grant(AppointActivity source, int requestCode) {
        // 100 must equal AppointActivity.PER_REQUEST_CODE_CALL, or granted calls never reach the
        // activity.
        switch (requestCode) {
            case 100:
                source.requestCallPhoneSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(AppointActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.requestCallPhoneFail();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty; because needShowRationale returns false for every code, this method is not meant
     * to be reached.
     */
    @Override
    public void rationale(AppointActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returns false for 100 and for every other code, so no rationale step is taken before a
        // request.
        switch (requestCode) {
            case 100:
                return false;
            default:
                break;
        }
        return false;
    }
}
