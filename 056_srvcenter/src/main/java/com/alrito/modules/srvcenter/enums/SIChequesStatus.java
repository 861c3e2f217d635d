/*
 * Two-valued flag recording whether cheques are available or not.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIChequesStatus {
    ChequesAvailable, // شيكات متوفرة
    ChequesNotAvailable, // لا يوجد شيكات
}
