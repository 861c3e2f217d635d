package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.objects.DTOTranslatedText;
import java.util.List;

public class SuggestionProvidedItem {
    private DTOTranslatedText text;
    private Object fieldsToUpdate;
    private String id;
    private Object value;
    private String displayCode;

    public SuggestionProvidedItem() {
    }

    public SuggestionProvidedItem(String line) {
    }

    public SuggestionProvidedItem(String serial, String name, String arg2) {
    }

    public SuggestionProvidedItem(String arg0, String arg1, String arg2, Object arg3) {
    }

    public SuggestionProvidedItem(Object arg0, String arg1, String arg2, FlatObject arg3) {
    }

    public DTOTranslatedText getText() {
        return text;
    }

    public void setText(DTOTranslatedText text) {
        this.text = text;
    }

    public Object getFieldsToUpdate() {
        return fieldsToUpdate;
    }

    public String getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void addFieldToUpdate(String arg0, EntityReferenceData arg1) {
    }

    public Object displayCode(String arg0) {
        return null;
    }

    public Object addToListIfNotFount(List<SuggestionProvidedItem> arg0) {
        return null;
    }

    public SuggestionProvidedItem imageRecord(EntityReferenceData arg0) {
        return this;
    }

    public boolean isCandidate(String arg0) {
        return false;
    }
}
