package com.alrito.modules.auditing.enums;

/**
 * Ordinals follow declaration: ManagingPartner is 0, BeginnerAuditor is 4; reordering shifts them.
 */
public enum JobTitle {
    ManagingPartner ,    //الشريك المستول
    AuditorManager,       //مدير المراجعة
    FirstAuditor ,       //عضو  مراجع أول
    AssistantAuditor ,  //مساعد المراجع
    BeginnerAuditor ;   //مراجع مبتدئ;
}
