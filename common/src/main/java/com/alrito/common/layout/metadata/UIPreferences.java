/*
 * Bundles what a screen is built from: the entity's NaMaMetaData, its edit screen layout and a
 * list of view names. The metadata and layout can be replaced through setters; the view names are
 * read-only.
 */
package com.alrito.common.layout.metadata;

import com.alrito.common.layout.ViewName;
import com.alrito.common.layout.edit.EditScreenLayout;
import java.util.List;

public class UIPreferences {
    private NaMaMetaData metaData;
    private EditScreenLayout editLayout;
    private List<ViewName> viewNames;

    public NaMaMetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(NaMaMetaData metaData) {
        this.metaData = metaData;
    }

    public EditScreenLayout getEditLayout() {
        return editLayout;
    }

    public void setEditLayout(EditScreenLayout editLayout) {
        this.editLayout = editLayout;
    }

    public List<ViewName> getViewNames() {
        return viewNames;
    }
}
