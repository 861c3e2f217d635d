/*
 * Two constants: EmployeeOrGroup (ordinal 0) and BasedOnCriteria (ordinal 1).
 */
package com.alrito.modules.commonbasic.enums;

public enum ResponsibleType {
	EmployeeOrGroup, BasedOnCriteria
}
