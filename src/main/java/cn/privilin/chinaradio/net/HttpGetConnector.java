/*
 * Sends an HTTP GET to the URL built by a BaseGetRequest and returns the body either as an open
 * stream or as a UTF-8 string. Both methods make up to three attempts on one DefaultHttpClient
 * with a 5 s connect and 10 s read timeout. Protocol, I/O and illegal-state errors retry at once.
 * Any other runtime failure, including a non-200 status or a null body, waits 100 ms first, and an
 * interrupt during that wait becomes a ServiceException. When no attempt succeeds, each method
 * returns null.
 */
package cn.privilin.chinaradio.net;

import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.request.BaseGetRequest;
import cn.privilin.chinaradio.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

public class HttpGetConnector extends BaseHttpConnector {

	/**
	 * Attempts per call of either method; both timeout values are in milliseconds.
	 */
	private final int REPEATS = 3;
	private final int CONNECT_TIMEOUT = 5 * 1000;
	private final int READ_TIMEOUT = 10 * 1000;

	private String urlStr;

	private HttpGetConnector() {

	}

	/**
	 * The URL is resolved once here and reused for every attempt of both methods.
	 */
	public HttpGetConnector(BaseGetRequest request) {
		urlStr = request.executeToREST();
		LogUtil.d(urlStr);
	}

	@Override
	public InputStream getResponse() throws ServiceException {
		InputStream in = null;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpResponse response = null;

		// IllegalStateException is a RuntimeException but is caught before the generic handler, so
		// it retries without the 100 ms pause.
		for (int i = 0; i < REPEATS; i++) {
			StatusLine statusLine;
			try {
				Calendar.getInstance();
				HttpGet httpgets = new HttpGet(urlStr);
				HttpParams params = httpclient.getParams();
				// 设置连接时间
				HttpConnectionParams.setConnectionTimeout(params,
						CONNECT_TIMEOUT);
				// 设置服务器响应时间,最长时间
				HttpConnectionParams.setSoTimeout(params, READ_TIMEOUT);
				response = httpclient.execute(httpgets);

				statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() != 200) {
					LogUtil.d("response code : " + statusLine.getStatusCode());
					throw new RuntimeException();
				}
				HttpEntity entity = response.getEntity();
				LogUtil.d("response length : " + entity.getContentLength());
				if (entity != null) {
					in = entity.getContent();
					if (in == null) {
						throw new RuntimeException();
					}
					// the caller reads the stream, so finally must not close it
					response = null;
					return in;
				}
			} catch (ClientProtocolException e) {
				continue;
			} catch (IllegalStateException e) {
				continue;
			} catch (IOException e) {
				continue;
			} catch (RuntimeException e) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					throw new ServiceException(e.getLocalizedMessage(), e);
				}
			} finally {
				if (response != null) {
					try {
						response.getEntity().getContent().close();
					} catch (Exception e) {
					}
				}
				response = null;
			}
		}
		// Reached only after every attempt failed or found no entity, so the result here is null.
		return in;
	}

	JSONArray jsonArray = null;

	@Override
	public String getResponseStr() throws ServiceException {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpResponse response = null;
		String strJson = null;

		for (int i = 0; i < REPEATS; i++) {
			StatusLine statusLine;
			try {
				HttpGet httpgets = new HttpGet(urlStr);
				HttpParams params = httpclient.getParams();
				HttpConnectionParams.setConnectionTimeout(params,
						CONNECT_TIMEOUT);
				HttpConnectionParams.setSoTimeout(params, READ_TIMEOUT);

				response = httpclient.execute(httpgets);

				statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() != 200) {
					LogUtil.d("response code : " + statusLine.getStatusCode());
					throw new RuntimeException();
				}
				HttpEntity entity = response.getEntity();
				LogUtil.d("response length : " + entity.getContentLength());
				if (entity != null) {
					// Reads the whole body as UTF-8; the connection manager is shut down before
					// returning, since no stream is handed to the caller.
					strJson = EntityUtils.toString(entity, "UTF-8");
					if (strJson == null) {
						throw new NullPointerException();
					}
					httpclient.getConnectionManager().shutdown();
					return strJson;
				}
			} catch (ClientProtocolException e) {
				continue;
			} catch (IllegalStateException e) {
				continue;
			} catch (IOException e) {
				continue;
			} catch (RuntimeException e) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					httpclient.getConnectionManager().shutdown();
					throw new ServiceException(e.getLocalizedMessage(), e);
				}
			} finally {
				if (response != null) {
					try {
						response.getEntity().getContent().close();
					} catch (Exception e) {
					}
				}
				response = null;
			}
		}
		// The client is shut down on each exit of this method: success, interrupt and exhausted
		// attempts.
		httpclient.getConnectionManager().shutdown();
		return strJson;
	}
}
