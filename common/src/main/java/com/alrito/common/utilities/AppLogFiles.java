package com.alrito.common.utilities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** The program's log files, by name (their paths), for the log viewer and the logs download. */
public class AppLogFiles {

    /** None: the program logs to the console (LoggingConfigurator) and keeps no log files. */
    public static List<String> names() {
        return List.of();
    }

    public static File fileOf(String arg0) {
        return new File(arg0);
    }

    /** The bare name of a log file, without its folders. */
    public static String fileNameOf(String fileName) {
        return new File(fileName).getName();
    }

    /** A count of lines to show: a missing or negative one shows none. */
    public static int sanitizeLinesCount(Integer arg0) {
        return arg0 == null || arg0 < 0 ? 0 : arg0;
    }

    /** Only a log file of the program may be read. */
    public static boolean isLegal(String arg0) {
        return names().contains(arg0);
    }

    /** The file's last lines, as many as asked. */
    public static String tail(String arg0, int arg1) {
        try {
            List<String> lines = Files.readAllLines(fileOf(arg0).toPath());
            return String.join("\n", lines.subList(Math.max(0, lines.size() - arg1), lines.size()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
