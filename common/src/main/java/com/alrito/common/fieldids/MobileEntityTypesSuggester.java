package com.alrito.common.fieldids;

import java.util.List;
import java.util.Map;

public class MobileEntityTypesSuggester {

    public static Map<String, List<String>> fetchEntityTypeSuggesterMap() {
        return null;
    }

    public static List<String> fetchNonSubItemSalesDocuments() {
        return null;
    }

    public static List<String> fetchSubItemSalesDocuments() {
        return null;
    }
}
