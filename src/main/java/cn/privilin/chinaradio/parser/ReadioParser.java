/*
 * Builds lists of ReadioEntity programs from two formats. The stream version pulls XML: it starts
 * an entity at each program tag, fills it from the child tags and adds it at the closing tag. The
 * string version decodes JSON, checks for code "000" through isSuccess, then maps each element of
 * "programs". Each such element gets its start, duration, title, category and, from the second
 * stream, the play and load URLs. The stream version closes its input itself.
 */
package cn.privilin.chinaradio.parser;

import android.util.Log;
import android.util.Xml;

import cn.privilin.chinaradio.entity.ReadioEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.utils.DateUtils;
import news.cnr.cn.utils.JSONUtils;
import cn.privilin.chinaradio.utils.MapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析电台节目列表
 */
public class ReadioParser extends BaseParser {

	@Override
	public ResultEntity<ReadioEntity> executeToObject(InputStream in) throws ServiceException {
		ResultEntity<ReadioEntity> result = new ResultEntity<ReadioEntity>();
		// Stays null until the START_DOCUMENT event, so a failure in setInput returns a null list.
		List<ReadioEntity> programs = null;
		ReadioEntity program = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			// Uses the base class's UTF-8 constant, so the XML must be in that encoding.
			parser.setInput(in, ENCODE);
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					programs = new ArrayList<ReadioEntity>();
					break;
				case XmlPullParser.START_TAG:
					// Tag names are matched ignoring case, so Program and PROGRAM also start an
					// entity.
					if (parser.getName().equalsIgnoreCase("program"))
						program = new ReadioEntity();

					// Field tags are only expected inside a program element, since program is null
					// outside one.
					if (parser.getName().equalsIgnoreCase("duration")) {
						// nextText consumes the text and moves to the matching end tag, so the
						// remaining name checks see the same name and skip. The END_TAG case never
						// sees field tags, because the loop's next() steps past that end tag.
						String duration = parser.nextText();
						program.setDuration(duration);
					}
					

					if (parser.getName().equalsIgnoreCase("title")) {
						String title = parser.nextText();
						program.setTitle(title);
					}

					if (parser.getName().equalsIgnoreCase("canplay")) {
						String canplay = parser.nextText();
						program.setCanPlay(canplay);
					}

					if (parser.getName().equalsIgnoreCase("cid")) {
						String cid = parser.nextText();
						program.setCid(cid);
					}

					if (parser.getName().equalsIgnoreCase("mediaType")) {
						String mediaType = parser.nextText();
						program.setMediaType(mediaType);
					}

					if (parser.getName().equalsIgnoreCase("loadUrl")) {
						String loadUrl = parser.nextText();
						program.setLoadUrl(loadUrl);
					}

					if (parser.getName().equalsIgnoreCase("playUrl")) {
						String playUrl = parser.nextText();
						program.setPlayUrl(playUrl);
					}
					break;
				case XmlPullParser.END_TAG:
					// Clearing program after adding it keeps later stray tags from changing an
					// entity already in the list.
					if (parser.getName().equalsIgnoreCase("program") && program != null) {
						programs.add(program);
						program = null;
					}
					break;

				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On a parse or read error, the programs collected so far are still returned.
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Closing in finally means callers never need to close the stream, even after a
			// failure.
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		result.setList(programs);
		Log.i("redio", "redio--"+programs);
		return result;
	}

	@Override
	public ResultEntity<ReadioEntity> executeToObject(String json)throws ServiceException {
		// Stays null when isSuccess fails, so callers must handle a null result for any code other
		// than "000".
		ResultEntity result=null;
		Map resultMap=JSONUtils.fromJson(json,Map.class);
		List<ReadioEntity> programs = new ArrayList<ReadioEntity>();
		if(isSuccess(resultMap))
		{
			result = new ResultEntity();
			List<Map> list=MapUtil.getSafeMapWhenInteger((List)resultMap.get("programs"));
			for (int i = 0; i < list.size(); i++) {
				ReadioEntity program=new ReadioEntity();
				Map tempMap=list.get(i);
				// Each element must carry start, duration, programName and categoryId, because
				// toString is called on each value directly.
				String start=tempMap.get("start").toString();
				String duration=tempMap.get("duration").toString();
				String title=tempMap.get("programName").toString();
				String cid=tempMap.get("categoryId").toString();
				List streams=(List) tempMap.get("streams");
				// URLs are only set when there are at least two streams, taken from the entry at
				// index 1. With a single stream, playUrl and loadUrl stay unset.
				if(streams.size()>1){
					Map<String,String> stream=(Map<String, String>) streams.get(1);//取第二个流
					String mediaType="";
					String playUrl=stream.get("url");
					String loadUrl=stream.get("load");
					program.setLoadUrl(loadUrl);
					program.setPlayUrl(playUrl);
					program.setMediaType(mediaType);
				}
					// The end time is start plus duration, converted through DateUtils. It is
					// written back into the source map under "end" and not onto the entity.
					long starttemp=DateUtils.getLongFromHour(start);
					long durationtemp=DateUtils.getLongFromHour2(duration);
					long endTemp=starttemp+durationtemp;
					String end=DateUtils.getStrHourFromlong(endTemp);
					tempMap.put("end", end);
					
					program.setDuration(duration);
					program.setTitle(title);
					program.setStart(start);
					program.setCid(cid);
					// The JSON carries no play flag, so canPlay is set to an empty string.
					program.setCanPlay("");
				programs.add(program);
			}
			result.setList(programs);
			return result;
		}
		return result;
	}
	 /**
	  * Succeeds only when the map exists and its "code" value is the string "000". For example,
	  * {"code":"000"} passes, while a numeric 0 or the string "0" fails.
	  */
	 public static boolean isSuccess(Map data){
	        if(data==null||data.equals(""))
	            return false;
	        if(!"000".equals(data.get("code")))
	            return false;
	        return true;
	    }

}
