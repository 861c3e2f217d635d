package com.alrito.modules.auditing.enums;

//نوع الاجابة
public enum AnswerType {
    Yes,   //نعم
    /**
     * valueOf is case-sensitive and needs NO in capitals; "No" throws IllegalArgumentException.
     */
    NO,    // لا
    Other

}
