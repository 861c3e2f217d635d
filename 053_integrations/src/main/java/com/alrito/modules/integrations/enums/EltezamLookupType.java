/*
 * Declares a fixed set of lookup categories as enum constants, with no fields, constructors or
 * methods.
 */
package com.alrito.modules.integrations.enums;

public enum EltezamLookupType {

	/**
	 * Constants keep their mixed spelling, such as ConsolidationSetID and EduGrade, because name()
	 * and valueOf() match these identifiers exactly.
	 */
	JobClassCode,
	JobNameCode,
	JobCatChain,
	EmploymentTypeCode,
	RankCode,
	LocationCode,
	EmployeeStatusCode,
	TransactionCode,
	JobTransactionCode,
	TerminationReasonCode,
	QualificationCode,
	MajorCode,
	UniversityCode,
	NationalityCode,
	VacationCode,
	ElementCode,
	ConsolidationSetID,
	EduGrade,
	Gender,
	Religion,
	MaritalStatus,
	HealthStatus,
	BloodType,
	RatingCode,
	AppraisalTypeCode,
	QualificationStatus,
	PositionStatus,
	ElementClassification,
	TransactionType

}
