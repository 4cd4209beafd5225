/*
 * A single shared entry point for xUtils requests: each method adds the header "http: key" and
 * sends GET, POST, PUT or DELETE while holding a lock on the one instance. get and post, which
 * take a CCallback, first run getCaChe. That method keys the request by URL and parameters and
 * hands the key to the callback. When the device is offline, or cache-only mode was requested, it
 * delivers the stored body synchronously, and the network request is still sent afterwards.
 */
package com.mironor.base;

import com.base.utils.MD5Util;
import com.base.utils.NetUtils;
import com.base.utils.TextCaCheUtils;
import com.base.utils.ToastUtils;
import com.mironor.chao.Cpublic;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 自定义Http请求工具类
 * 
 */
public class HttpUtils {
	/**
	 * Static, and reset by every getInstance call, so it applies to the requests that follow; call
	 * the matching getInstance right before get or post.
	 */
	private static boolean isHttpCaChe=false;

	private static HttpUtils INSTANCE = new HttpUtils();

	public static HttpUtils getInstance() {
		isHttpCaChe=false;
		return INSTANCE;
	}
	/**
	 * Passing true reads from the cache even when online, and skips the offline toast.
	 */
	public static HttpUtils getInstance(boolean httpCaChe) {
		isHttpCaChe=httpCaChe;
		return INSTANCE;
	}

	/**
	 * GET请求
	 * 
	 * @param params
	 * @param callback
	 */
	public <T> void get(RequestParams params, CCallback callback) {
		synchronized (this) {
			params.addHeader("http", "key");
			// The cache lookup runs before the request is sent, so a cached body reaches the
			// callback first, and CCallback then drops an identical network reply.
			getCaChe(params,callback);
			x.http().get(params, callback);
		}
	}

	/**
	 * GET请求 返回数据为数组集合
	 *
	 * @param params
	 * @param callback
	 */
	public <T> void Get(RequestParams params, Callback.CommonCallback callback) {
		// No cache handling here; any CommonCallback is accepted, such as a CCallbacks.
		synchronized (this) {
			params.addHeader("http", "key");
			x.http().get(params, callback);
		}
	}

	/**
	 * POST请求
	 * 
	 * @param params
	 * @param callback
	 */
	public <T> void post(RequestParams params, CCallback callback) {
		synchronized (this) {
			params.addHeader("http", "key");
			getCaChe(params,callback);
			x.http().post(params, callback);
		}
	}

	/**
	 * POST请求 返回数据为数组集合
	 *
	 * @param params
	 * @param callback
	 */
	public <T> void Post(RequestParams params, Callback.CommonCallback callback) {
		synchronized (this) {
			params.addHeader("http", "key");
			x.http().post(params, callback);
		}
	}

	/**
	 * PUT请求
	 * 
	 * @param params
	 * @param callback
	 */
	public <T> void put(RequestParams params, CCallback callback) {
		synchronized (this) {
			params.addHeader("http", "key");
			x.http().request(HttpMethod.PUT, params, callback);
		}
	}

	/**
	 * Put请求 返回数据为数组集合
	 *
	 * @param params
	 * @param callback
	 */
	public <T extends Callback.CommonCallback> void Put(RequestParams params,
			T callback) {
		synchronized (this) {
			params.addHeader("http", "key");
			x.http().request(HttpMethod.PUT, params, callback);
		}
	}

	/**
	 * DELETE请求
	 * 
	 * @param params
	 * @param callback
	 */
	public <T> void delete(RequestParams params, CCallback callback) {
		synchronized (this) {
			params.addHeader("http", "key");
			x.http().request(HttpMethod.DELETE, params, callback);
		}
	}

	/**
	 * Delete请求 返回数据为数组集合
	 *
	 * @param params
	 * @param callback
	 */
	public <T extends Callback.CommonCallback> void Delete(RequestParams params,
			T callback) {
		synchronized (this) {
			params.addHeader("http", "key");
			x.http().request(HttpMethod.DELETE, params, callback);
		}
	}
	private  void getCaChe(RequestParams params,CCallback callback ){
		if (Cpublic.isHttpCaChe()||isHttpCaChe) {
		String uri = params.getUri() + params.getStringParams();
		uri = uri.substring(0,
				uri.lastIndexOf("&time=") == -1 ? uri.length() : uri
						.lastIndexOf("&time="));
	   	// This MD5 key is the same string CCallback uses to build its end marker, MD5 of "#END="
	   	// plus the key.
	   	uri=MD5Util.MD5("#START" + "=" + uri);
		callback.setUri(uri);
		// Network state is checked only when caching is enabled.
		if (!NetUtils.isConnected(Cpublic.getAppContext())||isHttpCaChe){
			if (!isHttpCaChe){
				ToastUtils.showCToast("服务器连接失败,读取缓存数据!");
			}
			String content=TextCaCheUtils.readTxtFile();
			if (content.indexOf(uri) != -1) {
				// Takes the body stored between the key and its end marker.
				String mdca=content.substring(content.indexOf(uri) + uri.length(), content.indexOf(MD5Util.MD5("#END" + "=" + uri)));
				callback.onSuccess(mdca);
			}else {
				ToastUtils.showCToast("服务器连接失败!");
			}
		  }
	    }
    }
}
