/*
 * Routes runtime permission results for CaseDetailMoreActivity by request code. Code 100 calls
 * requestCallPhoneSuccess when granted and requestCallPhoneFail when denied, and other codes do
 * nothing. No rationale is ever shown, because needShowRationale returns false.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class CaseDetailMoreActivity$$PermissionProxy implements PermissionProxy<CaseDetailMoreActivity> {
  @Override
  public void grant(CaseDetailMoreActivity target, int requestCode) {
     switch(requestCode) {
       case 100:
         target.requestCallPhoneSuccess();
         break;
       default:
         break;
     }
  }

  @Override
  public void denied(CaseDetailMoreActivity target, int requestCode) {
     switch(requestCode) {
       case 100:
         target.requestCallPhoneFail();
         break;
       default:
         break;
     }
  }

  @Override
  public void rationale(CaseDetailMoreActivity target, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
