// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.jrebel.client.xmlgen;

public enum BuildTool {
    MAVEN("maven"), GRADLE("gradle"), IDE("ide");

    private final String name;

    BuildTool(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The tool of that name, or null for null or an unknown name. */
    public static BuildTool find(String name) {
        for (BuildTool tool : values()) {
            if (tool.name.equals(name)) return tool;
        }
        return null;
    }
}
