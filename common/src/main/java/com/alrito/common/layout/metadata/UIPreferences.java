package com.alrito.common.layout.metadata;

import com.alrito.common.layout.edit.EditScreenLayout;

public class UIPreferences {
    private NaMaMetaData metaData;
    private EditScreenLayout editLayout;
    private Object viewNames;

    public NaMaMetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(NaMaMetaData metaData) {
        this.metaData = metaData;
    }

    public EditScreenLayout getEditLayout() {
        return editLayout;
    }

    public Object getViewNames() {
        return viewNames;
    }
}
