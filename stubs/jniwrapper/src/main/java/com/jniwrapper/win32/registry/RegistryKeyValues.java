// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.registry;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The values of a registry key by name; the empty registry here has none, and none can be written. */
public final class RegistryKeyValues extends AbstractMap<String, Object> {
    @Override
    public Set<Entry<String, Object>> entrySet() {
        return Collections.emptySet();
    }
}
