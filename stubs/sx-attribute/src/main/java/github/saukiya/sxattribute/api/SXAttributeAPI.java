// Stand-in for the SX-Attribute plug-in's API (not served): only the members this project calls.
package github.saukiya.sxattribute.api;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import github.saukiya.sxattribute.data.attribute.SXAttributeData;

/** The attribute data other plug-ins give each entity, one set per entity and giving plug-in class. */
public class SXAttributeAPI {
    private final Map<UUID, Map<Class<?>, SXAttributeData>> entityAPIData = new ConcurrentHashMap<>();

    public SXAttributeData loadListData(List<String> list) {
        return new SXAttributeData(list);
    }

    public void setEntityAPIData(Class<?> c, UUID uuid, SXAttributeData data) {
        entityAPIData.computeIfAbsent(uuid, id -> new ConcurrentHashMap<>()).put(c, data);
    }

    public SXAttributeData getEntityAPIData(Class<?> c, UUID uuid) {
        return entityAPIData.getOrDefault(uuid, Map.of()).get(c);
    }

    public SXAttributeData removeEntityAPIData(Class<?> c, UUID uuid) {
        Map<Class<?>, SXAttributeData> data = entityAPIData.get(uuid);
        return data == null ? null : data.remove(c);
    }
}
