/*
 * Supplies the search filters for the book and term lookup fields on a document term configuration
 * form. Each annotated method is bound to one or more field ids and returns a criteria that limits
 * the lookup to books or terms of one document type. Most delegate to createCriteriaForTyp, which
 * also drops system and inactive records, while the salary lines book filter checks only the type.
 * No method reads its ActionContext argument and the class keeps no state.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "DocumentTerm")
public class HRTermConfig {


	@SearcherContext(fieldId = "termConfig.generatedDocBook")
	public DTOCriteria filterSalarySheetBooks(ActionContext context) {
		return createCriteriaForTyp("SalaryDocument");
	}
	
	@SearcherContext(fieldId = "termConfig.generatedDocTerm")
	public DTOCriteria filterSalarySheetTerms(ActionContext context) {
		return createCriteriaForTyp("SalaryDocument");
	}

	/**
	 * Builds documentType = entityType AND systemBookOrTerm = "false" AND (inActive = "false" OR
	 * inActive is null), with booleans compared as strings; the null branch keeps records whose
	 * inActive flag was never set, so only records explicitly marked "true" are excluded.
	 */
	public DTOCriteria createCriteriaForTyp(String entityType) {
		DTOCriteria criteria = DTOCriteriaBuilder.create()
				.field("documentType").equal(entityType).and()
				.field("systemBookOrTerm").equal(Boolean.toString(false))
				.and().openBraket().field("inActive").equal("false").or()
				.field("inActive").isNull().closeBraket().build();
		return criteria;
	}

	@SearcherContext(fieldId = "termConfig.lines.documentBook")
	public DTOCriteria filterSalarySheetLineBooks(ActionContext context) {
		// Unlike the filters built by createCriteriaForTyp, this one applies no system or inactive
		// check, so the lines lookup offers every book whose documentType is SalaryDocument.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("documentType")
				.equal("SalaryDocument").build();
		return criteria;
	}
	
	@SearcherContext(fieldId = "termConfig.generatedWorkStartingDocBook")
	public DTOCriteria filterWorkStartBooks(ActionContext context) {
		return createCriteriaForTyp("WorkStartingDocument");
	}
	
	
	
	@SearcherContext(fieldId = "termConfig.generatedAggVacationDocBook")
	public DTOCriteria filterVacationDocumentBooks(ActionContext context) {
		return createCriteriaForTyp("VacationDocument");
	}
	
	@SearcherContext(fieldId = "termConfig.generatedAggVacationDocTerm")
	public DTOCriteria filterVacationDocumentTerms(ActionContext context) {
		return createCriteriaForTyp("VacationDocument");
	}
	
	/**
	 * One method serves both the book field and the term field by listing two field ids; both get
	 * the same criteria.
	 */
	@SearcherContexts(value = { 
			@SearcherContext(fieldId = "termConfig.generatedLoanRescheduleBook"),
			@SearcherContext(fieldId = "termConfig.generatedLoanRescheduleTerm")
	})
	public DTOCriteria filterGeneratedLoanRescheduleBooksAndTerms(
			ActionContext context) {
		return createCriteriaForTyp("AggHRLoanInstallReschedule");
	}
	
	@SearcherContext(fieldId = "termConfig.missionDocBook")
	public DTOCriteria filterMissionDocumentBooks(ActionContext context) {
		return createCriteriaForTyp("MissionDocument");
	}
	@SearcherContext(fieldId = "termConfig.missionDocTerm")
	public DTOCriteria filterMissionDocumentTerms(ActionContext context) {
		return createCriteriaForTyp("MissionDocument");
	}
	
	@SearcherContext(fieldId = "termConfig.leavePermissionBook")
	public DTOCriteria filterLeavePermissionBooks(ActionContext context) {
		return createCriteriaForTyp("LeavePermission");
	}
	
	@SearcherContext(fieldId = "termConfig.leavePermissionTerm")
	public DTOCriteria filterLeavePermissionTerms(ActionContext context) {
		return createCriteriaForTyp("LeavePermission");
	}
	
	@SearcherContext(fieldId = "termConfig.updateEmpInfoBook")
	public DTOCriteria filterUpdateEmployeeInfoBooks(ActionContext context) {
		return createCriteriaForTyp("UpdateEmployeeInfo");
	}
	
	@SearcherContext(fieldId = "termConfig.updateEmpInfoTerm")
	public DTOCriteria filterUpdateEmployeeInfoTerms(ActionContext context) {
		return createCriteriaForTyp("UpdateEmployeeInfo");
	}
	
}
