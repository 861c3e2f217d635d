/*
 * Turns a CRM visit request into a new, unsaved CRM visit that opens in a popup. The request's
 * header fields arrive as the action's context fields and are copied one by one onto a visit
 * created by the visit web service. Its remarks and employee detail lines are converted to the
 * visit's line types with anonymous converters. Nothing is committed, so the user still has to
 * save the new visit.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.CRMVisitWS;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitEmployee;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitReqEmployee;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitReqRemarksLine;
import com.alrito.modules.crm.contracts.details.DTORemarksLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "CRMVisitRequest")
public class CRMVisitReqPostActions {

	/**
	 * The parameters follow the order of contextFields. "escaletedTo" arrives as employee,
	 * "remakLines" as remarks and "employees" as reqEmployees, so any change to either list must
	 * keep both in step.
	 */
	@SuppressWarnings("unchecked")
	@GUIAction(id = "convertToVisit", mustBeSaved = true,
			contextFields = {"relatedTo", "escaletedTo", "visitDate", "startTime", "endTime", "visitLocation", "job",
					"expense", "otherExpense", "transportationExpense", "mediator", "responsibleEmployee",
					"responsibleForCustomer", "status", "remakLines", "employees"})
	public GUIActionResult createCRMVisit(ActionContext actionContext,
			EntityReferenceData relatedTo,
			EntityReferenceData employee,
			Date visitDate, Date startTime, Date endTime,
			String visitLocation, String job,
			BigDecimal expense, BigDecimal otherExpense, BigDecimal transportationExpense,
			EntityReferenceData mediator,
			EntityReferenceData responsibleEmployee,
			EntityReferenceData responsibleForCustomer,
			String status,
			List<DTOCRMVisitReqRemarksLine> remarks,
			List<DTOCRMVisitReqEmployee> reqEmployees) {

		CRMVisitWS webservice = (CRMVisitWS) ServiceUtility.getServiceClient("CRMVisit");
		// createNew supplies a visit with the service's default values. The copied fields below
		// then overwrite those defaults.
		DTOCRMVisit visit = webservice.createNew(new CreateNewRequest("CRMVisit")).getData();
		visit.setRelatedTo(relatedTo);
		visit.setEscaletedTo(employee);
		visit.setVisitDate(visitDate);
		visit.setStartTime(startTime);
		visit.setEndTime(endTime);
		visit.setVisitLocation(visitLocation);
		visit.setJob(job);
		visit.setExpense(expense);
		visit.setOtherExpense(otherExpense);
		visit.setTransportationExpense(transportationExpense);
		visit.setResponsibleEmployee(responsibleEmployee);
		visit.setMediator(mediator);
		visit.setResponsibleForCustomer(responsibleForCustomer);
		visit.setStatus(status);
		// Each request remarks line becomes a visit remarks line carrying only its long remarks
		// text.
		visit.setRemakLines(
				CollectionsUtility.convert(remarks, new Converter<DTOCRMVisitReqRemarksLine, DTORemarksLine>() {

					@Override
					public DTORemarksLine convert(DTOCRMVisitReqRemarksLine object) {
						DTORemarksLine line = new DTORemarksLine();
						line.setLongRemarks(object.getLongRemarks());
						return line;
					}
				}));
		// Each request employee line becomes a visit employee line keeping the employee and the
		// remarks.
		visit.setEmployees(
				CollectionsUtility.convert(reqEmployees, new Converter<DTOCRMVisitReqEmployee, DTOCRMVisitEmployee>() {

					@Override
					public DTOCRMVisitEmployee convert(DTOCRMVisitReqEmployee object) {
						DTOCRMVisitEmployee line = new DTOCRMVisitEmployee();
						line.setEmployee(object.getEmployee());
						line.setRemarks(object.getRemarks());
						return line;
					}
				}));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(visit));
	}
}
