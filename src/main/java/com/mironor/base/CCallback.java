/*
 * Parses xUtils string replies of the form {error_code, reason, result} and passes the outcome to
 * Success, or the exception to Error; an optional loading dialog is shown from construction until
 * onFinished. Once HttpUtils has set a cache key through setUri, each new or changed body is also
 * stored in one text cache file, between that key and an end marker. An unchanged body that
 * arrives again after the first is not passed on.
 */
package com.mironor.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.utils.DialogUtils;
import com.base.utils.MD5Util;
import com.base.utils.TextCaCheUtils;
import com.mironor.system.LogUtils;

import org.xutils.common.Callback;

/**
 * Xutils回调处理
 * 
 */
public abstract class CCallback implements Callback.CommonCallback<String> {
	public static final int HTTP_OK = 0;// 访问成功
	public static final int HTTP_ERROR = 1;// 访问出错
	public static final int CANCELLED = 2;// 访问被取消
	public static final int FINISHED = 3;// 访问结束
	public JSONObject source = null;// 原始字符串
	public JSONArray array = null;// 解析集合
	public String data;// 原始数据
	public JSONObject object = null;// 解析对象
	/**
	 * Starts at -1 and the default reason; these are the values Success receives if parsing fails
	 * before they are read.
	 */
	private int Code = -1;// 处理结果，对应后台的错误代码
	private String Reason = "出现异常";// 错误信息
	/**
	 * Each instance holds its own dialog, which its own onFinished dismisses and clears.
	 */
	private Dialog dialog;
	private Context context;
	private String uri;
	/**
	 * Lets the first call whose body matches the cache through and blocks the identical calls
	 * after it.
	 */
	private boolean iscache=true;

	public CCallback() {
	};

	public CCallback(Context context) {
		if (null != context) {
			this.context = context;
			dialog = DialogUtils.show(context, "", "loading...", true, true);
			if (null != dialog && !dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	@Override
	public void onSuccess(String result) {
		data = result;
		if (!TextUtils.isEmpty(uri)){
			String caches= TextCaCheUtils.readTxtFile();
			// Each file entry is the key, then the body, then the MD5 of "#END=" plus the key; a
			// new entry is appended when the key is not found.
			if (caches.indexOf(uri)==-1){
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append(caches).append(uri).append(result)
                    .append(MD5Util.MD5("#END"+ "=" + uri));
			TextCaCheUtils.method(stringBuffer.toString());
		}else {
			// Example: a 32-character key found at index 10 gives start 42, and the cached body
			// runs from 42 up to the index of the end marker.
			int start=caches.indexOf(uri)+uri.length();
			int end=caches.indexOf(MD5Util.MD5("#END"+ "=" + uri));
			String mdca=caches.substring(start,end);
			if (!mdca.equals(result)){
				String newCache=caches.substring(0,start)+result+caches.substring(end);
				TextCaCheUtils.method(newCache);
			}else {
				// 缓存内容未变化时只回调一次
				if (iscache){
					iscache=false;
				}else {
					return;
				}
			}
			}
		}
		if (context != null) {
			LogUtils.showTagE(context.getClass().getName() + ".java" + "\n"
					+ result.toString());
		} else {
			LogUtils.showTagE(result.toString());
		}
		try {
			source = JSON.parseObject(result.toString());
			Code = source.getInteger("error_code");
			Reason = source.getString("reason");
			try {
				// getJSONArray throws ClassCastException when "result" is an object, which
				// switches to object parsing, so only one of array and object gets set.
				array = source.getJSONArray("result");
				Success(Code, Reason);

			} catch (ClassCastException e) {
				object = source.getJSONObject("result");
				Success(Code, Reason);
			}

		} catch (Exception e) {
			LogUtils.showTagE("格式解析异常");
			Success(Code, Reason);
		}
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		LogUtils.showTagE("出错，" + ex.toString() + ex.getLocalizedMessage()
				+ ex.getMessage());
		Error(ex);
	}

	@Override
	public void onCancelled(Callback.CancelledException cex) {
		LogUtils.showTagE("取消");
	}

	@Override
	public void onFinished() {
		if (null != dialog) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * 访问成功
	 *
	 * @param code
	 * @param reason
	 */
	public abstract void Success(int code, String reason);

	/**
	 * 访问失败
	 *
	 * @param ex
	 */


	public abstract void Error(Throwable ex);
	/**
	 * Null keeps the previous key; a non-empty key turns on cache writes in onSuccess.
	 */
	public void setUri(String uri){
		if (null!=uri){
			this.uri=uri;
		}
	}
}
