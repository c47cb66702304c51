/*
 * Sends a prepared HttpPost built by a BasePostRequest and hands the response body back as a
 * stream. getResponse makes up to three attempts on one client with fresh 5 s connect and 10 s
 * read timeouts and redirects enabled. Runtime failures, including a non-200 status, pause 100 ms
 * before the next try, I/O errors retry at once, and other checked exceptions end with a
 * ServiceException. The returned stream shuts the client down when closed, so the caller must
 * close it.
 */
package cn.privilin.chinaradio.net;

import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.request.BasePostRequest;
import cn.privilin.chinaradio.utils.LogUtil;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpPostConnector extends BaseHttpConnector {

	private final int REPEATS = 3;
	private final int CONNECT_TIMEOUT = 5 * 1000;
	private final int READ_TIMEOUT = 10 * 1000;

	private HttpPost httpPost;

	private HttpPostConnector() {

	}

	/**
	 * An encoding failure while building the request entity is rethrown as a ServiceException
	 * without its cause.
	 */
	public HttpPostConnector(BasePostRequest request) throws ServiceException {
		try {
			httpPost = request.executeToEntity();
		} catch (UnsupportedEncodingException e) {
			throw new ServiceException();
		}
	}

	@Override
	public InputStream getResponse() throws ServiceException {
		final DefaultHttpClient client = new DefaultHttpClient();
		HttpResponse response = null;
		InputStream stream = null;
		for (int i = 0; i < REPEATS; i++) {
			try {
				HttpParams httpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParams,
						CONNECT_TIMEOUT);
				HttpConnectionParams.setSoTimeout(httpParams, READ_TIMEOUT);
				HttpClientParams.setRedirecting(httpParams, true); // 是否重定向

				httpPost.setParams(httpParams);
				response = client.execute(httpPost);
				System.out.println("responseCode=="
						+ response.getStatusLine().getStatusCode());
				if (response.getStatusLine().getStatusCode() != 200) {
					throw new RuntimeException();
				}
				stream = response.getEntity().getContent();
				if (stream == null) {
					throw new RuntimeException();
				}
				// the caller reads the stream, so finally must not close it
				response = null;
				// Setting the counter to REPEATS ends the loop after a success, so the finally
				// block runs once more with response already null.
				i = REPEATS;
			} catch (IOException e) {
				LogUtil.e(e.getMessage());
			} catch (RuntimeException e) {
				LogUtil.e(e.getMessage());
				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					client.getConnectionManager().shutdown();
					throw new ServiceException(e.getLocalizedMessage(), e);
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
				client.getConnectionManager().shutdown();
				throw new ServiceException(e.getLocalizedMessage(), e);
			} finally {
				try {
					if (response != null)
						response.getEntity().getContent().close();
				} catch (Exception e) {
				}
				response = null;
			}
		}
		// No stream after three attempts: the client is shut down here because no wrapper exists
		// to do it later.
		if (stream == null) {
			client.getConnectionManager().shutdown();
			return null;
		}
		// The wrapper ties the client's lifetime to the stream: closing it closes the body and
		// then shuts down the connection manager even if that close throws.
		return new FilterInputStream(stream) {
			@Override
			public void close() throws IOException {
				try {
					super.close();
				} finally {
					client.getConnectionManager().shutdown();
				}
			}
		};
	}

	@Override
	public String getResponseStr() throws ServiceException {
		return null;
	}
}
