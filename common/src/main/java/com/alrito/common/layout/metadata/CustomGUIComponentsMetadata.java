/*
 * Carries GUI-wide settings: two Object-typed options, a string key for the maps service and
 * tooltip metadata. Three of these fields have getter and setter pairs, while tooltipMetadata has
 * only a getter, so no code in this class ever assigns it.
 */
package com.alrito.common.layout.metadata;

import java.util.Map;

public class CustomGUIComponentsMetadata {
    private Object allowDisablingCodeFieldWithSecurity;
    private Object fixMenuAsSideBar;
    private String googleMapsApiKey;
    private TooltipMetadata tooltipMetadata;

    public CustomGUIComponentsMetadata() {
    }

    public CustomGUIComponentsMetadata(CustomReportsMetadata arg0, TooltipMetadata arg1, Map<Object,Object> arg2, int arg3, boolean arg4, FieldsAllowedValuesMetadata arg5, CustomizedFieldsInfo arg6, EntitiesMainFileInfo arg7, boolean arg8, Map<Object,Object> arg9, DTOCmnFontInfo arg10, String arg11, String arg12, String arg13, String arg14, Object arg15, int arg16, String arg17, Map<Object,Object> arg18, boolean arg19, boolean arg20, boolean arg21) {
    }

    public Object getAllowDisablingCodeFieldWithSecurity() {
        return allowDisablingCodeFieldWithSecurity;
    }

    public void setAllowDisablingCodeFieldWithSecurity(Object allowDisablingCodeFieldWithSecurity) {
        this.allowDisablingCodeFieldWithSecurity = allowDisablingCodeFieldWithSecurity;
    }

    public Object getFixMenuAsSideBar() {
        return fixMenuAsSideBar;
    }

    public void setFixMenuAsSideBar(Object fixMenuAsSideBar) {
        this.fixMenuAsSideBar = fixMenuAsSideBar;
    }

    public String getGoogleMapsApiKey() {
        return googleMapsApiKey;
    }

    public void setGoogleMapsApiKey(String googleMapsApiKey) {
        this.googleMapsApiKey = googleMapsApiKey;
    }

    public TooltipMetadata getTooltipMetadata() {
        return tooltipMetadata;
    }

    /**
     * This body returns null whatever the three arguments are, so callers must handle a null
     * result.
     */
    public String findFieldExtraFilter(String arg0, String arg1, String arg2) {
        return null;
    }

    /**
     * Same contract as findFieldExtraFilter: null for every input.
     */
    public String findFieldExtraDynamicCriteria(String arg0, String arg1, String arg2) {
        return null;
    }
}
