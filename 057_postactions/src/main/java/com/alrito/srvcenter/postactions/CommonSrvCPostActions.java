/*
 * Recomputes a line's tax pair and its total after taxes when a tax percent, tax value or material
 * task is edited on job order closings, job orders or job estimations. The annotations register
 * one method as post actor for each entity and line collection, passing the line total or material
 * price and the line's four tax values as context. The method takes the line prefix from the
 * edited field id and sums the other taxes. It then computes the counterpart of the edited field
 * and returns the changed fields as id and value pairs.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;

@ActionsClass(entityTypes = {"SrvCJobOrderClosing", "SrvCJobOrder", "SrvCJobEstimation"})
public class CommonSrvCPostActions {
	// Each actor fires on a line's tax percent, tax value or material task and receives the line's
	// total price, or the material price, as the second argument, then the line's four tax values.
	@PostActors({
			@PostActor(entityTypes = "SrvCJobOrderClosing", value = {
					"operations.tax1.maxNormalPercent", "operations.tax2.maxNormalPercent",
					"operations.tax3.maxNormalPercent", "operations.tax4.maxNormalPercent", "operations.tax1.value",
					"operations.tax2.value", "operations.tax3.value", "operations.tax4.value" }, contextFields = {
							"operations.totalPrice", "operations.tax1.value", "operations.tax2.value", "operations.tax3.value",
							"operations.tax4.value" }),
			@PostActor(entityTypes = "SrvCJobOrderClosing", value = { "materials.task",
					"materials.tax1.maxNormalPercent", "materials.tax2.maxNormalPercent",
					"materials.tax3.maxNormalPercent", "materials.tax4.maxNormalPercent", "materials.tax1.value",
					"materials.tax2.value", "materials.tax3.value", "materials.tax4.value" }, contextFields = {
							"materials.price", "materials.tax1.value", "materials.tax2.value", "materials.tax3.value",
							"materials.tax4.value" }),
			@PostActor(entityTypes = "SrvCJobOrder", value = { "tasks.tax1.maxNormalPercent",
					"tasks.tax2.maxNormalPercent", "tasks.tax3.maxNormalPercent", "tasks.tax4.maxNormalPercent",
					"tasks.tax1.value", "tasks.tax2.value", "tasks.tax3.value", "tasks.tax4.value" }, contextFields = {
							"tasks.totalPrice", "tasks.tax1.value", "tasks.tax2.value", "tasks.tax3.value",
							"tasks.tax4.value" }),
			@PostActor(entityTypes = "SrvCJobOrder", value = { "materials.task",
					"materials.tax1.maxNormalPercent", "materials.tax2.maxNormalPercent",
					"materials.tax3.maxNormalPercent", "materials.tax4.maxNormalPercent", "materials.tax1.value",
					"materials.tax2.value", "materials.tax3.value", "materials.tax4.value" }, contextFields = {
							"materials.price", "materials.tax1.value", "materials.tax2.value", "materials.tax3.value",
							"materials.tax4.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = { "tasks.tax1.maxNormalPercent",
					"tasks.tax2.maxNormalPercent", "tasks.tax3.maxNormalPercent", "tasks.tax4.maxNormalPercent",
					"tasks.tax1.value", "tasks.tax2.value", "tasks.tax3.value", "tasks.tax4.value" }, contextFields = {
							"tasks.totalPrice", "tasks.tax1.value", "tasks.tax2.value", "tasks.tax3.value",
							"tasks.tax4.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = { "materials.task",
					"materials.tax1.maxNormalPercent", "materials.tax2.maxNormalPercent",
					"materials.tax3.maxNormalPercent", "materials.tax4.maxNormalPercent", "materials.tax1.value",
					"materials.tax2.value", "materials.tax3.value", "materials.tax4.value" }, contextFields = {
							"materials.price", "materials.tax1.value", "materials.tax2.value", "materials.tax3.value",
							"materials.tax4.value" }) })
	public ListOfGenericValues postTaxPercentageAndValue(ActionContext actionContext, BigDecimal totalPrice,
			BigDecimal tax1Value, BigDecimal tax2Value, BigDecimal tax3Value, BigDecimal tax4Value) {
	
		ListOfGenericValues values = new ListOfGenericValues();
	
		// The field id must contain a dot; every id registered above does, and the part before the
		// first dot names the line collection.
		String fieldId = actionContext.getFieldId();
		// For "tasks.tax2.maxNormalPercent" this gives "tasks", which prefixes both the tax field
		// names and the totalAfterTaxes field.
		String lineFieldId = fieldId.substring(0, fieldId.indexOf('.'));
		// The line's taxes other than the edited one; for "materials.task" all four.
		BigDecimal[] taxValues = { tax1Value, tax2Value, tax3Value, tax4Value };
		// The trailing dot in the prefix tested below keeps tax1 apart from any longer tax number.
		// For an edit of tax2, this sums tax1, tax3 and tax4, skipping null values through
		// SafeBigDecimal.
		BigDecimal otherTaxes = BigDecimal.ZERO;
		for (int i = 0; i < taxValues.length; i++)
			if (!fieldId.startsWith(lineFieldId + ".tax" + (i + 1) + "."))
				otherTaxes = SafeBigDecimal.n(otherTaxes).add(taxValues[i]).v();
		String fieldToUpdate = null;
		// Each edited tax field is swapped for its sibling, so "tasks.tax2.maxNormalPercent"
		// updates "tasks.tax2.value" and the reverse. "materials.task" contains neither word and
		// is left unchanged.
		if (fieldId.contains("value")) {
			fieldToUpdate = fieldId.replace("value", "maxNormalPercent");
			
		} else {
			fieldToUpdate = fieldId.replace("maxNormalPercent", "value");
		}
		if (fieldId.contains("value")) {
			BigDecimal percent = calculatePercentageValue(actionContext, totalPrice);
			// The edited value comes from the context rather than the matching argument, since
			// that argument was left out of otherTaxes; a null entry counts as zero.
			BigDecimal fieldValue = getFirstNotNullObj((BigDecimal) actionContext.fieldValue(), BigDecimal.ZERO);
	
			// The edited tax and the line's other taxes are subtracted, e.g. a total of 200 with this
			// value at 30 and another tax at 20 gives 150.
			BigDecimal totalAfterTaxes = SafeBigDecimal.n(totalPrice).subtract(fieldValue).subtract(otherTaxes).v();
	
			// The percent comes from NaMaMath.calcPercentage on the total and the edited value,
			// with a null result turned into zero.
			values.addValue(fieldToUpdate, percent);
			values.addValue(lineFieldId + ".totalAfterTaxes", totalAfterTaxes);
		} else {
			// Reached for percent edits and for "materials.task". For the task, the field value is
			// usually not a Number, so calculateTaxValue returns null and that null goes into the
			// subtraction.
			BigDecimal value = calculateTaxValue(actionContext, totalPrice);
			BigDecimal totalAfterTaxes = SafeBigDecimal.n(totalPrice).subtract(value).subtract(otherTaxes).v();
	
			// Only a percent edit has a distinct sibling to write; for "materials.task" the names
			// match, so only totalAfterTaxes is returned.
			if (areNotEqual(fieldToUpdate, fieldId))
				values.addValue(fieldToUpdate, value);
	
			values.addValue(lineFieldId + ".totalAfterTaxes", totalAfterTaxes);
	
		}
		
		return values;
	}
	
	// Any field value that is not a Number, including null, yields null rather than zero. A
	// numeric value is cast to BigDecimal, so it must already be one. The value comes from
	// NaMaMath.calcPercentageValue on the total and the percent, with null turned into zero.
	private static BigDecimal calculateTaxValue(ActionContext actionContext, BigDecimal totalPrice) {
		if (!(actionContext.fieldValue() instanceof Number))
			return null;
		BigDecimal taxPercent = (BigDecimal) actionContext.fieldValue();
		return toZeroIfNull(NaMaMath.calcPercentageValue(totalPrice, taxPercent));
	}

	// The field value is cast to BigDecimal without a type check, so any other Number type fails
	// the cast here. A null field value is passed through to NaMaMath.calcPercentage unchanged.
	private static BigDecimal calculatePercentageValue(ActionContext actionContext, BigDecimal totalPrice) {
		BigDecimal taxValue = (BigDecimal) actionContext.fieldValue();
		return toZeroIfNull(NaMaMath.calcPercentage(totalPrice, taxValue));
	}
	
}
