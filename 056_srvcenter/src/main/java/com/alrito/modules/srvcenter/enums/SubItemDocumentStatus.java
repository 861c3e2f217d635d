/*
 * Lists the delivery and usage states of a sub-item's document.
 */
package com.alrito.modules.srvcenter.enums;

public enum SubItemDocumentStatus {
    DocumentNotDelivered, // الوثيقة لم يتم تسليمها
    DocumentReceived, // تم استلام الوثيقة
    DocumentNotUsed // الوثيقة غير مستخدمة
}
