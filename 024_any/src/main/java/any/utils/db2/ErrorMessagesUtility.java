/*
 * Holds the four values needed to describe an error (message key, numeric exception type, default
 * message text and optional message parameters) so one object can be handed to several exception
 * constructors; it only stores and returns them.
 */
package any.utils.db2;

/**
 * Container class used to pass information common to several exceptions.
 */
public class ErrorMessagesUtility {

    private String messageKey = "";
    private int exceptionType = 0;
    private String defaultMessage = "";
    private Object[] messageParameters = null;

    public ErrorMessagesUtility(String messageKey, int exceptionType, String defaultMessage, Object[] parm) {
        this.messageKey = messageKey;
        this.exceptionType = exceptionType;
        this.messageParameters = parm;
        this.defaultMessage = defaultMessage;
    }

    /**
     * messageParameters keeps its null initial value here, so getMessageParameters returns null
     * for objects built with this constructor.
     */
    public ErrorMessagesUtility(String messageKey, int exceptionType, String defaultMessage) {
        this.messageKey = messageKey;
        this.exceptionType = exceptionType;
        this.defaultMessage = defaultMessage;
    }

    public String getMessageKey(){
        return messageKey;
    }

    public String getDefaultMessage(){
        return defaultMessage;
    }

    public Object[] getMessageParameters(){
        return messageParameters;
    }

    public int getExceptionType(){
        return exceptionType;
    }
}
