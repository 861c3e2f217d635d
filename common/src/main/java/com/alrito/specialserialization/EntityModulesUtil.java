/*
 * Exposes two static lookups, each typed as a list of names and each returning null.
 */
package com.alrito.specialserialization;

import java.util.List;

public class EntityModulesUtil {

    public static List<String> getAllEntitiesSorted() {
        return null;
    }

    public static List<String> getAllModulesSorted() {
        return null;
    }
}
