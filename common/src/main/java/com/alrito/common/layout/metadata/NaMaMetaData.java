package com.alrito.common.layout.metadata;

import com.alrito.common.layout.Owner;
import java.util.List;
import java.util.Map;

public class NaMaMetaData {
    private EntityGUIActions entityActions;
    private List<FieldMetaData> fieldsMetaData;
    private Owner owner;
    private Map<String, NaMaMetaData> termsMetadata;

    public EntityGUIActions getEntityActions() {
        return entityActions;
    }

    public void setEntityActions(EntityGUIActions entityActions) {
        this.entityActions = entityActions;
    }

    public List<FieldMetaData> getFieldsMetaData() {
        return fieldsMetaData;
    }

    public Owner getOwner() {
        return owner;
    }

    public Map<String, NaMaMetaData> getTermsMetadata() {
        return termsMetadata;
    }

    public String getFieldParentDetail(String arg0) {
        return null;
    }

    public FieldMetaData getFieldMetadata(String arg0) {
        return null;
    }
}
