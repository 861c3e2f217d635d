package com.alrito.modules.auditing.enums;

/**
 * Sixteen constants; values() and ordinal() follow this order, BootPlaningProcedures at 0 to
 * LinkingLetter at 15, so inserting one shifts every later ordinal.
 */
public enum ProcedureType {

    BootPlaningProcedures, // اجراءات التخطيط المبدئي
    PlaningProcedures,    //اجراءات التخطيط
    BasicProcedures,      //اجراءات التفهم الاساسي
    CharacterizationProcedures, //اجراءات التوصيف
    ControlProcedures,         //اجراءات الرقابة
    AnalyticalProcedures,      //إجراءات تحليلية
    DetailedProcedures,        //اجراءات تفصيليه
    CompletionProcedures,      //اجراءات اكتمال
    CheckProcedures,           //اجراءات فحص
    ReportsProcedures,       //اجراءات تقارير
    AnalysisModel,           //نموذج التحليل
    RelativeWeightsList,     //قائمة الاوزان النسبية
    Materiality,              //الجوهرية
    TeamWork,                 //فريق العمل
    IndependencyTemplate,   // استقلالية
    LinkingLetter ;           //خطاب الربط
}
