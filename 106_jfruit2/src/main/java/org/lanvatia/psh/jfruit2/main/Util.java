/*
 * Static helpers shared by the model classes: number formatting, and error reporting that logs the
 * message with the caller's stack frame. Each reported fault is then either counted in the linked
 * Result or, when exit on error is set, turned into an ArithmeticException that aborts the
 * simulation. setResult and setExitOnError must be called before a run for counting and aborting
 * to apply, and the counts are later reported through infoAboutResult.
 */
package org.lanvatia.psh.jfruit2.main;

import java.io.Serializable;
import java.util.Locale;

import org.lanvatia.psh.jfruit2.data.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Miscellaneous tools and functions for general usage in the application and
 * modeling
 * <br />
 * Also provides logger objects.
 */
public final class Util implements Serializable {
    /** generated. */
    private static final long serialVersionUID = -4442231661447621786L;
    /** the main application logger. */
    private static final Logger logger = LoggerFactory.getLogger("org.lanvatia.psh.jfruit2");
    /** the summary equivalent. */
    private static final Logger summary = LoggerFactory.getLogger("org.lanvatia.psh.jfruit2.summary");
    /** activation of the stop on error system. */
    private static boolean exitOnError = false;
    /** {@link Result} whose error counters are incremented */
    private static Result result;
    
    /** private constructor because only functions are provided. */
    private Util() {}
    
    /** Method for stopping on error trigger management. */
    public static void setExitOnError(boolean exitOnError) {
        Util.exitOnError = exitOnError;
    }
    
    /** Method for linking {@link Result} to {@link Util}. */
    public static void setResult(Result result) {
        // While no Result is linked, errors are still logged but nothing is counted.
        Util.result = result;
    }
    
    /**
     * Allows writing of the double value with the %.5g format
     * (5 effective digits).
     * 
     * @param f the double to treat
     * @return the string representation
     */
    public static String double2Str(double f) {
        // A null Locale applies no localization, so the decimal separator is always a dot; for
        // example 3.14159265 gives "3.1416" and 0.000012345 gives "1.2345e-05".
        return String.format((Locale) null, "%.5g", f);
    }
    
    /**
     * Allows writing of the double value with the %.(precision)g format.
     * 
     * @param f the double to treat
     * @param precision the number of effective digits
     * @return the string representation
     */
    public static String double2Str(double f, int precision) {
        // The format string is built at call time: precision 3 gives "%.3g", so 2.71828 becomes
        // "2.72".
        return String.format((Locale) null, "%." + precision + "g", f);
    }
    
    /**
     * Error management (trigger and logging).
     * 
     * @param message : the message to display
     */
    public static void error(String message) {
        // Index 0 is getStackTrace itself and 1 is this method, so index 2 is normally the frame
        // that called error, and it is appended to the log line.
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String stackTrace;
        if (ste.length > 1) {
            stackTrace = " - at " + ste[2].toString();
        }
        else if (ste.length > 0) {
            stackTrace = " - at " + ste[1].toString();
        }
        else {
            stackTrace = "";
        }
        logger.error(message+stackTrace);
        // The thrown ArithmeticException carries no message; RLaunch.run treats that type as a
        // premature stop.
        if (exitOnError) {
            summary.info("Simulation ended prematurely due to fatal error");
            throw new ArithmeticException();
        }
        // Reached only when not aborting, so with exit on error set this counter is never
        // incremented.
        if (result != null) result.incNbError();
    }
    
    /**
     * Checks if a value is finite, logs an error otherwise.
     */
    public static void assertIsFinite(double nb) {
        // Both infinities and NaN are caught; finite values return without any logging.
        if (Double.isInfinite(nb) || Double.isNaN(nb)) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            String stackTrace;
            if (ste.length > 1) {
                stackTrace = " - at " + ste[2].toString();
            }
            else if (ste.length > 0) {
                stackTrace = " - at " + ste[1].toString();
            }
            else {
                stackTrace = "";
            }
            logger.error("Double value is not a valid number"+stackTrace);
            if (exitOnError) {
                summary.info("Simulation ended prematurely due to fatal error");
                throw new ArithmeticException();
            }
            // Counted separately from error, giving the nbNotFinite figure later passed to
            // infoAboutResult.
            if (result != null) result.incNbNotFinite();
        }
    }
    
    /**
     * Logs information about the number of errors encountered during
     * treatments.
     * 
     * @param nbNotFinite the number of {@link #assertIsFinite(double)} errors
     * @param nbError the number of {@link #error(String)} errors
     */
    public static void infoAboutResult(int nbNotFinite, int nbError) {
        // Success is reported only when both counts are zero; counts of 2 and 0 give "2 infinite
        // or NaN value(s) and 0 other error(s) detected".
        if (nbNotFinite == 0 && nbError == 0) {
            summary.info("Simulation ended successfuly : no error detected");
        }
        else {
            summary.info("Simulation ended : " + nbNotFinite +
                " infinite or NaN value(s) and " + nbError +
                " other error(s) detected");
        }
    }
}
