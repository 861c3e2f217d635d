/*
 * When an outsource receipt's source document is chosen, the matching outsource issue is loaded
 * and its supplier, issue and value dates, fiscal period and year, and detail lines are copied
 * onto the receipt. postServiceItemAction resolves the reference, and addOutSourceReceiptValues
 * builds the field updates. Line conversion is handed to
 * OutsourceIssuePostActions.createOutSourceDetails with "OutsourceReceipt" as the target type.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.OutsourceIssueWS;
import com.alrito.modules.supplychain.contracts.details.DTOOutsourceReceiptLine;
import com.alrito.modules.supplychain.contracts.entities.DTOOutsourceIssue;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "OutsourceReceipt" })
public class OutSourceReceiptPostActions {
	// If the chosen reference does not resolve to an issue, an empty result is returned and every
	// receipt field keeps its current value.
	@PostActor("fromDoc")
	public ListOfGenericValues postServiceItemAction(ActionContext actionContext) {
		var outSourceIssueRef = (EntityReferenceData) actionContext.fieldValue();
		var outsourceIssue = (DTOOutsourceIssue) ActionContextUtils.getReference(outSourceIssueRef, OutsourceIssueWS.class);
		if (ObjectChecker.isNotEmptyOrNull(outsourceIssue)) {
			return addOutSourceReceiptValues(outsourceIssue);
		}
		return new ListOfGenericValues();
	}
	
	// Each key is a receipt field id. The converted lines are flattened under "details" and so
	// replace the whole receipt grid instead of adding to it.
	private ListOfGenericValues addOutSourceReceiptValues(DTOOutsourceIssue outsourceIssue) {
		var listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("supplier", outsourceIssue.getSupplier());
		listOfGenericValues.addValue("issueDate", outsourceIssue.getIssueDate());
		listOfGenericValues.addValue("valueDate", outsourceIssue.getValueDate());
		listOfGenericValues.addValue("fiscalPeriod", outsourceIssue.getFiscalPeriod());
		listOfGenericValues.addValue("fiscalYear", outsourceIssue.getFiscalYear());
		List<DTOOutsourceReceiptLine> details = OutsourceIssuePostActions.createOutSourceDetails(outsourceIssue.getDetails(), "OutsourceReceipt");
		FlatObjectList flatIssueDetails = FlatObjectUtilies.processCollection(details, "details");
		listOfGenericValues.addValue("details", flatIssueDetails);
		return listOfGenericValues;
	}
}
