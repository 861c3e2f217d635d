package com.alrito.modules.auditing.enums;

/**
 * ordinal() and compareTo follow this order: UnStarted is 0, Archived is 5.
 */
public enum AuditStatusType {     //حالة الفحص
  UnStarted,     //اول مرة
  Prepared,      //مجهز
  InProgress,    //قيد البدء
  Completed,     //مكتملة
  Closed,        //مغلقة
  Archived;      //مؤرشفة
}
