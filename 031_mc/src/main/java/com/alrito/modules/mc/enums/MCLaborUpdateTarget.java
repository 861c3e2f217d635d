/*
 * Declares three constants; valueOf accepts only these exact names, case included.
 */
package com.alrito.modules.mc.enums;

public enum MCLaborUpdateTarget {

	UpdateForFixedSalary , UpdateVariableSalary , UpdateForAll
	
	
}
