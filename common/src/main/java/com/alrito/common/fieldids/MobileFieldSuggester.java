package com.alrito.common.fieldids;

import java.util.List;
import java.util.Map;

public class MobileFieldSuggester {

    public static Map<String, List<String>> fetchReffrenceFieldsSuggesterMap() {
        return null;
    }

    public static Map<String, List<String>> fetchTextFieldsSuggesterMap() {
        return null;
    }

    public static Map<String, List<String>> fetchSortFieldsSuggesterMap() {
        return null;
    }
}
