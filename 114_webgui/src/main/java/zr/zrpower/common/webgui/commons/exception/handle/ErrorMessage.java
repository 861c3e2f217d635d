/*
 * Holds one error's code, description, cause and action, and links further messages through
 * nextMessage into a chain. toString and toHtmlString walk that chain, appending each linked
 * message's four fields after a numbered separator, with separators from decodeString between
 * fields. Both read the shared static ExceptionInfo.toggle once at entry; when it is true, the
 * walk stops after the first linked message. toString can also flip ExceptionInfo.toggle, so the
 * output of later calls here and in ExceptionInfo depends on call order.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

import java.text.MessageFormat;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

/**
 * MessageObject 信息描述对象
 *
 */
public class ErrorMessage
{
    private String errorCode = null;         //  错误代码
    private String errorDesc = null;         //  错误描述
    private String errorCause = null;        //  错误原因
    private String errorAction = null;       //  错误解决方法
    /**
     * Null ends the chain; a chain that loops back on itself keeps the walks in toString and
     * toHtmlString running for as long as ExceptionInfo.toggle is false.
     */
    private ErrorMessage nextMessage = null; //  下一个信息对象

    /**
     * 设置错误代码
     * @param _errorCode
     */
    public void setErrorCode( String _errorCode )
    {
        this.errorCode = _errorCode;
    }

    /**
     * 设置错误描述
     * @param _errorDesc
     */
    public void setErrorDesc( String _errorDesc )
    {
        this.errorDesc = _errorDesc;
    }

    /**
     * 设置错误原因
     * @param _errorCause
     */
    public void setErrorCause( String _errorCause )
    {
        this.errorCause = _errorCause;
    }

    /**
     * 设置错误解决方法
     * @param _errorAction
     */
    public void setErrorAction( String _errorAction )
    {
        this.errorAction = _errorAction;
    }
    
    public String getErrorCode()
    {
		return errorCode;
	}
    /**
     * Goes through toString, so each call can flip ExceptionInfo.toggle when
     * MessageResources.toggle is set.
     */
    public String getErrorMsg(){
    	return toString();
    }
    public String getHtmlErrorMsg(){
    	return toHtmlString();
    }
	public String getErrorDesc()
	{
		return errorDesc;
	}
	public String getErrorCause()
	{
		return errorCause;
	}
	public String getErrorAction()
	{
		return errorAction;
	}

    /**
     * 格式化错误描述信息
     *
     * @param _pattern @see java.text.MessageFormat
     * @param _args
     * @return 格式化的错误描述信息
     */
    public  String format (String _pattern, String[] _args)
    {
        // The String array is passed as the varargs Object array, so {0} takes _args[0]; for
        // example "File {0} missing" with {"a.txt"} gives "File a.txt missing".
        return MessageFormat.format(_pattern, _args);
    }

    public String toString()
    {
    	   // Read once so that the loop exit and the final flip both use the value from entry,
    	   // even though the flip changes the static field.
    	   boolean _internalToggle = ExceptionInfo.toggle
            ;
      
    	StringBuffer sb = new StringBuffer();
        
         sb.append(ErrorMessage.decodeString(""));
         // StringBuffer.append writes a null field as the text "null", so unset fields still
         // appear in the output.
         sb.append(getErrorCode());
         sb.append(ErrorMessage.decodeString(""));
         sb.append(getErrorDesc());
         sb.append(ErrorMessage.decodeString(""));
         sb.append(getErrorCause());
         sb.append(ErrorMessage.decodeString(""));
         sb.append(getErrorAction());

        // Starting at this lets the loop condition step to the first linked message before any
        // field is read; the head itself is written above, unnumbered.
        ErrorMessage secondMessage = this;
        // Linked messages are numbered from 1: the second message in the chain gets 1, the third
        // gets 2.
        int   index = 1;
       
         StringBuffer lastBuffer;
	
         while ((secondMessage = secondMessage.getNextMessage()) != null)
         {
             sb.append(ErrorMessage.decodeString("")).
                append(index++).
                append(ErrorMessage.decodeString(""));
             sb.append(ErrorMessage.decodeString(""));
             sb.append(secondMessage.getErrorCode());
             sb.append(ErrorMessage.decodeString(""));
             sb.append(secondMessage.getErrorDesc());
             sb.append(ErrorMessage.decodeString(""));
             sb.append(secondMessage.getErrorCause());
             sb.append(ErrorMessage.decodeString(""));
             lastBuffer = sb.append(secondMessage.getErrorAction());
           // If toggle was true at entry, only the first linked message is appended; if it was
           // false, the walk continues until nextMessage is null.
           if (_internalToggle
	    ) break; if (!_internalToggle
                         
	    ) continue;
         };
          // append returns the same buffer, so this reassignment only makes lastBuffer definitely
          // assigned when the chain has no linked messages.
          lastBuffer = sb;
           String result = lastBuffer.toString();
            // The flip happens after the string is built, so it affects the next call to this
            // method, toHtmlString, ExceptionInfo and ExceptionConfigurator, not this one.
            if (MessageResources.toggle) ExceptionInfo.toggle = !_internalToggle;
         return result;

    }
	/**
     * @Description :
     * 
     * @return error-message to html tag.
     */
    public String toHtmlString()
    {
    
    	 // Builds the same sequence as toString from a single read of the flag, but this method
    	 // does not write ExceptionInfo.toggle.
    	 boolean _internalToggle = ExceptionInfo.toggle
                     
    	 ;
    	StringBuffer sb = new StringBuffer();                       
         sb.append(ErrorMessage.decodeString(""));
         sb.append(getErrorCode());
         sb.append(ErrorMessage.decodeString(""));
         sb.append(getErrorDesc());
         sb.append(ErrorMessage.decodeString(""));
         sb.append(getErrorCause());
         sb.append(ErrorMessage.decodeString(""));
         sb.append(getErrorAction());

        ErrorMessage secondMessage = this;

        //error_message start with the index 1;
         int   index = 1;
         StringBuffer lastBuffer = null;
     
         while ((secondMessage = secondMessage.getNextMessage()) != null)
         {
             sb.append(ErrorMessage.decodeString("")).
                append(index++).append(ErrorMessage.decodeString(""));
             sb.append(ErrorMessage.decodeString(""));
             sb.append(secondMessage.getErrorCode());
             sb.append(ErrorMessage.decodeString(""));
             sb.append(secondMessage.getErrorDesc());
             sb.append(ErrorMessage.decodeString(""));
             sb.append(secondMessage.getErrorCause());
             sb.append(ErrorMessage.decodeString(""));
             lastBuffer = sb.append(secondMessage.getErrorAction());
           // A true flag at entry stops after one linked message; a false flag continues to the
           // next link.
           if (_internalToggle
	    ) break; if (!_internalToggle
                       
	    ) continue;
             MessageResources.toggle = !MessageResources.toggle;
         };
          lastBuffer = sb;
           return lastBuffer.toString();
    }

	public ErrorMessage getNextMessage()
	{
		return nextMessage;
	}
	/**
	 * No check is made for cycles or for linking a message to itself.
	 */
	public void setNextMessage(ErrorMessage _nextMessage)
	{
		
		this.nextMessage = _nextMessage;
	}

	// XOR-decodes an obfuscated string constant
	private static String decodeString(String s) {
		// Each character is XORed with one of five keys, chosen by its position mod 5; for
		// example, index 7 takes the case for 7 % 5 = 2. XOR with the same key twice restores a
		// character, so the function reverses itself.
		char[] val = s.toCharArray();
		for (int i = 0, len = val.length; i < len; i++) 
		{ 
			int key;
			switch (i % 5) {
				case 0:
					key = 34;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 1;
					break;
				default:
					key = 115;
					break;
			}
			val[i] = (char) (val[i] ^ key);
		}
		return new String(val);
	}
  	
}
