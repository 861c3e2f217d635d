package com.alrito.common.layout.metadata;

import com.alrito.common.layout.Owner;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NaMaMetaData {
    private EntityGUIActions entityActions;
    private List<FieldMetaData> fieldsMetaData = new ArrayList<>();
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

    public void setFieldsMetaData(List<FieldMetaData> fieldsMetaData) {
        this.fieldsMetaData = fieldsMetaData;
    }

    public Owner getOwner() {
        return owner;
    }

    public Map<String, NaMaMetaData> getTermsMetadata() {
        return termsMetadata;
    }

    /** The detail a field id lies in ("lines" for "lines.item"), the innermost one; null for a header field. */
    public String getFieldParentDetail(String fieldId) {
        for (int dot = fieldId == null ? -1 : fieldId.lastIndexOf('.'); dot > 0; dot = fieldId.lastIndexOf('.', dot - 1)) {
            FieldMetaData detail = getFieldMetadata(fieldId.substring(0, dot));
            if (detail != null && detail.isDetail())
                return detail.getFieldId();
        }
        return null;
    }

    public FieldMetaData getFieldMetadata(String fieldId) {
        if (fieldId == null || fieldsMetaData == null)
            return null;
        return fieldsMetaData.stream().filter(f -> fieldId.equals(f.getFieldId())).findFirst().orElse(null);
    }
}
