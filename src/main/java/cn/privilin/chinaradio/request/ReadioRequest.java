/*
 * Holds a URL given by the caller and returns it as is from executeToREST, with no formatting.
 */
package cn.privilin.chinaradio.request;

public class ReadioRequest extends BaseGetRequest {

	private String url ="";

	
	/**
	 * 使用给定地址构造请求
	 * @param url
	 *            请求地址
	 */
	public ReadioRequest(String url){
		this.url = url;
	}


	@Override
	public String executeToREST() {
		
		return url;
	}

}
