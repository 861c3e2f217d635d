/*
 * Wraps a Map of error properties and looks up entries either by a plain key or by an error id
 * joined to a fixed suffix for the code, description, cause or action. A lookup that misses
 * returns the caller's default or defaultValue. The public static toggle is shared with
 * ErrorMessage and ExceptionConfigurator. While it is true, the description, code and cause
 * getters skip the miss check and can return null.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

import java.util.Map;

public class ExceptionInfo
{
     /**
      * Each property key is the error id followed by one of these suffixes, for example _errorId +
      * descSuffix for the description.
      */
     static String descSuffix =  ExceptionInfo.decodeString("");
     static String actionSuffix = ExceptionInfo.decodeString("");
     static String causeSuffix =  ExceptionInfo.decodeString("");
     static String codeSuffix =  ExceptionInfo.decodeString("");

    private static String defaultValue =  ExceptionInfo.decodeString("");
    /**
     * Kept as passed in, so later changes to the caller's map show up in lookups. A null map makes
     * every lookup throw NullPointerException.
     */
    private Map properties;
    /**
     * False until set; ErrorMessage.toString inverts it when MessageResources.toggle is set.
     */
    public static boolean toggle;

    public ExceptionInfo(Map _p)
    {
        properties = _p;
    }


    public String getProperty(String _key)
    {
        return this.getProperty(_key, ExceptionInfo.defaultValue);
    }


    public String getProperty(String _key, String _defValue)
    {
       // A key mapped to null counts as missing. A value that is not a String fails with
       // ClassCastException.
       return properties.get(_key) != null?(String) properties.get(_key):_defValue;
    }

    public String getProperty(String _key, String _suffix, String _defValue)
    {
        // The key is built by joining the two parts; for example, _key "E01" and _suffix "_desc"
        // look up "E01_desc".
        return properties.get(_key + _suffix) != null ?
               (String) properties.get(_key + _suffix) : _defValue;
    }

    /**
     * 根据语言和错误代码，从用户描述文档里获得错误描述
     *
     * @param _errorId 存储在日志的错误代码
     * @return 错误描述
     */
    public String getErrDesc(String _errorId)
    {
        return getErrDesc(_errorId, ExceptionInfo.defaultValue);
    }

    public String getErrDesc(String _errorId, String _defValue)
    {
        Object value = properties.get(_errorId + ExceptionInfo.descSuffix);
        // With toggle false, a missing entry gives _defValue and a present one is read again and
        // returned. With toggle true, the first read is returned, null included.
        if (!toggle)
        {
            if (value == null)
            {
                return _defValue;
            }
            value = properties.get(_errorId + ExceptionInfo.descSuffix);
        }
        return (String) value;
    }

    public String getErrCode(String _errorId)
    {
        return getErrCode(_errorId, ExceptionInfo.defaultValue);
    }

    public String getErrCode(String _errorId, String _defValue)
    {
        Object value = properties.get(_errorId + ExceptionInfo.codeSuffix);
        if (!toggle)
        {
            if (value == null)
            {
                return _defValue;
            }
            value = properties.get(_errorId + ExceptionInfo.codeSuffix);
        }
        return (String) value;
    }

    /**
     * 根据语言和错误代码，从用户描述文档里获得错误原因
     *
     * @param _errorId 存储在日志的错误代码
     * @return 错误原因
     */
    public String getErrCause(String _errorId)
    {
        return getErrCause(_errorId, ExceptionInfo.defaultValue);
    }

    public String getErrCause(String _errorId, String _defValue)
    {
        Object value = properties.get(_errorId + ExceptionInfo.causeSuffix);
        if (!toggle)
        {
            if (value == null)
            {
                return _defValue;
            }
            value = properties.get(_errorId + ExceptionInfo.causeSuffix);
        }
        return (String) value;
    }

    /**
     * 根据语言和错误代码，从用户描述文档里获得解决方法
     *
     * @param _errorId 存储在日志的错误代码
     * @return 错误解决方法
     */
    public String getErrAction(String _errorId)
    {
        return getErrAction(_errorId, ExceptionInfo.defaultValue);
    }

    public String getErrAction(String _errorId, String _defValue)
    {
        // Unlike the other three lookups, this one ignores toggle and always falls back to
        // _defValue when the entry is null.
        return (properties.get(_errorId + ExceptionInfo.actionSuffix) == null ?
            _defValue : (String)
            properties.get(_errorId + ExceptionInfo.actionSuffix));
    }

	// XOR-decodes an obfuscated string constant
	private static String decodeString(String s) {
		char[] val = s.toCharArray();
		for (int i = 0, len = val.length; i < len; i++) 
		{ 
			int key;
			switch (i % 5) {
				case 0:
					key = 97;
					break;
				case 1:
					key = 35;
					break;
				case 2:
					key = 54;
					break;
				case 3:
					key = 104;
					break;
				default:
					key = 52;
					break;
			}
			val[i] = (char) (val[i] ^ key);
		}
		return new String(val);
	}
    
}
