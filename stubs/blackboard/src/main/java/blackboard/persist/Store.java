// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import blackboard.data.BbObject;

/**
 * The in-memory store that takes the place of Learn's database in this stand-in; save also gives
 * a caller (a test, or a host's setup) the way to add users, courses and enrolments.
 */
public final class Store {

    private static final Map<Id, BbObject> OBJECTS = new ConcurrentHashMap<Id, BbObject>();

    private Store() {
    }

    /** Saves the object, giving it an id first when it has none. */
    public static <T extends BbObject> T save(T object) {
        if (object.getId() == null) {
            object.setId(Id.newId(object.getClass()));
        }
        OBJECTS.put(object.getId(), object);
        return object;
    }

    public static void delete(Id id) {
        OBJECTS.remove(id);
    }

    /** @throws KeyNotFoundException when no object of that type has the id */
    public static <T> T load(Class<T> type, Id id) throws KeyNotFoundException {
        BbObject o = id == null ? null : OBJECTS.get(id);
        if (!type.isInstance(o)) {
            throw new KeyNotFoundException(type.getSimpleName() + " " + id + " not found");
        }
        return type.cast(o);
    }

    /** @return every saved object of the type */
    public static <T> List<T> all(Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (BbObject o : OBJECTS.values()) {
            if (type.isInstance(o)) {
                list.add(type.cast(o));
            }
        }
        return list;
    }

    /** Forgets every object. */
    public static void clear() {
        OBJECTS.clear();
    }
}
