/*
 * Routes MPermissions results to CaseDetailActivity. For request code 100, a grant calls
 * requestCallPhoneSuccess and a denial calls requestCallPhoneFail. Any other code is ignored,
 * rationale does nothing, and needShowRationale returns false for every code.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class CaseDetailActivity$$PermissionProxy implements PermissionProxy<CaseDetailActivity> {
    @Override
    public void grant(CaseDetailActivity source, int requestCode) {
        switch (requestCode) {
            // 100 must stay equal to CaseDetailActivity.PER_REQUEST_CODE_CALL, or results for the
            // call request fall into default and are dropped.
            case 100:
                source.requestCallPhoneSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(CaseDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.requestCallPhoneFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(CaseDetailActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 100:
                return false;
            default:
                return false;
        }
    }
}
