// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.jrebel.client.logger;

import java.util.logging.Logger;

public class Log {
    private final Logger logger;

    private Log(Class<?> owner) {
        logger = Logger.getLogger(owner.getName());
    }

    public static Log getInstance(Class<?> owner) {
        return new Log(owner);
    }

    /** Writes the message with each {} replaced by the next argument. */
    public void info(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0, arg = 0, at;
        while ((at = message.indexOf("{}", from)) >= 0 && arg < args.length) {
            out.append(message, from, at).append(args[arg++]);
            from = at + 2;
        }
        logger.info(out.append(message.substring(from)).toString());
    }
}
