/*
 * Works like CCallback but for replies keyed "Code", "Reason" and "Result", with no caching. It
 * also maps the result to the subclass's type argument: a JSON array into arrayList, a JSON object
 * into objectInfo. The target class is found by reflection in getType during construction, so
 * mapping happens only when a subclass fixes T to a concrete class.
 */
package com.mironor.base;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.utils.DialogUtils;
import com.mironor.system.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;

public abstract class CCallbacks<T> implements Callback.CommonCallback<String> {
    public String data;// 原始数据
    public JSONObject source = null;// 原始JSON
    public JSONObject object = null;// 解析成为的Object
    public JSONArray array = null;// 解析成为的JSONArray
    public List<T> arrayList = null;//解析成为的集合
    public T objectInfo = null;//解析成为的对象
    private int Code = -1;// 处理结果，对应后台的错误代码
    private String Reason = "出现异常";// 错误信息
    /**
     * The class of T, or null when it cannot be resolved; with null, mapping is skipped but the
     * raw array or object is still set.
     */
    private Class cl=null;
    private Dialog dialog;

    public CCallbacks() {
        getType();
    }

    public CCallbacks(Context context) {
        getType();
        if (null!=context){
            dialog= DialogUtils.show(context,"","loading...",true,true);
            if (null!=dialog&&!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    /**
     * Example: new CCallbacks<User>(){...} has the generic superclass CCallbacks<User>, which
     * gives User.class. A subclass that does not fill in the type argument, or a T that is a type
     * variable or parameterized type, fails one of the casts and leaves cl null.
     */
    public void getType(){
        try {
            Type type=getClass().getGenericSuperclass();
            Type trueType= ((ParameterizedType) type).getActualTypeArguments()[0];
            cl=(Class)trueType;
        }catch (Exception e){
            cl=null;
        }
    }

    @Override
    public void onSuccess(String Result) {
        data = Result;
        LogUtils.showTagE("成功");
        LogUtils.showTagE(Result.toString());
        try {
            source = JSON.parseObject(Result.toString());
            Code = source.getInteger("Code");
            Reason = source.getString("Reason");
            // Uses the same array-then-object fallback as CCallback: getJSONArray throws
            // ClassCastException when "Result" is an object.
            try {
                LogUtils.showTagE("正在解析集合");
                array = source.getJSONArray("Result");
                LogUtils.showTagE("集合内容为:" + array.toJSONString());
                if (cl != null && array != null) {
                    arrayList = JSON.parseArray(array.toJSONString(), cl);
                    LogUtils.showTagE("实体类集合映射成功:" + arrayList.toString());
                }
                Success(Code, Reason);
            } catch (ClassCastException e) {
                LogUtils.showTagE("正在解析对象");
                object = source.getJSONObject("Result");
                LogUtils.showTagE("对象内容为:" + object.toJSONString());
                if (cl != null && object != null) {
                    objectInfo = (T) JSON.parseObject(object.toJSONString(),cl);
                    LogUtils.showTagE("实体类对象映射成功:" + objectInfo.toString());
                }
                Success(Code, Reason);
            }

        } catch (Exception e) {
            LogUtils.showTagE("格式解析异常");
            Success(Code, Reason);
        }
    }

    public abstract void Success(int Code, String Reason);

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtils.showTagE("出错，" + ex.toString() + ex.getLocalizedMessage() + ex.getMessage());
        Error(ex);
    }

    public abstract void Error(Throwable ex);

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        LogUtils.showTagE("取消");
    }

    @Override
    public void onFinished() {
        LogUtils.showTagE("完成");
        // Only dismisses the dialog; the field keeps its reference.
        if (null!=dialog){
            dialog.dismiss();
        }
    }
}
