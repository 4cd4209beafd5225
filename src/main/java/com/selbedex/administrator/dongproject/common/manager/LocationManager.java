/*
 * Wraps the Baidu LocationClient to find the current city and report it. The constructor
 * configures the client and registers LocationListener, and startGetLocation starts the client and
 * asks for a fix. Each callback falls back to a fixed city when the fix is null or is neither GPS
 * nor network, then looks up that city's id through ApiService and stops the client. The reply is
 * cached in PrUtils under cityId and cityName only when no cityId is cached yet. A
 * LocationChangeEvent is posted whenever the cached name differs from the located one.
 */
package com.selbedex.administrator.dongproject.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.CollectBestieEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LocationChangeEvent;
import com.selbedex.administrator.dongproject.model.CitiByIdModel;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述: 摘要, 定位管理器, 负责定位
 */

public class LocationManager {
    private Context mContext;
    private LocationClient mLocationClient;
    private LocationListener mLocationListener;

    public LocationManager(Context context) {
        mContext = context;
        mLocationClient = new LocationClient(context);
        mLocationListener = new LocationListener();
        // Constructing the manager requests nothing; startGetLocation must be called for any
        // location to arrive.
        initLocationClient();
        mLocationClient.registerLocationListener(mLocationListener);
    }

    /**
     * 初始化定位设置
     */
    private void initLocationClient() {
        LocationClientOption clientOption = new LocationClientOption();
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        clientOption.setCoorType("gcj02");
        // The scan span asks for repeated fixes, but onReceiveLocation stops the client after its
        // first result, so each start yields one lookup.
        int span = 1000;
        clientOption.setIsNeedAddress(true);
        clientOption.setScanSpan(span);
        clientOption.setOpenGps(false);
        mLocationClient.setLocOption(clientOption);
    }

    /**
     * 开始定位
     */
    public void startGetLocation() {
        mLocationClient.start();
        // Asks for a fix right after start instead of waiting for the scan span.
        mLocationClient.requestLocation();
    }

    /**
     * 停止定位
     */
    public void stopGetLocation() {
        mLocationClient.stop();
    }

    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            String city;
            // Null, and any type other than a GPS or network fix, counts as failure and uses the
            // default name, so a city lookup is still made.
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                city = "成都市";
                LogUtils.d("定位失败!");
            } else {
                city = location.getCity();
                LogUtils.d("定位成功：" + city);
            }
            getCityInfo(city);
            // The client stops here, before the asynchronous city lookup replies.
            stopGetLocation();
        }
    }

    /**
     * 根据城市名获取城市信息
     *
     * @param city 城市名
     */
    private void getCityInfo(final String city) {
        // Runs on an io thread with the cached id and token, and is observed on the main thread so
        // the toast and event posts happen there.
        ApiService.Factory.createApiService().getCityId(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<CitiByIdModel>(mContext) {
                    @Override
                    public void onSuccess(CitiByIdModel data) {
                        //尚未缓存城市时, 缓存定位到的城市并显示城市名字
                        if (TextUtils.isEmpty(PrUtils.getCacheData("cityId", mContext))) {
                            PrUtils.cacheData("cityId", data.getCity_id(), mContext);
                            PrUtils.cacheData("cityName", city, mContext);
                            CollectBestieEvent mEvent = new CollectBestieEvent();
                            ToastUtil.showToast(mContext, "您当前位于" + city);
                            EventBus.getDefault().post(mEvent);
                        }
                        //定位城市与缓存城市不同时发出城市变化事件
                        if (!PrUtils.getCacheData("cityName", mContext).equals(city)) {
                            LocationChangeEvent mEvent = new LocationChangeEvent();
                            mEvent.setCity_Id(data.getCity_id());
                            mEvent.setCity_IName(city);
                            EventBus.getDefault().post(mEvent);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                });
    }

}
