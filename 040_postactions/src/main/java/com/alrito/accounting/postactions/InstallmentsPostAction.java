/*
 * Rebuilds the installment lines of bank notices, partial payments and bank portfolios from their
 * financial paper lines when the collectInstallments action runs.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine;
import com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "BankNotice", "FPPartialPayment", "BankPortfolio" })
public class InstallmentsPostAction {

	@GUIAction(id = "collectInstallments", contextFields = { "lines" })
	public GUIActionResult collectBankNoticeInstallmentsBasedOnFP(ActionContext actionContext,
			List<DTOAbstractFinancialPaperLine> fpLines) {
		GUIActionResult result = new GUIActionResult();
		// The installment logic sits in ReceiptVoucherPostActions, so a new instance is created
		// for each call. It receives the papers extracted from the lines, together with the lines'
		// fetchValueForInstallmentTotalization values totalized into one amount.
		ReceiptVoucherPostActions util = new ReceiptVoucherPostActions();
		var installmentLines = util.collectInstallments(actionContext, util.fetchPapersFromBankNoticeDetailLines(fpLines),
				CollectionsUtility.totalize(fpLines, IHasFinPaperDetails::fetchValueForInstallmentTotalization));
		// The resulting collection is flattened under the installmentLines key and posted as an
		// updated value of that same field.
		var flatObject = FlatObjectUtilies.processCollection(installmentLines, "installmentLines");
		result.addUpdatedValues("installmentLines", flatObject);
		return result;
	}
}
