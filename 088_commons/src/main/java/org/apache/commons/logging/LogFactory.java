/*
 * Hands out one shared logger for every class. The logger forwards each message's text to
 * Android's log under a fixed tag and prints any throwable's stack trace separately.
 */
package org.apache.commons.logging;

public class LogFactory {

	/**
	 * Maps trace to verbose, fatal to warning and the other levels to their matching Android
	 * priorities; every level reports itself enabled.
	 */
	public static class DummyLog implements Log {

		static final String logTag = "MRSConnector";

		public void debug(Object arg0) {
			// A null message throws NullPointerException from toString.
			android.util.Log.d(logTag, arg0.toString());

		}

		public void debug(Object arg0, Throwable arg1) {
			android.util.Log.d(logTag, arg0.toString());
			// The throwable goes through printStackTrace and is not attached to the tagged Android
			// entry.
			arg1.printStackTrace();

		}

		public void error(Object arg0) {
			android.util.Log.e(logTag, arg0.toString());

		}

		public void error(Object arg0, Throwable arg1) {
			android.util.Log.e(logTag, arg0.toString());
			arg1.printStackTrace();

		}

		public void fatal(Object arg0) {
			android.util.Log.w(logTag, arg0.toString());

		}

		public void fatal(Object arg0, Throwable arg1) {
			android.util.Log.w(logTag, arg0.toString());
			arg1.printStackTrace();

		}

		public void info(Object arg0) {
			android.util.Log.i(logTag, arg0.toString());

		}

		public void info(Object arg0, Throwable arg1) {
			android.util.Log.i(logTag, arg0.toString());
			arg1.printStackTrace();

		}

		/**
		 * Level checks always pass, so logging code guarded by them always runs.
		 */
		public boolean isDebugEnabled() {
			return true;
		}

		public boolean isErrorEnabled() {
			return true;
		}

		public boolean isFatalEnabled() {
			return true;
		}

		public boolean isInfoEnabled() {
			return true;
		}

		public boolean isTraceEnabled() {
			return true;
		}

		public boolean isWarnEnabled() {
			return true;
		}

		public void trace(Object arg0) {
			android.util.Log.v(logTag, arg0.toString());
		}

		public void trace(Object arg0, Throwable arg1) {
			android.util.Log.v(logTag, arg0.toString());
			arg1.printStackTrace();

		}

		public void warn(Object arg0) {
			android.util.Log.w(logTag, arg0.toString());

		}

		public void warn(Object arg0, Throwable arg1) {
			android.util.Log.w(logTag, arg0.toString());
			arg1.printStackTrace();

		}

	}

	/**
	 * A single instance is shared by all callers and holds no per-caller state.
	 */
	static Log dummyLog = new DummyLog();

	public static Log getLog(Class clazz) {
		// The class argument is ignored, so every caller logs under the same tag.
		return dummyLog;
	}
}
