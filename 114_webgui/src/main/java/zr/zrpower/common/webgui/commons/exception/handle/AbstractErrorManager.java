/*
 * Builds ErrorMessage objects by looking up action, cause and description for an error key in an
 * ExceptionInfo, which subclasses may swap via setInfo.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

import java.text.MessageFormat;
import java.util.HashMap;

public abstract class AbstractErrorManager implements IErrorManager
{
	protected ExceptionInfo info = new ExceptionInfo(new HashMap());

	protected AbstractErrorManager()
	{
	}

	protected ExceptionInfo getInfo()
	{
		return info;
	}

	protected void setInfo(ExceptionInfo newInfo)
	{
		info = newInfo;
	}

	public ErrorMessage createErrorMessage(String key)
	{
		ErrorMessage eMessage = new ErrorMessage();
		eMessage.setErrorAction(getInfo().getErrAction(key));
		eMessage.setErrorCause(getInfo().getErrCause(key));
		eMessage.setErrorCode(key);
		eMessage.setErrorDesc(getInfo().getErrDesc(key));
		return eMessage;
	}

	public ErrorMessage createErrorMessage(String key, String[] values)
	{
		ErrorMessage eMessage = new ErrorMessage();
		eMessage.setErrorAction(getInfo().getErrAction(key));
		eMessage.setErrorCause(getInfo().getErrCause(key));
		eMessage.setErrorCode(key);
		// Only the description is formatted: with description "File {0} missing" and values
		// {"a.txt"}, it becomes "File a.txt missing", while action and cause stay raw.
		eMessage.setErrorDesc(format(getInfo().getErrDesc(key), values));
		return eMessage;
	}

	public String format(String pattern, String[] arguments)
	{
		// A single quote in the pattern starts quoted text, so a literal apostrophe needs to be
		// written twice.
		return MessageFormat.format(pattern, arguments);
	}
}
