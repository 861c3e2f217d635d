/*
 * Turns the program's start at log-in on and off on a Mac through a single launch agent file, and
 * the file merely existing counts as enabled. Both the check and the writer find the file through
 * agent(), so its name follows the start-up file base name from the application context.
 */
package com.evnorex.personal.platform.mac;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.evnorex.personal.core.AppContext;

/** A Mac's start of the program at log-in: a launch agent in ~/Library/LaunchAgents that opens the installation. */
public final class MacIntegration {
    private MacIntegration() {
    }

    private static File agent() {
        return new File(System.getProperty("user.home"), "Library/LaunchAgents/" + AppContext.getStartupFileBaseName() + ".plist");
    }

    public static boolean isScriptEnabled() {
        return agent().exists();
    }

    /** Writes the launch agent, or removes it. */
    public static void setScriptEnabled(boolean enabled) throws IOException {
        File agent = agent();
        if (!enabled) {
            Files.deleteIfExists(agent.toPath());
            return;
        }
        // Creates the LaunchAgents folder when it is missing; the result of mkdirs is not checked,
        // so a failure shows up as an exception from the write below.
        agent.getParentFile().mkdirs();
        // With RunAtLoad, launchd runs open on the installation path as soon as it loads the
        // agent.
        String plist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\"><dict>\n"
                + "<key>Label</key><string>" + AppContext.getStartupFileBaseName() + "</string>\n"
                + "<key>ProgramArguments</key><array><string>open</string><string>" + AppContext.getInstallPath() + "</string></array>\n"
                + "<key>RunAtLoad</key><true/>\n</dict></plist>\n";
        Files.write(agent.toPath(), plist.getBytes(StandardCharsets.UTF_8));
    }
}
