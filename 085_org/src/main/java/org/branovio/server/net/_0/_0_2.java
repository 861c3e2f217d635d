package org.branovio.server.net._0;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads a remote script's classes from the location the server gave for it.
 */
public class _0_2 extends URLClassLoader {

    public _0_2(String location) {
        super(new URL[]{toUrl(location)}, _0_2.class.getClassLoader());
    }

    private static URL toUrl(String location) {
        try {
            return new URL(location);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(location, e);
        }
    }

    /** The named class, or null when the location does not hold it. */
    @Override
    public Class<?> findClass(String name) {
        try {
            return super.findClass(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
