/*
 * Builds a UTF-8 form POST that publishes a comment on a news item to the URL passed in. The item
 * id, item URL, title and message come from the constructor or setters. The user id and name come
 * from static fields in AppConstant, which are read only when executeToEntity runs, so they must
 * hold the current user's values before that call.
 */
package cn.privilin.chinaradio.request;

import android.annotation.SuppressLint;

import cn.privilin.chinaradio.common.AppConstant;
import news.cnr.cn.utils.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发表评论
 */
@SuppressLint("DefaultLocale")
public class PublishRequest extends BasePostRequest {


	private String mess;
	private String mUrl;
	private String newsid;// 新闻的编号
	private String newsurl;// newsid对应的地址
	private String title;

	
	
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMess() {
		return mess;
	}

	public void setMess(String mess) {
		this.mess = mess;
	}

	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getNewsurl() {
		return newsurl;
	}

	public void setNewsurl(String newsurl) {
		this.newsurl = newsurl;
	}

	public PublishRequest(String mUrl, String newsid, String newsurl,String mess, String title) {

		this.mUrl = mUrl;
		this.newsid = newsid;
		this.newsurl = newsurl;
		this.mess = mess;
		this.title = title;
	}

	/**
	 * The DefaultLocale lint warning is suppressed because toLowerCase() is called without a
	 * Locale argument.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public HttpPost executeToEntity() throws UnsupportedEncodingException {
		HttpPost httpPost = new HttpPost(this.mUrl);
		// formhash is the lowercase MD5 of user id, newsid and the salt literal, concatenated in
		// that order. A null uid or newsid adds the text "null" to the input.
		String publishformhashString = Md5Utils.MD5Encode(
				AppConstant.DENGLU_UID + newsid + "FORMHASH_SALT").toString()
				.toLowerCase();
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		params.add(new BasicNameValuePair("action", "comment"));
		params.add(new BasicNameValuePair("newsid", newsid));
		params.add(new BasicNameValuePair("uid", AppConstant.DENGLU_UID));
		params.add(new BasicNameValuePair("title", title));
		params.add(new BasicNameValuePair("username", AppConstant.USER_NAME));
		params.add(new BasicNameValuePair("url", newsurl));
		params.add(new BasicNameValuePair("agent", "ios"));
		params.add(new BasicNameValuePair("formhash", publishformhashString));
		// A fixed Android-client suffix is added to every posted message, e.g. "hi" is sent as
		// "hi#来自中国之声Android端". The mess field itself is left unchanged.
		params.add(new BasicNameValuePair("message", mess + "#来自中国之声Android端"));
		httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		return httpPost;

	}


}
