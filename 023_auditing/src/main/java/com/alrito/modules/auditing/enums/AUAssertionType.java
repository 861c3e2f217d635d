package com.alrito.modules.auditing.enums;

/**
 * name() returns and valueOf accepts these exact spellings, so renaming changes them.
 */
public enum AUAssertionType {
    Completion , //الاكتمال
    Accuracy,  //الدقة
    Evaluation, //التقييم
    Existence,  //الوجود
    Occurrence, //الحدوث
    Health     ,
    ShowAndTab; //وضوح وعرض

}
