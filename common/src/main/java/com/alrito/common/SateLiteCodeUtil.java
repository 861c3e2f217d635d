/*
 * Exposes one static lookup by entity type, which returns null.
 */
package com.alrito.common;

import java.util.List;

public class SateLiteCodeUtil {

    public static List<String> getCodeSateLiteFielIds(String entityType) {
        return null;
    }
}
