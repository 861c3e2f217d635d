/*
 * Launches scripts kept under a per-collector directory and resolves their paths. Every exec
 * overload ends in Runtime.exec. The array forms go through buildCommand, which puts the resolved
 * path first and the arguments after it. The single-string form joins the arguments to the path
 * with a space. Paths have the form scripts/<collector name>/<script>, where the collector name
 * comes from the class loader of the given collector or of this class. On a 64-bit amd64 JVM, the
 * script name may get an _amd64 suffix before its extension.
 */
package any.any;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.client.CollectorClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class RuntimeHelper {
    private static Logger logger;
    /**
     * Caches this class's Class object, filled on first use by getRunningCollectorName when no
     * collector is given.
     */
    public static Class runtimeHelperClass;

    static {
        RuntimeHelper.logger = null;
        RuntimeHelper.logger = new Logger(null);
        RuntimeHelper.logger.setAppendToStdout(true);
    }

    public static Process exec(final String script, final CollectorV2 collectorv2) throws IOException {
        return exec(script, collectorv2, false);
    }

    /**
     * With noArchSuffix true, the script name is used without the _amd64 suffix on any platform.
     */
    public static Process exec(final String script, final CollectorV2 collectorv2, final boolean noArchSuffix) throws IOException {
        return exec(script, null, collectorv2, noArchSuffix);
    }

    public static Process exec(final String script, final String[] args, final CollectorV2 collectorv2) throws IOException {
        return exec(script, args, collectorv2, false);
    }

    public static Process exec(final String script, final String[] args, final CollectorV2 collectorv2, final boolean noArchSuffix) throws IOException {
        return exec(script, args, null, collectorv2, noArchSuffix);
    }

    public static Process exec(final String script, final String[] args, final String[] envp, final CollectorV2 collectorv2) throws IOException {
        return exec(script, args, envp, collectorv2, false);
    }

    /**
     * A null envp lets the child process inherit this process's environment, per Runtime.exec.
     */
    public static Process exec(final String script, final String[] args, final String[] envp, final CollectorV2 collectorv2, final boolean noArchSuffix) throws IOException {
        final String[] command = buildCommand(script, args, collectorv2, noArchSuffix);
        RuntimeHelper.logger.debug("Launching: " + Arrays.asList(command));
        return Runtime.getRuntime().exec(command, envp);
    }

    /**
     * Runtime.exec(String) splits the command line on whitespace, so a path or argument containing
     * spaces becomes several tokens. This form is not logged and never suppresses the architecture
     * suffix.
     */
    public static Process exec(final String script, final String args, final CollectorV2 collectorv2) throws IOException {
        String commandLine = getRuntimePath(script, collectorv2);
        if (args != null) {
            commandLine = commandLine + " " + args;
        }
        return Runtime.getRuntime().exec(commandLine);
    }

    /**
     * Sends the text as UTF-16LE followed by two zero bytes, a two-byte null terminator. The
     * stream is flushed but left open.
     */
    public static void procPassStringByPipe(final Process process, final String text) throws IOException {
        final OutputStream outputStream = process.getOutputStream();
        outputStream.write(text.getBytes("UTF-16LE"));
        outputStream.write(0);
        outputStream.write(0);
        outputStream.flush();
    }

    private static String[] buildCommand(final String script, final String[] args, final CollectorV2 collectorV2, final boolean noArchSuffix) {
        // With null args the command holds only the resolved path; otherwise the path is followed
        // by a copy of args.
        final String[] command = new String[(args != null) ? (args.length + 1) : 1];
        command[0] = getRuntimePath(script, collectorV2, noArchSuffix);
        if (args != null) {
            System.arraycopy(args, 0, command, 1, args.length);
        }
        return command;
    }

    public static String getRuntimePath(final String script, final CollectorV2 collectorV2) {
        return getRuntimePath(script, collectorV2, false);
    }

    public static String getRuntimePath(final String script, final CollectorV2 collectorV2, final boolean noArchSuffix) {
        return getFilteredRuntimePath(script, collectorV2, null, noArchSuffix);
    }

    public static String getFilteredRuntimePath(final String script, final CollectorV2 collectorV2, final String[] filters) {
        return getFilteredRuntimePath(script, collectorV2, filters, false);
    }

    /**
     * Builds scripts/<collector>/<name>. A name ending with any filter entry, ignoring case, is
     * used as given. Any other name gets the architecture suffix unless noArchSuffix is true.
     */
    public static String getFilteredRuntimePath(final String script, final CollectorV2 collectorV2, final String[] filters, final boolean noArchSuffix) {
        final String runningCollectorName = getRunningCollectorName(collectorV2);
        final String scriptDir = "scripts" + File.separator + runningCollectorName + File.separator;
        boolean matched = false;
        if (filters != null && script != null) {
            final String lowerCase = script.toLowerCase();
            // The loop stops at the first match and skips null entries. For example, filters
            // {".EXE"} with script "Tool.exe" match, so the name gets no suffix.
            for (int n = 0; n < filters.length && !matched; ++n) {
                final String filter = filters[n];
                if (filter != null) {
                    matched = lowerCase.endsWith(filter.toLowerCase());
                }
            }
        }
        String path;
        if (!matched) {
            path = scriptDir + addArchSuffix(script, noArchSuffix);
        }
        else {
            path = scriptDir + script;
        }
        return path;
    }

    private static String addArchSuffix(final String script, final boolean noArchSuffix) {
        // Both the data model and os.arch must match. On a 64-bit JVM reporting another os.arch,
        // the name is left alone.
        if (!noArchSuffix && script != null && is64BitArchitecture() && isAMD64Architecture()) {
            // For example, "tool.exe" becomes "tool_amd64.exe" on a 64-bit amd64 JVM. A
            // name without a dot is returned unchanged.
            final int lastIndex = script.lastIndexOf('.');
            if (lastIndex != -1) {
                return script.substring(0, lastIndex) + "_amd64" + script.substring(lastIndex);
            }
        }
        return script;
    }

    /**
     * Uses the same test as addArchSuffix and returns the suffix text itself, or an empty string.
     */
    public static String getPlatformSuffix() {
        return (is64BitArchitecture() && isAMD64Architecture()) ? "_amd64" : "";
    }

    public static boolean isX86Architecture() {
        return "x86".equalsIgnoreCase(System.getProperty("os.arch"));
    }

    public static boolean isAMD64Architecture() {
        return "amd64".equalsIgnoreCase(System.getProperty("os.arch"));
    }

    public static boolean is32BitArchitecture() {
        return "32".equals(System.getProperty("sun.arch.data.model"));
    }

    /**
     * If sun.arch.data.model is not set, this and is32BitArchitecture both return false.
     */
    public static boolean is64BitArchitecture() {
        return "64".equals(System.getProperty("sun.arch.data.model"));
    }

    /**
     * Prefers the collector's class loader and falls back to this class's own loader. A
     * CollectorClassLoader supplies the collector class name. Otherwise the collector's class name
     * is used, or an empty string when there is no collector, which yields scripts//<script>.
     */
    public static String getRunningCollectorName(final CollectorV2 collectorV2) {
        ClassLoader classLoader = null;
        if (collectorV2 != null) {
            classLoader = collectorV2.getClass().getClassLoader();
        }
        else {
            Class helperClass = RuntimeHelper.runtimeHelperClass;
            if (helperClass == null) {
                try {
                    helperClass = (RuntimeHelper.runtimeHelperClass = Class.forName("any.any.RuntimeHelper"));
                }
                catch (ClassNotFoundException ex) {
                    // A failed lookup of this class by name is rethrown as an error, not a checked
                    // exception.
                    throw new NoClassDefFoundError(ex.getMessage());
                }
            }
            classLoader = helperClass.getClassLoader();
        }
        String collectorName;
        if (classLoader instanceof CollectorClassLoader) {
            collectorName = ((CollectorClassLoader)classLoader).getCollectorClassName();
        }
        else if (collectorV2 != null) {
            collectorName = collectorV2.getClass().getName();
        }
        else {
            collectorName = "";
        }
        RuntimeHelper.logger.debug("Running program embedded in collector: " + collectorName);
        return collectorName;
    }

}
