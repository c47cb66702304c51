/*
 * Abstract base for the HTTP connectors: subclasses return the server's response either as a
 * stream or as a string, both declaring ServiceException, and share the GET and POST method names.
 */
package cn.privilin.chinaradio.net;

import cn.privilin.chinaradio.exception.ServiceException;

import java.io.InputStream;

/**
 * 
 * ClassName:BaseHttpConnector
 * 
 * @Description: http连接
 */
public abstract class BaseHttpConnector {
	public static final String METHOD_GET = "GET";
	public static final String METHOD_POST = "POST";

	/**
	 * 获取服务器返回的流
	 * 
	 * @throws ServiceException
	 */
	public abstract InputStream getResponse() throws ServiceException;

	/**
	 * 获取服务器返回的字符串
	 * 
	 * @throws ServiceException
	 */
	public abstract String getResponseStr() throws ServiceException;

}
