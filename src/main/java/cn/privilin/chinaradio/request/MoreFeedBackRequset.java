/*
 * Builds a UTF-8 form POST that sends a feedback message to the fixed feedback endpoint from
 * ApiConstant. The request carries an MD5 key computed from constants only, so every message gets
 * the same key.
 */
package cn.privilin.chinaradio.request;

import news.cnr.cn.utils.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * 更多中反馈接口
 */
public class MoreFeedBackRequset extends BasePostRequest {
	private String message = null;

	public MoreFeedBackRequset(String message) {
		this.message = message;
	}

	@Override
	public HttpPost executeToEntity() throws UnsupportedEncodingException {

		HttpPost mHttpPost = new HttpPost(ApiConstant.API_BBS);
		StringBuffer mStringBuffer = new StringBuffer();
		// The hashed input is "4" followed by the salt literal, and the message never enters it.
		mStringBuffer.append("4");
		mStringBuffer.append("FORMHASH_SALT");

		String formhashString = Md5Utils.MD5Encode(mStringBuffer.toString())
				.toString().toLowerCase();

		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		// The sender name is a fixed literal and is not taken from the user.
		mList.add(new BasicNameValuePair("name", "中国之声"));
		mList.add(new BasicNameValuePair("message", message));
		mList.add(new BasicNameValuePair("key", formhashString));
		mHttpPost.setEntity(new UrlEncodedFormEntity(mList, "UTF-8"));

		return mHttpPost;
	}

}
