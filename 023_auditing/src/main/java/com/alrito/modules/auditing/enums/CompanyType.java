package com.alrito.modules.auditing.enums;

public enum CompanyType {     //نوع الشركة
 /**
  * Other comes first with ordinal 0; the five company kinds follow it.
  */
 Other,                        //أخري
 JointStockCompany,          //شركة مساهمة
 LimitedLiabilityCompany,  //شركة ذات مسؤولية محددة
 SolidarityCompany,        //شركة تضامنية
 LimitedPartnershipCompany, //شركة توصية بسيطة
 IndividualFacilityCompany  //منشأة فردية
}
