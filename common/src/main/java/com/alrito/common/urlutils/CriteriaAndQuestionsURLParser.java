/*
 * Has one static method, questionsFromURL, which returns null for every input string.
 */
package com.alrito.common.urlutils;

public class CriteriaAndQuestionsURLParser {

    public static Object questionsFromURL(String arg0) {
        return null;
    }
}
