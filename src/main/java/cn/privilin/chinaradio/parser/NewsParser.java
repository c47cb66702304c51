/*
 * Decodes a gb2312 reply and lets Gson map a top-level JSON array onto a list of NewsEntity by
 * matching field names. That list becomes the ResultEntity's list.
 */
package cn.privilin.chinaradio.parser;

import cn.privilin.chinaradio.entity.NewsEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class NewsParser extends BaseParser {
	@Override
	public ResultEntity<NewsEntity> executeToObject(InputStream in) throws ServiceException {
		ResultEntity<NewsEntity> entity = new ResultEntity<NewsEntity>();
		Gson gson = new Gson();
		String jsonStr = StringUtils.converStreamToString(in, "gb2312");
		// The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
		// NewsEntity objects instead of generic maps.
		Type type=new TypeToken<List<NewsEntity>>(){}.getType();
		// Gson errors are not caught here, and an empty reply makes fromJson return null, so the
		// list may be null.
		List<NewsEntity> list = gson.fromJson(jsonStr, type);
		entity.setList(list);
		return entity;
	}
}
