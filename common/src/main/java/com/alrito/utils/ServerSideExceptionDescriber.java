package com.alrito.utils;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.Language;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utils.translation.TranslationUtil;

/** Turns a back-end fault or failed result into the text a user is shown. */
public class ServerSideExceptionDescriber {

    /** The fault's back-end result in both languages, else the exception's own message. */
    public static NaMaText describeException(Throwable e) {
        if (e instanceof NaMaServiceExcepption fault && fault.getFaultInfo() != null)
            return describe(fault.getFaultInfo());
        String message = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        return NaMaText.text(message, message);
    }

    /** A result's message in the given language. */
    public static String describeResult(Object result, Language language) {
        if (result instanceof ResultDTO dto)
            return TranslationUtil.translate(describe(dto), language);
        return String.valueOf(result);
    }

    private static NaMaText describe(ResultDTO result) {
        String english = result.getEnglishMessage() != null ? result.getEnglishMessage() : result.getArabicMessage();
        String arabic = result.getArabicMessage() != null ? result.getArabicMessage() : english;
        return NaMaText.text(arabic, english);
    }
}
