/*
 * Abstract parent of the response parsers, turning a server reply into a ResultEntity; subclasses
 * must implement the stream version.
 */
package cn.privilin.chinaradio.parser;

import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;

import java.io.InputStream;

public abstract class BaseParser {
	
	protected final String ENCODE = "UTF-8";//编码格式
	
	protected final int ERROR_CODE_SUCCESS = 1;
	protected final int ERROR_CODE_FAILURE = 2;
	
	protected final String DEFAULT_ERROR_MESSAGE = "Default Error Message!";
	
	public abstract ResultEntity executeToObject(InputStream in) throws ServiceException;
	
	/**
	 * Returns null here, so the string form yields null for any subclass that does not override
	 * it.
	 */
	public ResultEntity<?> executeToObject(String data) throws ServiceException {
		return null;
	}
}
