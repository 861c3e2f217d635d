package com.alrito.modules.auditing.enums;

public enum WorkSheetType { //نوع ورقة العمل
 /**
  * No constants: values() is empty and valueOf always throws IllegalArgumentException.
  */
 ;
}
