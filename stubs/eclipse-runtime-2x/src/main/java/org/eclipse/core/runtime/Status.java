// Stand-in for the Eclipse 2.x plug-in runtime (not served): only the members 065_common calls.
package org.eclipse.core.runtime;

public class Status implements IStatus {
    private final int severity;
    private final String pluginId;
    private final int code;
    private final String message;
    private final Throwable exception;

    public Status(int severity, String pluginId, int code, String message, Throwable exception) {
        this.severity = severity;
        this.pluginId = pluginId;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public int getSeverity() {
        return severity;
    }

    public String getPlugin() {
        return pluginId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * Prints the severity as a number, where Eclipse's Status prints its name, such as OK or
     * ERROR.
     */
    public String toString() {
        return "Status " + severity + " " + pluginId + " code=" + code + " " + message;
    }
}
