/*
 * Three program types: Employee, Employer or Unemployed.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIProgramType {
	Employee, Employer, Unemployed
}
