/*
 * Each public method pairs a request object with a parser, sends the request over HTTP and hands
 * the response to the parser, which builds a ResultEntity. The private helpers create a GET or
 * POST connector, read its response and call parser.executeToObject. The stream-based helpers pass
 * the response as a stream, while getEntities2 reads it as a String first. Which getEntities
 * overload runs depends on the declared type of the request variable, so a BasePostRequest always
 * goes through HttpPostConnector. No state is kept between calls.
 */
package cn.privilin.chinaradio.service;

import news.cnr.cn.entity.CommentEntity;
import cn.privilin.chinaradio.entity.CommentNumEntity;
import cn.privilin.chinaradio.entity.MoreRegisterEntity;
import cn.privilin.chinaradio.entity.NewsEntity;
import cn.privilin.chinaradio.entity.PublishEntity;
import cn.privilin.chinaradio.entity.ReadioEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.net.HttpGetConnector;
import cn.privilin.chinaradio.net.HttpPostConnector;
import cn.privilin.chinaradio.parser.BaseParser;
import cn.privilin.chinaradio.parser.CommentListParser;
import cn.privilin.chinaradio.parser.CommentNumPaser;
import cn.privilin.chinaradio.parser.MoreLoginParser;
import cn.privilin.chinaradio.parser.MoreRegisterParser;
import cn.privilin.chinaradio.parser.News2Parser;
import cn.privilin.chinaradio.parser.PublishParser;
import cn.privilin.chinaradio.parser.ReadioParser;
import cn.privilin.chinaradio.request.BaseGetRequest;
import cn.privilin.chinaradio.request.BasePostRequest;
import cn.privilin.chinaradio.request.CommentListRequest;
import cn.privilin.chinaradio.request.CommentNumRequest;
import cn.privilin.chinaradio.request.MoreFeedBackRequset;
import cn.privilin.chinaradio.request.MoreLoginRequest;
import cn.privilin.chinaradio.request.MoreRegisterRequest;
import cn.privilin.chinaradio.request.NewsRequest;
import cn.privilin.chinaradio.request.PublishRequest;
import cn.privilin.chinaradio.request.ReadioRequest;

import java.io.InputStream;

public class ChinaRadioService {
	/**
	 * @param pageNum 标识第几页
	 * @throws ServiceException
	 */
	public ResultEntity<NewsEntity> getTestNewsList(int pindaoIndex,int pageNum)
			throws ServiceException{
		// The request is declared as BaseGetRequest, so the GET overload of getEntities is chosen.
		BaseGetRequest request= new NewsRequest(pindaoIndex,pageNum);
		BaseParser parser = new News2Parser();
		// The cast is unchecked because the helpers return ResultEntity<?>. The element type
		// depends entirely on News2Parser producing NewsEntity items.
		@SuppressWarnings("unchecked")
		ResultEntity<NewsEntity> entities = (ResultEntity<NewsEntity>) getEntities(request,parser);
		return entities;
		
	}
	/**
	 * @param newsid 新闻的id
	 * @param newsurl  新闻的url
	 * @param mess 用户该条新闻对应的评论信息
	 * @return 返回新闻发布成功失败消息信息
	 * @throws ServiceException
	 */
	public ResultEntity<PublishEntity> getPublishEntity(String url,String newsid,String newsurl,String mess,String title)
			throws ServiceException{
		BasePostRequest post = new PublishRequest(url, newsid, newsurl, mess,title);
		BaseParser parser = new PublishParser();
		// postEntities has the same body as the POST overload of getEntities; only the name
		// differs.
		@SuppressWarnings("unchecked")
		ResultEntity<PublishEntity> entities = (ResultEntity<PublishEntity>) postEntities(post, parser);
		return entities;
		
	}
	public ResultEntity<CommentNumEntity> getCommentNumEntity(String url,String newsid) 
			throws ServiceException{
		BasePostRequest post = new CommentNumRequest(url,newsid);
		BaseParser parser = new CommentNumPaser();
		@SuppressWarnings("unchecked")
		ResultEntity<CommentNumEntity> entities = (ResultEntity<CommentNumEntity>) postEntities(post, parser);
		return entities;
	}
	public ResultEntity<CommentEntity> getCommentListEntity(String url,int page,int newsid,int num)
			throws ServiceException {
		// CommentListRequest takes its arguments in a different order from this method: page,
		// newsid, num, url.
		BasePostRequest post = new CommentListRequest(page,newsid,num, url);
		BaseParser parser = new CommentListParser();
		// Although it is named getEntities, this call resolves to the BasePostRequest overload
		// because post is declared as BasePostRequest, so the comment list is fetched by POST.
		@SuppressWarnings("unchecked")
		ResultEntity<CommentEntity> entities = (ResultEntity<CommentEntity>) getEntities(post, parser);
		return entities;
	
	}
	public HttpPostConnector getMoreFeedBack(String message) throws ServiceException{
		BasePostRequest moreYiJianFanKuiRequset = new MoreFeedBackRequset(message);
		// The connector is returned without reading any response or running a parser, so the
		// caller handles the reply.
		HttpPostConnector connector = new HttpPostConnector(moreYiJianFanKuiRequset);
		return connector;
	}
	/**
	 * @param url  数据请求的地址
	 *        
	 * @return    返回一个结果的对象
	 * @throws ServiceException
	 */
	public ResultEntity<ReadioEntity> getXmlConnector(String url)
			throws ServiceException{
		// The caller supplies the full request address, and ReadioParser reads the response from a
		// stream.
		BaseGetRequest request= new ReadioRequest(url);
		BaseParser parser = new ReadioParser();
		@SuppressWarnings("unchecked")
		ResultEntity<ReadioEntity> entities = (ResultEntity<ReadioEntity>) getEntities(request,parser);
		return entities;
		
	}
	
	/**
	 * @param mUserName 用户名
	 * @param mPassWord 用户密码
	 * @return 返回用户登录后的用户名和用户id
	 * @throws ServiceException
	 */
	public ResultEntity<MoreRegisterEntity> getMoreDengLuEntity(String mUserName,String mPassWord)throws ServiceException{
		BasePostRequest mBasePostRequest=new  MoreLoginRequest(mUserName,mPassWord);
		BaseParser mBaseParser = new MoreLoginParser();
		// The login request is declared as BasePostRequest, so this goes through the POST
		// overload. Login and registration both yield MoreRegisterEntity.
		@SuppressWarnings("unchecked")
		ResultEntity<MoreRegisterEntity> entities = (ResultEntity<MoreRegisterEntity>) getEntities(mBasePostRequest,mBaseParser);
		return entities;
	}
	/**
	 * @param mUserName 用户名
	 * @param mPassWord 用户密码
	 * @return 返回用户注册后的用户名和用户id
	 * @throws ServiceException
	 */
	public ResultEntity<MoreRegisterEntity> getMoreZhuCeEntity(String mUserName,String mPassWord)throws ServiceException{
		BasePostRequest mBasePostRequest=new  MoreRegisterRequest(mUserName,mPassWord);
		BaseParser mBaseParser = new MoreRegisterParser();
		// This uses the same POST path and result type as login, with a different request and
		// parser.
		@SuppressWarnings("unchecked")
		ResultEntity<MoreRegisterEntity> entities = (ResultEntity<MoreRegisterEntity>) getEntities(mBasePostRequest,mBaseParser);
		return entities;
	}
	
	private ResultEntity<?> getEntities(BasePostRequest request,BaseParser parser)
			throws ServiceException{
		HttpPostConnector httpPostConnector = new HttpPostConnector(request);
		// The response stream goes straight to the parser without buffering.
		InputStream in = httpPostConnector.getResponse();

		ResultEntity<?> totalEntity = parser.executeToObject(in);
		return totalEntity;
	}
	
	
	/**
	 * This overload is the GET counterpart of the one above and is chosen for any BaseGetRequest
	 * argument.
	 */
	private ResultEntity<?> getEntities(BaseGetRequest request,BaseParser parser)
			throws ServiceException{
		
		HttpGetConnector connector = new HttpGetConnector(request);
		InputStream in = connector.getResponse();
		
		
		ResultEntity<?> totalEntity = parser.executeToObject(in);
		return totalEntity;
	}
	
	private ResultEntity<?> postEntities(BasePostRequest post,BaseParser parser)
			throws ServiceException{
		
		HttpPostConnector connector = new HttpPostConnector(post);
		InputStream in = connector.getResponse();
		
		ResultEntity<?> totalEntity = parser.executeToObject(in);
		return totalEntity;
	}
	
	
	/**
	 * @param url  数据请求的地址
	 *        
	 * @return    返回一个结果的对象
	 * @throws ServiceException
	 */
	public ResultEntity getJsonConnector(String url)
			throws ServiceException{
		// This uses the same request and parser as getXmlConnector, but getEntities2 parses the
		// body from a String. The raw ResultEntity return type means no cast is needed.
		BaseGetRequest request= new ReadioRequest(url);
		BaseParser parser = new ReadioParser();
		ResultEntity entities = getEntities2(request,parser);
		return entities;
		
	}
	private ResultEntity<?> getEntities2(BaseGetRequest request,BaseParser parser)
			throws ServiceException{
		
		HttpGetConnector connector = new HttpGetConnector(request);
		// The whole response body is read into a String before parsing, and executeToObject is
		// then called with that String.
		String data = connector.getResponseStr();
		
		
		ResultEntity<?> totalEntity = parser.executeToObject(data);
		return totalEntity;
	}
}
