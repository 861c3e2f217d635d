package com.alrito.common.utils.dm.pojo;

import java.util.ArrayList;
import java.util.List;

/** One entity's data model: its name, whether it also lives in the point-of-sale database, and its properties. */
public class DMEntity {
    private String entityName;
    private Boolean posClass;
    private List<DMProperty> properties = new ArrayList<>();

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Boolean isPosClass() {
        return posClass;
    }

    public void setPosClass(Boolean posClass) {
        this.posClass = posClass;
    }

    public List<DMProperty> getProperties() {
        return properties;
    }

    public void setProperties(List<DMProperty> properties) {
        this.properties = properties;
    }
}
