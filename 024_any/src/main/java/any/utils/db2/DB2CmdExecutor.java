package any.utils.db2;

import com.ibm.jac.LocalizedException;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This class has the responsibility of executing all the
 * DB2 commands. It will execute a command and parse the result. 
 */
public class DB2CmdExecutor {
	/**
	 * Chooses which exception class getException builds: general DB2Exception, or the instance,
	 * database or table space subclass.
	 */
	private static int EXCEPTION_TYPE_GENERAL    = 1;
	private static int EXCEPTION_TYPE_INSTANCE   = 2;
	private static int EXCEPTION_TYPE_DATABASE   = 3;
	private static int EXCEPTION_TYPE_TABLESPACE = 4;
	
	/**
	 * Set on every executeCmd call and used to fill the DB2_* placeholders in mapped messages.
	 */
	public String database   = null;
	public String instance   = null;
	public String tableSpace = null;
	public String container  = null;
	private String defaultCommand = null;
	private String[] cmdArray        = null;
	private ArrayList cmdOutputLines = null;
	private ArrayList cmdErrorLines = null;
	private int returnCode = 0;
	private Process process = null;
	private static Hashtable errorMessages = new Hashtable();

	private Logger logger = null;
	
	static {
		// SQL5005C is returned when the user does not have enough privleges to retrieve data from the
		// database manager  configuration file.
		errorMessages.put("SQL5005C",
		                  new ErrorMessagesUtility("HCVNU0000E",EXCEPTION_TYPE_GENERAL,
		                                           "An error occurred while accessing a configuration file."));
		// Keys are the DB2 message code, optionally followed by ":" and the SQLSTATE, matching the
		// key built in getException.
		errorMessages.put("SQL1039C:58031",
		                  new ErrorMessagesUtility("HCVNU0002E",EXCEPTION_TYPE_GENERAL,
		                                           "An I/O error occurred while accessing the database directory."));
		errorMessages.put("SQL1390C",
		                  new ErrorMessagesUtility("HCVNU0020E",EXCEPTION_TYPE_INSTANCE,
		                                           "The environment variable DB2INSTANCE is not defined or {0} is not a valid DB2 instance.",
		                                           new Object[] { "DB2_INSTANCE" }));
		errorMessages.put("SQL10007N",
		                  new ErrorMessagesUtility("HCVNU0021E",EXCEPTION_TYPE_INSTANCE,
		                                           "Message '-1390' could not be retrieved. Reason code: '1'."));
		errorMessages.put("SQL1032N:57019",
		                  new ErrorMessagesUtility("HCVNU0022E",EXCEPTION_TYPE_INSTANCE,
		                                           "No start database manager command was issued."));
		errorMessages.put("SQL1057W:01606",
		                  new ErrorMessagesUtility("HCVNU0023E",EXCEPTION_TYPE_INSTANCE,
		                                           "The system database directory is empty."));
		errorMessages.put("SQL1031N:58031",
		                  new ErrorMessagesUtility("HCVNU0024E",EXCEPTION_TYPE_INSTANCE,
		                                           "The database directory cannot be found on the indicated file system, {0} database has not been created or it was not cataloged correctly.",
		                                           new Object[] { "DB2_DATABASE" }));
		errorMessages.put("SQL1224N:55032",
		                  new ErrorMessagesUtility("HCVNU0025E",EXCEPTION_TYPE_INSTANCE,
		                                           "A database agent could not be started to service a request, or it was terminated as a result of a database system shutdown or a force command."));
		errorMessages.put("SQL1024N:08003",
		                  new ErrorMessagesUtility("HCVNU0040E",EXCEPTION_TYPE_DATABASE,
		                                           "A connection to the database {0} does not exist.",
		                                           new Object[] { "DB2_DATABASE" }));
		errorMessages.put("SQL1013N:42705",
		                  new ErrorMessagesUtility("HCVNU0042E",EXCEPTION_TYPE_DATABASE,
		                                           "The database name or alias {0} could not be found in the database directories.",
		                                           new Object[] { "DB2_DATABASE" }));
		errorMessages.put("SQL1035N:57019",
		                  new ErrorMessagesUtility("HCVNU0043E",EXCEPTION_TYPE_DATABASE,
		                                           "Database {0} is currently in use.",
		                                           new Object[] { "DB2_DATABASE" }));
		errorMessages.put("SQL0969N",
		                  new ErrorMessagesUtility("HCVNU0044E",EXCEPTION_TYPE_DATABASE,
		                                           "There is no message text corresponding to the SQL error in the message file on this workstation."));		                            
		// This key repeats the one above; Hashtable.put replaces the earlier entry, so this code
		// and SQLSTATE always map to the database-type exception.
		errorMessages.put("SQL1224N:55032",
		                  new ErrorMessagesUtility("HCVNU0045E",EXCEPTION_TYPE_DATABASE,
		                                           "A database agent could not be started to service a request, or it was terminated as a result of a database system shutdown or a force command."));
		errorMessages.put("SQL1008N:58036",
		                  new ErrorMessagesUtility("HCVNU0061E",EXCEPTION_TYPE_TABLESPACE,
		                                           "The {0} table space ID is not a valid table space id in the {1} database. The database belongs to {2} instance.",
		                                           new Object[] {"DB2_TABLESPACE", "DB2_DATABASE", "DB2_INSTANCE"}));
		                                           
	}


/**
     * Create an instance of DB2CmdExecutor that logs through the given logger.
     * 
     * @param logger logger used to trace the command execution
	 */
	public DB2CmdExecutor(Logger logger) {
        this.logger = logger;
	        
	}

    /**
     * Return 15 Second timeout before terminating the process
     * 
     * @return how many milliseconds to wait for the command.
     */
	public int getCommandTimeoutPeriod() {
		return 15000;
	}	

    /**
     * Return an array of strings with the command and parameters needed to
     * execute a command.
     * @return an array of strings with the command and parameters needed to
     * execute a command. 
     */
	public String[] getDB2CmdArray() {
		return cmdArray;
	}
    
    /**
     * Return the DB2 command that was executed. The first 2 elements of
     * cmdArray are not considered. The command executed will be the third
     * element of that array.
     * @return DB2 command that was executed
     */
	public String getDB2Command() {
        // Assumes any array passed to executeCmd has at least three elements, with the command at
        // index 2.
        if (cmdArray == null) 
            return defaultCommand;
        else
		    return cmdArray[2];
	}
	
    /**
     * Return an ArrayList containing the ouput generated by the DB2 command. 
     * 
     * @return ArrayList containing the ouput generated by the DB2 command. 
     */
	public ArrayList getDB2CmdOutputLines() {
		return cmdOutputLines;
	}
    
    /**
     * Return an ArrayList containing the error generated by the DB2 command.
     * 
     * @return error generated by the DB2 command 
     */
	public ArrayList getDB2CmdErrorLines() {
		return cmdErrorLines;
	}
	
    /**
     * Return an integer indicating whether the command was executed
     * successfully or not.
     * 
     * @return integer indicating whether the command was executed
     * successfully or not. 
     */
	public int getReturnCode() {
		return returnCode;
	}
    
/**
  	 * This method takes care of executing DB2 commands. It creates
     * a process with the command assigned through its cmdArray parameter,
     * and will execute it in the Runtime environment of the collector.
     * 
     * After executing the command, it will look for the output of the command.
     * If it finishes with an error, it will try to parse the error and retrieve
     * the specific DB2 error. If not, it will retrieve the description of the
     * general error found in the output. Then it will mapped it to a set of
     * localized exceptions, depending on the error generated.
     * 
     * @return ArrayList with all of the result rows produced from executing the command.
     * @throws LocalizedException
     * @throws SystemException 
     */
    public ArrayList executeCmd(String[] cmdArray,
                                String instance,
                                String database,
                                String tableSpace,
                                String container) 
    throws LocalizedException, InterruptedException, IOException,SystemException {
        logger.debug("executeCmd(String[],String,String,String,String). Start.");
        // This keeps the caller's array, not a copy, so the su rewrite below also changes the
        // caller's element 2.
        this.cmdArray        = cmdArray;
        this.instance        = instance;
        this.database        = database;
        this.tableSpace      = tableSpace;
        this.container       = container;
        if (instance != null && cmdArray[2] != null) {
            // The check stops a second wrap when the same array is passed in again. The instance
            // name is quoted, but the command text is appended as it stands.
            if (cmdArray[2].indexOf("su - ") == -1) {
                this.cmdArray[2]     = new StringBuffer("su - ").append(quoteShellArgument(instance)).append(" -c ").append(cmdArray[2]).toString();
            }
        }
        // Cleared before exec so that, if the launch fails, the getters do not return lines from
        // an earlier run.
        cmdOutputLines       = null;
        cmdErrorLines        = null;

        logger.debug(new StringBuffer("About to execute DB2 command: ").append(getDB2Command()).toString());
        
        try {
            // If the launch fails, it is reported as a SystemException that names the command,
            // with the IOException as the root cause.
            process = Runtime.getRuntime().exec(cmdArray);
        } catch (IOException ex) {
            logStackTrace(ex);
            String db2Command = cmdArray[2];
            SystemException sysEx =  new SystemException("HCVHC0006E",
                                                         "com.ibm.jac.msg.CollectorMessages",
                                                         "An error occurred running the {0} command.",
                                                         new Object[]{db2Command});
            sysEx.setRootCause(ex);
            throw sysEx; 
        }
        StreamManager errManager = new StreamManager(process.getErrorStream(),
                                                     "ERR");
        StreamManager outManager = new StreamManager(process.getInputStream(),
                                                     "OUT");
        errManager.start();
        outManager.start();
        // wait up to 15 seconds for each stream reader before interrupting it
        try {
            // Each reader gets its own 15 s wait, so up to about 30 s pass before any interrupt.
            // The join after an interrupt has no timeout.
            outManager.join(15000L);
            errManager.join(15000L);
            if(outManager.isAlive()) {
                outManager.interrupt();
                outManager.join();
            }
            if(errManager.isAlive()) {
                errManager.interrupt();
                errManager.join();
            }
            cmdOutputLines = outManager.getOutputLines();
            cmdErrorLines = errManager.getOutputLines();
            logger.debug(new StringBuffer("cmdOutputLines: ").append(cmdOutputLines).toString());
            logger.debug(new StringBuffer("cmdErrorLines: ").append(cmdErrorLines).toString());
            // The exit value is read only after both readers have finished. If the process is
            // still running, control goes to the IllegalThreadStateException handler.
            returnCode = process.exitValue(); // will throw if not completed
            // if the stream manager has an exception it will
            // generate a SystemException regardless if the return code is ok.
            IOException exception = null;
            // The conditions short-circuit, so a stderr reader failure is reported only when the
            // stdout reader had none.
            if ((exception = outManager.getException()) != null || (exception = errManager.getException()) != null) {
                SystemException sysException = new SystemException("HCVHC0007E",
                                                                   "com.ibm.jac.msg.CollectorMessages",
                                                                   "An error occurred while reading the output from the {0} command.",
                                                                   new Object[] {cmdArray[2]});
                sysException.setRootCause(exception);
                sysException.setCommand(cmdArray[2]);
                sysException.setCmdOutput(outManager.getOutputLines(),
                                          errManager.getOutputLines());
                sysException.setCmdReturnCode(returnCode);
                throw sysException;
            }
            if (returnCode != 0) {
                logger.debug(new StringBuffer("executeCmd(String[],String,String,String,String). returnCode is ").append(returnCode).toString());
                // getException only builds the exception; it is thrown here, and the finally block
                // still destroys the process.
                throw getException();
            }
            // don't leak
            process.destroy();
            logger.debug("executeCmd(String[],String,String,String,String). End.");		
        } catch(IllegalThreadStateException ex) { // process has not finished
            logger.debug(ex.getMessage());
            // Returns whatever output was collected, without raising an error. returnCode keeps
            // the value from the previous run, and the finally block still destroys the process.
            return cmdOutputLines;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        logger.debug("executeCmd(String[],String,String,String,String). End..");
        return cmdOutputLines;
     }	

    /**
     * Wraps the value in single quotes and writes each embedded quote as '\'' (close, escaped
     * quote, reopen). For example, ab'c becomes 'ab'\''c' and an empty value becomes ''. The
     * caller only passes a non-null instance.
     */
    private static String quoteShellArgument(String value) {
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                sb.append("'\\''");
            } else {
                sb.append(c);
            }
        }
        return sb.append("'").toString();
    }

    /**
     * Prints the trace into memory so that it is logged as a single error entry.
     */
    private void logStackTrace(Throwable t) {
        String dumpAsString = null;
        CharArrayWriter output = new CharArrayWriter();
        PrintWriter out = new PrintWriter(output);
        t.printStackTrace(out);
        dumpAsString = new String(output.toCharArray());
        logger.error(dumpAsString);
    }

	
/**
     * This method returns a SystemException or a DB2Exception based on
     * the information parsed from parseErrorCodes method.
     * 
     * The command, its output and its return code will be attached to the
     * exception.
     * 
     * @return LocalizedException with the error found in the DB2 output.
     */
	public LocalizedException getException() {

		logger.info("getException(). Start");
		String commandName     = null;
		StringBuffer buffer    = null;
		int exceptionType       = 0;
		int size                = 0;
		Object[] msgParameters = null;
		String[] codes = parseErrorCodes();
		
        String sqlState = codes[1];
        String sqlCode  = codes[0];
		/**
		 * Some of the commands being executed do not return a DB2 error code.
		 * In that case a SystemException is created with the message found
		 * in the output.
		 */
        if (sqlCode == null) {
            logger.debug("getException(). A system error has occurred");
            commandName = getDB2Command();
            String message = joinErrorLines();
            if (message.length() < 1) {
                message = (cmdOutputLines != null && cmdOutputLines.size() > 0) ? (String)cmdOutputLines.get(cmdOutputLines.size() - 1) : "";
            }
            SystemException sysEx =  new SystemException("HCVHC0004E",
                                                         "com.ibm.jac.msg.CollectorMessages",
                                                         "The {0} command returned the following error message: {1}.",
                                                         new Object[]{commandName, message});
            sysEx.setCommand(commandName);
            sysEx.setCmdOutput(cmdOutputLines, cmdErrorLines);
            sysEx.setCmdReturnCode(returnCode);
            logger.info("getException(). Return SystemException.");	
            return sysEx;
        }

        logger.debug("getException(). A DB2 error error has occurred");
		/**
		 * At this point we know that we have received a DB2 error code so 
		 * we can proceed to map it against our existing exceptions. Some of the
		 * mappings are keyed by the error code together with the SQLSTATE, so
		 * the lookup key is built from both.
		 */
		String errorCode = sqlCode;
		// The key has the form "SQL1013N:42705" whenever an SQLSTATE was parsed. Entries stored
		// without a state, such as "SQL5005C", only match output that has no SQLSTATE token.
		if(sqlState != null)
		    errorCode = new StringBuffer().append(errorCode).append(":").append(sqlState).toString();
		ErrorMessagesUtility msgUtil = (ErrorMessagesUtility)errorMessages.get(errorCode);
		if (msgUtil != null) {
			// The placeholder names below are replaced by the fields set in executeCmd. Any other
			// value is passed to the message unchanged.
			msgParameters = msgUtil.getMessageParameters();
			if(msgParameters != null) {
				size = msgParameters.length;
				for (int i=0;i<size;i++) {
					if (msgParameters[i] != null) {
						if (msgParameters[i].equals("DB2_DATABASE") ) {
							msgParameters[i] = database;	
						} else if (msgParameters[i].equals("DB2_INSTANCE")) {
							msgParameters[i] = instance;
						} else if (msgParameters[i].equals("DB2_TABLESPACE")) {
							msgParameters[i] = tableSpace;
						} else if (msgParameters[i].equals("DB2_CONTAINER")) {
							msgParameters[i] = container;
						} 
					}
				}
			}
			DB2Exception db2Exception = null;
			exceptionType = msgUtil.getExceptionType();
			if (exceptionType == EXCEPTION_TYPE_GENERAL) {
				if(msgParameters != null) {
					db2Exception = new DB2Exception(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage(),msgParameters);
				} else {
					db2Exception = new DB2Exception(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage());			
				}
			} else if (exceptionType == EXCEPTION_TYPE_INSTANCE) {
				if(msgParameters != null) {
					db2Exception = new DB2InstanceException(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage(),msgParameters);
				} else {
					db2Exception = new DB2InstanceException(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage());
				}
			} else if (exceptionType == EXCEPTION_TYPE_DATABASE) {
				if(msgParameters != null) {
					db2Exception = new DB2DatabaseException(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage(),msgParameters);
				} else {
					db2Exception = new DB2DatabaseException(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage());			
				}
			} else if (exceptionType == EXCEPTION_TYPE_TABLESPACE) {
				if(msgParameters != null) {
					db2Exception = new DB2TableSpaceException(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage(),msgParameters);
				} else {
					db2Exception = new DB2TableSpaceException(sqlCode,sqlState,msgUtil.getMessageKey(),"any.utils.DB2.DB2Messages",msgUtil.getDefaultMessage());			
				}
			}
			db2Exception.setCommand(cmdArray[2]);
			db2Exception.setCmdReturnCode(returnCode);
			db2Exception.setCmdOutput(cmdOutputLines,
			                          cmdErrorLines);
			logger.info("getException(). Return DB2Exception.");	                          
			return db2Exception;
		
		} else {
			logger.debug("getException(). Mapping has not been defined in the DB2 utility");
			DB2Exception db2Ex = null;
			// if the mapping has not been defined, use commandName
			commandName = cmdArray[2];
			
			buffer = new StringBuffer();
			// The last stdout line and the last stderr line are appended back to back, with no
			// separator.
			if(cmdOutputLines != null && (size = cmdOutputLines.size()) > 0) {
				buffer.append((String)cmdOutputLines.get(size-1));
			}
			if(cmdErrorLines != null && (size = cmdErrorLines.size()) > 0) {
				buffer.append((String)cmdErrorLines.get(size-1));
			}
			
			logger.debug("getException(). Create DB2Exception");
			db2Ex = new DB2Exception(null,null,"HCVHC0004E",
			                        "com.ibm.jac.msg.CollectorMessages",
			                        "The {0} command returned the following error message: {1}.",
			                        new Object[] {commandName,buffer.toString()});
			db2Ex.setCommand(cmdArray[2]);
			db2Ex.setCmdReturnCode(returnCode);
			db2Ex.setCmdOutput(cmdOutputLines,
			                   cmdErrorLines);
			logger.info("getException(). Return DB2Exception.");					                   
			return db2Ex;
		}
	}

    /**
     * Null lines are skipped; an empty or null list gives "".
     */
    private String joinErrorLines() {
        StringBuffer sb = new StringBuffer();
        String s = null;
        int size = (this.cmdErrorLines == null) ? 0 : this.cmdErrorLines.size();
        for (int i=0;i<size;i++) {
            s = (String)cmdErrorLines.get(i);
            if (s != null)
                sb.append(s);
        }
        return sb.toString();
    }
    
	/**
	 * Scans only the stdout lines, splitting each on whitespace. For "SQL1013N ... SQLSTATE=42705"
	 * the result is {"SQL1013N", "42705"}. A later match overwrites an earlier one, so the last
	 * code and SQLSTATE in the output win. Either slot stays null when nothing matches.
	 */
	private String[] parseErrorCodes() {
		String[] codes = new String[2];
		codes[0] = null;
		codes[1] = null;
		
		int iPos = 0;
		String sToken  = null;
		
		logger.info("getErrorCodes(). Start.");
		/**
		 * The output generated by the system call is received in an ArrayList of 
		 * strings, which contains all the lines that were echoed to the screen
		 * while the command was being executed.
		 * 
		 * Parse each line to identify the error code and the SQLSTATE.
		 */
        if (cmdOutputLines != null && cmdOutputLines.size() != 0) {
            logger.debug("getErrorCodes(). Parsing cmdOutputLines.");
            int size = cmdOutputLines.size();
            for (int i=0;i<size;i++) {
                logger.debug(new StringBuffer("getErrorCodes(). Parsing line #").append(i).toString());
                StringTokenizer sSt = new StringTokenizer((String)cmdOutputLines.get(i));
                while(sSt.hasMoreTokens()) {
                    sToken = sSt.nextToken();
                    // SQLSTATE is tested first so that a token like "SQLSTATE=42705" is never
                    // taken as the error code. With no '=', indexOf gives -1 and the whole token
                    // is kept.
                    if (sToken.startsWith("SQLSTATE")) {
                        iPos = sToken.indexOf("=");
                        codes[1] = sToken.substring(iPos+1);
                    } else if(sToken.startsWith("SQL") && sToken.length() > 7) {
                        codes[0] = sToken;
                    }
                }
            }
        } // cmdOutputLines has a value
		logger.info("getErrorCodes(). Ending Execution.");
		return codes;
	}
	
    
}
