// Stand-in for the AttributePlus plug-in's API (not served): only the members this project calls.
package org.serverct.ersha.attribute.data;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One entity's attribute lines, by the source that gave them. */
public class AttributeData {
    private final Map<String, List<String>> sourceAttribute = new ConcurrentHashMap<>();

    public Map<String, List<String>> getSourceAttribute() {
        return sourceAttribute;
    }
}
