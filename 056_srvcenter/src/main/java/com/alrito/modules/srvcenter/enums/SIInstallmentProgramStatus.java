/*
 * Two program states, Active and Inactive, and no other value is possible.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInstallmentProgramStatus {

	Active, Inactive;
}
