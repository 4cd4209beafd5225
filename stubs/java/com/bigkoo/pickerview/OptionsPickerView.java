// Stand-in for the app's modified fork of Android-PickerView (com.bigkoo:pickerview, not served by Maven Central).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ModelWheelAdapter;
import com.bigkoo.pickerview.adapter.PriceWedAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.model.CityNameModel;
import com.bigkoo.pickerview.model.PriceWedModel;
import com.bigkoo.pickerview.model.ProvinceModel;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView in the app's modified fork (com.bigkoo:pickerview,
 * not served by Maven Central). show() opens a dialog with one NumberPicker per column, filled from the
 * app's wheel adapters: province / city / area for setPicker, one price-range column for
 * setPriceWedPicker. "确定" hands the picked positions to the listener (unused columns report 0);
 * "取消" closes it. The data may be set from any thread; the dialog is built on show().
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private volatile List<ProvinceModel> mProvinces;
    private volatile List<PriceWedModel> mPrices;
    private boolean mCyclic1, mCyclic2, mCyclic3;
    private int mOption1, mOption2, mOption3;
    private boolean mCancelable = true;
    private OnOptionsSelectListener mListener;
    private AlertDialog mDialog;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    /** Three linked columns: provinces, the cities of the chosen province, the areas of the chosen city. */
    public void setPicker(List<ProvinceModel> options) {
        mPrices = null;
        mProvinces = options;
    }

    /** One column of price ranges. */
    public void setPriceWedPicker(List<PriceWedModel> options) {
        mProvinces = null;
        mPrices = options;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mCyclic1 = cyclic1;
        mCyclic2 = cyclic2;
        mCyclic3 = cyclic3;
    }

    /** The first column's position shown on the next show(); the other columns start at 0. */
    public void setSelectOptions(int option1) {
        mOption1 = option1;
        mOption2 = 0;
        mOption3 = 0;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        final List<ProvinceModel> provinces = mProvinces;
        final List<PriceWedModel> prices = mPrices;
        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker column1 = addColumn(columns);
        final NumberPicker column2;
        final NumberPicker column3;
        if (provinces != null) {
            column2 = addColumn(columns);
            column3 = addColumn(columns);
            fill(column1, new ModelWheelAdapter<>(provinces), mOption1, mCyclic1);
            fillCities(provinces, column1.getValue(), column2, mOption2);
            fillAreas(provinces, column1.getValue(), column2.getValue(), column3, mOption3);
            column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillCities(provinces, newVal, column2, 0);
                    fillAreas(provinces, newVal, column2.getValue(), column3, 0);
                }
            });
            column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillAreas(provinces, column1.getValue(), newVal, column3, 0);
                }
            });
        } else {
            column2 = null;
            column3 = null;
            fill(column1, prices == null ? null : new PriceWedAdapter(prices), mOption1, mCyclic1);
        }
        mDialog = new AlertDialog.Builder(mContext)
                .setView(columns)
                .setCancelable(mCancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm(provinces, prices, column1, column2, column3);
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

    private void onConfirm(List<ProvinceModel> provinces, List<PriceWedModel> prices,
                           NumberPicker column1, NumberPicker column2, NumberPicker column3) {
        int o1 = column1.getValue();
        int o2 = 0;
        int o3 = 0;
        if (provinces != null) {
            if (o1 >= provinces.size()) {
                return;
            }
            List<CityNameModel> cities = provinces.get(o1).getCitys();
            int cityCount = cities == null ? 0 : cities.size();
            if (cityCount == 0) {
                return;
            }
            o2 = Math.min(column2.getValue(), cityCount - 1);
            int areaCount = cities.get(o2).getArea() == null ? 0 : cities.get(o2).getArea().size();
            if (areaCount == 0) {
                return;
            }
            o3 = Math.min(column3.getValue(), areaCount - 1);
        } else if (prices == null || o1 >= prices.size()) {
            return;
        }
        mOption1 = o1;
        mOption2 = o2;
        mOption3 = o3;
        if (mListener != null) {
            mListener.onOptionsSelect(o1, o2, o3);
        }
    }

    private NumberPicker addColumn(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void fillCities(List<ProvinceModel> provinces, int province, NumberPicker column, int value) {
        List<CityNameModel> cities = province < provinces.size() ? provinces.get(province).getCitys() : null;
        fill(column, cities == null ? null : new ModelWheelAdapter<>(cities), value, mCyclic2);
    }

    private void fillAreas(List<ProvinceModel> provinces, int province, int city, NumberPicker column, int value) {
        List<CityNameModel> cities = province < provinces.size() ? provinces.get(province).getCitys() : null;
        CityNameModel model = cities != null && city < cities.size() ? cities.get(city) : null;
        fill(column, model == null || model.getArea() == null ? null : new ModelWheelAdapter<>(model.getArea()),
                value, mCyclic3);
    }

    /** Shows the adapter's items in the picker; with no items it shows one empty entry. */
    private static void fill(NumberPicker picker, WheelAdapter adapter, int value, boolean cyclic) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(adapter.getItem(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(value, labels.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }
}
