/*
 * Checked exception that keeps an optional cause in its own field rather than passing it to the
 * superclass, using a reference to itself as the marker for no cause.
 */
package zr.zrpower.common.webgui.commons.exception;

public class BaseException extends Exception
{
	/**
	 * Starts as this, so the no-argument and message-only constructors leave the cause unset and
	 * getCause returns null.
	 */
	Throwable cause = this;

	public static boolean causeChaining = false;

	public BaseException()
	{
		super();
	}

	public BaseException(String message)
	{
		super(message);
	}

	public BaseException(String message, Throwable throwableRef)
	{
		super(message);
		cause = throwableRef;
	}

	public BaseException(Throwable throwableRef)
	{
		super();
		cause = throwableRef;
	}


	/**
	 * The this marker reads as null, with chaining on or off.
	 */
	public Throwable getCause()
	{
		Throwable cause = this.cause;
		if (causeChaining == false)
		{
			cause = (cause != this) ? this.cause : null;
		}
		return (cause != this) ? cause : null;
	}
}
