/*
 * Fills an adjustments form from a chosen trial balance and keeps each line's balance after
 * adjustments in step with the adjustment just edited. Picking a trial balance copies each of its
 * lines' account and balance into new adjustment lines. These lines are returned together with the
 * trial balance's auditing file and customer. The two per-line handlers each recompute the
 * after-adjustment balance from the line's balance and the one adjustment field that changed.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.auditing.contracts.details.DTOAUAdjustmentsLine;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "AUAdjustments" })
public class AUAdjustmentsPostActions {

	// Runs when the trialBalance field changes. An empty or null reference adds nothing, so the
	// handler returns an empty value list.
	@PostActor("trialBalance")
	public ListOfGenericValues adjustPost(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData adjustRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(adjustRef)) {
			DTOAUTrialBalance trialBalance = ActionContextUtils.getReference(actionContext, adjustRef);

			List<DTOAUAdjustmentsLine> adjustLines = new ArrayList<DTOAUAdjustmentsLine>();
			for (DTOAUTrialBalanceLine dtoTrialBalanceLine : trialBalance.getTBalanceLines()) {
				DTOAUAdjustmentsLine adjustmentsLine = new DTOAUAdjustmentsLine();
				adjustmentsLine.setAccount(dtoTrialBalanceLine.getAccount());
				adjustmentsLine.setBalance(dtoTrialBalanceLine.getBalance());
				adjustLines.add(adjustmentsLine);
			}

			// The new lines are flattened under the same "lines" key they are returned with, so
			// the form receives them as its lines collection.
			FlatObjectList adjustmentsFlatLines = FlatObjectUtilies.processCollection(adjustLines, "lines");
			values.addValue("lines", adjustmentsFlatLines);
			values.addValue("auditingFile", trialBalance.getAuditingFile());
			values.addValue("customer", trialBalance.getCustomer());
		}
		return values;

	}

	// A debit adds to the balance: a balance of 1000 with a debit of 250 gives 1250. An empty or
	// null debit adds no value, and balance must be non-null whenever a debit is present.
	@PostActor(value = "lines.debitAdjustments", contextFields = { "lines.balance", "lines.debitAdjustments" })
	public ListOfGenericValues postDebitAdjust(ActionContext context, BigDecimal balance, BigDecimal debitAdjustments) {
		ListOfGenericValues generic = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(debitAdjustments)) {
			generic.addValue("lines.balanceAfterAdjustments", balance.add(debitAdjustments));
		}
		return generic;
	}

	// A credit subtracts from the balance: a balance of 1000 with a credit of 250 gives 750. Each
	// handler uses only its own adjustment, so a line holding both gets the result of whichever
	// field was edited last.
	@PostActor(value = "lines.creditAdjustments", contextFields = { "lines.balance", "lines.creditAdjustments" })
	public ListOfGenericValues postCreditAdjust(ActionContext context, BigDecimal balance, BigDecimal creditAdjustments) {
		ListOfGenericValues generic = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(creditAdjustments)) {
			generic.addValue("lines.balanceAfterAdjustments", balance.subtract(creditAdjustments));
		}
		return generic;
	}

}
