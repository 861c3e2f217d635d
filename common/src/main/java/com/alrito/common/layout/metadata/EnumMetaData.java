package com.alrito.common.layout.metadata;

import java.util.ArrayList;
import java.util.List;

/** An enum of the back-end: its type name and the values it allows. */
public class EnumMetaData {
    private String enumName;
    private List<String> allowedValues = new ArrayList<>();

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public List<String> getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(List<String> allowedValues) {
        this.allowedValues = allowedValues;
    }
}
