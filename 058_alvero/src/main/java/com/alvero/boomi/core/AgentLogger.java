/*
 * Writes timestamped, level-tagged log lines to stderr and, once a file path is set, also queues
 * them for a background thread that appends them to that file every 500 ms. All state except the
 * class name is static, so every logger instance shares the debug flag, the queue and the file
 * settings; each line shows the class name of the logger that wrote it. Debug output stays off
 * until setDebugEnabled(true), and file output starts only after setFileLogPath gets a non-empty
 * path.
 */
package com.alvero.boomi.core;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Instant;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AgentLogger {

    private static final String PREFIX = "[CoreAgentLogger]";

    private static final AtomicBoolean DEBUG_ENABLED = new AtomicBoolean(false);
    /**
     * Lines wait here between write and the next flush; the concurrent queue lets logging threads
     * add while the flusher polls, without locks.
     */
    private static final ConcurrentLinkedQueue<String> LOG_QUEUE = new ConcurrentLinkedQueue<>();

    /**
     * Both fields are volatile, so a path set on one thread is seen by logging threads and by the
     * flusher.
     */
    private static volatile String fileLogPath = null;
    private static volatile boolean fileLogEnabled = false;
    private static final AtomicBoolean FLUSHER_STARTED = new AtomicBoolean(false);

    /**
     * Per instance, so write prints the name of the class this logger was obtained for.
     */
    private final String className;

    /** Name from the most recent getLogger call, printed by adviceLog. */
    private static volatile String lastClassName;

    private AgentLogger(String className) {
        this.className = className;
    }

    public static AgentLogger getLogger(Class<?> clazz) {
        lastClassName = clazz.getSimpleName();
        return new AgentLogger(clazz.getSimpleName());
    }

    public static void setDebugEnabled(boolean enabled) {
        DEBUG_ENABLED.set(enabled);
    }

    public static void setFileLogPath(String path) {
        fileLogPath = path;
        // A null or empty path turns file output off and starts no flusher.
        fileLogEnabled = path != null && !path.isEmpty();

        if (fileLogEnabled && FLUSHER_STARTED.compareAndSet(false, true)) {
            Thread flusher = new Thread(() -> {
                try {
                    while (true) {
                        Thread.sleep(500);
                        flushQueue();
                    }
                } catch (InterruptedException ignored) {
                    flushQueue();
                }
            }, "agent-log-flusher");
            // As a daemon the flusher never keeps the JVM alive; an interrupt ends the loop after
            // one last flush.
            flusher.setDaemon(true);
            flusher.start();
        }
    }

    private static void flushQueue() {
        // Skipping an empty queue avoids opening the file every 500 ms for nothing.
        if (LOG_QUEUE.isEmpty()) return;
        // Opens in append mode and closes after each drain; an I/O error is reported on stderr and
        // turns file output off, so file problems never reach callers.
        try (PrintWriter pw = new PrintWriter(new FileWriter(fileLogPath, true))) {
            String line;
            while ((line = LOG_QUEUE.poll()) != null) {
                pw.println(line);
            }
            if (pw.checkError()) {
                throw new IOException("write failed");
            }
        } catch (Exception e) {
            fileLogEnabled = false;
            LOG_QUEUE.clear();
            System.err.println(PREFIX + " file output disabled, cannot write " + fileLogPath + ": " + e);
        }
    }

    /**
     * Static entry for callers without a logger instance, with the same debug gate and "Advice - "
     * placed before the formatted message.
     */
    public static void adviceLog(String message, Object... args) {
        if (DEBUG_ENABLED.get()) {
            new AgentLogger(lastClassName).write("DEBUG", "Advice - " + format(message, args), null);
        }
    }

    public void debug(String message) {
        if (DEBUG_ENABLED.get()) {
            write("DEBUG", message, null);
        }
    }

    public void debug(String message, Object... args) {
        if (DEBUG_ENABLED.get()) {
            write("DEBUG", format(message, args), null);
        }
    }

    public void info(String message) {
        write("INFO ", message, null);
    }

    public void info(String message, Object... args) {
        write("INFO ", format(message, args), null);
    }

    public void warn(String message) {
        write("WARN ", message, null);
    }

    public void warn(String message, Object... args) {
        write("WARN ", format(message, args), null);
    }

    public void warn(String message, Throwable t) {
        write("WARN ", message, t);
    }

    public void error(String message) {
        write("ERROR", message, null);
    }

    public void error(String message, Object... args) {
        write("ERROR", format(message, args), null);
    }

    public void error(String message, Throwable t) {
        write("ERROR", message, t);
    }

    private void write(String level, String message, Throwable t) {
        StringBuilder sb = new StringBuilder(128)
                .append(Instant.now())
                .append(' ')
                .append(PREFIX)
                .append(' ')
                .append(level)
                .append(' ')
                .append(className)
                .append(" - ")
                .append(message);

        // Always write to stderr
        System.err.println(sb);
        if (t != null) {
            t.printStackTrace(System.err);
        }

        // Write to file if configured
        if (fileLogEnabled) {
            writeToFile(sb.toString(), t);
        }
    }

    private static void writeToFile(String line, Throwable t) {
        // A stack trace is queued right after its line as a single multi-line entry.
        LOG_QUEUE.add(line);
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            LOG_QUEUE.add(sw.toString());
        }
    }

    /**
     * Replaces each "{}" in order with the next argument, e.g. "took {} ms on {}" with 120 and "a"
     * gives "took 120 ms on a". Placeholders beyond the last argument stay literal, extra
     * arguments are dropped, null prints as "null", and with no arguments the pattern is returned
     * unchanged.
     */
    private static String format(String pattern, Object... args) {
        if (args == null || args.length == 0) {
            return pattern;
        }
        StringBuilder sb = new StringBuilder(pattern.length() + 32);
        int argIdx = 0;
        int prev = 0;
        int idx;
        while ((idx = pattern.indexOf("{}", prev)) != -1 && argIdx < args.length) {
            sb.append(pattern, prev, idx);
            sb.append(args[argIdx++]);
            prev = idx + 2;
        }
        sb.append(pattern, prev, pattern.length());
        return sb.toString();
    }
}
