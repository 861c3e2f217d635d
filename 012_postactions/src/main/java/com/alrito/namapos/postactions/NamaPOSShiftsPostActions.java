/*
 * For shift closing, shift opening and cash drawer documents, recomputes a detail line's
 * difference whenever its actual remaining amount is edited.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "POSShiftClosing", "POSShiftOpening", "POSCashDrawer" })
public class NamaPOSShiftsPostActions {

	@PostActor(value = "details.actualRemaining", contextFields = {
			"details.accountantRemaining" })
	public ListOfGenericValues postActual(ActionContext actionContext, BigDecimal accountantRemaining) {
		ListOfGenericValues listOfVal = new ListOfGenericValues();

		BigDecimal actual = ObjectChecker.toZeroIfNull((BigDecimal) actionContext.fieldValue());
		accountantRemaining = ObjectChecker.toZeroIfNull(accountantRemaining);

		// The difference is actual minus accountant remaining, with either side counted as zero
		// when null; for example, actual 100 and accountant 120 give -20.
		listOfVal.addValue("details.difference", actual.subtract(accountantRemaining));

		return listOfVal;

	}
}
