package com.alrito.modules.auditing.enums;

 //مدي تطبيق السياسات
public enum RiskApplyType {
    /**
     * Two outcomes only: PolicyImplemented has ordinal 0, PolicyNotImplemented ordinal 1.
     */
    PolicyImplemented,  //يتم تنفيذ السياسة
    PolicyNotImplemented  //لا يتم تنفيذ السياسة
}
