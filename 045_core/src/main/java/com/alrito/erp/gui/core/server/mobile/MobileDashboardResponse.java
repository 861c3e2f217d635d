/*
 * Serializable holder for a dashboard reply: a main group code and its elements. It has plain
 * getters and setters and no checks.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.util.List;

public class MobileDashboardResponse implements Serializable {

    private String mainGroupCode;

    private List<MobileDashboardElement>  elements;

    public String getMainGroupCode() {
        return mainGroupCode;
    }

    public void setMainGroupCode(String mainGroupCode) {
        this.mainGroupCode = mainGroupCode;
    }

    public List<MobileDashboardElement> getElements() {
        return elements;
    }

    public void setElements(List<MobileDashboardElement> elements) {
        this.elements = elements;
    }

}
