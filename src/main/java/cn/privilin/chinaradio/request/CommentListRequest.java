/*
 * Builds a UTF-8 form-encoded POST that asks the given comment URL for one page of comments on a
 * news item. The constructor or setters fill page, newsid, num and the target URL. executeToEntity
 * reads them only when it runs, so setter changes made before that call are sent.
 */
package cn.privilin.chinaradio.request;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class CommentListRequest extends BasePostRequest {

	private int page;
	private int newsid;
	private int num;
	private String mUrl;

	public CommentListRequest(int page, int newsid, int num, String mUrl) {
		super();
		this.page = page;
		this.newsid = newsid;
		this.num = num;
		this.mUrl = mUrl;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getNewsid() {
		return newsid;
	}

	public void setNewsid(int newsid) {
		this.newsid = newsid;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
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
		// The pairs go in a fixed order: action=list, then page, num and newsid, each int turned
		// to text by concatenation, so page 2 is sent as "2".
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		params.add(new BasicNameValuePair("action", "list"));
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("num", num + ""));
		params.add(new BasicNameValuePair("newsid", newsid + ""));
		// UrlEncodedFormEntity throws UnsupportedEncodingException for an unknown charset name,
		// which is why the method declares it.
		httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		return httpPost;
	}

}
