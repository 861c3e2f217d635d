// Stand-in for the Boomi Atom's ExecutionTask (not served): only the members this project calls.
package com.boomi.execution;

import java.util.Properties;

import com.boomi.process.ProcessComponent;

/** One running process execution; the engine keeps its record in a private field. */
public class ExecutionTask {

    public enum Mode { GENERAL, LOW_LATENCY, BRIDGE }

    public enum Source { SCHEDULER, MANUAL, LISTENER, API }

    /** How the execution runs. */
    public static class Behavior {
        private final Mode mode;

        Behavior(Mode mode) {
            this.mode = mode;
        }

        public Mode getMode() {
            return mode;
        }
    }

    private final String trackedExecutionId;
    private final String processId;
    private final String processName;
    private final String accountId;
    private final ExecutionTask parent;
    private final ExecutionCallable callable;
    private final ExecutionRecord _record;
    private final Behavior behavior;
    private final Source source;
    private final ProcessComponent processComponent;
    private final Properties properties = new Properties();
    private final Properties persistedProperties = new Properties();

    public ExecutionTask(String trackedExecutionId, String processId, String processName, String accountId,
            ExecutionTask parent, ExecutionCallable callable, ExecutionRecord record, Mode mode, Source source,
            ProcessComponent processComponent) {
        this.trackedExecutionId = trackedExecutionId;
        this.processId = processId;
        this.processName = processName;
        this.accountId = accountId;
        this.parent = parent;
        this.callable = callable;
        this._record = record;
        this.behavior = new Behavior(mode);
        this.source = source;
        this.processComponent = processComponent;
    }

    public String getTrackedExecutionId() {
        return trackedExecutionId;
    }

    /** @return the id of the execution that started this one's chain of sub-processes */
    public String getTopLevelExecutionId() {
        return parent == null ? trackedExecutionId : parent.getTopLevelExecutionId();
    }

    public String getProcessId() {
        return processId;
    }

    public String getProcessName() {
        return processName;
    }

    public String getAccountId() {
        return accountId;
    }

    public ExecutionTask getParent() {
        return parent;
    }

    public ExecutionCallable getCallable() {
        return callable;
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public Source getSource() {
        return source;
    }

    public ProcessComponent getProcessComponent() {
        return processComponent;
    }

    public Properties getProperties() {
        return properties;
    }

    public Properties getPersistedProperties() {
        return persistedProperties;
    }
}
