/*
 * Entry point that either runs Boot in this JVM or relaunches its own jar in a child process. It
 * first joins the current JVM's input arguments into one string. When Boot._0i is set, or the
 * first registry string appears among the command-line arguments, it calls Boot.main directly.
 * Otherwise it builds a command from the registry strings, the JVM arguments and this jar's path,
 * and starts it with Runtime.exec. It then relays the child's standard output and error to its own
 * standard output until the child exits and both readers are drained.
 */
package org.branovio;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Arrays;
import java.util.List;

public class Loader {
    /**
     * Set to true at the end of the static initialiser, once the string registry is filled.
     */
    public static boolean initialized = false;
    private static final String[] strings;

    static {
        // Five entries, used by index in main: entry 0 is the argument checked for an in-process
        // launch, and entries 1 to 4 surround the pieces of the relaunch command.
        String[] stringRegistry = new String[5];
        for (int arrayIndex = 0; arrayIndex < stringRegistry.length; arrayIndex++) {
            stringRegistry[arrayIndex] = decode("");
        }
        strings = stringRegistry;
        initialized = true;
    }

    // XOR-decodes an embedded string with a rolling five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int charIndex = 0; charIndex < chars.length; charIndex++) {
            int xorKey;
            switch (charIndex % 5) {
                case 0:
                    xorKey = 41;
                    break;
                case 1:
                    xorKey = 86;
                    break;
                case 2:
                    xorKey = 85;
                    break;
                case 3:
                    xorKey = 68;
                    break;
                default:
                    xorKey = 91;
                    break;
            }
            chars[charIndex] = (char) (chars[charIndex] ^ xorKey);
        }
        return new String(chars).intern();
    }

    public static void main(String[] args) {
        RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
        List<String> jvmArguments = runtimeMxBean.getInputArguments();
        String inputArguments = "";
        // Each argument is followed by a space, so the joined text ends with a space and can sit
        // directly before the next command fragment; with no JVM arguments it stays empty.
        for (String arg : jvmArguments) inputArguments += arg + " ";

        if (Boot._0i || Arrays.asList(args).contains(strings[0]))
            Boot.main(args);
        else {
            try {
                // Resolves the jar or class directory this class was loaded from; going through
                // toURI().getPath() turns URL escapes such as %20 back into plain characters.
                final File bootPath = new File(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath());
                System.out.println(bootPath.getName());
                Runtime re = Runtime.getRuntime();
                // relaunch this jar in a child process with the current JVM arguments
                Process p = re.exec(strings[1] + inputArguments + strings[2] + bootPath.getPath() + strings[3] + bootPath.getPath() + strings[4]);
                BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
                BufferedReader errors = new BufferedReader(new InputStreamReader(p.getErrorStream()));
                // Polling continues after the child has exited while either reader still has
                // buffered text, so late output is still printed; the 100 ms sleep keeps the loop
                // from spinning.
                while (p.isAlive() || input.ready() || errors.ready()) {
                    while (input.ready()) System.out.println(input.readLine());
                    while (errors.ready()) System.out.println(errors.readLine());
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                // A failure to locate the jar, start the process or read its streams is printed,
                // and main then returns.
                e.printStackTrace();
            }
        }
    }
}
