// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.common;

public class Version {
    private final String text;

    public Version(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
