package com.ibm.jacx;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.JACException;
import com.ibm.jac.LocalizedException;
import com.ibm.jac.Message;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.apache.log4j.PropertyConfigurator;

/**
 * This is the superclass for collector implementations, enabling implementing classes to take on
 * the functionality which is common to all collectors such as error handling, initialization of
 * configuration properties, determination of what operating system the collector is running on, and
 * tracing.
 */
public abstract class AbstractCollector extends CollectorV2 {
    private static String exceptionMessagePrefix = "Exception during collector instance execution:";
    public final static String            MSG_START_EXEC = "starting execution";
    /**
     * An instance field, so it holds the runtime subclass name rather than AbstractCollector.
     */
    public final String           COLLECTOR_NAME = getClass().getName();

    private int                   releaseNumber = 1;

    // OS definitions
    private static final HashMap  supportedOsNames = new HashMap();

    public static final String    USR_DIR = "user.dir";
    /**
     * Read once when the class loads. Later changes to user.dir are not seen.
     */
    public static final String    SYSTEM_USR_DIR = System.getProperty(USR_DIR);
    public static final String    OS_NAME = "os.name";
    public static final String    HOST_NAME = "host.name";
    public static final String    DIR_CONFIG = "config";
    public static final String    DIR_SCRIPTS = "scripts";
    public static final String    FILE_SEPARATOR = "file.separator";
    public static final String    SYSTEM_FILE_SEPARATOR = System.getProperty(FILE_SEPARATOR);
    public static final String    STRING_DELIMITER = System.getProperty("line.separator");
    public static final String    ASTERISK = "*";
    public static final String    DOT = ".";
    public static final String    EMPTY = "";
    public static final String    SPACE = " ";
    public static final String    HASH = "#";
    public static final String    SLASH = "/";
    public static final String    COLON = ":";
    public static final String    PERCENT = "%";
    public static final String    SEMICOLON = ";";
    public static final String    UNDERSCORE = "_";
    public static final String    COMMA = ",";
    public static final String    BACKSLASH = "\\";
    public static final String    QUOTE = "'";
    public static final String    DQUOTE = "\"";
    public static final String    RIGHT_PARENTHESIS = ")";
    public static final String    IP_ADDRESS = "IP_ADDRESS";
    public static final String    NEW_LINE = "\n";
    public static final String    PIPE = "|";
    public static final String    EQUAL = "=";
    public static final String    QUIT = "quit";
    public static final String    TRUE = "true";
    public static final String    FALSE = "false";
    public static final String    NOT_NULL = "not null";

    public static final String    OS_SOLARIS = "SunOS";
    public static final String    OS_AIX = "AIX";
    public static final String    OS_LINUX = "Linux";
    public static final String    OS_WINNT = "Windows NT";
    public static final String    OS_W2K = "Windows 2000";
    public static final String    OS_WINXP = "Windows XP";

    public static final String    RELEASE_MSG = " Release: ";
    public static final String    HOSTNAME_MSG = " Hostname: ";
    public static final String    OS_MSG = " OS: ";
    public static final String    ERROR_MSG = "Error ";
    public static final String    EXECUTE_METHOD_NAME = "executeV2() - ";
    public static final String    INIT_METHOD_NAME = "init()";
    public static final String    DASH_MSG = " - ";

    /** Collector exception message key for a general error. */
    public final static String HCVHC0000E = "HCVHC0000E";
    
    /** Collector exception message key for a missing parameter. */
    public final static String HCVHC0008E = "HCVHC0008E";

    /** Collector exception message key for a duplicate parameter. */
    public final static String HCVHC0010E = "HCVHC0010E";

    /** Collector instance logging facility. */
    public static Logger        log;

    public Stack                theCallStack = new Stack();
    public static final Map     messages;
    
    /** The collector configuration file directory, relative to the user directory. */
    public String               configDir;

    public boolean              isNotInitialized = true;

    static {
        supportedOsNames.put(OS_SOLARIS, "SunOS");
        supportedOsNames.put(OS_AIX, "AIX");
        supportedOsNames.put(OS_LINUX, "Linux");
        supportedOsNames.put(OS_W2K, "Windows 2000");
        supportedOsNames.put(OS_WINNT, "Windows NT");
        supportedOsNames.put(OS_WINXP, "Windows XP");

        // Holds the default texts for message keys. createLocalizedException and
        // buildErrorMessages both look keys up here.
        messages = new Hashtable();
        messages.put(HCVHC0000E,
                     "The {0} collector encountered an exception in the {1} method. "
                             + "The following exception was not handled: {2}");
        messages.put(HCVHC0008E, "Required parameter {0} is missing");
        messages.put(HCVHC0010E, "Parameter {0} cannot have more than one value");
    }

    
    /**
     * Called before execute to give interface a chance to perform initialization.
     *
     * @throws JACException
     */
    public void start() throws JACException {
        // Marks the instance so that the next init() configures Log4j again.
        isNotInitialized = true;
    }

    
    /**
     * Initializes Log4J logging.
     */
    public void initLog4j() {
        String configDir = "undefined";
        String log4jPropertiesPath = "undefined";
        File log4jPropertiesFile = null;
        
        // Builds a path relative to user.dir, with separators on both ends. With "/" as separator
        // and class pkg.MyCollector this gives "/scripts/pkg.MyCollector/config/". The class name
        // keeps its dots.
        configDir = new StringBuffer(String.valueOf(SYSTEM_FILE_SEPARATOR))
                .append(DIR_SCRIPTS)
                .append(SYSTEM_FILE_SEPARATOR)
                .append(getClass().getName())
                .append(SYSTEM_FILE_SEPARATOR)
                .append(DIR_CONFIG)
                .append(SYSTEM_FILE_SEPARATOR)
                .toString();
        // The field is set before the file check, so configDir is filled in even when no
        // Log4j.properties exists.
        this.configDir = configDir;
        // Example: user.dir "/opt/app" gives
        // "/opt/app/scripts/pkg.MyCollector/config/Log4j.properties".
        log4jPropertiesPath = new StringBuffer(String.valueOf(SYSTEM_USR_DIR))
                .append(configDir)
                .append("Log4j.properties")
                .toString();
        log4jPropertiesFile = new File(log4jPropertiesPath);
        if (log4jPropertiesFile.exists()) {

            // Prepare the system logger.
            try {
                // This must run before configure so that a ${host.name} reference in the
                // properties file resolves to the short host name.
                setHostNameProperty();
                PropertyConfigurator.configure(log4jPropertiesPath);
            } catch (Throwable t) {
                // A failed host lookup or a bad properties file is only printed. The logger below
                // is still assigned.
                t.printStackTrace();
            }

            // The collector.debug system property is compared case-insensitively and defaults to
            // "false". When set, it overrides the levels from the file for the root logger and
            // every logger existing at this point.
            if (TRUE.equalsIgnoreCase(System.getProperty("collector.debug", FALSE))) {
                Logger.getRootLogger().setLevel(Level.DEBUG);
                Enumeration loggers = LogManager.getCurrentLoggers();
                if (loggers != null) {
                    while (loggers.hasMoreElements()) {
                        Logger logger = (Logger) loggers.nextElement();
                        logger.setLevel(Level.DEBUG);
                    }
                }
            }

            // Prepare the local logger.
            log = Logger.getLogger(this.getClass().getName());
            if (log.isDebugEnabled())
                log.debug("Log4J has been successfully initialized.");
        } else {
            log = Logger.getLogger(this.getClass().getName());
        }
    }

    
    /* 
     * Sets the <em>host.name</em> system property, used for logging, to the short local host name.
     */
    private static void setHostNameProperty() throws UnknownHostException {
        InetAddress localMachine = InetAddress.getLocalHost();
        String hostName = localMachine.getHostName();
        int periodIndex = 0;
        // Keeps the part before the first dot: "host1.example.com" becomes "host1". A name without
        // a dot is kept whole.
        if ((periodIndex = hostName.indexOf(DOT)) > -1)
            hostName = hostName.substring(0, periodIndex);
        System.setProperty(HOST_NAME, hostName);
    }

    
    /**
     * Returns an identifier for the operating system the collector instance is running on.
     *
     * @return An identifier for the operating system the collector instance is running on.
     * @throws IOException if the operating system is not one of the compatible ones
     */
    public String getOsName() throws IOException {
        String name = null;
        // Only the exact os.name values keyed in supportedOsNames map to an identifier. Any other
        // value, or a missing property, leaves name null.
        String originalOsName = System.getProperty(OS_NAME);
        if (originalOsName != null) {
            name = (String) supportedOsNames.get(originalOsName);
        }
        // Stays true until an entry of getCompatibleOS() equals name. A null name never matches,
        // so it always ends in the IOException.
        boolean collector_URL = true;
        String[] compatOS = this.getCompatibleOS();
        for (int i = 0; i < compatOS.length; i++) {
            if (compatOS[i].equals(name)) {
                collector_URL = false;
                break;
            }
        }
        if (collector_URL)
            throw new IOException("Incompatible OS: " + name);
        return name;
    }

    /**
     * Returns the collector instance release version.
     *
     * @return the collector instance release version.
     */
    public int getReleaseNumber() {
        return releaseNumber;
    }

    /**
     * Returns a vector containing <tt>CollectorParameter</tt>s needed for the collector instance; empty by default.
     * 
     * @return a vector containing <tt>CollectorParameter</tt>s needed for the collector instance.
     */
    public Vector getParameters() {
        // Subclasses override this to declare their parameters.
        return new Vector();
    }

    /**
     * Initializes logging if needed and prepares the result set header messages.
     *
     * @return An array of collector <tt>Message</tt>s that initialize collector execution.
     */
    public Message[] init() {

        // Log4j is configured only while this flag is true. start() sets it back to true before
        // each execution.
        if (isNotInitialized) {
            // Initialize log4j.
            initLog4j();
        }

        if (log.isDebugEnabled()) {
            log.debug(OS_MSG + System.getProperty(OS_NAME));
        }

        // The entry and exit traces bracket the header preparation, using the same method label.
        logMethodEntry(INIT_METHOD_NAME);
        Message[] returnMsgs = prepareReturnMessages();
        logMethodExit(INIT_METHOD_NAME);

        return returnMsgs;
    }

    /**
     * Returns the first value for <tt>parameterName</tt> or <tt>null</tt> if there are no values for <tt>parameterName</tt>.
     * 
     * @param parameterName the input parameter name
     * @return a single value for <tt>parameterName</tt> or <tt>null</tt> if there are no values for <tt>parameterName</tt>
     * @throws LocalizedException
     */
    public String readSimpleParameter(String parameterName) throws LocalizedException {
        return readSimpleParameter(parameterName, null);
    }

    /**
     * Returns the first value for <tt>parameterName</tt> or <tt>defaultValue</tt> if there are no values for <tt>parameterName</tt>.
     * 
     * @param parameterName the input parameter name
     * @param defaultValue the default value returned if there are no values for <tt>parameterName</tt>
     * @return a single value for <tt>parameterName</tt>,  or <tt>defaultValue</tt> if there are no values for <tt>parameterName</tt>
     * @throws LocalizedException
     */
    public String readSimpleParameter(String parameterName, String defaultValue) throws LocalizedException {
        // Not required, but single-valued. A missing parameter returns defaultValue, while two or
        // more non-blank values throw HCVHC0010E instead of returning the first.
        Vector values = readParameter(parameterName, false, true);
        if (values.isEmpty()) {
            return defaultValue;
        } else {
            return (String) values.firstElement();
        }
    }

    /**
     * Returns a vector containing the values of the input parameter <tt>parameterName</tt>.
     * 
     * @param parameterName the input parameter name
     * @param required true if the input parameter is required and throws an exception if missing
     * @param singleValue true if only a single value is allowed and throws an exception if multiple     
     *        value exist for <tt>parameterName</tt>  
     * @return a vector containing the values of the input parameter <tt>parameterName</tt>.
     * @throws LocalizedException
     */
    public Vector readParameter(String parameterName, boolean required, boolean singleValue) throws LocalizedException {
        // The vector returned here is changed in place by the removal below.
        Vector values = getParameterValues(parameterName);

        // Null-proof the vector.
        removeNullOrEmptyValues(values);
        for (Object value : values) {
        }

        // Zero values throw HCVHC0008E only when required. More than one throws HCVHC0010E only
        // when singleValue. Otherwise the vector is returned as is.
        switch (values.size()) {
        case 0:
            if (required)
                throw AbstractCollector.getLocalizedException(HCVHC0008E, parameterName);
            break;
        case 1:
            break;
        default:
            if (singleValue)
                throw AbstractCollector.getLocalizedException(HCVHC0010E, parameterName);
            else
                break;
        }
        return values;
    }

    /**
     * Prepares the return result set.
     * 
     * @return the list of result set message formed by table columns
     */
    public Message[] prepareReturnMessages() {

        Message[] returnMsgs = null;
        String[] row = null;

        // One Message per table, in the same order as getTables(). Its first data row is a header
        // holding the column names.
        CollectorV2.CollectorTable[] collTables = getTables();
        // Both arrays are sized by the table count. With no tables, an empty array is returned.
        returnMsgs = new Message[collTables.length];
        Vector[] tableColumns = new Vector[collTables.length];

        for (int i = 0; i < returnMsgs.length; i++) {

            returnMsgs[i] = new Message(collTables[i].getTableName());
            tableColumns[i] = collTables[i].getColumns();

            row = new String[tableColumns[i].size()];
            for (int j = 0; j < tableColumns[i].size(); j++) {
                CollectorV2.CollectorTable.Column col = (CollectorV2.CollectorTable.Column) tableColumns[i]
                        .elementAt(j);
                row[j] = col.getName();
            }
            returnMsgs[i].getDataVector().addElement(row);
        }
        return returnMsgs;
    }

    /**
     * Builds an empty row for the result set if a result does not return successfully.
     * 
     * @param returnMsgs the result set message
     * @return the result set message containing an empty row
     */
    public Message[] formEmptyRunContext(Message[] returnMsgs) {
        Object[] emptyRow = null;
        CollectorV2.CollectorTable[] collTables = getTables();
        for (int i = 0; i < returnMsgs.length; i++) {
            Message msg = returnMsgs[i];

            // If not message data exists, then add an empty row.
            if (msg.getDataVector().size() == 1) {
                emptyRow = new Object[collTables[i].getColumns().size()];
                msg.getDataVector().add(emptyRow);
            }
        }

        return returnMsgs;
    }

    /**
     * Removes <tt>null</tt> or empty values from a vector container.
     * 
     * @param values containing <tt>null</tt> or empty values    
     */
    public void removeNullOrEmptyValues(List values) {
        // Removal goes through the iterator so the list can be changed while it is walked. Every
        // element must be a String or null, or the cast fails.
        for (Iterator vi = values.iterator(); vi.hasNext();) {
            String value = (String) vi.next();
            if (value == null || value.trim().length() == 0)
                vi.remove();
        }

        return;
    }

    // ----------------------------------------------------------------------------------------
    // - Methods that support collector execution logging, tracing, and localization.            -
    // ----------------------------------------------------------------------------------------

    /**
     * Traces a collector instance invocation and logs the execution method invoked.
     *
     * @param methodName the name of the executing collector method.
     */
    public void logMethodEntry(String methodName) {

        entry(this, methodName);

        if (log.isDebugEnabled())
            log.debug(methodName + DASH_MSG + MSG_START_EXEC);
    }

    /**
     * Traces a collector instance exiting the invocation and logs the method is in the exit state.
     *
     * @param methodName the name of the executing collector method.
     */
    public void logMethodExit(String methodName) {

        exit(this, methodName);

        if (log.isDebugEnabled())
            log.debug(methodName + DASH_MSG + "ending execution");
    }

    
    /**
     * Logs the stack trace of a given exception at debug level.
     * 
     * @param e
     *            the exception whose stack trace is logged
     */
    private static void logStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = null;

        try {
            pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            // Callers already check debug, but the check is repeated because the method is static
            // and may be reused.
            if (log.isDebugEnabled())
                log.debug(sw.toString());
            pw.close();
        } catch (Exception ex) {
            // Ignored.
        }
    }
    
    
    /**
     * Builds an array of error messages.
     * 
     * @param ge
     *            an exception object input argument
     * @return an array of error messages
     */
    private Message[] buildErrorMessages(LocalizedException ge) {

        Message[] returnMsgs = null;
        Message msg = null;
        String msId = "";
        String msIdDesc = "";
        Object[] msId_variables = null;

        msId = ge.getMessageKey();
        msId_variables = ge.getMessageParameters();

        // create one row containing error message
        if (messages.containsKey(msId)) {
            msIdDesc = (String) messages.get(msId);
            // MessageFormat is applied only when the text has a placeholder. Its usual rules
            // apply: a single quote in the text starts quoted literal text.
            if (msIdDesc.indexOf("{") != -1) {
                MessageFormat fmt = new MessageFormat(msIdDesc);
                msIdDesc = fmt.format(msId_variables);
            }
            // Example for HCVHC0000E with pkg.MyCollector, "executeV2() - " and
            // java.lang.NullPointerException: "Error HCVHC0000E: The pkg.MyCollector collector
            // encountered an exception in the executeV2() -  method. The following exception was
            // not handled: java.lang.NullPointerException".
            msg = errorMessage(ERROR_MSG + msId + ":" + SPACE + msIdDesc);
            returnMsgs = new Message[1];
            returnMsgs[0] = msg;
        }

        log.error("Execution of collector instance has failed: " + msId + SPACE + msIdDesc);

        return returnMsgs;
    }

    /**
     * Traces an exception and logs it with its stack trace.
     * 
     * @param e
     *            an exception input to the method
     * 
     * @param methodName
     *            method name in which the exception occurs
     */
    public void logException(Exception e, String methodName) {
        stackTrace(e, this, methodName);
        // The full stack trace is written at ERROR level here, unlike logError, which writes it
        // only at DEBUG.
        if (log.isEnabledFor(Priority.ERROR)) {
            log.error(exceptionMessagePrefix + e);

            StringWriter sw = new StringWriter();
            PrintWriter pw = null;
            try {
                pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                log.error(sw.toString());
                pw.close();
            } catch (Exception ex) {
                // Ignored.
            }
        }
    }

    /**
     * Builds an array of error messages from a localized exception.
     * 
     * @param e the exception
     * @return the localized error message
     */
    public Message[] logError(LocalizedException e) {
        
        if (log.isDebugEnabled())
            logStackTrace(e);
        return buildErrorMessages(e);
    }

    /**
     * Builds an array of error messages from an exception.
     * 
     * @param e the exception
     * @return the localized error message
     */
    public Message[] logError(Exception e) {
        
        if (log.isDebugEnabled())
            logStackTrace(e);
        // Any exception is reported as HCVHC0000E with the collector class name, the execute
        // method label and the exception class name. The exception's own message text is not
        // included.
        return buildErrorMessages(getLocalizedException(HCVHC0000E, COLLECTOR_NAME, EXECUTE_METHOD_NAME, e.getClass().getName()));
    }

    
    /* 
     * Returns a new <tt>LocalizedException</tt> for the given message key.
     * 
     * @param messageKey a message key defined in the collector's <em>messages</em> map
     * @param messages a message parameter array
     */
    private static LocalizedException createLocalizedException(String messageKey, Object[] messages) {
        // An unknown key gives an empty default text rather than null.
        Object localizedMessage = AbstractCollector.messages.get(messageKey);
        return new LocalizedException(messageKey,
                                      "com.ibm.jac.msg.CollectorMessages", 
                                      (localizedMessage != null) ? (String) localizedMessage: "",
                                      messages);
    }

    /* 
     * Returns a new <tt>LocalizedException</tt> for the given message key with no message parameters.
     * 
     * @param messageKey a message key defined in the collector's <em>messages</em> map
     */
    public static LocalizedException getLocalizedException(String messageKey) {
        return createLocalizedException(messageKey, new Object[0]);
    }

    /* 
     * Returns a new <tt>LocalizedException</tt> for the given message key with a message parameter.
     * 
     * @param messageKey a message key defined in the collector's <em>messages</em> map
     * @param variable a message parameter
     */
    public static LocalizedException getLocalizedException(String messageKey, Object variable) {
        return createLocalizedException(messageKey, new Object[] { variable });
    }

    /* 
     * Returns a new <tt>LocalizedException</tt> for the given message key with two message parameters.
     * 
     * @param messageKey a message key defined in the collector's <em>messages</em> map
     * @param variable1 a message parameter
     * @param variable2 a message parameter
     */
    public static LocalizedException getLocalizedException(String messageKey, Object variable1, Object variable2) {
        return createLocalizedException(messageKey, new Object[] { variable1, variable2 });
    }

    /* 
     * Returns a new <tt>LocalizedException</tt> for the given message key with three messsage parameters.
     * 
     * @param messageKey a message key defined in the collector's <em>messages</em> map
     * @param variable1 a message parameter
     * @param variable2 a message parameter
     * @param variable3 a message parameter
     */
    public static LocalizedException getLocalizedException(String messageKey,
                                                           Object variable1,
                                                           Object variable2,
                                                           Object variable3) {
        return createLocalizedException(messageKey, new Object[] { variable1, variable2, variable3 });
    }

}
