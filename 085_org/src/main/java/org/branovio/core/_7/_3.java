package org.branovio.core._7;

import java.util.HashMap;
import java.util.Map;

import org.branovio.core._7._0.FieldValue;
import org.branovio.core._7._0.ClassInfo;
import org.branovio.core._7._0._1;

/**
 * Stand-in for a tab's field hooks (the game applet and the remote hook list are not rebuilt): the hooks by name,
 * none known, so each hooked value reads as null and each hooked class as none.
 */
public class _3 {
    private final Map<String, _1> hooks = new HashMap<>();

    /** The hooks by name. */
    public Map<String, _1> _0_3() {
        return hooks;
    }

    public <T> FieldValue<T> getField(String name, Object target) {
        _1 hook = hooks.get(name);
        return new FieldValue<>(hook == null ? null : hook._1_2(), target);
    }

    /** The class hook of that name; none is known, so it names no class. */
    public ClassInfo getClassInfo(String name) {
        return new ClassInfo(null);
    }

    /** The game's class of that name; the game applet that holds it is not rebuilt, so it is Void's, which no object is. */
    public Class<?> resolveClass(String type) {
        return Void.class;
    }
}
