// Stand-in for the app's modified fork of Android-PickerView (com.bigkoo:pickerview, not served by Maven Central).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView (the app's fork of com.bigkoo:pickerview, not
 * served by Maven Central). show() opens a dialog with year / month / day NumberPickers (years within
 * setRange, starting at setTime's day); "确定" hands the picked day, at 00:00, to the listener and
 * "取消" closes it.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context mContext;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private final Calendar mTime = Calendar.getInstance();
    private boolean mCyclic;
    private boolean mCancelable = true;
    private OnTimeSelectListener mListener;
    private AlertDialog mDialog;

    /**
     * The type argument is ignored in this stub, so the columns are always year, month and day,
     * unlike Android-PickerView, whose type chooses which date and time columns its picker shows.
     */
    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = Math.max(startYear, endYear);
    }

    public void setTime(Date date) {
        mTime.setTime(date == null ? new Date() : date);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker year = addColumn(columns);
        final NumberPicker month = addColumn(columns);
        final NumberPicker day = addColumn(columns);
        setRange(year, mStartYear, mEndYear, mTime.get(Calendar.YEAR));
        setRange(month, 1, 12, mTime.get(Calendar.MONTH) + 1);
        setRange(day, 1, daysIn(year.getValue(), month.getValue()), mTime.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onYearOrMonth = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setRange(day, 1, daysIn(year.getValue(), month.getValue()), day.getValue());
            }
        };
        year.setOnValueChangedListener(onYearOrMonth);
        month.setOnValueChangedListener(onYearOrMonth);
        mDialog = new AlertDialog.Builder(mContext)
                .setView(columns)
                .setCancelable(mCancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int y = year.getValue();
                        int m = month.getValue();
                        int d = Math.min(day.getValue(), daysIn(y, m));
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(y, m - 1, d);
                        mTime.setTime(picked.getTime());
                        if (mListener != null) {
                            mListener.onTimeSelect(picked.getTime());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        mDialog.setCanceledOnTouchOutside(mCancelable);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private NumberPicker addColumn(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(value, max)));
        picker.setWrapSelectorWheel(mCyclic);
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
