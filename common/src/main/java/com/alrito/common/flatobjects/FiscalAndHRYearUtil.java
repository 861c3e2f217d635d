package com.alrito.common.flatobjects;

import com.alrito.common.constants.Language;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

/** Codes and names of fiscal and HR year periods, from the period's end date. */
public class FiscalAndHRYearUtil {

    /** The year and the period's place in it (the line index, zero-based), as 202503; without an index, its month. */
    public static String calcHRPeriodCode(Date endDate, Integer periodIndex) {
        LocalDate date = LocalDateUtils.dateToLocalDate(endDate);
        return date.getYear() + ServerStringUtils.leftPad(periodIndex == null ? date.getMonthValue() : periodIndex + 1, 2);
    }

    /** The month and year in the language, as March 2025. */
    public static String genHRPeriodName(Date endDate, Language language) {
        LocalDate date = LocalDateUtils.dateToLocalDate(endDate);
        Locale locale = language == Language.English ? Locale.ENGLISH : Locale.forLanguageTag("ar");
        return date.getMonth().getDisplayName(TextStyle.FULL, locale) + " " + date.getYear();
    }

    public static String genArName(Date endDate, String periodType) {
        return periodName(endDate, periodType, Language.Arabic);
    }

    public static String genEnName(Date endDate, String periodType) {
        return periodName(endDate, periodType, Language.English);
    }

    // A normal period is named by its month; another by its type (Adjustment, Closing...) and year.
    private static String periodName(Date date, String type, Language language) {
        if (type == null || type.equals("Normal"))
            return genHRPeriodName(date, language);
        return TranslationUtil.translate(language, type) + " " + LocalDateUtils.dateToLocalDate(date).getYear();
    }
}
