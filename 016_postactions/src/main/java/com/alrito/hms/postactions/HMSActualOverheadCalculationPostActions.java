/*
 * Actions for the actual overhead calculation document. CollectInvoicesAndOverheadItems sends the
 * term, book, date and period ranges to the hms utility service. It then writes the returned
 * invoices into the invoices table and fills overheadItems with the distinct overhead items found
 * on those invoices. The other two actions need a saved document. They pass its id to the service
 * to calculate and then distribute the overhead, and ask the form to refresh.
 */
package com.alrito.hms.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOHMSActualOverheadCalculationInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSActualOverheadCalculationItemLine;
import com.alrito.modules.hms.contracts.details.GeneratedDTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.entities.IDTOHMSInvoice;
import com.alrito.modules.hms.contracts.valueobjects.DTOCollectInvoicesResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSCollectInvoicesRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "HMSActualOverheadCalculation" })
public class HMSActualOverheadCalculationPostActions {

	@GUIAction(id = "CollectInvoicesAndOverheadItems", contextFields = { "fromTerm", "toTerm",
			"fromBook", "toBook", "fromDate", "toDate", "fromPeriod", "toPeriod", "overheadItems" })
	public GUIActionResult CollectInvoicesAndOverheadItems(ActionContext context, EntityReferenceData fromTerm,
			EntityReferenceData toTerm, EntityReferenceData fromBook, EntityReferenceData toBook, Date fromDate,
			Date toDate, EntityReferenceData fromPeriod, EntityReferenceData toPeriod,
			List<DTOHMSActualOverheadCalculationItemLine> overheadItems) {
		GUIActionResult result = new GUIActionResult();
		// The action fails only when all eight range bounds are empty. Any single bound is enough
		// to go on, and unset bounds are sent as null.
		if (ObjectChecker.areAllEmptyOrNull(fromTerm, toTerm, fromBook, toBook, fromDate, toDate, fromPeriod, toPeriod)) {
			return result.failure(NaMaText.resource("YouMustAtLeastFillFromDateToDateOrFromPeriodToPeriod"));
		}
		DTOHMSCollectInvoicesRequest request = new DTOHMSCollectInvoicesRequest();
		request.setFromBook(fromBook);
		request.setToBook(toBook);
		request.setFromTerm(fromTerm);
		request.setToTerm(toTerm);
		request.setFromDate(fromDate);
		request.setToDate(toDate);
		request.setFromPeriod(fromPeriod);
		request.setToPeriod(toPeriod);

		HMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		ListResult<DTOCollectInvoicesResponse> response = ws.collectInvoices(new SendRequest(request));
		// The invoices must be built first, because the overhead items are gathered from the
		// invoices that this step returns.
		var lines = fetchInvoicesListFromResponse(result, response);
		collectOverheadItemsFromInvoices(context, overheadItems, lines, result);
		return result;
	}

	// Turns each service row into an invoice line holding only the invoice reference. The lines
	// are pushed to the form's invoices table and also returned to the caller.
	private static List<DTOHMSActualOverheadCalculationInvoiceLine> fetchInvoicesListFromResponse(GUIActionResult result,
			ListResult<DTOCollectInvoicesResponse> response) {
		List<DTOHMSActualOverheadCalculationInvoiceLine> lines = new ArrayList<>();
		for (DTOCollectInvoicesResponse responseLine : response.getList()) {
			DTOHMSActualOverheadCalculationInvoiceLine line = new DTOHMSActualOverheadCalculationInvoiceLine();
			line.setInvoice(responseLine.getInvoice());
			lines.add(line);
		}
		// processCollection flattens the lines under the invoices table id, so the form replaces
		// that table with these rows.
		result.addUpdatedValues("invoices",
				FlatObjectUtilies.processCollection(lines, "invoices"));
		return lines;
	}

	// Loads each invoice and puts the overhead items of all the invoices into one set. The set
	// then replaces the document's overhead item lines. For example, invoices carrying items A,B
	// and B,C yield three lines, A, B and C.
	private static void collectOverheadItemsFromInvoices(ActionContext context,
			List<DTOHMSActualOverheadCalculationItemLine> overheadItems,
			List<DTOHMSActualOverheadCalculationInvoiceLine> invoices, GUIActionResult result) {
		List<DTOHMSActualOverheadCalculationItemLine> itemsList = new ArrayList<>();
		Set<EntityReferenceData> overheadItemsSet = new HashSet<>();
		for (DTOHMSActualOverheadCalculationInvoiceLine line : invoices) {
			// An invoice that cannot be loaded is skipped instead of stopping the action.
			IDTOHMSInvoice invoice = (IDTOHMSInvoice) ActionContextUtils.getReference(context, line.getInvoice());

			if (invoice == null)
				continue;

			// HashSet removes an item that appears on several invoices, judged by
			// EntityReferenceData equality. It also means the order of the resulting lines is not
			// fixed.
			overheadItemsSet.addAll(invoice.fetchOverheadItems().stream()
					.map(GeneratedDTOAbsInvoiceOverheadItem::getOverheadItem).collect(Collectors.toList()));

		}
		for (EntityReferenceData overheadItem : overheadItemsSet) {
			DTOHMSActualOverheadCalculationItemLine itemLine = new DTOHMSActualOverheadCalculationItemLine();
			itemLine.setOverheadItem(overheadItem);
			itemsList.add(itemLine);
		}
		// The list passed in is cleared and refilled in place. Any existing item line, and any
		// value entered on it, is discarded.
		overheadItems.clear();
		overheadItems.addAll(itemsList);
		result.addUpdatedValues("overheadItems",
				FlatObjectUtilies.processCollection(overheadItems, "overheadItems"));
	}
	
	// mustBeSaved ensures the id refers to a stored document. The service does the calculation,
	// and refresh reloads the values it wrote.
	@GUIAction(id = "calculateOverheadValue", mustBeSaved = true, contextFields = "id")
	public GUIActionResult calculateOverheadValue(ActionContext context, String id) {
		HMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		ws.calcActualOverhead(new SendRequest(id));
		return new GUIActionResult().refresh();
	}

	// Same pattern as calculateOverheadValue, but it asks the service to distribute the actual
	// overhead values of the saved document.
	@GUIAction(id = "distributeOverheadActualValue", mustBeSaved = true, contextFields = "id")
	public GUIActionResult distributeOverheadActualValue(ActionContext context, String id) {
		HMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		ws.distributeOverheadValues(new SendRequest(id));
		return new GUIActionResult().refresh();
	}

}
