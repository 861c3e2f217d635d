/*
 * Carries a suggestion query, an expression, a target field name, two criteria references and two
 * condition queries, on top of the entity type that EntityServiceRequest holds. It is a plain
 * getter/setter bean, so every field starts null until set.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOSuggestGUIPostActionParams extends EntityServiceRequest {
    private String suggestionQuery;
    private String expression;
    /**
     * Field name as a plain String; nothing here resolves or checks it against the entity type.
     */
    private String onField;
    /**
     * The two criteria references are independent fields; setting one leaves the other unchanged.
     */
    private EntityReferenceData criteriaDefinition;
    private EntityReferenceData reversedCriteriaDefinition;
    /**
     * applyWhenQuery and doNotApplyWhenQuery are separate strings; this class does not combine
     * them or require either to be set.
     */
    private String applyWhenQuery;
    private String doNotApplyWhenQuery;

    public String getSuggestionQuery() {
        return suggestionQuery;
    }

    public void setSuggestionQuery(String suggestionQuery) {
        this.suggestionQuery = suggestionQuery;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getOnField() {
        return onField;
    }

    public void setOnField(String onField) {
        this.onField = onField;
    }

    public EntityReferenceData getCriteriaDefinition() {
        return criteriaDefinition;
    }

    public void setCriteriaDefinition(EntityReferenceData criteriaDefinition) {
        this.criteriaDefinition = criteriaDefinition;
    }

    public EntityReferenceData getReversedCriteriaDefinition() {
        return reversedCriteriaDefinition;
    }

    public void setReversedCriteriaDefinition(EntityReferenceData reversedCriteriaDefinition) {
        this.reversedCriteriaDefinition = reversedCriteriaDefinition;
    }

    public String getApplyWhenQuery() {
        return applyWhenQuery;
    }

    public void setApplyWhenQuery(String applyWhenQuery) {
        this.applyWhenQuery = applyWhenQuery;
    }

    public String getDoNotApplyWhenQuery() {
        return doNotApplyWhenQuery;
    }

    public void setDoNotApplyWhenQuery(String doNotApplyWhenQuery) {
        this.doNotApplyWhenQuery = doNotApplyWhenQuery;
    }
}
