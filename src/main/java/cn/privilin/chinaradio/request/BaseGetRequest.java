/*
 * Abstract base for GET requests that produce a URL string, with a helper that collapses doubled
 * hyphens.
 */
package cn.privilin.chinaradio.request;

public abstract class BaseGetRequest extends BaseRequest {

	/**
	 * 获取REST url
	 */
	public abstract String executeToREST();

	/**
	 * 将URL中的"--"替换为"-"
	 * 
	 * @param url
	 */
	public String formatUrl(String url){
		
		url = url.replace("--", "-");

		return url;
	}

}
