// Stand-in for the SX-Attribute plug-in's API (not served): only the members this project calls.
package github.saukiya.sxattribute.data.attribute;

import java.util.List;

/** An attribute set read from lines of the form "name: value". */
public class SXAttributeData {
    private final List<String> lines;

    public SXAttributeData(List<String> lines) {
        this.lines = List.copyOf(lines);
    }

    public List<String> getLines() {
        return lines;
    }
}
