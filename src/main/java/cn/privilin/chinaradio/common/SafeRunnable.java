/*
 * Runnable base whose run calls requestData and hands any ServiceException it throws to
 * processServiceException; other exceptions still propagate to the caller.
 */
package cn.privilin.chinaradio.common;

import cn.privilin.chinaradio.exception.ServiceException;

public abstract class SafeRunnable implements Runnable {

	@Override
	public void run() {
		try {
			requestData();
		} catch (ServiceException e) {
			processServiceException(e);
		}
	}

	public abstract void requestData() throws ServiceException;

	public abstract void processServiceException(ServiceException e);

}
