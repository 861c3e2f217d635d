/*
 * Carries one changed question with its id and field type, the filled questions as id and text
 * pairs, and the name held in questionsChangeUtil. It is a plain holder: getters and setters store
 * and return values with no checks.
 */
package com.alrito.common.criteria;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.layout.metadata.FieldType;

/** A report question that changed: its id and type, every filled question, and the class that answers the change. */
public class QuestionsChangedRequest {
    private String questionId;
    /**
     * Starts empty rather than null, but setQuestions may replace it with null or with any list,
     * kept as given.
     */
    private List<DTOFilledQuestionField> questions = new ArrayList<>();
    private FieldType fieldType;
    private String questionsChangeUtil;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<DTOFilledQuestionField> getQuestions() {
        return questions;
    }

    public void setQuestions(List<DTOFilledQuestionField> questions) {
        this.questions = questions;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }

    public String getQuestionsChangeUtil() {
        return questionsChangeUtil;
    }

    public void setQuestionsChangeUtil(String questionsChangeUtil) {
        this.questionsChangeUtil = questionsChangeUtil;
    }
}
