// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.registry;

import java.util.Collections;
import java.util.List;

/**
 * A key of the Windows registry. With no Windows here the registry is empty: no key under a root
 * exists, a root has no subkeys and no values, and opening or creating a key fails.
 */
public final class RegistryKey {
    public static final RegistryKey CLASSES_ROOT = new RegistryKey("HKEY_CLASSES_ROOT");
    public static final RegistryKey CURRENT_USER = new RegistryKey("HKEY_CURRENT_USER");
    public static final RegistryKey LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE");

    private final String name;

    private RegistryKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean exists(String subKey) {
        return false;
    }

    public List<RegistryKey> getSubkeys() {
        return Collections.emptyList();
    }

    public RegistryKeyValues values() {
        return new RegistryKeyValues();
    }

    public RegistryKey openSubKey(String subKey) {
        return openSubKey(subKey, false);
    }

    public RegistryKey openSubKey(String subKey, boolean writable) {
        throw new UnsupportedOperationException(name + "\\" + subKey + ": no Windows registry on this machine");
    }

    public RegistryKey createSubKey(String subKey) {
        throw new UnsupportedOperationException(name + "\\" + subKey + ": no Windows registry on this machine");
    }

    public void close() {
    }
}
