package com.alrito.modules.auditing.enums;

public enum CoSectorType {//نوع القطاع
 /**
  * Other is declared first, so it takes ordinal 0 ahead of the sectors.
  */
 Other,
 Services,//خدمي
 Commercial,//تجاري
 Industrial//صناعي
}
