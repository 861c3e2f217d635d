/*
 * Handles GUI events for service contracts. It copies the contract type from the chosen document
 * term, works out each detail line's end date from its start and period, and copies the header
 * start and end dates into detail lines. It also sets the contract amount from the price sum, and
 * creates a project, call or visit linked to the contract, each opened in a popup.
 */
package com.alrito.crm.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.CRMCallWS;
import com.alrito.modules.crm.contracts.CRMProjectWS;
import com.alrito.modules.crm.contracts.CRMVisitWS;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;
import com.alrito.modules.crm.contracts.entities.DTOCRMProject;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "CRMServiceContract" })
public class CRMServiceContractPostActions {

	// Clearing the term also clears contractType. Otherwise contractType is read from the
	// "contractType" field of the term's configuration object.
	@PostActor(value = "term", contextFields = { "contractStatus" })
	public ListOfGenericValues postTermAction(ActionContext context, String serviceContractStatus) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData term = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(term)) {
			values.addValue("contractType", null);
			return values;
		}
		// The full document term is loaded through DocumentTermWS because the configuration is not
		// part of the reference.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		String serviceContractType = config.getFieldValue("contractType");
		values.addValue("contractType", serviceContractType);
		return values;
	}

	// Recomputes a detail line's end date whenever its period unit or period value changes. The
	// unit handler also receives the new unit through its context fields.
	@PostActors({
			@PostActor(value = "details.period.uom", contextFields = { "details.startIn", "details.period.value",
					"details.period.uom" }),
			@PostActor(value = "details.period.value", contextFields = { "details.startIn", "details.period.value",
					"details.period.uom" }) })
	public ListOfGenericValues postPeriods(ActionContext context, Date startIn, BigDecimal periodValue, String uom) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The end date is only sent when start date, value and unit are all present, so a
		// half-filled period leaves endIn untouched.
		if (ObjectChecker.areAllNotEmptyOrNull(uom, periodValue, startIn)) {
			// The unit string must be a TimePeriodType constant name, or valueOf throws. The end
			// date is the start date moved forward by the period value in that unit.
			Date endDate = TimePeriodUtils.addTimePeriodToDate(startIn, TimePeriodType.valueOf(uom), periodValue);
			values.addValue("details.endIn", endDate);
		}
		return values;
	}

	

	// When a detail line is inserted, the header startIn and endIn are copied into it, including
	// null values.
	@GridActor(fieldId = "details", actions = GridAction.InsertLine, contextFields = { "startIn", "endIn" })
	public ListOfGenericValues postDatesAutomatically(ActionContext context, Date startIn, Date endIn) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
			genericValues.addValue("details.startIn", startIn);
			genericValues.addValue("details.endIn", endIn);
		return genericValues;
	}
	
	
	// Choosing a product on a line copies the header dates as well, but only the ones that are not
	// empty.
	@PostActor(value = "details.product", contextFields = { "startIn", "endIn" })
	public ListOfGenericValues postDatesAutomaticThroughItem(ActionContext context, Date startIn, Date endIn) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (!ObjectChecker.isEmptyOrNull(startIn)) {
			genericValues.addValue("details.startIn", startIn);
		}
		if (!ObjectChecker.isEmptyOrNull(endIn)) {
			genericValues.addValue("details.endIn", endIn);
		}
		return genericValues;
	}
	
	// Sets the contract amount from the price sum plus the changed line's price, counting null as
	// zero. For example, a total of 100 and a price of 20 give 120.
	@PostActor(value = "details.price", sums = "details.price")
	public ListOfGenericValues postProductPrice(ActionContext context, BigDecimal total) {
		BigDecimal price = (BigDecimal) context.fieldValue();
		ListOfGenericValues genericValues = new ListOfGenericValues();
		genericValues.addValue("amount.amount", (total == null ? BigDecimal.ZERO : total).add(price == null ? BigDecimal.ZERO : price));
		return genericValues;
	}
	
	// Creates a new project from the service defaults and points its relatedTo at this contract by
	// id, code and both names. The contract must be saved first so that id exists.
	@GUIAction(id = "convertToProjectContract", mustBeSaved = true, contextFields = { "id", "name1", "name2", "code" })
	public GUIActionResult convertToProjectContract(ActionContext context, String id, String name1, String name2, String code) {
		CRMProjectWS project = (CRMProjectWS) ServiceUtility.getServiceClient("CRMProject");
		DTOCRMProject dtoCRMProject = project.createNew(new CreateNewRequest("CRMProject")).getData();
		dtoCRMProject.setRelatedTo(new EntityReferenceData("CRMServiceContract", id, code, null, null, name1, name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dtoCRMProject));
	}
	
	// Same pattern as convertToProjectContract, but produces a call linked to the contract.
	@GUIAction(id = "CreateCalling", mustBeSaved = true, contextFields = { "id", "name1", "name2", "code" })
	public GUIActionResult createCalling(ActionContext context, String id, String name1, String name2, String code) {
		CRMCallWS call = (CRMCallWS) ServiceUtility.getServiceClient("CRMCall");
		DTOCRMCall dtoCRMCall = call.createNew(new CreateNewRequest("CRMCall")).getData();
		dtoCRMCall.setRelatedTo(new EntityReferenceData("CRMServiceContract", id, code, null, null, name1, name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dtoCRMCall));
	}
	
	// Same pattern again, producing a visit linked to the contract and shown in a popup.
	@GUIAction(id = "CreateVisit", mustBeSaved = true, contextFields = { "id", "name1", "name2", "code" })
	public GUIActionResult createVisit(ActionContext context, String id, String name1, String name2, String code) {
		CRMVisitWS visitWS = (CRMVisitWS) ServiceUtility.getServiceClient("CRMVisit");
		DTOCRMVisit dtoCRMVisit = visitWS.createNew(new CreateNewRequest("CRMVisit")).getData();
		dtoCRMVisit.setRelatedTo(new EntityReferenceData("CRMServiceContract", id, code, null, null, name1, name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dtoCRMVisit));
	}

}
