/*
 * Supplies the server-side field actions for contracting term lines: prevalidators that return
 * Enabled or Disabled for a cell, post actors that answer a changed field with a
 * ListOfGenericValues of field ids and new values, and a suggestion source for condition term
 * codes. Edits to length, width, height or count flow into calcQtyAndUpdatePrice. That method
 * keeps count and quantity in step with the dimensions, then runs postLnQty for costs and
 * updateTermPrices for prices. These three static helpers can also write straight into a
 * DTOAbsContrTermLine when one is passed. No state is kept between calls, and settings are read
 * from the contracting module configuration where needed.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOTermSheetLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOManuallyCodedTermsEntities;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.enums.ContractingTermType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registered for the TermSheet entity type, while many methods below list further contracting
 * entity types in their own annotations, so a change to them reaches those entities as well.
 */
@ActionsClass(entityTypes = "TermSheet")
public class TermSheetPostActions {

	/**
	 * Decides whether the term code cell is editable, and the first check that holds wins. It
	 * tests the document's manualTermCodes flag, then whether the current entity type is in the
	 * configured manually coded entities list, then the configuration-wide termCodesManual flag.
	 * If none holds, the cell is Disabled. Example: manualTermCodes false, a list holding
	 * ContractingOffer and an action on ContractingOffer give Enabled even when termCodesManual is
	 * false.
	 */
	@PreValidator(entityTypes = { "TermSheet", "ContractingAssay",
			"ContractingOffer", "ProjectContract", "ContractorContract",
			"ContractorContractOffer" }, value = "terms.termCode", contextFields = "manualTermCodes")
	public WidgetState prevalidateCode(ActionContext actionContext, Boolean manualTermCodes) {
		if (ObjectChecker.isTrue(manualTermCodes))
			return WidgetState.Enabled;
		// The configuration is read only when the document flag has not already decided the
		// result.
		DTOContractingConfiguration config = ActionContextUtils
				.fetchModuleConfig("contracting", DTOContractingConfiguration.class);
		if (ObjectChecker.isNotEmptyOrNull(config.getManuallyCodedTermsEntities())) {
			// Reduces the configuration rows to plain entity type names so they can be compared by
			// equality with the context's entity type.
			List<String> entities = config.getManuallyCodedTermsEntities().stream()
					.map(GeneratedDTOManuallyCodedTermsEntities::getEntityType).collect(Collectors.toList());
			if (entities.stream().anyMatch(ObjectChecker.equalsPredicate(actionContext.getEntityType())))
				return WidgetState.Enabled;
		}
		if (ObjectChecker.isTrue(config.getTermCodesManual()))
			return WidgetState.Enabled;

		return WidgetState.Disabled;
	}

	/**
	 * Computes no values. Its effect lies in the annotation, which names terms.termCode under
	 * fieldsToPrevalidate and so ties that cell to prevalidateCode when manualTermCodes changes.
	 */
	@PostActor(value = "manualTermCodes", entityTypes = { "TermSheet",
			"ContractingAssay", "ContractingOffer", "ProjectContract",
			"ContractorContract", "ContractorContractOffer" }, fieldsToPrevalidate = {
					"terms.termCode" })
	public ListOfGenericValues postManualTermCode(ActionContext context) {
		return new ListOfGenericValues();
	}

	/**
	 * Recalculates a line when its length changes. Parameters follow the order of contextFields,
	 * so discountValues receives terms.discountValue and number receives terms.count. No term line
	 * object is passed, so results travel only through the returned values under the terms prefix,
	 * with quantity written to terms.quantity. The width, height and count actors below delegate
	 * the same way and differ only in the triggering field, which calcQtyAndUpdatePrice reads from
	 * the context.
	 */
	@PostActor(value = "terms.length", entityTypes = { "TermSheet",
			"ContractingPriceList" }, contextFields = { "terms.width", "terms.height", "terms.length",
					"terms.totalCost", "terms.unitCost", "terms.unitPrice", "terms.discountValue", "terms.count",
					"terms.quantity", "terms.discountedQty" })
	public ListOfGenericValues postQuanitiyFromLenght(ActionContext context, BigDecimal width, BigDecimal height,
			BigDecimal length, BigDecimal totalCost, BigDecimal unitCost, BigDecimal unitPrice, BigDecimal discountValues,
			BigDecimal number, BigDecimal qty, BigDecimal discountedQty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		calcQtyAndUpdatePrice(context, null, width, height, length, totalCost, unitCost, unitPrice, discountValues,
				number, genericValues, qty, discountedQty, "terms", "terms.quantity");
		return genericValues;
	}

	/**
	 * Same delegation as the length actor, triggered by a width change.
	 */
	@PostActor(value = "terms.width", entityTypes = { "TermSheet",
			"ContractingPriceList" }, contextFields = { "terms.width", "terms.height", "terms.length",
					"terms.totalCost", "terms.unitCost", "terms.unitPrice", "terms.discountValue", "terms.count",
					"terms.quantity", "terms.discountedQty" })
	public ListOfGenericValues postQuanitiyFromWidth(ActionContext context, BigDecimal width, BigDecimal height,
			BigDecimal length, BigDecimal totalCost, BigDecimal unitCost, BigDecimal unitPrice, BigDecimal discountValues,
			BigDecimal number, BigDecimal qty, BigDecimal discountedQty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		calcQtyAndUpdatePrice(context, null, width, height, length, totalCost, unitCost, unitPrice, discountValues,
				number, genericValues, qty, discountedQty, "terms", "terms.quantity");
		return genericValues;
	}

	/**
	 * Same delegation as the length actor, triggered by a height change.
	 */
	@PostActor(value = "terms.height", entityTypes = { "TermSheet",
			"ContractingPriceList" }, contextFields = { "terms.width", "terms.height", "terms.length",
					"terms.totalCost", "terms.unitCost", "terms.unitPrice", "terms.discountValue", "terms.count",
					"terms.quantity", "terms.discountedQty" })
	public ListOfGenericValues postQuanitiyFromHeight(ActionContext context, BigDecimal width, BigDecimal height,
			BigDecimal length, BigDecimal totalCost, BigDecimal unitCost, BigDecimal unitPrice, BigDecimal discountValues,
			BigDecimal number, BigDecimal qty, BigDecimal discountedQty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		calcQtyAndUpdatePrice(context, null, width, height, length, totalCost, unitCost, unitPrice, discountValues,
				number, genericValues, qty, discountedQty, "terms", "terms.quantity");
		return genericValues;
	}

	/**
	 * Same delegation, triggered by count. Here calcQtyAndUpdatePrice zeroes the incoming quantity
	 * and skips deriving count, so the new count drives quantity instead of the reverse.
	 */
	@PostActor(value = "terms.count", entityTypes = { "TermSheet",
			"ContractingPriceList" }, contextFields = { "terms.width", "terms.height", "terms.length",
					"terms.totalCost", "terms.unitCost", "terms.unitPrice", "terms.discountValue", "terms.count",
					"terms.quantity", "terms.discountedQty" })
	public ListOfGenericValues postQuanitiyFromNumber(ActionContext context, BigDecimal width, BigDecimal height,
			BigDecimal length, BigDecimal totalCost, BigDecimal unitCost, BigDecimal unitPrice, BigDecimal discountValues,
			BigDecimal number, BigDecimal qty, BigDecimal discountedQty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		calcQtyAndUpdatePrice(context, null, width, height, length, totalCost, unitCost, unitPrice, discountValues,
				number, genericValues, qty, discountedQty, "terms", "terms.quantity");
		return genericValues;
	}

	/**
	 * Shared quantity engine for the dimension actors and for callers holding a term line. It
	 * keeps count and quantity consistent with length, width and height, treating an empty or zero
	 * dimension as one. Every computed value goes into genericValues and, when termLine is
	 * non-null, onto the line as well. Costs and prices are then refreshed through postLnQty and
	 * updateTermPrices, and the final quantity is returned.
	 */
	public static BigDecimal calcQtyAndUpdatePrice(ActionContext context, DTOAbsContrTermLine termLine, BigDecimal width,
			BigDecimal height, BigDecimal length, BigDecimal totalCost, BigDecimal unitCost, BigDecimal unitPrice,
			BigDecimal discountValue, BigDecimal count, ListOfGenericValues genericValues, BigDecimal qty,
			BigDecimal discountedQty, String prefix, String qtyFieldId) {
		// The old quantity is discarded when count itself was edited, so the dimension step below
		// rebuilds it from the new count instead of deriving count back from it.
		if (ObjectChecker.areEqual(context.getFieldId(), "terms.count")) {
			// clear Qty if Count is changed
			qty = BigDecimal.ZERO;
		}
		DTOContractingConfiguration config = ActionContextUtils
				.fetchModuleConfig("contracting", DTOContractingConfiguration.class);
		// Derives count from quantity unless the configuration turns this off, count was the
		// edited field, or every dimension is empty or zero. Example: qty 25, length 2, width 3
		// and an empty height give 25 / (2 x 3 x 1) = 4.1666..., rounded half up to a count of 4.
		if (ObjectChecker.isFalseOrNull(config.getDoNotCalcCountFromDimensions())
				&& !ObjectChecker.areEqual(context.getFieldId(), "terms.count")
				&& ObjectChecker.isAnyNotEmptyOrZero(length, width, height)) {
			count = NaMaMath.divide(qty,
					NaMaMath.oneIfEmptyOrZero(length).multiply(NaMaMath.oneIfEmptyOrZero(width))
							.multiply(NaMaMath.oneIfEmptyOrZero(height)),
					ActionContextUtils.getPercentageSacle());
			// Because count is rounded to a whole number, quantity can change afterwards: count 4
			// rebuilds quantity as 4 x 2 x 3 = 24, not the 25 entered.
			count = count.setScale(0, RoundingMode.HALF_UP);
			genericValues.addValue("terms.count", count);
			if (termLine != null)
				termLine.setCount(count);
		}
		if (ObjectChecker.isAnyNotEmptyOrZero(count, length, width, height)) {
			// Rebuilds quantity as count times each dimension, with each empty or zero factor
			// taken as one. A count that rounded to 0 is also taken as one, so qty 2 against
			// dimensions 2 and 3 yields count 0 but qtyFromDimensions 6.
			BigDecimal qtyFromDimensions = NaMaMath.multiply(NaMaMath.oneIfEmptyOrZero(count),
					NaMaMath.oneIfEmptyOrZero(length), NaMaMath.oneIfEmptyOrZero(width),
					NaMaMath.oneIfEmptyOrZero(height));
			genericValues.addValue(prefix + ".qtyFromDimensions", qtyFromDimensions);
			if (termLine != null)
				termLine.setQtyFromDimensions(qtyFromDimensions);

			// The discounted quantity is taken off the dimension quantity, so 24 with
			// discountedQty 4 leaves a quantity of 20, while qtyFromDimensions keeps the gross 24.
			if (ObjectChecker.isNotEmptyOrZero(qtyFromDimensions))
				qty = qtyFromDimensions.subtract(ObjectChecker.toZeroIfNull(discountedQty));
		}

		// Quantity is written even when neither count nor any dimension is set. In that case it is
		// the incoming value, or zero if count was the edited field.
		genericValues.addValue(qtyFieldId, qty);
		if (termLine != null)
			termLine.setQuantity(qty);
		// Costs are handled first and prices second. The total cost and unit cost arrive in
		// postLnQty under its totalPrice and unitPrice parameter names, and updateTermPrices
		// recomputes the total cost from the unit cost afterwards.
		postLnQty(context, totalCost, unitCost, qty, genericValues, termLine);

		updateTermPrices(unitCost, unitPrice, discountValue, genericValues, qty, termLine);
		return qty;
	}

	/**
	 * Writes cost and price totals from a quantity, with a null quantity counted as zero. Cost
	 * values go into genericValues only for a non-zero unitCost, but a supplied term line always
	 * gets its cost totals, which are zero when unitCost is empty. Example: qty 10, unitCost 5 and
	 * additional costs 3 give 50 before additional and 53 in total.
	 */
	public static void updateTermPrices(BigDecimal unitCost, BigDecimal unitPrice, BigDecimal discountValue,
			ListOfGenericValues genericValues, BigDecimal qty, DTOAbsContrTermLine termLine) {
		qty = NaMaMath.zeroIfNull(qty);
		if (ObjectChecker.isNotEmptyOrZero(unitCost)) {
			BigDecimal totalCostBeforeAdditional = qty.multiply(unitCost);
			genericValues.addValue("terms.totalCostBeforeAdditional", totalCostBeforeAdditional);

			// Additional costs can only come from a term line, so without a line the written
			// totalCost equals the before-additional figure.
			BigDecimal additionalCosts = termLine != null ? termLine.getAdditionalCosts() : null;
			BigDecimal totalCost = totalCostBeforeAdditional.add(ObjectChecker.toZeroIfNull(additionalCosts));

			genericValues.addValue("terms.totalCost", totalCost);
		}

		if (termLine != null) {
			BigDecimal totalCostBeforeAdditional = qty.multiply(ObjectChecker.toZeroIfNull(unitCost));
			termLine.setTotalCostBeforeAdditional(totalCostBeforeAdditional);
			termLine.setTotalCost(
					totalCostBeforeAdditional.add(ObjectChecker.toZeroIfNull(termLine.getAdditionalCosts())));
		}

		// Prices are written only for a non-zero unit price, and the discount is an amount, not a
		// percentage. Example: qty 10, unitPrice 8 and discountValue 12 give 80 before discount
		// and a total of 68, and with no discount the total stays 80.
		if (ObjectChecker.isNotEmptyOrZero(unitPrice)) {
			BigDecimal priceBeforeDiscount = qty.multiply(unitPrice);
			genericValues.addValue("terms.priceBeforeDiscount", priceBeforeDiscount);
			if (termLine != null)
				termLine.setPriceBeforeDiscount(priceBeforeDiscount);
			if (ObjectChecker.isNotEmptyOrZero(discountValue)) {
				BigDecimal totalPrice = priceBeforeDiscount.subtract(discountValue);
				genericValues.addValue("terms.totalPrice", totalPrice);

				if (termLine != null)
					termLine.setTotalPrice(totalPrice);

			} else {
				genericValues.addValue("terms.totalPrice", priceBeforeDiscount);
				if (termLine != null)
					termLine.setTotalPrice(priceBeforeDiscount);
			}
		}
	}

	/**
	 * Cost-side helper for calcQtyAndUpdatePrice, which passes the total cost and unit cost into
	 * totalPrice and unitPrice. With a non-zero quantity, a unit cost wins and sets the totals;
	 * otherwise a total cost is spread back into a unit cost. The prefix is the part of the edited
	 * field id before its first dot, so the id must contain a dot or substring throws.
	 */
	private static void postLnQty(ActionContext actionContext, BigDecimal totalPrice, BigDecimal unitPrice,
			BigDecimal quantity, ListOfGenericValues values, DTOAbsContrTermLine termLine) {
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		BigDecimal additionalCosts = termLine != null ? termLine.getAdditionalCosts() : null;
		if (ObjectChecker.isNotEmptyOrZero(quantity)) {
			if (ObjectChecker.isNotEmptyOrZero(unitPrice)) {
				BigDecimal totalCostBeforeAdditional = unitPrice.multiply(quantity);
				values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
				BigDecimal total = totalCostBeforeAdditional.add(ObjectChecker.toZeroIfNull(additionalCosts));
				values.addValue(prefix + ".totalCost", total);
				if (termLine != null) {
					termLine.setTotalCostBeforeAdditional(totalCostBeforeAdditional);
					termLine.setTotalCost(total);
				}
			} else if (ObjectChecker.isNotEmptyOrZero(totalPrice)) {
				// Additional costs are removed before dividing: total 110, additional 10 and
				// quantity 20 give 100 and a unit cost of 5. In this branch the term line receives
				// only the unit cost.
				BigDecimal totalCostBeforeAdditional = totalPrice.subtract(ObjectChecker.toZeroIfNull(additionalCosts));
				BigDecimal unitCost = NaMaMath.divide(totalCostBeforeAdditional, quantity,
						ActionContextUtils.getPercentageSacle());
				values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
				values.addValue(prefix + ".unitCost", unitCost);
				if (termLine != null) {
					termLine.setUnitCost(unitCost);
				}
			}
		}
	}

	/**
	 * Reacts to a direct quantity edit, handling the cost side and the price side independently.
	 * Each side prefers its unit value, which produces a new total; failing that, an existing
	 * total produces a unit value. Nothing is returned for an empty or zero quantity.
	 */
	@PostActor(entityTypes = "TermSheet", value = "terms.quantity", contextFields = { "terms.unitCost",
			"terms.unitPrice", "terms.totalCost", "terms.totalPrice", "terms.additionalCosts" })
	public ListOfGenericValues postLineQty(ActionContext actionContext, BigDecimal unitCost, BigDecimal unitPrice,
			BigDecimal totalCost, BigDecimal totalPrice, BigDecimal additionalCosts) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal quantity = actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		if (ObjectChecker.isNotEmptyOrZero(quantity)) {
			if (ObjectChecker.isNotEmptyOrZero(unitCost)) {
				BigDecimal totalCostBeforeAdditional = unitCost.multiply(quantity);
				values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
				BigDecimal total = totalCostBeforeAdditional.add(ObjectChecker.toZeroIfNull(additionalCosts));
				values.addValue(prefix + ".totalCost", total);
			} else if (ObjectChecker.isNotEmptyOrZero(totalCost)) {
				// Example: totalCost 105, additionalCosts 5 and quantity 4 give 100 before
				// additional and a unit cost of 25. This division uses a fixed scale of 2 rather
				// than the percentage scale.
				BigDecimal totalCostBeforeAdditional = totalCost.subtract(ObjectChecker.toZeroIfNull(additionalCosts));

				values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
				values.addValue(prefix + ".unitCost", NaMaMath.divide(totalCostBeforeAdditional, quantity, 2));
			}
			if (ObjectChecker.isNotEmptyOrZero(unitPrice)) {
				BigDecimal total = unitPrice.multiply(quantity);
				values.addValue(prefix + ".totalPrice", total);
			} else if (ObjectChecker.isNotEmptyOrZero(totalPrice)) {
				// Example: totalPrice 100 over quantity 3 gives a unit price of 33.33 at the fixed
				// scale of 2.
				values.addValue(prefix + ".unitPrice", NaMaMath.divide(totalPrice, quantity, 2));
			}
		}
		return values;
	}

	/**
	 * One handler serves both unit cost and unit price edits. Parameters follow each annotation's
	 * contextFields, so on a unit cost edit totalPrice holds terms.totalCost. The edited field's
	 * suffix picks the side: a cost edit writes a before-additional total and a total cost that
	 * includes additional costs, while a price edit writes only the total price.
	 */
	@PostActors({
			@PostActor(entityTypes = "TermSheet", value = "terms.unitCost", contextFields = {
					"terms.quantity", "terms.totalCost", "terms.additionalCosts" }),
			@PostActor(entityTypes = "TermSheet", value = "terms.unitPrice", contextFields = {
					"terms.quantity", "terms.totalPrice", "terms.additionalCosts" }) })
	public ListOfGenericValues postLineUnitPrice(ActionContext actionContext, BigDecimal quantity, BigDecimal totalPrice,
			BigDecimal additionalCosts) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		BigDecimal unitPrice = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(unitPrice)) {
			if (ObjectChecker.isNotEmptyOrZero(quantity)) {
				BigDecimal total = unitPrice.multiply(quantity);
				if (fielId.endsWith("unitCost")) {
					values.addValue(prefix + ".totalCostBeforeAdditional", total);
					total = total.add(ObjectChecker.toZeroIfNull(additionalCosts));
					values.addValue(prefix + ".totalCost", total);
				} else
					values.addValue(prefix + ".totalPrice", total);
			} else if (ObjectChecker.isNotEmptyOrZero(totalPrice)) {
				// Without a quantity, quantity is derived from the total, so a total of 120 at
				// unit 8 gives 15. On a unit cost edit this total is the stored total cost,
				// additional costs included.
				values.addValue(prefix + ".quantity",
						NaMaMath.divide(totalPrice, unitPrice, ActionContextUtils.getPercentageSacle()));
			}

		}
		return values;
	}

	/**
	 * Reacts to an edited total cost. The typed value is taken as the cost before additional
	 * costs, which are then added to form the written total: typing 100 with additional costs 20
	 * writes 100 and 120, and with quantity 4 also a unit cost of 25.
	 */
	@PostActor(entityTypes = "TermSheet", value = "terms.totalCost", contextFields = { "terms.quantity",
			"terms.unitCost", "terms.additionalCosts" })
	public ListOfGenericValues postLineTotalPrice(ActionContext actionContext, BigDecimal quantity, BigDecimal unitPrice,
			BigDecimal additionalCosts) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal totalCostBeforeAdditional = actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		if (ObjectChecker.isNotEmptyOrZero(totalCostBeforeAdditional)) {
			values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
			BigDecimal newTotalCost = totalCostBeforeAdditional.add(ObjectChecker.toZeroIfNull(additionalCosts));
			values.addValue(prefix + ".totalCost", newTotalCost);
			if (ObjectChecker.isNotEmptyOrZero(quantity)) {
				values.addValue(prefix + ".unitCost",
						NaMaMath.divide(totalCostBeforeAdditional, quantity, ActionContextUtils.getPercentageSacle()));
			}
		}
		return values;
	}

	/**
	 * Offers the term code of each term line as a suggestion for the conditions grid, in line
	 * order.
	 */
	@SuggestionProvider(fieldId = "conditions.termCode", contextFields = "terms")
	public SuggestionList suggestCodeInConds(ActionContext actionContext, List<DTOTermSheetLine> terms) {
		SuggestionList list = new SuggestionList();
		for (DTOTermSheetLine termLine : terms) {
			list.addItem(termLine.getTermCode());
		}
		return list;
	}

	/**
	 * Returns no values. The annotation names the cost, price, quantity, unit and discount fields
	 * to prevalidate, and prevalidateCostsPrices governs those fields.
	 */
	@PostActor(value = "terms.treatAsDetail", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
			"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount",
			"terms.discountValue", "terms.discountPercent" })
	public ListOfGenericValues postLineTreatAsDetail(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	/**
	 * Fills a term line from its selected standard term and writes nothing when the reference is
	 * empty.
	 */
	@PostActor(entityTypes = "TermSheet", value = "terms.standardTerm", contextFields = { "terms.quantity",
			"terms.totalCost", "terms", "fiscalYear", "fiscalPeriod", "valueDate" }, fieldsToPrevalidate = {
					"terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity",
					"terms.uom", "terms.priceBeforeDiscount", "terms.discountValue", "terms.discountPercent" })
	public ListOfGenericValues postLineStandatrdTerm(ActionContext actionContext, BigDecimal qty, BigDecimal totalCost,
			List<? extends DTOAbsContrTermLine> lines, EntityReferenceData year, EntityReferenceData period, Date date) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData standardTermRef = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(standardTermRef)) {
			DTOContractingStandardTerm contractingStandardTerm = (DTOContractingStandardTerm) ActionContextUtils
					.getReference(actionContext, standardTermRef);

			// A Parent term first zeroes every quantity, cost, price, discount and percentage
			// field. The unit, permitted percentage and unit price are written again below from
			// the standard term, so those three zeros are followed by the term's own values.
			if (ObjectChecker.areEqual(contractingStandardTerm.getType(), ContractingTermType.Parent.toString())) {
				values.addValue("terms.uom", "");
				values.addValue("terms.quantity", BigDecimal.ZERO);
				values.addValue("terms.unitCost", BigDecimal.ZERO);
				values.addValue("terms.unitPrice", BigDecimal.ZERO);
				values.addValue("terms.totalPrice", BigDecimal.ZERO);
				values.addValue("terms.priceBeforeDiscount", BigDecimal.ZERO);
				values.addValue("terms.discountValue", BigDecimal.ZERO);
				values.addValue("terms.discountPercent", BigDecimal.ZERO);
				values.addValue("terms.totalCostBeforeAdditional", BigDecimal.ZERO);
				values.addValue("terms.totalCost", BigDecimal.ZERO);
				values.addValue("terms.permittedPercentage", BigDecimal.ZERO);

			}
			values.addValue("terms.uom", contractingStandardTerm.getUom());
			values.addValue("terms.contractingUOM", contractingStandardTerm.getContractingUOM());
			values.addValue("terms.tax1Percent", contractingStandardTerm.getTax1());
			values.addValue("terms.tax2Percent", contractingStandardTerm.getTax2());
			values.addValue("terms.permittedPercentage", contractingStandardTerm.getPermittedPercentage());

			// A missing default unit price is replaced by an empty money object on the fetched
			// term, so the amount is read from that object rather than from null.
			if (ObjectChecker.isEmptyOrNull(contractingStandardTerm.getDeafulatUnitPrice()))
				contractingStandardTerm.setDeafulatUnitPrice(new DTOMoney());
			BigDecimal amount = contractingStandardTerm.getDeafulatUnitPrice().getAmount();
			values.addValue("terms.unitPrice", amount);

			// With a quantity, the total cost is the unit price amount times the quantity, for
			// example 12 x 5 = 60. Otherwise a total cost yields the quantity, for example 60 / 12
			// = 5. With neither, no total or quantity is written.
			if (ObjectChecker.isNotEmptyOrZero(qty))
				values.addValue("terms.totalCost", amount.multiply(qty));
			else if (ObjectChecker.isNotEmptyOrZero(totalCost))
				values.addValue("terms.quantity",
						NaMaMath.divide(totalCost, amount, ActionContextUtils.getPercentageSacle()));

			String type = contractingStandardTerm.getType();
			// Chooses a grid row style by tree level. A Parent for which isLeafAfterMe is true at
			// this row index gets dataGridL2Row, any other Parent gets dataGridL3Row, and a Leaf
			// gets dataGridL1Row. Other types receive no style value.
			if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())
					&& !ContractingAssayPostActions.isLeafAfterMe(actionContext, lines, actionContext.getObjectIndex()))
				values.addValueIfNotNull("terms.namaStyle", "dataGridL3Row");
			if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())
					&& ContractingAssayPostActions.isLeafAfterMe(actionContext, lines, actionContext.getObjectIndex()))
				values.addValueIfNotNull("terms.namaStyle", "dataGridL2Row");
			if (ObjectChecker.areEqual(type, ContractingTermType.Leaf.toString()))
				values.addValueIfNotNull("terms.namaStyle", "dataGridL1Row");

		}
		return values;

	}

	// ========================================================================
	// =============================<<PreValidators>>==========================
	// ========================================================================
	@PreValidators({
			// Terms prices and costs should be disabled if the standard term is of type
			// "Parent"
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.totalCost", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.unitCost", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer", "ContractingEstimatedBudget",
					"ContractingExecutiveBudget" }, value = "terms.totalPrice", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.unitPrice", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.quantity", contextFields = { "terms.standardTerm",
							"terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.uom", contextFields = { "terms.standardTerm",
							"terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.permittedPercentage", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.priceBeforeDiscount", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.discountPercent", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.discountValue", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.tax1Value", contextFields = { "terms.standardTerm",
							"terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.tax1Percent", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.tax2Value", contextFields = { "terms.standardTerm",
							"terms.treatAsDetail" }),
			@PreValidator(entityTypes = { "TermSheet", "ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractingAssay", "ContractingOffer",
					"ContractorContractOffer" }, value = "terms.tax2Percent", contextFields = {
							"terms.standardTerm", "terms.treatAsDetail" }) })
	public WidgetState prevalidateCostsPrices(ActionContext actionContext, EntityReferenceData termRef, Boolean treatAsDetail) {
		// Both an empty standard term and any type other than Leaf disable the field. The type
		// comes from ContractingAssayPostActions.fetchTermType, which also receives the
		// treatAsDetail flag.
		if (ObjectChecker.isNotEmptyOrNull(termRef)
				&& ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(termRef, treatAsDetail),
						ContractingTermType.Leaf))
			return WidgetState.Enabled;
		else
			return WidgetState.Disabled;
	}
}
