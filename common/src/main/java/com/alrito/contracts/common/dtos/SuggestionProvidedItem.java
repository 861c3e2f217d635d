package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public class SuggestionProvidedItem {
    private Object fieldsToUpdate;

    public Object getFieldsToUpdate() {
        return fieldsToUpdate;
    }

    public void addFieldToUpdate(String arg0, EntityReferenceData arg1) {
    }
}
