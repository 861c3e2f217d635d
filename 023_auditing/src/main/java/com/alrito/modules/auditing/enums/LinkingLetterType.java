package com.alrito.modules.auditing.enums;

/**
 * Three letter kinds; values() returns them in this declared order.
 */
public enum LinkingLetterType { //نوع الخطاب الربط
    PreparingLists, // إعداد القوائم
    AgreedProcedures, //إجراءات متفق عليها
    TaskPerformance //تنفيذ مهمه
}
