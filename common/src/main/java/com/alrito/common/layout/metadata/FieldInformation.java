package com.alrito.common.layout.metadata;

import com.alrito.common.constants.GridAction;

public class FieldInformation {
    private String gridValidationField;
    private String fieldId;
    private boolean hasPostAction;
    private boolean hasSearchContext;
    private boolean hasQuickCreator;
    private boolean hasGridAction;
    private boolean hasSuggestionProvider;
    private boolean hasPreValidation;
    private boolean needsValidation;
    private Object postActionContextFields;
    private Object sumsFields;
    private Object prevalidatFields;
    private Object preValidationContextFields;
    private Object searchContextFields;
    private Object dynamicSearchContextFields;
    private Object gridActionContextFields;
    private String gridActions;
    private Object suggestionProviderContextFields;
    private Object quickCreatorFields;
    private Object validationContextFields;
    private Object validationLevel;

    public FieldInformation() {
    }

    public FieldInformation(String arg0) {
    }

    public String getGridValidationField() {
        return gridValidationField;
    }

    public void setGridValidationField(String gridValidationField) {
        this.gridValidationField = gridValidationField;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public boolean getHasPostAction() {
        return hasPostAction;
    }

    public void setHasPostAction(boolean hasPostAction) {
        this.hasPostAction = hasPostAction;
    }

    public boolean getHasSearchContext() {
        return hasSearchContext;
    }

    public void setHasSearchContext(boolean hasSearchContext) {
        this.hasSearchContext = hasSearchContext;
    }

    public boolean getHasQuickCreator() {
        return hasQuickCreator;
    }

    public void setHasQuickCreator(boolean hasQuickCreator) {
        this.hasQuickCreator = hasQuickCreator;
    }

    public boolean isHasGridAction() {
        return hasGridAction;
    }

    public void setHasGridAction(boolean hasGridAction) {
        this.hasGridAction = hasGridAction;
    }

    public boolean isHasSuggestionProvider() {
        return hasSuggestionProvider;
    }

    public void setHasSuggestionProvider(boolean hasSuggestionProvider) {
        this.hasSuggestionProvider = hasSuggestionProvider;
    }

    public boolean getHasPreValidation() {
        return hasPreValidation;
    }

    public void setHasPreValidation(boolean hasPreValidation) {
        this.hasPreValidation = hasPreValidation;
    }

    public boolean isNeedsValidation() {
        return needsValidation;
    }

    public void setNeedsValidation(boolean needsValidation) {
        this.needsValidation = needsValidation;
    }

    public Object getPostActionContextFields() {
        return postActionContextFields;
    }

    public void setPostActionContextFields(Object postActionContextFields) {
        this.postActionContextFields = postActionContextFields;
    }

    public Object getSumsFields() {
        return sumsFields;
    }

    public void setSumsFields(Object sumsFields) {
        this.sumsFields = sumsFields;
    }

    public Object getPrevalidatFields() {
        return prevalidatFields;
    }

    public void setPrevalidatFields(Object prevalidatFields) {
        this.prevalidatFields = prevalidatFields;
    }

    public Object getPreValidationContextFields() {
        return preValidationContextFields;
    }

    public void setPreValidationContextFields(Object preValidationContextFields) {
        this.preValidationContextFields = preValidationContextFields;
    }

    public Object getSearchContextFields() {
        return searchContextFields;
    }

    public void setSearchContextFields(Object searchContextFields) {
        this.searchContextFields = searchContextFields;
    }

    public Object getDynamicSearchContextFields() {
        return dynamicSearchContextFields;
    }

    public void setDynamicSearchContextFields(Object dynamicSearchContextFields) {
        this.dynamicSearchContextFields = dynamicSearchContextFields;
    }

    public Object getGridActionContextFields() {
        return gridActionContextFields;
    }

    public void setGridActionContextFields(Object gridActionContextFields) {
        this.gridActionContextFields = gridActionContextFields;
    }

    public String getGridActions() {
        return gridActions;
    }

    public void setGridActions(String gridActions) {
        this.gridActions = gridActions;
    }

    public Object getSuggestionProviderContextFields() {
        return suggestionProviderContextFields;
    }

    public void setSuggestionProviderContextFields(Object suggestionProviderContextFields) {
        this.suggestionProviderContextFields = suggestionProviderContextFields;
    }

    public Object getQuickCreatorFields() {
        return quickCreatorFields;
    }

    public void setQuickCreatorFields(Object quickCreatorFields) {
        this.quickCreatorFields = quickCreatorFields;
    }

    public Object getValidationContextFields() {
        return validationContextFields;
    }

    public void setValidationContextFields(Object validationContextFields) {
        this.validationContextFields = validationContextFields;
    }

    public Object getValidationLevel() {
        return validationLevel;
    }

    public boolean hasPreAction() {
        return false;
    }

    public void addPostActionContextFields(String[] arg0) {
    }

    public void addSumsFields(String[] arg0) {
    }

    public void addGridActionContextFields(String[] arg0) {
    }

    public void addSuggestionProviderContextFields(String[] arg0) {
    }

    public void addGridActions(GridAction[] arg0) {
    }

    public void addSearcherActionContextFields(String[] arg0) {
    }

    public void addQuickCreatorFieldsContextFields(String[] arg0) {
    }

    public void addPreValidationContextFields(String[] arg0) {
    }

    public void addPrevalidatFields(String[] arg0) {
    }

    public boolean hasPostAction() {
        return false;
    }

    public boolean hasSearchContext() {
        return false;
    }

    public boolean hasQuickCreator() {
        return false;
    }

    public boolean shouldPrevalidateOtherFields() {
        return false;
    }
}
