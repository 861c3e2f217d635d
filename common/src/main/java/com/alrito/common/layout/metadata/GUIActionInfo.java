/*
 * Describes one GUI action: its id, the context fields and questions it uses, a mustBeSaved flag,
 * a confirmation resource id, a feature link, a generic flag and an initializer class name.
 * EntityGUIActions.getActionWithId finds an instance by comparing against getId.
 */
package com.alrito.common.layout.metadata;

import java.util.ArrayList;
import java.util.List;

public class GUIActionInfo {
    /**
     * Null until set, unlike questionsMetadata, so readers must check it before iterating.
     */
    private List<String> contextFields;
    private boolean mustBeSaved;
    /**
     * Kept apart from questionsMetadata; nothing here keeps the two lists in step.
     */
    private List<String> questions;
    private String confirmationResourceId;
    private String relatedtoFeature;
    private boolean generic;
    /**
     * Held only as a class name string; this class neither loads nor runs it.
     */
    private String actionInitializerClassName;
    /**
     * Compared with equals by EntityGUIActions.getActionWithId; a null id never matches.
     */
    private String id;
    /**
     * Starts empty and has no setter, so entries are added through the list that
     * getQuestionsMetadata returns.
     */
    private List<FieldMetaData> questionsMetadata = new ArrayList<>();

    public List<String> getContextFields() {
        return contextFields;
    }

    public void setContextFields(List<String> contextFields) {
        this.contextFields = contextFields;
    }

    public boolean getMustBeSaved() {
        return mustBeSaved;
    }

    public void setMustBeSaved(boolean mustBeSaved) {
        this.mustBeSaved = mustBeSaved;
    }

    public List<String> getQuestions() {
        return questions;
    }

    public void setQuestions(List<String> questions) {
        this.questions = questions;
    }

    public String getConfirmationResourceId() {
        return confirmationResourceId;
    }

    public void setConfirmationResourceId(String confirmationResourceId) {
        this.confirmationResourceId = confirmationResourceId;
    }

    public String getRelatedtoFeature() {
        return relatedtoFeature;
    }

    public void setRelatedtoFeature(String relatedtoFeature) {
        this.relatedtoFeature = relatedtoFeature;
    }

    public boolean isGeneric() {
        return generic;
    }

    public void setGeneric(boolean generic) {
        this.generic = generic;
    }

    public String getActionInitializerClassName() {
        return actionInitializerClassName;
    }

    public void setActionInitializerClassName(String actionInitializerClassName) {
        this.actionInitializerClassName = actionInitializerClassName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FieldMetaData> getQuestionsMetadata() {
        return questionsMetadata;
    }
}
