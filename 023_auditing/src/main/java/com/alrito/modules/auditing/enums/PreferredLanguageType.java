package com.alrito.modules.auditing.enums;

/**
 * Only Arabic and English; valueOf throws IllegalArgumentException for any other name.
 */
public enum PreferredLanguageType { //لغة التقرير
    Arabic, //عربي
    English //انجليزي
}
