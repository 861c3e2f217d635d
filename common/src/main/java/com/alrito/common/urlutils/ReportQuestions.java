package com.alrito.common.urlutils;

public class ReportQuestions {

    /** A question's value as the id it stands for: a reference gives its id, any other value stands for itself. */
    public static Object preProcessValue(Object value) {
        return value instanceof com.alrito.common.flatobjects.EntityReferenceData reference ? reference.getId() : value;
    }
}
