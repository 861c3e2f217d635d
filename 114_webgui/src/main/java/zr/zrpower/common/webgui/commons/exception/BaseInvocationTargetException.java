/*
 * Wraps a reflective InvocationTargetException, keeping both it and its target, and reports the
 * target as the cause instead of BaseException's field.
 */
package zr.zrpower.common.webgui.commons.exception;

import java.lang.reflect.InvocationTargetException;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;


public class BaseInvocationTargetException extends BaseException
{
	InvocationTargetException invocationException;

	Throwable targetException = this;

	public Throwable getTargetException()
	{
		return targetException;
	}


	public BaseInvocationTargetException(InvocationTargetException e1)
	{
		super();
		// Building this exception can flip the static causeChaining, which changes getCause for
		// every BaseException; this happens only while MessageResources.stateFlag is true.
		boolean oldChaining = causeChaining;
		invocationException = e1;
		targetException = e1.getTargetException();
		if (MessageResources.stateFlag)
		{
			causeChaining = !oldChaining;
		}
	}


	public BaseInvocationTargetException(String message, InvocationTargetException e1)
	{
		super(message);
		boolean oldChaining = causeChaining;
		invocationException = e1;
		targetException = e1.getTargetException();
		// Here the roles swap: when causeChaining was already true, the shared
		// MessageResources.stateFlag is flipped instead.
		if (oldChaining)
		{
			MessageResources.stateFlag = !MessageResources.stateFlag;
		}
	}


	public Throwable getCause()
	{
		return targetException;
	}
}
