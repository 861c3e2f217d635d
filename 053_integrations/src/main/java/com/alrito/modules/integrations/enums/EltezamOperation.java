/*
 * Lists seven operations as plain enum constants; declaration order sets each one's ordinal().
 */
package com.alrito.modules.integrations.enums;

public enum EltezamOperation {

	SubmitEmployeeInfo,
	SubmitEmployeeHistoricalInfo,
	SubmitJobInfo,
	SubmitEmployeePayslipInfo,
	SubmitEmployeeQualificationInfo,
	SubmitEmployeeVacationInfo,
	SubmitEmployeeAppraisalInfo,

}
