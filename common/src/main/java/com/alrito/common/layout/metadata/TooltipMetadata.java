package com.alrito.common.layout.metadata;

import java.util.List;

public class TooltipMetadata {

    public List<String> fetchFieldsWithMobileTooltips(String arg0) {
        return null;
    }

    public Object isAutomaticInMobile(String arg0, String arg1) {
        return null;
    }

    public List<FieldTooltipInfo> getMobileFieldTooltip(String arg0, String arg1) {
        return null;
    }
}
