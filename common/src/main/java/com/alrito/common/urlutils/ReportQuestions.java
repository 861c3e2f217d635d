package com.alrito.common.urlutils;

public class ReportQuestions {

    public static Object preProcessValue(Object arg0) {
        return null;
    }
}
