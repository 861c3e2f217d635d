/*
 * Fills and recalculates fields on LC opening documents and requests when the user changes them.
 * Picking a letter of credit pulls in its banks, supplier and values, plus an invoice total from
 * the supplychain utility service. The two down-payment handlers keep amount and percentage in
 * step against the lcValue field, each recomputing the other side when one is edited. The
 * letterOfCredit lookup is limited to credits that are not Closed.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.LCState;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.entities.DTOLCProformaInvoice;
import com.alrito.modules.supplychain.contracts.entities.DTOLetterOfCredit;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "LCOpeningDoc", "LCOpeningRequest" })
public class LCOpeningCommonPostActions {

	// Runs when letterOfCredit changes. With a reference set, it loads the credit, asks the
	// utility service for the computed proforma invoice and copies the invoice total into lcValue.
	// When the credit has a values block, its LC amount is added to lcValue afterwards, so both
	// entries can appear. Clearing the field blanks the banks and supplier and sets lcValue to
	// zero rather than null.
	@PostActor("letterOfCredit")
	public ListOfGenericValues postLCAction(ActionContext context) {
		EntityReferenceData loc = (EntityReferenceData) context.fieldValue();
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(loc)) {
			EntityReferenceData lcRef = (EntityReferenceData) context.fieldValue();
			DTOLetterOfCredit dtoLetterOfCredit = (DTOLetterOfCredit) ActionContextUtils.getReference(context, lcRef);

			SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
					"supplychain");
			GetResult<DTOLCProformaInvoice> response = utilityService
					.calculateLcInvoiceWithoutException(new SendRequest(lcRef));
			// The WithoutException call is checked for data rather than for a failure; when the
			// service yields nothing, lcValue is simply not set from the invoice.
			if (ObjectChecker.isNotEmptyOrNull(response.getData())) {
				DTOLCProformaInvoice dtoInvoice = response.getData();
				values.addValue("lcValue", dtoInvoice.getMoney().getTotal());
			}

			values.addValue("otherBank", dtoLetterOfCredit.getOtherBank());
			values.addValue("bankAccount", dtoLetterOfCredit.getBankAccount());
			values.addValue("supplierBank", dtoLetterOfCredit.getSupplierBank());
			values.addValue("supplier", dtoLetterOfCredit.getSupplier());
			// The down-payment currency is read from subsidiaryAccounts, so it is copied only when
			// that object exists.
			if (ObjectChecker.isNotEmptyOrNull(dtoLetterOfCredit.getSubsidiaryAccounts())) {
				values.addValue("downPayment.currency", dtoLetterOfCredit.getSubsidiaryAccounts().getCurrency());
			}

			if (ObjectChecker.isNotEmptyOrNull(dtoLetterOfCredit.getValues())) {
				values.addValue("values.coveredPercentage", dtoLetterOfCredit.getValues().getCoveredPercentage());
				values.addValue("values.coveredAmount", dtoLetterOfCredit.getValues().getCoveredAmount());
				values.addValue("lcValue", dtoLetterOfCredit.getValues().getLcAmount());
			}

		} else {
			values.addValue("otherBank", null);
			values.addValue("supplierBank", null);
			values.addValue("supplier", null);
			values.addValue("lcValue", BigDecimal.ZERO);
		}
		return values;
	}

	// Turns the entered percentage into downPayment.amount as percentage times lcValue divided by
	// 100, at the percentage scale; for example, 10 on an lcValue of 5000 gives 500. LC requests
	// take lcValue from values.lcAmount instead. Nothing is returned when either input is empty.
	@PostActors(value = { @PostActor(entityTypes = { "LCOpeningDoc",
			"LCOpeningRequest" }, value = "downPaymentPercentage", contextFields = "lcValue"),
			@PostActor(entityTypes = "LetterOfCreditRequest", value = "downPaymentPercentage", contextFields = "values.lcAmount") })
	public ListOfGenericValues postDownPaymentPercentage(ActionContext context, BigDecimal lcValue) {
		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(lcValue)) {
			BigDecimal paymentPercentage = (BigDecimal) context.fieldValue();
			values.addValue("downPayment.amount", NaMaMath
					.divide(paymentPercentage.multiply(lcValue), BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle()));
		}

		return values;
	}

	// Inverse of the percentage handler: the amount times 100 is divided by lcValue at the
	// percentage scale, so 500 against 5000 gives 10. The handler runs only when an amount is
	// entered.
	@PostActors(value = { @PostActor(entityTypes = { "LCOpeningDoc",
			"LCOpeningRequest" }, value = "downPayment.amount", contextFields = "lcValue"),
			@PostActor(entityTypes = "LetterOfCreditRequest", value = "downPayment.amount", contextFields = "values.lcAmount") })
	public ListOfGenericValues postDownPaymentAmount(ActionContext context, BigDecimal lcValue) {
		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal paymentAmount = (BigDecimal) context.fieldValue();

			values.addValue("downPaymentPercentage", NaMaMath.divide(paymentAmount.multiply(BigDecimal.valueOf(100L)),
					lcValue, ActionContextUtils.getPercentageSacle()));
		}

		return values;
	}

	// Offers only letters of credit whose state is anything other than Closed.
	@SearcherContext(fieldId = "letterOfCredit")
	public DTOCriteria filterLC(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("state").notEqual(LCState.Closed.toString()).build();
	}

}
