/*
 * Shows a province and city list and turns a tapped city into a server-confirmed selection.
 * initData fills the list from AddressUtil, retrying on a main-thread Handler while that data is
 * not ready. A child click calls pickCity, which sends one city-id request at a time and, on
 * success, writes the cache and posts the change before closing. mProvinces is the one list both
 * the loading path and the adapter read, and mPicking is shared between the click path and the
 * request callbacks.
 */
package com.selbedex.administrator.dongproject.selectcity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.CityNameModel;
import com.bigkoo.pickerview.model.ProvinceModel;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.CityChangeEvent;
import com.selbedex.administrator.dongproject.model.CitiByIdModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.AddressUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * City picker: provinces (from the bundled area data) open to their cities. Picking a city asks
 * the server for its city id; when it answers, the city is cached as "cityId" / "cityName", a
 * CityChangeEvent carrying both is posted (the home tabs reload on it) and the picker closes. A
 * city the service does not cover gets the server's message and the picker stays open.
 */
public class Activity01 extends BaseActivity {

    /**
     * City shown as current when none is cached yet.
     */
    static final String DEFAULT_CITY = "成都市";
    /**
     * Retry delay while the area data is still being read in the background.
     */
    private static final long RETRY_MS = 300;

    private CToolBar mToolbar;
    private TextView mCurrentCity;
    private ExpandableListView mCityList;
    private final List<ProvinceModel> mProvinces = new ArrayList<>();
    private CityAdapter mAdapter;
    /**
     * Created while the activity is constructed on the main thread, so posted retries run on the
     * UI thread, where the adapter may be touched.
     */
    private final Handler mHandler = new Handler();
    /**
     * True while the city id request runs, so a second tap does not send another.
     */
    private boolean mPicking;

    /**
     * Kept as one instance so onDestroy can cancel exactly the retry that was posted.
     */
    private final Runnable mLoadProvinces = new Runnable() {
        @Override
        public void run() {
            loadProvinces();
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        mToolbar = (CToolBar) findViewById(R.id.select_city_toolbar);
        mCurrentCity = (TextView) findViewById(R.id.select_city_tv_current);
        mCityList = (ExpandableListView) findViewById(R.id.select_city_elv);
        mAdapter = new CityAdapter();
        mCityList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("选择城市");
        // The name comes from the cache written by pickCity; when it is empty or missing,
        // DEFAULT_CITY is shown instead.
        String cityName = PrUtils.getCacheData("cityName", context);
        mCurrentCity.setText("当前城市：" + (TextUtils.isEmpty(cityName) ? DEFAULT_CITY : cityName));
        loadProvinces();
    }

    /**
     * Takes the province tree from AddressUtil; while it is still being built, tries again a
     * moment later.
     */
    private void loadProvinces() {
        // A null or empty list is read as not ready yet; the retry repeats every 300 ms with no
        // limit until data arrives or the screen is destroyed.
        List<ProvinceModel> provinces = AddressUtil.getInstance().setAddress(null, null);
        if (provinces == null || provinces.isEmpty()) {
            mHandler.postDelayed(mLoadProvinces, RETRY_MS);
            return;
        }
        // Cleared before filling, so a later load replaces the groups rather than duplicating
        // them.
        mProvinces.clear();
        mProvinces.addAll(provinces);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        mToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mCityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions index straight into mProvinces and its cities, the same lists the
                // adapter drew; returning true marks the click handled.
                pickCity(mProvinces.get(groupPosition).getCitys().get(childPosition).getName());
                return true;
            }
        });
    }

    /**
     * Looks up the city's id, then caches the city, tells the app and closes.
     */
    private void pickCity(final String cityName) {
        // Ignores taps while a request is pending and names that are empty, so at most one request
        // is in flight.
        if (mPicking || TextUtils.isEmpty(cityName)) {
            return;
        }
        mPicking = true;
        // The cached user id and token go with the city name; the request runs on the io scheduler
        // and its callbacks on the main thread, where mPicking and the views are touched.
        mApiService.getCityId(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<CitiByIdModel>(context) {
                    @Override
                    public void onSuccess(CitiByIdModel data) {
                        // Cleared first, so the flag is reset even when the screen is gone or the
                        // reply is empty.
                        mPicking = false;
                        // isFinished is set by BaseActivity in finish() and onDestroy(); a null
                        // reply caches nothing and leaves the picker open for another tap.
                        if (isFinished || data == null) {
                            return;
                        }
                        // Cached before the event is posted, so subscribers reading the cache see
                        // the new city.
                        PrUtils.cacheData("cityId", data.getCity_id(), context);
                        PrUtils.cacheData("cityName", cityName, context);
                        CityChangeEvent event = new CityChangeEvent();
                        event.setCityId(data.getCity_id());
                        event.setCityName(cityName);
                        EventBus.getDefault().post(event);
                        // Posted before finish(): with EventBus, a post made on the main thread
                        // runs MAIN subscribers right away, so other screens update before this
                        // one closes.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Some failures (an expired token) end without _onError.
                        mPicking = false;
                        super.onError(e);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // A failure leaves the cache and the current city untouched; clearing the
                        // flag lets the user try again.
                        mPicking = false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes a pending retry so loadProvinces does not run after the screen is destroyed.
        mHandler.removeCallbacks(mLoadProvinces);
        super.onDestroy();
    }

    /**
     * Provinces as groups, their cities as children.
     */
    private class CityAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mProvinces.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<CityNameModel> cities = mProvinces.get(groupPosition).getCitys();
            // A province without a city list shows no children instead of failing.
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mProvinces.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mProvinces.get(groupPosition).getCitys().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, since a later load can replace
            // the contents of mProvinces.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; only fresh rows are inflated from the
            // platform layout, whose text view is android.R.id.text1.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(mProvinces.get(groupPosition).getName());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1))
                    .setText(mProvinces.get(groupPosition).getCitys().get(childPosition).getName());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must return true for the child click listener to fire.
            return true;
        }
    }
}
