package com.alrito.common.layout.metadata;

import com.alrito.common.layout.edit.EditScreenLayout;

public class UIPreferences {
    private EditScreenLayout editLayout;
    private Object metaData;

    public EditScreenLayout getEditLayout() {
        return editLayout;
    }

    public Object getMetaData() {
        return metaData;
    }
}
