/*
 * Form handlers for WorkStartingDocument, two of which also serve WorkStartingRequest, prefill
 * fields from a chosen source document, toggle empCode and narrow the candidate lookup. When
 * fromDoc is set, its entity type picks the branch: a JobOffer fills candidate or employee, while
 * a VacationDocument or a WorkStartingRequest fills employee and vacationType. In those two cases,
 * workStartType is derived from the loaded vacation type through calcWorkStartType. An empty
 * fromDoc, or one of any other type, yields no values.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.entities.DTOJobOffer;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationType;
import com.alrito.modules.humanresource.contracts.entities.DTOWorkStartingRequest;
import com.alrito.modules.humanresource.enums.VacationClass;
import com.alrito.modules.humanresource.enums.WorkStartingType;

@ActionsClass(entityTypes = "WorkStartingDocument")
public class WorkStartingDocPostActions {

	@PostActor(entityTypes = { "WorkStartingDocument",
			"WorkStartingRequest" }, value = { "fromDoc" })
	public <DTO extends BaseEntityDTO> ListOfGenericValues postLoanFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			EntityReferenceData entity = (EntityReferenceData) context.fieldValue();
			if (ObjectChecker.areEqual(entity.getEntityType(), "JobOffer")) {
				EntityReferenceData jobOfferRef = (EntityReferenceData) context.fieldValue();
				DTOJobOffer dtoJobOffer = ActionContextUtils.getReference(context, jobOfferRef);
				// An offer made to an HRCandidate fills candidate. An offer to any other entity
				// type is treated as an employee.
				if (ObjectChecker.areEqual(dtoJobOffer.getOfferFor().getEntityType(),
						"HRCandidate")) {
					values.addValue("candidate", dtoJobOffer.getOfferFor());
				} else {
					values.addValue("employee", dtoJobOffer.getOfferFor());
				}
			} else if (ObjectChecker.areEqual(entity.getEntityType(), "VacationDocument")) {
				EntityReferenceData jobOfferRef = (EntityReferenceData) context.fieldValue();
				DTOVacationDocument vacationDocument = ActionContextUtils.getReference(context, jobOfferRef);
				values.addValue("employee", vacationDocument.getEmployee());
				values.addValue("vacationType", vacationDocument.getVacationType());
				// The vacation type reference is loaded in full because its vacation class decides
				// the work start type.
				String type = calcWorkStartType(
						ActionContextUtils.<DTOVacationType>getReference(context, vacationDocument.getVacationType()));
				values.addValue("workStartType", type);
			} else if (ObjectChecker.areEqual(entity.getEntityType(), "WorkStartingRequest")) {
				EntityReferenceData jobOfferRef = (EntityReferenceData) context.fieldValue();
				DTOWorkStartingRequest request = ActionContextUtils.getReference(context, jobOfferRef);
				values.addValue("employee", request.getEmployee());
				values.addValue("vacationType", request.getVacationType());
				String type = calcWorkStartType(
						ActionContextUtils.<DTOVacationType>getReference(context, request.getVacationType()));
				values.addValue("workStartType", type);
			}
		}
		return values;
	}

	/**
	 * Returns null when the type or its class is missing. AnnualVacation maps to BackFromVacation,
	 * and any other class is passed through as its own name, so a class of "AnnualVacation" gives
	 * "BackFromVacation". A class string that names no VacationClass constant makes valueOf throw
	 * IllegalArgumentException.
	 */
	private String calcWorkStartType(DTOVacationType vacationType) {
		if (vacationType == null || ObjectChecker.isEmptyOrNull(vacationType.getVacationClass()))
			return null;
		if (ObjectChecker.areEqual(VacationClass.AnnualVacation,
				VacationClass.valueOf(vacationType.getVacationClass())))
			return WorkStartingType.BackFromVacation.toString();
		return vacationType.getVacationClass().toString();
	}

	/**
	 * Returns no values. Its effect is that a change to createEmployee marks empCode for
	 * prevalidation, so prevalidateEmpCode re-evaluates it.
	 */
	@PostActor(value = { "createEmployee" }, fieldsToPrevalidate = { "empCode" })
	public ListOfGenericValues postCreateEmpAction(ActionContext context) {
		return new ListOfGenericValues();
	}

	/**
	 * empCode is editable only while createEmployee is true, and disabled otherwise.
	 */
	@PreValidator(value = "empCode", contextFields = { "createEmployee" })
	public WidgetState prevalidateEmpCode(ActionContext context, boolean createEmp) {
		if (createEmp) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * On both entity types, the candidate lookup lists only candidates whose candidateState is
	 * Appointed.
	 */
	@SearcherContext(entityTypes = { "WorkStartingDocument",
			"WorkStartingRequest" }, fieldId = "candidate")
	public DTOCriteria filterEmployees(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("candidateState")
				.equal(EmployeeState.Appointed.toString()).build();
		return criteria;
	}
}
