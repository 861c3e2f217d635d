package com.alrito.common.urlutils;

public class ReportQuestions {

    /** A question's value as the id it stands for: a reference gives its id, any other value stands for itself. */
    public static Object preProcessValue(Object arg0) {
        return arg0 instanceof com.alrito.common.flatobjects.EntityReferenceData reference ? reference.getId() : arg0;
    }
}
