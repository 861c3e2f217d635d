package com.alrito.common.fieldids;

import java.util.List;
import java.util.Map;

public class MobileScreenModifierFieldSuggester {

    public static Map<String, List<String>> fetchHeaderFieldIdSuggesterMap() {
        return null;
    }

    public static Map<String, List<String>> fetchDetailsFieldIdSuggesterMap() {
        return null;
    }
}
