package any.any;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;
import com.ibm.jac.utils.FixMessageFormat;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

public class CollectorException extends Exception {

    /**
     * 字段功能说明 共通的消息ID.
     */
    public static final String COMMON_MESSAGE_CATALOG = "com.ibm.jac.msg.CollectorMessages";

    /**
     * 字段功能说明 默认的logMessage buffer尺寸.
     */
    private static int bufferSize = 500;

    /**
     * 字段功能说明 错误区分符.
     */
    private static char separator = '|';

    /**
     * 字段功能说明 错误信息ID.
     */
    private String messageKey = null;

    /**
     * 字段功能说明 Message DataVector : column 1.
     */
    private String message;

    /**
     * 字段功能说明 引用名.
     */
    private String catalog = COMMON_MESSAGE_CATALOG;

    /**
     * 字段功能说明 Message DataVector : column 4.
     */
    private Object[] errorParams = null;

    /**
     * 字段功能说明 错误原因.
     */
    private ArrayList errorCauses = null;

    /**
     * 字段功能说明 错误信息(CollectorException对象).
     */
    private ArrayList nestedErrors = null;

    /**
     * 字段功能说明 错误信息(com.ibm.jac.Message 对象).
     */
    private ArrayList errorMessages = null;

    /**
     * Wraps a list of CollectorException objects as nested errors.
     * The parameter array is sized to the largest parameter count among them.
     */
    public CollectorException(ArrayList nestedErrors) {
        int maxParams = 0;
        Iterator iter = nestedErrors.iterator();
        while (iter.hasNext()) {
            CollectorException errorInstance = (CollectorException) iter.next();
            Object[] params = errorInstance.getErrorParams();
            int count = params == null ? 0 : params.length;
            maxParams = maxParams > count ? maxParams : count;
        }
        this.message = "";
        this.catalog = "";
        this.messageKey = "";
        this.errorParams = new Object[maxParams];
        this.nestedErrors = nestedErrors;
    }

    public CollectorException(String message) {
        this.message = message;
    }

    public CollectorException(String message, Exception ex) {
        this.message = message;
        addErrorCause(ex);
    }

    public CollectorException(String key, String message, Object[] params) {
        this.messageKey = key;
        this.message = message;
        this.errorParams = params;
    }

    public CollectorException(String key, String message, Object[] params, Exception ex) {
        this.messageKey = key;
        this.message = message;
        this.errorParams = params;
        addErrorCause(ex);
    }

    public CollectorException(String key, String catalog, String message, Object[] params) {
        this.messageKey = key;
        this.message = message;
        this.errorParams = params;
        this.catalog = catalog;
    }

    public CollectorException(String key, String catalog, String message, Object[] params, Exception ex) {
        this.messageKey = key;
        this.message = message;
        this.errorParams = params;
        this.catalog = catalog;
        addErrorCause(ex);
    }

    public Object[] getErrorParams() {
        return this.errorParams;
    }

    public void addErrorMessage(Message msg) {
        if (this.errorMessages == null)
            this.errorMessages = new ArrayList();

        this.errorMessages.add(msg);
    }

    public void addErrorCause(Exception ex) {
        if (this.errorCauses == null)
            this.errorCauses = new ArrayList();

        this.errorCauses.add(ex);
    }

    public Exception[] getErrorCauses() {
        if (this.errorCauses == null)
            return new Exception[0];
        return (Exception[]) this.errorCauses.toArray(new Exception[0]);
    }

    /**
     * * Returns the message key.
     */
    public String getErrorMsgKey() {
        return this.messageKey;
    }

    /**
     * * Create and return an HCM collector V2 Message.
     * Appends stack trace infomation to the DataVector of the Message 
     * object if appendTrace is true. All nested Errors are added as 
     * rows on the DataVector of the Message object. Used internally.
     * <p>
     * @return the Message created.
     * @param collector the V2 collector creating the message
     * @param appendTrace whether or not to append trace info
     */
    private Message buildMessage(CollectorV2 collector, boolean appendTrace) {

        Message msg = null;

        if (this.messageKey == null) {
            msg = collector.errorMessage(message);
        }
        else {
            msg = collector.errorMessage(messageKey, catalog, message, errorParams);
        }

        if (appendTrace) {
            appendCauseTrace(msg, this);
        }

// 指示了Nested Error的情况
        if (this.nestedErrors != null) {

//root error has already been put in as first row
            msg.getDataVector().remove(1);

//add rows for nested errors
            Iterator iter = this.nestedErrors.iterator();
            while (iter.hasNext()) {

                CollectorException errorInstance = (CollectorException) iter.next();
                Object[] params = errorInstance.errorParams == null ? new Object[0] : errorInstance.errorParams;

                FixMessageFormat format = new FixMessageFormat(errorInstance.message, Locale.getDefault());
                Object[] row = new Object[4 + params.length];
                row[0] = format.format(params);
                row[1] = collector.getClass().getName();
//nest errors wrap root error, root error catalog
                row[2] = errorInstance.catalog;
// has identical key
                row[3] = errorInstance.messageKey;

                for (int i = 0; i < params.length; i++) {
                    row[4 + i] = params[i];
                }

                msg.getDataVector().addElement(row);

                if (appendTrace)
                    appendCauseTrace(msg, errorInstance);

            }
        }
        return msg;
    }

    /**
     * * Append stack trace information to a message reporting a nested error
     * or an error cause. The DataVector for the message object will contain
     * error rows in the pre-existing format. The last row of the DataVector
     * will then contain an additional element that is a concatenated stack
     * trace. The number and size of error rows will determine if the message
     * will be truncated.  Used internally.
     * <p>
     * @param msg the <code>Message</code> object to append the trace information to.
     * @param ex the <code>Exception</code> object used to create a stack trace
     */
    private static void appendCauseTrace(Message msg, Exception ex) {
        try {

            int last = msg.getDataVector().size() - 1;
            Object[] row = (Object[]) msg.getDataVector().get(last);
            StringBuffer sb = new StringBuffer(bufferSize);
            sb.append((String) row[0]);

            String pad = new String(" " + separator + "(" + 0 + ") ");
            CharArrayWriter cr = new CharArrayWriter();
            PrintWriter pw = new PrintWriter(cr);
            ex.printStackTrace(pw);
            String[] sa = splitTokens(cr.toString(), "\r\n\t");

//if no carriage return is returned from cr.toString split other wise
            if (sa.length == 1) {
                sa = splitTokens(sa[0], "\n\t");
            }

//if no linefeed is returned from cr.toString split other wise
            if (sa.length == 1) {
                sa = splitTokens(sa[0], "\r\t");
            }

            for (int i = 0; i < sa.length; i++) {

                if (sb.length() + sa[i].length() + pad.length() < sb.capacity()) {
//add a token to sb if it dont over flow sb
                    sb.append(pad).append(sa[i]);
                }
                else {
//truncate trace to fit
                    break;
                }

                pad = new String(separator + "(" + (i + 1) + ") ");
            }
// update row
            row[0] = sb.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
     * * Tokenizes a string and returns the parsed results in a String
     * array. Used Internally.
     *
     * @param s string to tokenize
     * @param de string containing delimiting characters
     * @return a String[] containing the results
     */
    private static String[] splitTokens(String s, String de) {
        StringTokenizer st = new StringTokenizer(s, de);
        ArrayList args = new ArrayList();
        while (st.hasMoreTokens()) {
            args.add(st.nextToken());
        }
        String[] sa = new String[args.size()];
        for (int i = 0; i < sa.length; i++) {
            sa[i] = (String) args.get(i);
        }
        return sa;
    }

  /**
     * * Constructs an array of Messages needed to publish an error
     * to the HCM console, 1st element is the useful error message,
     *  following elements are the added error messages
     *
     * @param collector the V2 collector creating the messages
     */
    public Message[] getErrorMessages(CollectorV2 collector) {
        Message msg = this.buildMessage(collector, true);

        Message[] msgArray;

        if (this.errorCauses != null) {

            Iterator iter = this.errorCauses.iterator();

// 处理错误信息
            while (iter.hasNext()) {
                Exception ex = (Exception) iter.next();
                appendCauseTrace(msg, ex);
            }
        }

//already have msg at top of errorMessages iterator
//always at least 1 for error instance message
        if (this.errorMessages != null) {
            msgArray = new Message[this.errorMessages.size() + 1];
            msgArray[0] = msg;
            int index = 1;
            Iterator iter = this.errorMessages.iterator();
            while (iter.hasNext()) {
                msgArray[index++] = (Message) iter.next();
            }

            return msgArray;
        }
        else {
//else just return msg
            msgArray = new Message[1];
            msgArray[0] = msg;
            return msgArray;
        }
    }

    /**
     * * Returns an array of <code>com.ibm.jac.Message</code> objects with a
     * top level message describing the method and <code>Exception</code> provided,
     * with a stack trace of the <code>Exception</code> appended. Used when
     * an unexpected <code>Exception</code> occurs during processing and needs
     * to be reported.  Defaults to use the <code>executeV2()</code> method.
     *
     * @param collector the <code>Collector</code> expecting the <code>Message</code>
     * @param except the <code>Exception</code> that was caught
     * @return the array of corresponding <code>Message</code> objects to send to the HCM
     */
    public static Message[] createErrorMessagesFromException(CollectorV2 collector, Exception except) {
        return CollectorException.createErrorMessagesFromException(collector, except, "executeV2");
    }

    /**
     * * Returns an array of <code>com.ibm.jac.Message</code> objects with a
     * top level message describing the method and <code>Exception</code> provided,
     * with a stack trace of the <code>Exception</code> appended. Used when
     * an unexpected <code>Exception</code> occurs during processing and needs
     * to be reported.
     *
     * @param collector the <code>Collector</code> expecting the <code>Message</code>
     * @param except the <code>Exception</code> that was caught
     * @param methodName the method name that was processing the <code>Exception</code>
     * @return the array of corresponding <code>Message</code> objects to send to the HCM
     */
    public static Message[] createErrorMessagesFromException(CollectorV2 collector, Exception except, String methodName) {
        String messageKey = "HCVHC0000E";
        Message currentMsg = null;
        currentMsg = collector.errorMessage(messageKey, COMMON_MESSAGE_CATALOG, "The {0} collector encountered an exception in the {1} method.  "
                        + "The following exception was not handled: {2}", 
                        new Object[] { collector.getClass().getName(), methodName, except.getClass().toString() });
        appendCauseTrace(currentMsg, except);
        Message[] msgArray = new Message[1];
        msgArray[0] = currentMsg;
        return msgArray;
    }

    public void logMessage(CollectorV2 collector, String message) {

        // if error cause exists log its stack trace
        if (this.errorCauses != null && this.errorCauses.size() > 0) {
            Iterator iter = this.errorCauses.iterator();
            while (iter.hasNext()) {
                Exception ex = (Exception) iter.next();
                collector.stackTrace(ex, collector, "");
            }
        }

        // log error instance
        collector.stackTrace(this, collector, message);

        collector.logMessage(this.messageKey, this.catalog, this.message, this.errorParams);
    }
}
