/*
 * Turns field changes on investment documents into field values to post back to the form. Choosing
 * an opportunity rebuilds the detail lines from it, choosing an investment copies its purchase
 * figures into the detail fields, and editing quantity, price, rate or tax recomputes the
 * dependent amounts. Each handler reads the changed value from context.fieldValue() and fills a
 * fresh ListOfGenericValues. The two investment handlers share a dispatch on entity type to
 * per-type readers, and every reader ends in postInvestmentDetails. No state is kept between
 * calls.
 */
package com.alrito.accounting.postactions.investment;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.IPCashDepositWS;
import com.alrito.modules.accounting.contracts.IPInvestmentFundWS;
import com.alrito.modules.accounting.contracts.IPInvestmentOpportunityWS;
import com.alrito.modules.accounting.contracts.IPInvestmentPortfolioWS;
import com.alrito.modules.accounting.contracts.IPShareWS;
import com.alrito.modules.accounting.contracts.IPStakeWS;
import com.alrito.modules.accounting.contracts.details.DTOIPInvestmentOpportunityLine;
import com.alrito.modules.accounting.contracts.details.DTOIPInvestmentStartLine;
import com.alrito.modules.accounting.contracts.entities.DTOIPCashDeposit;
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentFund;
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentOpportunity;
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentPortfolio;
import com.alrito.modules.accounting.contracts.entities.DTOIPShare;
import com.alrito.modules.accounting.contracts.entities.DTOIPStake;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * These handlers serve all six listed entity types, so any change to a field path must hold for
 * each of them.
 */
@ActionsClass(entityTypes = { "IPInvestmentStart", "IPInvestmentProfitDistribution",
		"IPInvestmentIncreaseCapital", "IPInvestmentEnd",
		"IPInvestmentOpportunity", "IPInvestmentUpdate" })
public class IPInvestmentStartPostAction {

	// Replaces the whole details collection with one line per opportunity line, copying every
	// field one to one, including localTotal, rather than recomputing it.
	@PostActor(value = "investmentOpportunity", contextFields = "details")
	public ListOfGenericValues postInvestmentOpportunity(ActionContext context,
			List<DTOIPInvestmentStartLine> details) {

		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field is cast to EntityReferenceData; when it is cleared, an empty result is
		// returned, so the existing details stay as they are.
		EntityReferenceData opportunityRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(opportunityRef)) {
			return values;
		}

		DTOIPInvestmentOpportunity opportunity = ActionContextUtils.getReference(opportunityRef, IPInvestmentOpportunityWS.class);

		// New lines come from a creator built over the current details, with a plain DTO creator
		// as its fallback.
		ObjectCreator<DTOIPInvestmentStartLine> creator = CollectionsUtility.removeFirstOrCreateNewCreator(details,
				ObjectCreatorUtil.creator(DTOIPInvestmentStartLine.class));

		List<DTOIPInvestmentStartLine> newDetails = new ArrayList<>();

		// An opportunity without lines leaves newDetails empty, and that empty list is still
		// posted as the details value.
		for (DTOIPInvestmentOpportunityLine opportunityLine : opportunity.getDetails()) {

			DTOIPInvestmentStartLine line = creator.create();
			line.setInvestment(opportunityLine.getInvestment());
			line.setQuantityOrValue(opportunityLine.getQuantityOrValue());
			line.setUnitPrice(opportunityLine.getUnitPrice());
			line.setTotal(opportunityLine.getTotal());
			line.setCurrency(opportunityLine.getCurrency());
			line.setCurrencyRate(opportunityLine.getCurrencyRate());
			line.setTax(opportunityLine.getTax());
			line.setNetAfterTax(opportunityLine.getNetAfterTax());
			line.setLocalTotal(opportunityLine.getLocalTotal());
			line.setCurrentPrice(opportunityLine.getCurrentPrice());
			line.setCurrentTotal(opportunityLine.getCurrentTotal());
			line.setCurrentLocalPrice(opportunityLine.getCurrentLocalPrice());
			line.setPurchaseDate(opportunityLine.getPurchaseDate());
			line.setStatus(opportunityLine.getStatus());

			// The subsidiary is copied as well, but here the currency comes straight from the
			// opportunity line, not from the subsidiary as in postInvestmentDetails.
			line.setSubsidiary(opportunityLine.getSubsidiary());

			newDetails.add(line);
		}

		// Flattening under the "details" key posts the rebuilt lines as one collection value.
		values.addValue("details", FlatObjectUtilies.processCollection(newDetails, "details"));

		return values;
	}

	// Runs when the investment inside a detail line changes; it fills the same fields as
	// postInvestment but does not post the reference again.
	@PostActor("details.investment")
	public ListOfGenericValues postInvestmentFromDetails(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData investmentRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(investmentRef)) {
			return values;
		}

		// An entity type that matches no branch adds nothing, so the caller gets an empty result.
		String entityType = investmentRef.getEntityType();

		if ("IPShare".equals(entityType)) {
			postFromShare(values, investmentRef);
		} else if ("IPStake".equals(entityType)) {
			postFromStake(values, investmentRef);
		} else if ("IPCashDeposit".equals(entityType)) {
			postFromCashDeposit(values, investmentRef);
		} else if ("IPInvestmentPortfolio".equals(entityType)) {
			postFromPortfolio(values, investmentRef);
		} else if ("IPInvestmentFund".equals(entityType)) {
			postFromFund(values, investmentRef);
		}

		return values;
	}

	// Runs on the header investment field: it mirrors the reference into details.investment, then
	// fills the detail figures from the chosen investment.
	@PostActor("investment")
	public ListOfGenericValues postInvestment(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData investmentRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(investmentRef)) {
			return values;
		}

		// This value is added before the dispatch, so it is posted even when the entity type
		// matches no branch.
		values.addValue("details.investment", investmentRef);

		String entityType = investmentRef.getEntityType();

		if ("IPShare".equals(entityType)) {
			postFromShare(values, investmentRef);
		} else if ("IPStake".equals(entityType)) {
			postFromStake(values, investmentRef);
		} else if ("IPCashDeposit".equals(entityType)) {
			postFromCashDeposit(values, investmentRef);
		} else if ("IPInvestmentPortfolio".equals(entityType)) {
			postFromPortfolio(values, investmentRef);
		} else if ("IPInvestmentFund".equals(entityType)) {
			postFromFund(values, investmentRef);
		}

		return values;
	}

	// For a share, the quantity is the share count, the unit price is the purchase price, and the
	// current share price feeds details.currentPrice.
	private void postFromShare(ListOfGenericValues values, EntityReferenceData ref) {
		DTOIPShare s = ActionContextUtils.getReference(ref, IPShareWS.class);
		postInvestmentDetails(values, s.getShareCount(), s.getPurchasePrice(), s.getTotalPurchaseValue(),
				s.getSubsidiaryAccounts(), s.getCurrencyRate(), s.getPurchaseDate(), s.getCurrentSharePrice(),
				s.getTaxValue(), s.getTaxPercent(), s.getTotalAfterTaxes(), s.getInvestmentDocStatus());
	}

	private void postFromStake(ListOfGenericValues values, EntityReferenceData ref) {
		DTOIPStake s = ActionContextUtils.getReference(ref, IPStakeWS.class);
		postInvestmentDetails(values, s.getStakeCount(), s.getPurchasePrice(), s.getTotalPurchaseValue(),
				s.getSubsidiaryAccounts(), s.getCurrencyRate(), s.getPurchaseDate(), s.getCurrentStakePrice(),
				s.getTaxValue(), s.getTaxPercent(), s.getTotalAfterTaxes(), s.getInvestmentDocStatus());
	}

	// A cash deposit posts quantity one with its value in currency as both unit price and total;
	// it passes no current price, so details.currentPrice is not posted.
	private void postFromCashDeposit(ListOfGenericValues values, EntityReferenceData ref) {
		DTOIPCashDeposit c = ActionContextUtils.getReference(ref, IPCashDepositWS.class);
		postInvestmentDetails(values, BigDecimal.ONE, c.getValueInCurrency(), c.getValueInCurrency(),
				c.getSubsidiaryAccounts(), c.getCurrencyRate(), c.getPurchaseDate(), null, c.getTaxValue(),
				c.getTaxPercent(), c.getTotalAfterTaxes(), c.getInvestmentDocStatus());
	}

	// A portfolio passes no unit price, purchase date or current price, so those fields are
	// skipped and keep their values; its total is the portfolio total.
	private void postFromPortfolio(ListOfGenericValues values, EntityReferenceData ref) {
		DTOIPInvestmentPortfolio p = ActionContextUtils.getReference(ref, IPInvestmentPortfolioWS.class);
		postInvestmentDetails(values, BigDecimal.ONE, null, p.getTotalPortfolio(), p.getSubsidiaryAccounts(),
				p.getCurrencyRate(), null, null, p.getTaxValue(), p.getTaxPercent(), p.getTotalAfterTaxes(),
				p.getInvestmentDocStatus());
	}

	private void postFromFund(ListOfGenericValues values, EntityReferenceData ref) {
		DTOIPInvestmentFund f = ActionContextUtils.getReference(ref, IPInvestmentFundWS.class);
		// A fund uses its total in its own currency, its local total over its rate (one when it has
		// none), as both unit price and total, with quantity one.
		BigDecimal fundTotal = NaMaMath.divide(f.getTotalFundInlocalTotal(), NaMaMath.oneIfEmptyOrZero(f.getCurrencyRate()));
		postInvestmentDetails(values, BigDecimal.ONE, fundTotal, fundTotal,
				f.getSubsidiaryAccounts(), f.getCurrencyRate(), f.getPurchaseDate(), null, f.getTaxValue(),
				f.getTaxPercent(), f.getTotalAfterTaxes(), f.getInvestmentDocStatus());
	}

	// Shared writer for all five investment types: quantity, total, currency, rate, tax value and
	// percentage, net after tax, status and subsidiary are posted even when null, and only the
	// three checked fields are skipped when empty.
	private void postInvestmentDetails(ListOfGenericValues values, BigDecimal quantityOrValue, BigDecimal unitPrice,
			BigDecimal total, DTOSubsidiaryOwner subsidiary, BigDecimal currencyRate, Date purchaseDate,
			BigDecimal currentPrice, BigDecimal taxValue, BigDecimal taxPercent, BigDecimal netAfterTax, Object status) {

		values.addValue("details.quantityOrValue", quantityOrValue);

		// optional values are only posted when the investment provides them
		if (!ObjectChecker.isEmptyOrNull(unitPrice)) {
			values.addValue("details.unitPrice", unitPrice);
		}

		values.addValue("details.total", total);

		// The currency is read from the subsidiary, so subsidiary must not be null when this
		// method is called.
		values.addValue("details.currency", subsidiary.getCurrency());

		values.addValue("details.currencyRate", currencyRate);

		if (!ObjectChecker.isEmptyOrNull(purchaseDate)) {
			values.addValue("details.purchaseDate", purchaseDate);
		}

		if (!ObjectChecker.isEmptyOrNull(currentPrice)) {
			values.addValue("details.currentPrice", currentPrice);
		}

		values.addValue("details.tax.value", taxValue);

		values.addValue("details.tax.percentage", taxPercent);

		values.addValue("details.netAfterTax", netAfterTax);

		values.addValue("details.status", status);

		values.addValue("details.subsidiary", subsidiary);
	}

	// Any change to quantity, unit price or rate recomputes both totals; each trigger receives all
	// three fields as context. For example, quantity 10, price 2.5 and rate 3.75 give total 25 and
	// local total 93.75.
	@PostActors({
			@PostActor(value = "details.quantityOrValue", contextFields = { "details.quantityOrValue",
					"details.unitPrice", "details.currencyRate" }),

			@PostActor(value = "details.unitPrice", contextFields = { "details.quantityOrValue",
					"details.unitPrice", "details.currencyRate" }),

			@PostActor(value = "details.currencyRate", contextFields = { "details.quantityOrValue",
					"details.unitPrice", "details.currencyRate" }) })
	public ListOfGenericValues postTotalAndLocalTotal(ActionContext context, BigDecimal quantityOrValue,
			BigDecimal unitPrice, BigDecimal currencyRate) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal total = NaMaMath.multiply(quantityOrValue, unitPrice);
		values.addValue("details.total", total);

		// The local total is built from the freshly computed total, not from the value posted
		// before.
		BigDecimal localTotal = NaMaMath.multiply(total, currencyRate);
		values.addValue("details.localTotal", localTotal);

		return values;
	}

	// Editing the tax percentage recomputes the tax value against the current details.total, and
	// postTaxValue is its inverse; neither one updates netAfterTax.
	@PostActor(value = "details.tax.percentage", contextFields = { "details.total" })
	public ListOfGenericValues postTaxPercentage(ActionContext context, BigDecimal total) {

		ListOfGenericValues values = new ListOfGenericValues();

		// The new percentage is the field that changed, so it is read from the context rather than
		// passed as a parameter.
		BigDecimal taxPercentage = (BigDecimal) context.fieldValue();
		BigDecimal taxValue = NaMaMath.calcPercentageValue(total, taxPercentage);
		values.addValue("details.tax.value", taxValue);

		return values;
	}

	// Editing the tax value recomputes the percentage from the same total, which keeps the two tax
	// fields consistent whichever one the user changes.
	@PostActor(value = "details.tax.value", contextFields = { "details.total" })
	public ListOfGenericValues postTaxValue(ActionContext context, BigDecimal total) {

		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal taxValue = (BigDecimal) context.fieldValue();
		BigDecimal taxPercentage = NaMaMath.calcPercentage(total, taxValue);
		values.addValue("details.tax.percentage", taxPercentage);

		return values;
	}

}
