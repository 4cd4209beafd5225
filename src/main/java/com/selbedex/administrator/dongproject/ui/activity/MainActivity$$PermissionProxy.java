/*
 * Routes MPermissions results back into MainActivity by request code. A grant for code 2 calls
 * requestSdcardSuccess and a denial calls requestSdcardFailed. Every other code is ignored, and
 * needShowRationale returns false for all codes.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {

  @Override
  public void grant(MainActivity source, int requestCode) {
    switch (requestCode) {
       // Code 2 is MainActivity's REQUECT_CODE_PERMISSIONS, the only code it passes to
       // requestPermissions.
       case 2:
        source.requestSdcardSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(MainActivity source, int requestCode) {
    switch (requestCode) {
       case 2:
        source.requestSdcardFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(MainActivity source, int requestCode) {
    switch (requestCode) {
    
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
    
      default:
        return false;
    }
  }
}
