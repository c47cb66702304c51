/*
 * Decodes a GBK login reply, storing its status and message in a MoreRegisterEntity. When the
 * reply has a "data" object, the uid, email, group id and group title are written into static
 * AppConstant fields. Those fields act as login state shared across the app. The entity is always
 * returned as the single element of the result list, even when parsing fails.
 */
package cn.privilin.chinaradio.parser;

import cn.privilin.chinaradio.common.AppConstant;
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

public class MoreLoginParser extends BaseParser {

	@Override
	public ResultEntity<MoreRegisterEntity> executeToObject(InputStream in) throws ServiceException {
		ResultEntity<MoreRegisterEntity> entity = new ResultEntity<MoreRegisterEntity>();
		@SuppressWarnings("unused")
		Gson gson = new Gson();
		String str=StringUtils.converStreamToString(in, "GBK");
		MoreRegisterEntity moreRegisterEntity=new MoreRegisterEntity();
		try {
			JSONObject mJsonObject=new JSONObject(str);
			String status=mJsonObject.optString("status");
			moreRegisterEntity.setStatus(status);
			String message = mJsonObject.optString("message");
			moreRegisterEntity.setMessage(message);
			//保存登录用户信息，无data时忽略
			try{
				// optJSONObject gives null when "data" is absent or not an object; the next call
				// then throws, the inner catch swallows it, and the AppConstant fields keep
				// whatever values they held before.
				JSONObject data = mJsonObject.optJSONObject("data");
				AppConstant.DENGLU_UID = data.optString("uid");
				AppConstant.EMAIL = data.optString("email");
				AppConstant.GROUPID = data.optString("groupid");
				AppConstant.GROUPTITLE = data.optString("grouptitle");
			}catch(Exception e){
				
			
			}
		} catch (JSONException e) {
			// A malformed reply still reaches the code below, so the caller receives an entity
			// with unset status and message.
			e.printStackTrace();
		}
		// Logs the raw response text after parsing, whatever the outcome.
		LogUtil.d(str);
		List<MoreRegisterEntity> list = new ArrayList<MoreRegisterEntity>();
		list.add(moreRegisterEntity);
		entity.setList(list);
		return entity;
	}

}
