/*
 * Builds a UTF-8 form POST to the same user endpoint as login, with action=register. formhash
 * follows the same recipe, the lowercase MD5 of username, password and salt. Only the action value
 * and the name of the user field differ from login.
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
 * 注册
 */
public class MoreRegisterRequest extends BasePostRequest {
	private String mUserName = null;
	private String mPassWord = null;

	public MoreRegisterRequest(String mUserName, String mPassWord) {
		this.mUserName = mUserName;
		this.mPassWord = mPassWord;
	}

	@Override
	public HttpPost executeToEntity() throws UnsupportedEncodingException {

		HttpPost mHttpPost = new HttpPost(ApiConstant.API_LOADING);
		StringBuffer mStringBuffer = new StringBuffer();
		// As in login, a null username or password is appended as the text "null" and hashed that
		// way.
		mStringBuffer.append(mUserName);
		mStringBuffer.append(mPassWord);
		mStringBuffer.append("FORMHASH_SALT");

		String formhashString = Md5Utils.MD5Encode(mStringBuffer.toString())
				.toString().toLowerCase();

		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		mList.add(new BasicNameValuePair("action", "register"));
		// The username is sent under the field name email, not username.
		mList.add(new BasicNameValuePair("email", mUserName));
		mList.add(new BasicNameValuePair("password", mPassWord));
		mList.add(new BasicNameValuePair("formhash", formhashString));

		mHttpPost.setEntity(new UrlEncodedFormEntity(mList, "UTF-8"));

		return mHttpPost;
	}

}
