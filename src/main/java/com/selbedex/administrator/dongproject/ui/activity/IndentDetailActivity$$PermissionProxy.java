/*
 * Routes MPermissions results for IndentDetailActivity. Request code 100 calls
 * requestCallPhoneSuccess when granted and requestCallPhoneFail when denied, and other codes are
 * ignored. No rationale is ever shown, because needShowRationale returns false and rationale does
 * nothing.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class IndentDetailActivity$$PermissionProxy implements PermissionProxy<IndentDetailActivity> {

    @Override
    public void grant(IndentDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.requestCallPhoneSuccess();
                break;
        }
    }

    @Override
    public void denied(IndentDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.requestCallPhoneFail();
                break;
        }
    }

    @Override
    public void rationale(IndentDetailActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
