/*
 * Keeps the derived money fields of investment records in step with their inputs. For shares and
 * stakes, a change to the count or to the purchase or current price recomputes the total purchase
 * value and the current market value as count times price, with the other factor read from
 * context. A single tax method is registered for six entity types. Each registration maps that
 * type's own base amount field, plus taxPercent, onto the same two parameters, and the method
 * posts taxValue and totalAfterTaxes. The class has no fields, and each method returns a new list
 * of field values.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "IPShare", "IPStake",
		"IPInvestmentPortfolio", "IPInvestmentFund", "IPCashDeposit", "IPInvestmentOpportunity" })
public class IPSharePostActions {

	// A price change reads the count from context and the new price from the field value. For
	// example, 100 shares at 12.5 post a totalPurchaseValue of 1250.
	@PostActor(entityTypes = "IPShare", value = "purchasePrice", contextFields = "shareCount")
	public ListOfGenericValues calculateShareTotalPurchaseValue(ActionContext context, BigDecimal shareCount) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal purchasePrice = (BigDecimal) context.fieldValue();
		BigDecimal totalPurchaseValue = NaMaMath.multiply(shareCount, purchasePrice);
		listOfGenericValues.addValue("totalPurchaseValue", totalPurchaseValue);
		return listOfGenericValues;
	}

	// Same calculation for stakes, keyed on stakeCount instead of shareCount.
	@PostActor(entityTypes = "IPStake", value = "purchasePrice", contextFields = "stakeCount")
	public ListOfGenericValues calculateStakeTotalPurchaseValue(ActionContext context, BigDecimal stakeCount) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal purchasePrice = (BigDecimal) context.fieldValue();
		BigDecimal totalPurchaseValue = NaMaMath.multiply(stakeCount, purchasePrice);
		listOfGenericValues.addValue("totalPurchaseValue", totalPurchaseValue);
		return listOfGenericValues;
	}

	// Current market value follows the same pattern: 100 shares at a current price of 14 give
	// 1400.
	@PostActor(entityTypes = "IPShare", value = "currentSharePrice", contextFields = "shareCount")
	public ListOfGenericValues calculateShareCurrentMarketValue(ActionContext context, BigDecimal shareCount) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal currentSharePrice = (BigDecimal) context.fieldValue();
		BigDecimal currentMarketValue = NaMaMath.multiply(shareCount, currentSharePrice);
		listOfGenericValues.addValue("currentMarketValue", currentMarketValue);
		return listOfGenericValues;
	}

	@PostActor(entityTypes = "IPStake", value = "currentStakePrice", contextFields = "stakeCount")
	public ListOfGenericValues calculateStakeCurrentMarketValue(ActionContext context, BigDecimal stakeCount) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal currentStakePrice = (BigDecimal) context.fieldValue();
		BigDecimal currentMarketValue = NaMaMath.multiply(stakeCount, currentStakePrice);
		listOfGenericValues.addValue("currentMarketValue", currentMarketValue);
		return listOfGenericValues;
	}

	// The count is the one input both totals share, so a count change recomputes both totals from
	// the two prices in context. The price-triggered methods above each recompute only their own
	// total.
	@PostActor(entityTypes = "IPShare", value = "shareCount", contextFields = { "purchasePrice",
			"currentSharePrice" })
	public ListOfGenericValues calculateShareCountBasedFields(ActionContext context, BigDecimal purchasePrice,
			BigDecimal currentSharePrice) {
		ListOfGenericValues result = new ListOfGenericValues();
		BigDecimal shareCount = (BigDecimal) context.fieldValue();
		BigDecimal totalPurchaseValue = NaMaMath.multiply(shareCount, purchasePrice);
		result.addValue("totalPurchaseValue", totalPurchaseValue);
		BigDecimal currentMarketValue = NaMaMath.multiply(shareCount, currentSharePrice);
		result.addValue("currentMarketValue", currentMarketValue);
		return result;
	}

	@PostActor(entityTypes = "IPStake", value = "stakeCount", contextFields = { "purchasePrice",
			"currentStakePrice" })
	public ListOfGenericValues calculateStakeCountBasedFields(ActionContext context, BigDecimal purchasePrice,
			BigDecimal currentStakePrice) {
		ListOfGenericValues result = new ListOfGenericValues();
		BigDecimal shareCount = (BigDecimal) context.fieldValue();
		BigDecimal totalPurchaseValue = NaMaMath.multiply(shareCount, purchasePrice);
		result.addValue("totalPurchaseValue", totalPurchaseValue);
		BigDecimal currentMarketValue = NaMaMath.multiply(shareCount, currentStakePrice);
		result.addValue("currentMarketValue", currentMarketValue);

		return result;
	}

	// Parameters line up in order with contextFields, so each registration lists its base amount
	// first and taxPercent second. The triggering field is also listed in its own context, so both
	// values reach the parameters whichever one changed. For an amount of 200 and 15 percent, if
	// calcPercentageValue yields 30, totalAfterTaxes is 230.
	@PostActors({ @PostActor(entityTypes = "IPShare", value = "taxPercent", contextFields = { "totalPurchaseValue",
			"taxPercent" }),
			@PostActor(entityTypes = "IPShare", value = "totalPurchaseValue", contextFields = { "totalPurchaseValue",
					"taxPercent" }),
			@PostActor(entityTypes = "IPStake", value = "taxPercent", contextFields = { "totalPurchaseValue",
					"taxPercent" }),
			@PostActor(entityTypes = "IPStake", value = "totalPurchaseValue", contextFields = { "totalPurchaseValue",
					"taxPercent" }),
			@PostActor(entityTypes = "IPInvestmentPortfolio", value = "taxPercent", contextFields = { "totalPortfolioInLocalCurrency",
					"taxPercent" }),
			@PostActor(entityTypes = "IPInvestmentPortfolio", value = "totalPortfolioInLocalCurrency", contextFields = { "totalPortfolioInLocalCurrency",
					"taxPercent" }),
			@PostActor(entityTypes = "IPInvestmentFund", value = "taxPercent", contextFields = { "totalFundInlocalTotal",
					"taxPercent" }),
			@PostActor(entityTypes = "IPInvestmentFund", value = "totalFundInlocalTotal", contextFields = { "totalFundInlocalTotal",
					"taxPercent" }),
			@PostActor(entityTypes = "IPCashDeposit", value = "taxPercent", contextFields = { "valueInLocalCurrency",
					"taxPercent" }),
			@PostActor(entityTypes = "IPCashDeposit", value = "valueInLocalCurrency", contextFields = { "valueInLocalCurrency",
					"taxPercent" }),
			@PostActor(entityTypes = "IPInvestmentOpportunity", value = "taxPercent", contextFields = { "investedCapitalAmount",
					"taxPercent" }),
			@PostActor(entityTypes = "IPInvestmentOpportunity", value = "investedCapitalAmount", contextFields = { "investedCapitalAmount",
					"taxPercent" }) })
	public ListOfGenericValues calcuTaxes(ActionContext context, BigDecimal initialAmount, BigDecimal taxPercentage) {
		ListOfGenericValues result = new ListOfGenericValues();

		BigDecimal calculatedTaxValue = NaMaMath.calcPercentageValue(initialAmount, taxPercentage);
		result.addValue("taxValue", calculatedTaxValue);
		// The tax is added back onto initialAmount, the same base it was computed from.
		BigDecimal totalAfterTaxes = NaMaMath.add(initialAmount, calculatedTaxValue);
		result.addValue("totalAfterTaxes", totalAfterTaxes);

		return result;
	}

}
