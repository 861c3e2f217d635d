package com.alrito.common.layout.metadata;

public class BasicFieldMetaData {
    private boolean fieldSubType;

    public boolean getFieldSubType() {
        return fieldSubType;
    }
}
