/*
 * Adds an error-text table and logging helpers to the local collector base. start() fills the
 * table, keyed by message code, and each helper prefixes its log line with the name on top of a
 * caller-supplied Stack of method names. logMethodEntry pushes a name and logMethodExit pops it,
 * while the other helpers only peek, so a caller must enter before logging and exit once per entry
 * to keep the stack balanced. The table-backed logError formats a code's text with its arguments,
 * logs it and wraps it through errorMessage in a one-element Message array.
 */
package com.ibm.jacx.common;

import com.ibm.jac.JACException;
import com.ibm.jac.Message;
import com.ibm.jacx.local.AbstractLocalCollector;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Stack;

import org.apache.log4j.Logger;

public abstract class CommonLocalCollector extends AbstractLocalCollector {

	public static final String DASH = " - ";
	public static final String MSG_END_EXEC = "ending execution";
	public static final String SPACE = " ";

	public static final String HCVHC0000E = "HCVHC0000E";
	public static final String HCVHC0001E = "HCVHC0001E";
	public static final String HCVHC0002E = "HCVHC0002E";
	public static final String HCVHC0003E = "HCVHC0003E";
	public static final String HCVHC0004E = "HCVHC0004E";
	public static final String HCVHC0005E = "HCVHC0005E";
	public static final String HCVHC0006E = "HCVHC0006E";
	public static final String HCVHC0007E = "HCVHC0007E";
	public static final String HCVHC0008E = "HCVHC0008E";
	public static final String HCVHC0009E = "HCVHC0009E";
	public static final String HCVHC0010E = "HCVHC0010E";
	public static final String HCVHC0012E = "HCVHC0012E";
	public static final String HCVHC0013E = "HCVHC0013E";
	public static final String HCVHC0014E = "HCVHC0014E";
	public static final String HCVHC0018E = "HCVHC0018E";
	public static final String HCVHC0020E = "HCVHC0020E";

	/**
	 * Filled only by start(); it is null until then, so start() must run before the table-backed
	 * logError is called.
	 */
	public Hashtable errors;

	@Override
	public void start() throws JACException {
		// The parent's startup runs first; each call to start() builds a new table, replacing any
		// earlier one.
		super.start();

		errors = new Hashtable();
		
		// Placeholders {0}, {1} and {2} are MessageFormat indexes, filled from the params array
		// given to logError.
		errors.put(HCVHC0000E,
				"The {0} collector encountered an exception in the {1} method. The following exception was not handled: {2}");
		errors.put(HCVHC0001E, "An error occurred opening the file {0}");
		errors.put(HCVHC0002E, "An error occurred reading the file {0}");
		errors.put(HCVHC0003E, "File {0} does not exist");
		errors.put(HCVHC0004E,
				"The {0} command returned the following error message: {1}");
		errors.put(HCVHC0005E, "The {0} command was not found");
		errors.put(HCVHC0006E, "An error occured running the {0} command");
		errors.put(HCVHC0007E,
				"An error occured while reading the output from the {0} command");
		errors.put(HCVHC0008E, "Required parameter {0} is missing");
		errors.put(HCVHC0009E, "Incorrect values for parameter {0} were specified");
		errors.put(HCVHC0010E, "Parameter {0} cannot have more than one value");
		errors.put(HCVHC0012E,
				"An error occurred attempting to run the following executable file: {0}");
		errors.put(HCVHC0013E,
				"An error occurred when attempting to read the output from the following executable file: {0}");
		errors.put(HCVHC0014E,
				"The {0} executable file returned the following error message: {1}.");
		errors.put(
				HCVHC0018E,
				"Unexpected output was returned by the {0} command. The unexpected data was: {1}.");
		errors.put(HCVHC0020E, "Unexpected string format. String: {0}");
	}

	/**
	 * Logs the key text itself, not its table entry, after the current method name; Stack.peek
	 * throws EmptyStackException if no method was entered.
	 */
	public void logWarning(String key, Logger log, Stack t) {
		log.warn(t.peek() + ":" + key);
	}

	public void logError(String key, Logger log, Stack t) {
		log.error(t.peek() + ":" + key);
	}

	/**
	 * Returns null and logs nothing when the key is not in the table. Example: HCVHC0008E with
	 * params {"path"} gives "Required parameter path is missing", logged as "<top of
	 * stack>:HCVHC0008E: Required parameter path is missing" and returned in a one-element array.
	 */
	public Message[] logError(String key, Object[] params, Logger log,
			Stack t) {
		Message[] messages = (Message[]) null;
		if (errors.containsKey(key)) {
			// checking if string contains a parameter
			String msg = (String) errors.get(key);
			// Formatting runs only for texts containing a brace, so texts without placeholders
			// come out unchanged.
			if (msg.indexOf("{") != -1) {
				msg = MessageFormat.format(msg, params);
			}
			Message message = errorMessage(key + ":" + SPACE + msg);
			messages = new Message[] { message };
			log.error(t.peek() + ":" + key + ":" + SPACE + msg);
		}

		return messages;
	}

	/**
	 * Formats the given pattern itself, with no table lookup and no logging.
	 */
	public String getMsgErr(String msg, Object[] params) {
		String msge = msg;
		if (msg.indexOf("{") != -1) {
			msge = MessageFormat.format(msg, params);
		}
		return msge;
	}

	/**
	 * The key is used as the pattern itself; it is not looked up in the error table.
	 */
	public void logInfo(String key, Object[] params, Logger log, Stack t) {
		String msg = key;
		if (key.indexOf("{") != -1) {
			msg = MessageFormat.format(msg, params);
		}
		log.info(t.peek() + ":" + msg);
	}

	public void logDebug(String msg, Logger log, Stack t) {
		log.debug(t.peek() + ":" + msg);
	}

	public void logInfo(String key, Logger log, Stack t) {
		log.info(t.peek() + ":" + key);
	}

	/**
	 * Pops the name pushed by the matching logMethodEntry; calling it with an empty stack throws
	 * EmptyStackException.
	 */
	public void logMethodExit(Logger log, Stack t) {
		log.info(t.pop() + DASH + MSG_END_EXEC);
	}

	public void logMethodEntry(String methodName, Logger log, Stack t) {
		t.push(methodName);
		log.info(methodName + DASH + "starting execution");
	}

	/**
	 * Passes the throwable to log4j so its stack trace is logged with the key.
	 */
	public void logError(String key, Throwable t, Logger log, Stack met) {
		log.error(met.peek() + ":" + key, t);
	}

	
	/**
	 * Same output shape as the table-backed logError, but the text comes from msg, so it always
	 * returns a one-element array and never null.
	 */
	public Message[] logError(String key, String msg,
			Object[] params, Logger log, Stack met) {
		String[] mArray = null;
		Message[] messages;
		String text = msg;
		if (msg.indexOf("{") != -1) {
			text = MessageFormat.format(text, params);
		}
		Message message = errorMessage(key + ":" + SPACE + text);
		messages = new Message[] { message };
		log.error(met.peek() + ":" + key + ":" + SPACE + text);

		return messages;
	}

}
