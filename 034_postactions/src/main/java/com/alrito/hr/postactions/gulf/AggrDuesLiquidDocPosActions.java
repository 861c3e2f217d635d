/*
 * Fills an AggrDuesLiquidationDoc form from documents the user picks. Picking a source document in
 * fromDoc rebuilds the whole details table from that document's vacation lines and sets the header
 * employee. Picking a vacation document on a single row copies its type, period and dates into
 * that row. Both pickers are narrowed by the header employee, so the employee chosen first limits
 * which documents can be picked in either place.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOAggrDuesLiquidationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationDocument;
import com.alrito.modules.humanresource.contracts.entities.IDTOHREmployeeDoc;
import com.alrito.modules.humanresource.contracts.entities.IDTOVacationLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "AggrDuesLiquidationDoc")
public class AggrDuesLiquidDocPosActions {

	/**
	 * Limits the fromDoc lookup to documents whose employee field equals the chosen employee's id;
	 * with no employee yet, null is returned instead of a criteria.
	 */
	@SearcherContext(fieldId = "fromDoc", contextFields = { "employee" })
	public DTOCriteria filterAggregatedVacation(ActionContext context, EntityReferenceData employee) {
		if (employee == null)
			return null;
		return DTOCriteriaBuilder.create().field("employee").equal(employee.getId()).build();
	}

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();
		// The field value is the picked reference, and it is resolved to the full entity before
		// the details are rebuilt.
		updateDetailsAndEmployee(ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue()), result);
		return result;
	}

	private void updateDetailsAndEmployee(BaseEntityDTO baseEntityDTO, ListOfGenericValues result) {
		// Anything that is not an employee document, including a cleared field, empties the
		// details table and the employee, so rows from an earlier pick never survive.
		if (!(baseEntityDTO instanceof IDTOHREmployeeDoc)) {
			result.addValue("details", FlatObjectUtilies.processCollection(new ArrayList<>(), "details"));
			result.addValue("employee", null);
			return ;
		}
		IDTOHREmployeeDoc employeeDoc = (IDTOHREmployeeDoc) baseEntityDTO;
		
		List<? extends IDTOVacationLine> vacationDetails = employeeDoc.fetchDetails();
		List<DTOAggrDuesLiquidationLine> details = new ArrayList<>();
		// Each vacation line becomes one liquidation line with the same type, document, period and
		// dates, so a source document with three lines replaces the table with exactly three rows.
		for (IDTOVacationLine line : vacationDetails) {
			DTOAggrDuesLiquidationLine item = new DTOAggrDuesLiquidationLine();
			item.setVacationType(line.getVacationType());
			item.setVacationDocument(line.getVacationDocument());
			item.setVacationPeriod(line.getVacationPeriod());
			item.setStartDate(line.getStartDate());
			item.setReturnDate(line.getReturnDate());
			// The line's own employee is used when it is set; otherwise the document's employee
			// fills the gap.
			item.setEmployee(ObjectChecker.getFirstNotEmptyObj(line.fetchEmployee(), employeeDoc.fetchEmployee()));
			details.add(item);
		}
		result.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		result.addValue("employee", employeeDoc.fetchEmployee());
	}
	
	
	@PostActor(value = "details.vacationDocument")
	public ListOfGenericValues postVacationDocument(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();
		
		DTOVacationDocument vacationDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// Clearing the row's vacation document blanks all four copied fields, so stale dates from
		// an earlier pick do not remain.
		if(vacationDoc == null) {
			result.addValue("details.vacationType", null);
			result.addValue("details.vacationPeriod", null);
			result.addValue("details.startDate", null);
			result.addValue("details.returnDate", null);
		} else {
			result.addValue("details.vacationType", vacationDoc.getVacationType());
			result.addValue("details.vacationPeriod", vacationDoc.getVacationPeriod());
			result.addValue("details.startDate", vacationDoc.getStartDate());
			result.addValue("details.returnDate", vacationDoc.getReturnDate());
		}
		
		return result;
	}
	
	/**
	 * Applies the same employee filter as fromDoc to the vacation document picker on each row.
	 */
	@SearcherContext(fieldId = "details.vacationDocument", contextFields = { "employee" })
	public DTOCriteria filterVacationDocument(ActionContext context, EntityReferenceData employee) {
		if (employee == null)
			return null;
		return DTOCriteriaBuilder.create().field("employee").equal(employee.getId()).build();
	}
}
