package com.alrito.common.fieldids;

public class MobileScreenModifierFieldSuggester {

    public static MobileScreenModifierFieldSuggester fetchHeaderFieldIdSuggesterMap() {
        return null;
    }

    public static MobileScreenModifierFieldSuggester fetchDetailsFieldIdSuggesterMap() {
        return null;
    }
}
