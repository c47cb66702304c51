/*
 * Reads a UTF-8 JSON object and copies its message, status and data values as strings into a
 * single CommentNumEntity. That entity is wrapped as the only element of the returned ResultEntity
 * list. If the text is not a JSON object, the list is returned empty.
 */
package cn.privilin.chinaradio.parser;

import android.util.Log;

import cn.privilin.chinaradio.entity.CommentNumEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.utils.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentNumPaser extends BaseParser{

	@Override
	public ResultEntity<CommentNumEntity> executeToObject(InputStream in)
			throws ServiceException {
		ResultEntity<CommentNumEntity> r = new ResultEntity<CommentNumEntity>();
		List<CommentNumEntity> result = new ArrayList<CommentNumEntity>();
		CommentNumEntity comm=new CommentNumEntity();
		String str=StringUtils.converStreamToString(in, "UTF-8");
		try {
			JSONObject mJsonObject=new JSONObject(str);
			
				comm.setMessage(mJsonObject.optString("message"));
				comm.setStatus(mJsonObject.optString("status"));
				// optString renders any value type as text, so a numeric data of 12 arrives as
				// "12".
				comm.setData(mJsonObject.optString("data"));
				result.add(comm);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		r.setList(result);
		// Logs the list through its toString, so the output depends on how CommentNumEntity prints
		// itself.
		Log.i("CommentNumPaser", "CommentNumPaser--"+result);
		return r;
	}

}
