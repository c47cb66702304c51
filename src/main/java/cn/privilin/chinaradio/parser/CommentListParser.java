/*
 * Decodes a GBK response holding a JSON object, walks its "data" array and builds one
 * CommentEntity per element with message, dateline and username. The entities are returned as the
 * ResultEntity's list.
 */
package cn.privilin.chinaradio.parser;

import news.cnr.cn.entity.CommentEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.utils.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListParser extends BaseParser{

	@Override
	public ResultEntity<CommentEntity> executeToObject(InputStream in)
			throws ServiceException {
		ResultEntity<CommentEntity> r = new ResultEntity<CommentEntity>();
		List<CommentEntity> result = new ArrayList<CommentEntity>();
		// Decoded as gbk rather than the base class's UTF-8, so the server's comment feed is
		// expected in that charset.
		String str=StringUtils.converStreamToString(in, "gbk");
		try {
			// getJSONArray throws when "data" is missing or not an array; the catch below then
			// leaves the list empty.
			JSONArray mJsonArray=new JSONObject(str).getJSONArray("data");
			for(int i=0;i<mJsonArray.length();i++)
			{
				CommentEntity pl=new CommentEntity();
				JSONObject object=mJsonArray.optJSONObject(i);
				// optString yields an empty string for a missing key, so absent fields become ""
				// rather than null.
				pl.setMessage(object.optString("message"));
				pl.setDateline(object.optString("dateline"));
				pl.setUsername(object.optString("username"));
			
				result.add(pl);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		r.setList(result);
		return r;
	}

}
