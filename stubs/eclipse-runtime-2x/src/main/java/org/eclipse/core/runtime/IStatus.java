// Stand-in for the Eclipse 2.x plug-in runtime (not served): only the members 065_common calls.
package org.eclipse.core.runtime;

public interface IStatus {
    int OK = 0;
    int INFO = 1;
    int WARNING = 2;
    int ERROR = 4;

    int getSeverity();

    String getPlugin();

    int getCode();

    String getMessage();

    Throwable getException();
}
