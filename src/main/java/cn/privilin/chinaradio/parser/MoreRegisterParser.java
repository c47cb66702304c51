/*
 * Decodes a GBK registration reply and copies only its status and message into a
 * MoreRegisterEntity. That entity is returned as the single element of the result list. When the
 * text is not a JSON object, the entity keeps its defaults and is still returned.
 */
package cn.privilin.chinaradio.parser;

import cn.privilin.chinaradio.entity.MoreRegisterEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.utils.LogUtil;
import cn.privilin.chinaradio.utils.StringUtils;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreRegisterParser extends BaseParser{

	
	@Override
	public ResultEntity<?> executeToObject(InputStream in) throws ServiceException {
		ResultEntity<MoreRegisterEntity> entity = new ResultEntity<MoreRegisterEntity>();
		@SuppressWarnings("unused")
		Gson gson = new Gson();
		MoreRegisterEntity moreRegisterEntity=new MoreRegisterEntity();
		// Read as GBK, the same charset the login parser uses, not the base class's UTF-8.
		String str=StringUtils.converStreamToString(in, "GBK");
		try {
			JSONObject mJsonObject=new JSONObject(str);
			// Missing status or message keys become empty strings through optString.
			String status=mJsonObject.optString("status");
			String message = mJsonObject.optString("message");
			mJsonObject.optString("data");
			moreRegisterEntity.setStatus(status);
			moreRegisterEntity.setMessage(message);
		
		} catch (JSONException e) {
			// Only JSONException is caught; the entity is still added to the list below.
			e.printStackTrace();
		}
		LogUtil.d(str);
		List<MoreRegisterEntity> list = new ArrayList<MoreRegisterEntity>();
		list.add(moreRegisterEntity);
		entity.setList(list);
		return entity;
	}

}
