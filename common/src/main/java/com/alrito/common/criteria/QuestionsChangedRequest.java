package com.alrito.common.criteria;

public class QuestionsChangedRequest {
    private boolean questionId;
    private Object questions;
    private Object fieldType;
    private Object questionsChangeUtil;

    public boolean getQuestionId() {
        return questionId;
    }

    public Object getQuestions() {
        return questions;
    }

    public Object getFieldType() {
        return fieldType;
    }

    public Object getQuestionsChangeUtil() {
        return questionsChangeUtil;
    }
}
