/*
 * Builds a three-level province, city and district tree from the area.plist asset, caches it in a
 * singleton, and loads it into an options picker and a caller's list. The constructor starts
 * parsing on a background thread. Later setAddress calls either fill the picker and list at once
 * from the cache, or, while the cache is still null, start another parse whose result reaches
 * setData on the main thread. provinceModels is the state shared between the parsing thread and
 * the main thread.
 */
package com.selbedex.administrator.dongproject.utils;

import android.os.Handler;
import android.os.Looper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.AreaNameModel;
import com.bigkoo.pickerview.model.CityNameModel;
import com.bigkoo.pickerview.model.ProvinceModel;
import com.mironor.chao.Cpublic;
import com.mironor.system.LogUtils;
import com.selbedex.administrator.dongproject.plist.PListXMLHandler;
import com.selbedex.administrator.dongproject.plist.PListXMLParser;
import com.selbedex.administrator.dongproject.plist.domain.Array;
import com.selbedex.administrator.dongproject.plist.domain.Dict;
import com.selbedex.administrator.dongproject.plist.domain.PList;
import com.selbedex.administrator.dongproject.plist.domain.PListObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressUtil {
    /**
     * Null until a parse finishes; written by the parsing thread and read on the main thread, so
     * volatile makes the finished tree visible there.
     */
    volatile List<ProvinceModel> provinceModels = null;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and its constructor
     * starts a parse right away.
     */
    private static class Holder{
        public static AddressUtil INSTANCE = new AddressUtil();
    }

    public static AddressUtil getInstance() {
        return Holder.INSTANCE;
    }
    /**
     * With both arguments null, setData does nothing, so this call only starts filling the cache.
     */
    public AddressUtil(){
        setAddress(null,null);
    }
    /**
     * If the tree is not built yet, parsing runs on a new thread and this returns null; the picker
     * and list are then filled later on the main thread. Once built, it fills them at once and
     * returns the cached list.
     */
    public List<ProvinceModel> setAddress(final OptionsPickerView pvOptions, final List<ProvinceModel> options){
        if (this.provinceModels ==null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PListXMLParser parser = new PListXMLParser();
                    PListXMLHandler handler = new PListXMLHandler();
                    parser.setHandler(handler);
                    try {
                        parser.parse(Cpublic.getAppContext().getAssets().open("area.plist"));
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    PList actualPList = ((PListXMLHandler)parser.getHandler()).getPlist();
                    Dict root = (Dict)actualPList.getRootElement();
                    /**所有的省 */
                    Map<String,PListObject> provinceCities = root.getConfigMap();
                    final List<ProvinceModel> models = new ArrayList<>();
                    // Provinces are fetched by the keys "0", "1", ... up to size-1, so the root
                    // keys must run without gaps from "0". For example, keys "0", "1" and "2" give
                    // i = 0, 1, 2. Each province dict has one entry; its first key is the province
                    // name and its value is the dict of cities.
                    for (int i = 0;i < provinceCities.keySet().size();i++){
                        List<CityNameModel> citys = new ArrayList<>();
                        /**省 name value */
                        Dict provinceRoot = (Dict)provinceCities.get(String.valueOf(i));
                        /**省的所有内容*/
                        Map<String,PListObject> province = provinceRoot.getConfigMap();
                        /**省 name*/
                        String provinceName = province.keySet().iterator().next();
                        /**省 value*/
                        Dict cityRoot = (Dict)province.get(provinceName);
                        /**省下面的所有的市*/
                        Map<String,PListObject> cities = cityRoot.getConfigMap();
                        // Cities use the same scheme inside the province value: keys "0" to n-1,
                        // each a one-entry dict whose key is the city name and whose value is an
                        // array of district strings.
                        for (int j = 0;j<cities.keySet().size();j++){
                            /**市*/
                            Dict city = (Dict)cities.get(String.valueOf(j));
                            /**市name*/
                            String cityName = city.getConfigMap().keySet().iterator().next();
                            /**市value*/
                            Array districts = city.getConfigurationArray(cityName);
                            /**区*/
                            List<AreaNameModel> area = new ArrayList<>();
                            for (int k = 0;k<districts.size();k++){
                                // Fully qualified because the plist String type shares its simple
                                // name with java.lang.String.
                                com.selbedex.administrator.dongproject.plist.domain.String district =
                                        (com.selbedex.administrator.dongproject.plist.domain.String)districts.get(k);
                                String districtName = district.getValue();
                                area.add(new AreaNameModel(districtName));
                            }
                            citys.add(new CityNameModel(cityName,area));
                        }
                        // Province order follows the numeric keys, not the map's own iteration
                        // order.
                        models.add(new ProvinceModel(provinceName,citys));
                    }
                    // Set before the post, so setData on the main thread reads the finished tree.
                    provinceModels = models;
                    // Posted to the main thread, not run on the parsing thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setData(pvOptions,options);
                        }
                    });
                    LogUtils.showTagE("数据初始化完毕!");
                }
            }).start();
        }else {
            // Cached path: the picker and list are filled synchronously on the calling thread.
            setData(pvOptions,options);
            LogUtils.showTagE("数据拉取成功!");
            return provinceModels;
        }
        return null;
    }

    /**
     * Clears the list and adds the shared ProvinceModel objects, then loads the picker, turns off
     * wrap-around on all three wheels and selects the first province. A null argument skips its
     * part.
     */
    private void setData(final OptionsPickerView pvOptions, final List<ProvinceModel> options){
        if (options!=null){
            options.clear();
            options.addAll(provinceModels);
        }
        if (pvOptions!=null){
            pvOptions.setPicker(provinceModels);
            pvOptions.setCyclic(false,false,false);
            pvOptions.setSelectOptions(0);
        }
    }
}
