/*
 * Decodes a GBK reply whose top level is a JSON array. Each element is read as an object and
 * copied field by field into a NewsEntity: title, push id, edit time, image, source, editor,
 * content and summary. The entities are returned in array order as the ResultEntity's list.
 */
package cn.privilin.chinaradio.parser;

import cn.privilin.chinaradio.entity.NewsEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.utils.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News2Parser extends BaseParser {
	@Override
	public ResultEntity executeToObject(InputStream in) throws ServiceException {
			ResultEntity<NewsEntity> r = new ResultEntity<NewsEntity>();
			List<NewsEntity> result = new ArrayList<NewsEntity>();
			String str=StringUtils.converStreamToString(in, "GBK");
			try {
				// The whole reply must be an array; a JSON object at the top level throws
				// JSONException and yields an empty list.
				JSONArray jsonArray=new JSONArray(str);
				for(int i=0;i<jsonArray.length();i++)
				{
					NewsEntity news=new NewsEntity();
					// The element is cast directly, so a non-object element raises
					// ClassCastException, which the catch below does not handle and which leaves
					// this method.
					JSONObject nJonObject=(JSONObject) jsonArray.get(i);
					
						news.setTittle(nJonObject.optString("tittle"));
						news.setPushid(nJonObject.optString("pushid"));
						news.setEdittime(nJonObject.optString("edittime"));
						news.setImage(nJonObject.optString("image"));
						news.setResourcefrom(nJonObject.optString("resourcefrom"));
						news.setEditor(nJonObject.optString("editor"));
						news.setContent(nJonObject.optString("content"));
						news.setZhaiyao(nJonObject.optString("zhaiyao"));
					
						// Each entity is added after all eight fields are set, so a missing key
						// only leaves an empty string.
						result.add(news);
				}
			} catch (JSONException e) {
				// Elements parsed before a JSONException remain in the returned list.
				e.printStackTrace();
			}
			r.setList(result);
			return r;
	}
}
