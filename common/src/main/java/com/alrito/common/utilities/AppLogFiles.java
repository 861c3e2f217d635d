package com.alrito.common.utilities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import com.alrito.common.utils.GeneralSettings;

/**
 * The program's log files, by the names that the log viewer lists, for the viewer and the logs download: each is
 * NAME.log in the folder logs of the temp folder (setting temp-folder), written by LoggingConfigurator.
 */
public class AppLogFiles {

    /** The log that each of NaMaLogger's loggers writes. */
    static final Map<String, String> LOGS_OF_LOGGERS = Map.of("nama", "alrito", "nama.gui", "gui", "nama.security", "other");

    public static List<String> names() {
        return LOGS_OF_LOGGERS.values().stream().sorted().toList();
    }

    public static File fileOf(String name) {
        return new File(new File(GeneralSettings.getTempFolder(), "logs"), name + ".log");
    }

    /** The bare name of a log file, without its folders. */
    public static String fileNameOf(String name) {
        return fileOf(name).getName();
    }

    /** A count of lines to show, as the viewer's lines field takes it: 500 when missing, else from 10 to 10000. */
    public static int sanitizeLinesCount(Integer linesCount) {
        return linesCount == null ? 500 : Math.max(10, Math.min(10000, linesCount));
    }

    /** Only a log file of the program may be read. */
    public static boolean isLegal(String name) {
        return names().contains(name);
    }

    /** The file's last lines, as many as asked. */
    public static String tail(String name, int linesCount) {
        try {
            List<String> lines = Files.readAllLines(fileOf(name).toPath());
            return String.join("\n", lines.subList(Math.max(0, lines.size() - linesCount), lines.size()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
