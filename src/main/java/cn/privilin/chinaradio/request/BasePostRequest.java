/*
 * Abstract base for requests that build a complete Apache HttpPost, form body included, ready to
 * send.
 */
package cn.privilin.chinaradio.request;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;

public abstract class BasePostRequest extends BaseRequest {

	/**
	 * 获取HTTP请求实体
	 */
	public abstract HttpPost executeToEntity() throws UnsupportedEncodingException;

}
