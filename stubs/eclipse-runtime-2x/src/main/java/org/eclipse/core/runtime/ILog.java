// Stand-in for the Eclipse 2.x plug-in runtime (not served): only the members 065_common calls.
package org.eclipse.core.runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plug-in's log: keeps each status and writes it to standard error.
 */
public class ILog {
    private final List<IStatus> entries = new CopyOnWriteArrayList<>();

    public void log(IStatus status) {
        entries.add(status);
        System.err.println(status);
    }

    public List<IStatus> getEntries() {
        return entries;
    }
}
