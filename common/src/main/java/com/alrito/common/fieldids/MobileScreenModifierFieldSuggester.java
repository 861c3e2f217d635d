package com.alrito.common.fieldids;

import java.util.List;
import java.util.Map;

/** The fields of the mobile screens' headers and of their lines, by mobile entity type. */
public class MobileScreenModifierFieldSuggester {

    public static Map<String, List<String>> fetchHeaderFieldIdSuggesterMap() {
        return MobileFieldSuggester.fieldsByMobileEntityType(null, false);
    }

    public static Map<String, List<String>> fetchDetailsFieldIdSuggesterMap() {
        return MobileFieldSuggester.fieldsByMobileEntityType(null, true);
    }
}
