/*
 * Binds the five share-target rows and the cancel button of the invite layout into InviteDialog,
 * and nulls all six fields in unbind so the fragment stops holding the views. Each lookup goes
 * through findRequiredView and castView, which fail with the quoted field name when an id is
 * missing or the view is not the field's type. The ids used here must match the @Bind annotations
 * in InviteDialog.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class InviteDialog$$ViewBinder<T extends InviteDialog>
	implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
	View view;
	// The chose_Circle id keeps its capital C and must match the layout exactly.
	view = finder.findRequiredView(source, R.id.chose_Circle, "field 'choseCircle'");
	target.choseCircle = finder.castView(view, R.id.chose_Circle, "field 'choseCircle'");
	view = finder.findRequiredView(source, R.id.chose_wx, "field 'choseWX'");
	target.choseWX = finder.castView(view, R.id.chose_wx, "field 'choseWX'");
	view = finder.findRequiredView(source, R.id.chose_qq, "field 'choseQQ'");
	target.choseQQ = finder.castView(view, R.id.chose_qq, "field 'choseQQ'");
	view = finder.findRequiredView(source, R.id.chose_space, "field 'choseSpace'");
	target.choseSpace = finder.castView(view, R.id.chose_space, "field 'choseSpace'");
	view = finder.findRequiredView(source, R.id.chose_weibo, "field 'choseWeiBo'");
	target.choseWeiBo = finder.castView(view, R.id.chose_weibo, "field 'choseWeiBo'");
	view = finder.findRequiredView(source, R.id.bt_chose_cancel, "field 'btChoseCancel'");
	target.btChoseCancel = finder.castView(view, R.id.bt_chose_cancel, "field 'btChoseCancel'");
  }

  @Override public void unbind(T target) {
	target.choseCircle = null;
	target.choseWX = null;
	target.choseQQ = null;
	target.choseSpace = null;
	target.choseWeiBo = null;
	target.btChoseCancel = null;
  }
}
