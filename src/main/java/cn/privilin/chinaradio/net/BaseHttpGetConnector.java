/*
 * Adds an abstract stream-returning getGetResponse to the inherited connector contract.
 */
package cn.privilin.chinaradio.net;

import java.io.InputStream;

public abstract class BaseHttpGetConnector extends BaseHttpConnector {
	public abstract InputStream getGetResponse();
}
