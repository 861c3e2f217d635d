/*
 * Base for IExceptionHandler implementations; both handlerMessage methods have empty bodies, so
 * subclasses override only the variant they need.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

import zr.zrpower.common.webgui.commons.exception.BaseException;

public abstract class AbstractExceptionHandler implements IExceptionHandler
{
	static Class handlerClass;

	public void handlerMessage(BaseException myException)
	{
	}

	public void handlerMessage(ErrorMessage eMessage, BaseException myException)
	{
	}
}
