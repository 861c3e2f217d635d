/*
 * Supplies server-side GUI behaviour for treasury bill documents. When a bill reference is picked,
 * its stored fields are copied into the form, and editing nameValue or currentValue recomputes
 * roiValue. A button action lists every bill that is not Closed and writes one aggregate proof
 * line per bill into "details". A searcher narrows bank accounts to the chosen bank. Each method
 * works only from its own arguments, with no state kept between calls.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.TreasuryBillWS;
import com.alrito.modules.accounting.contracts.details.DTOAggTreasuryBillProofDocLine;
import com.alrito.modules.accounting.contracts.entities.DTOTreasuryBill;
import com.alrito.modules.accounting.enums.TreasuryBillState;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "TreasuryBillPurchaseDoc", "TrasureyBillROIProofDoc", "TreasuryBillSalesDoc",
		"TreasuryBillCloseDoc", "TreasuryBill" })
public class TreasuryBillCommonPostActions {
	@PostActor("treasuryBill")
	public ListOfGenericValues posttreasuryBill(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData treasuryBillRef = (EntityReferenceData) context.fieldValue();
		// With no bill selected, the empty list is returned and no field values are supplied.
		if (ObjectChecker.isEmptyOrNull(treasuryBillRef))
			return values;
		// Loads the full bill for the selected reference through the action context.
		DTOTreasuryBill treasuryBill = ActionContextUtils.getReference(context, treasuryBillRef);
		values.addValue("bank", treasuryBill.getBank());
		values.addValue("nameValue", treasuryBill.getNameValue());
		values.addValue("bankAccount", treasuryBill.getBankAccount());
		values.addValue("purchaseDate", treasuryBill.getPurchaseDate());
		values.addValue("dueDate", treasuryBill.getDueDate());
		values.addValue("currentValue", treasuryBill.getCurrentValue());
		values.addValue("roiValue", treasuryBill.getRoiValue());
		values.addValue("roiRate", treasuryBill.getRoiRate());
		values.addValue("totalTaxesInProofDocs", treasuryBill.getTotalTaxesInProofDocs());
		// The form field is named calculatedROIValuesInProofDocs, but it is filled from the bill's
		// total ROI values in proof docs.
		values.addValue("calculatedROIValuesInProofDocs", treasuryBill.getTotalRoiValuesInProofDocs());
		return values;
	}

	@PostActors({
			// Both triggers call the same method and pass both fields, so a change to either one
			// recomputes roiValue from the current pair.
			@PostActor(value = "nameValue", contextFields = { "nameValue", "currentValue" }),
			@PostActor(value = "currentValue", contextFields = { "nameValue", "currentValue" }) })
	public ListOfGenericValues postRoiValue(ActionContext context, BigDecimal nameValue, BigDecimal currenValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A zero or empty nameValue, or a null current value, returns no update and leaves
		// roiValue unchanged. For example, nameValue 1000 and currentValue 950 give roiValue 50.
		if (ObjectChecker.isEmptyOrZero(nameValue) || currenValue == null)
			return values;
		values.addValue("roiValue", nameValue.subtract(currenValue));
		return values;
	}

	@GUIAction(id = "collectTreasuryBill", entityTypes = "AggTreasuryBillProofDoc")
	public GUIActionResult collectTreasuryBills(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		TreasuryBillWS client = (TreasuryBillWS) ServiceUtility.getServiceClient("TreasuryBill");
		// Bills are excluded by comparing the status field against the Closed enum's name string.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("status").notEqual(TreasuryBillState.Closed.name())
				.build();
		List<DTOTreasuryBill> treasuryBills = client
				.listPageMatching(new ListPageMatchingRequest("TreasuryBill", criteria)).getList();

		List<DTOAggTreasuryBillProofDocLine> aggTreasuryBillProofDocLines = new ArrayList<DTOAggTreasuryBillProofDocLine>();
		for (DTOTreasuryBill treasuryBill : treasuryBills) {
			// Builds one line per bill, in the order the service returned them.
			copyBillDataToAggProofLine(treasuryBill, aggTreasuryBillProofDocLines);
		}
		// The lines are flattened under the "details" key and returned as that field's updated
		// value.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(aggTreasuryBillProofDocLines, "details"));
		return result;
	}

	private void copyBillDataToAggProofLine(DTOTreasuryBill treasuryBill,
			List<DTOAggTreasuryBillProofDocLine> aggTreasuryBillProofDocLines) {
		DTOAggTreasuryBillProofDocLine line = new DTOAggTreasuryBillProofDocLine();
		// The line holds only a reference to the bill. The bill's roiValue is stored as the line's
		// before-tax ROI value.
		line.setTreasuryBill(treasuryBill.toRef());
		line.setBankAccount(treasuryBill.getBankAccount());
		line.setDueDate(treasuryBill.getDueDate());
		line.setPurchaseDate(treasuryBill.getPurchaseDate());
		line.setCurrentValue(treasuryBill.getCurrentValue());
		line.setRoiValueBeforeTax(treasuryBill.getRoiValue());
		line.setRoiRate(treasuryBill.getRoiRate());
		aggTreasuryBillProofDocLines.add(line);
	}

	@SearcherContext(fieldId = "bankAccount", contextFields = "bank")
	public DTOCriteria filterBankAcc(ActionContext actionContext, EntityReferenceData bank) {
		if (ObjectChecker.isEmptyOrNull(bank)) {
			// With no bank chosen, null is returned instead of a criteria.
			return null;
		}
		// Matches bank accounts whose bank field equals the chosen bank's id.
		return DTOCriteriaBuilder.create().field("bank").equal(bank.getId()).build();
	}
}
