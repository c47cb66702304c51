/*
 * Picks a news-list URL from a channel index and a page number, and executeToREST returns it
 * unchanged.
 */
package cn.privilin.chinaradio.request;

public class NewsRequest extends BaseGetRequest {
	private String url = "";
	
	private String[] urls= new String[]{ApiConstant.API_NEWS_YGXW,
			ApiConstant.API_NEWS_XWZH,
			ApiConstant.API_NEWS_XWWGF,
			ApiConstant.API_NEWS_YGYXW,
			ApiConstant.API_NEWS_QQHYGBW};
	
	
	/**
	 * 根据频道和页码构造请求地址
	 * @param pindaoIndex
	 *            频道索引
	 * @param pageIndex
	 *            页码，0为首页
	 */
	public NewsRequest(int pindaoIndex,int pageIndex){
		if (pageIndex == 0) {
			url = urls[pindaoIndex];
		}
		else {
			// Later pages rename the file, e.g. channel 0, page 2 gives .../ygxwkhd/index_2.json.
			// An index outside 0–4 throws ArrayIndexOutOfBoundsException.
			url = urls[pindaoIndex].replace("index.json", "index_"+pageIndex+".json");
		}
	}
	@Override
	public String executeToREST() {
		
		return url;
	}

}
