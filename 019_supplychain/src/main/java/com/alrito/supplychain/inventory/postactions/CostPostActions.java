/*
 * Keeps a line's total cost equal to unit cost times prime quantity on stock documents, for
 * example 2.5 × 4 = 10. Editing either field recomputes "details.totalCost". The total-cost fields
 * are disabled so the user cannot type into them. For OpeningStockDocument a separate pair of
 * handlers also updates the header "totalCost" from the line sum. The generic handlers exclude
 * that entity type, so each field change goes through only one of the two paths.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "StockIssue", "StockReceipt", "StockIssueReq", //
		"ItemCuttingDoc", "StockReceiptReq", "StockReceiptCancellation", //
		"OpeningStockDocument", //
})
public class CostPostActions {

	/**
	 * not invoked for OpeningStockDocument
	 */
	@PostActor(excludeEntities = { "OpeningStockDocument" }, value = "details.unitCost", contextFields = { //
			"details.quantity.quantity.primeQty.value" }, //
			fieldsToPrevalidate = "details.totalCost")
	public ListOfGenericValues postUnitCost(ActionContext context, BigDecimal quantity) {
		// The edited field is the unit cost, so it comes from the context, and the quantity comes
		// in as a context field.
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal unitCost = context.fieldValue();
		return calcTotalCost(unitCost, quantity, values);
	}

	// Treats a missing or empty unit cost or quantity as zero, so the total becomes zero instead
	// of failing. For example, a unit cost of 5 and no quantity gives a total of 0.
	private ListOfGenericValues calcTotalCost(BigDecimal unitCost, BigDecimal quantity, ListOfGenericValues values) {
		if (ObjectChecker.isEmptyOrNull(quantity)) {
			quantity = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(unitCost)) {
			unitCost = BigDecimal.ZERO;
		}

		BigDecimal totalCost = unitCost.multiply(quantity);
		values.addValue("details.totalCost", totalCost);
		return values;
	}

	/**
	 * not invoked for OpeningStockDocument
	 */
	@PostActor(excludeEntities = { "OpeningStockDocument" }, value = "details.quantity.quantity.primeQty.value", contextFields = { //
			"details.unitCost", "valueDate", //
			"____ALL_LINE___details", //
	}, fieldsToPrevalidate = "details.totalCost")
	public ListOfGenericValues postPrimeQtyValue(ActionContext context, //
			BigDecimal unitCost, //
			Date valueDate, //
			FlatObject line //
	) {
		// The general prime-quantity handling runs first, and the total cost is added to the
		// values it returns, so both sets of updates go back together.
		ListOfGenericValues values = BasicSCDocumentPostActions.postPrimeQtyValue(context, valueDate, line);
		BigDecimal quantity = context.fieldValue();
		return calcTotalCost(unitCost, quantity, values);
	}

	@PreValidator("details.totalCost")
	public WidgetState preValidateTotalCost(ActionContext actionContext) {
		// Always disabled; the line total is only set by the handlers above.
		return WidgetState.Disabled;
	}

	/**
	 * invoked in case of OpeningStockDocument
	 */
	@PreValidator(entityTypes = { "OpeningStockDocument" }, value = "totalCost")
	public WidgetState preValidateHeadTotalCost(ActionContext actionContext) {
		// The header total on an opening stock document is also only computed, never typed in.
		return WidgetState.Disabled;
	}

	/**
	 * invoked in case of OpeningStockDocument
	 */
	@PostActor(entityTypes = { "OpeningStockDocument" }, value = "details.unitCost", contextFields = { //
			"details.quantity.quantity.primeQty.value" }, //
			fieldsToPrevalidate = "details.totalCost", //
			sums = { "details.totalCost" })
	public ListOfGenericValues postOpeningStockDocUnitCost(ActionContext context, BigDecimal quantity,
			BigDecimal sumOfTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal unitCost = context.fieldValue();
		return calcOpeningStockTotalCost(unitCost, quantity, sumOfTotal, values);
	}

	// Works like calcTotalCost, and also sets the header total to the given sum of line totals
	// plus this line's new total. For example, a sum of 100 and a line of 3 × 5 = 15 gives a
	// header total of 115.
	private ListOfGenericValues calcOpeningStockTotalCost(BigDecimal unitCost, BigDecimal quantity, BigDecimal sumOfTotal,ListOfGenericValues values) {
		if (ObjectChecker.isEmptyOrNull(quantity)) {
			quantity = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(unitCost)) {
			unitCost = BigDecimal.ZERO;
		}

		BigDecimal totalCost = unitCost.multiply(quantity);
		values.addValue("details.totalCost", totalCost);
		values.addValue("totalCost", sumOfTotal.add(totalCost));
		return values;
	}

	/**
	 * invoked in case of OpeningStockDocument
	 */
	@PostActor(entityTypes = { "OpeningStockDocument" }, value = "details.quantity.quantity.primeQty.value", //
			contextFields = { "details.unitCost" }, fieldsToPrevalidate = "details.totalCost", //
			sums = { "details.totalCost" })
	public ListOfGenericValues postOpeningStockDocPrimeQtyValue(ActionContext context, //
			BigDecimal unitCost, BigDecimal sumOfTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The edited field is the quantity here; the unit cost and line-total sum come from
		// context.
		BigDecimal quantity = context.fieldValue();
		return calcOpeningStockTotalCost(unitCost, quantity, sumOfTotal, values);
	}

}
