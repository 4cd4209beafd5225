/*
 * Binds the appointment form's toolbar, name field, name row and phone field into
 * AppointmentActivity, and attaches a click listener to the commit button that calls
 * target.onClick(). The button gets no field. unbind clears the four fields, while the listener
 * stays on the button.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class AppointmentActivity$$ViewBinder<T extends AppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appointment_toolbar, "field 'appointmentToolbar'");
    target.appointmentToolbar = finder.castView(view, R.id.appointment_toolbar, "field 'appointmentToolbar'");
    view = finder.findRequiredView(source, R.id.appointment_et_name, "field 'appointmentEtName'");
    target.appointmentEtName = finder.castView(view, R.id.appointment_et_name, "field 'appointmentEtName'");
    view = finder.findRequiredView(source, R.id.appointment_rl_name, "field 'appointmentRlName'");
    target.appointmentRlName = finder.castView(view, R.id.appointment_rl_name, "field 'appointmentRlName'");
    view = finder.findRequiredView(source, R.id.appointment_et_contact_phone, "field 'appointmentEtContactPhone'");
    target.appointmentEtContactPhone = finder.castView(view, R.id.appointment_et_contact_phone, "field 'appointmentEtContactPhone'");
    // The button is looked up only to attach the listener; a missing id still makes bind throw.
    view = finder.findRequiredView(source, R.id.appointment_btn_commit, "method 'onClick'");
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appointmentToolbar = null;
    target.appointmentEtName = null;
    target.appointmentRlName = null;
    target.appointmentEtContactPhone = null;
  }
}
