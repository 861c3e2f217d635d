package any.utils.db2;

import com.ibm.jac.LocalizedException;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * System exception raised when a system deals with the operating system and
 * something went wrong: executing a command, parsing the output etc. <p>
 *
 * Typically a root cause exception is present.
 */
public class SystemException extends LocalizedException {
    private String command = null;
    private String cmdOutput = null;
    /**
     * Reads 0 both when it was never set and when the command exited with 0.
     */
    private int cmdReturnCode = 0;
    /**
     * Kept apart from the Throwable cause chain; toString shows only its message.
     */
    private Exception rootCause = null;

    /**
     * Creates a LocalizedException with no parameters.
     */
    public SystemException() {
        // Uses the three-argument superclass form, leaving the message parameters unset.
        super(null, null, null);
    }

    /**
     * Creates a LocalizedException with the given defaultMessage.
     *
     * @param defaultMessage Default message (in english) to be used for this LocalizedException.
     */
    public SystemException(String defaultMessage) {
        super(null, null, defaultMessage, null);
    }

    /**
     * Creates a LocalizedException with the given error key, bundle string and default message.
     *
     * @param errorKey Error message key as string.
     * @param bundleString Message resource bundle string.
     * @param defaultMessage Default message (in English) to be used for this LocalizedException.
     */
    public SystemException(String errorKey, String bundleString, String defaultMessage) {
        super(errorKey, bundleString, defaultMessage);
    }

    /**
     * Creates a LocalizedException with the given error key, bundle string, and default message.
     *
     * @param errorKey Error message key as string.
     * @param bundleString Message resource bundle string.
     * @param defaultMessage Default message (in English) to be used for this LocalizedException.
     * @param obj Parameters of the message set as an object.
     */
    public SystemException(String errorKey, String bundleString, String defaultMessage, Object[] obj) {
        super(errorKey, bundleString, defaultMessage, obj);
    }

    /**
     * Method whose scope is to get the failed command.
     *
     * @return command executed
     */
    public String getCommand()
    {
        return command;
    }

    /**
     * Method whose scope is to set the failed command.
     *
     * @param cmd command executed
     */
    public void setCommand(String cmd)
    {
        command = cmd;
    }

    /**
     * Method whose purpose is to get the output resulting from the executed command.
     *
     * @return The output resulting from the execution of the command, as String
     */
    public String getCmdOutput()
    {
        return cmdOutput;
    }

    /**
     * Method whose purpose is to set the output resulting from the executed command.
     *
     * @param stdOut stdout of cmd, as an ArrayList
     * @param stdErr stderr of cmd, as an ArrayList
     */
    public void setCmdOutput(ArrayList stdOut, ArrayList stdErr)
    {
        // Each line is followed by a newline. A null list is written as the word null, while an
        // empty list adds nothing: stdOut ["a"] with stdErr null gives
        // "Stdout:\na\nStderr:\nnull\n".
        StringBuffer output = new StringBuffer();
        output.append("Stdout:\n");
        if (stdOut != null)
        {
            for (int i = 0; i < stdOut.size(); i++)
            {
                output.append(stdOut.get(i)).append("\n");
            }
        }
        else
        {
            output.append("null\n");
        }
        output.append("Stderr:\n");
        if (stdErr != null)
        {
            for (int i = 0; i < stdErr.size(); i++)
            {
                output.append(stdErr.get(i)).append("\n");
            }
        }
        else
            output.append("null\n");
        cmdOutput = output.toString();
    }

    /**
     * Method whose purpose is to get the return code of the executed command.
     *
     * @return The return code
     */
    public int getCmdReturnCode()
    {
        return cmdReturnCode;
    }

    /**
     * Method whose purpose is to set the return code of the executed command.
     *
     * @param cmdRet The return code of the executed command.
     */
    public void setCmdReturnCode(int cmdRet)
    {
        cmdReturnCode = cmdRet;
    }

    /**
     * Method whose purpose is to return the root cause of the thrown exception.
     *
     * @return the root cause as Exception
     */
    public Exception getRootCause()
    {
        return rootCause;
    }

    /**
     * Method used to set the root cause of the thrown exception.
     *
     * @param root The exception which is known to be (one of) the root causes of the exception being caught.
     */
    public void setRootCause(Exception root)
    {
        rootCause = root;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer();
        buff.append("Exception ").append(getClass().getName()).append(" ");
        // MessageFormat fills {0}, {1} and so on from the parameters, and treats single quotes in
        // the message as quoting characters.
        String defMsg = getDefaultMessage();
        buff.append(defMsg == null ? defMsg : MessageFormat.format(defMsg, getMessageParameters()));
        Object[] parms = getMessageParameters();
        if (parms != null)
        {
            buff.append(" with parameters |");
            for (int i = 0; i < parms.length; i++)
                buff.append(parms[i]).append("|");
        }
        else
            buff.append(" without parameters");
        if (rootCause != null)
        {
            buff.append(", root cause: ");
            buff.append(rootCause.getMessage());
        }
        // An unset command or output prints as "null", and an unset exit code as 0.
        buff.append(", command: ").append(command).append(", exit code: ").append(cmdReturnCode);
        buff.append(", output: ").append(cmdOutput);
        return buff.toString();
    }
}
