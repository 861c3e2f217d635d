package com.alrito.common.fieldids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobileFieldCriteriaSuggester {

    /** A field's search criteria apply to the reference fields of the screen. */
    public static Map<String, List<String>> fetchFieldIdSuggesterMap() {
        return MobileFieldSuggester.fetchReffrenceFieldsSuggesterMap();
    }

    /** The mobile screens are named by their mobile entity types. */
    public static List<String> fetchScreenNameSuggester() {
        return new ArrayList<>(MobileEntityTypesSuggester.fetchEntityTypeSuggesterMap().keySet());
    }
}
