/*
 * Unchecked counterpart of the checked base exception, keeping an optional cause in its own field
 * with this as the no-cause marker that getCause reports as null.
 */
package zr.zrpower.common.webgui.commons.exception;

public class BaseRuntimeException extends RuntimeException
{
	Throwable cause = this;

	public BaseRuntimeException()
	{
		super();
	}

	public BaseRuntimeException(String message)
	{
		super(message);
	}

	public BaseRuntimeException(String message, Throwable throwableRef)
	{
		super(message);
		cause = throwableRef;
	}

	public BaseRuntimeException(Throwable throwableRef)
	{
		super();
		cause = throwableRef;
	}

	@Override
	public synchronized Throwable getCause()
	{
		return (cause == this ? null : cause);
	}
}
