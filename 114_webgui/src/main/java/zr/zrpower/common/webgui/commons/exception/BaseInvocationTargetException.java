/*
 * Checked exception wrapping a reflective InvocationTargetException; each constructor unwraps the
 * exception thrown by the invoked method and reports it as both target and cause.
 */
package zr.zrpower.common.webgui.commons.exception;

import java.lang.reflect.InvocationTargetException;


public class BaseInvocationTargetException extends BaseException
{
	InvocationTargetException invocationException;

	/**
	 * Starts as this, but both constructors overwrite it with the wrapped exception's target.
	 */
	Throwable targetException = this;

	public Throwable getTargetException()
	{
		return targetException;
	}


	public BaseInvocationTargetException(InvocationTargetException e1)
	{
		super();
		// A null argument throws NullPointerException at the next line.
		invocationException = e1;
		targetException = e1.getTargetException();
	}


	public BaseInvocationTargetException(String message, InvocationTargetException e1)
	{
		super(message);
		invocationException = e1;
		targetException = e1.getTargetException();
	}


	public Throwable getCause()
	{
		return targetException;
	}
}
