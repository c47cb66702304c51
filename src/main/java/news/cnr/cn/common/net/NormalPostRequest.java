/*
 * Volley POST request that decodes the response body into a JSONObject and hands it to the
 * listener given at construction. Volley first calls parseNetworkResponse with the raw bytes and
 * headers. It then calls deliverResponse with the parsed object only when parsing succeeded. A bad
 * charset or malformed JSON becomes a ParseError, which Volley sends to the error listener
 * instead.
 */
package news.cnr.cn.common.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalPostRequest extends Request<JSONObject> {

    /**
     * Used only when the response's Content-Type header names no charset.
     */
    private static final String PARAMS_ENCODING = "utf-8";
    private Response.Listener<JSONObject> mListener;

    public NormalPostRequest(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result = null;
        try {
            String jsonString = new String(response.data, HttpHeaderParser.
                    parseCharset(response.headers, PARAMS_ENCODING));
            // Cache metadata is built from the response headers, so Volley's cache follows them.
            result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }
        return result;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
