/*
 * Decodes a gbk JSON reply and copies its message, status and data values as strings into a single
 * PublishEntity. That entity is returned as the only element of the result list. If the reply is
 * not a JSON object, the list is returned empty.
 */
package cn.privilin.chinaradio.parser;

import android.util.Log;

import cn.privilin.chinaradio.entity.PublishEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.utils.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishParser extends BaseParser{

	@Override
	public ResultEntity<PublishEntity> executeToObject(InputStream in)
			throws ServiceException {
		ResultEntity<PublishEntity> r = new ResultEntity<PublishEntity>();
		List<PublishEntity> result = new ArrayList<PublishEntity>();
		PublishEntity fabiao=new PublishEntity();
		// Read as gbk, unlike the comment-count parser, which reads UTF-8.
		String str=StringUtils.converStreamToString(in, "gbk");
		try {
			JSONObject mJsonObject=new JSONObject(str);
			
				fabiao.setMessage(mJsonObject.optString("message"));
				fabiao.setStatus(mJsonObject.optString("status"));
				// data is kept as text whatever its JSON type, through optString.
				fabiao.setData(mJsonObject.optString("data"));
				result.add(fabiao);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		r.setList(result);
		// Logs the result list for inspection; entries print via PublishEntity's toString.
		Log.i("PublishParser", "PublishParser--"+result);
		return r;
	}

}
