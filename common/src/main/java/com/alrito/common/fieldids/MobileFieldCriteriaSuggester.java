package com.alrito.common.fieldids;

import java.util.List;
import java.util.Map;

public class MobileFieldCriteriaSuggester {

    public static Map<String, List<String>> fetchFieldIdSuggesterMap() {
        return null;
    }

    public static List<String> fetchScreenNameSuggester() {
        return null;
    }
}
