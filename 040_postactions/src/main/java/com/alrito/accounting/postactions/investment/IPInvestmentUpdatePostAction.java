/*
 * Reacts to edits on investment update and capital increase documents. Loading an investment start
 * copies its lines into the document's details. Later edits to a line's new price, total or net
 * after tax recompute the dependent total, tax value and local amounts. postDetailsNewPrice posts
 * a total, which is the field postDetailsTotal reacts to, and postDetailsTotal posts the net after
 * tax that postLocalTotalAfterTax watches.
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
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.IPInvestmentStartWS;
import com.alrito.modules.accounting.contracts.details.DTOAbsIPInvestmentAssetLine;
import com.alrito.modules.accounting.contracts.details.DTOIPInvestmentIncreaseCapitalLine;
import com.alrito.modules.accounting.contracts.details.DTOIPInvestmentStartLine;
import com.alrito.modules.accounting.contracts.details.DTOIPInvestmentUpdateLine;
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentStart;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "IPInvestmentUpdate", "IPInvestmentIncreaseCapital" })
public class IPInvestmentUpdatePostAction {

	// The edited new price times the line quantity becomes the line total, and the quantity
	// arrives through the context field.
	@PostActor(value = "details.newPrice", contextFields = { "details.quantityOrValue" })
	public ListOfGenericValues postDetailsNewPrice(ActionContext context, BigDecimal quantity) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal unitPrice = (BigDecimal) context.fieldValue();

		BigDecimal total = NaMaMath.multiply(unitPrice, quantity);
		values.addValue("details.total", total);

		return values;
	}

	// From the edited total, derives the tax value using the line's tax percentage, then net after
	// tax, then the local total using the currency rate.
	@PostActor(value = "details.total", contextFields = { "details.tax.percentage", "details.currencyRate" })
	public ListOfGenericValues postDetailsTotal(ActionContext context, BigDecimal taxPercentage,
			BigDecimal currencyRate) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal total = (BigDecimal) context.fieldValue();
		BigDecimal taxValue = NaMaMath.calcPercentageValue(total, taxPercentage);
		values.addValue("details.tax.value", taxValue);
		// Net after tax adds the tax to the total rather than subtracting it.
		values.addValue("details.netAfterTax", NaMaMath.add(total, taxValue));

		BigDecimal localTotal = NaMaMath.multiply(total, currencyRate);
		values.addValue("details.localTotal", localTotal);

		return values;
	}

	// Converts the edited net after tax into local currency with the line's currency rate.
	@PostActor(value = "details.netAfterTax", contextFields = { "details.currencyRate" })
	public ListOfGenericValues postLocalTotalAfterTax(ActionContext context, BigDecimal currencyRate) {

		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal totalAfterTax = (BigDecimal) context.fieldValue();
		BigDecimal localTotalAfterTax = NaMaMath.multiply(totalAfterTax, currencyRate);
		values.addValue("details.localTotalAfterTax", localTotalAfterTax);

		return values;
	}

	// Copies the chosen investment start's lines into details, replacing the collection. Nothing
	// is posted when the reference is empty or the start has no lines, so the existing lines
	// remain.
	@PostActor(value = "investmentStart", contextFields = { "details" })
	public ListOfGenericValues postInvestmentStart(ActionContext context, List<DTOIPInvestmentUpdateLine> details) {

		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOAbsIPInvestmentAssetLine> newDetails = new ArrayList<>();
		EntityReferenceData investmentStartRef = (EntityReferenceData) context.fieldValue();

		if (ObjectChecker.isEmptyOrNull(investmentStartRef)) {
			return values;
		}

		DTOIPInvestmentStart investmentStart = ActionContextUtils.getReference(investmentStartRef, IPInvestmentStartWS.class);

		if (ObjectChecker.isEmptyOrNull(investmentStart.getDetails())) {
			return values;
		}

		// Update documents reuse a creator built from the current details and record each start
		// line's unit price as the previous price. Any other entity type, which by the class
		// annotation is a capital increase, gets freshly created lines without a previous price.
		if (ObjectChecker.areEqual(context.getEntityType(), "IPInvestmentUpdate")) {

			ObjectCreator<DTOIPInvestmentUpdateLine> creator = CollectionsUtility
					.removeFirstOrCreateNewCreator(details, ObjectCreatorUtil.creator(DTOIPInvestmentUpdateLine.class));

			for (DTOIPInvestmentStartLine startLine : investmentStart.getDetails()) {
				DTOIPInvestmentUpdateLine line = creator.create();
				line.setPreviousPrice(startLine.getUnitPrice());
				addLines(startLine, line, newDetails);
			}

		} else {
			ObjectCreator<DTOIPInvestmentIncreaseCapitalLine> creator = ObjectCreatorUtil.creator(
					DTOIPInvestmentIncreaseCapitalLine.class);

			for (DTOIPInvestmentStartLine startLine : investmentStart.getDetails()) {
				DTOIPInvestmentIncreaseCapitalLine line = creator.create();
				addLines(startLine, line, newDetails);
			}

		}

		values.addValue("details",
				FlatObjectUtilies.processCollection(newDetails, "details"));
		return values;
	}

	// Copies the shared asset fields from a start line onto the new line and appends it, so
	// details keeps the start's line order. Net after tax and current prices are not copied.
	private static void addLines(DTOIPInvestmentStartLine startLine, DTOAbsIPInvestmentAssetLine line,
			List<DTOAbsIPInvestmentAssetLine> details) {
		line.setInvestment(startLine.getInvestment());
		line.setQuantityOrValue(startLine.getQuantityOrValue());
		line.setCurrency(startLine.getCurrency());
		line.setCurrencyRate(startLine.getCurrencyRate());
		line.setUnitPrice(startLine.getUnitPrice());
		line.setTax(startLine.getTax());
		line.setTotal(startLine.getTotal());
		line.setLocalTotal(startLine.getLocalTotal());
		line.setPurchaseDate(startLine.getPurchaseDate());
		line.setStatus(startLine.getStatus());
		line.setSubsidiary(startLine.getSubsidiary());

		details.add(line);
	}

}
