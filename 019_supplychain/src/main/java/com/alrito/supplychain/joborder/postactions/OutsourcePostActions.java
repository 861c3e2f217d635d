/*
 * Reacts to field edits on outsource request, issue and receipt forms, handing the calculation and
 * lookup work to JobOrderUtility. Edits to the header discount and to line unit prices recompute
 * money values from totals the framework supplies through context fields and sums. Item number
 * fields get suggestions and follow-up values, with the receipt form using a different piece
 * source and flag than the other two forms. The quantity fields on each line are always shown
 * disabled.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.ValueType;
import com.alrito.modules.commonbasic.enums.OrderStatus;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "OutsourceIssue", "OutsourceReceipt", "OutsourceRequest" })
public class OutsourcePostActions {

	@PostActor(value = "money.headerDiscount.percentage", contextFields = "money.total")
	public ListOfGenericValues postDiscountPercentage(ActionContext actionContext, BigDecimal totalMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discountPercentage = (BigDecimal) actionContext.fieldValue();
		// The percentage and value handlers call the same money update. Only the ValueType tells
		// the helper how to read the entered discount.
		JobOrderUtility.updateMoneyGroup(totalMoney, discountPercentage, ValueType.Percentage, values);
		return values;
	}

	@PostActor(value = "money.headerDiscount.value", contextFields = "money.total")
	public ListOfGenericValues postDiscountValue(ActionContext actionContext, BigDecimal totalMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discountValue = (BigDecimal) actionContext.fieldValue();
		JobOrderUtility.updateMoneyGroup(totalMoney, discountValue, ValueType.Value, values);
		return values;
	}

	@PostActor(value = "details.unitPrice", contextFields = { "details.unitPrice", "details.serviceQty.quantity.primeQty.value", "money.headerDiscount.percentage" }, sums = "details.totalCost")
	public ListOfGenericValues postPriceAmoutCalc(ActionContext actionContext, BigDecimal unitPrice, BigDecimal primeQtyValue,
			BigDecimal discountPercentage, BigDecimal sumOfPriceAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The line total is the unit price times the primary quantity, for example 12.50 × 4 =
		// 50.00. Both values must be non-null, or multiply throws.
		BigDecimal priceAmount = unitPrice.multiply(primeQtyValue);
		values.addValue("details.totalCost", priceAmount);
		// The sums attribute makes the framework pass the aggregate of details.totalCost as
		// sumOfPriceAmount. This lets the header money be updated together with the new line total
		// and the header discount percentage.
		JobOrderUtility.updateMoney(priceAmount, discountPercentage, sumOfPriceAmount, values);
		return values;
	}

	@SuggestionProviders({
			// The request form reads the operation from the header, while the issue form reads it
			// from the current line. Both forms draw suggestions from "unSatisfiedPieces" in
			// approved or in-progress orders.
			@SuggestionProvider(entityTypes = { "OutsourceRequest" }, fieldId = "details.itemNumber", contextFields = {"operation"}), 
			@SuggestionProvider(entityTypes = { "OutsourceIssue" }, fieldId = "details.itemNumber", contextFields = {"details.operation"}), 	})
	public SuggestionList suggestItemDetailsItemNumber(ActionContext context, EntityReferenceData operationRef) {
		return JobOrderUtility.suggestItemDetailsItemNumberBy(context, "unSatisfiedPieces", operationRef, OrderStatus.Approved.toString(), OrderStatus.InProgress.toString());
	}

	@SuggestionProvider(entityTypes = { "OutsourceReceipt" }, fieldId = "details.itemNumber", contextFields = { "operation" })
	public SuggestionList suggestOutsourceReceiptItemNumber(ActionContext context, EntityReferenceData operationRef) {
		// Receipts suggest from "outSourcedPieces" instead, under the same two order statuses.
		return JobOrderUtility.suggestItemDetailsItemNumberBy(context, "outSourcedPieces", operationRef, OrderStatus.Approved.toString(), OrderStatus.InProgress.toString());
	}

	@PreValidators({
			@PreValidator(value = "details.serviceQty.quantity.primeQty.uom"),
			@PreValidator(value = "details.serviceQty.quantity.primeQty.value") })
	public WidgetState prevalidateDisabled(ActionContext actionContext) {
		// This returns Disabled unconditionally, so the quantity's unit and value on every line
		// can never be edited directly.
		return WidgetState.Disabled;
	}

	@PostActors({
			@PostActor(entityTypes = { "OutsourceRequest" }, value = "details.itemNumber", contextFields = {"operation"}),
			@PostActor(entityTypes = { "OutsourceIssue" }, value = "details.itemNumber", contextFields = { "details.operation" }) })
	public ListOfGenericValues postDetailsItemNumber(ActionContext actionContext, EntityReferenceData operation) {
		// Request and issue forms pass false as the final flag, and the receipt handler below
		// passes true; the rest of the call is the same.
		return JobOrderUtility.postDetailsItemNumber(actionContext, operation, false);
	}

	@PostActor(entityTypes = { "OutsourceReceipt" }, value = "details.itemNumber", contextFields = "operation")
	public ListOfGenericValues postoutSourceReceiptDetailsItemNumber(ActionContext actionContext, EntityReferenceData operation) {
		// The receipt form takes the operation from the header field "operation".
		return JobOrderUtility.postDetailsItemNumber(actionContext, operation, true);
	}
}
