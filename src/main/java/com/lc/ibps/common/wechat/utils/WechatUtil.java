/*
 * Pushes a message to a WeChat endpoint over HTTP and obtains the access token that the push
 * needs. sendMessage serializes the Wechat object to JSON and POSTs it, with the token in the
 * query string. If no token is passed, it asks getToken for one. getToken returns a cached token
 * when present; otherwise it requests one with a GET and caches the result. Any URL, corpid or
 * secret left empty is read from application properties.
 */
package com.lc.ibps.common.wechat.utils;

import com.lc.ibps.api.base.cache.CacheKey;
import com.lc.ibps.api.base.cache.ICache;
import com.lc.ibps.api.base.cache.ICacheKeyGenerator;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.wechat.model.Wechat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.http.Consts;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class WechatUtil {
	private static final Logger logger = LoggerFactory.getLogger(WechatUtil.class);

	/**
	 * 方法描述：推送微信消息
	 * 
	 * @param wechat
	 * @param sendMessageUrl
	 * @param token
	 */
	public static void sendMessage(Wechat wechat, String sendMessageUrl, String token){
		
		// A null message returns at once, so no request is made and no token is fetched.
		if(wechat == null){
			return;
		}
		
		// An empty or null URL falls back to the wechat.sendMessage property.
		sendMessageUrl = StringUtils.isEmpty(sendMessageUrl) ? AppUtil.getProperty("wechat.sendMessage") : sendMessageUrl;
		JSONObject jsonObject = JSONObject.fromObject(wechat); 
		
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse httpresponse = null;
		
		try {
			// This exception is caught by the catch below and only logged, so the caller never
			// sees it.
			if(StringUtil.isEmpty(wechat.getText().getContent())){
				throw new BaseException("微信文本内容为空！");
			}
			httpclient = HttpClients.createDefault();
            List<NameValuePair> params = new ArrayList<NameValuePair>();  
            // Passing empty strings to getToken makes it use the property values for the URL,
            // corpid and secret.
            params.add(new BasicNameValuePair("access_token", StringUtils.isEmpty(token) ? getToken("", "", "") : token));
			// Form-encoding the single parameter gives a query such as "?access_token=abc", with
			// the token URL-escaped.
			HttpPost httpPost = new HttpPost(sendMessageUrl + "?" + EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8)));
			StringEntity stringentity = new StringEntity(jsonObject.toString(), ContentType.create("text/json", "UTF-8"));
			httpPost.setEntity(stringentity);
			// The response body is never read; the response is only closed in the finally block.
			httpresponse = httpclient.execute(httpPost);
		} catch (Exception e) {
			// Every failure ends here, so the method returns normally whether or not the push
			// succeeded.
			logger.error("send wechat message failed:", e);
		} finally{
			try {
				if (httpclient != null) {
					httpclient.close();
				}
				if(httpresponse != null){
					httpresponse.close();
				}
			} catch (IOException e) {
				
			} 
		}
	}
	
	/**
	 * 方法描述：获取令牌
	 * 
	 * @param getTokenUrl
	 * @param corpid
	 * @param corpsecret
	 * @return
	 */
	public static  String getToken(String getTokenUrl, String corpid, String corpsecret) {
		ICache<String> iCache = (ICache<String>) AppUtil.getBean("iCache");
		ICacheKeyGenerator cacheKeyGenerator = AppUtil.getBean(ICacheKeyGenerator.class);
		// The key is a fixed string, so one cached token is shared whatever corpid or secret the
		// caller passes.
		CacheKey cacheKeyVo = cacheKeyGenerator.generate("current.user:wechat_access_token");
		String key = cacheKeyVo.getDefKey();		
		String cacheAccessToken = iCache.getByKey(key);
		
		// On a cache hit no HTTP request is made and the arguments are ignored.
		if(!StringUtils.isEmpty(cacheAccessToken)){
			return cacheAccessToken;
		}
		
		// Each empty argument falls back to its own property independently of the others.
		getTokenUrl = StringUtils.isEmpty(getTokenUrl) ? AppUtil.getProperty("wechat.getToken") : getTokenUrl;
		corpid = StringUtils.isEmpty(corpid) ? AppUtil.getProperty("wechat.corpid") : corpid;
		corpsecret = StringUtils.isEmpty(corpsecret) ? AppUtil.getProperty("wechat.corpsecret")	: corpsecret;
		String response = null;
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse httpresponse = null;

		try {
			httpclient = HttpClients.createDefault();
			List<NameValuePair> params = new ArrayList<NameValuePair>();  
            params.add(new BasicNameValuePair("corpid", corpid));
            params.add(new BasicNameValuePair("corpsecret", corpsecret));
			HttpGet httpget = new HttpGet(getTokenUrl + "?" + EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8)));
			httpresponse = httpclient.execute(httpget);
			response = EntityUtils.toString(httpresponse.getEntity());
			JSONObject json = JSONObject.fromObject(response);
			String access_token = (String) json.get("access_token");
			// The token is stored with 7200 as the expiry argument, so later calls reuse it until
			// it lapses.
			iCache.add(key, access_token, 7200);
			return access_token;
		} catch (Exception e) {
			logger.error("get wechat access_token failed:", e);
			// On failure an empty string is returned, and sendMessage then sends it as the
			// access_token value.
			return "";
		} finally{
			try {
				if (httpclient != null) {
					httpclient.close();
				}
				if(httpresponse != null){
					httpresponse.close();
				}
			} catch (IOException e) {

			}
		}
	}
}
