/*
 * Provides actions shared by project contracts, contractor contracts and contracting purchase
 * requests, working on the document's payment schedule lines. Two actions build receipt vouchers
 * by passing the document's id, code, customer and currency to voucher helpers from other modules:
 * one for the whole document and one for the selected schedule lines only. A third action ticks
 * every schedule line, which sets up the second one.
 */
package com.alrito.contracting.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrPaymentScheduleLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "ProjectContract", "ContractorContract", "ContractingPurchaseRequest" })
public class ProjectContractContractorContractPostAction {

	@GUIAction(id = "GenerateReceiptVoucher", contextFields = { "id", "code", "customer", "scheduleLines.remaining",
			"subsidiaryAccounts.currency" })
	public GUIActionResult generateReceiptVoucher(ActionContext actionContext, String id, String code,
			EntityReferenceData customer, BigDecimal remaining, EntityReferenceData currency) {
		// The helper gets the remaining value bound from the schedule lines along with the
		// document header data and decides the voucher's content.
		return RVPVUtils.createRVFromDoc(actionContext, id, code, currency, BigDecimal.ONE, remaining, customer);
	}

	@GUIAction(id = "GenerateReceiptVoucherForSelectedPayments", contextFields = { "id", "code", "customer",
			"subsidiaryAccounts.currency", "scheduleLines" })
	public GUIActionResult generateReceiptVoucherForSelectedPayments(ActionContext actionContext, String id,
			String code, EntityReferenceData customer, EntityReferenceData currency,
			List<? extends DTOAbsContrPaymentScheduleLine> lines) {
		// Only rows whose selected flag is true are kept. If nothing is ticked, an empty list is
		// passed on to the helper as it is.
		lines = lines.stream().filter(l -> ObjectChecker.isTrue(l.fetchSelected())).collect(Collectors.toList());
		// The customer reference is passed in two argument positions of the shared helper.
		return SalesOrderInvoicePostActions.createRVVoucherForSelectedLines(actionContext, id, code, customer, currency,
				BigDecimal.ONE, customer, lines);
	}

	@GUIAction(id = "selectAllInstallmentLines", contextFields = { "scheduleLines" })
	public GUIActionResult selectAllInstallmentLines(ActionContext actionContext,
			List<? extends DTOAbsContrPaymentScheduleLine> lines) {
		GUIActionResult result = new GUIActionResult();
		// Each bound line is marked selected in place, so the list itself carries the new state.
		for (int i = 0; i < lines.size(); i++) {
			lines.get(i).setSelected(true);
		}
		// The lines are converted back into a flat list keyed by "scheduleLines". Only that grid's
		// value is updated on the form, and the form is not refreshed.
		FlatObjectList solidList = FlatObjectUtilies.processCollection(lines, "scheduleLines");
		result.addUpdatedValues("scheduleLines", solidList);
		return result;
	}
}
