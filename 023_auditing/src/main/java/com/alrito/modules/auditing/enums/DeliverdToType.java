package com.alrito.modules.auditing.enums;

public enum DeliverdToType{ //نوع التسليم
    AdjustmentRestrictions,//تعديلات تقييد
    /**
     * valueOf is case-sensitive, so this constant is matched only as lowercase auditorReport.
     */
    auditorReport, //التقرير مراقب العام
    Memorandumadvice, //مذكرة المشوره
    ManagementLetter //خطاب االادارة
}
