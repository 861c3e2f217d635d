package com.alrito.modules.auditing.enums;

/**
 * Two outcomes only: PoliticsExist has ordinal 0, PoliticsNotExist ordinal 1.
 */
public  enum RiskExistenceType { //وجود الخطر

    PoliticsExist ,   //وجود سياسة
    PoliticsNotExist  //عدم وجود سياسة

}
