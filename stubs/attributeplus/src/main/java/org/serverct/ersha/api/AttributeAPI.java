// Stand-in for the AttributePlus plug-in's API (not served): only the members this project calls.
package org.serverct.ersha.api;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.LivingEntity;
import org.serverct.ersha.attribute.data.AttributeData;

/** Each living entity's attribute data, with the attribute lines other plug-ins add under a source name. */
public final class AttributeAPI {
    private static final Map<UUID, AttributeData> DATA = new ConcurrentHashMap<>();

    private AttributeAPI() {
    }

    public static AttributeData getAttrData(LivingEntity entity) {
        return DATA.computeIfAbsent(entity.getUniqueId(), id -> new AttributeData());
    }

    /** The lines replace those the source gave before. */
    public static void addSourceAttribute(AttributeData data, String source, List<String> attributes) {
        data.getSourceAttribute().put(source, List.copyOf(attributes));
    }

    public static void takeSourceAttribute(AttributeData data, String source) {
        data.getSourceAttribute().remove(source);
    }
}
