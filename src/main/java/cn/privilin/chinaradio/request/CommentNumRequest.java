/*
 * Builds a UTF-8 form-encoded POST that asks the given URL for a news item's comment count. newsid
 * is kept as a String and sent exactly as given. The URL and id are read when executeToEntity
 * runs, so setters take effect up to that call.
 */
package cn.privilin.chinaradio.request;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * 请求评论数
 */
public class CommentNumRequest extends BasePostRequest {

	private String newsid;
	private String mUrl;

	public CommentNumRequest(String mUrl,String newsid) {
		this.mUrl = mUrl;
		this.newsid = newsid;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	@Override
	public HttpPost executeToEntity() throws UnsupportedEncodingException {
		HttpPost httpPost = new HttpPost(this.mUrl);
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		// The body holds result=json and action=count, then newsid, in that order.
		params.add(new BasicNameValuePair("result", "json"));
		params.add(new BasicNameValuePair("action", "count"));
		params.add(new BasicNameValuePair("newsid", newsid));
		httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		return httpPost;
	}

}
