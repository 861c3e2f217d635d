/*
 * Recalculates the money of invoice lines and of the invoice header for a screen action, then
 * publishes the results as flat field values. applyLinePricesInMoney walks each invoice line. It
 * clears taxes for non-taxable, free or exempt cases, builds a tax configuration from the header
 * and item tax plans, and hands the line to updateLineMoney. updateLineMoney orders the line's
 * discounts, header discount and taxes into one effects list through sortEffects. applyEffects
 * then runs that list: each effect takes its base from the running total or a configured location,
 * writes value, percentage and after-value back into the line, and updates the shared
 * DTOInvoiceMoney accumulators. Module configuration under "basic" decides locations, apply-on
 * bases and value-versus-percentage modes, and is fetched again at each lookup.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.MoneyEffectType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IPurchaseLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxEffectOnDiscount;
import com.alrito.modules.commonbasic.contracts.valueobjects.GeneratedDTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.GeneratedDTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.DiscountLocation;
import com.alrito.modules.commonbasic.enums.TaxApplyType;
import com.alrito.modules.commonbasic.enums.TaxLocation;
import com.alrito.modules.commonbasic.enums.TaxLocation2;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.common.utilities.SafeBigDecimal.n;

/**
 * Holds only static helpers and no fields; every method works on its arguments and on
 * configuration fetched through ActionContextUtils.
 */
public class DTOMoneyUtils {

	/**
	 * Convenience overload with no extra lines to append; it delegates with newItems set to null.
	 */
	public static ListOfGenericValues applyLinePricesInMoney(EntityReferenceData customerOrSupplier,
			ListOfGenericValues genericValues, List details, DTOInvoiceMoney money,
			boolean singleLine, Boolean taxable, Boolean allowHeaderTaxInDetails, ActionContext context,
			EntityReferenceData headerTaxPlanRef) {
		return applyLinePricesInMoney(customerOrSupplier, genericValues, details, null, money, singleLine, taxable,
				allowHeaderTaxInDetails, context, headerTaxPlanRef);
	}

	/**
	 * Overload that passes contractingEntity as false, so the party is treated as a
	 * non-contracting entity when header tax3/tax4 rates are copied into lines.
	 */
	public static ListOfGenericValues applyLinePricesInMoney(EntityReferenceData customerOrSupplier,
			ListOfGenericValues genericValues, List details, List newItems,
			DTOInvoiceMoney money, boolean singleLine, Boolean taxable, Boolean allowHeaderTaxInDetails,
			ActionContext context, EntityReferenceData headerTaxPlanRef) {
		return applyLinePricesInMoney(customerOrSupplier, genericValues, details, newItems, money, singleLine, taxable,
				allowHeaderTaxInDetails, false, context, headerTaxPlanRef);
	}

	/**
	 * Recomputes every invoice line in details and the invoice money, writes the results into
	 * genericValues and returns that same object. Entries that are not IDTOInvoiceLine are skipped
	 * by the calculation but are still published in the multi-line branch. updateLineMoney adds
	 * each line onto money's existing total and net value, and nothing in this method resets them
	 * first, so money must already hold the starting totals the caller wants.
	 */
	public static ListOfGenericValues applyLinePricesInMoney(EntityReferenceData customerOrSupplierRef,
			ListOfGenericValues genericValues, List details, List newItems,
			DTOInvoiceMoney money, boolean singleLine, Boolean taxable, Boolean allowHeaderTaxesInDetails,
			boolean contractingEntity, ActionContext context, EntityReferenceData headerTaxPlanRef) {

		// The reference may resolve to an entity without subsidiary accounts; customerOrSupplier
		// then stays null and the exemption checks below return at once.
		BaseEntityDTO entityDTO = ActionContextUtils.getReference(context, customerOrSupplierRef);
		DTOHasSubsidiaryAccounts customerOrSupplier = null;
		if (entityDTO instanceof DTOHasSubsidiaryAccounts) {
			customerOrSupplier = (DTOHasSubsidiaryAccounts) entityDTO;
		}

		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		// Read once for the whole call; it is combined with each line's free-line marker inside
		// the loop.
		Boolean noTaxesForFreeItem = isTrue(config.getInfo().getNoTaxesForFreeItem());

		// newItems are appended to the caller's details list itself, so they take part in the loop
		// and in the published details.
		if (newItems != null) {
			details.addAll(newItems);
		}

		// Only the header tax3/tax4 rates are cleared here; tax1/tax2 sit on each line and are
		// cleared inside the loop.
		if (isFalse(taxable)) {
			money.setTax3Per(BigDecimal.ZERO);
			money.setTax4Per(BigDecimal.ZERO);
		}
		for (int i = 0; i < details.size(); i++) {

			// Entries of any other type are left as they are.
			if ((details.get(i) instanceof IDTOInvoiceLine)) {

				IDTOInvoiceLine dto = (IDTOInvoiceLine) details.get(i);

				// A missing price gets a fresh money object, and updateNulls runs before the
				// chained getTax1()/getTax2() calls below depend on those parts.
				if (dto.getPrice() == null) {
					dto.setPrice(new DTOInvoiceLineMoney());
				}

				dto.getPrice().updateNulls();

				boolean freeLine = isTrue(dto.isFreeLine());
				// A free line loses its taxes only when the global noTaxesForFreeItem option is
				// on; otherwise it still carries tax1/tax2.
				boolean freeLineWithoutTaxes = freeLine && noTaxesForFreeItem;
				// Zeroing maxNormalPercent is enough because applyEffects reads tax rates from
				// maxNormalPercent, not from percentage.
				if (isFalse(taxable) || freeLineWithoutTaxes) {
					dto.getPrice().getTax1().setMaxNormalPercent(BigDecimal.ZERO);
					dto.getPrice().getTax2().setMaxNormalPercent(BigDecimal.ZERO);
				}
				// For each of the four taxes, an exempt flag on the owner's subsidiary accounts
				// replaces that line tax with an empty effect object before the line is
				// recalculated.
				clearTaxIfCustomerIsExempt(GeneratedDTOInvoiceLineMoney::setTax1,
						GeneratedDTOSubsidiaryOwner::getTax1Exempt, dto, customerOrSupplier);
				clearTaxIfCustomerIsExempt(GeneratedDTOInvoiceLineMoney::setTax2,
						GeneratedDTOSubsidiaryOwner::getTax2Exempt, dto, customerOrSupplier);
				clearTaxIfCustomerIsExempt(GeneratedDTOInvoiceLineMoney::setTax3,
						GeneratedDTOSubsidiaryOwner::getTax3Exempt, dto, customerOrSupplier);
				clearTaxIfCustomerIsExempt(GeneratedDTOInvoiceLineMoney::setTax4,
						GeneratedDTOSubsidiaryOwner::getTax4Exempt, dto, customerOrSupplier);

				// The tax configuration is rebuilt for each line because the tax plan of the item
				// from dto.subjectedMF() can differ from line to line.
				updateLineMoney(money, dto.getPrice(), dto.unitQuantity(), allowHeaderTaxesInDetails,
						contractingEntity, dto.isFreeLine(),
						calcTaxConfiguration(context, headerTaxPlanRef, dto.subjectedMF()), dto);
				// For purchase lines the cost follows the computed net value. Unit cost is net
				// value divided by unit quantity with 10 passed as the scale argument, so a net
				// value of 90 over a quantity of 3 gives 30.
				if (dto instanceof IPurchaseLine) {
					IPurchaseLine line = (IPurchaseLine) dto;
					// A null net value counts as zero cost.
					BigDecimal totalCost = zeroIfNull(dto.getPrice().getNetValue());
					line.setUnitCost(NaMaMath.divide(totalCost, dto.unitQuantity(), 10));
					line.setTotalCost(totalCost);
				}
			}

		}

		// Runs once more after every line has been accumulated into money.
		money.updateInvoiceMoney();
		// In single-line mode only the first entry's fields are published, and the cast requires
		// that entry to be an IDTOInvoiceLine. Otherwise the whole details collection is flattened
		// under the "details" key.
		if (singleLine) {
			setCalculatedFields((IDTOInvoiceLine) details.get(0), genericValues);
			if (details.get(0) instanceof IPurchaseLine) {
				setPurchaseCalculatedFields((IPurchaseLine) details.get(0), genericValues);
			}
		} else {
			genericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		}

		// Header fields are published in both modes, after the line fields.
		setCalculatedFields(money, genericValues);
		return genericValues;
	}

	/**
	 * Replaces one tax effect on the line with a new DTOMoneyEffectDetails when the owner's
	 * matching exempt flag is true. taxEffectSetter and exemptGetter select which of the four
	 * taxes is handled.
	 */
	private static void clearTaxIfCustomerIsExempt(
			BiConsumer<DTOInvoiceLineMoney, DTOMoneyEffectDetails> taxEffectSetter,
			Function<DTOSubsidiaryOwner, Boolean> exemptGetter, IDTOInvoiceLine line,
			DTOHasSubsidiaryAccounts customerOrSupplier) {

		// With no owner, or no subsidiary accounts, there is no exemption to check, so the line is
		// left untouched.
		if (customerOrSupplier == null || customerOrSupplier.getSubsidiaryAccounts() == null) {
			return;
		}

		Boolean customerExempt = exemptGetter.apply(customerOrSupplier.getSubsidiaryAccounts());
		// A false or null flag also leaves the line tax as it is.
		if (isFalseOrNull(customerExempt))
			return;

		taxEffectSetter.accept(line.getPrice(), new DTOMoneyEffectDetails());
	}

	/**
	 * Builds the effective tax configuration for one line from two plans: the header tax plan and
	 * the plan whose id sits under the item's "taxPlan" key. DTOTaxPlan.fetchTaxConfiguration also
	 * takes the context's legal entity, value date and entity type, plus the global "basic"
	 * config.
	 */
	private static DTOTaxConfiguration calcTaxConfiguration(ActionContext context,
			EntityReferenceData headerTaxPlanRef, EntityReferenceData invItemRef) {
		// The header plan is resolved again for every line that is processed.
		DTOTaxPlan headerTaxPlan = ActionContextUtils.getReference(context, headerTaxPlanRef);
		DTOTaxPlan lineTaxPlan = null;
		// With an empty item reference the line plan stays null and only the header plan is passed
		// on.
		if (isNotEmptyOrNull(invItemRef)) {
			EntityReferenceData lineTaxPlanRef = ActionContextUtils.findRefById("TaxPlan",
					(String) invItemRef.get("taxPlan"));
			lineTaxPlan = ActionContextUtils.getReference(context, lineTaxPlanRef);
		}

		return DTOTaxPlan.fetchTaxConfiguration(headerTaxPlan, lineTaxPlan, context.getLegalEntity(),
				context.getValueDate(), ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class).getInfo(),
				context.getEntityType());
	}

	/**
	 * Publishes the computed line money under "details.price.*" keys for the single-line case.
	 * These cover unit price and price, each discount's value, percentage and after-value, the
	 * line's header-discount share, all four taxes, net value, and the cash and payment-method
	 * shares. Only discounts 1 to 4 also publish maxNormalPercent.
	 */
	private static void setCalculatedFields(IDTOInvoiceLine line, ListOfGenericValues genericValues) {

		DTOInvoiceLineMoney lineMoney = line.getPrice();
		genericValues.addValue("details.price.unitPrice", lineMoney.getUnitPrice());
		genericValues.addValue("details.price.price", lineMoney.getPrice());

		genericValues.addValue("details.price.discount1.percentage", lineMoney.getDiscount1().getPercentage());
		genericValues.addValue("details.price.discount1.afterValue", lineMoney.getDiscount1().getAfterValue());
		genericValues.addValue("details.price.discount1.value", lineMoney.getDiscount1().getValue());
		genericValues.addValue("details.price.discount1.maxNormalPercent",
				lineMoney.getDiscount1().getMaxNormalPercent());

		genericValues.addValue("details.price.discount2.afterValue", lineMoney.getDiscount2().getAfterValue());
		genericValues.addValue("details.price.discount2.value", lineMoney.getDiscount2().getValue());

		genericValues.addValue("details.price.discount2.percentage", lineMoney.getDiscount2().getPercentage());
		genericValues.addValue("details.price.discount2.maxNormalPercent",
				lineMoney.getDiscount2().getMaxNormalPercent());

		genericValues.addValue("details.price.discount3.afterValue", lineMoney.getDiscount3().getAfterValue());
		genericValues.addValue("details.price.discount3.value", lineMoney.getDiscount3().getValue());
		genericValues.addValue("details.price.discount3.percentage", lineMoney.getDiscount3().getPercentage());
		genericValues.addValue("details.price.discount3.maxNormalPercent",
				lineMoney.getDiscount3().getMaxNormalPercent());

		genericValues.addValue("details.price.discount4.value", lineMoney.getDiscount4().getValue());
		genericValues.addValue("details.price.discount4.percentage", lineMoney.getDiscount4().getPercentage());

		genericValues.addValue("details.price.discount5.value", lineMoney.getDiscount5().getValue());
		genericValues.addValue("details.price.discount5.percentage", lineMoney.getDiscount5().getPercentage());

		genericValues.addValue("details.price.discount6.value", lineMoney.getDiscount6().getValue());
		genericValues.addValue("details.price.discount6.percentage", lineMoney.getDiscount6().getPercentage());

		genericValues.addValue("details.price.discount7.value", lineMoney.getDiscount7().getValue());
		genericValues.addValue("details.price.discount7.percentage", lineMoney.getDiscount7().getPercentage());

		genericValues.addValue("details.price.discount8.value", lineMoney.getDiscount8().getValue());
		genericValues.addValue("details.price.discount8.percentage", lineMoney.getDiscount8().getPercentage());

		genericValues.addValue("details.price.discount4.maxNormalPercent",
				lineMoney.getDiscount4().getMaxNormalPercent());

		genericValues.addValue("details.price.discount4.afterValue", lineMoney.getDiscount4().getAfterValue());
		genericValues.addValue("details.price.discount5.afterValue", lineMoney.getDiscount5().getAfterValue());
		genericValues.addValue("details.price.discount6.afterValue", lineMoney.getDiscount6().getAfterValue());
		genericValues.addValue("details.price.discount7.afterValue", lineMoney.getDiscount7().getAfterValue());
		genericValues.addValue("details.price.discount8.afterValue", lineMoney.getDiscount8().getAfterValue());

		genericValues.addValue("details.price.headerDicount.percentage", lineMoney.getHeaderDicount().getPercentage());
		genericValues.addValue("details.price.headerDicount.afterValue", lineMoney.getHeaderDicount().getAfterValue());
		genericValues.addValue("details.price.headerDicount.value", lineMoney.getHeaderDicount().getValue());

		genericValues.addValue("details.price.tax1.maxNormalPercent", lineMoney.getTax1().getMaxNormalPercent());
		genericValues.addValue("details.price.tax1.percentage", lineMoney.getTax1().getPercentage());
		genericValues.addValue("details.price.tax1.afterValue", lineMoney.getTax1().getAfterValue());
		genericValues.addValue("details.price.tax1.value", lineMoney.getTax1().getValue());

		genericValues.addValue("details.price.tax2.maxNormalPercent", lineMoney.getTax2().getMaxNormalPercent());
		genericValues.addValue("details.price.tax2.percentage", lineMoney.getTax2().getPercentage());
		genericValues.addValue("details.price.tax2.afterValue", lineMoney.getTax2().getAfterValue());
		genericValues.addValue("details.price.tax2.value", lineMoney.getTax2().getValue());

		genericValues.addValue("details.price.tax3.maxNormalPercent", lineMoney.getTax3().getMaxNormalPercent());
		genericValues.addValue("details.price.tax3.percentage", lineMoney.getTax3().getPercentage());
		genericValues.addValue("details.price.tax3.afterValue", lineMoney.getTax3().getAfterValue());
		genericValues.addValue("details.price.tax3.value", lineMoney.getTax3().getValue());

		genericValues.addValue("details.price.tax4.maxNormalPercent", lineMoney.getTax4().getMaxNormalPercent());
		genericValues.addValue("details.price.tax4.percentage", lineMoney.getTax4().getPercentage());
		genericValues.addValue("details.price.tax4.afterValue", lineMoney.getTax4().getAfterValue());
		genericValues.addValue("details.price.tax4.value", lineMoney.getTax4().getValue());

		// custom is sent only when it holds a non-zero value, so an empty custom never overwrites
		// the field.
		if (isNotEmptyOrZero(lineMoney.getCustom()))
			genericValues.addValue("details.price.custom", lineMoney.getCustom());

		genericValues.addValue("details.price.netValue", lineMoney.getNetValue());
		genericValues.addValue("details.price.totalCashShare", lineMoney.getTotalCashShare());
		genericValues.addValue("details.price.totalPaymentMethodShare", lineMoney.getTotalPaymentMethodShare());
	}

	/**
	 * Publishes the cost fields that applyLinePricesInMoney computed for a purchase line, plus
	 * ref1Price as the line holds it.
	 */
	private static void setPurchaseCalculatedFields(IPurchaseLine line, ListOfGenericValues genericValues) {

		genericValues.addValue("details.unitCost", line.getUnitCost());
		genericValues.addValue("details.totalCost", line.getTotalCost());
		genericValues.addValue("details.ref1Price", line.getRef1Price());
	}

	/**
	 * Runs the ordered effects over one line, starting from total, the gross line price. Each
	 * effect's amount comes from one of three paths: a fixed tax value times quantity, a
	 * percentage of its base, or an entered value whose percentage is computed back from it. The
	 * amount is rounded, stored and applied to the running total, which becomes the next effect's
	 * starting point. Returns the final running total, which is the line's net value.
	 */
	private static BigDecimal applyEffects(List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects,
			DTOInvoiceMoney money, BigDecimal total, BigDecimal custom, BigDecimal qty, Boolean freeLine,
			DTOTaxConfiguration taxConfiguration, IDTOInvoiceLine line) {

		// mainPrice keeps the starting gross amount while total moves, so bases located at
		// MainPrice stay fixed.
		BigDecimal mainPrice = total;

		for (SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails> entry : effects) {
			DTOMoneyEffectDetails effect = entry.getValue();
			BigDecimal percentage = effect.getPercentage();
			MoneyEffectType effectType = entry.getKey();
			// Taxes keep their rate in maxNormalPercent; the percentage field is not used as input
			// for them.
			if (isTaxPercentage(effectType)) {
				percentage = effect.getMaxNormalPercent();
			}
			BigDecimal discountValue = BigDecimal.ZERO;
			// Fixed-value taxes are checked first, so a tax marked as a value never goes through
			// the percentage path.
			if (isTaxValueNotPercentage(effectType, taxConfiguration))
				discountValue = calcEffectByValueNotPercentage(qty, percentage, effectType, taxConfiguration);
			else if (!isCalDiscountPercentFromValue(effectType))
				discountValue = calcEffectByPercentage(effects, total, mainPrice, custom, percentage, effectType, qty,
						taxConfiguration, line);
			else {
				// The stored value wins here, and the percentage is derived from it against the
				// same base that a percentage would use, so the entered amount is not
				// recalculated.
				discountValue = effect.getValue();
				BigDecimal calculatedTotalForEffect = calculateTotalFor(effectType, total, effects, mainPrice, custom,
						qty, taxConfiguration, line);
				effect.setPercentage(NaMaMath.calcPercentage(calculatedTotalForEffect, discountValue));
			}
			// On a free line every non-tax amount is forced to zero while taxes still apply. That
			// is why updateLineMoney later subtracts the gross price to leave only the tax part.
			if (isTrue(freeLine) && !isTaxPercentage(effectType)) {
				discountValue = BigDecimal.ZERO;
			}
			// Rounding happens before the after-value is taken, so the rounded amounts are what
			// chain into the next effect and into the header accumulators.
			discountValue = NaMaMath.round(discountValue, fetchCurrencyScale(money));
			effect.setValue(discountValue);
			// Example: from a running total of 100, a Discount1 amount of 10 gives an after-value
			// of 90. A normal tax of 14 on that gives 104, and a discount-type tax of 14 gives 76.
			// A tax flagged not-included leaves 90 but still records its value.
			if (shouldIncludedEffectInTotal(effectType, taxConfiguration)) {
				if (shouldSubtract(effectType, taxConfiguration)) {
					// afterValue is always the running total after this effect, never the effect
					// amount on its own.
					effect.setAfterValue(total.subtract(discountValue));
				} else {
					effect.setAfterValue(total.add(discountValue));
				}
			} else {
				effect.setAfterValue(total);
			}
			// total advances to this effect's after-value, so the order of the effects list
			// decides each base.
			total = effect.getAfterValue();
			// The invoice money accumulates per effect type from the new running total and the
			// amount.
			money.updateAccumulatingField(total, discountValue, effectType);
		}
		return total;
	}

	/**
	 * Uses the currency's "fractionDecimalPlaces" entry as the rounding scale, falling back to 10
	 * when money, its currency or that entry is missing.
	 */
	private static Integer fetchCurrencyScale(DTOInvoiceMoney money) {
		if (money == null || isEmptyOrNull(money.getCurrency())) {
			return 10;
		}
		// The currency is a flat reference map, and the entry is cast to Integer.
		Integer fractionDecimalPlaces = (Integer) money.getCurrency().get("fractionDecimalPlaces");
		return isEmptyOrNull(fractionDecimalPlaces) ? 10 : fractionDecimalPlaces;
	}

	/**
	 * True only for Discount1 to Discount8 when the matching calcDiscNPercentFromValue option is
	 * set in the "basic" config. Every other type, including HeaderDiscount and the taxes, returns
	 * false.
	 */
	private static boolean isCalDiscountPercentFromValue(MoneyEffectType effectType) {
		if (effectType == null)
			return false;
		// The config is fetched again on each call.
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		switch (effectType) {
		case Discount1:
			return isTrue(globalConfig.getInfo().getCalcDisc1PercentFromValue());
		case Discount2:
			return isTrue(globalConfig.getInfo().getCalcDisc2PercentFromValue());
		case Discount3:
			return isTrue(globalConfig.getInfo().getCalcDisc3PercentFromValue());
		case Discount4:
			return isTrue(globalConfig.getInfo().getCalcDisc4PercentFromValue());
		case Discount5:
			return isTrue(globalConfig.getInfo().getCalcDisc5PercentFromValue());
		case Discount6:
			return isTrue(globalConfig.getInfo().getCalcDisc6PercentFromValue());
		case Discount7:
			return isTrue(globalConfig.getInfo().getCalcDisc7PercentFromValue());
		case Discount8:
			return isTrue(globalConfig.getInfo().getCalcDisc8PercentFromValue());
		case Custom:
			break;
		case HeaderDiscount:
			break;
		case MainPrice:
			break;
		case NetValue:
			break;
		case Tax1:
			return false;
		case Tax2:
			return false;
		case Tax3:
			return false;
		case Tax4:
			return false;
		default:
			break;

		}
		return false;
	}

	/**
	 * Computes an effect from its percentage, applied to the base chosen by calculateTotalFor. For
	 * a tax already contained in the price, the tax part is pulled out instead: a base of 115 at
	 * 15 gives 115 - 115*100/115 = 115 - 100 = 15.
	 */
	private static BigDecimal calcEffectByPercentage(List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects,
			BigDecimal total, BigDecimal mainPrice, BigDecimal custom, BigDecimal percentage,
			MoneyEffectType effectType, BigDecimal qty, DTOTaxConfiguration taxConfiguration, IDTOInvoiceLine line) {
		BigDecimal totalForEffect = calculateTotalFor(effectType, total, effects, mainPrice, custom, qty,
				taxConfiguration, line);
		BigDecimal discountValue;
		if (isTaxIncludedInPrice(effectType, taxConfiguration)) {
			// extract the tax part already contained in the total
			discountValue = n(totalForEffect).subtract(n(totalForEffect).multiply(100).divide(n(100).add(percentage)).v())
					.v();
		} else {
			// Otherwise calcPercentageValue takes the percentage of the base.
			discountValue = calcPercentageValue(totalForEffect, percentage);
		}
		return discountValue;
	}

	/**
	 * For a fixed-value tax, the configured amount passed in the percentage argument is multiplied
	 * by quantity: 2 per unit times 5 units gives 10. When the value is for the whole line, the
	 * quantity counts as 1, giving 2. A null amount yields zero.
	 */
	private static BigDecimal calcEffectByValueNotPercentage(BigDecimal qty, BigDecimal percentage,
			MoneyEffectType effectType, DTOTaxConfiguration taxConfiguration) {
		BigDecimal qtyForTax = qty;
		if (isTaxIsValueForTotal(effectType, taxConfiguration)) {
			qtyForTax = BigDecimal.ONE;
		}
		BigDecimal discountValue= toZeroIfNull(percentage).multiply(qtyForTax);
		return discountValue;
	}

	/**
	 * True only for Tax1 to Tax4 whose taxNIsValue flag is set, in which case maxNormalPercent
	 * holds an amount rather than a rate.
	 */
	private static boolean isTaxValueNotPercentage(MoneyEffectType effectType, DTOTaxConfiguration taxConfiguration) {
		if (effectType == null)
			return false;
		switch (effectType) {
		case Custom:
			break;
		case Discount1:
			break;
		case Discount2:
			break;
		case Discount3:
			break;
		case Discount4:
			break;
		case Discount5:
			break;
		case Discount6:
			break;
		case Discount7:
			break;
		case Discount8:
			break;
		case HeaderDiscount:
			break;
		case MainPrice:
			break;
		case NetValue:
			break;
		case Tax1:
			return isTrue(taxConfiguration.getTax1IsValue());
		case Tax2:
			return isTrue(taxConfiguration.getTax2IsValue());
		case Tax3:
			return isTrue(taxConfiguration.getTax3IsValue());
		case Tax4:
			return isTrue(taxConfiguration.getTax4IsValue());
		default:
			break;
		}
		return false;
	}

	/**
	 * True only for Tax1 to Tax4 whose taxNValueIsForTotal flag is set, so the fixed amount is
	 * charged once per line instead of once per unit.
	 */
	private static boolean isTaxIsValueForTotal(MoneyEffectType effectType, DTOTaxConfiguration taxConfiguration) {
		if (effectType == null)
			return false;
		switch (effectType) {
		case Custom:
			break;
		case Discount1:
			break;
		case Discount2:
			break;
		case Discount3:
			break;
		case Discount4:
			break;
		case Discount5:
			break;
		case Discount6:
			break;
		case Discount7:
			break;
		case Discount8:
			break;
		case HeaderDiscount:
			break;
		case MainPrice:
			break;
		case NetValue:
			break;
		case Tax1:
			return isTrue(taxConfiguration.getTax1ValueIsForTotal());
		case Tax2:
			return isTrue(taxConfiguration.getTax2ValueIsForTotal());
		case Tax3:
			return isTrue(taxConfiguration.getTax3ValueIsForTotal());
		case Tax4:
			return isTrue(taxConfiguration.getTax4ValueIsForTotal());
		default:
			break;
		}
		return false;
	}

	/**
	 * For Tax1 to Tax4, reads whether the price already includes that tax, with Tax1 using the
	 * priceIncludesTax flag. Every other type returns false.
	 */
	public static boolean isTaxIncludedInPrice(MoneyEffectType effectType, DTOTaxConfiguration taxConfiguration) {

		if (isAnyEqualToFirst(effectType, MoneyEffectType.Tax1, MoneyEffectType.Tax2, MoneyEffectType.Tax3,
				MoneyEffectType.Tax4)) {
			switch (effectType) {
			case Custom:
				break;
			case Discount1:
				break;
			case Discount2:
				break;
			case Discount3:
				break;
			case Discount4:
				break;
			case Discount5:
				break;
			case Discount6:
				break;
			case Discount7:
				break;
			case Discount8:
				break;
			case HeaderDiscount:
				break;
			case MainPrice:
				break;
			case NetValue:
				break;
			case Tax1:
				return isTrue(taxConfiguration.getPriceIncludesTax());
			case Tax2:
				return isTrue(taxConfiguration.getPriceIncludesTax2());
			case Tax3:
				return isTrue(taxConfiguration.getPriceIncludesTax3());
			case Tax4:
				return isTrue(taxConfiguration.getPriceIncludesTax4());
			default:
				return isTrue(taxConfiguration.getPriceIncludesTax());
			}
		}

		return false;
	}

	/**
	 * Chooses the base amount an effect is computed on. First, a line that claims a custom total
	 * for the type decides it. Next, a discount with a configured apply-on location takes that
	 * location's amount, minus any taxes the discount is set to consider. Any other non-tax type
	 * uses the running total, and a tax uses the location named by its apply type.
	 */
	private static BigDecimal calculateTotalFor(MoneyEffectType effectType, BigDecimal currentTotal,
			List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects, BigDecimal mainPrice, BigDecimal custom,
			BigDecimal qty, DTOTaxConfiguration taxConfiguration, IDTOInvoiceLine line) {
		// A line-specific override takes precedence over every configured rule below.
		if (line != null && line.customTotalFor(effectType))
			return line.totalFor(effectType, currentTotal, effects, mainPrice, taxConfiguration);
		if (isDiscount(effectType) && isNotEmptyOrNull(getDiscountApplyOn(effectType))) {
			BigDecimal totalFromLocation = getTotalFromLocation(currentTotal, effects, mainPrice, custom,
					getDiscountApplyOn(effectType));
			totalFromLocation = addOrSubtractTaxesForDiscount(effects, effectType, totalFromLocation, qty, mainPrice,
					custom, taxConfiguration, line);
			return totalFromLocation;
		}
		// Reaching here, the type is either not a discount or a discount with no configured
		// apply-on location.
		if (!isTaxPercentage(effectType))
			return currentTotal;
		// A blank tax apply type resolves to HeaderDiscount, so taxes always get a non-null
		// location.
		TaxLocation2 location = calcTaxLocation(effectType, taxConfiguration);
		return getTotalFromLocation(currentTotal, effects, mainPrice, custom, location);
	}

	/**
	 * Subtracts from the discount base each tax that the discount's config marks as considered.
	 * For example, with a base of 100 and a considered tax worth 14, the discount is computed on
	 * 86.
	 */
	private static BigDecimal addOrSubtractTaxesForDiscount(
			List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects, MoneyEffectType effectType,
			BigDecimal totalFromLocation, BigDecimal qty, BigDecimal mainParice, BigDecimal custom,
			DTOTaxConfiguration taxConfiguration, IDTOInvoiceLine line) {
		// Only Discount1 to Discount8 have a DTOTaxEffectOnDiscount; other types, including
		// HeaderDiscount, keep the base unchanged.
		DTOTaxEffectOnDiscount effectOnDiscount = calcTaxEffectOnDiscount(effectType);
		if (effectOnDiscount == null)
			return totalFromLocation;
		totalFromLocation = considerTax(effects, totalFromLocation, MoneyEffectType.Tax1,
				effectOnDiscount.getConsiderTax1(), qty, mainParice, custom, taxConfiguration, line);
		totalFromLocation = considerTax(effects, totalFromLocation, MoneyEffectType.Tax2,
				effectOnDiscount.getConsiderTax2(), qty, mainParice, custom, taxConfiguration, line);
		totalFromLocation = considerTax(effects, totalFromLocation, MoneyEffectType.Tax3,
				effectOnDiscount.getConsiderTax3(), qty, mainParice, custom, taxConfiguration, line);
		totalFromLocation = considerTax(effects, totalFromLocation, MoneyEffectType.Tax4,
				effectOnDiscount.getConsiderTax4(), qty, mainParice, custom, taxConfiguration, line);
		// A result below zero becomes zero unless the line allows negatives; the clamp is applied
		// only after all four taxes are taken off.
		return line != null && line.canBeNegative() ? totalFromLocation
				: ObjectChecker.toZeroIfNegative(totalFromLocation);
	}

	/**
	 * Works out one tax amount the same way applyEffects would, then subtracts it from the base.
	 * The tax must already be in the effects list, because findEffect ends in Optional.get, which
	 * throws NoSuchElementException when nothing matches.
	 */
	private static BigDecimal considerTax(List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects,
			BigDecimal totalFromLocation, MoneyEffectType taxEffect, Boolean option, BigDecimal qty, BigDecimal mainPrice,
			BigDecimal custom, DTOTaxConfiguration taxConfiguration, IDTOInvoiceLine line) {
		// A null or false option leaves the base as it is.
		if (isFalseOrNull(option))
			return totalFromLocation;
		DTOMoneyEffectDetails tax = findEffect(effects, taxEffect);
		BigDecimal taxValue;
		if (isTaxValueNotPercentage(taxEffect, taxConfiguration)) {
			taxValue = calcEffectByValueNotPercentage(qty, tax.getMaxNormalPercent(), taxEffect, taxConfiguration);
		} else {
			// A percentage tax takes its own configured base through calculateTotalFor;
			// totalFromLocation is used only when that base falls back to the current total.
			taxValue = calcEffectByPercentage(effects, totalFromLocation, mainPrice, custom,
					tax.getMaxNormalPercent(), taxEffect, qty, taxConfiguration, line);
		}
		return totalFromLocation.subtract(taxValue);
	}

	/**
	 * Returns the details of the first entry with the given type.
	 */
	private static DTOMoneyEffectDetails findEffect(List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects,
			MoneyEffectType effectType) {
		return effects.stream().filter(e -> e.getKey() == effectType).findFirst().get().getValue();
	}

	/**
	 * Returns the config's tax-on-discount settings for Discount1 to Discount8 and null for every
	 * other type.
	 */
	private static DTOTaxEffectOnDiscount calcTaxEffectOnDiscount(MoneyEffectType effectType) {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		switch (effectType) {
		case Custom:
			break;
		case Discount1:
			return config.getInfo().getDiscount1();
		case Discount2:
			return config.getInfo().getDiscount2();
		case Discount3:
			return config.getInfo().getDiscount3();
		case Discount4:
			return config.getInfo().getDiscount4();
		case Discount5:
			return config.getInfo().getDiscount5();
		case Discount6:
			return config.getInfo().getDiscount6();
		case Discount7:
			return config.getInfo().getDiscount7();
		case Discount8:
			return config.getInfo().getDiscount8();
		case HeaderDiscount:
			break;
		case MainPrice:
			break;
		case NetValue:
			break;
		case Tax1:
			break;
		case Tax2:
			break;
		case Tax3:
			break;
		case Tax4:
			break;
		default:
			break;
		}
		return null;
	}

	/**
	 * Gives the base location a discount is applied on, converted from its apply-type text in the
	 * "basic" config. It returns null for non-discount types, for null input and for a blank apply
	 * type, which lets calculateTotalFor fall back to the running total.
	 */
	@SuppressWarnings("incomplete-switch")
	public static TaxLocation2 getDiscountApplyOn(MoneyEffectType effectType) {
		if (isEmptyOrNull(effectType))
			return null;
		switch (effectType) {
		case Discount1:
			return convertDiscountApplyTypeToLocation(getDiscount1ApplyType());
		case Discount2:
			return convertDiscountApplyTypeToLocation(getDiscount2ApplyType());
		case Discount3:
			return convertDiscountApplyTypeToLocation(getDiscount3ApplyType());
		case Discount4:
			return convertDiscountApplyTypeToLocation(getDiscount4ApplyType());
		case Discount5:
			return convertDiscountApplyTypeToLocation(getDiscount5ApplyType());
		case Discount6:
			return convertDiscountApplyTypeToLocation(getDiscount6ApplyType());
		case Discount7:
			return convertDiscountApplyTypeToLocation(getDiscount7ApplyType());
		case Discount8:
			return convertDiscountApplyTypeToLocation(getDiscount8ApplyType());
		case HeaderDiscount:
			return convertDiscountApplyTypeToLocation(getHeaderDiscountApplyType());
		}
		return null;
	}

	/**
	 * Each of these apply-type getters fetches the "basic" module config again and differs from
	 * the others only in the field it reads.
	 */
	private static String getDiscount1ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount1ApplyType();
	}

	private static String getDiscount2ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount2ApplyType();
	}

	private static String getDiscount3ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount3ApplyType();
	}

	private static String getDiscount4ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount4ApplyType();
	}

	private static String getDiscount5ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount5ApplyType();
	}

	private static String getDiscount6ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount6ApplyType();
	}

	private static String getDiscount7ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount7ApplyType();
	}

	private static String getDiscount8ApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getDiscount8ApplyType();
	}

	private static String getHeaderDiscountApplyType() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return config.getInfo().getHeaderDiscountApplyType();
	}

	/**
	 * Discount1 to Discount8 and HeaderDiscount count as discounts; taxes, MainPrice, NetValue and
	 * Custom do not.
	 */
	private static boolean isDiscount(MoneyEffectType effectType) {
		return isAnyEqualToFirst(effectType, MoneyEffectType.Discount1, MoneyEffectType.Discount2,
				MoneyEffectType.Discount3, MoneyEffectType.Discount4, MoneyEffectType.Discount5,
				MoneyEffectType.Discount6, MoneyEffectType.Discount7, MoneyEffectType.Discount8,
				MoneyEffectType.HeaderDiscount);
	}

	/**
	 * Resolves a location to an amount. MainPrice gives the gross line price and Custom the custom
	 * amount. A name equal to an effect type gives that effect's after-value, and the same name
	 * plus "Value" gives the effect's own amount, so Discount2Value yields the Discount2 amount.
	 * The first match in list order wins; with no match the running total is returned.
	 */
	private static BigDecimal getTotalFromLocation(BigDecimal currentTotal,
			List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects, BigDecimal mainPrice, BigDecimal custom,
			TaxLocation2 location) {
		// MainPrice and Custom are resolved from the arguments, not from the effects list.
		if (areEqual(location, TaxLocation2.MainPrice))
			return mainPrice;
		if (areEqual(location, TaxLocation2.Custom))
			return custom;
		// Past the two shortcuts the location's name is compared, so it must be non-null; both
		// callers ensure that.
		for (SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails> entry : effects) {
			if (areEqual(entry.getKey().toString(), location.toString()))
				return entry.getValue().getAfterValue();
			if (areEqual(entry.getKey() + "Value", location.toString()))
				return entry.getValue().getValue();
		}
		return currentTotal;
	}

	/**
	 * Maps Tax1 to Tax4 to the location named by their apply type; other types give null.
	 */
	private static TaxLocation2 calcTaxLocation(MoneyEffectType effectType, DTOTaxConfiguration taxConfiguration) {
		switch (effectType) {
		case Tax1:
			return calcLocationFromTaxApplyType(taxConfiguration.getTax1ApplyType());
		case Tax2:
			return calcLocationFromTaxApplyType(taxConfiguration.getTax2ApplyType());
		case Tax3:
			return calcLocationFromTaxApplyType(taxConfiguration.getTax3ApplyType());
		case Tax4:
			return calcLocationFromTaxApplyType(taxConfiguration.getTax4ApplyType());
		}
		return null;
	}

	/**
	 * Builds the calculation order for one line. Discounts go in order from 1 to 8. The header
	 * discount, and the taxes configured at HeaderDiscount or MainPrice, follow the discount slot
	 * where the invoice discount sits, and a tax located at a discount follows that discount. With
	 * the header discount at Discount4 and blank tax locations, the order is D1, D2, D3, D4,
	 * HeaderDiscount, Tax1 to Tax4, D5 to D8.
	 */
	private static List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> sortEffects(DTOInvoiceLineMoney lineMoney,
			DTOTaxConfiguration taxConfiguration) {

		List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects = new ArrayList<>();

		addDiscount(lineMoney, effects, DiscountLocation.Discount1, taxConfiguration);
		addDiscount(lineMoney, effects, DiscountLocation.Discount2, taxConfiguration);
		addDiscount(lineMoney, effects, DiscountLocation.Discount3, taxConfiguration);
		addDiscount(lineMoney, effects, DiscountLocation.Discount4, taxConfiguration);
		addDiscount(lineMoney, effects, DiscountLocation.Discount5, taxConfiguration);
		addDiscount(lineMoney, effects, DiscountLocation.Discount6, taxConfiguration);
		addDiscount(lineMoney, effects, DiscountLocation.Discount7, taxConfiguration);
		addDiscount(lineMoney, effects, DiscountLocation.Discount8, taxConfiguration);

		return effects;
	}

	private static void addDiscount(DTOInvoiceLineMoney lineMoney,
			List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects, DiscountLocation discount,
			DTOTaxConfiguration taxConfiguration) {
		// The effect type is found by name, so DiscountLocation and MoneyEffectType constants must
		// share names.
		effects.add(new SimpleEntry<>(MoneyEffectType.valueOf(discount.toString()),
				lineMoney.fetchDiscountEffect(discount)));
		DiscountLocation headerDiscointLocation = getInvoiceDiscountLocation();
		// A blank tax location counts as HeaderDiscount, and all four locations are read again for
		// each discount slot.
		TaxLocation tax1Location = getTaxLocation(taxConfiguration.getTax1Location());
		TaxLocation tax2Location = getTaxLocation(taxConfiguration.getTax2Location());
		TaxLocation tax3Location = getTaxLocation(taxConfiguration.getTax3Location());
		TaxLocation tax4Location = getTaxLocation(taxConfiguration.getTax4Location());
		// The header discount and its anchored taxes follow only the discount slot chosen as the
		// invoice discount location.
		if (ObjectChecker.areEqual(headerDiscointLocation, discount)) {
			effects.add(new SimpleEntry<>(MoneyEffectType.HeaderDiscount, lineMoney.getHeaderDicount()));
			if (ObjectChecker.areEqual(tax1Location, TaxLocation.HeaderDiscount))
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax1, lineMoney.getTax1()));
			if (ObjectChecker.areEqual(tax2Location, TaxLocation.HeaderDiscount))
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax2, lineMoney.getTax2()));
			if (ObjectChecker.areEqual(tax3Location, TaxLocation.HeaderDiscount))
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax3, lineMoney.getTax3()));
			if (ObjectChecker.areEqual(tax4Location, TaxLocation.HeaderDiscount))
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax4, lineMoney.getTax4()));
			// Each tax located at MainPrice gets its own MainPrice entry, which carries the line
			// price and a maxNormalPercent of 100 and is placed just before that tax.
			if (ObjectChecker.areEqual(tax1Location, TaxLocation.MainPrice)) {
				DTOMoneyEffectDetails mainDetails = new DTOMoneyEffectDetails();
				mainDetails.setMaxNormalPercent(BigDecimal.valueOf(100));
				mainDetails.setAfterValue(lineMoney.getPrice());
				effects.add(new SimpleEntry<>(MoneyEffectType.MainPrice, mainDetails));
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax1, lineMoney.getTax1()));
			}

			if (ObjectChecker.areEqual(tax2Location, TaxLocation.MainPrice)) {
				DTOMoneyEffectDetails mainDetails = new DTOMoneyEffectDetails();
				mainDetails.setMaxNormalPercent(BigDecimal.valueOf(100));
				mainDetails.setAfterValue(lineMoney.getPrice());
				effects.add(new SimpleEntry<>(MoneyEffectType.MainPrice, mainDetails));
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax2, lineMoney.getTax2()));
			}

			if (ObjectChecker.areEqual(tax3Location, TaxLocation.MainPrice)) {
				DTOMoneyEffectDetails mainDetails = new DTOMoneyEffectDetails();
				mainDetails.setMaxNormalPercent(BigDecimal.valueOf(100));
				mainDetails.setAfterValue(lineMoney.getPrice());
				effects.add(new SimpleEntry<>(MoneyEffectType.MainPrice, mainDetails));
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax3, lineMoney.getTax3()));
			}

			if (ObjectChecker.areEqual(tax4Location, TaxLocation.MainPrice)) {
				DTOMoneyEffectDetails mainDetails = new DTOMoneyEffectDetails();
				mainDetails.setMaxNormalPercent(BigDecimal.valueOf(100));
				mainDetails.setAfterValue(lineMoney.getPrice());
				effects.add(new SimpleEntry<>(MoneyEffectType.MainPrice, mainDetails));
				effects.add(new SimpleEntry<>(MoneyEffectType.Tax4, lineMoney.getTax4()));
			}
		}
		// Taxes anchored to this discount come right after it, after any header-discount group.
		if (ObjectChecker.areEqual(tax1Location, discount))
			effects.add(new SimpleEntry<>(MoneyEffectType.Tax1, lineMoney.getTax1()));
		if (ObjectChecker.areEqual(tax2Location, discount))
			effects.add(new SimpleEntry<>(MoneyEffectType.Tax2, lineMoney.getTax2()));
		if (ObjectChecker.areEqual(tax3Location, discount))
			effects.add(new SimpleEntry<>(MoneyEffectType.Tax3, lineMoney.getTax3()));
		if (ObjectChecker.areEqual(tax4Location, discount))
			effects.add(new SimpleEntry<>(MoneyEffectType.Tax4, lineMoney.getTax4()));
	}

	/**
	 * Recomputes one line and adds it to the invoice money. Non-free lines add their price to
	 * money's total. They also take the invoice's tax3/tax4 rates, unless the party is a
	 * contracting entity or header taxes are allowed in details. The effects list is then applied,
	 * and the resulting net value is stored on the line and added to money's net value.
	 */
	public static void updateLineMoney(DTOInvoiceMoney money, DTOInvoiceLineMoney lineMoney, BigDecimal qty,
			Boolean allowHeaderTaxInDetails, boolean contractingEntity, Boolean freeLine,
			DTOTaxConfiguration taxConfiguration, IDTOInvoiceLine line) {
		// qty is defaulted before the null check, and a null lineMoney returns without touching
		// money.
		qty = zeroIfNull(qty);
		if (lineMoney == null)
			return;
		lineMoney.updateNulls();
		// Gross line price: a unit price of 12.5 times a quantity of 4 gives 50.
		BigDecimal currentLineTotal = zeroIfNull(lineMoney.getUnitPrice()).multiply(qty);
		money.updateNulls();
		// Each line takes the invoice's current header discount through cloneValue before its
		// effects run.
		lineMoney.setHeaderDicount(money.getHeaderDiscount().cloneValue());
		// Free lines leave their price field as it is and add nothing to money.total.
		if (isFalseOrNull(freeLine)) {
			lineMoney.setPrice(currentLineTotal);
			money.setTotal(money.getTotal().add(currentLineTotal));
			// When header taxes are allowed in details, the line keeps its own tax3/tax4 rates.
			if (!contractingEntity && !isTrue(allowHeaderTaxInDetails)) {
				lineMoney.getTax3().setMaxNormalPercent(money.getTax3Per());
				lineMoney.getTax4().setMaxNormalPercent(money.getTax4Per());
			}
		}
		// Effects are rebuilt on every call from the current configuration.
		List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects = sortEffects(lineMoney, taxConfiguration);
		BigDecimal netValue = applyEffects(effects, money, currentLineTotal, lineMoney.getCustom(), qty, freeLine,
				taxConfiguration, line);
		// A free line's price never went into money.total, yet applyEffects ran from it, so it is
		// subtracted back. For example, a price of 30 with taxes adding 4.2 ends at 34.2, and the
		// net value becomes 4.2. The line's discount after-values are cleared, the header discount
		// amount is zeroed, and the same 30 comes out of the invoice's after-discount,
		// header-discount and after-tax running values.
		if (isTrue(freeLine)) {
			netValue = netValue.subtract(currentLineTotal);
			lineMoney.getDiscount1().setAfterValue(BigDecimal.ZERO);
			lineMoney.getDiscount2().setAfterValue(BigDecimal.ZERO);
			lineMoney.getDiscount3().setAfterValue(BigDecimal.ZERO);
			lineMoney.getDiscount4().setAfterValue(BigDecimal.ZERO);
			lineMoney.getDiscount5().setAfterValue(BigDecimal.ZERO);
			lineMoney.getDiscount6().setAfterValue(BigDecimal.ZERO);
			lineMoney.getDiscount7().setAfterValue(BigDecimal.ZERO);
			lineMoney.getDiscount8().setAfterValue(BigDecimal.ZERO);
			money.setAfterDiscount1(money.getAfterDiscount1().subtract(currentLineTotal));
			money.setAfterDiscount2(money.getAfterDiscount2().subtract(currentLineTotal));
			money.setAfterDiscount3(money.getAfterDiscount3().subtract(currentLineTotal));
			money.setAfterDiscount4(money.getAfterDiscount4().subtract(currentLineTotal));
			money.setAfterDiscount5(money.getAfterDiscount5().subtract(currentLineTotal));
			money.setAfterDiscount6(money.getAfterDiscount6().subtract(currentLineTotal));
			money.setAfterDiscount7(money.getAfterDiscount7().subtract(currentLineTotal));
			money.setAfterDiscount8(money.getAfterDiscount8().subtract(currentLineTotal));
			money.getHeaderDiscount().setValue(BigDecimal.ZERO);
			money.getHeaderDiscount().setAfterValue(money.getHeaderDiscount().getAfterValue().subtract(currentLineTotal));
			money.setAfterTaxValue(money.getAfterTaxValue().subtract(currentLineTotal));
			money.setAfterHTaxValue(money.getAfterHTaxValue().subtract(currentLineTotal));
			// Recomputed here after the running values are reduced, and again below once the net
			// value is added.
			money.updateInvoiceMoney();
		}
		lineMoney.setNetValue(netValue);
		// The line's net value is added to, not assigned over, the invoice net value.
		money.setNetValue(money.getNetValue().add(netValue));
		money.updateInvoiceMoney();
	}

	/**
	 * Non-tax effects are always subtracted from the running total. A tax is subtracted only when
	 * it is configured as a discount tax; otherwise it is added.
	 */
	private static boolean shouldSubtract(MoneyEffectType type, DTOTaxConfiguration taxConfiguration) {
		boolean taxPercentage = isTaxPercentage(type);
		if (taxPercentage)
			return isDiscountTax(type, taxConfiguration);
		// At this point taxPercentage is false, so this returns true.
		return !taxPercentage;
	}

	/**
	 * Non-tax effects always move the running total. A tax stays out of it when its
	 * NotIncludedInTotal flag is true, and its after-value then equals the total before it.
	 */
	private static boolean shouldIncludedEffectInTotal(MoneyEffectType effectType,
			DTOTaxConfiguration taxConfiguration) {
		if (!isTaxPercentage(effectType)) {
			return true;
		}
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax1)) {
			return isFalseOrNull(taxConfiguration.getTax1NotIncludedInTotal());
		}
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax2)) {
			return isFalseOrNull(taxConfiguration.getTax2NotIncludedInTotal());
		}
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax3)) {
			return isFalseOrNull(taxConfiguration.getTax3NotIncludedInTotal());
		}
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax4)) {
			return isFalseOrNull(taxConfiguration.getTax4NotIncludedInTotal());
		}
		return false;
	}

	/**
	 * True only for Tax1 to Tax4 whose taxNIsDiscount flag is set.
	 */
	private static boolean isDiscountTax(MoneyEffectType effectType, DTOTaxConfiguration taxConfiguration) {
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax1)) {
			return isTrue(taxConfiguration.getTax1IsDiscount());
		}
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax2)) {
			return isTrue(taxConfiguration.getTax2IsDiscount());
		}
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax3)) {
			return isTrue(taxConfiguration.getTax3IsDiscount());
		}
		if (ObjectChecker.areEqual(effectType, MoneyEffectType.Tax4)) {
			return isTrue(taxConfiguration.getTax4IsDiscount());
		}
		return false;
	}

	/**
	 * Treats any type whose name starts with "Tax" as a tax; in this file's switches those are
	 * Tax1 to Tax4.
	 */
	private static boolean isTaxPercentage(MoneyEffectType type) {
		if (isNotEmptyOrNull(type) && type.toString().startsWith("Tax"))
			return true;
		return false;
	}

	/**
	 * Gives the slot after which the header discount is applied, read from the config's
	 * discountLocation. It is Discount4 when the config or the value is missing. A set value must
	 * name a DiscountLocation constant exactly, or valueOf throws IllegalArgumentException.
	 */
	public static DiscountLocation getInvoiceDiscountLocation() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		DiscountLocation discountLocation = DiscountLocation.Discount4;
		if (config != null && isNotEmptyOrNull(config.getDiscountLocation()))
			discountLocation = DiscountLocation.valueOf(config.getDiscountLocation());
		return discountLocation;
	}

	/**
	 * Parses a tax location name, defaulting to HeaderDiscount when blank; a non-blank value must
	 * name a TaxLocation constant.
	 */
	public static TaxLocation getTaxLocation(String taxLocation) {
		TaxLocation discountLocation = TaxLocation.HeaderDiscount;
		if (isNotEmptyOrNull(taxLocation))
			discountLocation = TaxLocation.valueOf(taxLocation);
		return discountLocation;
	}

	/**
	 * Reads the header tax location from the config's hTaxLocation, and returns HeaderDiscount
	 * when the config, its info or the value is missing.
	 */
	public static TaxLocation getHTaxLocation() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		TaxLocation discountLocation = TaxLocation.HeaderDiscount;
		if (config != null && isNotEmptyOrNull(config.getInfo()) && isNotEmptyOrNull(config.getInfo().getHTaxLocation()))
			discountLocation = TaxLocation.valueOf(config.getInfo().getHTaxLocation());
		return discountLocation;
	}

	/**
	 * A blank apply type means HeaderDiscount; anything else is translated by
	 * convertApplyTypeToLocation and parsed as TaxLocation2.
	 */
	private static TaxLocation2 calcLocationFromTaxApplyType(String taxApplyType) {
		TaxLocation2 discountLocation = TaxLocation2.HeaderDiscount;
		if (isNotEmptyOrNull(taxApplyType))
			discountLocation = TaxLocation2.valueOf(convertApplyTypeToLocation(taxApplyType));
		return discountLocation;
	}

	/**
	 * Unlike the tax variant, a blank discount apply type gives null, meaning the discount has no
	 * separate base.
	 */
	private static TaxLocation2 convertDiscountApplyTypeToLocation(String discountApplyType) {
		if (isEmptyOrNull(discountApplyType))
			return null;
		return TaxLocation2.valueOf(convertApplyTypeToLocation(discountApplyType));
	}

	/**
	 * Translates apply-type text to a location name. TotalPrice maps to MainPrice,
	 * AfterHeaderDiscount to HeaderDiscount, AfterDiscountNPrice to DiscountN and Custom to
	 * Custom. The DiscountNValue, TaxNValue and InvoiceDiscountValue kinds map to the matching
	 * names ending in Value. Blank or unmatched text yields "Discount8".
	 */
	private static String convertApplyTypeToLocation(String applyOn) {
		if (isEmptyOrNull(applyOn))
			return TaxLocation2.Discount8.toString();
		if (areEqual(TaxApplyType.TotalPrice, applyOn))
			return TaxLocation2.MainPrice.toString();
		if (areEqual(TaxApplyType.AfterHeaderDiscount, applyOn))
			return TaxLocation2.HeaderDiscount.toString();
		if (areEqual(TaxApplyType.AfterDiscount1Price, applyOn))
			return TaxLocation2.Discount1.toString();
		if (areEqual(TaxApplyType.AfterDiscount2Price, applyOn))
			return TaxLocation2.Discount2.toString();
		if (areEqual(TaxApplyType.AfterDiscount3Price, applyOn))
			return TaxLocation2.Discount3.toString();
		if (areEqual(TaxApplyType.AfterDiscount4Price, applyOn))
			return TaxLocation2.Discount4.toString();
		if (areEqual(TaxApplyType.AfterDiscount5Price, applyOn))
			return TaxLocation2.Discount5.toString();
		if (areEqual(TaxApplyType.AfterDiscount6Price, applyOn))
			return TaxLocation2.Discount6.toString();
		if (areEqual(TaxApplyType.AfterDiscount7Price, applyOn))
			return TaxLocation2.Discount7.toString();
		if (areEqual(TaxApplyType.AfterDiscount8Price, applyOn))
			return TaxLocation2.Discount8.toString();
		if (areEqual(TaxApplyType.Custom, applyOn))
			return TaxLocation2.Custom.toString();
		if (areEqual(TaxApplyType.Discount1Value, applyOn))
			return TaxLocation2.Discount1Value.toString();
		if (areEqual(TaxApplyType.Discount2Value, applyOn))
			return TaxLocation2.Discount2Value.toString();
		if (areEqual(TaxApplyType.Discount3Value, applyOn))
			return TaxLocation2.Discount3Value.toString();
		if (areEqual(TaxApplyType.Discount4Value, applyOn))
			return TaxLocation2.Discount4Value.toString();
		if (areEqual(TaxApplyType.Discount5Value, applyOn))
			return TaxLocation2.Discount5Value.toString();
		if (areEqual(TaxApplyType.Discount6Value, applyOn))
			return TaxLocation2.Discount6Value.toString();
		if (areEqual(TaxApplyType.Discount7Value, applyOn))
			return TaxLocation2.Discount7Value.toString();
		if (areEqual(TaxApplyType.Discount8Value, applyOn))
			return TaxLocation2.Discount8Value.toString();
		if (areEqual(TaxApplyType.Tax1Value, applyOn))
			return TaxLocation2.Tax1Value.toString();
		if (areEqual(TaxApplyType.Tax2Value, applyOn))
			return TaxLocation2.Tax2Value.toString();
		if (areEqual(TaxApplyType.Tax3Value, applyOn))
			return TaxLocation2.Tax3Value.toString();
		if (areEqual(TaxApplyType.Tax4Value, applyOn))
			return TaxLocation2.Tax4Value.toString();
		if (areEqual(TaxApplyType.InvoiceDiscountValue, applyOn))
			return TaxLocation2.HeaderDiscountValue.toString();
		return TaxLocation.Discount8.toString();
	}

	/**
	 * Returns the invoice subtotal just before the header discount, which is the after-discount
	 * field of the invoice discount slot; null money gives null.
	 */
	public static BigDecimal getBeforeHeaderDiscountTotalValue(DTOInvoiceMoney money) {
		if (money == null)
			return null;
		DiscountLocation invoiceDiscountLocation = getInvoiceDiscountLocation();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount1))
			return money.getAfterDiscount1();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount2))
			return money.getAfterDiscount2();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount3))
			return money.getAfterDiscount3();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount4))
			return money.getAfterDiscount4();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount5))
			return money.getAfterDiscount5();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount6))
			return money.getAfterDiscount6();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount7))
			return money.getAfterDiscount7();
		if (areEqual(invoiceDiscountLocation, DiscountLocation.Discount8))
			return money.getAfterDiscount8();
		return null;
	}

	/**
	 * Finds the base a given effect was computed from. effectId is matched case-insensitively
	 * against the effect type names while walking the sorted effects, and the matching effect's
	 * base comes from calculateTotalFor. If nothing matches, the last effect's after-value is
	 * returned.
	 */
	public static BigDecimal getPreviousTotal(String effectId, IDTOInvoiceLine line,
			DTOTaxConfiguration taxConfiguration) {
		List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects = sortEffects(line.getPrice(),
				taxConfiguration);
		// The walk starts from the gross line price.
		BigDecimal previousTotal = line.getPrice().getPrice();
		for (SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails> entry : effects) {
			if (entry.getKey().toString().equalsIgnoreCase(effectId)) {
				previousTotal = calculateTotalFor(entry.getKey(), previousTotal, effects, line.getPrice().getPrice(),
						line.getPrice().getCustom(), line.unitQuantity(), taxConfiguration, line);
				return previousTotal;
			}
			// A non-matching effect only advances the running total to its after-value.
			previousTotal = entry.getValue().getAfterValue();
		}
		return previousTotal;
	}

	/**
	 * Strips the "details.price" prefix, the "afterValue" and "value" words and all dots from a
	 * field id. "details.price.discount1.afterValue" becomes "discount1", which getPreviousTotal
	 * matches to Discount1. Other endings such as percentage remain, giving "discount1percentage".
	 */
	public static String getEffectIdFromFieldId(String fielId) {
		return fielId.replace("details.price", "").replace("afterValue", "").replace("value", "").replace(".", "");
	}

	/**
	 * Publishes the header money fields under "money.*" keys, covering the running subtotals,
	 * per-type totals, payment figures and the header tax3/tax4 rates.
	 */
	public static void setCalculatedFields(DTOInvoiceMoney money, ListOfGenericValues listOfGenericValues) {
		listOfGenericValues.addValue("money.afterDiscount1", money.getAfterDiscount1());
		listOfGenericValues.addValue("money.afterDiscount2", money.getAfterDiscount2());
		listOfGenericValues.addValue("money.afterDiscount3", money.getAfterDiscount3());
		listOfGenericValues.addValue("money.afterDiscount4", money.getAfterDiscount4());
		listOfGenericValues.addValue("money.afterDiscount5", money.getAfterDiscount5());
		listOfGenericValues.addValue("money.afterDiscount6", money.getAfterDiscount6());
		listOfGenericValues.addValue("money.afterDiscount7", money.getAfterDiscount7());
		listOfGenericValues.addValue("money.afterDiscount8", money.getAfterDiscount8());
		listOfGenericValues.addValue("money.afterTaxValue", money.getAfterTaxValue());
		listOfGenericValues.addValue("money.afterHTaxValue", money.getAfterHTaxValue());
		listOfGenericValues.addValue("money.headerDiscount.afterValue", money.getHeaderDiscount().getAfterValue());
		listOfGenericValues.addValue("money.headerDiscount.value", money.getHeaderDiscount().getValue());
		listOfGenericValues.addValue("money.headerDiscount.percentage", money.getHeaderDiscount().getPercentage());
		listOfGenericValues.addValue("money.netValue", money.getNetValue());
		listOfGenericValues.addValue("money.cashAmount", money.getCashAmount());
		listOfGenericValues.addValue("money.remaining", money.getRemaining());
		listOfGenericValues.addValue("money.remainingCash", money.getRemainingCash());
		listOfGenericValues.addValue("money.remainingAfterLastSave", money.getRemainingAfterLastSave());
		listOfGenericValues.addValue("money.paidCash", money.getPaidCash());
		listOfGenericValues.addValue("money.total", money.getTotal());
		listOfGenericValues.addValue("money.totalPaid", money.getTotalPaid());
		listOfGenericValues.addValue("money.totalPaymentMethods", money.getTotalPaymentMethods());
		listOfGenericValues.addValue("money.vouchersPayments", money.getVouchersPayments());
		listOfGenericValues.addValue("money.discount1Total", money.getDiscount1Total());
		listOfGenericValues.addValue("money.discount2Total", money.getDiscount2Total());
		listOfGenericValues.addValue("money.discount3Total", money.getDiscount3Total());
		listOfGenericValues.addValue("money.discount4Total", money.getDiscount4Total());
		listOfGenericValues.addValue("money.discount5Total", money.getDiscount5Total());
		listOfGenericValues.addValue("money.discount6Total", money.getDiscount6Total());
		listOfGenericValues.addValue("money.discount7Total", money.getDiscount7Total());
		listOfGenericValues.addValue("money.discount8Total", money.getDiscount8Total());
		listOfGenericValues.addValue("money.tax1Total", money.getTax1Total());
		listOfGenericValues.addValue("money.tax2Total", money.getTax2Total());
		listOfGenericValues.addValue("money.tax3Total", money.getTax3Total());
		listOfGenericValues.addValue("money.tax4Total", money.getTax4Total());
		listOfGenericValues.addValue("money.tax3Per", money.getTax3Per());
		listOfGenericValues.addValue("money.tax4Per", money.getTax4Per());
	}

	/**
	 * Returns the invoice amount the header tax is based on, picked by the header tax location.
	 * That is an after-discount field, the gross total for MainPrice, or the header discount's
	 * after-value; null money gives null.
	 */
	public static BigDecimal getBeforeTaxValue(DTOInvoiceMoney money) {
		if (money == null)
			return null;
		TaxLocation invoiceTaxLocation = getHTaxLocation();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount1))
			return money.getAfterDiscount1();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount2))
			return money.getAfterDiscount2();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount3))
			return money.getAfterDiscount3();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount4))
			return money.getAfterDiscount4();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount5))
			return money.getAfterDiscount5();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount6))
			return money.getAfterDiscount6();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount7))
			return money.getAfterDiscount7();
		if (areEqual(invoiceTaxLocation, TaxLocation.Discount8))
			return money.getAfterDiscount8();
		if (areEqual(invoiceTaxLocation, TaxLocation.MainPrice))
			return money.getTotal();
		// HeaderDiscount is also the result when no header tax location is configured.
		if (areEqual(invoiceTaxLocation, TaxLocation.HeaderDiscount))
			return money.getHeaderDiscount().getAfterValue();
		return null;
	}

}
