/*
 * Launches helper programs stored under a scripts directory named after the running collector. The
 * exec overloads funnel into one that builds an argument array whose first element is the resolved
 * program path, then calls Runtime.exec with an optional environment. Path resolution finds the
 * collector name through the class loader. On a 64-bit amd64 JVM it inserts "_amd64" before the
 * file extension, unless the caller turns that off or the name ends with an excluded suffix.
 * procPassStringByPipe writes a string to a started process's standard input.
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
     * Caches this class's Class object; getRunningCollectorName fills it on first use when no
     * collector is given.
     */
    public static Class runtimeHelperClass;

    static {
        RuntimeHelper.logger = null;
        RuntimeHelper.logger = new Logger(null);
        RuntimeHelper.logger.setAppendToStdout(true);
    }

    public static Process exec(final String s, final CollectorV2 collectorv2) throws IOException {
        return exec(s, collectorv2, false);
    }

    /**
     * In these overloads a true boolean suppresses the "_amd64" suffix. array holds extra
     * arguments and array2 the environment, and each is passed as null when omitted; a null
     * environment makes the child inherit the current one.
     */
    public static Process exec(final String s, final CollectorV2 collectorv2, final boolean b) throws IOException {
        return exec(s, null, collectorv2, b);
    }

    public static Process exec(final String s, final String[] array, final CollectorV2 collectorv2) throws IOException {
        return exec(s, array, collectorv2, false);
    }

    public static Process exec(final String s, final String[] array, final CollectorV2 collectorv2, final boolean b) throws IOException {
        return exec(s, array, null, collectorv2, b);
    }

    public static Process exec(final String s, final String[] array, final String[] array2, final CollectorV2 collectorv2) throws IOException {
        return exec(s, array, array2, collectorv2, false);
    }

    public static Process exec(final String s, final String[] array, final String[] array2, final CollectorV2 collectorv2, final boolean b) throws IOException {
        final String[] buildCommand = buildCommand(s, array, collectorv2, b);
        RuntimeHelper.logger.debug("Launching: " + Arrays.asList(buildCommand));
        return Runtime.getRuntime().exec(buildCommand, array2);
    }

    /**
     * Joins path and arguments into one string, which Runtime.exec splits on whitespace; the arch
     * suffix may still be added here.
     */
    public static Process exec(final String s, final String s2, final CollectorV2 collectorv2) throws IOException {
        String s3 = getRuntimePath(s, collectorv2);
        if (s2 != null) {
            s3 = s3 + " " + s2;
        }
        return Runtime.getRuntime().exec(s3);
    }

    public static void procPassStringByPipe(final Process process, final String s) throws IOException {
        final OutputStream outputStream = process.getOutputStream();
        // UTF-16LE text followed by two zero bytes, which form a single zero 16-bit code unit that
        // ends the string.
        outputStream.write(s.getBytes("UTF-16LE"));
        outputStream.write(0);
        outputStream.write(0);
        outputStream.flush();
    }

    private static String[] buildCommand(final String s, final String[] array, final CollectorV2 collectorV2, final boolean b) {
        // Example: "tool.exe" with arguments {"-a", "-b"} yields {resolved path, "-a", "-b"}; null
        // arguments yield a one-element array.
        final String[] array2 = new String[(array != null) ? (array.length + 1) : 1];
        array2[0] = getRuntimePath(s, collectorV2, b);
        if (array != null) {
            System.arraycopy(array, 0, array2, 1, array.length);
        }
        return array2;
    }

    public static String getRuntimePath(final String s, final CollectorV2 collectorV2) {
        return getRuntimePath(s, collectorV2, false);
    }

    public static String getRuntimePath(final String s, final CollectorV2 collectorV2, final boolean b) {
        return getFilteredRuntimePath(s, collectorV2, null, b);
    }

    public static String getFilteredRuntimePath(final String s, final CollectorV2 collectorV2, final String[] array) {
        return getFilteredRuntimePath(s, collectorV2, array, false);
    }

    public static String getFilteredRuntimePath(final String s, final CollectorV2 collectorV2, final String[] array, final boolean b) {
        final String runningCollectorName = getRunningCollectorName(collectorV2);
        // For a collector named Foo this is "scripts", separator, "Foo", separator, using the
        // platform separator.
        final String string = "scripts" + File.separator + runningCollectorName + File.separator;
        boolean b2 = false;
        // The name is compared case-insensitively against each excluded suffix with endsWith, and
        // the loop stops at the first match. A matching name is used unchanged, with no arch
        // suffix.
        if (array != null && s != null) {
            final String lowerCase = s.toLowerCase();
            for (int n = 0; n < array.length && !b2; ++n) {
                final String s2 = array[n];
                if (s2 != null) {
                    b2 = lowerCase.endsWith(s2.toLowerCase());
                }
            }
        }
        String substring;
        if (!b2) {
            substring = string + addArchSuffix(s, b);
        }
        else {
            substring = string + s;
        }
        return substring;
    }

    private static String addArchSuffix(final String s, final boolean b) {
        if (!b && s != null && is64BitArchitecture() && isAMD64Architecture()) {
            // Splits at the last '.', so "a.b.exe" becomes "a.b_amd64.exe". A name without a '.'
            // is returned unchanged.
            final int lastIndex = s.lastIndexOf(46);
            if (lastIndex != -1) {
                return s.substring(0, lastIndex) + "_amd64" + s.substring(lastIndex);
            }
        }
        return s;
    }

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

    public static boolean is64BitArchitecture() {
        return "64".equals(System.getProperty("sun.arch.data.model"));
    }

    public static String getRunningCollectorName(final CollectorV2 collectorV2) {
        ClassLoader classLoader = null;
        if (collectorV2 != null) {
            classLoader = collectorV2.getClass().getClassLoader();
        }
        else {
            Class class$ = RuntimeHelper.runtimeHelperClass;
            if (class$ == null) {
                try {
                    class$ = (RuntimeHelper.runtimeHelperClass = Class.forName("any.any.RuntimeHelper"));
                }
                catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
            }
            classLoader = class$.getClassLoader();
        }
        String s;
        // A CollectorClassLoader supplies the collector class name. Without one, the given
        // collector's own class name is used, and the empty string when no collector is given.
        if (classLoader instanceof CollectorClassLoader) {
            s = ((CollectorClassLoader)classLoader).getCollectorClassName();
        }
        else if (collectorV2 != null) {
            s = collectorV2.getClass().getName();
        }
        else {
            s = "";
        }
        RuntimeHelper.logger.debug("Running program embedded in collector: " + s);
        return s;
    }

}
